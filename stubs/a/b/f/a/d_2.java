/* Stand-in: the support library's DialogFragment under its shortened name, a thin class over the real one. */
package a.b.f.a;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class d_2 extends DialogFragment {

    /** Set as show() sets them: g0 dismissed, h0 shown by this fragment, s its manager, A its tag. */
    public boolean g0, h0;
    public k s;
    public String A;

    /** Makes the dialog that is shown. */
    public Dialog h(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return h(savedInstanceState);
    }

    /** The activity the fragment is in. */
    public Activity e() {
        return getActivity();
    }
}
