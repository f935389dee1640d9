package com.brabevel.drawsdklibrary.ChangeColor.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private OnPhotoTapListener mOnPhotoTapListener;

    private final GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Drawable drawable = getDrawable();
            if (mOnPhotoTapListener == null || drawable == null) {
                return false;
            }
            //把点击位置换算到图片上
            float[] point = {e.getX() - getPaddingLeft(), e.getY() - getPaddingTop()};
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            inverse.mapPoints(point);
            float x = point[0] / drawable.getIntrinsicWidth();
            float y = point[1] / drawable.getIntrinsicHeight();
            if (x >= 0 && x < 1 && y >= 0 && y < 1) {
                mOnPhotoTapListener.onPhotoTap(PhotoView.this, x, y);
            }
            return true;
        }
    });

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mOnPhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * 显示的图片被就地修改后重绘
     * @return false 表示当前没有显示图片，需要重新设置
     */
    public boolean updateBitmap() {
        if (!(getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        invalidate();
        return true;
    }
}
