/*
 * Shows one preloaded Yandex native ad full screen, in one of three layouts picked by the integer
 * EXTRA_TYPE extra. onCreate shows the chosen layout's container, and initViews fetches the ad
 * stored under EXTRA_PLACEMENT_ID and hands it to the matching init method. Each init method wires
 * that layout's views into the SDK ad view and registers this activity as the ad's event listener.
 * A close control and the back key only start working after about three seconds. The activity
 * returns a copy of its launch intent with result code 65, or 66 once the ad sends the user out of
 * the app, and it removes the ad from the shared store in onDestroy.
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class YandexAdActivity extends AppCompatActivity implements NativeAdEventListener {

    private static final int LARGE_IMAGE_WIDTH = 450;
    /**
     * Key of the string extra used to look up the stored ad, both in initViews and again in
     * onDestroy.
     */
    public static final String EXTRA_PLACEMENT_ID = "YandexAdActivity.EXTRA_PLACEMENT_ID";
    public static final String EXTRA_TYPE = "YandexAdActivity.EXTRA_TYPE";
    public static final String EXTRA_PLACEMENT = "YandexAdActivity.EXTRA_PLACEMENT";
    public static final String EXTRA_PROVIDER = "YandexAdActivity.EXTRA_PROVIDER";

    /**
     * Each init method reassigns these two fields to its own layout's containers. The click
     * lambdas read them later, so they must point at the layout chosen for this type.
     */
    private NativeContentAdView mContentAdView;
    private NativeAppInstallAdView mAppInstallAdView;
    /**
     * Layout selector read from EXTRA_TYPE: 0 is the old banner, 1 is the second banner, and any
     * other value, such as 2 or -1, is the third banner.
     */
    private int type = 0;

    @BindView(R.id.rlOldBanner)
    RelativeLayout mRlOldBanner;

    @BindView(R.id.rlSecondBanner)
    RelativeLayout mRlSecondBanner;

    @BindView(R.id.rlThirdBanner)
    RelativeLayout mRlThirdBanner;
    /**
     * Stays false for the first 3000 ms after onCreate, and onBackPressed ignores the back key
     * until it turns true.
     */
    private boolean cooldownIsOver = false;
    private String placement;
    private String provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yandex_ad);
        ButterKnife.bind(this);
        // A missing EXTRA_TYPE defaults to 0, which selects the old banner.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        placement = getIntent().getStringExtra(EXTRA_PLACEMENT);
        provider = getIntent().getStringExtra(EXTRA_PROVIDER);
        Log.d("YandexAdActivity", "type = " + type);
        // Only the container for the chosen type stays visible. The later init call must use the
        // same branch so it binds views inside the container that is shown.
        if (type == 0) {
            mRlOldBanner.setVisibility(View.VISIBLE);
            mRlSecondBanner.setVisibility(View.GONE);
            mRlThirdBanner.setVisibility(View.GONE);
        } else if (type == 1) {
            mRlOldBanner.setVisibility(View.GONE);
            mRlSecondBanner.setVisibility(View.VISIBLE);
            mRlThirdBanner.setVisibility(View.GONE);
        } else {
            mRlOldBanner.setVisibility(View.GONE);
            mRlSecondBanner.setVisibility(View.GONE);
            mRlThirdBanner.setVisibility(View.VISIBLE);
        }
        // initViews can call finish() when no ad is stored, but onCreate still runs to the end, so
        // the result and the delayed flag below are set anyway.
        initViews();

        // The default result is set up front, so any way of leaving (close button, back, home)
        // returns 65 unless onAdLeftApplication replaces it with 66.
        setResult(65,getResultIntent());

        // Back navigation stays blocked until the cooldown has passed
        YandexAdActivity activity = this;
        // The Handler is created on the main thread in onCreate, so the flag is written on that
        // thread, the same one onBackPressed reads it on.
        new Handler().postDelayed(() -> {
            activity.cooldownIsOver = true;
        }, 3000);
    }

    @Override
    public void onBackPressed() {
        // A back press during the first 3000 ms is dropped silently, with no message and no later
        // replay.
        if (cooldownIsOver) {
            super.onBackPressed();
        }
    }

    private void initViews() {
        // Ads are preloaded into a static store keyed by placement id. If the intent has no id, a
        // null key is passed to the lookup.
        NativeGenericAd nativeAd = Fotostrana.getYandexAdByPlacementId(getPlacementId());
        // With no stored ad there is nothing to bind, so the screen closes at once with the
        // default result.
        if (nativeAd == null) {
            finish();
            return;
        }

        // Debug log of the ad's title, body and domain. It calls getAdAssets() three times and
        // expects a non-null result.
        Log.d("YandexAdActivity", "nativeAd = "
                + nativeAd.getAdAssets().getTitle() + "\n"
                + nativeAd.getAdAssets().getBody() + "\n"
                + nativeAd.getAdAssets().getDomain()
        );
        // Same three-way split on type as the visibility logic in onCreate.
        if (type == 0) {
            initOldBanner(nativeAd);
        } else if(type== 1) {
            initSecondBanner(nativeAd);
        } else {
            initThirdBanner(nativeAd);
        }
    }

    /**
     * Second layout: picks the install or content container under rlSecondBanner by the ad's
     * runtime subtype. Ads of any other subtype bind nothing, and no close listener is attached.
     */
    private void initSecondBanner(NativeGenericAd nativeAd) {
        mContentAdView = (NativeContentAdView) findViewById(R.id.secondBannerContent);
        mAppInstallAdView = (NativeAppInstallAdView) findViewById(R.id.secondBannerInstall);

        // An app-install ad gets a call-to-action view and a feedback view, while the content
        // branch gets neither.
        if (nativeAd instanceof NativeAppInstallAd) {
            mAppInstallAdView.setVisibility(View.VISIBLE);
            NativeAppInstallAd appInstallAd = (NativeAppInstallAd) nativeAd;
            mAppInstallAdView.setAgeView((TextView) findViewById(R.id.appinstall_age));
            mAppInstallAdView.setBodyView((TextView) ButterKnife.findById(mAppInstallAdView, R.id.tvSecondDescription));
            mAppInstallAdView.setCallToActionView((Button) ButterKnife.findById(mAppInstallAdView, R.id.btnMoreInfo));
            mAppInstallAdView.setFeedbackView(new Button(YandexAdActivity.this));
            mAppInstallAdView.setDomainView((TextView) ButterKnife.findById(mAppInstallAdView, R.id.tvUrl));
            mAppInstallAdView.setIconView((ImageView) ButterKnife.findById(mAppInstallAdView, R.id.ivSecondIcon));
            mAppInstallAdView.setImageView((ImageView) ButterKnife.findById(mAppInstallAdView, R.id.ivBackgroundImage));
            mAppInstallAdView.setSponsoredView((TextView) ButterKnife.findById(mAppInstallAdView, R.id.tvAdSource));
            mAppInstallAdView.setTitleView((TextView) ButterKnife.findById(mAppInstallAdView, R.id.tvSecondTitle));
            mAppInstallAdView.setWarningView((TextView) ButterKnife.findById(mAppInstallAdView, R.id.tvUrl));

            // Close returns the default code 65. The listener is attached now, but the view only
            // becomes visible after the delay below.
            View closeView = ButterKnife.findById(mAppInstallAdView, R.id.llCloseDisableAd);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setResult(65,getResultIntent());
                    finish();
                }
            });
            // After 3000 ms the close control is looked up again inside the install container and
            // shown, matching the back-key cooldown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ButterKnife.findById(mAppInstallAdView, R.id.llCloseDisableAd).setVisibility(View.VISIBLE);
                }
            }, 3000);

            // The listener is set before binding so that events raised during or after bind reach
            // this activity. If bind throws NativeAdException, it is only logged and the container
            // stays visible without a bound ad.
            try {
                appInstallAd.setAdEventListener(this);
                appInstallAd.bindAppInstallAd(mAppInstallAdView);
                mAppInstallAdView.setVisibility(View.VISIBLE);
            } catch (NativeAdException e) {
                Log.d("FS ads", e.getMessage());
            }
        } else if (nativeAd instanceof NativeContentAd) {
            // The container is made visible before binding, so it shows even if bindContentAd
            // later throws.
            mContentAdView.setVisibility(View.VISIBLE);
            Log.d("FS ads", "bind NativeContentAd");

            NativeContentAd contentAd = (NativeContentAd) nativeAd;
            mContentAdView.setAgeView((TextView) findViewById(R.id.content_age));
            mContentAdView.setBodyView((TextView) ButterKnife.findById(mContentAdView, R.id.tvSecondDescription));
            mContentAdView.setDomainView((TextView) ButterKnife.findById(mContentAdView, R.id.tvUrl));
            mContentAdView.setIconView((ImageView) ButterKnife.findById(mContentAdView, R.id.ivSecondIcon));
            mContentAdView.setSponsoredView((TextView) ButterKnife.findById(mContentAdView, R.id.tvAdSource));
            mContentAdView.setTitleView((TextView) ButterKnife.findById(mContentAdView, R.id.tvSecondTitle));

            mContentAdView.setImageView((ImageView) ButterKnife.findById(mContentAdView, R.id.ivBackgroundImage));

            mContentAdView.setWarningView((TextView) findViewById(R.id.content_warning));

            // Content ads have no call-to-action view, so the button forwards the click to the bound body
            mContentAdView.findViewById(R.id.btnMoreInfo).setOnClickListener(view -> {
                mContentAdView.findViewById(R.id.tvSecondDescription).performClick();
            });

            // A tap anywhere on the content container is forwarded to the description view found
            // from the activity root, so it behaves like a tap on the body.
            mContentAdView.setOnClickListener(view -> {
                findViewById(R.id.tvSecondDescription).performClick();
            });

            View closeView = ButterKnife.findById(mContentAdView, R.id.llCloseDisableAd);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setResult(65,getResultIntent());
                    finish();
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ButterKnife.findById(mContentAdView, R.id.llCloseDisableAd).setVisibility(View.VISIBLE);
                }
            }, 3000);

            try {
                contentAd.setAdEventListener(this);
                contentAd.bindContentAd(mContentAdView);
                mContentAdView.setVisibility(View.VISIBLE);
            } catch (NativeAdException e) {
                Log.d("FS ads", e.getMessage());
            }
        }
    }

    /**
     * Third layout: same flow as the second banner but with the third set of view ids. Here the
     * app-install branch also forwards its more-info button and container taps to the description
     * view.
     */
    private void initThirdBanner(NativeGenericAd nativeAd) {
        mContentAdView = (NativeContentAdView) findViewById(R.id.thirdBannerContent);
        mAppInstallAdView = (NativeAppInstallAdView) findViewById(R.id.thirdBannerInstall);

        if (nativeAd instanceof NativeAppInstallAd) {
            Log.d("FS ads", "bind NativeAppInstallAd");
            mAppInstallAdView.setVisibility(View.VISIBLE);
            NativeAppInstallAd appInstallAd = (NativeAppInstallAd) nativeAd;
            // Age, domain and warning all point at the tvThirdUrl view in this branch.
            mAppInstallAdView.setAgeView((TextView) ButterKnife.findById(mAppInstallAdView, R.id.tvThirdUrl));
            mAppInstallAdView.setBodyView((TextView) ButterKnife.findById(mAppInstallAdView, R.id.tvThirdDescription));
            mAppInstallAdView.setCallToActionView((Button) ButterKnife.findById(mAppInstallAdView, R.id.btnThirdMoreInfo));
            mAppInstallAdView.setDomainView((TextView) ButterKnife.findById(mAppInstallAdView, R.id.tvThirdUrl));
            mAppInstallAdView.setFeedbackView(new Button(YandexAdActivity.this));
            mAppInstallAdView.setIconView((ImageView) ButterKnife.findById(mAppInstallAdView, R.id.ivThirdIcon));
            mAppInstallAdView.setImageView((ImageView) ButterKnife.findById(mAppInstallAdView, R.id.ivThirdBackgroundImage));
            mAppInstallAdView.setSponsoredView((TextView) ButterKnife.findById(mAppInstallAdView, R.id.tvThirdAdSource));
            mAppInstallAdView.setTitleView((TextView) ButterKnife.findById(mAppInstallAdView, R.id.tvThirdTitle));
            mAppInstallAdView.setWarningView((TextView) ButterKnife.findById(mAppInstallAdView, R.id.tvThirdUrl));

            // The call-to-action button is already registered with the SDK, but its click is also
            // forwarded to the description view.
            mAppInstallAdView.findViewById(R.id.btnThirdMoreInfo).setOnClickListener(view -> {
                mAppInstallAdView.findViewById(R.id.tvThirdDescription).performClick();
            });

            mAppInstallAdView.setOnClickListener(view -> {
                findViewById(R.id.tvThirdDescription).performClick();
            });

            View closeView = ButterKnife.findById(mAppInstallAdView, R.id.llThirdCloseDisableAd);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setResult(65,getResultIntent());
                    finish();
                }
            });
            // The delay matches the 3000 ms back-key cooldown set in onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ButterKnife.findById(mAppInstallAdView, R.id.llThirdCloseDisableAd).setVisibility(View.VISIBLE);
                }
            }, 3000);

            // A bind failure is logged and swallowed, leaving the already visible container with
            // whatever the layout shows.
            try {
                appInstallAd.setAdEventListener(this);
                appInstallAd.bindAppInstallAd(mAppInstallAdView);
                mAppInstallAdView.setVisibility(View.VISIBLE);
            } catch (NativeAdException e) {
                Log.d("FS ads", e.getMessage());
            }
        } else if (nativeAd instanceof NativeContentAd) {
            // As in the second banner, the content container is shown before the bind is
            // attempted.
            mContentAdView.setVisibility(View.VISIBLE);
            Log.d("FS ads", "bind NativeContentAd");
            NativeContentAd contentAd = (NativeContentAd) nativeAd;
            mContentAdView.setAgeView((TextView) findViewById(R.id.content_age));
            mContentAdView.setBodyView((TextView) ButterKnife.findById(mContentAdView, R.id.tvThirdDescription));
            mContentAdView.setDomainView((TextView) ButterKnife.findById(mContentAdView, R.id.tvThirdUrl));
            mContentAdView.setIconView((ImageView) ButterKnife.findById(mContentAdView, R.id.ivThirdIcon));
            mContentAdView.setSponsoredView((TextView) ButterKnife.findById(mContentAdView, R.id.tvThirdAdSource));
            mContentAdView.setTitleView((TextView) ButterKnife.findById(mContentAdView, R.id.tvThirdTitle));
            mContentAdView.setImageView((ImageView) ButterKnife.findById(mContentAdView, R.id.ivThirdBackgroundImage));

            mContentAdView.setWarningView((TextView) findViewById(R.id.content_warning));

            mContentAdView.findViewById(R.id.btnThirdMoreInfo).setOnClickListener(view -> {
                mContentAdView.findViewById(R.id.tvThirdDescription).performClick();
            });

            mContentAdView.setOnClickListener(view -> {
                findViewById(R.id.tvThirdDescription).performClick();
            });

            View closeView = ButterKnife.findById(mContentAdView, R.id.llThirdCloseDisableAd);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setResult(65,getResultIntent());
                    finish();
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ButterKnife.findById(mContentAdView, R.id.llThirdCloseDisableAd).setVisibility(View.VISIBLE);
                }
            }, 3000);

            try {
                contentAd.setAdEventListener(this);
                contentAd.bindContentAd(mContentAdView);
                mContentAdView.setVisibility(View.VISIBLE);
            } catch (NativeAdException e) {
                Log.d("FS ads", e.getMessage());
            }
        }
    }

    /**
     * Old layout: finds its views from the activity root instead of inside each container. It
     * attaches one close view shared by both ad subtypes, and that close view is wired even when
     * the ad matches neither subtype.
     */
    private void initOldBanner(NativeGenericAd nativeAd) {
        mContentAdView = (NativeContentAdView) findViewById(R.id.native_content_ad_container);
        mAppInstallAdView = (NativeAppInstallAdView) findViewById(R.id.native_appinstall_ad_container);

        if (nativeAd instanceof NativeAppInstallAd) {
            NativeAppInstallAd appInstallAd = (NativeAppInstallAd) nativeAd;

            mAppInstallAdView.setAgeView((TextView) findViewById(R.id.appinstall_age));
            mAppInstallAdView.setBodyView((TextView) findViewById(R.id.appinstall_body));
            mAppInstallAdView.setCallToActionView((Button) findViewById(R.id.appinstall_call_to_action));
            mAppInstallAdView.setIconView((ImageView) findViewById(R.id.appinstall_icon));
            mAppInstallAdView.setImageView((ImageView) findViewById(R.id.appinstall_image));
            mAppInstallAdView.setSponsoredView((TextView) findViewById(R.id.appinstall_sponsored));
            mAppInstallAdView.setTitleView((TextView) findViewById(R.id.appinstall_title));
            mAppInstallAdView.setWarningView((TextView) findViewById(R.id.appinstall_warning));

            try {
                appInstallAd.setAdEventListener(this);
                appInstallAd.bindAppInstallAd(mAppInstallAdView);
                // Unlike the second and third layouts, the container only becomes visible after
                // binding succeeds, so a failed bind leaves it as the layout declares it.
                mAppInstallAdView.setVisibility(View.VISIBLE);
            } catch (NativeAdException e) {
                Log.d("FS ads", e.getMessage());
            }
        } else if (nativeAd instanceof NativeContentAd) {
            Log.d("FS ads", "bind NativeContentAd");
            NativeContentAd contentAd = (NativeContentAd) nativeAd;
            mContentAdView.setAgeView((TextView) findViewById(R.id.content_age));
            mContentAdView.setBodyView((TextView) findViewById(R.id.content_body));
            mContentAdView.setDomainView((TextView) findViewById(R.id.content_domain));
            mContentAdView.setIconView((ImageView) findViewById(R.id.content_favicon));
            mContentAdView.setSponsoredView((TextView) findViewById(R.id.content_sponsored));
            mContentAdView.setTitleView((TextView) findViewById(R.id.content_title));
            mContentAdView.setWarningView((TextView) findViewById(R.id.content_warning));

            // Must run before bindContentAd so the image view chosen by width is the one the SDK
            // fills.
            configureContentAdImages(contentAd);
            // The content call-to-action button is not registered with the SDK, so its tap is
            // redirected to the bound body view.
            findViewById(R.id.content_call_to_action).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    findViewById(R.id.content_body).performClick();
                }
            });
            mContentAdView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    findViewById(R.id.content_body).performClick();
                }
            });
            try {
                contentAd.setAdEventListener(this);
                contentAd.bindContentAd(mContentAdView);
                mContentAdView.setVisibility(View.VISIBLE);
            } catch (NativeAdException e) {
                Log.d("FS ads", e.getMessage());
            }
        }
        // Registered after either branch, so close works for every ad subtype in the old layout.
        View closeView = findViewById(R.id.full_screen_ad_close_view);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(65,getResultIntent());
                finish();
            }
        });
        // The lambda captures the local closeView, so no second lookup is needed when it is shown
        // after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeView.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    /**
     * Only the old layout (type 0) has two image slots. The ad image width decides which one is
     * registered and which is hidden.
     */
    private void configureContentAdImages(NativeContentAd contentAd) {
        if (type == 0) {
            final ImageView contentImage = (ImageView) findViewById(R.id.content_image);
            final ImageView contentLargeImage = (ImageView) findViewById(R.id.content_large_image);
            final NativeAdImage image = contentAd.getAdAssets().getImage();
            // With no image asset neither slot is registered or hidden, so both keep their layout
            // visibility.
            if (image != null) {
                // Example: a 600 px wide image is at least 450, so the large slot is used and the
                // small one is hidden. A 300 px image uses the small slot and hides the large one.
                // Exactly 450 counts as large.
                if (image.getWidth() >= LARGE_IMAGE_WIDTH) {
                    mContentAdView.setImageView(contentLargeImage);
                    contentImage.setVisibility(View.GONE);
                } else {
                    mContentAdView.setImageView(contentImage);
                    contentLargeImage.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns null when the activity has no intent or the extra is absent. Callers pass that null
     * straight into the ad store lookup.
     */
    @Nullable
    private String getPlacementId() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(EXTRA_PLACEMENT_ID);
        } else {
            return null;
        }
    }

    /**
     * Only logs. Closing the ad does not change the result or finish the screen.
     */
    @Override
    public void onAdClosed() {
        Log.d("FS", "onAdClosed");
    }

    /**
     * Replaces the default 65 with 66 and finishes, so the caller can tell that the user left
     * through the ad.
     */
    @Override
    public void onAdLeftApplication() {
        setResult(66,getResultIntent());
        finish();
    }


    @Override
    public void onAdOpened() {
        Log.d("FS", "onAdOpened");
    }

    /**
     * Each stored ad is shown at most once: it is removed from the static store and its listener
     * cleared, so the store no longer leads back to this destroyed activity through the ad.
     */
    @Override
    protected void onDestroy() {
        NativeGenericAd nativeAd = Fotostrana.getYandexAdByPlacementId(getPlacementId());
        if (nativeAd != null) {
            Fotostrana.removeYandexAdByPlacementId(getPlacementId());
            nativeAd.setAdEventListener(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The home/up action finishes at once with the current result and does not check
     * cooldownIsOver.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The result carries a copy of the launch intent, so the caller gets back the extras it sent,
     * such as placement, provider and type.
     */
    private Intent getResultIntent() {
        return (Intent)getIntent().clone();
    }
}
