/*
 * Draws a dashed line through the centre of the view, horizontal or vertical, with a gap at the
 * centre point. Dash length, gap, thickness, colour and orientation come from styled attributes
 * read once in init, which puts them into one Paint. onDraw then draws two segments from the
 * centre outward to opposite edges.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ru.jaltanor.mobile.R;

public class DottedLine extends View {

    /**
     * Compared with the dlOrientation attribute; any value other than ORIENTATION_HORIZONTAL draws
     * vertically.
     */
    public static int ORIENTATION_HORIZONTAL = 0, ORIENTATION_VERTICAL = 1;

    // paint variables to properly draw the dashes.
    private Paint mPaint;
    int dashGap, dashLength, dashThickness;
    int color;
    private int orientation;

    public DottedLine(Context context) {
        super(context);
        init(context, null);
    }

    public DottedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Called by every constructor; when attrs is null, every value falls back to its default.
     */
    private void init(Context context, AttributeSet attrs) {
        // Defaults are in pixels: gap 5, dash 5, thickness 3, vertical orientation.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DottedLine, 0, 0);

        try {
            // this is the length of space between dashes
            dashGap = ta.getDimensionPixelSize(R.styleable.DottedLine_dlDashGap, 5);

            // this is the length of dashes
            dashLength = ta.getDimensionPixelSize(R.styleable.DottedLine_dlDashLength, 5);

            // this is the thickness of dashes
            dashThickness = ta.getDimensionPixelSize(R.styleable.DottedLine_dlDashThickness, 3);

            // color of dashes
            color = ta.getColor(R.styleable.DottedLine_dlColor, Color.BLACK);

            // orientation
            orientation = ta.getInt(R.styleable.DottedLine_dlOrientation, ORIENTATION_VERTICAL);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            ta.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dashThickness);
        // The pattern alternates dashLength drawn and dashGap blank, starting at phase 0 at each
        // segment's start point.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float startY = getHeight() * 0.5f;
        float startX = getWidth() * 0.5f;
        float offsetY = dashGap * 0.5f;

        if (orientation == ORIENTATION_HORIZONTAL) {
            // Each segment starts near the centre and runs outward, so the dash pattern starts at
            // the centre and the two halves mirror each other.
            canvas.drawLine(startX - offsetY, startY, 0, startY, mPaint);
            canvas.drawLine(startX + offsetY, startY, getWidth(), startY, mPaint);
        } else {
            canvas.drawLine(startX, startY - offsetY, startX, 0, mPaint);
            canvas.drawLine(startX, startY + offsetY, startX, getHeight(), mPaint);
        }
    }
}
