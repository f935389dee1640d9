// Stand-in for SmartCropper's me.pqpo.smartcropperlib.view.CropImageView: an ImageView showing the image with a
// four-corner selection (the whole image; corners dragged by touch) and crop() straightening the selection into a
// new bitmap. The library's native document-edge detection is not reproduced.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    /** Corners left-top, right-top, right-bottom, left-bottom as x,y pairs in bitmap pixels. */
    private float[] mPoints;
    private int mDragged = -1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mLinePaint.setColor(0xFF00FFFF);
    }

    public void setImageToCrop(Bitmap bitmap) {
        mBitmap = bitmap;
        setImageBitmap(bitmap);
        setFullImgCrop();
    }

    public void setFullImgCrop() {
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        mPoints = new float[]{0, 0, w, 0, w, h, 0, h};
        invalidate();
    }

    public Bitmap crop() {
        float[] p = mPoints;
        int w = Math.round(Math.max(dist(p, 0, 1), dist(p, 3, 2)));
        int h = Math.round(Math.max(dist(p, 0, 3), dist(p, 1, 2)));
        Matrix m = new Matrix();
        m.setPolyToPoly(p, 0, new float[]{0, 0, w, 0, w, h, 0, h}, 0, 4);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(mBitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private static float dist(float[] p, int a, int b) {
        return (float) Math.hypot(p[2 * a] - p[2 * b], p[2 * a + 1] - p[2 * b + 1]);
    }

    /** The corners in view coordinates. */
    private float[] viewPoints() {
        float[] v = new float[8];
        Matrix m = new Matrix(getImageMatrix());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        m.mapPoints(v, mPoints);
        return v;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPoints == null) {
            return;
        }
        float[] v = viewPoints();
        Path path = new Path();
        path.moveTo(v[0], v[1]);
        for (int i = 2; i < 8; i += 2) {
            path.lineTo(v[i], v[i + 1]);
        }
        path.close();
        canvas.drawPath(path, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mPoints == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] v = viewPoints();
                mDragged = 0;
                for (int i = 1; i < 4; i++) {
                    if (Math.hypot(v[2 * i] - e.getX(), v[2 * i + 1] - e.getY())
                            < Math.hypot(v[2 * mDragged] - e.getX(), v[2 * mDragged + 1] - e.getY())) {
                        mDragged = i;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                float[] pt = {e.getX() - getPaddingLeft(), e.getY() - getPaddingTop()};
                inverse.mapPoints(pt);
                mPoints[2 * mDragged] = Math.max(0, Math.min(mBitmap.getWidth(), pt[0]));
                mPoints[2 * mDragged + 1] = Math.max(0, Math.min(mBitmap.getHeight(), pt[1]));
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
