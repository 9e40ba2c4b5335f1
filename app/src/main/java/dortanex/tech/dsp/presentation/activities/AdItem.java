/*
 * Immutable holder that bundles an ad's key, its config, its story response and the inflated view
 * showing it, so the four travel together as one value.
 */
package dortanex.tech.dsp.presentation.activities;

import android.view.View;

import dortanex.tech.dsp.unfiled.AdConfig;
import dortanex.tech.dsp.unfiled.AdResponse2;

public final class AdItem {
    public final String adKey;
    public final AdConfig config;
    public final AdResponse2 story;
    public final View view;

    public AdItem(String key, AdConfig config_, AdResponse2 response, View inflated) {
        this.adKey = key;
        this.config = config_;
        this.story = response;
        this.view = inflated;
    }
}
