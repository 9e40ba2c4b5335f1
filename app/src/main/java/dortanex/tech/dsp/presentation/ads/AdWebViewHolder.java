/*
 * Pairs an ad's response data with its WebView. This is the value stored per slot index in
 * InterstitialAd's baraban map.
 */
package dortanex.tech.dsp.presentation.ads;

import android.webkit.WebView;

import dortanex.tech.dsp.unfiled.AdResponse2;

public final class AdWebViewHolder {
	public final AdResponse2 adData;
	public final WebView webView;

	public AdWebViewHolder(AdResponse2 adData, WebView webView) {
		this.adData = adData;
		this.webView = webView;
	}
}
