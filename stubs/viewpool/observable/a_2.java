/* Stand-in: the table library's adapter base under its shortened name; row and column -1 are the fixed header row and column. */
package viewpool.observable;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {

    /** notifyChanged() lays the table out anew. */
    public final DataSetObservable a = new DataSetObservable();

    /** The number of rows. */
    public abstract int c();

    /** The number of columns beside the fixed column -1. */
    public abstract int a();

    /** A cell's view, made anew or from the recycled view of its type, which may be null. */
    public abstract View a(int row, int column, View convertView, ViewGroup parent);

    /** A column's width in pixels. */
    public abstract int a(int column);

    /** A row's height in pixels. */
    public abstract int b(int row);

    /** A cell's view type, from 0 to b() - 1. */
    public abstract int a(int row, int column);

    /** The number of view types. */
    public abstract int b();
}
