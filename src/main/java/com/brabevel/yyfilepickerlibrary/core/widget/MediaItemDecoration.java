/*
 * Sets the spacing around each cell of a grid-style RecyclerView. getItemOffsets converts a 4 dp
 * gap to pixels, reads the span count from the layout manager, and asks isLastRaw and isLastColum
 * whether the item sits on the trailing edge of the grid. Edge items lose the gap on their outward
 * side. Every other item gets a gap on the right and bottom only, so no offset is ever added above
 * or to the left. Nothing is kept between calls; each value is recomputed for every item.
 */
package com.brabevel.yyfilepickerlibrary.core.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.brabevel.yyfilepickerlibrary.core.util.UiUtils;

public class MediaItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Returns the span count for GridLayoutManager or StaggeredGridLayoutManager and -1 for any
     * other manager. The edge checks only use it inside the same instanceof branches, so -1 never
     * reaches a modulo.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取view 在adapter 中的位置。
        int itemPosition = parent.getChildAdapterPosition(view);
        //item 间距，单位 px
        int mDivider = UiUtils.dpToPx(parent.getContext(), 4.0F);
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        // The last-row test runs first and keeps only the right gap. The last-column branch keeps
        // only the bottom gap.
        if (isLastRaw(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, mDivider, 0);
        } else if (isLastColum(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, 0, mDivider);
        } else {
            outRect.set(0, 0, mDivider, mDivider);
        }

    }

    private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 3 spans, (pos + 1) % 3 == 0 marks positions 2, 5, 8 and so on as the final
            // column.
            if ((pos + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
            {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {//如果是最后一列，则不需要绘制右边
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {// 如果是最后一行，则不需要绘制右边
                // For horizontal staggered grids the roles swap, so the final group of items along
                // the scroll direction counts as the last column.
                childCount = childCount - ((childCount - 1) % spanCount + 1);
                if (pos >= childCount) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // This gives the start index of the final row. With 10 items and 3 spans, 10 - (9 % 3
            // + 1) = 9, so only position 9 is last. With 9 items, 9 - 3 = 6, which covers
            // positions 6 to 8.
            childCount = childCount - ((childCount - 1) % spanCount + 1);
            //如果是最后一行，则不需要绘制底部
            return pos >= childCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - ((childCount - 1) % spanCount + 1);
                // 如果是最后一行，则不需要绘制底部
                return pos >= childCount;
            } else {//如果是最后一列，则不需要绘制右边
                return (pos + 1) % spanCount == 0;
            }
        }
        return false;
    }

}
