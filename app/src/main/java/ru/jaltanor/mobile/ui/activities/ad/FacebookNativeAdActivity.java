/*
 * Full-screen activity for a native ad that sets up only its close and disable controls. It ends
 * at once when the intent carries no place id. Each control finishes the activity with its own
 * result code, and both return a clone of the starting intent. Back presses are passed on only
 * while countDownIsOver is true.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity;

public class FacebookNativeAdActivity extends BaseFullScreenAdActivity {

    @Inject
    FsAdManager mAdManager;

    private int secondsUntilEnd = 4;
    private boolean countDownIsOver = false;
    protected int placeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set before the base class's
        // onCreate runs.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_facebook_native);

        int placeId = getIntent().getIntExtra("place_id", 0);
        this.placeId = placeId;

        // 0 is the default for a missing extra; the activity closes without setting a result.
        if (placeId == 0) {
            finish();
            return;
        }
        findViewById(R.id.ivClose).setOnClickListener(v -> closeAd());
        findViewById(R.id.tvDisable).setOnClickListener(v -> disableAd());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is dropped while countDownIsOver is false.
        if (countDownIsOver) {
            super.onBackPressed();
        }
    }

    protected void closeAd() {
        setResult(BaseActivity.RESULT_AD_CLOSED, getResultIntent());
        finish();
    }

    /**
     * Reports RESULT_AD_BUY_VIP to the caller itself, rather than going through the base class's
     * onDisableAdClick as DoubleAdActivity does.
     */
    protected void disableAd() {
        setResult(BaseActivity.RESULT_AD_BUY_VIP, getResultIntent());
        finish();
    }

    /**
     * Cloning returns the starting extras, including place_id, with the result.
     */
    protected Intent getResultIntent() {
        return (Intent) getIntent().clone();
    }
}
