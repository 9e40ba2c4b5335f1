/*
 * Countdown tied to a FullscreenAdActivity: when it expires it reveals the given layout and, only
 * if the user has not yet tried to close, sets whether closing is enabled from the activity's
 * randomBoolean.
 */
package dortanex.tech.dsp.presentation.activities;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import dortanex.tech.dsp.unfiled.CountdownTimer;

public final class FullscreenCountdownTimer extends CountdownTimer {
    final FullscreenAdActivity activity;
    final ConstraintLayout layout;

    public FullscreenCountdownTimer(
            FullscreenAdActivity activity,
            long delay,
            int updateInterval,
            ConstraintLayout layut
    ) {
        super(delay, updateInterval);
        this.activity = activity;
        this.layout = layut;
    }

    @Override
    public void onFinish() {
        // Views may only be changed on the UI thread, so all of the finish work is posted there.
        activity.runOnUiThread(() -> {
            layout.setVisibility(View.VISIBLE);
            if (FullscreenAdActivity.closeAttemptsOf(activity) == 0) {
                FullscreenAdActivity.setCloseEnabled(activity, activity.randomBoolean());
            }
        });
    }
}
