/*
 * Shows an interstitial ad that is either one video or a sequence of web stories in a
 * swipe-disabled ViewPager2. Setup waits for an AdViewState event carrying this ad's id, which
 * supplies the stories, WebViews, layout and config; the first story's type then picks the branch.
 * Multi-story ads get progress bars, a story timer that pages forward and a delayed next button,
 * while a single story, or the last page, gets the close countdown. Timers pause and resume with
 * the activity, and creation, shown, click and close events go out on the default EventBus.
 */
package dortanex.tech.dsp.presentation.activities;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Objects;

import links.LinkChecker;
import utils.LayoutUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dortanex.tech.dsp.R;
import dortanex.tech.dsp.presentation.StoriesAdapter;
import dortanex.tech.dsp.unfiled.AdResponse2;
import dortanex.tech.dsp.unfiled.CountdownTimer;

public class InterstitialAdActivity extends BaseVideoAdActivity {
    /**
     * Stories in page order, replaced wholesale by onSetViewEvent; index 0 supplies the ad-wide
     * settings read through getAd.
     */
    private ArrayList<AdResponse2> stories = new ArrayList<>();
    /**
     * Pages the stories forward; stays null unless startStoryTimer runs for a multi-story ad.
     */
    private CountdownTimer storyTimer = null;
    /**
     * Delays the next button; cancelled and replaced each time startNextButtonTimer runs.
     */
    private CountdownTimer nextButtonTimer = null;
    private ViewPager2 pager;
    private StoriesAdapter pagerAdapter;
    private ArrayList<WebView> webViews = new ArrayList<>();
    /**
     * One bar per story, indexed like pager positions; the list is final, so createProgressBars
     * appends to it.
     */
    private final ArrayList<ProgressBar> progressBars = new ArrayList<>();

    private void startStoryTimer() {
        AdResponse2 story = getAd();
        if (story == null) return;

        long duration = story.getDuration();
        // The third argument is the count of stories left, counting the current one: 4 stories on
        // page 1 gives 3. Every page is timed with the first story's duration, since getAd returns
        // index 0.
        storyTimer = new InterstitialCountdownTimer(this, duration, stories.size() - getCurrentIndex(), duration);
        storyTimer.start();
    }

    private void createProgressBars() {
        LinearLayout container = findViewById(R.id.stories_container);

        // Создаем элементы для каждой истории
        for (int i = 0; i < stories.size(); i++) {
            ProgressBar bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            Drawable progressDrawable = ContextCompat.getDrawable(this, R.drawable.stories_progress_bar_style);
            bar.setProgressDrawable(progressDrawable);

            // Width 0 with weight 1 splits the header row evenly between the bars; the 4 and the
            // margins are raw pixels, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 4);
            layoutParams.weight = 1.0f;
            layoutParams.setMargins(4, 0, 4, 0);
            bar.setLayoutParams(layoutParams);

            // Max 100 matches the percentage that InterstitialCountdownTimer writes on each tick.
            bar.setMax(100);
            bar.setProgress(0);

            container.addView(bar);
            progressBars.add(bar);
        }
    }

    private void setTitleText() {
        TextView title = findViewById(R.id.stories_title);

        // Only the exact locale "en" gets the English label; any other value, null included, gets
        // the Russian one.
        if (Objects.equals(getAdConfig().locale, "en")) {
            title.setText("Advertising");
        } else {
            title.setText("Реклама");
        }
    }

    private int getWebViewLayout() {
        return R.layout.item_story_page;
    }

    /** Every story's WebView routes its links through this screen. */
    private void setupWebViews() {
        for (WebView webView : webViews) {
            webView.setWebViewClient(createActivityWebViewClient());
        }
    }

    /** Sizes the card to the story's width:height ratio once the card has its width. */
    private void applyAspectRatio(float aspectRatio) {
        // A ratio of zero or less is ignored, which also keeps the division below off zero.
        if (aspectRatio <= 0) return;
        View card = findViewById(R.id.card_view);
        // Posting waits for layout so getWidth is real: width 1080 with ratio 0.5625 gives height
        // 1920.
        card.post(() -> {
            ViewGroup.LayoutParams params = card.getLayoutParams();
            params.height = (int) (card.getWidth() / aspectRatio);
            card.setLayoutParams(params);
        });
    }

    private void setupPager() {
        pager = findViewById(R.id.baraban);
        if (pager == null) return;

        // The adapter receives the WebView list that onSetViewEvent assigned, so this must run
        // after that assignment.
        pagerAdapter = new StoriesAdapter(webViews, getWebViewLayout());
        pager.setAdapter(pagerAdapter);
        pager.setClipToPadding(false);
        pager.setOffscreenPageLimit(1); // Предзагружаем следующую историю
        pager.setUserInputEnabled(false); // Отключаем свайп
    }

    /**
     * Static accessors let InterstitialCountdownTimer reach the pager and bars; the bar list is
     * raw, so that caller casts each element.
     */
    public static ViewPager2 getPager(InterstitialAdActivity activity) {
        return activity.pager;
    }

    public static ArrayList getProgressBars(InterstitialAdActivity activity) {
        return activity.progressBars;
    }

    /**
     * Always the first story, which supplies type, durations, delays and close rules; the visible
     * page's story comes from getCurrentAd.
     */
    @Override
    public AdResponse2 getAd() {
        return stories.get(0);
    }

    public void showNextStory() {
        AdResponse2 story = getAd();
        if (story == null) return;

        int currentIndex = getCurrentIndex();
        int nextIndex = currentIndex + 1;

        // Only advances when a later page exists; the finished bar is filled to 100 before moving.
        if (nextIndex < stories.size()) {
            progressBars.get(currentIndex).setProgress(100);
            pager.setCurrentItem(nextIndex, true);
            postStoryShownEvent();
            // A running story timer is recreated so the new page gets a full duration and a
            // remaining count one smaller; if none was running, none is started.
            if (storyTimer != null) {
                storyTimer.cancel();
                storyTimer = null;
                startStoryTimer();
            }
            updateNavigation();
        }
    }

    public void updateNextButtonProgress(AdResponse2 story, float density) {
        // Sets the next button's width from the story's dp value, scaled by screen density.
        setViewWidthDp(findViewById(R.id.next_button), story.getNextButtonWidth(), density);
    }

    @Override
    public AdResponse2 getCurrentAd() {
        return stories.get(getCurrentIndex());
    }

    public void startNextButtonTimer() {
        AdResponse2 story = getAd();
        if (story == null) return;

        long duration = story.getNextDelay();
        ConstraintLayout buttonLayout = findViewById(R.id.next_layout);
        Button nextButton = findViewById(R.id.next_button);

        // Any earlier timer is cancelled first so two never run at once.
        if (nextButtonTimer != null) { nextButtonTimer.cancel(); nextButtonTimer = null; }
        // A positive delay hides the next layout until InterstitialCloseTimer reveals it; zero or
        // less shows it at once.
        if (duration > 0) {
            buttonLayout.setVisibility(View.GONE);
            nextButtonTimer = new InterstitialCloseTimer(this, duration, 1, buttonLayout, nextButton);
            nextButtonTimer.start();
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
        }
    }

    public void postStoryShownEvent() {
        AdResponse2 story = stories.get(getCurrentIndex());
        if (story == null) return;

        // Tags the visible page's story with this ad id so listeners know which page was shown.
        EventBus.getDefault().post(new AdReadyEvent(getAdId(), story));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (pager != null && pager.getAdapter() != null) {
            int currentPosition = pager.getCurrentItem();
            // Re-attaching the same adapter and restoring the position without animation rebinds
            // the pages after the configuration change; the posted refresh then forces a new
            // layout pass.
            pager.setAdapter(pagerAdapter);
            pager.setCurrentItem(currentPosition, false);
            pager.post(() -> {
                pager.getAdapter().notifyDataSetChanged();
                pager.invalidate();
                pager.requestLayout();
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before posting AdCreatedEvent lets a reply to it reach onSetViewEvent.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new AdCreatedEvent(this.getAdId()));
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timers pause here and resume in onResume.
        if (storyTimer!= null) storyTimer.pause();
        if (nextButtonTimer != null) nextButtonTimer.pause();
    }

    @Subscribe
    public void onSetViewEvent(AdViewState event) {
        // Every instance listens on the default bus, so the id check keeps each screen to its own
        // ad.
        if (!event.adId.equals(this.getAdId())) return;

        stories = event.ads;
        webViews = event.webViews;

        // The view arrives ready-made in the event, so it must be set before any findViewById
        // below.
        setContentView(event.view);
        setAdConfig(event.config);
        setupWebViews();
        setCloseProgressVisibility(View.GONE);
        setupDebugButton();
        setupInformer();

        float density = getResources().getDisplayMetrics().density;
        AdResponse2 story = getAd();
        if (story == null) return;

        // A video ad hides the pager, next button and header and plays through the base class; any
        // other type is treated as stories.
        if (story.getType().equals("video")) {
            findViewById(R.id.baraban).setVisibility(View.GONE);
            findViewById(R.id.next_layout).setVisibility(View.GONE);
            findViewById(R.id.interstitial_header).setVisibility(View.GONE);
            setupAdViews(density);
            startVideo2();
        }
        else {
            findViewById(R.id.webview).setVisibility(View.GONE);
            findViewById(R.id.sound_layout).setVisibility(View.GONE);
            findViewById(R.id.remaning_time_layout).setVisibility(View.GONE);
            setupPager();
            setupCardLayout(story, density);
            applyAspectRatio(story.getAspectRatio());
            setCloseSize(story, density);
            updateNextButtonProgress(story, density);

            if (story.hasVolumeControl() && story.getAutoplayVolume() == 0) {
                setPlaybackRate2(0.0f);
            }

            // Several stories hide close until the last page and start the header, bars and both
            // timers; a single story goes straight to the close countdown.
            if (stories.size() > 1) {
                findViewById(R.id.close_layout).setVisibility(View.GONE);
                setTitleText();
                createProgressBars();
                startStoryTimer();
                startNextButtonTimer();
            } else {
                findViewById(R.id.next_layout).setVisibility(View.GONE);
                findViewById(R.id.interstitial_header).setVisibility(View.GONE);
                startCloseCountdown(story.getCloseDelay());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (storyTimer != null) storyTimer.resume();
        if (nextButtonTimer != null) nextButtonTimer.resume();
    }

    public void updateNavigation() {
        AdResponse2 story = getAd();
        if (story == null) return;

        // With 3 stories, index 1 gives 2 < 3 and restarts the next-button timer; index 2 gives 3,
        // so the next button and its timer go and the close countdown starts with the first
        // story's delay.
        if (getCurrentIndex() + 1 >= stories.size()) {
            findViewById(R.id.next_layout).setVisibility(View.GONE);
            if (nextButtonTimer != null) {
                nextButtonTimer.cancel();
                nextButtonTimer = null;
            }
            startCloseCountdown(story.getCloseDelay());
        }
        else {
            startNextButtonTimer();
        }
    }

    public int getCurrentIndex() {
        AdResponse2 story = getAd();
        if (story == null) return 0;

        // A video ad counts as one page at index 0; story ads read the pager, which must be set by
        // setupPager first.
        if (story.getType().equals("video")) return 0;

        return pager.getCurrentItem();
    }

    @Override
    public void showCloseButton() {
        // Once close is due, the screen reports a CloseEvent and finishes itself.
        super.showCloseButton();
        EventBus.getDefault().post(new CloseEvent(this.getAdId()));
        this.finish();
    }

    @Override
    public void onCloseClicked() {
        // Clicking close starts the countdown instead of closing at once.
        showCountdown();
    }

    @Override
    public boolean randomBoolean() {
        AdResponse2 story = getAd();
        // Defers to the base class only when the first story allows closing; otherwise returns
        // true.
        if (story != null && story.isCloseAllowed()) return super.randomBoolean();
        return true;
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        AdResponse2 story = stories.get(getCurrentIndex());
        if (story == null) return false;

        // The check uses the current story's own URL, not the clicked one; when LinkChecker
        // accepts it, the clicked URL loads in the same WebView.
        if (LinkChecker.isInternal(story.getUrl())) {
            view.loadUrl(url);
            return true;
        }

        EventBus.getDefault().post(new AdClickEvent(getAdId(), story));

        int currentIndex = getCurrentIndex();
        // A story ad with a later page advances on the UI thread and opens the URL through
        // LayoutUtils, whose result decides the override; the last page and video ads fall to the
        // base class.
        if (!story.getType().equals("video") && (currentIndex < stories.size()-1)) {
            runOnUiThread(this::showNextStory);
            return LayoutUtils.openUrl(this, url);
        }
        return super.shouldOverrideUrl(view, url);
    }
}
