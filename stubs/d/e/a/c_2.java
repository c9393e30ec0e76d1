// Stand-in for the colour picker library's wheel view (d.e.a.c_2) and its wheel type c_3, written
// from the app's callers: setRenderer, setDensity, a(listener). The renderer draws the wheel and
// a touch picks the colour drawn under the finger, which becomes the selected colour.
package d.e.a;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public class c_2 extends View {

    /** Wheel types. */
    public enum c_3 {
        FLOWER
    }

    private d.e.a.k.c_2 renderer;
    private int density = 10;
    private e_2 listener;
    private int selectedColor;

    public c_2(Context context) {
        super(context);
    }

    public void setRenderer(d.e.a.k.c_2 renderer) {
        this.renderer = renderer;
        relayout();
    }

    public void setDensity(int density) {
        this.density = density;
        relayout();
    }

    /** Sets the listener told of each picked colour. */
    public void a(e_2 listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (280 * getResources().getDisplayMetrics().density);
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? w : MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        relayout();
    }

    private void relayout() {
        if (renderer != null && getWidth() > 0 && getHeight() > 0) {
            renderer.layout(getWidth(), getHeight(), density);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer != null) {
            renderer.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (renderer == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            selectedColor = renderer.colorAt(event.getX(), event.getY());
            if (listener != null) {
                listener.a(selectedColor);
            }
            invalidate();
        }
        return true;
    }
}
