/*
 * Video variant of the full-screen ad screen that drives a player script in the WebView through
 * javascript: URLs. It starts playback when its layout arrives, pauses and resumes with the
 * activity, toggles sound, and shows remaining seconds fed by ProgressEvent. A FinishEvent with
 * the same id marks playback finished.
 */
package me.garrera.ads.dsp.presentation.activities;

import android.widget.ImageButton;
import android.widget.TextView;

import me.garrera.ads.dsp.R;
import me.garrera.ads.dsp.presentation.TimerPresenter;

import org.greenrobot.eventbus.Subscribe;

public class VideoAdActivity extends FullscreenAdActivity {
    private static final float DEFAULT_VOLUME = 1.0f;
    protected ImageButton soundButton;
    protected TextView timerText;
    protected TimerPresenter timer;
    protected boolean finished = false;
    private float volume = DEFAULT_VOLUME;
    private boolean closeButtonShown = false;

    @Override
    protected void setCloseButtonVisible(boolean visible) {
        super.setCloseButtonVisible(visible);
        // The timer presenter is toggled only when visibility actually changes. The first call
        // comes from the parent's view setup before the timer exists, so it only records false.
        if (timer != null && visible != closeButtonShown) timer.toggle();
        closeButtonShown = visible;
    }


    protected void pauseVideo() {
        if (webView != null) webView.loadUrl("javascript:adsManager.pause();");
    }

    protected void resumeVideo() {
        if (webView != null) webView.loadUrl("javascript:adsManager.resume();");
    }

    @Subscribe
    public void onFinishEvent(FinishEvent event) {
        if (event.id.equals(requestId)) finished = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Subscribe
    public void onProgressEvent(ProgressEvent event) {
        if (event.id.equals(requestId)) {
            // The shown number is recovered by stripping non-digits, so "Осталось 12 секунд" gives
            // 12; the text is rewritten only when the count changes.
            int oldTimerValue = Integer.parseInt(timerText.getText().toString().replaceAll("\\D+", ""));
            if (oldTimerValue != event.seconds) {
                showRemainingSeconds(event.seconds);
                // At zero, the informer is hidden if it is open, and the timer presenter is
                // toggled.
                if (event.seconds == 0) {
                    if (informer != null && informer.visible) informer.toggle();
                    timer.toggle();
                }
            }
        }
    }

    @Override
    public void onSetViewEvent(SetViewEvent event) {
        // Views for other requests are ignored before the parent runs, since the lookups below
        // need this activity's layout.
        if (!event.id.equals(requestId)) return;
        super.onSetViewEvent(event);
        soundButton = findViewById(R.id.sound);
        timerText = findViewById(R.id.timerText);
        // The timer presenter is built once, so a repeated SetViewEvent keeps the existing one.
        if (timer == null) {
            timer = new TimerPresenter(timerText, this, true);
            timer.toggle();
        }
        setVolume(1.f);
        // Each tap flips volume between 1 and 0 (1 → 0 → 1), and the icon follows, showing "on"
        // above 0.1.
        soundButton.setOnClickListener(v -> setVolume(volume = 1.f - volume));
        finished = false;
        webView.loadUrl("javascript:adsManager.start();");
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeVideo();
    }

    private void setVolume(float volume) {
        this.volume = volume;
        // The float is written into the script, so 1.0 gives adsManager.setVolume(1.0). webView
        // must already be set, which is why this is called only after the layout arrives.
        webView.loadUrl("javascript:adsManager.setVolume(" + volume + ");");
        if (soundButton != null) soundButton.setImageResource(volume > 0.1f ? R.drawable.ic_action_volume_on : R.drawable.ic_action_volume_off);
    }

    protected void showRemainingSeconds(int seconds) {
        if (timerText != null) timerText.setText("Осталось " + seconds + " секунд");
    }

    public static final class ProgressEvent {
        public final String id;
        public final int seconds;

        public ProgressEvent(String id, int seconds) {
            this.id = id;
            this.seconds = seconds;
        }
    }

    public static final class FinishEvent {
        public final String id;

        public FinishEvent(String id) {
            this.id = id;
        }
    }
}
