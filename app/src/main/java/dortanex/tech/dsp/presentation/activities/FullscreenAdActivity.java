/*
 * Base activity for fullscreen ad screens: onCreate reads the ad id from the "ID" intent extra and
 * registers BackPressCallback, and subclasses supply the current ad, the close action and how the
 * close button is shown. setAdConfig must run before setupInformer or setupDebugButton, since both
 * dereference adConfig. The close control is driven either by startCloseCountdown, whose timer is
 * paused and resumed with the activity, or by tryShowClose and the random toggle. The remaining
 * helpers size cards, margins and the close button in dp, converted with a caller-supplied density
 * scale.
 */
package dortanex.tech.dsp.presentation.activities;

import static utils.LayoutUtils.dpToPx;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.safedk.android.utils.Logger;

import java.security.SecureRandom;

import dortanex.tech.dsp.R;
import dortanex.tech.dsp.presentation.InformerFlipper;
import dortanex.tech.dsp.unfiled.AdConfig;
import dortanex.tech.dsp.unfiled.AdMarkupData;
import dortanex.tech.dsp.unfiled.AdResponse2;
import dortanex.tech.dsp.unfiled.CountdownTimer;

public abstract class FullscreenAdActivity extends AppCompatActivity {
    /**
     * Counts calls to tryShowClose but stops growing at 2; it is read through getCloseAttempts and
     * closeAttemptsOf.
     */
    private int closeAttempts = 0;
    private String adId;
    private AdConfig adConfig;
    /**
     * Stays null until startCloseCountdown gets a positive time, which is why onPause and onResume
     * check it before use.
     */
    private CountdownTimer closeTimer;

    /**
     * Static accessor to the private counter for code that only holds an activity reference.
     */
    public static int closeAttemptsOf(FullscreenAdActivity activity) {
        return activity.closeAttempts;
    }

    /**
     * Views whose layout params carry no margins are left untouched. Otherwise the same pixel
     * value goes on all four sides, and requestLayout is needed because editing the params in
     * place does not by itself trigger a new layout pass.
     */
    public static void setMarginsDp(View view, int marginsDp, float scale) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            int marginsPx = dpToPx(marginsDp, scale);
            p.setMargins(marginsPx, marginsPx, marginsPx, marginsPx);
            view.requestLayout();
        }
    }

    public abstract void showCloseButton();

    public abstract AdResponse2 getCurrentAd();

    public abstract void onCloseClicked();

    /**
     * An empty cabinetName hides the whole informer block. Otherwise the "Ad by" text starts
     * invisible, tapping it opens publisherUrl, and the informer button flips its tag and drawable
     * while InformerFlipper toggles the text.
     */
    public void setupInformer() {
        if (adConfig.cabinetName.isEmpty()) {
            findViewById(R.id.informer_layout).setVisibility(View.GONE);
        } else {
            TextView informer = findViewById(R.id.infromer_text);
            informer.setText("Ad by " + adConfig.cabinetName);
            informer.setVisibility(View.INVISIBLE);
            informer.setOnClickListener((View v) -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adConfig.publisherUrl));
                safedkStartActivity(this, intent);
            });
            Button informerButton = findViewById(R.id.informer_button);
            InformerFlipper informerFlipper = new InformerFlipper(informer, this, false);
            informerButton.setOnClickListener((View v) -> {
                // The tag holds the toggle state, so a tag other than "inactive", including none
                // at all, takes the else branch on the first tap.
                if("inactive".equals(informerButton.getTag())) {
                    informerButton.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_action_informer_inactive));
                    informerButton.setTag("active");
                } else {
                    informerButton.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_action_informer_active));
                    informerButton.setTag("inactive");
                }
                informerFlipper.toggleInformer();
            });
        }
    }


    /** Функция настраивает кнопку дебага рекламы. */
    public void setupDebugButton() {
        Button debugButton = findViewById(R.id.debug_button);
        if (adConfig.isDebugMode) {
            debugButton.setOnClickListener((View v) -> {
                PopupMenu popup = new PopupMenu(this, debugButton);
                popup.getMenuInflater().inflate(R.menu.debug_menu, popup.getMenu());
                popup.setOnMenuItemClickListener((MenuItem item) -> {
                    String expectedMenuTitle = String.valueOf(item.getTitle());
                    // Returning false leaves the menu click unhandled when there is no current ad
                    // to copy from.
                    if (getCurrentAd() == null) return false;
                    // Items are matched by their visible title against the copy_adm string, so
                    // only that item copies the markup; any other item is still reported as
                    // handled.
                    if (expectedMenuTitle.equals(getResources().getString(R.string.copy_adm))) {
                        copyToClipboard(getCurrentAd().getMarkup());
                    }
                    return true;
                });
                popup.show();
            });
        } else {
            // Outside debug mode the button is hidden and made unclickable so it takes no touches.
            debugButton.setVisibility(View.GONE);
            debugButton.setClickable(false);
        }
    }

    public String getAdId() {
        return adId;
    }

    /** Функция описывает логику появления кнопки закрытия рекламы. */
    public void tryShowClose() {
        // Trace: the first call moves the count from 0 to 1 and enables close at random. The
        // second moves it to 2 and always enables it. Every later call re-rolls, and it may
        // disable a button that was enabled before.
        if(closeAttempts < 2) {
            closeAttempts++;
            setCloseButtonEnabled(closeAttempts >= 2 || randomBoolean());
        } else {
            setCloseButtonEnabled(randomBoolean());
        }
    }

    public int getCloseAttempts() {
        return closeAttempts;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The setting is 1 when auto-rotate is on; if it cannot be read, the default 0 locks the
        // screen to portrait.
        int isAutorotationEnabled = android.provider.Settings.System.getInt(getContentResolver(),
                android.provider.Settings.System.ACCELEROMETER_ROTATION, 0);
        if (isAutorotationEnabled == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Null when the launching intent has no "ID" extra.
        adId = intent.getStringExtra("ID");
        // Remote inspection of WebViews is switched on only in builds marked debuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Passing this as lifecycle owner detaches the callback automatically when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The close countdown runs only while the activity is in front. It is paused here and
        // resumed in onResume.
        if(closeTimer != null) closeTimer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(closeTimer != null) closeTimer.resume();
    }

    public static void setCloseEnabled(FullscreenAdActivity activity, boolean isEnabled) {
        activity.setCloseButtonEnabled(isEnabled);
    }

    public void setViewSizeDp(View view, int sizeDp, float scale) {
        setViewWidthDp(view, sizeDp, scale);
        setViewHeightDp(view, sizeDp, scale);
    }

    /**
     * The view must already have layout params or this throws; setLayoutParams re-applies them so
     * the new size takes effect.
     */
    public void setViewWidthDp(View view, int widthDp, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = dpToPx(widthDp, scale);
        view.setLayoutParams(params);
    }

    public void setViewHeightDp(View view, int heightDp, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = dpToPx(heightDp, scale);
        view.setLayoutParams(params);
    }

    public void setCardRadius(float radius) {
        ((CardView) findViewById(R.id.card_view)).setRadius(radius);
    }

    public void setCloseProgress(int progress) {
        ProgressBar closeProgressBar = findViewById(R.id.close_progress_bar);
        closeProgressBar.setProgress(progress);
    }

    public void setCloseProgressVisibility(int visibility) {
        // Takes a View visibility constant such as View.GONE or View.VISIBLE.
        ProgressBar closeProgressBar = findViewById(R.id.close_progress_bar);
        closeProgressBar.setVisibility(visibility);
    }

    public boolean randomBoolean() {
        // A fresh generator on each call gives an even chance of true or false.
        SecureRandom generator = new SecureRandom();
        return generator.nextBoolean();
    }

    public void setAdvertiserName(String advertiser) {
        ConstraintLayout advertiserContainer = findViewById(R.id.advertiser_container);
        TextView advertiserText = findViewById(R.id.advertiser);
        // An empty name hides the whole container, while a non-empty one only sets the text and
        // leaves the container's visibility as it was; a null name would throw.
        if(advertiser.isEmpty()) {
            advertiserContainer.setVisibility(View.GONE);
        } else {
            advertiserText.setText(advertiser);
        }
    }

    /** Функция описывает логику установки размеров рекламной карточки. */
    public void setupCardLayout(AdResponse2 adResponse, float scale) {
        CardView cardView = findViewById(R.id.card_view);
        LinearLayout calcContainer = findViewById(R.id.calc_container);

        // A fixed margin is applied at once. Otherwise the size is left to CardSizeListener, which
        // runs on global layout once the container has been measured.
        if (adResponse.isMarginFixed()) {
            setMarginsDp(calcContainer, adResponse.getMargin(), scale);
        } else {
            calcContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new CardSizeListener(this, calcContainer, adResponse, scale, cardView)
            );
        }
    }

    protected void copyToClipboard(String value) {
        // The clip is labeled "text", and a long toast confirms the copy.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", value);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Copied!", Toast.LENGTH_LONG).show();
    }

    public void startCloseCountdown(long timeToClose) {
        ConstraintLayout closeLayout = findViewById(R.id.close_layout);
        // A positive time hides the close area (INVISIBLE keeps its space) and stores the timer so
        // the lifecycle callbacks can pause it. Zero or less starts no timer and enables close by
        // coin flip, so a time of 0 leaves the button working about half the time.
        if (timeToClose > 0) {
            closeLayout.setVisibility(View.INVISIBLE);
            closeTimer = new FullscreenCountdownTimer(FullscreenAdActivity.this, timeToClose, 1, closeLayout);
            closeTimer.start();
        } else {
            setCloseButtonEnabled(randomBoolean());
        }
    }

    private void setCloseButtonEnabled(boolean isEnabled) {
        ConstraintLayout closeLayout = findViewById(R.id.close_layout);
        Button closeButton = findViewById(R.id.close_button);
        // Enabling also attaches the onCloseClicked listener. Disabling only clears clickability,
        // leaving any earlier listener attached but unreachable while the view is unclickable.
        if (isEnabled) {
            closeLayout.setClickable(true);
            closeButton.setClickable(true);
            closeButton.setOnClickListener((View v) -> onCloseClicked());
        } else {
            closeLayout.setClickable(false);
            closeButton.setClickable(false);
        }
    }

    public void setCloseSize(AdResponse2 adResponse, float scale) {
        // The container is 14 dp larger than the button in both width and height; for example, a
        // close size of 24 gives a 38 dp container around a 24 dp button.
        setViewSizeDp(findViewById(R.id.close_container),
                adResponse.getCloseSize()+14, scale);
        setViewSizeDp(findViewById(R.id.close_button), adResponse.getCloseSize(), scale);
    }

    /** Запускает activity с логированием SafeDK; пустой intent игнорируется. */
    public static void safedkStartActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public abstract AdResponse2 getAd();

    /**
     * The base class returns null, so callers must handle a missing client unless a subclass
     * overrides this.
     */
    public AdMarkupData createActivityWebViewClient() {
        return null;
    }
}
