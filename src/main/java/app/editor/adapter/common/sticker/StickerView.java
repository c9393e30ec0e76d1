package app.editor.adapter.common.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker on the sticker layer. The view fills the layer and draws its bitmap under a matrix.
 * A new bitmap is placed at the centre of the view at its own size (a bitmap larger than half the
 * view is first scaled down to fit in half the view's width and height).
 * In edit mode it also draws a border around the bitmap, a delete control on the bitmap's top-left
 * corner and a scale/rotate control on its bottom-right corner.
 * One finger on the bitmap drags it; dragging the scale/rotate control scales and turns the bitmap
 * around its centre; a tap on the delete control asks the listener to delete it. A touch that hits
 * neither the bitmap nor (in edit mode) a control is not taken, so a sticker below gets it.
 */
public class StickerView extends View {

    /** Callbacks of the screen that owns the sticker. */
    public interface OperationListener {
        /** The delete control was tapped. */
        void onDelete();

        /** The sticker was touched: it becomes the topmost in the owner's bookkeeping. */
        void onBringToFront(StickerView stickerView);

        /** The sticker was touched: it becomes the one in edit mode. */
        void onEdit(StickerView stickerView);
    }

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_DRAG = 1;
    private static final int TOUCH_SCALE_ROTATE = 2;
    private static final int TOUCH_DELETE = 3;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private boolean placed;
    private boolean inEdit;
    private OperationListener operationListener;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float controlRadius;

    private int touchMode = TOUCH_NONE;
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;

    public StickerView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        controlRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setStyle(Paint.Style.FILL);
        deletePaint.setColor(Color.RED);
        scalePaint.setStyle(Paint.Style.FILL);
        scalePaint.setColor(Color.rgb(33, 150, 243));
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
        markPaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        matrix.reset();
        placed = false;
        if (getWidth() > 0 && getHeight() > 0) {
            place(getWidth(), getHeight());
        }
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!placed && w > 0 && h > 0) {
            place(w, h);
        }
    }

    /** Centres the bitmap in a view of the given size, scaled down when it is too large. */
    private void place(int viewWidth, int viewHeight) {
        if (bitmap == null) {
            return;
        }
        float scale = Math.min(1f, Math.min(viewWidth / 2f / bitmap.getWidth(), viewHeight / 2f / bitmap.getHeight()));
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - bitmap.getWidth() * scale) / 2f, (viewHeight - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    /** The bitmap's corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(pts);
        return pts;
    }

    private float[] centre() {
        float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!inEdit) {
            return;
        }
        float[] p = corners();
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(p[2 * i], p[2 * i + 1], p[2 * j], p[2 * j + 1], borderPaint);
        }
        // Delete control: a red circle with an X on the top-left corner.
        float dx = p[0];
        float dy = p[1];
        float arm = controlRadius * 0.45f;
        canvas.drawCircle(dx, dy, controlRadius, deletePaint);
        canvas.drawLine(dx - arm, dy - arm, dx + arm, dy + arm, markPaint);
        canvas.drawLine(dx - arm, dy + arm, dx + arm, dy - arm, markPaint);
        // Scale/rotate control: a blue circle with a two-headed diagonal arrow on the bottom-right
        // corner.
        float sx = p[4];
        float sy = p[5];
        canvas.drawCircle(sx, sy, controlRadius, scalePaint);
        canvas.drawLine(sx - arm, sy - arm, sx + arm, sy + arm, markPaint);
        canvas.drawLine(sx - arm, sy - arm, sx - arm + arm * 0.8f, sy - arm, markPaint);
        canvas.drawLine(sx - arm, sy - arm, sx - arm, sy - arm + arm * 0.8f, markPaint);
        canvas.drawLine(sx + arm, sy + arm, sx + arm - arm * 0.8f, sy + arm, markPaint);
        canvas.drawLine(sx + arm, sy + arm, sx + arm, sy + arm - arm * 0.8f, markPaint);
    }

    private boolean onControl(float x, float y, float cx, float cy) {
        float dx = x - cx;
        float dy = y - cy;
        return dx * dx + dy * dy <= controlRadius * controlRadius;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] < bitmap.getWidth() && pt[1] < bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] p = corners();
                if (inEdit && onControl(x, y, p[0], p[1])) {
                    touchMode = TOUCH_DELETE;
                } else if (inEdit && onControl(x, y, p[4], p[5])) {
                    touchMode = TOUCH_SCALE_ROTATE;
                    float[] c = centre();
                    lastDistance = (float) Math.hypot(x - c[0], y - c[1]);
                    lastAngle = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]));
                } else if (onBitmap(x, y)) {
                    touchMode = TOUCH_DRAG;
                    if (operationListener != null) {
                        operationListener.onBringToFront(this);
                        operationListener.onEdit(this);
                    }
                } else {
                    touchMode = TOUCH_NONE;
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                } else if (touchMode == TOUCH_SCALE_ROTATE) {
                    float[] c = centre();
                    float distance = (float) Math.hypot(x - c[0], y - c[1]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]));
                    if (lastDistance > 0 && distance > 0) {
                        float scale = distance / lastDistance;
                        matrix.postScale(scale, scale, c[0], c[1]);
                        lastDistance = distance;
                    }
                    matrix.postRotate(angle - lastAngle, c[0], c[1]);
                    lastAngle = angle;
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return touchMode != TOUCH_NONE;
            case MotionEvent.ACTION_UP:
                if (touchMode == TOUCH_DELETE) {
                    float[] p = corners();
                    touchMode = TOUCH_NONE;
                    if (onControl(x, y, p[0], p[1]) && operationListener != null) {
                        operationListener.onDelete();
                    }
                    return true;
                }
                touchMode = TOUCH_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchMode = TOUCH_NONE;
                return true;
            default:
                return touchMode != TOUCH_NONE;
        }
    }
}
