/*
 * Bus event carrying an ad uuid. An InterstitialAd acts on it only when the uuid equals its own.
 */
package dortanex.tech.dsp.presentation.activities;

public final class AdCreatedEvent {
	public final String uuid;

	public AdCreatedEvent(String uuid) {
		this.uuid = uuid;
	}
}
