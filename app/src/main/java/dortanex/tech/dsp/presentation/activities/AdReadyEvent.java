/*
 * Immutable event pairing an ad id with the AdResponse2 it refers to.
 */
package dortanex.tech.dsp.presentation.activities;

import dortanex.tech.dsp.unfiled.AdResponse2;

public final class AdReadyEvent {
    public final String adId;
    public final AdResponse2 ad;

    public AdReadyEvent(String adId, AdResponse2 ad) {
        this.adId = adId;
        this.ad = ad;
    }
}
