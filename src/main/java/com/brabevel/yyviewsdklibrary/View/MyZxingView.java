/*
 * A scanner overlay. XML attributes configure a MyMarkView frame (corner tint, colors inside and
 * outside the frame, size percentages) and a tip label, and the constructor hands
 * MyMarkView.getRect a callback. When that callback receives the frame Rect, setStyle adds an
 * animated scan line sized to the Rect, and showBg adds an optional tinted image centered in the
 * layout. setZxingStyle and setSrc rerun those steps, and each step first removes the views it
 * added before, so repeated calls do not stack children. mZxingStyle picks the line: 0 sweeps a
 * vertical bar sideways, 1 sweeps a horizontal bar up and down, and 2 shows none.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.R;

public class MyZxingView extends RelativeLayout {

    private static final int DEFAULT_MARKED_COLOR = Color.parseColor("#00000000");
    private static final int DEFAULT_UNMARKED_COLOR = Color.parseColor("#80000000");
    private static final int DEFAULT_TINT_COLOR = Color.parseColor("#FFFFFF");

    private MyMarkView mMyMarkView;
    //横扫源
    private ImageView mImageViewV;
    //竖扫源
    private ImageView mImageViewH;
    //背景设置
    private ImageView mImgSrc;
    private RelativeLayout mMainLayout;

    //矩形框属性
    private Rect mMarkRect;
    //动画
    private Animation mVerticalAnimation, mHorizontalAnimation;

    //设置上方的图片
    private int mSrc;
    //扫一扫字体
    private String mZxinTip;
    //扫一扫颜色
    private int mTintColor;
    //扫一扫移动线
    private int mZxingStyle;
    private TextView mZxingTip;
    private Context mContext;
    /**
     * Read with getInt and passed straight to setPadding, so it counts as raw pixels.
     */
    private int mPaddBottom;


    public MyZxingView(Context context) {
        this(context, null);
    }

    public MyZxingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyZxingView);
        mTintColor = typedArray.getColor(R.styleable.MyZxingView_yyZxingTintColor, DEFAULT_TINT_COLOR);
        int markColor = typedArray.getColor(R.styleable.MyZxingView_yyZxingMarkColor, DEFAULT_MARKED_COLOR);
        int unMarkColor = typedArray.getColor(R.styleable.MyZxingView_yyZxingUnMarkColor, DEFAULT_UNMARKED_COLOR);
        // Defaults to 1, the up-and-down sweep.
        mZxingStyle = typedArray.getInt(R.styleable.MyZxingView_yyZxingStyle, 1);
        // Kept as strings; MyMarkView.setPercent receives them unparsed.
        String widthPercent = typedArray.getString(R.styleable.MyZxingView_yyZxingWidthPercent);
        String heightPercent = typedArray.getString(R.styleable.MyZxingView_yyZxingHeightPercent);
        mZxinTip = typedArray.getString(R.styleable.MyZxingView_yyZxingTip);
        // 0 means no image, and showBg checks for that value.
        mSrc = typedArray.getResourceId(R.styleable.MyZxingView_yyZxingSrc, 0);
        mPaddBottom = typedArray.getInt(R.styleable.MyZxingView_yyZxingTipPaddBottom, 0);
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout._yy_my_zxing_view, this, true);
        mMainLayout = view.findViewById(R.id.id_main_layout);
        mZxingTip = view.findViewById(R.id.id_zxing_tip);
        if (!TextUtils.isEmpty(mZxinTip)) {
            mZxingTip.setText(mZxinTip);
        }
        mZxingTip.setPadding(0, 0, 0, mPaddBottom);
        mMyMarkView = view.findViewById(R.id.id_markview);
        mMyMarkView.setConnerColor(mTintColor);
        mMyMarkView.setMarkColor(markColor);
        mMyMarkView.setUnmarkedColor(unMarkColor);
        mMyMarkView.setPercent(widthPercent, heightPercent);
        // The line and image are built only once a Rect is delivered here, not directly in the
        // constructor.
        mMyMarkView.getRect(new MyMarkView.OnRectListener() {
            @Override
            public void result(Rect rect) {
                mMarkRect = rect;
                setStyle();
                showBg();
            }
        });
    }

    private void showBg() {
        if (mImgSrc != null) {
            // Removes the previous image, so setSrc replaces it rather than adding another.
            mMainLayout.removeView(mImgSrc);
            mImgSrc = null;
        }
        if (mSrc != 0) {
            mMyMarkView.getRect(new MyMarkView.OnRectListener() {
                @Override
                public void result(Rect rect) {
                    mMarkRect = rect;
                    mImgSrc = new ImageView(mContext);
                    mImgSrc.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mImgSrc.setColorFilter(mTintColor);

                    // The image is exactly the frame's width and height and is centered in the
                    // main layout.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mMarkRect.width(), mMarkRect.height());
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    mImgSrc.setLayoutParams(lp);
                    mMainLayout.addView(mImgSrc);
                    mImgSrc.setImageResource(mSrc);
                }
            });

        }
    }

    //设置样式
    private void setStyle() {
        mMyMarkView.getRect(new MyMarkView.OnRectListener() {
            @Override
            public void result(Rect rect) {
                mMarkRect = rect;
                // Cleared first, so switching styles never leaves an old line or animation in
                // place.
                clearViewAndAnimation();
                //动画
                switch (mZxingStyle) {
                    case 0:
                        mImageViewH = new ImageView(mContext);
                        mImageViewH.setImageResource(R.drawable._scan_line_v);
                        mImageViewH.setColorFilter(mTintColor);
                        //scaleType的属性样式
                        mImageViewH.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // A bar 10 px wide and as tall as the frame.
                        LayoutParams lp = new LayoutParams(10, mMarkRect.height());
                        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        mImageViewH.setLayoutParams(lp);
                        mMainLayout.addView(mImageViewH);
                        // Sweeps from half the frame width left of center to half the width right
                        // minus 5. A width of 400 gives -200 to 195 px, taking 3 s and repeating
                        // forever.
                        mHorizontalAnimation = new TranslateAnimation(-mMarkRect.width() / 2, mMarkRect.width() / 2 - 5, 0, 0);
                        mHorizontalAnimation.setDuration(3000);
                        mHorizontalAnimation.setRepeatCount(Animation.INFINITE);
                        mImageViewH.setAnimation(mHorizontalAnimation);
                        // startNow sets the animation's start time to the current moment.
                        mHorizontalAnimation.startNow();
                        break;
                    case 1:
                        mImageViewV = new ImageView(mContext);
                        mImageViewV.setImageResource(R.drawable._scan_line_h);
                        mImageViewV.setColorFilter(mTintColor);
                        LayoutParams layoutParams = new LayoutParams(mMarkRect.width(), 10);
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        mImageViewV.setLayoutParams(layoutParams);

                        mMainLayout.addView(mImageViewV);
                        // A height of 300 gives -130 to 130, so the sweep stays 20 px inside the
                        // top and bottom edges of the frame.
                        mVerticalAnimation = new TranslateAnimation(0, 0, -mMarkRect.height() / 2 + 20, mMarkRect.height() / 2 - 20);
                        mVerticalAnimation.setDuration(3000);
                        mVerticalAnimation.setRepeatCount(Animation.INFINITE);
                        mImageViewV.setAnimation(mVerticalAnimation);
                        mVerticalAnimation.startNow();
                        break;
                    // Style 2 keeps only the clearing above, so no line is shown.
                    case 2:
                        //nothing
                        break;
                }
            }
        });
    }


    private void clearViewAndAnimation() {
        if (mImageViewV != null) {
            // The line is removed from the layout only while it is VISIBLE; the reference is
            // dropped either way.
            if (mImageViewV.getVisibility() == VISIBLE) {
                mMainLayout.removeView(mImageViewV);
                mImageViewV = null;
            }
            mImageViewV = null;
        }
        if (mVerticalAnimation != null) {
            mVerticalAnimation.cancel();
            mVerticalAnimation = null;
        }
        if (mImageViewH != null) {
            if (mImageViewH.getVisibility() == VISIBLE) {
                mMainLayout.removeView(mImageViewH);
            }
            mImageViewH = null;
        }
        if (mHorizontalAnimation != null) {
            mHorizontalAnimation.cancel();
            mHorizontalAnimation = null;
        }
    }


    /**
     * 设置扫描框占整体的比例
     *
     * @param widthPercent
     * @param heightPercent
     */
    public void setPercent(String widthPercent, String heightPercent) {
        // Forwards to MyMarkView and invalidates this layout; the scan line and image are not
        // rebuilt here.
        mMyMarkView.setPercent(widthPercent, heightPercent);
        invalidate();
    }

    public enum ZStyle {
        H, V, None
    }


    /**
     * Maps the enum to the same int codes that yyZxingStyle uses in XML.
     */
    public void setZxingStyle(ZStyle style) {
        switch (style) {
            case H:
                mZxingStyle = 0;
                break;
            case V:
                mZxingStyle = 1;
                break;
            case None:
                mZxingStyle = 2;
                break;
        }
        // setStyle asks for a fresh Rect, so the new line matches the current frame.
        setStyle();
    }


    public void setSrc(int src) {
        mSrc = src;
        showBg();
    }

    public void setZxinTip(String zxinTip, int paddingBottom) {
        mZxinTip = zxinTip;
        mPaddBottom = paddingBottom;
        // Runs later through the view's queue. Unlike the constructor, this path sets a null or
        // empty tip as given, which clears the label.
        post(new Runnable() {
            @Override
            public void run() {
                mZxingTip.setText(mZxinTip);
                mZxingTip.setPadding(0, 0, 0, mPaddBottom);
            }
        });

    }
}
