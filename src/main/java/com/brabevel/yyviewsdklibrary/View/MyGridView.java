/*
 * Grid view that measures its full content height, so each row is laid out at once rather than
 * scrolled within a bounded height.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);

    }


    public MyGridView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }


    public MyGridView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with an effectively unbounded height so every row is laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);


        // The width spec passes through unchanged; MAX_VALUE >> 2 keeps the size within the 30
        // bits a MeasureSpec leaves after its two mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
