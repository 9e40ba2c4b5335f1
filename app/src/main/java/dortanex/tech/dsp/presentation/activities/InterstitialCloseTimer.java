/*
 * Countdown for interstitial screens that holds the activity, close layout and next button; when
 * it runs out, it reveals the close layout and sets the next button to call showNextStory.
 */
package dortanex.tech.dsp.presentation.activities;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import dortanex.tech.dsp.unfiled.CountdownTimer;

public final class InterstitialCloseTimer extends CountdownTimer {

    final InterstitialAdActivity activity;
    final ConstraintLayout layout;
    final Button nextButton;

    public InterstitialCloseTimer(InterstitialAdActivity activity, long timeToClose, int updateInterval,
                                  ConstraintLayout closeLayout, Button nextButton) {
        super(timeToClose, updateInterval);
        this.activity = activity;
        this.layout = closeLayout;
        this.nextButton = nextButton;
    }

    @Override
    public void onFinish() {
        // runOnUiThread moves the view changes onto the main thread, whichever thread calls
        // onFinish.
        activity.runOnUiThread(() -> {
            layout.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(v -> {
                activity.showNextStory();
            });
        });
    }
}
