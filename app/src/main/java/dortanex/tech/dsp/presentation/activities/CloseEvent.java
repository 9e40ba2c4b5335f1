/*
 * Bus event carrying an ad uuid. The InterstitialAd with that uuid treats it as its close.
 */
package dortanex.tech.dsp.presentation.activities;

public final class CloseEvent {
	public final String uuid;

	public CloseEvent(String uuid) {
		this.uuid = uuid;
	}
}
