/*
 * A row of equal-width bars, one per photo, with one bar marked as current through its activated
 * state. setCount rebuilds the bars inside the container that ButterKnife binds in init, then
 * selects the first bar; setCurrent moves the mark. The two static helpers convert between dp and
 * pixels using the display density.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.jaltanor.mobile.R;

public class PhotoIndicatorView extends LinearLayout {

    private static final int MAX_INDICATOR_LENGTH = 5;

    @BindView(R.id.llContainer)
    LinearLayout mLlContainer;

    public PhotoIndicatorView(Context context) {
        super(context);
        init();
    }

    public PhotoIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PhotoIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_indicator, this);
        // Binding fills mLlContainer, which setCount and setCurrent both use, so it must run
        // before either is called.
        ButterKnife.bind(this);
    }

    /**
     * Replaces all existing bars; a count of zero or less leaves the container empty, and no bar
     * is selected.
     */
    public void setCount(int count) {
        mLlContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            // The height is 5 dp on every density. At 480 dpi (factor 3) that gives 15
            // px. Weight 1 splits the row evenly, and the 8 margin is in raw pixels.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, ( int ) convertDpToPixel(5, getContext()));
            lp.weight = 1;
            lp.rightMargin = 8;
            LinearLayout view = new LinearLayout(getContext());
            view.setBackground(getResources().getDrawable(R.drawable.bg_indicator));
            // Every bar starts inactive, and setCurrent(0) below activates the first one.
            view.setActivated(false);
            view.setLayoutParams(lp);
            mLlContainer.addView(view);
        }
        if (count > 0) {
            setCurrent(0);
        }
    }

    /**
     * Clears every bar and then activates only the chosen one, so exactly one bar is active after
     * a valid call; an index at or past the bar count returns with no change.
     */
    public void setCurrent(int current) {
        if (current >= mLlContainer.getChildCount()) return;

        for (int i = 0; i < mLlContainer.getChildCount(); i++) {
            mLlContainer.getChildAt(i).setActivated(false);
        }
        mLlContainer.getChildAt(current).setActivated(true);
    }

    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is the dp-to-pixel scale relative to the 160 dpi baseline; for example,
        // 5 dp at 320 dpi gives 10 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Divides by the same factor, the reverse of convertDpToPixel: 10 px at 320 dpi gives 5
        // dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }
}
