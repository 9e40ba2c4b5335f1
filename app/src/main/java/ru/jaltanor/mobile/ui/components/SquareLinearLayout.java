/*
 * A LinearLayout that is always square, because it measures itself with its width constraint used
 * for the height too.
 */
package ru.jaltanor.mobile.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing widthMeasureSpec twice makes the height follow the width, so any height given in
        // the layout is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
