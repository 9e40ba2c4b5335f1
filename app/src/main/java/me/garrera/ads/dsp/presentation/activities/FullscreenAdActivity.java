/*
 * Full-screen ad screen driven by EventBus events tagged with a request id read from the launching
 * intent. On creation it registers for events and announces itself with OpenEvent. A matching
 * SetViewEvent supplies the layout, after which the close button stays hidden for the close
 * timeout, and a matching FailEvent shows it at once. Closing, by the button or the back key,
 * posts CloseEvent and finishes. Events with another id leave this screen untouched.
 */
package me.garrera.ads.dsp.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;

import me.garrera.ads.dsp.R;
import me.garrera.ads.dsp.presentation.TimerPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Активити рекламы.
 * При открытии с помощью EventBus публикует событие OpenEvent.
 * При событии FailEvent показывает кнопку закрытия.
 * При закрытии рекламы публикует CloseEvent.
 * Разметка рекламы приходит в событии SetViewEvent.
 */
public class FullscreenAdActivity extends AppCompatActivity {
    /**
     * Intent extra keys: the close delay in milliseconds, the request id matched against every
     * event, and the requested screen orientation.
     */
    public static final String EXTRA_CLOSE_TIMEOUT = "CLOSE_TIMEOUT";
    public static final String EXTRA_ID = "ID";
    public static final String EXTRA_ORIENTATION = "ORIENTATION";

    protected int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    protected long closeTimeout = 1000;
    protected ImageButton closeButton;
    protected ImageButton informerButton;
    protected TextView informerText;
    protected WebView webView;
    protected TimerPresenter informer;
    protected String requestId;


    protected void setCloseButtonVisible(boolean visible) {
        // The null check lets a FailEvent that arrives before the layout is set pass without
        // effect.
        if (closeButton != null) closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back always closes, even while the close button is still hidden by the timer.
        close();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before posting OpenEvent so that a SetViewEvent posted in reply, with
        // the default same-thread delivery, already reaches this instance.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        requestId = intent.getStringExtra(EXTRA_ID);
        // A missing extra falls back to 1000 ms, matching the field's default.
        closeTimeout = intent.getLongExtra(EXTRA_CLOSE_TIMEOUT, 1000);
        orientation = intent.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setRequestedOrientation(orientation);
        // Only debuggable builds turn on WebView content debugging, and that setting applies to
        // every WebView in the process.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            WebView.setWebContentsDebuggingEnabled(true);
        EventBus.getDefault().post(new OpenEvent(requestId));
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onFailEvent(FailEvent event) {
        if (event.id.equals(requestId)) setCloseButtonVisible(true);
    }

    @Subscribe
    public void onSetViewEvent(SetViewEvent event) {
        if (event.id.equals(requestId)) {
            // The layout comes from the event's view, so the lookups that follow work only after
            // this call, and they assume the layout contains these ids.
            setContentView(event.view);
            webView = findViewById(R.id.webview);
            closeButton = findViewById(R.id.close);
            informerButton = findViewById(R.id.informer);
            informerText = findViewById(R.id.infromerText);
            informerText.setVisibility(View.INVISIBLE);
            setCloseButtonVisible(false);
            // The tick handler is empty and only onFinish matters; with a 5000 ms timeout, the
            // button appears and gets its click listener 5 s after the view is set.
            new CountDownTimer(closeTimeout, closeTimeout) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    setCloseButtonVisible(true);
                    closeButton.setOnClickListener(v -> close());
                }
            }.start();

            informerButton.setOnClickListener(v -> {
                // The informer presenter and the click handler on its text are created on the
                // first tap only; each tap then toggles it.
                if (informer == null) {
                    informer = new TimerPresenter(informerText, this, false);
                    informerText.setOnClickListener(w -> startActivityLogged(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://ads-sdk.example/publishers"))));
                }
                informer.toggle();
            });
        }
    }

    protected void close() {
        EventBus.getDefault().post(new CloseEvent(requestId));
        finish();
    }

    // Logs the call and starts the activity unless the intent is null
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public static final class OpenEvent {
        public final String id;

        public OpenEvent(String id) {
            this.id = id;
        }
    }

    public static final class SetViewEvent {
        public final String id;
        public final View view;

        public SetViewEvent(String id, View view) {
            this.id = id;
            this.view = view;
        }
    }

    public static final class CloseEvent {
        public final String id;

        public CloseEvent(String id) {
            this.id = id;
        }
    }

    public static final class FailEvent {
        public final String id;

        public FailEvent(String id) {
            this.id = id;
        }
    }
}
