/*
 * Interstitial ad that loads one or more ads into WebViews and shows them in
 * InterstitialAdActivity. Each slot's result lands in the baraban map, keyed by index. showAd
 * passes only this ad's uuid to the activity. When an AdCreatedEvent with that uuid arrives,
 * onCreatedEvent bundles the loaded WebViews into an AdViewState, posts it on the default EventBus
 * and fires view tracking. Every registered instance receives every event, so each handler filters
 * by uuid.
 */
package dortanex.tech.dsp.presentation.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dortanex.tech.dsp.R;
import dortanex.tech.dsp.presentation.activities.AdClickEvent;
import dortanex.tech.dsp.presentation.activities.AdCreatedEvent;
import dortanex.tech.dsp.presentation.activities.AdReadyEvent;
import dortanex.tech.dsp.presentation.activities.AdViewState;
import dortanex.tech.dsp.presentation.activities.CloseEvent;
import dortanex.tech.dsp.presentation.activities.InterstitialAdActivity;
import dortanex.tech.dsp.unfiled.AdConfig;
import dortanex.tech.dsp.unfiled.AdMarkupData;
import dortanex.tech.dsp.unfiled.AdResponse2;
import dortanex.tech.dsp.unfiled.FetchCallback;
import dortanex.tech.dsp.unfiled.ReporterPayload;

public class InterstitialAd extends AbstractVideoAd {
	/**
	 * Slot index to loaded ad. A null value marks a failed slot, so size counts reported slots,
	 * not successes.
	 */
	protected final HashMap<Integer, AdWebViewHolder> baraban = new HashMap<>();

	public InterstitialAd(AdConfig adConfig, Activity activity) {
		super(adConfig, activity);
		// Registration lets the @Subscribe methods below receive events. The guard avoids
		// EventBus's error when the same object is registered twice.
		if(!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
			Log.i("adkit-dsp", "Create new interstitial ad");
		}
	}

	@Override
	public void destroyAd() {
		super.destroyAd();
		baraban.clear();
	}

	@Override
	public int getAdType() {
		return 1;
	}

	@Override
	public void fetchAd(Activity activity) {
		FetchCallback request = createAdRequest(activity, null);
		AdLoadListener loadListener = new InterstitialLoadListener(this, activity);
		fetchAd(activity, request, this.randomRequestID, loadListener);
	}

	public void fetchAd(Activity activity, FetchCallback request, String requestId, AdLoadListener listener) {
		// Here onAdLoaded marks the start of loading. The listener hears it before the network
		// request is sent.
		listener.onAdLoaded(requestId);
		fetchAd(createRequest(activity, request), new AdResponseHandler(this, listener, requestId, activity));
	}

	@Override
	public void showAd(Activity activity) {
		// Only the uuid travels in the intent. The WebViews reach the activity later, through
		// AdViewState on the bus.
		if (canShowAd()) {
			Intent intent = new Intent(activity, InterstitialAdActivity.class);
			intent.putExtra("ID", uuid);
			activity.startActivity(intent);
		}
	}

	@Override
	public void installWebView(WebView view, AdMarkupData client) {
		WebViewSetup.Defaults.setup(view);
		// Defaults are applied even without a client. A null client leaves the WebView's current
		// client in place.
		if (client == null) return;
		view.setWebViewClient(client);
	}

	public void loadWebView(WebView webView, String htmlData) {
		// The fixed base URL is what relative links and origin checks in the markup resolve
		// against.
		webView.loadDataWithBaseURL("https://adkit.example/ad", htmlData, "text/html", null, null);
	}

	public AdMarkupData createWebViewClient(String requestId, AdResponse2 response, AdLoadListener listener) {
		return new PageFinishedClient(this, listener, requestId, response);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_interstitial_ad;
	}

	@Subscribe
	public void onCloseEvent(CloseEvent closeEvent) {
		if (closeEvent.uuid.equals(uuid)) {
			onAdClosed();
		}
	}

	@Subscribe
	public void onTrackViewEvent(AdReadyEvent adReadyEvent) {
		if (adReadyEvent.adId.equals(uuid)) {
			onTrackAdShown(new ReporterPayload(adReadyEvent.ad.getAdId(), ""));
		}
	}

	@Subscribe
	public void onCreatedEvent(AdCreatedEvent createdEvent) {
		if (createdEvent.uuid.equals(uuid)) {
			ArrayList<AdResponse2> listOfWebAdData = new ArrayList<>();
			ArrayList<WebView> listOfWebViews = new ArrayList<>();
			// Without a video response, every non-null slot is shown, in HashMap iteration order,
			// which need not follow the indexes. With a video response, only slot 0 is used.
			if (videoAdResponse==null) {
				for (AdWebViewHolder adHolder : baraban.values()) {
					if (adHolder == null) continue;
					if (adHolder.adData == null || adHolder.webView == null) continue;
					listOfWebAdData.add(adHolder.adData);
					listOfWebViews.add(adHolder.webView);
				}
			} else {
				AdWebViewHolder holder = baraban.get(0);
				if (holder!=null) {
					listOfWebAdData.add(holder.adData);
					listOfWebViews.add(holder.webView);
				}
			}
			// Posted even when both lists are empty, so the activity always receives a state.
			AdViewState adViewState = new AdViewState(uuid, adConfig, listOfWebAdData, listOfWebViews, this.view);
			EventBus.getDefault().post(adViewState);
			// Only the first collected ad gets view tracking here. onAdShown fires whether or not
			// any ad was found.
			if (!listOfWebAdData.isEmpty()) {
				AdResponse2 adData = listOfWebAdData.get(0);
				trackView(adData.getViewTrackUrl());
				onTrackAdShown(new ReporterPayload(adData.getAdId(), ""));
			}
			onAdShown();
		}
	}

	@Subscribe
	public void onTrackClickEvent(AdClickEvent clickEvent) {
		// For clicks from this ad's activity, click tracking, reporting and the onAdClicked
		// callback run in that order.
		if (clickEvent.activityKey.equals(uuid)) {
			trackClick(clickEvent.story.getClickTrackUrl());
			onTrackAdClicked(new ReporterPayload(clickEvent.story.getAdId(), ""));
			onAdClicked();
		}
	}
}
