/*
 * Full-screen activity showing one native ad that is looked up by placement id through Fotostrana,
 * bound to either the app-install or the content ad view according to its type. onCreate attaches
 * a swipe-to-close panel, binds the ad in initViews, and presets the result RESULT_AD_CLOSED with
 * a copy of the launch intent. onAdLeftApplication replaces that result with RESULT_AD_CLICKED and
 * finishes. The swipe, the close arrow and the ad's views stay inactive for the first 550 ms.
 * onDestroy removes the ad from the store and detaches this activity as its listener.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrInterface;
import com.r0adkll.slidr.model.SlidrPosition;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdImage;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAdView;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeContentAdView;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;

public class YandexAdFeedActivity extends AppCompatActivity implements NativeAdEventListener {

    public static final int REQUEST_CODE = 12460;
    /**
     * Names the intent extra that getPlacementId reads; its value is the key for every Fotostrana
     * ad lookup here.
     */
    public static final String EXTRA_PLACEMENT_ID = "YandexAdFeedActivity.EXTRA_PLACEMENT_ID";

    /**
     * Both result codes are sent with a clone of the launch intent, so the result still carries
     * EXTRA_PLACEMENT_ID.
     */
    public static final int RESULT_AD_CLOSED = 65;
    public static final int RESULT_AD_CLICKED = 66;

    private NativeAppInstallAdView mAppInstallAdView;
    private NativeContentAdView mContentAdView;

    private final static int LARGE_IMAGE_WIDTH = 450;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An enter animation of 0 opens this screen with no animation of its own, while the
        // previous screen plays slide_left_out.
        overridePendingTransition(0, R.anim.slide_left_out);

        setContentView(R.layout.activity_yandex_ad_feed);

        SlidrConfig config =
                new SlidrConfig.Builder()
                        .position(SlidrPosition.RIGHT)
                        .build();
        // The swipe starts locked and is unlocked 550 ms later by a Handler on the main thread,
        // the same delay the delayClickable methods use. A gesture right after opening cannot
        // dismiss the screen.
        final SlidrInterface slidr = Slidr.attach(this, config);
        slidr.lock();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                slidr.unlock();
            }
        }, 550);

        // initViews may call finish when no ad is stored. onCreate still goes on, so setResult and
        // the arrow listener below run in that case too.
        initViews();

        // Default result for every exit except an ad click, including the arrow, the home button,
        // back and the swipe.
        setResult(RESULT_AD_CLOSED, getResultIntent());

        View button = findViewById(R.id.feed_arrow);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The slide transition is swapped in only when the activity is really closing. A pause
        // without finishing leaves transitions alone.
        if(isFinishing()) {
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        switch (id) {
            // The home button finishes with the same slide pair that onPause applies when
            // finishing.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        // The ad is only looked up here, not loaded. With nothing stored for the placement id, the
        // screen closes without showing anything.
        NativeGenericAd genericAd = Fotostrana.getYandexAdByPlacementId(getPlacementId());

        if(genericAd == null) {
            finish();
            return;
        }

        mContentAdView =
                (NativeContentAdView) findViewById(R.id.native_content_ad_container);

        mAppInstallAdView =
                (NativeAppInstallAdView) findViewById(R.id.native_appinstall_ad_container);

        // Only the container matching the ad's type is filled and made visible here. Any other
        // NativeGenericAd subtype binds nothing and leaves the screen open.
        if (genericAd instanceof NativeAppInstallAd) {
            // Retrieving the NativeAppInstallAd object
            NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) genericAd;

            // Setting ad views
            mAppInstallAdView.setAgeView((TextView) findViewById(R.id.appinstall_age));
            mAppInstallAdView.setBodyView((TextView) findViewById(R.id.appinstall_body));
            mAppInstallAdView.setCallToActionView((Button) findViewById(R.id.appinstall_call_to_action));
            mAppInstallAdView.setIconView((ImageView) findViewById(R.id.appinstall_icon));
            mAppInstallAdView.setImageView((ImageView) findViewById(R.id.appinstall_image));
            mAppInstallAdView.setSponsoredView((TextView) findViewById(R.id.appinstall_sponsored));
            mAppInstallAdView.setTitleView((TextView) findViewById(R.id.appinstall_title));
            mAppInstallAdView.setWarningView((TextView) findViewById(R.id.appinstall_warning));

            // The event listener is set before binding. The container is made visible only after
            // bindAppInstallAd succeeds; a NativeAdException is logged and leaves it as the layout
            // set it.
            try {
                // Binding app install ad data to NativeAppInstallAdView object
                nativeAppInstallAd.setAdEventListener(this);
                nativeAppInstallAd.bindAppInstallAd(mAppInstallAdView);

                delayClickableAppInstall();
                mAppInstallAdView.setVisibility(View.VISIBLE);
            } catch (NativeAdException e) {
                Log.d("FS ads", e.getMessage());
            }

        } else if (genericAd instanceof NativeContentAd) {
            // Retrieving the NativeContentAd object
            NativeContentAd nativeContentAd = (NativeContentAd) genericAd;

            Log.d("FS ads", "bind NativeContentAd");

            // Setting ad views
            mContentAdView.setAgeView((TextView) findViewById(R.id.content_age));
            mContentAdView.setBodyView((TextView) findViewById(R.id.content_body));
            mContentAdView.setDomainView((TextView) findViewById(R.id.content_domain));
            mContentAdView.setIconView((ImageView) findViewById(R.id.content_favicon));
            mContentAdView.setSponsoredView((TextView) findViewById(R.id.content_sponsored));
            mContentAdView.setTitleView((TextView) findViewById(R.id.content_title));
            mContentAdView.setWarningView((TextView) findViewById(R.id.content_warning));

            // Chooses and registers the image view before bindContentAd below, so the chosen view
            // is already in place when the bind runs.
            configureContentAdImages(nativeContentAd);

            // The call-to-action view is not registered with mContentAdView. A tap on it is
            // forwarded as a click on the body view, which is registered through setBodyView.
            findViewById(R.id.content_call_to_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    findViewById(R.id.content_body).performClick();
                }
            });

            // Same order as the app-install branch: listener, bind, delayed clickability, and
            // visibility only when the bind succeeds.
            try {
                nativeContentAd.setAdEventListener(this);
                nativeContentAd.bindContentAd(mContentAdView);

                delayClickableContentAd();
                mContentAdView.setVisibility(View.VISIBLE);
            } catch (NativeAdException e) {
                Log.d("FS ads", e.getMessage());
            }
        }
    }

    //элементы рекламы становятся кликабельными только через 550 мс после привязки
    private void delayClickableAppInstall() {
        findViewById(R.id.appinstall_body).setClickable(false);
        findViewById(R.id.appinstall_call_to_action).setClickable(false);
        findViewById(R.id.appinstall_icon).setClickable(false);
        findViewById(R.id.appinstall_image).setClickable(false);
        findViewById(R.id.appinstall_sponsored).setClickable(false);
        findViewById(R.id.appinstall_title).setClickable(false);
        // feed_arrow is included, so the close arrow also cannot be tapped during the first 550
        // ms.
        findViewById(R.id.feed_arrow).setClickable(false);
        // The Runnable runs on the main thread and looks each view up again with findViewById when
        // it fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.appinstall_body).setClickable(true);
                findViewById(R.id.appinstall_call_to_action).setClickable(true);
                findViewById(R.id.appinstall_icon).setClickable(true);
                findViewById(R.id.appinstall_image).setClickable(true);
                findViewById(R.id.appinstall_sponsored).setClickable(true);
                findViewById(R.id.appinstall_title).setClickable(true);
                findViewById(R.id.feed_arrow).setClickable(true);
            }
        }, 550);
    }

    /**
     * Content-ad counterpart of delayClickableAppInstall. It covers both content_image and
     * content_large_image, since configureContentAdImages registers one of them and hides the
     * other.
     */
    private void delayClickableContentAd() {
        findViewById(R.id.content_call_to_action).setClickable(false);
        findViewById(R.id.content_call_to_action).setClickable(false);
        findViewById(R.id.content_domain).setClickable(false);
        findViewById(R.id.content_favicon).setClickable(false);
        findViewById(R.id.content_body).setClickable(false);
        findViewById(R.id.content_image).setClickable(false);
        findViewById(R.id.content_large_image).setClickable(false);
        findViewById(R.id.content_title).setClickable(false);
        findViewById(R.id.content_sponsored).setClickable(false);
        findViewById(R.id.feed_arrow).setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.content_call_to_action).setClickable(true);
                findViewById(R.id.content_call_to_action).setClickable(true);
                findViewById(R.id.content_domain).setClickable(true);
                findViewById(R.id.content_favicon).setClickable(true);
                findViewById(R.id.content_body).setClickable(true);
                findViewById(R.id.content_image).setClickable(true);
                findViewById(R.id.content_large_image).setClickable(true);
                findViewById(R.id.content_title).setClickable(true);
                findViewById(R.id.content_sponsored).setClickable(true);
                findViewById(R.id.feed_arrow).setClickable(true);
            }
        }, 550);
    }

    /**
     * Если ширина картинки < 450px, картинка показывается в обычном превью,
     * иначе в большом; неиспользуемое превью скрывается.
     */
    private void configureContentAdImages(final NativeContentAd contentAd) {
        ImageView imageView = (ImageView) findViewById(R.id.content_image);
        ImageView largeImageView = (ImageView) findViewById(R.id.content_large_image);
        final NativeAdImage image = contentAd.getAdAssets().getImage();

        // With no image, neither view is registered or hidden, so both keep their layout
        // visibility. For example, width 450 registers largeImageView and hides imageView, while
        // width 449 registers imageView and hides largeImageView.
        if (image != null) {
            if (image.getWidth() >= LARGE_IMAGE_WIDTH) {
                mContentAdView.setImageView(largeImageView);
                imageView.setVisibility(View.GONE);
            } else {
                mContentAdView.setImageView(imageView);
                largeImageView.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    private String getPlacementId() {
        // Returns null when there is no launch intent or it lacks the extra. The value goes
        // unchanged to the Fotostrana lookup and removal calls.
        return getIntent() != null ? getIntent().getStringExtra(EXTRA_PLACEMENT_ID) : null;
    }

    @Override
    public void onAdClosed() {
        Log.d("FS", "onAdClosed");
    }

    @Override
    public void onAdLeftApplication() {
        // Overrides the RESULT_AD_CLOSED preset from onCreate; the last setResult before finishing
        // is what the caller receives.
        setResult(RESULT_AD_CLICKED, getResultIntent());

        finish();
    }

    @Override
    public void onAdOpened() {
        Log.d("FS", "onAdOpened");
    }

    @Override
    protected void onDestroy() {
        // Looks the ad up again by the same placement id. When found, it is removed from the store
        // and its listener cleared, so the ad no longer refers to this destroyed activity.
        NativeGenericAd genericAd = Fotostrana.getYandexAdByPlacementId(getPlacementId());

        if(genericAd != null) {
            Fotostrana.removeYandexAdByPlacementId(getPlacementId());
            genericAd.setAdEventListener(null);
        }

        super.onDestroy();
    }

    private Intent getResultIntent() {
        // Returns a copy, so the result carries the launch extras without handing out the
        // activity's own Intent object.
        return (Intent) getIntent().clone();
    }
}
