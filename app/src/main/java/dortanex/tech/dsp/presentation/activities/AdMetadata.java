package dortanex.tech.dsp.presentation.activities;

import dortanex.tech.dsp.unfiled.AdResponse;

/**
 * Like AdMarkup, but carries the companion's view tracking link (getViewTrackUrl).
 */
public final class AdMetadata {
    public final String adId;
    public final String viewTrackUrl;


    public AdMetadata(String adId, AdResponse response) {
        this.adId = adId;
        this.viewTrackUrl = response.getViewTrackUrl();
    }
}
