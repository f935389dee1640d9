/*
 * A custom Android view that dims its whole area and cuts a clear rectangle out of the dimming, so
 * the user can mark a region by touch. Styled attributes from init set the colours, the corner
 * style, the optional confirm and cancel buttons and an optional size given as a share of the
 * view. onTouchEvent picks a mode on each press: a button hit, dragging one corner, moving the
 * whole rectangle, or drawing a new one. adjustMark then applies each drag step to the shared
 * start/end fields, clamps them to the view and rebuilds markedArea and the four corner ovals, and
 * onDraw paints the current state. The listener learns of touches, confirms and cancels, and
 * getRect hands back the current rectangle.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.brabevel.yyviewsdklibrary.R;

public class MyMarkView extends View {

    /**
     * lineWidth and lineLen are the thickness and arm length, in pixels, of the L-shaped corner
     * marks drawn by drawCornerPath. adjustMark also uses lineLen * 2 (100 px) as the smallest
     * allowed width and height of the marked area.
     */
    int lineWidth = 10;
    int lineLen = 50;


    /**
     * These values match the integer read from yyCornerStyle in init. Since mCornerStyle starts at
     * 0, a view built without attributes uses the line style.
     */
    private static final int CornerStyleLine=0;
    private static final int CornerStyleCircle=1;
    private static final int CornerStyleNone=2;
    private Paint markPaint; //标记的画笔
    private Paint unMarkPaint; //没有标记的画笔
    private Paint vertexPaint;//用来画顶点的paint
    private Paint mBitPaint;
    private int mCornerStyle;//顶点样式

    private int markedColor = DEFAULT_MARKED_COLOR; //标记的颜色
    private int unmarkedColor = DEFAULT_UNMARKED_COLOR; //没有标记的颜色
    private int cornerColor = DEFAULT_VERTEX_COLOR; //角的颜色

    private int confirmButtonRes = DEFAULT_CONFIRM_BUTTON_RES; //完成和取消按钮的图片
    private int cancelButtonRes = DEFAULT_CANCEL_BUTTON_RES;

    /**
     * markedArea is cut out of the overlay in onDraw and passed to onConfirm and getRect.
     * adjustMark changes it in place with set, while setRect replaces it with a new object.
     */
    private Rect markedArea; //标记的区域
    /**
     * Each of these is a cornerWidth-square box centred on one corner of markedArea, used both to
     * draw the circle style and to hit-test corner drags. They stay all zero until setRect,
     * adjustMark or the circle branch of onDraw fills them.
     */
    private RectF ltVer, rtVer, lbVer, rbVer; //线条的顶点区域

    private Rect confirmArea;//“确认”按钮图片的区域
    private Rect cancelArea; //“取消”按钮图片的区域
    private Bitmap confirmBitmap, cancelBitmap; //“确认”和取消图片的bitmap

    /**
     * 用来计算区域的坐标
     **/
    private int startX, startY;
    /**
     * start and end are two opposite corners of the rectangle, and they may be out of order while
     * the user drags up or left. adjustMark sorts them into mNewLeft..mNewBottom before building
     * markedArea.
     */
    private int endX, endY;
    private int mNewLeft, mNewTop, mNewRight, mNewBottom;
    private int cornerWidth;//调整按钮的大小宽度
    private int mWidth, mHeight;//view的宽高

    private onClickListener mOnClickListener;
    private int mActionGap; //边距
    /**
     * 记录按下的坐标
     **/
    private int downX, downY;

    /**
     * Static, so every instance shares one value, and each call to init writes it again. It pads
     * every hit test by this many pixels on each side.
     */
    private static int BUTTON_EXTRA_WIDTH;//边距，用来调节点击坐标和实际范围
    private boolean isShowButtom = false; //是否显示按钮，默认不显示
    private boolean isMoveMode = false;//是否是移动转态，默认不是移动状态
    private boolean isTouchAble = true;
    private boolean isAdjustMode = false;//是否是调整模式
    private boolean isButtonClicked = false;//是否有按钮被点击过 确认或者取消
    private int adjustNum = 0;//调整的顶点 0默认 1左上 2右上 3左下 4右下
    /**
     * The size of markedArea taken at the start of each move step, so that a rectangle pushed
     * against an edge keeps its size and does not shrink.
     */
    private int mMoveWidth, mMoveHeight; //当前标记在移动状态下的宽和高
private static final int DEFAULT_STROKE_WIDTH=2;
private static final int  DEFAULT_VERTEX_WIDTH=20;


    private static final int  DEFAULT_MARKED_COLOR= Color.parseColor("#00000000");
    private static final int DEFAULT_UNMARKED_COLOR= Color.parseColor("#80000000");
    private static final int DEFAULT_STROKE_COLOR=Color.parseColor("#02B4FE");
    private static final int DEFAULT_VERTEX_COLOR=Color.parseColor("#FFFFFF");

private static final int DEFAULT_CONFIRM_BUTTON_RES=R.drawable.mymarkview_done;//对勾
    private static final int DEFAULT_CANCEL_BUTTON_RES=R.drawable.mymarkview_close;//关闭

/**
 * Expected form is a whole number followed by "w" or "h", for example "80w" means 80% of the view
 * width. See setPercent.
 */
private String markWidthPercent;//宽度百分比
    private String markHeightPercent;//高度百分比
public MyMarkView(Context context){
    super(context);
    init(context, null);
}

    public MyMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Attributes are read before the paints are built so that each paint takes the configured
     * colour. Without attributes the field defaults stay, and the bitmaps come from the default
     * drawables.
     */
    private void init(Context context, AttributeSet attrs) {
        BUTTON_EXTRA_WIDTH = dp2px(context, 8);
        cornerWidth=dp2px(context,DEFAULT_VERTEX_WIDTH);
        if (attrs!=null){
            TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.MyMarkView);
            markedColor = typedArray.getColor(R.styleable.MyMarkView_yyMarkColor, DEFAULT_MARKED_COLOR);
            unmarkedColor=typedArray.getColor(R.styleable.MyMarkView_yyUnMarkColor,DEFAULT_UNMARKED_COLOR);
            mCornerStyle=typedArray.getInt(R.styleable.MyMarkView_yyCornerStyle,CornerStyleLine);
            cornerColor=typedArray.getColor(R.styleable.MyMarkView_yyCornerColor,DEFAULT_VERTEX_COLOR);
            // This overwrites the dp default set two lines above whenever attributes exist.
            cornerWidth=typedArray.getDimensionPixelSize(R.styleable.MyMarkView_yyCornerWidth,dp2px(context,DEFAULT_VERTEX_WIDTH));
            markWidthPercent=typedArray.getString(R.styleable.MyMarkView_yyMarkWidthPercent);
            markHeightPercent=typedArray.getString(R.styleable.MyMarkView_yyMarkHeightPercent);
            // When the view is inflated from XML, touch is off unless isTouchAble is set. A view
            // built in code keeps the field default, true.
            isTouchAble = typedArray.getBoolean(R.styleable.MyMarkView_isTouchAble, false);
            isShowButtom = typedArray.getBoolean(R.styleable.MyMarkView_isShowButton, false);
            confirmButtonRes = typedArray.getResourceId(R.styleable.MyMarkView_confirmButtonRes, DEFAULT_CONFIRM_BUTTON_RES);
            cancelButtonRes = typedArray.getResourceId(R.styleable.MyMarkView_cancleButtonRes, DEFAULT_CANCEL_BUTTON_RES);
            typedArray.recycle();
        }
        //绘制需要的画笔
        unMarkPaint = new Paint();
        unMarkPaint.setColor(unmarkedColor);
        unMarkPaint.setAntiAlias(true);

        markPaint = new Paint();
        markPaint.setColor(markedColor);
        markPaint.setStyle(Paint.Style.FILL);
        // CLEAR makes every pixel this paint covers transparent, which is how onDraw cuts the
        // marked area out of the overlay. Because of this, the colour set here has no visible
        // effect.
        markPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        markPaint.setColor(markedColor);
        markPaint.setAntiAlias(true);

        vertexPaint = new Paint();
        vertexPaint.setColor(cornerColor);
        vertexPaint.setAntiAlias(true);

        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(true);
        mBitPaint.setDither(true);

        confirmArea = new Rect();
        cancelArea = new Rect();

        ltVer = new RectF();
        rtVer = new RectF();
        lbVer = new RectF();
        rbVer = new RectF();

        // Both bitmaps are decoded once here. onTouchEvent takes the size of confirmBitmap as the
        // size of both buttons when it lays them out.
        confirmBitmap = BitmapFactory.decodeResource(getResources(), confirmButtonRes);
        cancelBitmap = BitmapFactory.decodeResource(getResources(), cancelButtonRes);

        mActionGap = dp2px(context, 15);
        // initNormal supplies a fixed starting rectangle. setPercent then replaces it only when
        // both percent strings are non-empty.
        initNormal();
        setPercent(markWidthPercent,markHeightPercent);

    }

    /**
     * 设置百分比
     * @param percentX 600w
     * @param percentY 600h
     */
    public   void  setPercent(final String  percentX, final String percentY){
        Log.d("MyMarkView111",percentX+":"+percentY);
        // If either string is null or empty, nothing changes and the default rectangle stays.
        if (!TextUtils.isEmpty(percentX)&&!TextUtils.isEmpty(percentY)) {
            // The work is posted so it runs after the view has been laid out, when getWidth and
            // getHeight no longer return zero.
            post(new Runnable() {
                @Override
                public void run() {
                    int width=getWidth();
                    int height=getHeight();
                    int markX=0;
                    int markY=0;
                    // Example: on a 1000x600 view with "80w" and "50h", markX = 1000*80/100 = 800
                    // and markY = 600*50/100 = 300. Then left = (1000-800)/2 = 100 and top =
                    // (600-300)/2 = 150, giving the centred rectangle (100,150,900,450). Any value
                    // that does not end in "w" is taken as a share of the height, after "h" is
                    // removed.
                    if (percentX.endsWith("w")){
                        markX=width*strToInt(percentX.replace("w",""))/100;
                    }else{
                        markX=height*strToInt(percentX.replace("h",""))/100;
                    }
                    if (percentY.endsWith("w")){
                        markY=width*strToInt(percentY.replace("w",""))/100;
                    }else{
                        markY=height*strToInt(percentY.replace("h",""))/100;
                    }
                    int left=(width-markX)/2;
                    int top=(height-markY)/2;
                    Rect rect=new Rect(left,top,left+markX,top+markY);
                    setRect(rect);
                    postInvalidate();
                }
            });
        }
    }
    /**
     * Returns 0 when parsing fails, so a bad percent string gives a zero size on that axis and
     * does not throw.
     */
    private int strToInt(String str){
        int value=0;
        try {
            value=Integer.parseInt(str);
        }catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }
    /**
     * 默认标记的位置
     */
    private void initNormal() {

        // A fixed rectangle in raw pixels, not scaled by density, so its size on screen depends on
        // the device.
        markedArea = new Rect(100, 100, 300, 300);



        //将坐标保存下来
        startX = markedArea.left;
        startY = markedArea.top;

        endX = markedArea.right;
        endY = markedArea.bottom;


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 宽度
        mWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 100 : MeasureSpec.getSize
                (widthMeasureSpec);
        // 高度
        mHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? 100 : MeasureSpec.getSize
                (heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer is needed so the CLEAR paint only erases pixels of this layer. The
        // hole then shows whatever lies under the view, not an empty window.
        canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null,
                Canvas.ALL_SAVE_FLAG);

        // First the whole view is filled with the unmarked colour, then the marked rectangle is
        // erased from that fill.
        canvas.drawRect(0, 0, getWidth(), getHeight(), unMarkPaint);

        canvas.drawRect(markedArea, markPaint);


        Log.d("MyMarkView","mCornerStyle:"+mCornerStyle);
        switch (mCornerStyle){

            case CornerStyleLine:
                // The signs tell drawCornerPath which way the arms point from each corner: +1
                // toward right or down, -1 toward left or up. This keeps all four L shapes inside
                // the rectangle.
                drawCornerPath(markedArea.left, 1, markedArea.top, 1, canvas);//左上的
                drawCornerPath(markedArea.right, -1, markedArea.top, 1, canvas);
                drawCornerPath(markedArea.left, 1, markedArea.bottom, -1, canvas);
                drawCornerPath(markedArea.right, -1, markedArea.bottom, -1, canvas);
                break;
            case CornerStyleCircle:

                //顶点区域还没有设置时，按标记区域计算
                if (ltVer.left == 0 && rtVer.left == 0 && lbVer.left == 0 && rbVer.left == 0) {

                    Log.d("MyMarkView","ltVerleft:"+ltVer.left);
                    ltVer.set(markedArea.left - cornerWidth / 2, markedArea.top - cornerWidth / 2,
                            markedArea.left + cornerWidth / 2,
                            markedArea.top + cornerWidth / 2);
                    rtVer.set(markedArea.right - cornerWidth / 2,
                            markedArea.top - cornerWidth / 2, markedArea.right
                                    + cornerWidth / 2,
                            markedArea.top + cornerWidth / 2);
                    lbVer.set(markedArea.left - cornerWidth / 2,
                            markedArea.bottom - cornerWidth / 2,
                            markedArea.left + cornerWidth / 2,
                            markedArea.bottom + cornerWidth / 2);
                    rbVer.set(markedArea.right - cornerWidth / 2,
                            markedArea.bottom - cornerWidth / 2, markedArea.right
                                    + cornerWidth / 2,
                            markedArea.bottom + cornerWidth / 2);
                }
                canvas.drawOval(ltVer, vertexPaint);
                canvas.drawOval(rtVer, vertexPaint);
                canvas.drawOval(lbVer, vertexPaint);
                canvas.drawOval(rbVer, vertexPaint);
                break;
            case CornerStyleNone:
                break;
        }

        // confirmArea and cancelArea stay empty until the first ACTION_UP places them, so before
        // that these calls draw into empty rectangles.
        if (isShowButtom) {
            canvas.drawBitmap(confirmBitmap, null, confirmArea, mBitPaint);
            canvas.drawBitmap(cancelBitmap, null, cancelArea, mBitPaint);
        }
        super.onDraw(canvas);
    }

    /**
     * 画边的线条
     *
     * @param x1
     * @param xDirection
     * @param y1
     * @param yDirection
     * @param canvas
     */
    private void drawCornerPath(int x1, int xDirection, int y1, int yDirection, Canvas canvas) {
        RectF horizontalRect, verticalRect;
        Path horizontalPath, verticalPath, cornerPath;
        horizontalPath = new Path();
        verticalPath = new Path();
        cornerPath = new Path();
        horizontalRect = new RectF();
        verticalRect = new RectF();
        // Example for the top-left call at (100,100): horizontalRect is (100,100)-(150,110) and
        // verticalRect is (100,100)-(110,150). Their union is an L with 50 px arms, 10 px thick.
        horizontalRect.set(x1, y1, x1 + lineLen * xDirection, y1 + lineWidth * yDirection);
        verticalRect.set(x1, y1, x1 + lineWidth * xDirection, y1 + lineLen * yDirection);
        horizontalPath.rewind();
        verticalPath.rewind();
        cornerPath.rewind();
        horizontalPath.addRect(horizontalRect, Path.Direction.CCW);
        verticalPath.addRect(verticalRect, Path.Direction.CCW);
        cornerPath.op(horizontalPath, verticalPath, Path.Op.UNION);
        canvas.drawPath(cornerPath, vertexPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture unconsumed, so this view gets no further events for
        // it.
        if (!isTouchAble) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // All modes are cleared on each press, so a gesture is decided only by where its
                // ACTION_DOWN lands.
                isAdjustMode = false;
                isMoveMode = false;
                isButtonClicked = false;
                adjustNum = 0;
                downX = x;
                downY = y;
                if (mOnClickListener != null) {
                    mOnClickListener.onTouch();
                }
                //按钮显示且已放置（第一次松手后）时才响应点击
                if (isShowButtom && !confirmArea.isEmpty() && isAreaContainPoint(confirmArea, x, y)) {
                    isButtonClicked = true;
                    if (mOnClickListener != null) {
                        mOnClickListener.onConfirm(markedArea);
                    }
                } else if (isShowButtom && !cancelArea.isEmpty() && isAreaContainPoint(cancelArea, x, y)) {
                    isButtonClicked = true;
                    if (mOnClickListener != null) {
                        mOnClickListener.onCancel();
                    }

                    // Trace: with every coordinate at 0 and neither mode set, adjustMark sets end
                    // to (0,0), and the minimum-size rule widens the result to (0,0,100,100). This
                    // holds when the view is at least 100 px each way.
                    startY = endY = startX = endX = 0;

                    adjustMark(0, 0);
                } else if (isAreaContainPoint(ltVer, x, y)) {
                    isAdjustMode = true;//左上
                    adjustNum = 1;
                } else if (isAreaContainPoint(rtVer, x, y)) {
                    isAdjustMode = true;//右上
                    adjustNum = 2;
                } else if (isAreaContainPoint(lbVer, x, y)) {
                    isAdjustMode = true;//左下
                    adjustNum = 3;
                } else if (isAreaContainPoint(rbVer, x, y)) {
                    isAdjustMode = true;//右下
                    adjustNum = 4;
                } else if (markedArea.contains(x, y)) {

                    isMoveMode = true;
                } else {
                    // A press outside every target begins a new rectangle of zero size at the
                    // touch point. ACTION_MOVE then stretches end to follow the finger.
                    isMoveMode = false;
                    //重新设置值
                    startX = (int) event.getX();
                    endX = startX;
                    startY = (int) event.getY();
                    endY = startY;


                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a button has been hit, the rest of the gesture neither moves nor resizes
                // the rectangle.
                if(!isButtonClicked) {
                    adjustMark(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if(!isButtonClicked) {
                    adjustMark(x, y);
                    // start and end are synced to the sorted, clamped rectangle, so the next
                    // gesture starts from what is drawn on screen.
                    startX = markedArea.left;
                    startY = markedArea.top;
                    endX = markedArea.right;
                    endY = markedArea.bottom;

                    // Example with 60 px buttons and a 40 px gap: the buttons go inside the
                    // bottom-right corner only if the area is wider than 60*3+40*3 = 300 and
                    // taller than 300. Otherwise they go above the rectangle when its bottom is
                    // within 180 px of the view bottom, and below it in all other cases.
                    if (markedArea.width() > confirmBitmap.getWidth() * 3 + mActionGap * 3&&markedArea.height() > confirmBitmap.getHeight() * 5) {
                        confirmArea.set(endX - confirmBitmap.getWidth() - mActionGap,
                                endY - confirmBitmap.getHeight() - mActionGap,
                                endX - mActionGap, endY - mActionGap);//在区域内部右下角
                        // Cancel sits one button width plus one gap to the left of confirm, on the
                        // same row.
                        cancelArea.set(endX - confirmBitmap.getWidth() * 2 - mActionGap * 2,
                                endY - confirmBitmap.getHeight() - mActionGap,
                                endX - confirmBitmap.getWidth() - mActionGap * 2,
                                endY - mActionGap);

                    }else {
                        if(endY > getHeight() - confirmBitmap.getHeight() * 3){
                            confirmArea.set(endX - confirmBitmap.getWidth() - mActionGap,
                                    startY - confirmBitmap.getHeight() - mActionGap,
                                    endX - mActionGap, startY - mActionGap);//在区域上方
                            cancelArea.set(endX - confirmBitmap.getWidth() * 2 - mActionGap * 2,
                                    startY - confirmBitmap.getHeight() - mActionGap,
                                    endX - confirmBitmap.getWidth() - mActionGap * 2,
                                    startY - mActionGap);
                        } else {
                            confirmArea.set(endX - confirmBitmap.getWidth() - mActionGap,
                                    endY + mActionGap,
                                    endX - mActionGap, endY + confirmBitmap.getHeight() + mActionGap);//在区域下方
                            cancelArea.set(endX - confirmBitmap.getWidth() * 2 - mActionGap * 2,
                                    endY + mActionGap,
                                    endX - confirmBitmap.getWidth() - mActionGap * 2,
                                    endY + confirmBitmap.getHeight() + mActionGap);
                        }
                    }
                    // Example: with endX = 100, 60 px buttons and a 40 px gap, cancelArea.left =
                    // 100-120-80 = -100. The shift is 140, so cancel starts at 40 and confirm
                    // moves right by the same amount.
                    if(cancelArea.left < 0){
                        int shift = Math.abs(cancelArea.left) + mActionGap;
                        cancelArea.left += shift;
                        cancelArea.right += shift;
                        confirmArea.left += shift;
                        confirmArea.right += shift;
                    }
                    if (mOnClickListener != null) {
                        mOnClickListener.onCancel();
                    }

                }
                break;
        }
        // Every event handled here asks for a redraw, including presses that change nothing.
        postInvalidate();
        return true;
    }

    /**
     * @param area
     * @param x
     * @param y
     * @return 判断当前位置是否存在于指定区域中
     */
    private boolean isAreaContainPoint(Rect area, int x, int y) {
        // The hit box is the area grown by BUTTON_EXTRA_WIDTH on each side. This lets a touch
        // slightly outside a small button or corner still count.
        Rect buttonRegion = new Rect(area.left - BUTTON_EXTRA_WIDTH, area.top
                - BUTTON_EXTRA_WIDTH, area.right + BUTTON_EXTRA_WIDTH, area.bottom
                + BUTTON_EXTRA_WIDTH);
        if (buttonRegion.contains(x, y)) {
            return true;
        }
        return false;
    }

    private boolean isAreaContainPoint(RectF area, int x, int y) {
        RectF buttonRegion = new RectF(area.left - BUTTON_EXTRA_WIDTH, area.top
                - BUTTON_EXTRA_WIDTH, area.right + BUTTON_EXTRA_WIDTH, area.bottom
                + BUTTON_EXTRA_WIDTH);
        if (buttonRegion.contains(x, y)) {
            return true;
        }
        return false;
    }

    /**
     * 调整标记区域大小的方法
     *
     * @param x
     * @param y
     */
    private void adjustMark(int x, int y) {
        //进入调整顶点模式


        if (isAdjustMode) {
            // downX/downY are reset to the current point after each step. Deltas are therefore
            // taken from the previous event and not from the first press, so they add up step by
            // step.
            int deltaX = x - downX;
            int deltaY = y - downY;
            //拖动四个角分别
            switch (adjustNum) {
                case 1:// 左上
                    startX += deltaX;
                    startY += deltaY;
                    break;
                case 2:// 右上
                    endX += deltaX;
                    startY += deltaY;
                    break;
                case 3:// 左下
                    startX += deltaX;
                    endY += deltaY;
                    break;
                case 4:// 右下
                    endX += deltaX;
                    endY += deltaY;
                    break;

            }
            downX = x;
            downY = y;

        } else if (isMoveMode) {

            // Taken before start and end change, so these hold the size the rectangle had before
            // this step.
            mMoveWidth = markedArea.width();
            mMoveHeight = markedArea.height();


            int deltaX = x - downX;
            int deltaY = y - downY;
            startX += deltaX;
            startY += deltaY;
            endX += deltaX;
            endY += deltaY;
            //重新设置初始点击坐标
            downX = x;
            downY = y;
        } else {

            // While drawing a new rectangle, only the end corner follows the finger and start
            // stays at the press point.
            endX = x;
            endY = y;

        }

        // Sorting with min/max lets the user drag in any direction. For example, start (300,300)
        // and end (100,50) give (100,50,300,300).
        mNewLeft = Math.min(startX, endX);
        mNewTop = Math.min(startY, endY);
        mNewRight = Math.max(startX, endX);
        mNewBottom = Math.max(startY, endY);

        //超过边缘的处理很必要
        if (mNewLeft < 0) {
            mNewLeft = 0;
        }
        if (mNewLeft > mWidth) {
            mNewLeft = mWidth;

        }
        if (mNewTop < 0) {
            mNewTop = 0;
        }
        if (mNewTop > mHeight) {
            mNewTop = mHeight;

        }

        if (mNewRight < 0) {
            mNewRight = 0;
        }
        if (mNewRight > mWidth) {
            mNewRight = mWidth;
        }
        if (mNewBottom < 0) {
            mNewBottom = 0;
        }
        if (mNewBottom > mHeight) {
            mNewBottom = mHeight;
        }

        markedArea.set(mNewLeft, mNewTop, mNewRight, mNewBottom);
        //标记的区域不能小于我们的画的line长度的两倍
        if (markedArea.width() < lineLen * 2) {//如果宽度小于两倍线长，这样四个顶点就会交叉产生错误了
            mNewRight = mNewLeft + lineLen * 2;
            if (mNewRight <= mWidth) {//如果加上两倍线宽没有超过屏幕宽度，则正常设置右坐标
                markedArea.set(mNewLeft, mNewTop, mNewRight, mNewBottom);
            } else {
                mNewRight = mWidth;//如果超过，则把右坐标设置为屏幕宽度，并直接把左边坐标向左偏移两倍线宽个单位
                mNewLeft = mWidth - lineLen * 2;
                markedArea.set(mNewLeft, mNewTop, mNewRight, mNewBottom);
            }
        }
        if (markedArea.height() < lineLen * 2) {//同上，防止坐标轴交叉
            mNewBottom = mNewTop + lineLen * 2;
            if (mNewBottom <= mHeight) {
                markedArea.set(mNewLeft, mNewTop, mNewRight, mNewBottom);
            } else {
                mNewBottom = mHeight;
                mNewTop = mHeight - lineLen * 2;
                markedArea.set(mNewLeft, mNewTop, mNewRight, mNewBottom);
            }
        }
        //移动时把区域限制在视图内部
        if (isMoveMode) {//限制拖动
            if (mNewLeft == 0) {
                mNewRight = mMoveWidth;
            }
            if (mNewRight == mWidth) {
                mNewLeft = mWidth - mMoveWidth;
            }
            if (mNewTop == 0) {
                mNewBottom = mMoveHeight;
            }
            if (mNewBottom == mHeight) {

                mNewTop = mHeight - mMoveHeight;
            }
        }

        markedArea.set(mNewLeft, mNewTop, mNewRight, mNewBottom);
        // The corner boxes follow the new rectangle so hit tests and circle drawing match it. This
        // also stops onDraw from recomputing them.
        ltVer.set(markedArea.left - cornerWidth / 2, markedArea.top - cornerWidth / 2,
                markedArea.left + cornerWidth / 2,
                markedArea.top + cornerWidth / 2);
        rtVer.set(markedArea.right - cornerWidth / 2,
                markedArea.top - cornerWidth / 2, markedArea.right
                        + cornerWidth / 2,
                markedArea.top + cornerWidth / 2);
        lbVer.set(markedArea.left - cornerWidth / 2,
                markedArea.bottom - cornerWidth / 2,
                markedArea.left + cornerWidth / 2,
                markedArea.bottom + cornerWidth / 2);
        rbVer.set(markedArea.right - cornerWidth / 2,
                markedArea.bottom - cornerWidth / 2, markedArea.right
                        + cornerWidth / 2,
                markedArea.bottom + cornerWidth / 2);

    }

    /**
     * Pass null to stop all callbacks. Every listener call in onTouchEvent is guarded by a null
     * check.
     */
    public void setmOnClickListener(onClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;

    }





    /**
     * Colour changes take effect through the shared paints, and invalidate redraws the view at
     * once.
     */
    public void setConnerColor(int connerColor) {
        this.cornerColor = connerColor;
        vertexPaint.setColor(cornerColor);
        invalidate();
    }

    public void setMarkColor(int markColor) {
        this.markedColor = markColor;
        markPaint.setColor(markColor);
        invalidate();
    }

    public void setUnmarkedColor(int unmarkedColor) {
        this.unmarkedColor = unmarkedColor;
        unMarkPaint.setColor(unmarkedColor);
        invalidate();
    }

    /**
     * The cast to int truncates, so fractional pixel results round down.
     */
    public int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    public void setRect(Rect rect) {

        // A new Rect is built from the caller's values, so later edits by the view do not touch
        // the caller's object.
        markedArea = new Rect(rect.left, rect.top, rect.right, rect.bottom);

        // Syncing start and end lets the next drag continue from this rectangle. The corner boxes
        // are rebuilt for the same reason.
        startX = markedArea.left;
        startY = markedArea.top;

        endX = markedArea.right;
        endY = markedArea.bottom;
        ltVer.set(markedArea.left - cornerWidth / 2, markedArea.top - cornerWidth / 2,
                markedArea.left + cornerWidth / 2,
                markedArea.top + cornerWidth / 2);
        rtVer.set(markedArea.right - cornerWidth / 2,
                markedArea.top - cornerWidth / 2, markedArea.right
                        + cornerWidth / 2,
                markedArea.top + cornerWidth / 2);
        lbVer.set(markedArea.left - cornerWidth / 2,
                markedArea.bottom - cornerWidth / 2,
                markedArea.left + cornerWidth / 2,
                markedArea.bottom + cornerWidth / 2);
        rbVer.set(markedArea.right - cornerWidth / 2,
                markedArea.bottom - cornerWidth / 2, markedArea.right
                        + cornerWidth / 2,
                markedArea.bottom + cornerWidth / 2);
        Log.d("MyMarkView","markedAreawidth():"+markedArea.width());
        postInvalidate();
    }

    /**
     * The callback is posted, so it runs after pending layout and any pending setPercent work. It
     * receives the view's own markedArea, which later drags change in place through set.
     */
    public void getRect(final OnRectListener onRectListener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (onRectListener!=null) {
                    onRectListener.result(markedArea);
                }
                Log.d("MyMarkView","markedAreawidth00:"+markedArea.width());
            }
        });

    }

    /**
     * Callback for getRect, called on the UI thread with the current marked area.
     */
    public interface OnRectListener {
        public void result(Rect rect);
    }


    /**
     * onTouch fires on every press while touch is on. onConfirm carries markedArea itself.
     * onCancel fires for the cancel button and also at the end of each drag that did not start on
     * a button.
     */
    public interface onClickListener {
        public void onConfirm(Rect rect);

        public void onCancel();
        public void onTouch();
    }
}
