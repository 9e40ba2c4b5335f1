/*
 * Abstract base for full-screen Yandex native ad screens; subclasses supply the layout and ad
 * binding. onCreate reads the "place_id" extra and closes at once when it is 0. It picks a 5100 ms
 * countdown for rewarded use ("extra_use_as_reward") or 2100 ms otherwise, and schedules a
 * callback that enables back presses. For rewarded use, that callback also marks the manager's
 * presenting native ad provider REWARDED. onDestroy removes the placement's ad from FsAdManager
 * and clears its event listener. closeAd, disableAd and getResultIntent give subclasses shared
 * close and disable behaviour.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity;

public abstract class YandexNativeBaseActivity extends BaseFullScreenAdActivity implements NativeAdEventListener {

    public static final String EXTRA_TEMPLATE_ID = "template_id";

    /**
     * The extra 100 ms over whole seconds matches the myTarget screen's 2100 ms timer.
     */
    private final long TIMER_TIME_DEFAULT = 2100;
    private final long TIMER_TIME_REWARD = 5100;

    /**
     * Set again in onCreate before the delayed callback is scheduled, so subclasses should read it
     * only after super.onCreate returns.
     */
    protected long countDownTime = TIMER_TIME_DEFAULT;

    protected int placeId;

    /**
     * Stays false until the delayed callback runs, and until then onBackPressed ignores back.
     */
    private boolean cooldownIsOver = false;

    @Inject FsAdManager mAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate means the fields are set before the base class's
        // onCreate runs.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        placeId = getIntent().getIntExtra("place_id", 0);

        if(placeId == 0){
            finish();
            return;
        }

        boolean rewarded = getIntent().getBooleanExtra("extra_use_as_reward", false);
        // For example, a rewarded launch waits 5100 ms before back works and the reward status is
        // set; any other launch waits 2100 ms.
        countDownTime = rewarded ? TIMER_TIME_REWARD : TIMER_TIME_DEFAULT;

        new Handler().postDelayed(() -> {
            cooldownIsOver = true;
            if(rewarded){
                if(mAdManager.getPresentingNativeAdProvider() != null){
                    // Only a provider present when the delay ends gets the REWARDED status; if the
                    // getter returns null, nothing is marked.
                    mAdManager.getPresentingNativeAdProvider().setStatus(FsAdProvider.ProviderStatus.REWARDED);
                }
            }
        }, countDownTime);
    }



    @Override
    protected void onDestroy() {
        // The ad is looked up again instead of kept in a field. Clearing its listener after
        // removal stops further events from reaching this destroyed activity.
        NativeAd ad = mAdManager.getYandexAdByPlacementId(placeId);
        if(ad != null){
            mAdManager.removeYandexAdByPlacementId(placeId);
            ad.setNativeAdEventListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed until the countdown callback has run.
        if(cooldownIsOver){
            super.onBackPressed();
        }
    }

    protected Intent getResultIntent(){
        return (Intent)getIntent().clone();
    }

    protected void closeAd(){
        // Unlike the myTarget screen's own code, this reports BaseActivity.RESULT_AD_CLOSED, with
        // a copy of the launching intent as data.
        setResult(BaseActivity.RESULT_AD_CLOSED, getResultIntent());
        finish();
    }

    protected void disableAd(View v){
        // Subclasses pass whichever view was clicked; it goes straight to the base class's
        // onDisableAdClick.
        onDisableAdClick(v);
    }
}
