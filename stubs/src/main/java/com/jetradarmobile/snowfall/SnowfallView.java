// Stand-in for the snowfall library (com.jetradarmobile.snowfall), which no registry here serves:
// a view that draws a fixed scatter of snowflakes.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SnowfallView extends View {
    private static final int FLAKES = 40;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] flakes = new float[FLAKES * 3];

    public SnowfallView(Context context) {
        this(context, null);
    }

    /**
     * The library's snowfall attributes in attrs are only passed to View, so the flake count,
     * sizes and colour stay fixed here.
     */
    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        Random random = new Random(FLAKES);
        for (int i = 0; i < flakes.length; i += 3) {
            flakes[i] = random.nextFloat();
            flakes[i + 1] = random.nextFloat();
            flakes[i + 2] = 2f + random.nextFloat() * 4f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < flakes.length; i += 3) {
            canvas.drawCircle(flakes[i] * getWidth(), flakes[i + 1] * getHeight(), flakes[i + 2] * density, paint);
        }
    }
}
