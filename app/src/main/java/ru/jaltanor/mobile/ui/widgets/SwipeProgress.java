/*
 * Shows swipe progress as a horizontal bar next to a heart button. Callers set a scale with setMax
 * and then report steps with setProgress. Each step is multiplied by maxMultiplier into bar units
 * and animated: forward moves glide to the target, and a drop first fills the bar, then falls to
 * the new value. setFullState pins the bar full and makes later setProgress calls no-ops. A pulse
 * on the heart follows coinAnimationEnabled, which starts from SharedPrefs and is saved back on
 * every change. Taps on the row and on the heart reach separate ClickListener callbacks.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.ui.AnimationUtils;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class SwipeProgress extends LinearLayout {

    private AppCompatImageButton ibHeart;
    private ProgressBar progressBar;

    private ClickListener clickListener;

    /**
     * Bar units per logical step. It is 10 until setMax runs, so setProgress before setMax scales
     * by 10.
     */
    private int maxMultiplier = 10;

    /**
     * Last logical progress passed to setProgress. It is null until the first call, so that call
     * always takes the forward branch.
     */
    private Integer current;
    /**
     * Once true, setProgress returns at once. Nothing shown here sets it back to false.
     */
    private boolean fullState;

    /**
     * Read from SharedPrefs when the field is initialized. While true, every setProgress call asks
     * for the heart pulse.
     */
    private boolean coinAnimationEnabled = SharedPrefs.getInstance().isNeedPiggyHeartAnim();
    /**
     * The running pulse, or null when none runs. The null check in enableHeartAnimation keeps a
     * second pulse from stacking on the first.
     */
    private Animator ibHeartAnimation;

    public SwipeProgress(Context context) {
        super(context);
        init(context, null, null, null);
    }

    public SwipeProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, null, null);
    }

    public SwipeProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, defStyleAttr);
    }

    public SwipeProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, Integer defStyleAttr, Integer defStyleRes) {
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_swipe_progress, this);

        ibHeart = findViewById(R.id.swipeProgressIbHeart);
        progressBar = findViewById(R.id.swipeProgressPbSwipes);

        // The listener is read at tap time, so setClickListener may be called after construction.
        setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onProgressClick();
        });

        // The heart has its own click listener, so taps on it go to onHeartClick and never reach
        // the row's onProgressClick.
        ibHeart.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onHeartClick();
        });
    }

    public void setMax(int max) {
        if (max > 0) {
            // Scales logical steps into finer bar units so animations move smoothly. Integer
            // division: max 30 gives multiplier 6 and bar max 180; a max above 200 gives
            // multiplier 1 and bar max equal to max.
            maxMultiplier = Math.max(1, 200/max);
            progressBar.setMax(maxMultiplier * max);
        } else {
            maxMultiplier = 1;
            progressBar.setMax(0);
        }
    }

    public void setProgress(int progress) {

        if (fullState)
            return;

        // Worked case: max 30 (multiplier 6), current 20, progress 5. This is a drop, so the bar
        // first animates up to its max of 180 in 150 ms. The AnimatorSet waits for both the
        // restart and the 500 ms delay before animating down to 30 in 150 ms.
        if (current != null && current > progress) {
            PropertyValuesHolder pvhRestart = PropertyValuesHolder.ofInt("progress", progressBar.getMax());
            PropertyValuesHolder pvhProgress = PropertyValuesHolder.ofInt("progress", maxMultiplier * progress);

            ObjectAnimator restart = ObjectAnimator.ofPropertyValuesHolder(progressBar, pvhRestart);
            restart.setDuration(150);

            ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(progressBar, pvhProgress);
            animation.setDuration(150);

            AnimatorSet set = new AnimatorSet();
            set.play(animation).after(500).after(restart);
            set.start();
        } else {
            // Equal or higher progress, and the first call ever, animate from the bar's present
            // value to maxMultiplier * progress in 300 ms.
            ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", maxMultiplier * progress);
            animation.setDuration(300);
            animation.start();
        }

        current = progress;

        if (coinAnimationEnabled) {
            // Repeated calls do not restart the pulse, because enableHeartAnimation only starts
            // one when none is running.
            enableHeartAnimation(true);
        }
    }

    /**
     * Fills the bar without animation and swaps the heart image. The fullState flag then blocks
     * setProgress, so the bar stays full.
     */
    public void setFullState() {
        fullState = true;
        progressBar.setProgress(progressBar.getMax());
        ibHeart.setImageResource(R.drawable.ic_piggy_coin_new_full);
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }


    /**
     * Saves the state in the field and in SharedPrefs, then starts or stops the pulse. Stopping
     * cancels the animator, drops the reference and resets the heart's scale to 1.
     */
    public void enableHeartAnimation(boolean state) {
        coinAnimationEnabled = state;
        SharedPrefs.getInstance().setNeedPiggyBoxHeartAnim(state);

        if (ibHeart != null) {
            if (state) {
                if (ibHeartAnimation == null) {
                    ibHeartAnimation = AnimationUtils.INSTANCE.getPulse(ibHeart);
                    ibHeartAnimation.start();
                }
            } else {
                if (ibHeartAnimation != null) {
                    ibHeartAnimation.cancel();
                    ibHeartAnimation = null;
                    ibHeart.setScaleX(1.0f);
                    ibHeart.setScaleY(1.0f);
                }
            }
        }
    }

    /**
     * Each callback is fired from the click handlers set up in init, and only while a listener is
     * set.
     */
    public interface ClickListener {
        void onHeartClick();
        void onProgressClick();
    }

    public boolean isFullState() {
        return fullState;
    }
}
