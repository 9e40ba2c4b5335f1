/*
 * Full-screen activity that shows a myTarget native ad for the placement id passed in the
 * "place_id" intent extra. onCreate injects dependencies, takes the ad for that placement from
 * FsAdManager, and fills the title, body, icon, image, domain, sponsor label and age label from
 * the ad's banner. A countdown of about two seconds keeps the close and disable controls hidden
 * and back presses ignored; an optional overlay countdown is shown when "show_overlay_timer" is
 * set. At first only the call-to-action button is registered as clickable, and one second later
 * the other content views are added. onDestroy cancels the timers and pending callbacks and
 * releases the placement's ad.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.views.MediaAdView;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity;

public class MyTargetNativeAdActivity extends BaseFullScreenAdActivity {
    /**
     * Result code that closeAd passes to setResult.
     */
    private static final int CLOSE_CODE = 65;
    @BindView(R.id.tvDisable) TextView tvDisable;
    @BindView(R.id.ivClose) ImageView ivClose;
    @BindView(R.id.tvTimer) TextView tvTimer;
    @BindView(R.id.nativeAdView) LinearLayout adView;
    @BindView(R.id.llAdChoises) LinearLayout llAdChoises;
    @BindView(R.id.tvSponsored) TextView tvSponsored;
    @BindView(R.id.tvAge) TextView tvAge;
    @BindView(R.id.nativeads_media_view) MediaAdView mediaView;
    @BindView(R.id.ivIcon) ImageView ivIcon;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvBody) TextView tvBody;
    @BindView(R.id.btnCallToAction) Button btnCallToAction;
    @BindView(R.id.llOverlay) LinearLayout llOverlay;
    @BindView(R.id.tvOverlayTimer) TextView tvOverlayTimer;
    @BindView(R.id.tvUrl) TextView tvUrl;
    @BindView(R.id.ivImage) ImageView ivImage;

    protected int placeId;
    @Inject FsAdManager mAdManager;

    private CountDownTimer timer;
    private CountDownTimer overlayTimer;
    /**
     * Runs the delayed second click registration in bindAd; onDestroy removes its pending
     * callbacks.
     */
    private final Handler handler = new Handler();
    /**
     * Becomes true only in the main timer's onFinish, and until then onBackPressed swallows back
     * presses.
     */
    private boolean countDownIsOver = false;
    private int secondsUntilEnd = 4;

    private NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mytarget_native);
        ButterKnife.bind(this);

        // A missing extra reads as 0 and closes the screen at once. finish() here still leads to
        // onDestroy, which is why the timers are null-checked there.
        placeId = getIntent().getIntExtra("place_id", 0);
        if(placeId == 0){
            finish();
            return;
        }

        nativeAd = mAdManager.getMyTargetAd(placeId);
        if(nativeAd == null){
            // Tells the manager that no ad was found for this placement, then closes the screen.
            mAdManager.reportNullNativeAd(String.valueOf(2));
            finish();
            return;
        }

        NativePromoBanner banner = nativeAd.getBanner();
        if(banner == null){
            finish();
            return;
        }

        tvDisable.setOnClickListener(view -> disableAd());
        ivClose.setOnClickListener(view -> closeAd());

        // Close and disable stay hidden until the main countdown's onFinish shows them.
        tvDisable.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        tvTimer.setText(getString(R.string.ad_native_timer_def2));

        // 2100 ms total with 1000 ms ticks. The first tick comes at about 2100 ms left, and
        // floor(2.1) shows 2; the next comes at about 1100 ms left and shows 1. The remaining 100
        // ms is shorter than a tick, so onFinish follows. The extra 100 ms is what makes the first
        // number shown 2 rather than 1.
        timer = new CountDownTimer(2100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) Math.floor(millisUntilFinished / 1000.);
                tvTimer.setText(String.format("%d", seconds));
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


        // The overlay is shown only when the caller asks for it; otherwise overlayTimer stays
        // null.
        if(getIntent().getBooleanExtra("show_overlay_timer", false)){
            llOverlay.setVisibility(View.VISIBLE);
            overlayTimer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounding up shows 2 and then 1 for the 2000 ms overlay, and it never shows 0
                    // before onFinish hides the overlay.
                    int seconds = (int)Math.ceil(millisUntilFinished / 1000.);
                    tvOverlayTimer.setText(String.format("%d", seconds));

                }

                @Override
                public void onFinish() {
                    llOverlay.setVisibility(View.GONE);
                }
            }.start();
        }

        bindAd(banner);

    }

    /**
     * Copies the banner's text and bitmaps into the views. The icon and image are set only when
     * the banner has them; otherwise the layout's own images stay.
     */
    private void bindAd(NativePromoBanner banner) {
        tvTitle.setText(banner.getTitle());
        tvBody.setText(banner.getDescription());
        if(banner.getIcon() != null){
            ivIcon.setImageBitmap(banner.getIcon().getBitmap());
        }
        tvUrl.setText(banner.getDomain());
        if(banner.getImage() != null){
            ivImage.setImageBitmap(banner.getImage().getBitmap());
        }
        tvSponsored.setText(banner.getAdvertisingLabel());
        tvAge.setText(banner.getAgeRestrictions());

        // The same list object is reused by the delayed callback, so the second registration still
        // includes the call-to-action button.
        ArrayList<View> clickable = new ArrayList<>();
        clickable.add(btnCallToAction);

        nativeAd.registerView(adView, clickable);

        // after a delay, register the remaining views as clickable too
        handler.postDelayed(() -> {
            clickable.add(ivImage);
            clickable.add(tvTitle);
            clickable.add(tvBody);
            clickable.add(ivIcon);
            clickable.add(mediaView);

            // Registers the ad view again with six clickable views: the button plus the five added
            // above. If the activity is destroyed within the second, onDestroy removes this
            // callback before it runs.
            nativeAd.registerView(adView, clickable);
        }, 1000);
    }


    @Override
    protected void onDestroy() {
        // Both timers can be null when onCreate finished early, or when the overlay was not
        // requested.
        if(timer != null){
            timer.cancel();
        }
        if(overlayTimer != null){
            overlayTimer.cancel();
        }
        // Passing null removes every pending callback and message on this handler, including the
        // delayed click registration.
        handler.removeCallbacksAndMessages(null);
        // Runs even when placeId is 0 after an early finish.
        mAdManager.removeMyTargetAdByPlace(placeId);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until the main countdown has finished.
        if(countDownIsOver){
            super.onBackPressed();
        }
    }

    protected void closeAd() {
        // The caller receives CLOSE_CODE together with a copy of the launching intent, so it can
        // read back extras such as place_id.
        setResult(CLOSE_CODE, getResultIntent());
        finish();
    }

    protected void disableAd(){
        // Passes the disable label itself to the base class's handler.
        onDisableAdClick(tvDisable);
    }

    protected Intent getResultIntent(){
        // Intent.clone returns a new Intent with the same action and extras, so changes to the
        // result do not alter this activity's own intent.
        return (Intent)getIntent().clone();
    }
}
