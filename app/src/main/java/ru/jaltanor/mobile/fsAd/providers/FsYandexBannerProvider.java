/*
 * Shows a Yandex 300x250 banner inside a ViewGroup supplied by the caller and tracks it through
 * the inherited provider status. The constructor builds the BannerAdView once, and load()
 * registers this object as its listener and starts a request. The SDK callbacks then set LOADED or
 * FAILED. present() attaches the view only when the status is LOADED and the view has no parent,
 * moving the status through OPENING to OPENED; in every other case it logs through the shared FsAd
 * instance.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsYandexBannerProvider extends FsAdProvider implements BannerAdEventListener {

	/**
	 * Created once per provider, so every load() reuses the same view, and it can sit in only one
	 * parent at a time.
	 */
	BannerAdView adView;

	public FsYandexBannerProvider(FsAd ad, Context context, Activity activity, FsAdPlace place, FsAdUnit unit)
	{
		super(ad, place, unit);
		adView = new BannerAdView(context);
		adView.setBlockId(unit.getBlockId());
		adView.setAdSize(AdSize.BANNER_300x250);
	}

	@Override
	public void load() {
		setStatus(ProviderStatus.LOADING);
		final AdRequest adRequest = new AdRequest.Builder()
				.build();
		// The listener is set before loadAd so that this request's load or failure callback
		// reaches this object.
		adView.setBannerAdEventListener(this);
		adView.loadAd(adRequest);
	}

	@Override
	public ProviderType getType() {
		return ProviderType.YandexBanner;
	}


	@Override
	public void present(ViewGroup layout, Bundle viewState) {

		if (getStatus() != ProviderStatus.LOADED) {
			mAd.writeLog(getPlace().getLogName()
					, "Yandex Banner onAdFailedToLoad"
					, String.format("Error: %s", "status is not loaded"));
			return;
		}

		// An Android view can have just one parent and adding an attached view throws, so this
		// case fails up front instead of taking the view from its current container.
		if (adView.getParent() != null) {
			setStatus(ProviderStatus.FAILED);
			mAd.writeLog(getPlace().getLogName()
					, "Yandex Banner onAdFailedToLoad"
					, String.format("Error: %s", "getParent is null"));
			return;
		}

		setStatus(ProviderStatus.OPENING);
		try {
			// Clears earlier content so the banner becomes the layout's only child.
			layout.removeAllViews();
			layout.addView(adView);
		} catch (IllegalStateException ex ) {
			setStatus(ProviderStatus.FAILED);
			mAd.writeLog(getPlace().getLogName()
					, "Yandex Banner onAdFailedToLoad"
					, String.format("Error: %s", "can not addView"));
			return;
		}
		setStatus(ProviderStatus.OPENED);
	}

	@Override
	public void onLeftApplication() {

	}

	@Override
	public void onReturnedToApplication() {

	}


	public void onAdClosed() {
		setStatus(ProviderStatus.CLOSED);
	}

	@Override
	public void onAdFailedToLoad(AdRequestError adRequestError) {
		mAd.writeLog(getPlace().getLogName()
				,"Yandex Banner onAdFailedToLoad"
				,String.format("Error: %d %s"
						, adRequestError.getCode(), adRequestError.getDescription()));
		setStatus(ProviderStatus.FAILED);
	}

	public void onAdLeftApplication() {
		setStatus(ProviderStatus.CLICKED);
	}

	@Override
	public void onAdLoaded() {
		setStatus(ProviderStatus.LOADED);
	}

	public void onAdOpened() {
		setStatus(ProviderStatus.OPENED);
	}
}
