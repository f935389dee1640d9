/*
 * Provides a RecyclerView that always lays its items out as a vertical list and can add a thin
 * divider between rows when asked.
 */
package com.brabevel.yyviewsdklibrary.Dialog.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.brabevel.yyviewsdklibrary.Dialog.util.XPopupUtils;
import com.brabevel.yyviewsdklibrary.R;

/**
 * Description: 实现带分割线的RecyclerView
 */
public class VerticalRecyclerView extends RecyclerView {

    public VerticalRecyclerView(Context context) {
        this(context, null);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor funnels into this one, so a vertical LinearLayoutManager is installed
        // whichever constructor creates the view.
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Each call adds another decoration, so calling it twice draws two dividers in every gap;
     * isDark picks the dark or the light divider color resource.
     */
    public void setupDivider(Boolean isDark) {
        SmartDivider smartDivider = new SmartDivider(getContext(), LinearLayoutManager.VERTICAL);
        GradientDrawable dividerDrawable = new GradientDrawable();
        dividerDrawable.setShape(GradientDrawable.RECTANGLE);
        dividerDrawable.setColor(getResources().getColor(isDark ?
                R.color._xpopup_list_dark_divider : R.color._xpopup_list_divider));
        // The drawable's height is 0.5dp converted to pixels, which gives a hairline divider.
        dividerDrawable.setSize(10, XPopupUtils.dp2px(getContext(), 0.5f));
        smartDivider.setDrawable(dividerDrawable);
        addItemDecoration(smartDivider);
    }
}
