/*
 * Runs a full-screen drawing editor around a DrawBoardView. Toolbar buttons and pop-up palettes
 * all route clicks through one onClick dispatcher. Undo, redo and clear call the board directly,
 * while a mode, color or stroke width is first stored through DrawViewSDK and then read back to
 * update both the board and the toolbar icons. Because those settings live in DrawViewSDK rather
 * than in fields here, onResume applies them again each time the screen returns. Text is added
 * through a modal dialog that puts the board in mode 7 until the text is placed. Leaving by back
 * or save reports to the static DrawViewSDK.mOnBitmapListener before finish().
 */
package com.brabevel.drawsdklibrary.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevel.drawsdklibrary.R;
import com.brabevel.drawsdklibrary.SDK.DrawViewSDK;
import com.brabevel.drawsdklibrary.view.DrawBoardView;
import com.brabevel.drawsdklibrary.view.MyImgColorView;

public class DrawActivity extends Activity implements View.OnClickListener {

    /**
     * Canvas holding the drawing; every tool, color and width choice ends up as a setter call on
     * it.
     */
    DrawBoardView mDrawBoardView;

    ImageView mVvBack;
    ImageView mVvUndo;
    ImageView mVvRedo;
    ImageView mVvShape;
    RelativeLayout mVvColor;
    ImageView mVvDel;
    ImageView mVvSave;

    /**
     * Pop-up color palette that the vv_color button toggles between GONE and VISIBLE; mVvColorSrc
     * shows the swatch of the current color.
     */
    LinearLayout mIdColorLayout;
    ImageView mVvColorSrc;
    ImageView mShapeLine;
    ImageView mShapeDraw;
    ImageView mShapeWhere;
    ImageView mShapeRect;
    ImageView mShapeCircle;
    ImageView mShapeClear;
    ImageView mShapeText;
    ImageView mShapeTuo;
    /**
     * Pop-up shape palette that the vv_shape button toggles; the text button hides it again before
     * opening its dialog.
     */
    LinearLayout mIdShapeLayout;
    /**
     * Palette swatches; showNowColor checks exactly one of them, or none if the stored color is
     * not one of these eight.
     */
    MyImgColorView mColorBlack;
    MyImgColorView mColorBlue;
    MyImgColorView mColorCyan;
    MyImgColorView mColorGray;
    MyImgColorView mColorGreen;
    MyImgColorView mColorMage;
    MyImgColorView mColorRed;
    MyImgColorView mColorYellow;

    /**
     * Stroke-width slider, shown or hidden by mVvBig; its progress is the value passed to
     * DrawViewSDK.setBig.
     */
    private SeekBar mSeekBar;
    private ImageView mVvBig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, otherwise every lookup below
        // returns null.
        setContentView(R.layout.drawview_ac);
        mDrawBoardView = findViewById(R.id.drawBoardView);
        mVvBack = findViewById(R.id.vv_back);
        mVvUndo = findViewById(R.id.vv_undo);
        mVvRedo = findViewById(R.id.vv_redo);
        mVvShape = findViewById(R.id.vv_shape);
        mVvColor = findViewById(R.id.vv_color);
        mVvDel = findViewById(R.id.vv_del);
        mVvSave = findViewById(R.id.vv_save);

        mIdColorLayout = findViewById(R.id.id_color_layout);
        mVvColorSrc = findViewById(R.id.vv_color_src);

        mShapeLine = findViewById(R.id.shape_line);
        mShapeDraw = findViewById(R.id.shape_draw);
        mShapeWhere = findViewById(R.id.shape_where);
        mShapeRect = findViewById(R.id.shape_rect);
        mShapeCircle = findViewById(R.id.shape_circle);
        mShapeClear = findViewById(R.id.shape_clear);
        mShapeText = findViewById(R.id.shape_text);
        mShapeTuo = findViewById(R.id.shape_tuo);
        mIdShapeLayout = findViewById(R.id.id_shape_layout);


        mColorBlack = findViewById(R.id.color_black);
        mColorBlue = findViewById(R.id.color_blue);
        mColorCyan = findViewById(R.id.color_cyan);
        mColorGray = findViewById(R.id.color_gray);
        mColorGreen = findViewById(R.id.color_green);
        mColorMage = findViewById(R.id.color_mage);
        mColorRed = findViewById(R.id.color_red);
        mColorYellow = findViewById(R.id.color_yellow);



        mVvBig = findViewById(R.id.vv_big);
        mSeekBar = findViewById(R.id.vv_seekbar);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stores the slider value first and then reads it back, so the board uses whatever
                // DrawViewSDK.getBig returns rather than the raw progress.
                DrawViewSDK.setBig(DrawActivity.this,progress);
                mDrawBoardView.setLineStrokeWidth(DrawViewSDK.getBig(DrawActivity.this));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The activity itself is the single click listener; onClick tells the sources apart by
        // view id.
        mVvBig.setOnClickListener(this);

        mVvBack.setOnClickListener(this);
        mVvUndo.setOnClickListener(this);
        mVvRedo.setOnClickListener(this);
        mVvShape.setOnClickListener(this);
        mVvColor.setOnClickListener(this);
        mVvDel.setOnClickListener(this);
        mVvSave.setOnClickListener(this);


        mShapeLine.setOnClickListener(this);
        mShapeDraw.setOnClickListener(this);
        mShapeWhere.setOnClickListener(this);
        mShapeRect.setOnClickListener(this);
        mShapeCircle.setOnClickListener(this);
        mShapeClear.setOnClickListener(this);
        mShapeText.setOnClickListener(this);
        mShapeTuo.setOnClickListener(this);

        mColorBlack.setOnClickListener(this);
        mColorBlue.setOnClickListener(this);
        mColorCyan.setOnClickListener(this);
        mColorGray.setOnClickListener(this);
        mColorGreen.setOnClickListener(this);
        mColorMage.setOnClickListener(this);
        mColorRed.setOnClickListener(this);
        mColorYellow.setOnClickListener(this);



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the stored mode, color and width again so a resumed screen matches DrawViewSDK
        // rather than leftover view state.
        showNowModel();
        showNowColor();
        mDrawBoardView.setLineStrokeWidth(DrawViewSDK.getBig(this));

        // Setting progress fires onProgressChanged when the value differs, which stores and
        // applies the same width again.
        mSeekBar.setProgress(DrawViewSDK.getBig(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==R.id.vv_back){//退出
            // Cancel path: the listener receives false and a null bitmap; with no listener
            // registered the screen just closes.
            if(DrawViewSDK.mOnBitmapListener!=null){
                DrawViewSDK.mOnBitmapListener.result(false,null);
            }
            finish();
        }else if(id==R.id.vv_undo){//撤销
            mDrawBoardView.undo();
        }else if(id==R.id.vv_redo){//重做
            mDrawBoardView.redo();
        }else if(id==R.id.vv_shape){//切换形状
            if(mIdShapeLayout.getVisibility()== View.GONE){
                mIdShapeLayout.setVisibility(View.VISIBLE);
            }else{
                mIdShapeLayout.setVisibility(View.GONE);
            }
        }else if(id==R.id.vv_color){//切换颜色
            if(mIdColorLayout.getVisibility()== View.GONE){
                mIdColorLayout.setVisibility(View.VISIBLE);
            }else{
                mIdColorLayout.setVisibility(View.GONE);
            }
        }else if(id==R.id.vv_del){//清空
            mDrawBoardView.clear();
        }else if(id==R.id.vv_save){//保存，传递出去，然后退出
            // getImageBitmap may return null; the listener then gets false with that null,
            // otherwise true with the bitmap. Both branches finish the activity.
            Bitmap imageBitmap = mDrawBoardView.getImageBitmap();
            if(imageBitmap!=null){
                if(DrawViewSDK.mOnBitmapListener!=null){
                    DrawViewSDK.mOnBitmapListener.result(true,imageBitmap);
                }
            }else{
                if(DrawViewSDK.mOnBitmapListener!=null){
                    DrawViewSDK.mOnBitmapListener.result(false,imageBitmap);
                }
            }
            finish();
        }


        else if(id==R.id.shape_line){
            setMode(3);
        }else if(id==R.id.shape_draw){
            setMode(1);
        }else if(id==R.id.shape_where){
            setMode(2);
        }else if(id==R.id.shape_rect){
            setMode(4);
        }else if(id==R.id.shape_circle){
            setMode(6);
        }else if(id==R.id.shape_clear){
            setMode(9);
        }else if(id==R.id.shape_text){
            showTextDialog();
            //自己写文字
        }else if(id==R.id.shape_tuo){//拖动形状
            setMode(5);
        }


        else if(id==R.id.color_black){
            // Each swatch passes the matching android.graphics.Color constant, the same constants
            // showNowColor switches on, so a click always leaves exactly that swatch checked.
            setColor(Color.BLACK);
        }else if(id==R.id.color_blue){
            setColor(Color.BLUE);
        }else if(id==R.id.color_cyan){
            setColor(Color.CYAN);
        }else if(id==R.id.color_gray){
            setColor(Color.GRAY);
        }else if(id==R.id.color_green){
            setColor(Color.GREEN);
        }else if(id==R.id.color_mage){
            setColor(Color.MAGENTA);
        }else if(id==R.id.color_red){
            setColor(Color.RED);
        }else if(id==R.id.color_yellow){
            setColor(Color.YELLOW);
        }else if(id==R.id.vv_big){
            // The width slider toggles between GONE and VISIBLE the same way as the two palettes.
            if(mSeekBar.getVisibility()== View.GONE){
                mSeekBar.setVisibility(View.VISIBLE);
            }else{
                mSeekBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the text-entry dialog. Nothing reaches the board until the sure button passes
     * validation, and cancel closes it with no board change.
     */
    private void showTextDialog() {
        mIdShapeLayout.setVisibility(View.GONE);
        final Dialog dailog = createDailog(this, R.layout.draw_text_dialog);
        // Not cancelable, so only the cancel or sure buttons close it.
        dailog.setCancelable(false);
        final EditText editText = dailog.findViewById(R.id.id_edit);

        RadioButton rBlack = dailog.findViewById(R.id.color_black);
        RadioButton rBlue = dailog.findViewById(R.id.color_blue);
        RadioButton rGray = dailog.findViewById(R.id.color_gray);
        RadioButton rGreen = dailog.findViewById(R.id.color_green);
        RadioButton rYellow = dailog.findViewById(R.id.color_yellow);
        RadioButton rRed = dailog.findViewById(R.id.color_red);
        RadioButton rCyan = dailog.findViewById(R.id.color_cyan);
        RadioButton rMage = dailog.findViewById(R.id.color_mage);


        final SeekBar seekBar = dailog.findViewById(R.id.vv_seekbar);


        editText.setFocusable(true);
        editText.requestFocus();
        // The keyboard request is deferred 50 ms so it runs after the dialog window has been shown
        // and the field has focus.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        },50);
        TextView id_cancel = dailog.findViewById(R.id.id_cancel);
        TextView id_sure = dailog.findViewById(R.id.id_sure);
        id_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
            }
        });
        id_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editText.getText().toString();
                // Empty input shows a toast and returns early, leaving the dialog open for another
                // try.
                if(TextUtils.isEmpty(s)){
                    Toast.makeText(DrawActivity.this,"文字不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Checks each radio in turn. If none is checked the board keeps its previous text
                // color; if several were checked, the last one in this order wins.
                if(rBlack.isChecked()){
                    mDrawBoardView.setDrawTextColor(Color.BLACK);
                }
                if(rBlue.isChecked()){
                    mDrawBoardView.setDrawTextColor(Color.BLUE);
                }
                if(rGray.isChecked()){
                    mDrawBoardView.setDrawTextColor(Color.GRAY);
                }
                if(rGreen.isChecked()){
                    mDrawBoardView.setDrawTextColor(Color.GREEN);
                }
                if(rYellow.isChecked()){
                    mDrawBoardView.setDrawTextColor(Color.YELLOW);
                }
                if(rRed.isChecked()){
                    mDrawBoardView.setDrawTextColor(Color.RED);
                }
                if(rCyan.isChecked()){
                    mDrawBoardView.setDrawTextColor(Color.CYAN);
                }
                if(rMage.isChecked()){
                    mDrawBoardView.setDrawTextColor(Color.MAGENTA);
                }

                // Slider progress is used directly as the text size; for example, progress 40 sets
                // size 40.
                int progress = seekBar.getProgress();

                mDrawBoardView.setDrawTextSize(progress);

                // Mode 7 is set on the board only and not stored through setMode, so DrawViewSDK
                // still holds the previous mode and the shape icon stays unchanged.
                mDrawBoardView.setDrawMode(7);
                mDrawBoardView.setDrawText(s, new DrawViewSDK.OnDrawTextUpListener() {
                    @Override
                    public void result(boolean isUp) {
                        // Once the placed text is released (isUp true), the board returns to the
                        // stored mode; for example, draw mode 1 if that was chosen before the
                        // dialog.
                        if(isUp){
                            //恢复为已保存的绘制模式
                            mDrawBoardView.setDrawMode(DrawViewSDK.getDrawMode(DrawActivity.this));
                        }
                    }
                });
                dailog.dismiss();
                // Hides the shape palette again in case it was reopened while the dialog was up.
                mIdShapeLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stores the color first, then lets showNowColor read it back, so the board, swatches and
     * preview all follow the stored value.
     */
    private void setColor(int color) {
        DrawViewSDK.setColor(this,color);
        showNowColor();
    }

    /**
     * Same store-then-read order as setColor, so the board mode and toolbar icon always reflect
     * what DrawViewSDK returns.
     */
    private void setMode(int drawMode) {
        DrawViewSDK.setDrawMode(this,drawMode);
        showNowModel();
    }


    /**
     * 显示出来当前
     */
    private void showNowModel() {
        // Applies the mode to the board, then picks the toolbar icon; a mode outside the listed
        // cases leaves the previous icon in place.
        mDrawBoardView.setDrawMode(DrawViewSDK.getDrawMode(this));
        switch (DrawViewSDK.getDrawMode(this)){
            case 3:
                mVvShape.setImageResource(R.drawable.vv_line);
                break;
            case 2:
                mVvShape.setImageResource(R.drawable.vv_where);
                break;
            case 4:
                mVvShape.setImageResource(R.drawable.vv_rect);
                break;
            case 6:
                mVvShape.setImageResource(R.drawable.vv_circle);
                break;
            case 9:
                mVvShape.setImageResource(R.drawable.vv_clear);
                break;
            case 1:
                mVvShape.setImageResource(R.drawable.vv_draw);
                break;
            case 7:
                mVvShape.setImageResource(R.drawable.vv_text);
                break;
            case 5:
                mVvShape.setImageResource(R.drawable.vv_tuo);
                break;

        }
    }

    /**
     * 显示出来当前
     */
    private void showNowColor() {
        // Clears all eight checks first so that only the match below stays checked.
        mColorBlack.setCheck(false);
        mColorBlue.setCheck(false);
        mColorCyan.setCheck(false);
        mColorGray.setCheck(false);
        mColorGreen.setCheck(false);
        mColorMage.setCheck(false);
        mColorRed.setCheck(false);
        mColorYellow.setCheck(false);
        mDrawBoardView.setPaintColor(DrawViewSDK.getColor(this));
        // A stored color other than these eight leaves every swatch unchecked and the preview
        // image unchanged, though the board still gets that color.
        switch (DrawViewSDK.getColor(this)){
            case Color.BLACK:
                mColorBlack.setCheck(true);
                mVvColorSrc.setImageResource(R.drawable.c_black);
                break;
            case Color.BLUE:
                mColorBlue.setCheck(true);
                mVvColorSrc.setImageResource(R.drawable.c_blue);
                break;
            case Color.GREEN:
                mColorGreen.setCheck(true);
                mVvColorSrc.setImageResource(R.drawable.c_green);
                break;
            case Color.CYAN:
                mColorCyan.setCheck(true);
                mVvColorSrc.setImageResource(R.drawable.c_cyan);
                break;
            case Color.GRAY:
                mColorGray.setCheck(true);
                mVvColorSrc.setImageResource(R.drawable.c_gray);
                break;
            case Color.YELLOW:
                mColorYellow.setCheck(true);
                mVvColorSrc.setImageResource(R.drawable.c_yellow);
                break;
            case Color.MAGENTA:
                mColorMage.setCheck(true);
                mVvColorSrc.setImageResource(R.drawable.c_mage);
                break;
            case Color.RED:
                mColorRed.setCheck(true);
                mVvColorSrc.setImageResource(R.drawable.c_red);
                break;

        }

    }

    /**
     * 创建一个对话框
     */
    public static Dialog createDailog(Context context, int layout) {
        // Shows the dialog before returning it, so callers look up its views afterward. Any
        // exception during setup is printed, and the dialog is returned anyway, possibly unshown.
        Dialog dailog = new Dialog(context);
        try {
            dailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dailog.setContentView(layout);
            Window window = dailog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.vvdiagbg);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // WRAP_CONTENT width and height with center gravity size the window to its layout
            // instead of the default dialog width.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            dailog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dailog;
    }

}
