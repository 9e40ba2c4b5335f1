/*
 * Manages ad places by name: load creates a place and replaces any earlier one under that name,
 * and present shows it. A present call that arrives while the place is still LOADING is parked as
 * a suspended presentation with a 5-second timeout. The place's later LOADED or FAILED status
 * callback either completes that presentation or drops it. All place callbacks are forwarded to a
 * Delegate, which must be set before present is called or any place reports back, because
 * mDelegate is dereferenced without a null check. The places map, the pending-presentation map and
 * the capped log are the shared state.
 */
package ru.jaltanor.mobile.fsAd;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class FsAd implements FsAdPlace.PlaceDelegate {


    /**
     * Ad format labels; load passes its type argument both into the FsAdPlace constructor and to
     * setProviderName.
     */
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_INTERSTITIAL = "interstitial";
    public static final String TYPE_REWARDED = "rewarded";
    public static final String TYPE_NATIVE = "native";

    /**
     * These are numeric provider ids. getProviderNameById maps the same numbers, given as strings,
     * to display names.
     */
    public static final int PROVIDER_YANDEX = 1;
    public static final int PROVIDER_MYTARGET = 2;
    public static final int PROVIDER_ADFOX = 7;
    public static final int PROVIDER_ADMOB = 20;
    public static final int PROVIDER_DOUBLE = 17;
    @Deprecated
    public static final int PROVIDER_FACEBOOK = 23;
    @Deprecated
    public static final int PROVIDER_MOPUB = 24;
    public static final int PROVIDER_APPLOVIN = 37;
    public static final int PROVIDER_IRONSOURCE = 38;
    public static final int PROVIDER_ADCOLONY = 39;
    public static final int PROVIDER_VUNGLE = 40;
    public static final int PROVIDER_GARRERA = 46;
    public static final int PROVIDER_UNITYADS = 36;
    public static final int PROVIDER_GREEN_GRAY = 57;
    public static final int PROVIDER_MINTEGRAL = 58;
    public static final int PROVIDER_BAZAR = 76;

    public static final long TIMEOUT_DEFAULT = 10000;

    /**
     * This inner class holds one entry of the rolling log. toString prints the timestamp in the
     * default locale without zero padding, followed by the label, title and description, each on
     * its own line.
     */
    public class LogRecord {
        private String mLabel, mTitle, mDescription;
        private long mTimestamp;

        public LogRecord(String label, String title, String description, long timestamp) {
            mLabel = label;
            mTitle = title;
            mDescription = description;
            mTimestamp = timestamp;
        }

        public String getLabel() {
            return mLabel;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getDescription() {
            return mDescription;
        }

        public long getTimestamp() {
            return mTimestamp;
        }

        public String toString() {
            Date data = new Date(getTimestamp());
            SimpleDateFormat dateFormat = new SimpleDateFormat("y-M-d H:m:s.S", Locale.getDefault());
            String dateFormatted = dateFormat.format(data);

            return String.format("%s\n%s\n%s\n%s", dateFormatted, getLabel(), getTitle(), getDescription());
        }
    }

    /**
     * This interface receives every event the places report, plus the suspended-presentation
     * outcomes and the unit-fetch requests that FsAd passes through.
     */
    public interface Delegate {
        void adPlaceStatusDidChange(FsAdPlace place, FsAdPlace.PlaceStatus status, FsAdUnit unit, boolean initiator, String data, int statusCode);

        void adPlaceProviderStartLoading(FsAdPlace place, FsAdUnit unit, FsAdProvider provider);

        void adPlaceProviderDidFailed(FsAdPlace place, FsAdUnit unit, FsAdProvider provider, boolean initiator);

        void adPlaceProviderTimeOver(FsAdPlace place, FsAdUnit unit, FsAdProvider provider, boolean initiator);

        void adPlaceProviderImpression(FsAdPlace place, FsAdUnit unit, FsAdProvider provider, FsAdImpression impression);

        void suspendedPlaceAttempt(FsAdPlace place);

        void suspendedPlaceLoaded(FsAdPlace place);

        void suspendedPlaceFailed(FsAdPlace place);

        void suspendedPlaceTimeOver(FsAdPlace place);

        boolean getIsUnitsCacheEnabled();

        void fetchAdUnits(FsAdPlace place, AdUnitsFetchHandler handler);
    }

    /**
     * The fetch is answered by calling onSuccess with the units or onError with a message.
     */
    public static abstract class AdUnitsFetchHandler {
        public abstract void onSuccess(ArrayList<FsAdUnit> adUnits);
        public abstract void onError(String error);
    }

    private Context mContext;
    private Delegate mDelegate;

    /**
     * Maps a place name to its place, so each name holds at most one place; load overwrites the
     * entry.
     */
    private HashMap<String, FsAdPlace> places = new HashMap<String, FsAdPlace>();
    /**
     * Holds at most one pending presentation per place name; suspendPlace destroys any earlier
     * entry before storing a new one.
     */
    private HashMap<String, SuspendedPresentation> mSuspendedPresentations = new HashMap<String, SuspendedPresentation>();
    /**
     * The rolling log, which writeLog caps at 100 records.
     */
    private ArrayList<LogRecord> log = new ArrayList<LogRecord>();

    public FsAd(Context context) {
        mContext = context;
    }

    /**
     * Scans all places in turn and returns the first whose id matches, or null when none does. If
     * two names share an id, HashMap order decides which one is returned.
     */
    public FsAdPlace getPlace(Integer placeId) {
        for (Map.Entry<String, FsAdPlace> entry : places.entrySet()) {
            if (entry.getValue().getId() == placeId) {
                return entry.getValue();
            }
        }
        return null;
    }

    public FsAdPlace getPlace(String name) {
        return places.get(name);
    }

    /**
     * A banner=true call is always logged to Timber and then rejected with a RuntimeException.
     * With false, the call goes on with a null banner size.
     */
    public void load(Activity activity, String name, Integer placeId, boolean banner, String type, String unitId) {
        if (banner) {
            RuntimeException exception = new RuntimeException("Use 'load' with BannerSize param for banners");
            Timber.e(exception);

            throw exception;
        }

        this.load(activity, name, placeId, type, unitId);
    }

    public void load(Activity activity, String name, Integer placeId, String type, String unitId) {
        this.load(activity, name, placeId, null, type, unitId);
    }

    public void load(Activity activity, String name, Integer placeId, FsAdPlace.BannerSize bannerSize, String type, String unitId) {
        writeLog(String.format("%s %s", name, placeId), "Load", null);

        // A null or zero id is logged and ignored, and any existing place under this name is kept
        // unreleased.
        if (placeId == null || placeId == 0) {
            writeLog(String.format("%s %s", name, placeId), "Load skipped! PlaceId = null/0", "PlaceId = " + placeId);

            return;
        }

        // The previous place under this name is released before a new one takes its map slot.
        FsAdPlace _place = places.get(name);
        if (_place != null) {
            _place.release();
        }

        FsAdPlace place = new FsAdPlace(mContext, name, placeId, bannerSize, type, unitId, this);

        place.setDelegate(this);
        // The place is stored before load is called, so getPlace and present can find it by name
        // while it loads.
        places.put(name, place);

        place.setProviderName(type);
        place.setUnitId(unitId);
        place.load(activity);
    }

    public void present(String name, FsAdActivity activity, Bundle params) {
        present(name, activity, params, null);
    }

    /**
     * Only a LOADED place is presented right away. A LOADING place is parked until it finishes,
     * and every other status does nothing beyond the log line. The additional data is set even
     * when nothing is shown.
     */
    public void present(String name, FsAdActivity activity, Bundle params, HashMap<String, Object> data) {
        FsAdPlace place = places.get(name);

        if (place == null) {
            writeLog(name, "Present", "Unexisted");

            return;
        }

        place.setAdditionalData(data);

        writeLog(place.getLogName(), "Present", String.format("Status: %s %s", place.getName(), place.getStatus().name()));

        switch (place.getStatus()) {
            case LOADED:
                place.present(activity, params);
                break;
            case LOADING:
                // The delegate hears about the attempt before the loader appears and the timeout
                // starts.
                mDelegate.suspendedPlaceAttempt(place);

                suspendPlace(place, activity, params);
                break;
        }
    }

    /**
     * This view variant only presents LOADED places and does not suspend LOADING ones. The present
     * call is posted to the main looper so the view work runs on the UI thread whichever thread
     * calls in.
     */
    public void present(String name, ViewGroup parent, Bundle params) {
        FsAdPlace place = places.get(name);

        if (place == null) {
            writeLog(name, "Present", "Unexisted");

            return;
        }

        writeLog(place.getLogName(), "Present", String.format("Status: %s %s", place.getName(), place.getStatus().name()));

        switch (place.getStatus()) {
            case LOADED:
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        place.present(parent, params);
                    }
                });

                break;
        }
    }

    /**
     * Returns null when no place exists under the given name.
     */
    public FsAdPlace.PlaceStatus getPlaceStatus(String name){
        FsAdPlace place = places.get(name);

        if(place == null) return null;

        return  place.getStatus();
    }

    /**
     * Forwards the status to the delegate first, then resolves any pending presentation for this
     * place. LOADED presents it and FAILED discards it; other statuses leave it waiting for its
     * timer.
     */
    @Override
    public void placeStatusDidChanged(FsAdPlace place, FsAdPlace.PlaceStatus status, FsAdUnit unit, boolean initiator, String data, int statusCode) {
        writeLog(place.getLogName(), String.format("Status %s", status.name()), null);

        mDelegate.adPlaceStatusDidChange(place, status, unit, initiator, data, statusCode);

        SuspendedPresentation suspend = mSuspendedPresentations.get(place.getName());

        if (suspend == null) return;

        switch (status) {
            case LOADED:
                writeLog(place.getLogName(), "Suspend Loaded", null);
                mDelegate.suspendedPlaceLoaded(place);

                // The entry is removed before presenting, so a timeout already queued on the main
                // thread fails its identity check and does nothing.
                mSuspendedPresentations.remove(place.getName());

                suspend.present();

                break;
            case FAILED:
                writeLog(place.getLogName(), "Suspend Failed", null);
                mDelegate.suspendedPlaceFailed(place);

                mSuspendedPresentations.remove(place.getName());

                suspend.destroy();

                break;
        }
    }

    @Override
    public void placeProviderStartLoading(FsAdPlace place, FsAdUnit unit, FsAdProvider provider) {
        mDelegate.adPlaceProviderStartLoading(place, unit, provider);
    }

    @Override
    public void placeProviderDidFailed(FsAdPlace place, FsAdUnit unit, FsAdProvider provider, boolean initiator) {
        mDelegate.adPlaceProviderDidFailed(place, unit, provider, initiator);
    }

    @Override
    public void placeProviderTimeOver(FsAdPlace place, FsAdUnit unit, FsAdProvider provider, boolean initiator) {
        mDelegate.adPlaceProviderTimeOver(place, unit, provider, initiator);
    }

    @Override
    public void placeProviderImpressionReceived(FsAdPlace place, FsAdUnit unit, FsAdProvider provider, FsAdImpression impression) {
        mDelegate.adPlaceProviderImpression(place, unit, provider, impression);
    }

    public void fetchAdUnits(FsAdPlace place, AdUnitsFetchHandler handler) {
        mDelegate.fetchAdUnits(place, handler);
    }

    public boolean getIsUnitsCacheEnabled() {
        return mDelegate.getIsUnitsCacheEnabled();
    }

    /**
     * Parks a presentation of a LOADING place. Any earlier pending one for the same name is
     * destroyed, which cancels its timer and hides its loader. The loader is then shown and a 5000
     * ms (1000 * 5) timeout is scheduled.
     */
    private void suspendPlace(FsAdPlace place, FsAdActivity activity, Bundle params) {
        writeLog(place.getLogName(), "Suspend", null);

        SuspendedPresentation present = mSuspendedPresentations.get(place.getName());

        if (present != null) present.destroy();

        activity.showAdLoader();

        // Each suspension gets its own Timer; destroy and present cancel it once the wait is
        // resolved.
        Timer timer = new Timer();

        SuspendedPresentation suspendedPresentation = new SuspendedPresentation(place, activity, params, timer);

        // TimerTask runs on the Timer's own thread, so the loader hide, map removal and delegate
        // call are posted to the main thread, and skipped if the presentation was already resolved.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The check compares references, so a stale timer cannot remove a newer
                        // suspension that has replaced this one under the same name.
                        if (mSuspendedPresentations.get(place.getName()) != suspendedPresentation) return;

                        writeLog(place.getLogName(), "Suspend Time Over", null);

                        suspendedPresentation.destroy();

                        mSuspendedPresentations.remove(place.getName());

                        mDelegate.suspendedPlaceTimeOver(place);
                    }
                });
            }
        }, 1000 * 5);

        // The entry is stored after scheduling; this is enough because the timeout only touches
        // the map on the main thread, after 5 seconds.
        mSuspendedPresentations.put(place.getName(), suspendedPresentation);
    }

    /**
     * Captures what is needed to present the place later, together with the timer that bounds the
     * wait.
     */
    private class SuspendedPresentation {
        FsAdPlace mPlace;
        FsAdActivity mActivity;
        Bundle mParams;
        Timer mTimer;

        SuspendedPresentation(FsAdPlace place, FsAdActivity activity, Bundle params, Timer timer) {
            mPlace = place;
            mActivity = activity;
            mParams = params;
            mTimer = timer;
        }

        /**
         * Cancels the timeout and hides the loader; a null activity skips only the hide.
         */
        void destroy() {
            mTimer.cancel();

            if (mActivity == null) return;

            mActivity.hideAdLoader();
        }

        /**
         * Before presenting, this checks again that the place is still LOADED; otherwise it only
         * hides the loader.
         */
        void present() {
            mTimer.cancel();

            if (mActivity == null) return;

            mActivity.hideAdLoader();

            if (mPlace.getStatus() != FsAdPlace.PlaceStatus.LOADED) return;

            mPlace.present(mActivity, mParams);
        }
    }

    public Delegate getDelegate() {
        return mDelegate;
    }

    public void setDelegate(Delegate mDelegate) {
        this.mDelegate = mDelegate;
    }

    /**
     * Keeps only the newest 100 records and drops the oldest first. The lock matters because
     * callers may write from threads other than the main one.
     */
    public void writeLog(String label, String title, String description) {
        synchronized (this) {
            if (log.size() >= 100) {
                log.remove(0);
            }

            log.add(new LogRecord(label, title, description, System.currentTimeMillis()));
        }
    }

    /**
     * Returns the internal list itself, which writeLog keeps changing, not a snapshot.
     */
    public ArrayList<LogRecord> getLog() {
        return log;
    }

    /**
     * Unknown ids come back unchanged, so "99" yields "99". "48" has a name here but no PROVIDER_
     * constant.
     */
    public static String getProviderNameById(String providerId) {
        switch (providerId) {
            case "1":
                return "Yandex";
            case "2":
                return "MT";
            case "20":
                return "Admob";
            case "17":
                return "Double";
            case "23":
                return "FB";
            case "24":
                return "MoPub";
            case "37":
                return "AppLovin";
            case "38":
                return "IronSource";
            case "39":
                return "AdColony";
            case "40":
                return "Vungle";
            case "36":
                return "UnityAds";
            case "46":
                return "Garrera";
            case "48":
                return "Huawei";
            case "57":
                return "GreenGray";
            case "58":
                return "Mintegral";
            case "76":
                return "Bazar (BUZZOLA)";
            default:

                return providerId;
        }
    }
}
