/*
 * Loads and shows a full-screen Yandex interstitial, copying the SDK listener callbacks into the
 * inherited provider status. The constructor creates the ad and registers this object as its
 * listener, and load() sends a request. present() calls show() only after onAdLoaded has set
 * LOADED. Afterwards onAdShown sets OPENED and onAdDismissed sets CLOSED, while a load failure is
 * logged through FsAd and sets FAILED.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsYandexInterstitialProvider extends FsAdProvider implements InterstitialAdEventListener {

	private InterstitialAd mYandexAdfoxInterstitialAd;

	public FsYandexInterstitialProvider(FsAd ad, Context context, Activity activity, FsAdPlace place, FsAdUnit unit)
	{
		super(ad, place, unit);

		mYandexAdfoxInterstitialAd = new InterstitialAd(context);
		mYandexAdfoxInterstitialAd.setInterstitialAdEventListener(this);
		mYandexAdfoxInterstitialAd.setBlockId(unit.getBlockId());
	}

	@Override
	public void load() {
		AdRequest request = createAdRequest();

		mYandexAdfoxInterstitialAd.loadAd(request);

		setStatus(ProviderStatus.LOADING);
	}

	@Override
	public void present(FsAdActivity activity, Bundle viewState) {

		// Calling present before loading finishes does nothing, and so does a second call after
		// showing, since the status is then no longer LOADED.
		if (getStatus() != ProviderStatus.LOADED) {
			return;
		}

		// OPENING covers the gap between show() and the onAdShown callback.
		setStatus(ProviderStatus.OPENING);

		mYandexAdfoxInterstitialAd.show();
	}

	@Override
	public ProviderType getType() {
		return ProviderType.YandexInterstitial;
	}

	/**
	 * Builds a request with no extra parameters, and each load() call gets a new one.
	 */
	AdRequest createAdRequest() {
		return new AdRequest.Builder()
				.build();
	}

	@Override
	public void onAdLoaded() {
		setStatus(ProviderStatus.LOADED);
	}

	@Override
	public void onAdFailedToLoad(AdRequestError adRequestError) {
		mAd.writeLog(getPlace().getLogName()
				,"Yandex onInterstitialFailedToLoad"
				,String.format("Error: %d %s"
						,adRequestError.getCode(),adRequestError.getDescription()));
		setStatus(ProviderStatus.FAILED);
	}

	@Override
	public void onLeftApplication() {
	}

	@Override
	public void onReturnedToApplication() {
	}

	@Override
	public void onAdShown() {
		setStatus(ProviderStatus.OPENED);
	}

	@Override
	public void onAdDismissed() {
		setStatus(ProviderStatus.CLOSED);
	}
}
