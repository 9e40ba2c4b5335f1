/*
 * The image is placed by the view's own matrix, which updateMatrix rebuilds whenever the frame
 * changes or a new drawable is set. The matrix scales by the larger of the width and height
 * ratios, so the image covers the padded area. It then centres the image horizontally and leaves
 * it at y = 0, so any overflow is cut at the bottom.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that scales its image to fill the view, like centerCrop, but keeps the image's top
 * edge: what does not fit is cut off at the bottom (and evenly at the sides).
 */
public class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(Context context) {
        super(context);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The matrix scale type is required, or the matrix passed to setImageMatrix would not be
        // used.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the first layout the size is zero, so this returns early; the setFrame call after
        // layout runs it again.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // Drawables with no intrinsic size report -1 and are left as they are.
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        // Example: a 200x300 view with a 100x100 drawable gives ratios 2 and 3, so the scale is 3
        // and the image is 300x300. The x shift is (200 - 300) / 2 = -50, which trims 50 px on
        // each side and nothing at the top.
        float scale = Math.max((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, 0f);
        setImageMatrix(matrix);
    }
}
