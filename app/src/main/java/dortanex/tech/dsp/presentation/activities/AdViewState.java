/*
 * Immutable holder that bundles what belongs to one ad id: its config, the list of ad responses,
 * the WebViews for them and the root view. The constructor stores the lists by reference, so later
 * changes to them are visible through this object.
 */
package dortanex.tech.dsp.presentation.activities;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;

import dortanex.tech.dsp.unfiled.AdConfig;
import dortanex.tech.dsp.unfiled.AdResponse2;

public final class AdViewState {
    public final String adId;
    public final AdConfig config;
    public final ArrayList<AdResponse2> ads;
    public final ArrayList<WebView> webViews;
    public final View view;

    public AdViewState(String adId, AdConfig config, ArrayList<AdResponse2> ads, ArrayList<WebView> webViews, View view) {
        this.adId = adId;
        this.config = config;
        this.ads = ads;
        this.webViews = webViews;
        this.view = view;
    }
}
