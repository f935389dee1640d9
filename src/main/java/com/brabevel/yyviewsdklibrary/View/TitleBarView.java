package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.R;

/**
 * 标题栏：返回 标题 菜单
 */
public class TitleBarView extends RelativeLayout implements View.OnClickListener {

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }

    private onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        String title = typedArray.getString(R.styleable.TitleBarView_yyBarTitle);
        int backImg = typedArray.getResourceId(R.styleable.TitleBarView_yyBarBackImg, R.drawable._yy_title_back);
        int menuImg = typedArray.getResourceId(R.styleable.TitleBarView_yyBarMenuImg, 0);
        String backText = typedArray.getString(R.styleable.TitleBarView_yyBarBackText);
        String menuText = typedArray.getString(R.styleable.TitleBarView_yyBarMenuText);
        typedArray.recycle();

        View inflate = LayoutInflater.from(context).inflate(R.layout._yy_title_bar_view, this, true);
        ImageView back = inflate.findViewById(R.id.yy_bar_back);
        TextView titleView = inflate.findViewById(R.id.yy_bar_title);
        ImageView menu = inflate.findViewById(R.id.yy_bar_menu);
        TextView backTextView = inflate.findViewById(R.id.yy_bar_back_text);
        TextView menuTextView = inflate.findViewById(R.id.yy_bar_menu_text);
        back.setImageResource(backImg);
        if (backText != null) {
            backTextView.setText(backText);
        }
        menuTextView.setText(menuText);
        titleView.setText(title);
        if (menuImg != 0) {
            menu.setImageResource(menuImg);
            menu.setVisibility(VISIBLE);
        }
        back.setOnClickListener(this);
        titleView.setOnClickListener(this);
        menu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener == null) {
            return;
        }
        if (v.getId() == R.id.yy_bar_back) {
            mOnItemClickListener.onBackClick(v);
        } else if (v.getId() == R.id.yy_bar_title) {
            mOnItemClickListener.onTitleClick(v);
        } else {
            mOnItemClickListener.onMenuClick(v);
        }
    }
}
