/*
 * A title row inflated from view_line_title, made of a TextView and an ImageView line, both
 * colored from XML attributes. The constructor reads title_text, title_color (default black) and
 * line_color (default the colorAccent resource). setTitle later replaces the text.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.R;

public class MyTitleView extends LinearLayout {

    private TextView mTitle;
    private ImageView mLine;


    public MyTitleView(Context context) {
        this(context, null);
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitleView);

        String title = typedArray.getString(R.styleable.MyTitleView_title_text);
        int titleColor = typedArray.getColor(R.styleable.MyTitleView_title_color, Color.BLACK);
        int lineColor = typedArray.getColor(R.styleable.MyTitleView_line_color, context.getResources().getColor(R.color.colorAccent));
        typedArray.recycle();

        View inflate = LayoutInflater.from(context).inflate(R.layout.view_line_title, this, true);
        mTitle = inflate.findViewById(R.id.id_ll_title);
        mLine = inflate.findViewById(R.id.id_ll_view);
        try {
            // Tints the line image; if that throws, the same color is applied as a background
            // instead.
            mLine.setColorFilter(lineColor);
        } catch (Exception e) {
            e.printStackTrace();
            mLine.setBackgroundColor(lineColor);
        }
        mTitle.setTextColor(titleColor);
        mTitle.setText(title);

    }


    public void setTitle(String title) {
        // mTitle is null only if the layout lacks id_ll_title.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }
}
