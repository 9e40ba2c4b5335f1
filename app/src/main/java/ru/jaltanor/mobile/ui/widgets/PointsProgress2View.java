/*
 * A progress row for one counter, made of a bar, an icon and a current/max text. setAdvData sets
 * max and current together and switches between the enabled and disabled look. setMaxAdv and
 * setProgressAdv change the bar separately. init looks up the three views once from the inflated
 * layout.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Locale;

import ru.jaltanor.mobile.R;

public class PointsProgress2View extends LinearLayout {

    /**
     * Fully opaque ARGB colour used as the bar tint in the disabled state.
     */
    private final int disabledProgressColor = 0xffafb4bf;

    private ProgressBar pbAdv;

    private ImageView ivAdv;

    private TextView tvAdv;


    public PointsProgress2View(Context context) {
        super(context);
        init(context, null, null, null);
    }

    public PointsProgress2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, null, null);
    }

    public PointsProgress2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, defStyleAttr);
    }

    public PointsProgress2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The style arguments are boxed Integers so the shorter constructors can pass null; the body
     * reads neither them nor attrs.
     */
    private void init(Context context, @Nullable AttributeSet attrs, Integer defStyleAttr, Integer defStyleRes) {
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_points_progress_2, this);

        pbAdv = findViewById(R.id.pointsProgressPbRight);

        ivAdv = findViewById(R.id.pointsProgressIvAdv);

        tvAdv = findViewById(R.id.pointsProgressTvAdv);

        pbAdv.setProgress(0);
    }

    public void setMaxAdv(int max) {
        pbAdv.setMax(max);
    }

    /**
     * The text is read back from the bar, so a value the ProgressBar clamps is shown clamped:
     * progress 12 with max 10 displays 10/10.
     */
    public void setProgressAdv(int progress) {
        pbAdv.setProgress(progress);
        tvAdv.setText(String.format(Locale.getDefault(), "%d/%d", pbAdv.getProgress(), pbAdv.getMax()));
    }

    /**
     * Max is set before progress, so the new current is clamped against the new max, not the old
     * one.
     */
    public void setAdvData(int current, int max, boolean buttonEnabled) {
        pbAdv.setMax(max);
        pbAdv.setProgress(current);
        tvAdv.setText(String.format(Locale.getDefault(), "%d/%d", pbAdv.getProgress(), pbAdv.getMax()));
        if (!buttonEnabled) {
            ivAdv.setImageResource(R.drawable.ic_points_progress_adv_disabled);
            // The bar is filled only after the text is written, so 3 of 10 while disabled shows
            // 3/10 over a full grey bar.
            pbAdv.setProgress(pbAdv.getMax());
            pbAdv.setProgressTintList(ColorStateList.valueOf(disabledProgressColor));
        } else {
            ivAdv.setImageResource(R.drawable.ic_points_progress_adv);
            // Null removes a tint left by an earlier disabled call and restores the default
            // progress colour.
            pbAdv.setProgressTintList(null);
        }
    }
}
