/* Stand-in: the support library's FragmentTransaction under its shortened name. */
package a.b.f.a;

public abstract class s {

    /** Commits the transaction. */
    public abstract void a();
}
