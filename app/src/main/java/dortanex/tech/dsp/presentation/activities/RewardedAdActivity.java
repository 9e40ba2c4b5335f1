/*
 * Rewarded video ad screen that waits for an AdItem event carrying its ad id, then installs the
 * supplied view, config and ad and starts playback. It registers with EventBus in onCreate,
 * announces itself with AdCreatedEvent, and unregisters in onDestroy. When the video finishes, it
 * shows the companion view if the ad places one and otherwise closes. Showing the close button
 * posts CloseEvent and finishes the activity. Closing before the end asks for confirmation, and
 * confirming starts the countdown instead of closing immediately.
 */
package dortanex.tech.dsp.presentation.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dortanex.tech.dsp.R;
import dortanex.tech.dsp.unfiled.AdMarkupData;
import dortanex.tech.dsp.unfiled.AdResponse2;

public class RewardedAdActivity extends BaseVideoAdActivity {
    private AdResponse2 ad;
    /**
     * Set on the first showAdContent call with an ad, so the companion or close step runs once.
     * After that, the close button closes directly.
     */
    private boolean adContentShown = false;

    @Override
    public AdResponse2 getAd() {
        return ad;
    }

    @Override
    public void showCloseButton() {
        super.showCloseButton();
        // Every close posts CloseEvent with this ad id before the activity finishes.
        EventBus.getDefault().post(new CloseEvent(getAdId()));
        finish();
    }

    @Override
    public AdResponse2 getCurrentAd() {
        return ad;
    }

    @Override
    public boolean shouldOverrideUrl(WebView webView, String url) {
        EventBus.getDefault().post(new AdClickEvent(getAdId(), getAd()));
        return super.shouldOverrideUrl(webView, url);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registering before the post lets this activity receive any AdItem sent in response to
        // AdCreatedEvent.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new AdCreatedEvent(getAdId()));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onSetViewEvent(final AdItem adItem) {
        // Only the AdItem for this activity's id is applied. Until then ad stays null, which getAd
        // callers such as showAdContent check.
        if (adItem.adKey.equals(getAdId())) {
            ad = adItem.story;
            setContentView(adItem.view);
            setAdConfig(adItem.config);

            setupDebugButton();
            // The close progress stays hidden until showCountdown makes it visible.
            setCloseProgressVisibility(View.GONE);
            setupInformer();

            float density = getResources().getDisplayMetrics().density;
            WebView webView = findViewById(R.id.companion);

            // The companion WebView uses RewardedWebViewClient and starts hidden until
            // showAdContent reveals it.
            webView.setWebViewClient(createWebViewClient());
            webView.setVisibility(View.GONE);

            // This runs after setContentView because setupAdViews finds its views by id.
            setupAdViews(density);
            startVideo2();
        }
    }

    @Override
    public void showAdContent() {
        AdResponse2 ad = getAd();
        if (!adContentShown && ad != null) {
            adContentShown = true;
            // Show the companion view in place of the video when the ad provides one
            if (ad.getCompanion() != null && ad.getCompanion().getPlacement() != null) {
                findViewById(R.id.companion).setVisibility(View.VISIBLE);
                findViewById(R.id.webview).setVisibility(View.GONE);
                // AdMetadata with the companion is posted once the companion replaces the video.
                EventBus.getDefault().post(new AdMetadata(getAdId(), ad.getCompanion()));
            } else {
                showCloseButton();
            }
        }
    }

    public AdMarkupData createWebViewClient() {
        return new RewardedWebViewClient(this);
    }

    @Override
    public boolean randomBoolean() {
        // When the ad forbids closing, this returns true without asking the base class.
        if (!ad.isCloseAllowed())
            return true;
        return super.randomBoolean();
    }

    @Override
    public void onCloseClicked() {
        // After the content stage, a click closes immediately. During playback with no countdown
        // yet, a confirmation dialog is shown. Once a countdown exists, clicks are ignored.
        if (adContentShown)
            showCloseButton();
        else if (!hasTimer()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Закрыть видео");
            builder.setMessage("Вы уверены? Вознаграждение \nбудет отменено.");

            builder.setPositiveButton("Продолжить", (di, which) -> {
                di.dismiss();
                resumeVideo2();
            });

            // Close resumes playback and calls showCountdown, which closes at once when the ad has
            // no positive duration and otherwise starts the countdown.
            builder.setNegativeButton("Закрыть", (di, which) -> {
                di.dismiss();
                resumeVideo2();
                showCountdown();
            });

            // Dismissing the dialog by cancelling resumes playback, as Continue does.
            builder.setOnCancelListener(di -> resumeVideo2());

            // The video is paused while the dialog is shown. Every button and the cancel listener
            // resume it.
            pauseVideo2();
            builder.show();
        }
    }
}
