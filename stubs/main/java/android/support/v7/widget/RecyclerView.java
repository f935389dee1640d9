// Stand-in for the Android support library's android.support.v7.widget.RecyclerView: creates and binds one view per
// adapter item, lays them out as its LayoutManager says (vertical list, grid or staggered grid, each item offset by
// the item decorations) and scrolls vertically by dragging.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int VERTICAL = 1;

    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private Rect[] mFrames = new Rect[0];
    private int mContentHeight;
    private float mLastY;
    private boolean mDragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        adapter.mRecyclerView = this;
        bindAll();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        requestLayout();
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    @SuppressWarnings("unchecked")
    private void bindAll() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, 0);
            mAdapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int spans = mLayout == null ? 1 : mLayout.spans();
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / spans;
        int[] columnBottoms = new int[spans];
        int rowTop = 0;
        mFrames = new Rect[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect offsets = new Rect();
            for (ItemDecoration decor : mDecorations) {
                Rect r = new Rect();
                decor.getItemOffsets(r, child, this, mState);
                offsets.left += r.left;
                offsets.top += r.top;
                offsets.right += r.right;
                offsets.bottom += r.bottom;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int column;
            if (mLayout instanceof StaggeredGridLayoutManager) {
                column = 0;
                for (int c = 1; c < spans; c++) {
                    if (columnBottoms[c] < columnBottoms[column]) {
                        column = c;
                    }
                }
                rowTop = columnBottoms[column];
            } else {
                column = i % spans;
                if (column == 0) {
                    for (int bottom : columnBottoms) {
                        rowTop = Math.max(rowTop, bottom);
                    }
                }
            }
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                            offsets.left + offsets.right + lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.height));
            int left = getPaddingLeft() + column * cellWidth + offsets.left + lp.leftMargin;
            int top = getPaddingTop() + rowTop + offsets.top + lp.topMargin;
            mFrames[i] = new Rect(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            columnBottoms[column] = rowTop + offsets.top + lp.topMargin + child.getMeasuredHeight()
                    + lp.bottomMargin + offsets.bottom;
        }
        mContentHeight = getPaddingTop() + getPaddingBottom();
        int max = 0;
        for (int bottom : columnBottoms) {
            max = Math.max(max, bottom);
        }
        mContentHeight += max;
        setMeasuredDimension(width, resolveSize(mContentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < mFrames.length; i++) {
            Rect f = mFrames[i];
            getChildAt(i).layout(f.left, f.top, f.right, f.bottom);
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        for (ItemDecoration decor : mDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = e.getY();
            mDragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getY() - mLastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int maxScroll = Math.max(0, mContentHeight - getHeight());
            scrollTo(0, Math.max(0, Math.min(maxScroll, getScrollY() + (int) (mLastY - e.getY()))));
        }
        mLastY = e.getY();
        return true;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.bindAll();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Number of columns items are laid out in. */
    public abstract static class LayoutManager {
        abstract int spans();
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }
}
