/*
 * Load listener for one indexed slot of a multi-ad interstitial. A success or a failure writes its
 * slot in the owning ad's baraban map and reports to tracking. Once the map holds more entries
 * than adData.getCount(), the ad is told it has loaded. Failures count toward that total too, so
 * loading completes even when some slots fail.
 */
package dortanex.tech.dsp.presentation.ads;

import android.util.Log;
import android.webkit.WebView;

import dortanex.tech.dsp.unfiled.AdResponse2;
import dortanex.tech.dsp.unfiled.ReporterPayload;
import dortanex.tech.dsp.unfiled.RequestInfo;

public final class IndexedAdLoadCallback implements AdLoadListener {
	final InterstitialLoadListener loadListener;
	final AdResponse2 adData;
	final int index;
	final String fallbackId;

	public IndexedAdLoadCallback(InterstitialLoadListener loadListener, AdResponse2 adData, int index, String fallbackId) {
		this.loadListener = loadListener;
		this.adData = adData;
		this.index = index;
		this.fallbackId = fallbackId;
	}

	@Override
	public void onAdLoaded(String requestId) {
		loadListener.ad.onTrackLoadStart(new ReporterPayload(adData.getAdId(), adData.getAdUnitId()));
	}

	@Override
	public void onWebAdReady(String requestId, AdResponse2 response, WebView webView) {
		// Keyed by index, so a repeated report for the same slot replaces its entry and does not
		// grow the count.
		loadListener.ad.baraban.put(index, new AdWebViewHolder(response, webView));
		loadListener.ad.onTrackAdLoaded(new ReporterPayload(response.getAdId()==null? fallbackId : response.getAdId(), adData.getAdUnitId()));
		Log.i("adkit-dsp", "Baraban | Loaded success " + (index + 1) + "/" + (adData.getCount() + 1) + " (SECONDARY)");
		// Every slot has reported, successfully or not
		if (loadListener.ad.baraban.size() > adData.getCount()) {
			loadListener.ad.onAdLoaded();
		}
	}

	@Override
	public void onAdFailed(String requestId, Throwable t) {
		// A null holder still marks the slot as reported. InterstitialAd.onCreatedEvent skips null
		// entries.
		loadListener.ad.baraban.put(index, null);
		loadListener.ad.onTrackAdLoadFailed(new ReporterPayload(requestId, adData.getAdUnitId()), t);
		Log.i("adkit-dsp", "Baraban | Loaded failed at index " + (index + 1) + ". " + index + "/" + (adData.getCount() + 1) + " (SECONDARY)");
		// With getCount() of 2 there are three slots, indexes 0 to 2. The third report makes size
		// 3, which exceeds 2, and fires onAdLoaded, matching the count + 1 total in the logs.
		if (loadListener.ad.baraban.size() > adData.getCount()) {
			loadListener.ad.onAdLoaded();
		}
	}

	@Override
	public void onAdResponse(String requestId, AdResponse2 response) {

	}

	@Override
	public void onRequestInfo(RequestInfo info) {

	}
}
