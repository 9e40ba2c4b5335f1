/*
 * Loads and shows a full-screen ad for one named place, and keeps at least SHOW_DELAY between the
 * last close and the next show. lastShowTime is static, so all instances share it. onResume either
 * loads now or starts a countdown that loads when it ends. statusChanged must receive place status
 * events: on CLOSED it records the time and schedules again, and on FAILED it reloads. presentAd
 * shows the ad only when it is loaded and the delay has passed, while onPause and stop cancel any
 * countdown.
 */
package ru.jaltanor.mobile.fsAd;

import android.app.Activity;
import android.os.CountDownTimer;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;

import timber.log.Timber;

public class TabAdvManager {
    public static final long TICK_DEV = 1000;
    public static final long TICK_PROD = 1000;

    /**
     * Starts at 0, so the first onResume sees a negative nextLoad and loads at once.
     */
    public static long lastShowTime;
    public static final long TICK = 1000;
    public static final long SHOW_DELAY = 55 * 1000;

    private FsAdManager adManager;
    private FsAdActivity activity;
    /**
     * Becomes "TabAdvManager(<placeName>)" in the constructor.
     */
    private String TAG = "TabAdvManager(";
    private CountDownTimer timerTabAdv;
    /**
     * True from a successful presentAd until CLOSED; while it is true, onResume does nothing.
     */
    private boolean presented;

    private String placeName;

    public TabAdvManager(FsAdActivity activity, FsAdManager adManager, String placeName) {
        this.activity = activity;
        this.adManager = adManager;
        this.placeName = placeName;
        TAG += placeName + ")";
    }

    /**
     * Only the place id for PLACE_MAIN_TABS decides the result; configManager and abTestManager
     * are not read.
     */
    public static boolean isTabAdvEnabled(ConfigManager configManager, ABTestManager abTestManager, FsAdManager adManager) {
        return adManager.getPlaceId(FsAdManager.PLACE_MAIN_TABS) > 0;
    }

    public void onResume() {
        if (presented) {
            return;
        }
        log("onResume");
        if (isLoadedOrLoading()) {
            log("Don't need to load");
            return;
        }

        // If the last close was 20 s ago, nextLoad is 55000 - 20000 = 35000 and a 35 s countdown
        // starts. If it was 60 s ago, nextLoad is -5000 and the load starts now.
        long nextLoad = SHOW_DELAY - (System.currentTimeMillis() - lastShowTime);
        log("onResume: nextLoad= " + nextLoad);
        if (nextLoad <= 0) {
            loadAd();
        } else {
            startTimer(nextLoad);
        }
    }

    public void onPause() {
        log("Stop timer");
        if (timerTabAdv != null) {
            timerTabAdv.cancel();
            timerTabAdv = null;
        }
    }

    /**
     * The delay is checked before the status, so a loaded ad is still held back until 55 s after
     * the last close. Returns true only when present was called.
     */
    public boolean presentAd() {
        FsAdPlace.PlaceStatus status = adManager.getAd().getPlaceStatus(placeName);
        log("present: status= " + status);
        long afterLastShow = System.currentTimeMillis() - lastShowTime;
        if (afterLastShow < SHOW_DELAY) {
            log("Skip show: afterLastShow= " + afterLastShow);
            return false;
        }

        if (status == FsAdPlace.PlaceStatus.LOADED) {
            presented = true;
            log("present: present");
            adManager.trackIntent(placeName);
            adManager.getAd().present(placeName, activity, null);
            return true;
        }

        return false;
    }

    /**
     * Returns null for events from other places and returns the status for this place. On CLOSED,
     * lastShowTime and presented must be set before onResume: otherwise onResume would return
     * early or compute a stale delay.
     */
    public FsAdPlace.PlaceStatus statusChanged(FsAdPlace place, FsAdPlace.PlaceStatus status) {
        String pName = place.getName();
        if (!pName.equals(placeName)) {
            return null;
        }

        log("statusChanged: " + status);
        switch (status) {
            case LOADED:
                break;
            case CLOSED:
                lastShowTime = System.currentTimeMillis();
                presented = false;
                onResume();
                break;
            case FAILED:
                loadAd();
                break;
        }

        return status;
    }

    public void stop() {
        onPause();
    }


    /**
     * The guard stops a second load while one is loaded or in flight. The cast requires the
     * activity to be an Activity at runtime.
     */
    private void loadAd() {
        log("loadTabAd: invoke");
        FsAdPlace.PlaceStatus status = adManager.getAd().getPlaceStatus(placeName);
        if (isLoadedOrLoading()) {
            log("Skip load. Status = " + status);
            return;
        }

        int placeId = adManager.getPlaceId(placeName);
        adManager.getAd().load((Activity) activity, placeName, placeId, placeName + "-provider", "none");
    }

    /**
     * Any running countdown is cancelled first, so at most one timer per instance ever fires
     * loadAd.
     */
    private void startTimer(long delay) {
        if (timerTabAdv != null) {
            timerTabAdv.cancel();
            timerTabAdv = null;
        }

        log("startTimer: start");
        // Ticks every TICK ms only to log; the load happens in onFinish.
        timerTabAdv = new CountDownTimer(delay, TICK) {
            public void onTick(long millisUntilFinished) {
                log("startTimer: tick " + millisUntilFinished);
            }

            public void onFinish() {
                log("startTimer: onFinish");
                loadAd();
            }
        }.start();
    }

    private void log(String msg) {
        Timber.d(TAG + ": " + msg);
    }

    /**
     * Treats LOADED and LOADING alike, so neither onResume nor loadAd starts a second request.
     */
    private boolean isLoadedOrLoading() {
        FsAdPlace.PlaceStatus status = adManager.getAd().getPlaceStatus(placeName);
        boolean result = status == FsAdPlace.PlaceStatus.LOADED || status == FsAdPlace.PlaceStatus.LOADING;
        if (result) {
            log("isLoaded = true");
        }

        return result;
    }
}
