/*
 * Shows a picture scaled to screen width. Each tap samples the tapped pixel and runs a flood fill
 * from that point in the current paint color, then keeps a snapshot of the result. Undo and redo
 * move an index through that snapshot list and show the chosen snapshot. The untouched input is
 * kept as Base64 PNG text, so undo past the first fill, and clear, can reload it through
 * setBitmap. setBitmap must run before any tap, undo or redo, because it creates the list and the
 * working bitmap. OnDoListener receives undo and redo availability flags as the state changes.
 */
package com.brabevel.drawsdklibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.widget.ImageView;

import com.brabevel.drawsdklibrary.ChangeColor.floodfill.FloodFill;
import com.brabevel.drawsdklibrary.ChangeColor.photoview.OnPhotoTapListener;
import com.brabevel.drawsdklibrary.ChangeColor.photoview.PhotoView;
import com.brabevel.drawsdklibrary.SDK.ColorImageViewSDK;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChangeColorImageView extends PhotoView {

    /**
     * Starts as red, but the constructor replaces it with the SDK color. It is pushed into the
     * fill again after every tap.
     */
    private int mColor = Color.RED;

    /**
     * Working bitmap: the input scaled to screen width. Taps are mapped into it and the fill runs
     * on it, and getImageBitmap returns it, not the input at its own size.
     */
    private Bitmap edgeBitmap;
    private boolean mIsundoFlag;
    /**
     * Index in mActionBitmapList of the snapshot now on screen. setBitmap sets it to 0 with an
     * empty list, and after the first fill it is 0 with one snapshot.
     */
    private int mNowAction;
    private List<Bitmap> mActionBitmapList;
    /**
     * Untouched input as Base64 PNG text, decoded again to rebuild the start state on undo at
     * index 0 and on clear.
     */
    private String mSourceString;
    private OnDoListener mOnDoListener;
    private FloodFill mFloodFill;

    public ChangeColorImageView(Context context) {
        this(context, null);
    }

    public ChangeColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFloodFill = new FloodFill("FloodFill", null);
        // The paint color comes from the SDK settings for this context and is given to the fill
        // before any tap.
        mColor = ColorImageViewSDK.getColor(context);
        mFloodFill.changePaintColor(mColor);
    }

    public void setOnDoListener(OnDoListener onDoListener) {
        mOnDoListener = onDoListener;
    }

    /**
     * Resets the history to empty each time a picture is loaded, including the reloads done by
     * undo and clear, so earlier steps cannot be undone or redone afterwards.
     */
    public void setBitmap(final Bitmap bitmap) {
        mActionBitmapList = new ArrayList<>();
        mNowAction = 0;
        mSourceString = bitmapToString(bitmap);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;// 屏幕宽度
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Keeps the aspect ratio: a 500x1000 input on a 1080-pixel-wide screen gives 1000*1080/500
        // = 2160. Integer division rounds down.
        int newHeight = height * screenWidth / width;
        edgeBitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, newHeight, false);
        this.setImageBitmap(edgeBitmap);
        this.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // The tap listener gives x and y as fractions of the shown picture, so multiplying
                // by the bitmap size gives a pixel; for example, x = 0.5 on a 1080-wide bitmap
                // gives 540.
                int X = (int) (edgeBitmap.getWidth() * x);
                int Y = (int) (edgeBitmap.getHeight() * y);
                clickBitmapXY(X, Y);
            }
        });
    }

    private void clickBitmapXY(int x, int y) {
        PointF mPointF = new PointF(x, y);
        // A null result means the point is at or past the right or bottom edge, so the tap is
        // ignored and no snapshot is stored.
        String colorString = getColorByXY(edgeBitmap, x , y) ;

        if (!TextUtils.isEmpty(colorString)) {
            mFloodFill.setBitmapConfiguration(edgeBitmap.getWidth(), edgeBitmap.getHeight());
            mFloodFill.start(edgeBitmap, mPointF);
            mFloodFill.changePaintColor(mColor);

            //把每一次点击保存下来 为undo  reDo 做准备
            if (mActionBitmapList.size() > 1 && mNowAction != mActionBitmapList.size() - 1) {
                mActionBitmapList = mActionBitmapList.subList(0, mNowAction + 1);
            }
            // The filled state is stored and the index points at it, so the next undo returns to
            // the snapshot before it.
            mActionBitmapList.add(Bitmap.createBitmap(edgeBitmap));
            mNowAction = mActionBitmapList.size() - 1;
            if (mOnDoListener != null) {
                mOnDoListener.canunDo(true);
            }
            if (!updateBitmap()){
            this.setImageBitmap(edgeBitmap);
            }
        }
    }

    /**
     * 根据用户触摸的点的x、y的坐标获取颜色
     *
     * @param x
     * @param y
     * @return
     */
    public String getColorByXY(Bitmap bitmap, int x, int y) {
        // Returns the pixel as six uppercase hex digits RRGGBB with alpha dropped, or null for a
        // null bitmap or a point not below width and height. A channel under 16 gets a leading
        // zero, so red 10, green 255, blue 0 gives 0AFF00.
        String color = null;
        if (bitmap!=null && x<bitmap.getWidth() && y<bitmap.getHeight()){
            if(bitmap != null){
                int pixel = bitmap.getPixel(x, y);
                int redValue = Color.red(pixel);
                int blueValue = Color.blue(pixel);
                int greenValue = Color.green(pixel);
                String redStr = Integer.toHexString(redValue);
                String greenStr = Integer.toHexString(greenValue);
                String blueStr = Integer.toHexString(blueValue);
                if (redStr.length() ==1){
                    redStr = "0"+redStr;
                }
                if (greenStr.length() ==1){
                    greenStr = "0"+greenStr;
                }
                if (blueStr.length() ==1){
                    blueStr = "0"+blueStr;
                }
                color = redStr+greenStr+blueStr;
                color = color.toUpperCase();
            }
        }
        return color;
    }
    /**
     * Compares whole ARGB values, so a pixel that differs from oldColor only in alpha is left
     * unchanged.
     */
    private Bitmap replaceColor(Bitmap img, int oldColor, int newColor) {
        int width = img.getWidth();
        int height = img.getHeight();
        int pix[] = new int[width * height];
        img.getPixels(pix, 0, width, 0, 0, width, height);
        int len = pix.length;
        for (int i = 0; i < len; i++) {
            if (pix[i] == oldColor) {
                pix[i] = newColor;
            }
        }
        img.setPixels(pix, 0, width, 0, 0, width, height);
        Bitmap changeBt = Bitmap.createBitmap(img);
        return changeBt;
    }
    /**
     * 随机生产颜色值
     *
     * @return
     */
    private int randomColor() {
        // Alpha is fixed at 255 and each color channel is drawn from 0 to 255.
        Random random = new Random();
        int  randomColor    =    Color.argb(255,random.nextInt(256),random.nextInt(256),random.nextInt(256));
        return randomColor;
    }
    /**
     * From index 1, undo shows snapshot 0, which is the first fill, and only the next undo returns
     * to the original. At index 0 the original is reloaded through setBitmap, which empties the
     * history, so redo then has nothing to restore.
     */
    public void undo() {
        if (mNowAction > 0) {
            --mNowAction;
            edgeBitmap = Bitmap.createBitmap(mActionBitmapList.get(mNowAction));
            this.setImageBitmap(edgeBitmap);
            if (mOnDoListener != null) {
                mOnDoListener.canunDo(true);
                mOnDoListener.canReDo(true);
            }
        } else {
            setBitmap(stringToBitMap(mSourceString));
            if (mOnDoListener != null) {
                mOnDoListener.canunDo(false);
            }
        }
    }

    /**
     * Moves forward only while a later snapshot exists. At the last snapshot, or with an empty
     * history, it just reports that redo is unavailable.
     */
    public void redo() {
        if (mNowAction < mActionBitmapList.size() - 1) {
            ++mNowAction;
            edgeBitmap = Bitmap.createBitmap(mActionBitmapList.get(mNowAction));
            this.setImageBitmap(edgeBitmap);
            if (mOnDoListener != null) {
                mOnDoListener.canReDo(true);
                mOnDoListener.canunDo(true);
            }
        } else {
            if (mOnDoListener != null) {
                mOnDoListener.canReDo(false);
            }
        }
    }

    /**
     * The history is emptied here and again inside setBitmap, and both flags are reported false
     * before the original is reloaded.
     */
    public void clear() {
        mActionBitmapList = new ArrayList<>();
        //清除画笔任务完成，回调接口canunDo false ; 恢复到初始输入画布开始状态
        if (mOnDoListener != null) {
            mOnDoListener.canunDo(false);
            mOnDoListener.canReDo(false);
        }
        setBitmap(stringToBitMap(mSourceString));
    }

    public Bitmap getImageBitmap() {
        return edgeBitmap;
    }

    /**
     * Takes effect from the next tap; areas already filled keep their color.
     */
    public void setPaintColor(int color) {
        mColor = color;
        mFloodFill.changePaintColor(color);
    }

    /**
     * Both flags go to true after any undo or redo step that moves the index, even when that step
     * reaches the first or last snapshot.
     */
    public interface OnDoListener {
        void canunDo(boolean action);
        void canReDo(boolean action);
    }
    /**
     * bitmap转为base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToString(Bitmap bitmap) {
        // PNG is lossless, so the quality value 100 has no effect; any exception yields an empty
        // string.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();// 转为byte数组
            String s = Base64.encodeToString(bytes, Base64.DEFAULT);
            baos.close();
            return s;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }


    /**
     * base64转为bitmap
     *
     * @param string
     * @return
     */
    public static Bitmap stringToBitMap(String string) {
        // Returns null when the text is not valid Base64 or the bytes do not decode to an image.
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            return bitmap;
        } catch (Exception e) {
            return null;

        }
    }
}
