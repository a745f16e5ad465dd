/*
 * Stand-in: the table library's view under its own name. The corner, the header row (row -1) and
 * the first column (column -1) stay fixed while the body scrolls both ways by dragging.
 */
package tablefixheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tablefixheaders.adapters.BaseTableAdapter;

public class TableFixHeaders extends ViewGroup {

    private BaseTableAdapter adapter;
    /** Views handed back to the adapter, one list a view type; types holds each child's type. */
    private final List<List<View>> recycled = new ArrayList<>();
    private final List<Integer> types = new ArrayList<>();
    private int offsetX, offsetY, lastX, lastY;
    private final int touchSlop;

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BaseTableAdapter adapter) {
        this.adapter = adapter;
        for (int type = 0; type < adapter.getViewTypeCount(); type++) {
            recycled.add(new ArrayList<View>());
        }
        adapter.dataSetObservable.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                requestLayout();
            }
        });
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            recycled.get(types.get(i)).add(getChildAt(i));
        }
        removeAllViewsInLayout();
        types.clear();
        if (adapter == null) {
            return;
        }
        int rows = adapter.getRowCount(), columns = adapter.getColumnCount();
        // lefts[column] and tops[row]: where each body cell starts before scrolling; the last
        // entries are the whole table's width and height.
        int[] lefts = new int[columns + 1], tops = new int[rows + 1];
        lefts[0] = adapter.getWidth(-1);
        for (int column = 0; column < columns; column++) {
            lefts[column + 1] = lefts[column] + adapter.getWidth(column);
        }
        tops[0] = adapter.getHeight(-1);
        for (int row = 0; row < rows; row++) {
            tops[row + 1] = tops[row] + adapter.getHeight(row);
        }
        offsetX = Math.max(0, Math.min(offsetX, lefts[columns] - getWidth()));
        offsetY = Math.max(0, Math.min(offsetY, tops[rows] - getHeight()));
        // Body first, the fixed row and column over it, the corner last.
        for (int row = rows - 1; row >= -1; row--) {
            for (int column = columns - 1; column >= -1; column--) {
                int left = column == -1 ? 0 : lefts[column] - offsetX, top = row == -1 ? 0 : tops[row] - offsetY;
                int right = left + adapter.getWidth(column), bottom = top + adapter.getHeight(row);
                if (right <= 0 || bottom <= 0 || left >= getWidth() || top >= getHeight()) {
                    continue;
                }
                int type = adapter.getItemViewType(row, column);
                List<View> pool = recycled.get(type);
                View view = adapter.getView(row, column, pool.isEmpty() ? null : pool.remove(pool.size() - 1), this);
                types.add(type);
                addViewInLayout(view, -1, generateDefaultLayoutParams(), true);
                view.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
                view.layout(left, top, right, bottom);
            }
        }
    }

    /** Takes the touch from the cells once it moves further than a tap. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = (int) event.getX();
            lastY = (int) event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - lastX) + Math.abs(event.getY() - lastY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            offsetX += lastX - (int) event.getX();
            offsetY += lastY - (int) event.getY();
            requestLayout();
        }
        lastX = (int) event.getX();
        lastY = (int) event.getY();
        return true;
    }
}
