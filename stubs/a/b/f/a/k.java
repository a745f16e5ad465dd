/* Stand-in: the support library's FragmentManager under its shortened name, a thin class over the real one. */
package a.b.f.a;

import android.support.v4.app.FragmentManager;

public class k {

    public final FragmentManager manager;

    public k(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public s a() {
        return new b_2(this);
    }
}
