/*
 * Base fullscreen activity for video ads played in a WebView. It drives the player through
 * JavaScript calls, shows a remaining-time label from progress events, and runs a close countdown.
 * setupAdViews has to run after the content view is set, because it finds the WebView and sound
 * controls by id. The CountdownTimer is created at most once by showCountdown, paused and resumed
 * with the activity, and cancelled when the close button is shown. The @Subscribe handlers run
 * only while a subclass keeps the activity registered with EventBus, and they ignore events whose
 * adId differs from getAdId().
 */
package dortanex.tech.dsp.presentation.activities;

import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.text.MessageFormat;

import org.greenrobot.eventbus.Subscribe;

import dortanex.tech.dsp.R;
import dortanex.tech.dsp.unfiled.AdMarkupData;
import dortanex.tech.dsp.unfiled.AdResponse2;
import dortanex.tech.dsp.unfiled.CountdownTimer;
import utils.LayoutUtils;

public abstract class BaseVideoAdActivity extends FullscreenAdActivity {
    private static final float DEFAULT_VOLUME = 1f;

    /**
     * Volume between 0 and 1. The sound button sets it to 1 - volume, so 1 becomes 0, 0 becomes 1,
     * and 0.3 becomes 0.7.
     */
    public float volume = DEFAULT_VOLUME;
    /**
     * Null until showCountdown creates it. A non-null value also tells showCountdown and hasTimer
     * that the countdown has already started.
     */
    private CountdownTimer timer;

    public void pauseVideo2() {
        evaluateJs("javascript:pauseVideo();");
    }

    public void startVideo2() {
        evaluateJs("javascript:startVideo();");
    }

    /**
     * Cancels any running countdown so it cannot act after the close button is shown, then sets
     * the close progress to full (100).
     */
    @Override
    public void showCloseButton() {
        if (timer != null) {
            timer.cancel();
        }

        setCloseProgress(100);
    }

    @Override
    public AdMarkupData createActivityWebViewClient() {
        return new ActivityWebViewClient(this);
    }

    public void resumeVideo2() {
        evaluateJs("javascript:resumeVideo();");
    }

    /**
     * Any navigation out of the ad first tries to reveal the close button. The URL is then handed
     * to LayoutUtils.openUrl, and its result becomes the override decision.
     */
    public boolean shouldOverrideUrl(WebView webView, String url) {
        tryShowClose();
        return LayoutUtils.openUrl(this, url);
    }

    public boolean hasTimer() {
        return timer != null;
    }

    public void hideProgressViews() {
        if (findViewById(R.id.sound_layout).getVisibility() != View.GONE) {
            findViewById(R.id.sound_layout).setVisibility(View.GONE);
        }

        if (findViewById(R.id.remaning_time_layout).getVisibility() != View.GONE) {
            findViewById(R.id.remaning_time_layout).setVisibility(View.GONE);
        }
    }

    /**
     * The early return makes the countdown start only once, so repeated calls do nothing.
     */
    public void showCountdown() {
        if (timer != null) return;

        AdResponse2 ad = getAd();
        // With no ad, or a duration of zero or less, there is nothing to count down, so the close
        // button is shown at once.
        if (ad != null && ad.getDuration() > 0) {
            setCloseProgressVisibility(View.VISIBLE);

            findViewById(R.id.close_container).setBackground(ContextCompat.getDrawable(BaseVideoAdActivity.this, R.drawable.close_background));
            startCloseCountdown(ad.getCloseDelay());

            // The close-delay countdown started above and this duration timer run separately. The
            // timer gets the ad and a step argument of 1.
            timer = new ActivityCountdownTimer(this, ad.getDuration(), 1, ad);
            timer.start();

        } else {
            showCloseButton();
        }
    }

    /**
     * After a configuration change such as rotation, the card is laid out again for the current
     * density. Nothing happens until an ad is available.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AdResponse2 ad = getAd();
        if (ad == null)
            return;

        float density = getResources().getDisplayMetrics().density;
        setupCardLayout(ad, density);
    }

    @Subscribe
    public void onFinishEvent(final AdFinishEvent finishEvent) {
        // Events reach every registered subscriber, so only the activity showing this ad id
        // reacts.
        if (finishEvent.adId.equals(getAdId())) {
            hideProgressViews();
            showAdContent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer pauses with the activity and resumes in onResume.
        if (timer != null) {
            timer.pause();
        }

        // The video is paused along with the timer. It is resumed in onResume.
        pauseVideo2();
    }

    @Subscribe
    public void onProgressEvent(TouchPoint p) {
        if (p.adId.equals(getAdId())) {
            ConstraintLayout layout = findViewById(R.id.remaning_time_layout);
            if (layout.getVisibility() != View.VISIBLE)
                layout.setVisibility(View.VISIBLE);

            // The cast to int drops any fraction, so 17.4 seconds left is shown as 17.
            int remaining = (int)(p.duration - p.currentTime);
            TextView progressText = findViewById(R.id.progress_text);
            String format = MessageFormat.format("Осталось {0} секунд", remaining);

            if (progressText.getText() != format) {
                progressText.setText(format);
                // Once the count reaches zero or below, the time and sound layouts are hidden.
                if (remaining <= 0) {
                    hideProgressViews();
                }
            }

        }
    }

    @Subscribe
    public void onShowFailEvent(final AdShowFailEvent showFailEvent) {
        // A failed show reveals the close button so the user can still leave the ad.
        if (showFailEvent.adId.equals(getAdId())) {
            showCloseButton();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (timer != null) {
            timer.resume();
        }
        resumeVideo2();
    }

    /**
     * By default a finished video only shows the close button. RewardedAdActivity overrides this
     * to show a companion first.
     */
    public void showAdContent() {
        showCloseButton();
    }

    public void setupAdViews(float density) {
        // All views are found by id, so the content view must already be set. The time label
        // starts hidden and appears on the first progress event.
        AdResponse2 ad = getAd();

        WebView webView = findViewById(R.id.webview);
        webView.setWebViewClient(createActivityWebViewClient());

        (findViewById(R.id.remaning_time_layout)).setVisibility(View.GONE);

        if (ad != null) {
            setupCardLayout(ad, density);
            setAdvertiserName(ad.getAdvertiserName());

            setCloseSize(ad, density);
            copyToClipboard(ad.getTrackUrl());

            // Card corners are squared when the ad has volume control and autoplays at volume 0.
            if (ad.hasVolumeControl() && ad.getAutoplayVolume() == 0)
                setCardRadius(0.0F);
        }


        (findViewById(R.id.sound_button)).setOnClickListener((v) -> {
            float newVolume = 1f - volume;
            setVolume2(newVolume);
        });
    }

    public void setPlaybackRate2(double rate) {
        // The rate is concatenated into the script text, so 1.5 produces
        // javascript:setPlaybackRate(1.5);.
        evaluateJs("javascript:setPlaybackRate(" + rate + ");");
    }

    public void setVolume2(final float vol) {

        Button b = (Button) findViewById(R.id.sound_button);
        // The volume is stored before the page is told. The icon shows sound-on only above 0.1, so
        // 0.05 still shows sound-off.
        volume = vol;
        evaluateJs("javascript:setVolume(" + volume + ");");
        b.setBackground(ContextCompat.getDrawable(BaseVideoAdActivity.this, vol > 0.1F ? R.drawable.ic_action_sound_on : R.drawable.ic_action_sound_off));
    }

    /**
     * Scripts run only while the player WebView exists and is visible. After a companion replaces
     * it (webview set to GONE), player calls are dropped silently.
     */
    private void evaluateJs(String s) {
        WebView webView = findViewById(R.id.webview);
        if (webView != null && webView.getVisibility() == View.VISIBLE) {
            webView.loadUrl(s);
        }
    }
}
