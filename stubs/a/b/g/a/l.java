/* Stand-in: the support library's AppCompatActivity under its shortened name, a thin class over the real one. */
package a.b.g.a;

import a.b.f.a.k;

import android.support.v7.app.AppCompatActivity;

public class l extends AppCompatActivity {

    /** The support fragment manager, as a k. */
    public k d() {
        return new k(getSupportFragmentManager());
    }
}
