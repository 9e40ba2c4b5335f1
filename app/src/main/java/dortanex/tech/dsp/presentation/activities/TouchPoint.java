package dortanex.tech.dsp.presentation.activities;

/**
 * Video progress of one ad, posted on the bus: the ad's id, the seconds played and the video's
 * length in seconds.
 */
public final class TouchPoint {
	public final String adId;
	public final float currentTime;
	public final float duration;

	public TouchPoint(String adId, float currentTime, float duration) {
		this.adId = adId;
		this.currentTime = currentTime;
		this.duration = duration;
	}
}
