/*
 * Lets the user recolor a bitmap handed over through ColorImageViewSDK's static fields, then hands
 * the outcome back through the SDK's static listener. onCreate binds six toolbar views and nine
 * color swatches to the single onClick handler. It also registers an OnDoListener that brightens
 * or dims the undo and redo buttons. The selected color is stored through ColorImageViewSDK with
 * this activity as context. showNowColor re-reads it on every resume and after every swatch pick,
 * so the view's paint, the swatch checks and the indicator image stay in step. Back and save both
 * notify the listener, when one is set, before finishing.
 */
package com.brabevel.drawsdklibrary.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brabevel.drawsdklibrary.R;
import com.brabevel.drawsdklibrary.SDK.ColorImageViewSDK;
import com.brabevel.drawsdklibrary.view.ChangeColorImageView;
import com.brabevel.drawsdklibrary.view.MyImgColorView;

public class ColorImageActivity extends Activity implements View.OnClickListener {
    ChangeColorImageView mChangeColorImageView;
    MyImgColorView mColorBlack;
    MyImgColorView mColorBlue;
    MyImgColorView mColorCyan;
    MyImgColorView mColorGray;
    MyImgColorView mColorGreen;
    MyImgColorView mColorMage;
    MyImgColorView mColorRed;
    MyImgColorView mColorWhite;
    MyImgColorView mColorYellow;
    LinearLayout mIdColorLayout;
    ImageView mVvBack;
    RelativeLayout mVvColor;
    ImageView mVvColorSrc;
    ImageView mVvDel;
    ImageView mVvRedo;
    ImageView mVvSave;
    ImageView mVvUndo;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout._draw_color_photo);
        this.mChangeColorImageView = findViewById(R.id.id_color_imgview);
        // The bitmap is read from ColorImageViewSDK.mBitmap only once, here, so it must be
        // assigned before this activity is created.
        this.mChangeColorImageView.setBitmap(ColorImageViewSDK.mBitmap);
        this.mVvBack = findViewById(R.id.vv_back);
        this.mVvUndo = findViewById(R.id.vv_undo);
        this.mVvRedo = findViewById(R.id.vv_redo);
        this.mVvColor = findViewById(R.id.vv_color);
        this.mVvDel = findViewById(R.id.vv_del);
        this.mVvSave = findViewById(R.id.vv_save);
        this.mIdColorLayout = findViewById(R.id.id_color_layout);
        this.mVvColorSrc = findViewById(R.id.vv_color_src);
        this.mColorBlack = findViewById(R.id.color_black);
        this.mColorBlue = findViewById(R.id.color_blue);
        this.mColorCyan = findViewById(R.id.color_cyan);
        this.mColorGray = findViewById(R.id.color_gray);
        this.mColorGreen = findViewById(R.id.color_green);
        this.mColorMage = findViewById(R.id.color_mage);
        this.mColorRed = findViewById(R.id.color_red);
        this.mColorYellow = findViewById(R.id.color_yellow);
        this.mColorWhite = findViewById(R.id.color_white);
        this.mVvBack.setOnClickListener(this);
        this.mVvUndo.setOnClickListener(this);
        this.mVvRedo.setOnClickListener(this);
        this.mVvColor.setOnClickListener(this);
        this.mVvDel.setOnClickListener(this);
        this.mVvSave.setOnClickListener(this);
        this.mColorBlack.setOnClickListener(this);
        this.mColorBlue.setOnClickListener(this);
        this.mColorCyan.setOnClickListener(this);
        this.mColorGray.setOnClickListener(this);
        this.mColorGreen.setOnClickListener(this);
        this.mColorMage.setOnClickListener(this);
        this.mColorRed.setOnClickListener(this);
        this.mColorYellow.setOnClickListener(this);
        this.mColorWhite.setOnClickListener(this);
        // Both buttons start at half alpha, and only the OnDoListener callbacks below raise them
        // to full. Alpha is purely visual: clicks on a dimmed button still reach undo() or redo()
        // in onClick.
        this.mVvRedo.setAlpha(0.5f);
        this.mVvUndo.setAlpha(0.5f);
        this.mChangeColorImageView.setOnDoListener(new ChangeColorImageView.OnDoListener() {
            @Override
            public void canunDo(boolean canUndo) {
                // Each callback logs the flag, then maps true to alpha 1.0 and false to alpha 0.5.
                Log.d("ColorImageActivity", "candUndo:" + canUndo);
                if (canUndo) {
                    ColorImageActivity.this.mVvUndo.setAlpha(1.0f);
                } else {
                    ColorImageActivity.this.mVvUndo.setAlpha(0.5f);
                }
            }

            @Override
            public void canReDo(boolean canRedo) {
                Log.d("ColorImageActivity", "canRedo:" + canRedo);
                if (canRedo) {
                    ColorImageActivity.this.mVvRedo.setAlpha(1.0f);
                } else {
                    ColorImageActivity.this.mVvRedo.setAlpha(0.5f);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first start and again on every return to the foreground, so the
        // paint color is always re-read from ColorImageViewSDK rather than cached in this
        // activity.
        showNowColor();
    }

    @Override
    public void onClick(View view) {
        // One listener serves all fifteen clickable views, so the branch is chosen by view id; an
        // id matching none of them does nothing.
        int id = view.getId();
        if (id == R.id.vv_back) {
            if (ColorImageViewSDK.mOnBitmapListener != null) {
                // Back counts as a cancel, reporting false with no bitmap; the listener is
                // optional, and the activity finishes either way.
                ColorImageViewSDK.mOnBitmapListener.result(false, null);
            }
            finish();
        } else if (id == R.id.vv_undo) {
            this.mChangeColorImageView.undo();
        } else if (id == R.id.vv_redo) {
            this.mChangeColorImageView.redo();
        } else if (id == R.id.vv_color) {
            // Toggles the palette; any visibility other than GONE, including INVISIBLE, is treated
            // as shown and hides it.
            if (this.mIdColorLayout.getVisibility() == View.GONE) {
                this.mIdColorLayout.setVisibility(View.VISIBLE);
            } else {
                this.mIdColorLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.vv_del) {
            this.mChangeColorImageView.clear();
        } else if (id == R.id.vv_save) {
            // Save reports result(true, bitmap) when the view yields a bitmap, and result(false,
            // null) when it returns null, then finishes in both cases.
            Bitmap imageBitmap = this.mChangeColorImageView.getImageBitmap();
            if (imageBitmap != null) {
                if (ColorImageViewSDK.mOnBitmapListener != null) {
                    ColorImageViewSDK.mOnBitmapListener.result(true, imageBitmap);
                }
            } else if (ColorImageViewSDK.mOnBitmapListener != null) {
                ColorImageViewSDK.mOnBitmapListener.result(false, imageBitmap);
            }
            finish();
        } else if (id == R.id.color_black) {
            // Each swatch id maps to one android.graphics.Color constant; for example, the red
            // swatch passes Color.RED, which showNowColor later matches to check mColorRed.
            setColor(Color.BLACK);
        } else if (id == R.id.color_blue) {
            setColor(Color.BLUE);
        } else if (id == R.id.color_cyan) {
            setColor(Color.CYAN);
        } else if (id == R.id.color_gray) {
            setColor(Color.GRAY);
        } else if (id == R.id.color_green) {
            setColor(Color.GREEN);
        } else if (id == R.id.color_mage) {
            setColor(Color.MAGENTA);
        } else if (id == R.id.color_red) {
            setColor(Color.RED);
        } else if (id == R.id.color_yellow) {
            setColor(Color.YELLOW);
        } else if (id == R.id.color_white) {
            setColor(Color.WHITE);
        }
    }

    /**
     * Stores the color first and then refreshes, because showNowColor takes its value from
     * ColorImageViewSDK rather than from this argument.
     */
    private void setColor(int color) {
        ColorImageViewSDK.setColor(this, color);
        showNowColor();
    }

    /**
     * Every swatch is unchecked before the switch, so at most one stays checked afterward. The
     * stored color goes to the drawing view before the switch, so it takes effect even when no
     * swatch matches it.
     */
    private void showNowColor() {
        this.mColorBlack.setCheck(false);
        this.mColorBlue.setCheck(false);
        this.mColorCyan.setCheck(false);
        this.mColorGray.setCheck(false);
        this.mColorGreen.setCheck(false);
        this.mColorMage.setCheck(false);
        this.mColorRed.setCheck(false);
        this.mColorYellow.setCheck(false);
        this.mColorWhite.setCheck(false);
        this.mChangeColorImageView.setPaintColor(ColorImageViewSDK.getColor(this));
        switch (ColorImageViewSDK.getColor(this)) {
            case Color.RED:
                this.mColorRed.setCheck(true);
                this.mVvColorSrc.setImageResource(R.drawable.c_red);
                return;
            case Color.MAGENTA:
                this.mColorMage.setCheck(true);
                this.mVvColorSrc.setImageResource(R.drawable.c_mage);
                return;
            case Color.YELLOW:
                this.mColorYellow.setCheck(true);
                this.mVvColorSrc.setImageResource(R.drawable.c_yellow);
                return;
            case Color.BLACK:
                this.mColorBlack.setCheck(true);
                this.mVvColorSrc.setImageResource(R.drawable.c_black);
                return;
            case Color.BLUE:
                this.mColorBlue.setCheck(true);
                this.mVvColorSrc.setImageResource(R.drawable.c_blue);
                return;
            case Color.GREEN:
                this.mColorGreen.setCheck(true);
                this.mVvColorSrc.setImageResource(R.drawable.c_green);
                return;
            case Color.CYAN:
                this.mColorCyan.setCheck(true);
                this.mVvColorSrc.setImageResource(R.drawable.c_cyan);
                return;
            case Color.GRAY:
                this.mColorGray.setCheck(true);
                this.mVvColorSrc.setImageResource(R.drawable.c_gray);
                return;
            case Color.WHITE:
                this.mColorWhite.setCheck(true);
                this.mVvColorSrc.setImageResource(R.drawable.c_white);
                return;
            default:
                return;
        }
    }
}
