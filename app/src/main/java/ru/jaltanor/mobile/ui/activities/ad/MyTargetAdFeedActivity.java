/*
 * Shows one stored native ad full screen and reports to the caller whether the user clicked it. In
 * onCreate the activity sets a default closed result and fetches the ad for the placement id
 * passed in the intent. It then removes that entry from the static store, takes over as the ad's
 * listener and fills the views from the ad's banner. A click on the ad changes the result to
 * clicked and finishes the activity. If no ad is found, the activity finishes right away. On a
 * second resume the activity also finishes, so returning from the ad's target closes it.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.my.target.common.models.IAdLoadingError;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrInterface;
import com.r0adkll.slidr.model.SlidrPosition;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;

public class MyTargetAdFeedActivity extends AppCompatActivity implements NativeAd.NativeAdListener{

    /**
     * Request code a caller can use with startActivityForResult to recognise this activity's
     * result.
     */
    public static final int REQUEST_CODE = 12468;
    /**
     * Intent extra key for the placement id, which getPlacementId reads back to choose the ad.
     */
    public static final String EXTRA_PLACEMENT_ID = "MyTargetAdFeedActivity.EXTRA_PLACEMENT_ID";
    /**
     * These are result codes for setResult. RESULT_AD_CLICKED is set on an ad click, RESULT_AD_CLOSED otherwise.
     */
    public static final int RESULT_AD_CLICKED = 0x62;
    public static final int RESULT_AD_CLOSED = 0x57;

    @BindView(R.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvDescription)
    TextView mTvDescription;
    @BindView(R.id.llAdv)
    LinearLayout mLlAdv;
    @BindView(R.id.llMediaAdContainer)
    LinearLayout mLlMediaAdContainer;
    @BindView(R.id.content_call_to_action)
    Button mBtnCallToAction;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.llParent)
    RelativeLayout mLlParent;

    /**
     * Set in onCreate from the static lookup. While it is non-null, this activity is its listener
     * and its view is registered, until onDestroy.
     */
    private NativeAd ad;

    /**
     * False only until the first onResume. Example: the launch runs onResume and sets it true. The
     * user clicks the ad, another screen opens, and coming back runs onResume again, which now
     * finishes the activity.
     */
    private boolean closeAfterAd = false;

    @Override
    protected void onResume() {
        super.onResume();
        if(closeAfterAd) {
            finish();
        } else {
            closeAfterAd = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter animation is 0, so the ad screen appears without an entrance animation.
        overridePendingTransition(0, R.anim.slide_left_out);
        setContentView(R.layout.activity_my_target_ad_feed);
        ButterKnife.bind(this);

        // Attaching Slidr lets a swipe from the right edge dismiss the activity.
        final SlidrInterface slidr = Slidr.attach(this, new SlidrConfig.Builder()
                .position(SlidrPosition.RIGHT)
                .build());

        // The swipe is locked for the first 550 ms and then unlocked by a runnable posted to the
        // main thread's handler.
        slidr.lock();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                slidr.unlock();
            }
        }, 550);

        // The result is set to closed first, so every exit path reports closed. onClick is the
        // only place that overrides it with clicked.
        setResult(RESULT_AD_CLOSED, getResultIntent());
        // The ad is read before its store entry is removed. Because setListener(this) runs after
        // the clearing step, this activity ends up as the listener when both lookups return the
        // same object.
        ad = Fotostrana.getMyTargetAd(getPlacementId());
        NativeAd myTargetAdByPlace = Fotostrana.getMyTargetAd(getPlacementId());
        if (myTargetAdByPlace != null) {
            Fotostrana.removeMyTargetAdByPlace(getPlacementId());
            myTargetAdByPlace.setListener(null);
        }

        if (ad != null) {
            ad.setListener(this);
            initViews();
        } else {
            // With no ad for this placement there is nothing to show, so the activity finishes at
            // once with the closed result.
            finish();
        }

        findViewById(R.id.feed_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Requires ad to be non-null and depends on the banner's icon and image for their bitmaps. The
     * views in the list are registered with the ad so that taps on them reach onClick.
     */
    private void initViews() {
        NativePromoBanner banner = ad.getBanner();
        mTvTitle.setText(banner.getTitle());
        mTvDescription.setText(banner.getDescription());
        mIvIcon.setImageBitmap(banner.getIcon().getBitmap());
        mImg.setImageBitmap(banner.getImage().getBitmap());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mImg);
        clickableViews.add(mBtnCallToAction);
        clickableViews.add(mTvTitle);
        clickableViews.add(mTvDescription);
        clickableViews.add(mIvIcon);

        // The parent layout is passed as the ad's container view, together with the five views
        // that should count as clicks.
        ad.registerView(mLlParent, clickableViews);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The slide-back animation is applied only when the activity is really closing, not on
        // every pause.
        if (isFinishing()) {
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    @Override
    protected void onDestroy() {
        // The view is unregistered before super.onDestroy, and only if an ad was found. When ad is
        // null, onCreate has already finished without registering anything.
        if(ad != null) {
            ad.unregisterView();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button behaves like the back arrow: it finishes with whatever result is
                // set and plays the slide-back animation.
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns a copy of the launching intent, so the caller gets its own extras back, including
     * the placement id, with either result code.
     */
    private Intent getResultIntent() {
        return (Intent) getIntent().clone();
    }

    @Nullable
    private String getPlacementId() {
        String placementId = null;
        if (getIntent() != null) {
            placementId = getIntent().getStringExtra(EXTRA_PLACEMENT_ID);
        }
        return placementId;
    }

    /**
     * Loading, show and video callbacks do nothing. Only onClick changes the result.
     */
    @Override
    public void onLoad(@NonNull NativePromoBanner banner, @NonNull NativeAd nativeAd) {

    }

    @Override
    public void onNoAd(@NonNull IAdLoadingError reason, @NonNull NativeAd nativeAd) {

    }

    @Override
    public void onShow(@NonNull NativeAd nativeAd) {

    }

    /**
     * Called after a tap on a registered view. It replaces the closed result with clicked and ends
     * the activity.
     */
    @Override
    public void onClick(@NonNull NativeAd nativeAd) {
        setResult(RESULT_AD_CLICKED, getResultIntent());
        finish();
    }

    @Override
    public void onVideoComplete(@NonNull NativeAd nativeAd) {

    }

    @Override
    public void onVideoPlay(@NonNull NativeAd nativeAd) {

    }

    @Override
    public void onVideoPause(@NonNull NativeAd nativeAd) {

    }
}
