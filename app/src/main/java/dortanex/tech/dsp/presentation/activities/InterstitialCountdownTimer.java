/*
 * Drives story paging for an InterstitialAdActivity: each tick fills the current page's progress
 * bar, and each finished cycle moves the pager to the next page, posts its shown event and
 * refreshes navigation. Both callbacks run on the UI thread because they change views.
 */
package dortanex.tech.dsp.presentation.activities;

import android.widget.ProgressBar;

import dortanex.tech.dsp.unfiled.CountdownTimer;

public final class InterstitialCountdownTimer extends CountdownTimer {
    final InterstitialAdActivity activity;
    /**
     * Length of one story, the divisor that turns a tick's milliseconds into a 0–100 bar value.
     */
    final long duration;

    public InterstitialCountdownTimer(
            InterstitialAdActivity activity,
            long delay,
            int updateInterval,
            long duration
    ) {
        super(delay, updateInterval);
        this.activity = activity;
        this.duration = duration;
    }

    @Override
    public void onCycleFinish() {
        activity.runOnUiThread(() -> {
            // The next index comes from the pager's current item at the moment the cycle ends.
            int nextIndex = activity.getCurrentIndex() + 1;
            InterstitialAdActivity.getPager(activity).setCurrentItem(nextIndex, true);
            activity.postStoryShownEvent();
            // Either restarts the next-button timer or, on the last page, removes it and starts
            // the close countdown.
            activity.updateNavigation();
        });
    }

    @Override
    public void onTick(long millis) {
        activity.runOnUiThread(() -> {
            int currentIndex = activity.getCurrentIndex();
            // Multiplying before dividing keeps the percentage from truncating to zero: millis
            // 2500 with duration 5000 gives 50.
            int progress = (int) ((millis * 100) / duration);
            ((ProgressBar) InterstitialAdActivity.getProgressBars(activity).get(currentIndex)).setProgress(progress);
        });
    }
}
