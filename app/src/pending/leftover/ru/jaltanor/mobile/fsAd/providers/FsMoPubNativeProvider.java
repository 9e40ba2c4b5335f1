/*
 * Loads a MoPub native ad through mediation and hands it to an FsAdActivity for display. The
 * constructor posts the creation of the MoPubNative loader and its renderers to the main looper,
 * and load() posts makeRequest() to the same looper, so the request runs after the loader exists.
 * onNativeLoad stores the ad and sets LOADED. present() then sets OPENING and passes this provider
 * to the activity, which can fetch the ad with getAd(). Failures are logged through FsAd and set
 * FAILED.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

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
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsMoPubNativeProvider extends FsAdProvider implements MoPubNative.MoPubNativeNetworkListener {

	private MoPubNative loader;
	/**
	 * Null until onNativeLoad runs, which is why present() checks it as well as the status.
	 */
	private NativeAd mNativeAd;

	public FsMoPubNativeProvider(FsAd ad, Context context, FsAdPlace place, FsAdUnit unit) {
		super(ad, place, unit);
		// Building the loader waits for the main thread, so loader is still null right after the
		// constructor returns.
		android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
		handler.post(() -> {

			loader = new MoPubNative(context, unit.getBlockId(), this);

			ViewBinder mopubViewBinder = new ViewBinder.Builder(R.layout.adv_mopub_native_layout)
					.mainImageId(R.id.ivMain)
					.iconImageId(R.id.ivIcon)
					.titleId(R.id.tvTitle)
					.textId(R.id.tvText)
					.callToActionId(R.id.btnCallToAction)
					.privacyInformationIconImageId(R.id.ivPrivacy)
					.addExtra("sponsoredtext", R.id.tvSponsored)
					.build();

			GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(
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

			MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(mopubViewBinder);

			// Four renderers are registered so that an ad from any of these mediated networks can
			// be bound to its own layout.
			loader.registerAdRenderer(googlePlayServicesAdRenderer);
			loader.registerAdRenderer(facebookAdRenderer);
			loader.registerAdRenderer(new YandexNativeAdRenderer(viewBinder));
			loader.registerAdRenderer(moPubStaticNativeAdRenderer);
		});
	}

	@Override
	public void load() {
		android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
		// Main-looper messages run in the order they were posted, so this task follows the
		// constructor's setup task and loader is non-null when makeRequest() runs.
		handler.post(() -> {
			loader.makeRequest();
		});
	}

	@Override
	public void present(FsAdActivity activity, Bundle viewState) {
		// Together these conditions stop present from running before a load completes or running
		// twice, since OPENING replaces LOADED.
		if (getStatus() != ProviderStatus.LOADED || mNativeAd == null) {
			return;
		}

		setStatus(ProviderStatus.OPENING);

		// The activity receives this provider rather than the ad and reads the NativeAd back
		// through getAd(). This class leaves the status at OPENING and never sets OPENED itself.
		activity.presentNativeAd(getPlace(), getUnit(), this, viewState);
	}

	@Override
	public ProviderType getType() {
		return ProviderType.MoPubNative;
	}

	public NativeAd getAd() {
		return mNativeAd;
	}

	// MoPubNativeNetworkListener methods
	@Override
	public void onNativeLoad(final NativeAd nativeAd) {
		mNativeAd = nativeAd;
		setStatus(ProviderStatus.LOADED);
	}

	@Override
	public void onNativeFail(NativeErrorCode errorCode) {
		setStatus(ProviderStatus.FAILED);
		mAd.writeLog(getPlace().getLogName(), " MoPub onNativeFail",String.format("Error: %s %s", errorCode.getIntCode(),errorCode.toString()));
	}
}
