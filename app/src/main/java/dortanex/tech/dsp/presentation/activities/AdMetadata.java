package dortanex.tech.dsp.presentation.activities;

import dortanex.tech.dsp.unfiled.AdResponse;

/**
 * Like AdMarkup, but reads the markup through getAdMarkup.
 */
public final class AdMetadata {
    public final String placement;
    public final String markup;


    public AdMetadata(String placementName, AdResponse response) {
        this.placement = placementName;
        this.markup = response.getAdMarkup();
    }
}
