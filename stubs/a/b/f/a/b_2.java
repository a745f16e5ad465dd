/*
 * Stand-in: the support library's back stack record under its shortened name, a transaction that
 * records ops and commits them through the real FragmentTransaction.
 */
package a.b.f.a;

import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class b_2 extends s {

    public final k a_5;
    private final ArrayList<a_2> ops = new ArrayList<>();

    public b_2(k manager) {
        a_5 = manager;
    }

    public void a(a_2 op) {
        ops.add(op);
    }

    /** Adds each op's fragment under its tag. */
    @Override
    public void a() {
        FragmentTransaction transaction = a_5.manager.beginTransaction();
        for (a_2 op : ops) {
            transaction.add(op.fragment, op.fragment.A);
        }
        transaction.commit();
    }

    /** One op: a fragment to add; command 1, add, is the only one the app records. */
    public static class a_2 {
        public final d_2 fragment;

        public a_2(int command, d_2 fragment) {
            this.fragment = fragment;
        }
    }
}
