package com.brabevel.yyscreencutlibrary.ColoPicker;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;

//显示截屏图片，点击处的颜色通过YYScreenCutSDK.mOnColorPickListener返回
public class YYColorPickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImageView mImageView = new ImageView(this);
        mImageView.setImageBitmap(YYScreenCutSDK.mColorBitmap);
        setContentView(mImageView);

        mImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP) return true;
                //触点换算到图片坐标
                float[] point = {event.getX(), event.getY()};
                Matrix matrix = new Matrix();
                mImageView.getImageMatrix().invert(matrix);
                matrix.mapPoints(point);
                int x = (int) point[0], y = (int) point[1];
                if (x < 0 || y < 0 || x >= YYScreenCutSDK.mColorBitmap.getWidth() || y >= YYScreenCutSDK.mColorBitmap.getHeight())
                    return true;
                int pix = YYScreenCutSDK.mColorBitmap.getPixel(x, y);
                if (YYScreenCutSDK.mOnColorPickListener != null) {
                    YYScreenCutSDK.mOnColorPickListener.result(true, Color.red(pix), Color.green(pix),
                            YYScreenCutSDK.getColorByXY(YYScreenCutSDK.mColorBitmap, x, y, false));
                    YYScreenCutSDK.mOnColorPickListener = null;
                }
                finish();
                return true;
            }
        });
    }
}
