/* Stand-in: the table library's adapter base; row and column -1 are the fixed header row and column. */
package tablefixheaders.adapters;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseTableAdapter {

    /** notifyChanged() lays the table out anew. */
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    /** The number of rows. */
    public abstract int getRowCount();

    /** The number of columns beside the fixed column -1. */
    public abstract int getColumnCount();

    /** A cell's view, made anew or from the recycled view of its type, which may be null. */
    public abstract View getView(int row, int column, View convertView, ViewGroup parent);

    /** A column's width in pixels. */
    public abstract int getWidth(int column);

    /** A row's height in pixels. */
    public abstract int getHeight(int row);

    /** A cell's view type, from 0 to getViewTypeCount() - 1. */
    public abstract int getItemViewType(int row, int column);

    /** The number of view types. */
    public abstract int getViewTypeCount();
}
