/*
 * A rewarded AbstractVideoAd that loads its markup into WebViews of its layout and shows the ad in
 * RewardedAdActivity. Each instance registers with the default EventBus when it is constructed. It
 * reacts only to events carrying its uuid, which is also sent to the activity as the "ID" extra.
 * Those events drive shown, closed, click and companion tracking. reportComplete, exposed to
 * JavaScript, marks the video completed, rewards the user and posts AdFinishEvent.
 */
package dortanex.tech.dsp.presentation.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.safedk.android.utils.Logger;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dortanex.tech.dsp.R;
import dortanex.tech.dsp.presentation.activities.AdClickEvent;
import dortanex.tech.dsp.presentation.activities.CloseEvent;
import dortanex.tech.dsp.presentation.activities.AdCreatedEvent;
import dortanex.tech.dsp.presentation.activities.AdItem;
import dortanex.tech.dsp.presentation.activities.AdMarkup;
import dortanex.tech.dsp.presentation.activities.AdMetadata;
import dortanex.tech.dsp.presentation.activities.RewardedAdActivity;
import dortanex.tech.dsp.presentation.activities.AdFinishEvent;
import dortanex.tech.dsp.unfiled.AdConfig;
import dortanex.tech.dsp.unfiled.AdResponse2;
import dortanex.tech.dsp.unfiled.ReporterPayload;
import dortanex.tech.dsp.unfiled.RewardedAdListener;

public class RewardedAd extends AbstractVideoAd implements RewardedAdListener {
    /**
     * Logs the call, then starts the activity; a null intent is skipped silently.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public RewardedAd(AdConfig adConfigIn, Activity activityIn) {
        super(adConfigIn, activityIn);

        // EventBus throws when the same subscriber is registered twice, so registration is skipped
        // if already done; the creation log is skipped with it.
        if (EventBus.getDefault().isRegistered(this)) return;
        EventBus.getDefault().register(this);
        Log.i("dortanex-dsp", "Create new rewarded ad");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rewarded_ad;
    }

    @Override
    public int getAdType() {
        // RewardedAdFetchListener compares this value with the response's ad type to accept or
        // reject a response.
        return 3;
    }

    @Subscribe
    public void onCreatedEvent(AdCreatedEvent event) {
        // EventBus delivers each posted event to every registered instance, so the uuid check
        // keeps each ad to its own activity's events.
        if (event.uuid.equals(uuid)) {
            // Replies with this ad's config, response and view; the response may still be null, as
            // checked below.
            EventBus.getDefault().post(new AdItem(
                    uuid, adConfig, videoAdResponse, view
            ));

            if (videoAdResponse != null) {
                trackView(videoAdResponse.getViewTrackUrl());
                onTrackAdShown(new ReporterPayload(videoAdResponse.getRequestId(), ""));
            }
            // onAdShown runs even when no response is set; only the tracking is skipped then.
            onAdShown();
        }
    }

    @Subscribe
    public void onCloseEvent(CloseEvent event) {
        if (event.uuid.equals(uuid)) {
            onAdClosed();
        }
    }

    @Subscribe
    public void onTrackClickEvent(AdClickEvent event) {
        // Click events match on activityKey, and the click url and request id come from the
        // event's story rather than from videoAdResponse.
        if (event.activityKey.equals(uuid)) {
            trackClick(event.story.getClickTrackUrl());
            onTrackAdClicked(new ReporterPayload(event.story.getRequestId(), ""));
            onAdClicked();
        }
    }

    @Subscribe
    public void onTrackCompanionViewEvent(AdMetadata event) {
        if (event.adId.equals(uuid)) {
            trackView(event.viewTrackUrl);
        }
    }

    @Subscribe
    public void onTrackCompanionClickEvent(AdMarkup event) {
        if (event.adId.equals(uuid)) {
            trackClick(event.clickTrackUrl);
        }
    }

    @Override
    public void fetchAd(Activity activity) {
        // The request is built before the view and template checks, so it is created even when the
        // load then fails.
        Request request = createRequest(activity, createAdRequest(activity, null));

        View view = this.view;
        String template = getVideoTemplate(activity);

        if (view == null)
        {
            onTrackAdLoadFailed(new ReporterPayload(randomRequestID, ""), new Exception("view == null"));
            onAdLoadFailed(new Exception("view == null"), requestInfo);
        }
        else if (template == null)
        {
            onTrackAdLoadFailed(new ReporterPayload(randomRequestID, ""), new Exception("template == null"));
            onAdLoadFailed(new Exception("template == null"), requestInfo);
        }
        else
        {
            // The listener reuses the view and template checked here and renders them once the
            // response arrives.
            fetchAd(request, new RewardedAdFetchListener(this, view, activity, template));
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing when canShowAd returns false.
        if (canShowAd()) {
            Intent intent = new Intent(activity, RewardedAdActivity.class);
            intent.putExtra("ID", uuid);
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent);
        }
    }

    /**
     * JavaScript interface methods run on a WebView background thread, so the event post is moved
     * to the UI thread; the two callbacks are called directly.
     */
    @Override
    @JavascriptInterface
    public void reportComplete() {
        onVideoCompleted();
        onUserRewarded();

        activity.get().runOnUiThread(() -> {
            EventBus.getDefault().post(new AdFinishEvent(uuid));
        });
    }

    public AdResponse2 getAdResponse() {
        return videoAdResponse;
    }

    @Override
    public void onUserRewarded() {
        // Nothing happens without a listener; otherwise the listener, cast to RewardedAdListener,
        // is notified on the UI thread.
        if (listener != null) {
            activity.get().runOnUiThread(() -> {
                ((RewardedAdListener) listener).onUserRewarded();
            });
        }
    }
}
