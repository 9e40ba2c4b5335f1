/*
 * Full-screen MoPub native ad whose ad object comes from FsAdManager by the place id in the
 * intent. Without an id or a stored ad, it finishes at once. A 2.1-second countdown hides the
 * disable and close controls and blocks Back until it ends; an optional overlay runs its own
 * two-second countdown. A click on the ad returns result 66, and close returns 65 with a copy of
 * the launching intent. Disable goes through the base class purchase flow. onDestroy always asks
 * the manager to remove the ad for this place.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.ViewBinder;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.BaseFullScreenAdActivity;

public class MoPubNativeAdActivity extends BaseFullScreenAdActivity {
    public static final String EXTRA_PLACE_ID = "place_id";
    public static final String EXTRA_SHOW_OVERLAY_TIMER = "show_overlay_timer";

    @BindView(R.id.tvDisable) TextView tvDisable;
    @BindView(R.id.ivClose) ImageView ivClose;
    @BindView(R.id.tvTimer) TextView tvTimer;
    @BindView(R.id.adView) RelativeLayout adView;
    @BindView(R.id.llOverlay) LinearLayout llOverlay;
    @BindView(R.id.tvOverlayTimer) TextView tvOverlayTimer;

    private CountDownTimer timer;
    private NativeAd nativeAd;

    @Inject
    FsAdManager adManager;

    protected int placeId;
    private boolean countDownIsOver = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so adManager and the inherited configManager
        // are ready for the checks below.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mopub_native);
        ButterKnife.bind(this);

        // A missing extra yields 0, which is treated as "no place".
        placeId = getIntent().getIntExtra(EXTRA_PLACE_ID, 0);
        if (placeId == 0) {
            finish();
            return;
        }
        nativeAd = adManager.getMoPubAd(placeId);
        if (nativeAd == null) {
            // No stored ad for this place; the return keeps the timers and binding from running.
            finish();
            return;
        }

        tvDisable.setOnClickListener(v -> disableAd());
        ivClose.setOnClickListener(v -> closeAd());

        tvDisable.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);

        // Set before the first tick so the view never starts blank.
        tvTimer.setText("2");
        // The extra 100 ms makes floor show 2, then 1. The first tick at about 2100 ms gives 2 and
        // the next at about 1100 ms gives 1. The last 100 ms pass before onFinish shows the
        // controls.
        timer = new CountDownTimer(2100, 1000) {
            @Override
            public void onTick(long l) {
                int seconds = (int) Math.floor(l / 1000.0);
                tvTimer.setText(String.format("%d", seconds));
            }

            @Override
            public void onFinish() {
                tvTimer.setVisibility(View.GONE);
                tvDisable.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
                // Unlocks onBackPressed.
                countDownIsOver = true;
            }
        };
        timer.start();

        if (getIntent().getBooleanExtra(EXTRA_SHOW_OVERLAY_TIMER, false)) {
            llOverlay.setVisibility(View.VISIBLE);
            // Not stored in a field. Ceil maps the ticks at about 2000 and just under 1000 ms to 2
            // and 1, then the overlay hides.
            new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int seconds = (int) Math.ceil(millisUntilFinished / 1000.0);
                    tvOverlayTimer.setText(String.format("%d", seconds));
                }

                @Override
                public void onFinish() {
                    llOverlay.setVisibility(View.GONE);
                }
            }.start();
        }

        bindAd();
    }

    @Override
    protected void onDestroy() {
        // Also runs after an early finish in onCreate, then with the place id read from the
        // intent, possibly 0.
        adManager.removeMoPubAdByPlace(placeId);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed until the first countdown has finished.
        if (countDownIsOver) {
            super.onBackPressed();
        }
    }

    private void bindAd() {
        AdapterHelper helper = new AdapterHelper(this, 0, 3);
        View view = helper.getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());
        nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
            @Override
            public void onImpression(View view) {
            }

            @Override
            public void onClick(View view) {
                // Result 66 carries no data intent.
                setResult(66);
                finish();
            }
        });
        adView.addView(view);
    }

    protected void closeAd() {
        // Result 65 returns a copy of the launching intent, so the caller gets its own extras
        // back, such as the place id.
        setResult(65, getResultIntent());
        finish();
    }

    protected void disableAd() {
        // Passing tvDisable makes the purchase screen open from that view's centre.
        onDisableAdClick(tvDisable);
    }

    protected Intent getResultIntent() {
        // Protected so subclasses can supply different result data to closeAd.
        return (Intent) getIntent().clone();
    }
}
