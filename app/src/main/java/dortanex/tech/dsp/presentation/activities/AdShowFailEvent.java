/*
 * Immutable event carrying an ad id; BaseVideoAdActivity.onShowFailEvent shows the close button
 * for the matching ad.
 */
package dortanex.tech.dsp.presentation.activities;

public final class AdShowFailEvent {
    public final String adId;

    public AdShowFailEvent(String adId) {
        this.adId = adId;
    }
}
