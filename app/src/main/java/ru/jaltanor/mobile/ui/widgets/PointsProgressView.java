/*
 * A progress row with three counters: a hearts bar, a super-like count and an adv bar, each with
 * an icon and a text. setHeartData and setAdvData set max and current together and switch between
 * the enabled and disabled look. setSuperLikes switches between the icon taken from the layout and
 * a disabled drawable. init looks up every view once, and all the setters use those references.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Locale;

import ru.jaltanor.mobile.R;

public class PointsProgressView extends LinearLayout {

    private final int disabledProgressColor = 0xffafb4bf;

    private ProgressBar pbHeart, pbAdv;

    private ImageView ivHeart, ivSl, ivAdv;

    private TextView tvHeart, tvSl, tvAdv;

    private Drawable slEnabledIcon;


    public PointsProgressView(Context context) {
        super(context);
        init(context, null, null, null);
    }

    public PointsProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, null, null);
    }

    public PointsProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, defStyleAttr);
    }

    public PointsProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The style arguments are boxed so the one- and two-argument constructors can pass null; the
     * body reads neither them nor attrs.
     */
    private void init(Context context, @Nullable AttributeSet attrs, Integer defStyleAttr, Integer defStyleRes) {
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_points_progress, this);

        pbHeart = findViewById(R.id.pointsProgressPbLeft);
        ivHeart = findViewById(R.id.pointsProgressIvHeart);
        tvHeart = findViewById(R.id.pointsProgressTvHeart);

        ivSl = findViewById(R.id.pointsProgressIvSl);
        tvSl = findViewById(R.id.pointsProgressTvSl);
        // Keeps the layout's own icon so setSuperLikes can restore it after showing the disabled
        // drawable.
        slEnabledIcon = ivSl.getDrawable();

        pbAdv = findViewById(R.id.pointsProgressPbRight);

        ivAdv = findViewById(R.id.pointsProgressIvAdv);

        tvAdv = findViewById(R.id.pointsProgressTvAdv);

        pbHeart.setProgress(0);
        pbAdv.setProgress(0);
    }

    /**
     * Only sets the bar maximum; the text changes on the next setProgressHearts or setHeartData
     * call.
     */
    public void setMaxHearts(int max) {
        pbHeart.setMax(max);
    }

    public void setMaxAdv(int max) {
        pbAdv.setMax(max);
    }

    /**
     * The text is built from the bar's stored values, so a clamped progress is shown clamped: 7 on
     * a max of 5 displays 5/5.
     */
    public void setProgressHearts(int progress) {
        pbHeart.setProgress(progress);
        tvHeart.setText(String.format(Locale.getDefault(), "%d/%d", pbHeart.getProgress(), pbHeart.getMax()));
    }

    public void setProgressAdv(int progress) {
        pbAdv.setProgress(progress);
        tvAdv.setText(String.format(Locale.getDefault(), "%d/%d", pbAdv.getProgress(), pbAdv.getMax()));
    }

    /**
     * A count of zero or below clears the text and shows the disabled icon; a positive count shows
     * the number and restores slEnabledIcon.
     */
    public void setSuperLikes(int count) {
        if (count > 0) {
            tvSl.setText(String.valueOf(count));
            ivSl.setImageDrawable(slEnabledIcon);
        } else {
            tvSl.setText(null);
            ivSl.setImageResource(R.drawable.ic_points_progress_sl_disabled);
        }
    }

    public void setHeartData(int current, int max, boolean buttonEnabled) {
        // Max goes first, so current is clamped against the new max.
        pbHeart.setMax(max);
        pbHeart.setProgress(current);
        tvHeart.setText(String.format(Locale.getDefault(), "%d/%d", pbHeart.getProgress(), pbHeart.getMax()));
        if (!buttonEnabled) {
            ivHeart.setImageResource(R.drawable.ic_points_progress_heart_disabled);
            // Filling happens after the text is set, so the text still shows the real current/max
            // while the bar looks full in the grey tint.
            pbHeart.setProgress(pbHeart.getMax());
            pbHeart.setProgressTintList(ColorStateList.valueOf(disabledProgressColor));
        } else {
            ivHeart.setImageResource(R.drawable.ic_points_progress_heart);
            // Null removes a tint left by an earlier disabled call.
            pbHeart.setProgressTintList(null);
        }
    }

    /**
     * Same steps as setHeartData, applied to the adv bar, icon and text.
     */
    public void setAdvData(int current, int max, boolean buttonEnabled) {
        pbAdv.setMax(max);
        pbAdv.setProgress(current);
        tvAdv.setText(String.format(Locale.getDefault(), "%d/%d", pbAdv.getProgress(), pbAdv.getMax()));
        if (!buttonEnabled) {
            ivAdv.setImageResource(R.drawable.ic_points_progress_adv_disabled);
            pbAdv.setProgress(pbAdv.getMax());
            pbAdv.setProgressTintList(ColorStateList.valueOf(disabledProgressColor));
        } else {
            ivAdv.setImageResource(R.drawable.ic_points_progress_adv);
            pbAdv.setProgressTintList(null);
        }
    }
}
