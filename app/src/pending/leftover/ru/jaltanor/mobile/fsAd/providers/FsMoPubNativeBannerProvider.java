/*
 * Loads a MoPub native ad through mediation and inflates it straight into a caller's ViewGroup as
 * a banner. load() posts to the main thread, where it creates the MoPubNative loader, registers
 * renderers for MoPub static, Google Play Services, Facebook and Yandex ads, and makes the
 * request. onNativeLoad keeps the ad and sets LOADED, and onNativeFail logs and sets FAILED.
 * present() also posts to the main thread, checks for LOADED there, and adds the rendered ad view
 * to the layout, moving the status through OPENING to OPENED.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;
import com.mopub.nativeads.YandexNativeAdRenderer;
import com.mopub.nativeads.YandexViewBinder;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsMoPubNativeBannerProvider extends FsAdProvider implements MoPubNative.MoPubNativeNetworkListener {

	public static String LAYOUT_ID = "mopub_layout_id";

	/**
	 * Recreated on every load(), so each request uses a new loader with newly registered
	 * renderers.
	 */
	private MoPubNative loader;
	private Context adContext;
	private Activity adActivity;
	private FsAdPlace adPlace;
	private FsAdUnit adUnit;

	/**
	 * Set only by onNativeLoad. present() reads it after seeing LOADED, and in this class LOADED
	 * is set only together with it.
	 */
	private NativeAd mNativeAd;

	public FsMoPubNativeBannerProvider(FsAd ad, Context context, Activity activity, FsAdPlace place, FsAdUnit unit)
	{
		super(ad, place, unit);
		adContext = context;
		adUnit = unit;
		adPlace = place;
		adActivity = activity;
	}

	@Override
	public void load() {
		// The loader and renderers are built on the main looper. load() can therefore be called
		// from any thread, and it returns before the request starts.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(() -> {

			loader = new MoPubNative(adContext, adUnit.getBlockId(), this);
			Log.d("MOPUB MED nativeBanner", "Load: " + loader.toString());

			// Each renderer maps one kind of mediated native ad onto a layout's view IDs, and the
			// SDK renders a loaded ad with a registered renderer that supports it.
			final MoPubStaticNativeAdRenderer moPubcenterRenderer = new MoPubStaticNativeAdRenderer(
					new ViewBinder.Builder(R.layout.adv_mopub_native_banner_layout)
							.mainImageId(R.id.native_main_image)
							.iconImageId(R.id.native_icon_image)
							.titleId(R.id.native_title)
							.textId(R.id.native_text)
							.callToActionId(R.id.native_cta)
							.privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
							.addExtra("sponsoredtext", R.id.native_sponsored_text_view)
							.addExtra("warning", R.id.native_sponsored_text_view)
							.build()
			);

			final GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(
					new GooglePlayServicesViewBinder.Builder(R.layout.view_admob_native_media)
							.mediaLayoutId(R.id.media_view)
							.iconImageId(R.id.ivIcon)
							.titleId(R.id.tvTitle)
							.textId(R.id.tvText)
							.callToActionId(R.id.btnCallToAction)
							.addExtra("key_advertiser", R.id.tvSponsored)
							.privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
							.build()
			);

			FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.view_facebook_native_media)
					.titleId(R.id.tvTitle)
					.textId(R.id.tvBody)
					.mediaViewId(R.id.mediaView)
					.adIconViewId(R.id.ivFavicon)
					.adChoicesRelativeLayoutId(R.id.adChoisesView)
					.advertiserNameId(R.id.tvSponsored)
					.callToActionId(R.id.btnCallToAction)
					.build());

			YandexViewBinder viewBinder = new YandexViewBinder.Builder(R.layout.view_yandex_native_banner)
					.setAgeId(R.id.age)
					.setBodyId(R.id.body)
					.setCallToActionId(R.id.call_to_action)
					.setDomainId(R.id.domain)
					.setFaviconId(R.id.favicon)
					.setIconId(R.id.icon)
					.setMediaId(R.id.media)
					.setPriceId(R.id.price)
					.setRatingId(R.id.rating)
					.setReviewCountId(R.id.review_count)
					.setSponsoredId(R.id.sponsored)
					.setTitleId(R.id.title)
					.setWarningId(R.id.warning)
					.build();

			loader.registerAdRenderer(googlePlayServicesAdRenderer);
			loader.registerAdRenderer(facebookAdRenderer);
			loader.registerAdRenderer(new YandexNativeAdRenderer(viewBinder));
			loader.registerAdRenderer(moPubcenterRenderer);
			loader.makeRequest();
		});
	}

	@Override
	public void present(ViewGroup layout, Bundle viewState) {

		android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
		handler.post(() -> {

			// The status is read when the posted task runs, not when present() was called, so a
			// status change in between decides the outcome.
			Log.d("MOPUB MED nativeBanner", "Present 1: " + getStatus());
			if (getStatus() != ProviderStatus.LOADED) {
				return;
			}

			Log.d("MOPUB MED nativeBanner", "Present 2: " + mNativeAd);

			setStatus(ProviderStatus.OPENING);

			Log.d("MOPUB MED nativeBanner", "Construct renderer: " + mNativeAd.getMoPubAdRenderer().toString());
			Log.d("MOPUB MED nativeBanner", "Construct renderer get class: " + mNativeAd.getMoPubAdRenderer().getClass());

			// AdapterHelper inflates and binds the ad's view through the renderer attached to
			// mNativeAd. Passing null as the existing view means no view is reused.
			AdapterHelper adapterHelper = new AdapterHelper(adContext, 0, 3);
			// The layout is not cleared first, so the ad view is added after any children it
			// already has.
			layout.addView(adapterHelper.getAdView(null, layout, mNativeAd, new ViewBinder.Builder(0).build()));

			setStatus(ProviderStatus.OPENED);
		});
	}

	@Override
	public ProviderType getType() {
		return ProviderType.MoPubNativeBanner;
	}

	public NativeAd getAd() {
		return mNativeAd;
	}

	// MoPubNativeNetworkListener methods
	@Override
	public void onNativeLoad(final NativeAd nativeAd) {
		Log.d("MOPUB MED nativeBanner", "OnLoad: " + nativeAd.getBaseNativeAd());

		mNativeAd = nativeAd;
		setStatus(ProviderStatus.LOADED);
	}

	@Override
	public void onNativeFail(NativeErrorCode errorCode) {
		setStatus(ProviderStatus.FAILED);
		// The error code is logged both as its number and as its name.
		mAd.writeLog(getPlace().getLogName(), " MoPub onNativeBannerFail",String.format("Error: %s %s", errorCode.getIntCode(),errorCode.toString()));
		Log.d("MOPUB MED nativeBanner", String.format("Error: %s %s", errorCode.getIntCode(),errorCode.toString()));
	}
}
