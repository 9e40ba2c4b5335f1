package dortanex.tech.dsp.presentation.activities;

import dortanex.tech.dsp.unfiled.AdResponse;

/**
 * Pairs a placement name with the markup read from the response at construction.
 */
public final class AdMarkup {
    public final String placement;
    public final String markup;

    public AdMarkup(String placementName, AdResponse response) {
        this.placement = placementName;
        this.markup = response.getMarkup();
    }
}
