/*
 * Shows one AdMob native ad across the whole screen; the ad is already loaded and stored in
 * FsAdManager under the place id passed in the launching intent. onCreate looks up the ad and
 * finishes at once when there is none. Otherwise it starts a countdown of about two seconds that
 * reveals the close and disable controls and unlocks back when it ends, optionally shows a
 * two-second overlay, and then binds the ad's assets to the views. onDestroy cancels both timers
 * and asks FsAdManager to drop the ad for the place.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity;

/**
 * Full-screen AdMob native ad for one place id, the ad BaseActivity hands over through
 * FsAdManager.putAdmobAd. Close, disable and back are unavailable until a short countdown ends.
 * Closing returns code 65 with a copy of the launching intent.
 */
public class AdmobNativeAdActivity extends BaseFullScreenAdActivity {
    /**
     * Result code that closeAd sets when the user taps the close icon.
     */
    private static final int CLOSE_CODE = 65;

    @BindView(R.id.nativeAdView) NativeAdView nativeAdView;
    @BindView(R.id.tvDisable) TextView tvDisable;
    @BindView(R.id.ivClose) ImageView ivClose;
    @BindView(R.id.tvTimer) TextView tvTimer;
    @BindView(R.id.llOverlay) LinearLayout llOverlay;
    @BindView(R.id.tvOverlayTimer) TextView tvOverlayTimer;

    @Inject FsAdManager adManager;

    private int placeId;
    /**
     * Set only by the main timer's onFinish; onBackPressed reads it to decide whether back works.
     */
    private boolean countDownIsOver = false;
    private CountDownTimer timer;
    private CountDownTimer overlayTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_admob_native);
        ButterKnife.bind(this);

        // A missing extra reads as 0, which counts as no place and closes the screen.
        placeId = getIntent().getIntExtra(EXTRA_PLACE_ID, 0);
        // The ternary keeps place 0 from being looked up in the manager at all.
        NativeAd nativeAd = placeId == 0 ? null : adManager.getAdmobAd(placeId);
        if (nativeAd == null) {
            finish();
            return;
        }

        tvDisable.setOnClickListener(view -> onDisableAdClick(tvDisable));
        ivClose.setOnClickListener(view -> closeAd());

        tvDisable.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        tvTimer.setText(getString(R.string.ad_native_timer_def2));

        // The first tick arrives slightly under 2100 ms, for example 2099, which floors to 2; the
        // next, about 1100 ms, shows 1, and then onFinish runs. With exactly 2000 ms, the first
        // tick at 1999 would floor to 1.
        timer = new CountDownTimer(2100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimer.setText(String.format("%d", (int) Math.floor(millisUntilFinished / 1000.)));
            }

            @Override
            public void onFinish() {
                tvTimer.setVisibility(View.GONE);
                tvDisable.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
                countDownIsOver = true;
            }
        }.start();

        // The overlay runs alongside the main timer and hides itself after 2000 ms. Using ceil
        // makes it show 2 and then 1, since 1999 ms gives 2 and 999 ms gives 1.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_OVERLAY_TIMER, false)) {
            llOverlay.setVisibility(View.VISIBLE);
            overlayTimer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvOverlayTimer.setText(String.format("%d", (int) Math.ceil(millisUntilFinished / 1000.)));
                }

                @Override
                public void onFinish() {
                    llOverlay.setVisibility(View.GONE);
                }
            }.start();
        }

        bindAd(nativeAd);
    }

    /**
     * Fills the asset views inside the ad view the way the AdMob banner provider does, then hands
     * the ad to the view.
     */
    private void bindAd(NativeAd nativeAd) {
        // Asset views are registered with the NativeAdView before setNativeAd, which is the last
        // call, so the SDK can attach its click and impression handling to them.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.tvTitle));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.tvBody));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.btnCallToAction));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ivIcon));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.tvSponsored));

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing body is made INVISIBLE, which keeps its space, while a missing icon below is
        // made GONE and frees its space. A missing call to action leaves the button's layout text
        // in place.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() != null) {
            ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        nativeAdView.setNativeAd(nativeAd);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops tick callbacks from touching views after the activity is gone. The null
        // checks cover the early finish in onCreate, where neither timer was created.
        if (timer != null) {
            timer.cancel();
        }
        if (overlayTimer != null) {
            overlayTimer.cancel();
        }
        // This also runs after the early finish in onCreate, using the placeId read there, which
        // may be 0.
        adManager.removeAdmobAdByPlace(placeId);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until the countdown finishes.
        if (countDownIsOver) {
            super.onBackPressed();
        }
    }

    private void closeAd() {
        // Intent.clone returns Object, hence the cast. The caller gets a copy of the launching
        // intent with the same extras, including the place id.
        setResult(CLOSE_CODE, (Intent) getIntent().clone());
        finish();
    }
}
