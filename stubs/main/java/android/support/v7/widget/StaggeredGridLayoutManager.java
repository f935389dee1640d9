// Stand-in for the Android support library's android.support.v7.widget.StaggeredGridLayoutManager: spanCount
// columns, each item placed under the shortest column (laid out vertically whatever the orientation).
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mSpanCount;
    private final int mOrientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mSpanCount = spanCount;
        mOrientation = orientation;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    int spans() {
        return mSpanCount;
    }
}
