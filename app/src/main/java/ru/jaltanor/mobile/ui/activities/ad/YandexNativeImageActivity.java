/*
 * Shows a loaded native image ad full screen, with a countdown before it can be closed. onCreate
 * injects dependencies, inflates the layout, binds the views and fetches the ad by placeId from
 * FsAdManager. It then starts the close timer and an optional two-second overlay countdown, and
 * hands the views to the ad SDK in bindAd. The ad calls back into onAdClicked and onImpression,
 * which report to the provider that FsAdManager says is presenting. onDestroy cancels whichever
 * timers were started.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.managers.FsAdManager;

public class YandexNativeImageActivity extends YandexNativeBaseActivity {

	@BindView(R.id.tvDisable)
	TextView tvDisable;

	@BindView(R.id.ivClose)
	ImageView ivClose;

	@BindView(R.id.tvTimer)
	TextView tvTimer;

	@BindView(R.id.nativeAdView)
	NativeAdView adView;

	@BindView(R.id.tvSponsored)
	TextView  tvSponsored;

	@BindView(R.id.tvAge)
	TextView  tvAge;

	@BindView(R.id.mediaView)
	MediaView mediaView;

	@BindView(R.id.llOverlay)
	LinearLayout llOverlay;

	@BindView(R.id.tvOverlayTimer)
	TextView tvOverlayTimer;

	@BindView(R.id.tvTitle)
	TextView tvTitle;

	@BindView(R.id.tvWarning)
	TextView tvWarning;

	@BindView(R.id.ivFeedback)
	ImageView ivFeedback;

	@BindView(R.id.btnCallToAction)
	TextView btnCallToAction;

	@BindView(R.id.ivFavicon)
	ImageView ivFavicon;

	@BindView(R.id.tvDomain)
	TextView  tvDomain;

	@BindView(R.id.ivIcon)
	ImageView ivIcon;

	@BindView(R.id.tvBody)
	TextView  tvBody;

	/**
	 * Declared again here, so it hides the superclass's mAdManager. This class's lookups and
	 * callbacks read this copy.
	 */
	@Inject
	FsAdManager mAdManager;

	private NativeAd nativeAd;
	private CountDownTimer timer;
	private CountDownTimer overlayTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection comes before super.onCreate, so injected fields, including the superclass's,
		// are set before its onCreate runs.
		Fotostrana.getAppComponent().inject(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_yandex_native_image);

		ButterKnife.bind(this);

		// Anything other than a NativeAd, null included, ends the activity before the timers
		// exist. That is why onDestroy checks them for null.
		Object ad = mAdManager.getYandexAdByPlacementId(placeId);
		if (ad instanceof NativeAd) {
			nativeAd = (NativeAd) ad;
		} else {
			finish();
			return;
		}

		tvDisable.setOnClickListener(v -> disableAd(tvDisable));

		ivClose.setOnClickListener(v -> closeAd());

		// Both stay hidden until the timer's onFinish, unless a template below shows the close
		// icon early.
		tvDisable.setVisibility(View.GONE);
		ivClose.setVisibility(View.GONE);

		// A missing extra gives Integer.MIN_VALUE, which matches no case and keeps the inherited
		// countDownTime. Template 23 shows the close icon at once, but tvDisable still waits for
		// the timer.
		final int templateId = getIntent().getIntExtra("template_id", Integer.MIN_VALUE);
		switch (templateId) {
			// A zero duration makes the timer reach onFinish at its first check, which also hides
			// tvTimer and shows tvDisable.
			case 11 :
				// this template can be closed right away
				countDownTime = 0L;
				ivClose.setVisibility(View.VISIBLE);
				break;
			case 23 :
				ivClose.setVisibility(View.VISIBLE);
				break;
		}

		// toSeconds truncates, so 5900 ms shows 5 before the first tick.
		tvTimer.setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(countDownTime)));

		timer = new CountDownTimer(countDownTime, 500) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Rounding means 4500 ms left shows 5 and 4400 shows 4, so with 500 ms ticks the
				// label changes about halfway through each second.
				int seconds = (int) Math.round((millisUntilFinished / 1000d));
				tvTimer.setText(String.format("%d", seconds));
			}

			@Override
			public void onFinish() {
				tvTimer.setVisibility(View.GONE);
				tvDisable.setVisibility(View.VISIBLE);
				ivClose.setVisibility(View.VISIBLE);
			}
		};
		timer.start();

		boolean showOverlay = getIntent().getBooleanExtra("show_overlay_timer", false);
		if (showOverlay) {
			llOverlay.setVisibility(View.VISIBLE);

			// Using ceil stops the label from reading 0 before onFinish: 1999 ms shows 2 and 999
			// shows 1.
			int overlayDuration = 2000;
			overlayTimer = new CountDownTimer(overlayDuration, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					int seconds = (int) Math.ceil((millisUntilFinished / 1000d));
					tvOverlayTimer.setText(String.format("%d", seconds));
				}

				@Override
				public void onFinish() {
					llOverlay.setVisibility(View.GONE);
				}
			};
			overlayTimer.start();
		}

		bindAd();
	}

	/**
	 * Maps each bound view to the ad asset it should display. onCreate only calls this after the
	 * instanceof check has set nativeAd.
	 */
	private void bindAd() {
		NativeAdViewBinder binder = new NativeAdViewBinder.Builder(adView)
				.setAgeView(tvAge)
				.setIconView(ivIcon)
				.setCallToActionView(btnCallToAction)
				.setFeedbackView(ivFeedback)
				.setMediaView(mediaView)
				.setSponsoredView(tvSponsored)
				.setTitleView(tvTitle)
				.setWarningView(tvWarning)
				.setFaviconView(ivFavicon)
				.setDomainView(tvDomain)
				.setBodyView(tvBody)
				.build();
		// A binding failure is logged and the activity is closed, since the ad views would stay
		// unpopulated.
		try {
			nativeAd.setNativeAdEventListener(this);
			nativeAd.bindNativeAd(binder);
		} catch (Throwable e) {
			Log.d("Error", "bindNativeAd failed", e);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Either timer is null when onCreate returned early. Cancelling stops callbacks that would
		// otherwise touch the views of a destroyed activity.
		if (timer != null) {
			timer.cancel();
		}
		if (overlayTimer != null) {
			overlayTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onAdClicked() {
		// The click is recorded only when a manager was injected and a provider is currently
		// presenting; otherwise nothing happens.
		if (mAdManager != null && mAdManager.getPresentingNativeAdProvider() != null) {
			mAdManager.getPresentingNativeAdProvider().setStatus(FsAdProvider.ProviderStatus.CLICKED);
		}
	}

	/**
	 * No-op: leaving the app and returning need no handling here.
	 */
	@Override
	public void onLeftApplication() {
	}

	@Override
	public void onReturnedToApplication() {
	}

	/**
	 * Passes the SDK's impression data to the presenting provider, under the same null guards as
	 * onAdClicked.
	 */
	@Override
	public void onImpression(ImpressionData impressionData) {
		if (mAdManager != null && mAdManager.getPresentingNativeAdProvider() != null) {
			mAdManager.getPresentingNativeAdProvider().setImpressionYandex(impressionData);
		}
	}
}
