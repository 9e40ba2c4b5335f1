package dortanex.tech.dsp.presentation.activities;

import dortanex.tech.dsp.unfiled.AdResponse;

/**
 * Pairs an ad id with the click tracking link read from the companion at construction.
 */
public final class AdMarkup {
    public final String adId;
    public final String clickTrackUrl;

    public AdMarkup(String adId, AdResponse response) {
        this.adId = adId;
        this.clickTrackUrl = response.getClickTrackUrl();
    }
}
