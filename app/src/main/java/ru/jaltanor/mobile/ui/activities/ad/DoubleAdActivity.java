/*
 * Full-screen activity that shows two native ads, one in each of llBlock1 and llBlock2, taken from
 * the double provider the ad manager keeps for the place id passed in the intent. onCreate
 * finishes at once when the place id is missing or the provider does not hold exactly two loaded
 * ads. Otherwise it starts a short countdown that hides the close and disable controls and blocks
 * back. It may also show an overlay countdown, then fills each block by provider type, either
 * Yandex or myTarget. Results go back to the caller as a clone of the starting intent. Yandex
 * impressions are recorded on the Yandex providers of the same pair.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.my.target.nativeads.banners.NativePromoBanner;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.providers.FsDoubleProvider;
import ru.jaltanor.mobile.fsAd.providers.FsMyTargetNativeProvider;
import ru.jaltanor.mobile.fsAd.providers.FsYandexNativeProvider;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity;

public class DoubleAdActivity extends BaseFullScreenAdActivity implements NativeAdEventListener {
    @BindView(R.id.tvDisable)
    TextView tvDisable;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.llOverlay)
    LinearLayout llOverlay;
    @BindView(R.id.tvOverlayTimer)
    TextView tvOverlayTimer;
    @BindView(R.id.llBlock1)
    LinearLayout llBlock1;
    @BindView(R.id.llBlock2)
    LinearLayout llBlock2;

    @Inject
    FsAdManager mAdManager;

    /**
     * Reassigned by every Yandex block that is set up, so when both blocks are Yandex it refers to
     * the second one.
     */
    private NativeAd YaNativeAd;

    private CountDownTimer timer;
    private CountDownTimer overlayTimer;

    private int secondsUntilEnd = 4;
    /**
     * Turned true only by the main timer's onFinish; onBackPressed uses it to hold the user on
     * screen until then.
     */
    private boolean countDownIsOver = false;
    /**
     * Kept so onImpression can fetch the same double provider again later.
     */
    protected int placeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mAdManager and the base-class fields are
        // already set when the base class's onCreate runs.
        Fotostrana.getAppComponent().inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_double_native_ad);

        // Must follow setContentView, because the bound views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        int placeId = getIntent().getIntExtra("place_id", 0);
        this.placeId = placeId;

        // 0 is the default when the extra is absent; the activity ends without setting a result.
        if (placeId == 0) {
            finish();
            return;
        }

        FsDoubleProvider doubleProvider = mAdManager.getDoubleAdProvider(placeId);

        // Both blocks are filled from indexes 0 and 1, so one loaded ad, or more than two, ends
        // the activity here instead of showing a partial or uneven pair.
        if (doubleProvider == null || doubleProvider.loadedProviders.size() != 2) {
           finish();
           return;
        }

        tvDisable.setOnClickListener(view -> {
            disableAd();
        });

        ivClose.setOnClickListener(view -> {
            closeAd();
        });

        // Close and disable stay hidden until the main timer finishes and reveals them.
        tvDisable.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);

        tvTimer.setText(getString(R.string.ad_native_timer_def2));

        // 2100 ms with one-second ticks. The first tick sees about 2090 ms, and floor(2.09) gives
        // 2. The next tick sees about 1090 ms, giving 1. The remaining ~90 ms ends with onFinish,
        // which swaps the timer for the controls.
        timer = new CountDownTimer(2100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int intValue = (int) Math.floor((double) millisUntilFinished / 1000.0);
                tvTimer.setText(String.format("%d", intValue));
            }

            @Override
            public void onFinish() {
                tvTimer.setVisibility(View.GONE);
                tvDisable.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
                countDownIsOver = true;
            }
        };
        timer.start();

        // When the extra is absent or false, the overlay is not touched and overlayTimer stays
        // null.
        boolean showOverlayTimer = getIntent().getBooleanExtra("show_overlay_timer", false);

        if (showOverlayTimer) {
            llOverlay.setVisibility(View.VISIBLE);
            // 2000 ms counted with ceil, so a tick at about 1990 ms shows 2 and one at about 990
            // ms shows 1. The overlay then hides on finish, just before the main timer's roughly
            // 2100 ms.
            overlayTimer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int intValue = (int) Math.ceil((double) millisUntilFinished / 1000.0);
                    tvOverlayTimer.setText(String.format("%d", intValue));
                }

                @Override
                public void onFinish() {
                    llOverlay.setVisibility(View.GONE);
                }
            };
            overlayTimer.start();
        }

        FsAdProvider rawProvider1 = doubleProvider.loadedProviders.get(0);
        FsAdProvider rawProvider2 = doubleProvider.loadedProviders.get(1);


        // The cast relies on getType matching the provider's concrete class; any other type falls
        // through and leaves that block empty.
        switch (rawProvider1.getType()) {
            case YandexNative:
                initYandexBlock(llBlock1, (FsYandexNativeProvider) rawProvider1);
                break;
            case MyTargetNative:
                initMytargetBlock(llBlock1, (FsMyTargetNativeProvider) rawProvider1);
                break;
        }

        switch (rawProvider2.getType()) {
            case YandexNative:
                initYandexBlock(llBlock2, (FsYandexNativeProvider) rawProvider2);
                break;
            case MyTargetNative:
                initMytargetBlock(llBlock2, (FsMyTargetNativeProvider) rawProvider2);
                break;
        }

      }

    @Override
    protected void onDestroy() {
        // Timers are cancelled so onFinish does not touch views after destroy; both are null when
        // onCreate finished early, and overlayTimer is also null when no overlay was requested.
        if (timer != null) {
            timer.cancel();
        }
        if (overlayTimer != null) {
            overlayTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back presses before the countdown ends are dropped.
        if (countDownIsOver) {
            super.onBackPressed();
        }
    }

    protected void closeAd() {
        setResult(BaseActivity.RESULT_AD_CLOSED, getResultIntent());
        finish();
    }

    /**
     * Leaves the result and closing to the base class's onDisableAdClick, unlike closeAd, which
     * sets its own result.
     */
    protected void disableAd() {
        onDisableAdClick(tvDisable);
    }

    /**
     * Cloning keeps the starting extras, such as place_id, in the result the caller receives.
     */
    protected Intent getResultIntent() {
        return (Intent) getIntent().clone();
    }

    private void initMytargetBlock(ViewGroup viewGroup, FsMyTargetNativeProvider provider) {
        // Inflated without attaching to a parent, then added to the target block by hand.
        View myContentView = LayoutInflater
                .from(getApplication())
                .inflate(R.layout.view_mytarget_native_single, null, false);

        viewGroup.addView(myContentView);

        TextView title = myContentView.findViewById(R.id.tvTitle);
        TextView description = myContentView.findViewById(R.id.tvBody);
        ImageView icon = myContentView.findViewById(R.id.ivIcon);
        ImageView media = myContentView.findViewById(R.id.ivImage);
        TextView sponsored = myContentView.findViewById(R.id.tvSponsored);
        TextView ageRestrictions = myContentView.findViewById(R.id.tvAge);
        Button callToAction = myContentView.findViewById(R.id.btnCallToAction);

        NativePromoBanner banner = provider.getMyTargetBanner();

        // Each asset is set on its own inside a catch, so a null banner or missing asset hides
        // only its view. Sponsored is the exception: its catch leaves the view as the layout has
        // it.
        try {
            title.setText(banner.getTitle());
        } catch (NullPointerException e) {
            title.setVisibility(View.GONE);
        }

        try {
            description.setText(banner.getDescription());
        } catch (NullPointerException e) {
            description.setVisibility(View.GONE);
        }

        try {
            icon.setImageBitmap(banner.getIcon().getBitmap());
        } catch (NullPointerException e) {
            icon.setVisibility(View.GONE);
        }

        try {
            media.setImageBitmap(banner.getImage().getBitmap());
        } catch (NullPointerException e) {
            media.setVisibility(View.GONE);
        }

        try {
            sponsored.setText(banner.getAdvertisingLabel());
        } catch (NullPointerException e) {

        }

        try {
            ageRestrictions.setText(banner.getAgeRestrictions());
        } catch (NullPointerException e) {
            ageRestrictions.setVisibility(View.GONE);
        }


        // At first only the call-to-action button is registered as clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(callToAction);

        com.my.target.nativeads.NativeAd provNativeAd = provider.getMyTargetAd();

        provNativeAd.registerView(myContentView, clickableViews);


        // After a second, the content views become clickable too
        new Handler().postDelayed(() -> {
            // The same list, which still holds the button, gets four more views, and the content
            // view is registered again with all five.
            clickableViews.add(media);
            clickableViews.add(title);
            clickableViews.add(description);
            clickableViews.add(icon);

            provNativeAd.registerView(myContentView, clickableViews);
        }, 1000);
    }


    private void initYandexBlock(ViewGroup viewGroup, FsYandexNativeProvider provider) {

        NativeAdView yandexAdView = (NativeAdView) LayoutInflater
                .from(getApplication())
                .inflate(R.layout.view_yandex_native_single_content, null, false);

        viewGroup.addView(yandexAdView);

        // The SDK ad object is read from the provider and later bound to this block's views.
        YaNativeAd = provider.getNativeContentAd();

        ImageView favicon = yandexAdView.findViewById(R.id.ivFavicon);
        // Clipping to the outline makes the favicon image follow the shape of its background.
        favicon.setClipToOutline(true);

        NativeAdViewBinder binder = new NativeAdViewBinder
                .Builder(yandexAdView)
                .setSponsoredView(yandexAdView.findViewById(R.id.tvSponsored))
                .setAgeView(yandexAdView.findViewById(R.id.tvAge))
                .setMediaView(yandexAdView.findViewById(R.id.mediaView))
                .setFaviconView(yandexAdView.findViewById(R.id.ivFavicon))
                .setDomainView(yandexAdView.findViewById(R.id.tvDomain))
                .setTitleView(yandexAdView.findViewById(R.id.tvTitle))
                .setBodyView(yandexAdView.findViewById(R.id.tvBody))
                .setWarningView(yandexAdView.findViewById(R.id.tvWarning))
                .build();


        // The button is not part of the binder, so its click is forwarded to the bound title view
        // to go through the ad's own click handling.
        yandexAdView.findViewById(R.id.btnCallToAction).setOnClickListener(view -> {
            yandexAdView.findViewById(R.id.tvTitle).performClick();
        });

        // A failure in either call is only logged; the block stays visible with its unbound
        // layout.
        try {
            YaNativeAd.setNativeAdEventListener(this);
            YaNativeAd.bindNativeAd(binder);
        } catch (Throwable throwable) {
            Log.d("Error", String.valueOf(throwable.getLocalizedMessage()));
        }
    }

    /**
     * No-op here; the click result is set only in onLeftApplication.
     */
    @Override
    public void onAdClicked() {

    }

    /**
     * Leaving the app after an ad click counts as a click and closes the activity with that
     * result.
     */
    @Override
    public void onLeftApplication() {
        setResult(BaseActivity.RESULT_AD_CLICKED, getResultIntent());
        finish();
    }

    @Override
    public void onReturnedToApplication() {

    }

    @Override
    public void onImpression(ImpressionData impressionData) {
        // The provider is looked up again by placeId; if it has changed and no longer holds two
        // ads, the impression is dropped.
        FsDoubleProvider doubleProvider = mAdManager.getDoubleAdProvider(placeId);

        if (doubleProvider == null || doubleProvider.loadedProviders.size() != 2) {
            return;
        }

        FsAdProvider rawProvider1 = doubleProvider.loadedProviders.get(0);
        FsAdProvider rawProvider2 = doubleProvider.loadedProviders.get(1);

        // This activity is the listener for every Yandex block, so the same impression data goes
        // to each Yandex provider in the pair, whichever ad reported it.
        if (rawProvider1.getType() == FsAdProvider.ProviderType.YandexNative) {
            rawProvider1.setImpressionYandex(impressionData);
        }

        if (rawProvider2.getType() == FsAdProvider.ProviderType.YandexNative) {
            rawProvider2.setImpressionYandex(impressionData);
        }
    }
}
