/*
 * Clips an ImageView's drawing to a rounded rectangle that covers its full bounds. The clip path
 * is rebuilt on each draw, so it follows size changes.
 */
package com.telsavik.love.couple.photoeditor.Common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class Round_Corner_Image_View  extends ImageView {
    /**
     * Radius in canvas units (pixels), used for both the x and y rounding of each corner.
     */
    public float cornerRadius = 30.0f;
    public Path path;
    public RectF rect;

    public Round_Corner_Image_View(Context context) {
        super(context);
        initPath();
    }

    public Round_Corner_Image_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public Round_Corner_Image_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPath();
    }

    /**
     * Called from every constructor, so onDraw always has one Path to reset and reuse.
     */
    public final void initPath() {
        this.path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.rect = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        // Start from an empty path so the clip only holds the current bounds
        this.path.reset();
        this.path.addRoundRect(this.rect, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        // The clip must come before super.onDraw so the image is drawn inside it. For example, a
        // 200 by 100 view gets its four corners rounded by 30.
        canvas.clipPath(this.path);
        super.onDraw(canvas);
    }
}
