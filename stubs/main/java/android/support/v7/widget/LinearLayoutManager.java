// Stand-in for the Android support library's android.support.v7.widget.LinearLayoutManager: a vertical list.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    @Override
    int spans() {
        return 1;
    }
}
