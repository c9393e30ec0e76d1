package app.editor.adapter.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import com.telsavik.love.couple.photoeditor.ERASE_Activity;

/**
 * Shows the face bitmap centred in a view of viewWidth x viewHeight. In mode 0 a drag erases the
 * bitmap to transparent under a circle drawn eraseOffset px above the finger: the circle's centre
 * is the erase point and its radius is a base radius of 20dp plus the circle space. The erased
 * bitmap is a mutable copy of the given one and is handed to the ERASE_Activity (its bitmap field)
 * as it is erased.
 */
public class EraseView extends View {

    private final Bitmap bitmap;
    private final Canvas bitmapCanvas;
    private final int left;
    private final int top;
    private final float baseRadius;

    private int mode;
    private int eraseOffset;
    private int circleSpace;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private boolean touching;
    private float circleX;
    private float circleY;

    public EraseView(Context context, Bitmap bitmap, int width, int height, int viewWidth, int viewHeight) {
        super(context);
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.bitmapCanvas = new Canvas(this.bitmap);
        this.left = (viewWidth - width) / 2;
        this.top = (viewHeight - height) / 2;
        this.baseRadius = 20 * context.getResources().getDisplayMetrics().density;
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        circlePaint.setColor(Color.RED);
        handToActivity();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEraseOffset(int eraseOffset) {
        this.eraseOffset = eraseOffset;
        if (touching) {
            invalidate();
        }
    }

    public void setCircleSpace(int circleSpace) {
        this.circleSpace = circleSpace;
        if (touching) {
            invalidate();
        }
    }

    private float radius() {
        return baseRadius + circleSpace;
    }

    private void handToActivity() {
        if (getContext() instanceof ERASE_Activity) {
            ((ERASE_Activity) getContext()).bitmap = bitmap;
        }
    }

    /** Erases a stroke from the last erase point to the given one (both in view coordinates). */
    private void erase(float fromX, float fromY, float toX, float toY) {
        float r = radius();
        erasePaint.setStyle(Paint.Style.FILL);
        bitmapCanvas.drawCircle(toX - left, toY - top, r, erasePaint);
        if (fromX != toX || fromY != toY) {
            erasePaint.setStyle(Paint.Style.STROKE);
            erasePaint.setStrokeWidth(2 * r);
            bitmapCanvas.drawLine(fromX - left, fromY - top, toX - left, toY - top, erasePaint);
        }
        handToActivity();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY() - eraseOffset;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (mode == 0) {
                    erase(x, y, x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 0) {
                    for (int h = 0; h < event.getHistorySize(); h++) {
                        float hx = event.getHistoricalX(h);
                        float hy = event.getHistoricalY(h) - eraseOffset;
                        erase(circleX, circleY, hx, hy);
                        circleX = hx;
                        circleY = hy;
                    }
                    erase(circleX, circleY, x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
            default:
                break;
        }
        circleX = x;
        circleY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, left, top, bitmapPaint);
        if (touching) {
            canvas.drawCircle(circleX, circleY, radius(), circlePaint);
        }
    }
}
