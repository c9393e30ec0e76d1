package app.couple.photo.editor.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photo to crop; a finger traces the outline to keep. The traced outline is drawn over
 * the photo and its points are kept in {@link #points} in the photo's pixel coordinates (the crop
 * screen draws the photo at (0,0) and fills the outline through these points as its mask). Each new
 * touch starts a fresh outline; lifting the finger closes it.
 */
public class FreeCropView extends ImageView {

    /** The traced outline, in the photo's pixels; shared with the crop screen. */
    public static List<Point> points = new ArrayList<Point>();

    private final Bitmap bitmap;
    private final Path outline = new Path();
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FreeCropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        float density = context.getResources().getDisplayMetrics().density;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3 * density);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
    }

    /** Starts a fresh outline. */
    public void prepare() {
        points = new ArrayList<Point>();
        outline.reset();
    }

    /** Redraws the photo and the outline. */
    public void refresh() {
        invalidate();
    }

    /** Maps a touch in view coordinates to the photo's pixel coordinates. */
    private Point toBitmapPoint(float x, float y) {
        float[] pt = {x - getPaddingLeft(), y - getPaddingTop()};
        Matrix inverse = new Matrix();
        if (getImageMatrix().invert(inverse)) {
            inverse.mapPoints(pt);
        }
        Drawable drawable = getDrawable();
        if (drawable != null && bitmap != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            pt[0] = pt[0] * bitmap.getWidth() / drawable.getIntrinsicWidth();
            pt[1] = pt[1] * bitmap.getHeight() / drawable.getIntrinsicHeight();
        }
        return new Point(Math.round(pt[0]), Math.round(pt[1]));
    }

    private void addPoint(float x, float y) {
        points.add(toBitmapPoint(x, y));
        if (outline.isEmpty()) {
            outline.moveTo(x, y);
        } else {
            outline.lineTo(x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                prepare();
                addPoint(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                for (int h = 0; h < event.getHistorySize(); h++) {
                    addPoint(event.getHistoricalX(h), event.getHistoricalY(h));
                }
                addPoint(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                addPoint(event.getX(), event.getY());
                outline.close();
                break;
            default:
                return true;
        }
        refresh();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!outline.isEmpty()) {
            canvas.drawPath(outline, outlinePaint);
        }
    }
}
