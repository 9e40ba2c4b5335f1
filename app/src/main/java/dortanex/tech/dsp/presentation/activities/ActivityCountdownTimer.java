/*
 * Drives a video ad's close control from a countdown. Each tick posts a progress value to the UI
 * thread, and finishing shows the close button.
 */
package dortanex.tech.dsp.presentation.activities;

import dortanex.tech.dsp.unfiled.AdResponse2;
import dortanex.tech.dsp.unfiled.CountdownTimer;

public final class ActivityCountdownTimer extends CountdownTimer {
	final BaseVideoAdActivity activity;
	final AdResponse2 adData;

	public ActivityCountdownTimer(BaseVideoAdActivity activity, long millisInFuture, int countDownInterval, AdResponse2 adData) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.adData = adData;
	}

	@Override
	public void onFinish() {
		activity.runOnUiThread(activity::showCloseButton);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.runOnUiThread(() -> {
			// Remaining millis as a percentage of adData.getDuration(). 5000 left of a duration of
			// 10000 gives 50.0, truncated to 50. The multiply runs in long before the float cast.
			float f = (float) (millisUntilFinished * 100) / adData.getDuration();
			activity.setCloseProgress((int) f);
		});
	}
}
