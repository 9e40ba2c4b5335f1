/*
 * Schedules loading and showing of a full-screen ad for one named place, keeping shows at least
 * SHOW_DELAY (55 seconds) apart. onResume either loads at once or starts a countdown for the time
 * still left. presentAd shows the ad only when the place reports LOADED and the gap has passed.
 * statusChanged, fed place status events, records the close time and re-arms on CLOSED, and
 * reloads on FAILED. lastShowTime is static, so every instance shares one gap, and onPause or stop
 * cancel any pending countdown.
 */
package ru.jaltanor.mobile.fsAd;

import android.app.Activity;
import android.os.CountDownTimer;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;

import timber.log.Timber;

public class AbTestTabProfileExitAdv {

    public static final long TICK = 55_000;
    public static final long TICK_DEV = 1 * 1000;
    /**
     * Minimum gap in milliseconds between the last close and the next load or show; also the
     * countdown interval, so the timer's real work happens only in onFinish.
     */
    public static final long SHOW_DELAY = TICK;

    /**
     * The constructor appends the place name and a closing parenthesis, so place "tab" logs as
     * "AdvTestTabProfile(tab)".
     */
    private String TAG = "AdvTestTabProfile(";
    private FsAdActivity activity;
    private String placeName;
    private FsAdManager adManager;
    /**
     * True from a successful presentAd until CLOSED arrives; while set, onResume does nothing, so
     * no load or timer starts while the ad is on screen.
     */
    private boolean presented;
    private CountDownTimer timerTabAdv;
    /**
     * Static close time shared by all instances; starting at 0 means the first gap is already met,
     * since the current time far exceeds 55 seconds.
     */
    public static long lastShowTime = 0;

    public AbTestTabProfileExitAdv(FsAdActivity activity, FsAdManager adManager, String placeName) {
        this.activity = activity;
        this.adManager = adManager;
        this.placeName = placeName;
        TAG += placeName + ")";
    }

    public static boolean isTabAdvEnabled(ConfigManager configManager, ABTestManager abTestManager) {
        return abTestManager.checkIfInAbTest(ABTestManager.AbTest.AdvMyTargetUsers, ABTestManager.AbTest.Group.Group2)
                || abTestManager.checkIfInAbTestAdvGooglePolicy(ABTestManager.AbTest.Group.Group4);
    }

    /**
     * Only Group2 of AdvMyTargetUsers qualifies here, so users in Group4 of the Google policy test
     * get the tab ad but not this one.
     */
    public static boolean isProfileExitAdvEnabled(ConfigManager configManager, ABTestManager abTestManager) {
        return abTestManager.checkIfInAbTest(ABTestManager.AbTest.AdvMyTargetUsers, ABTestManager.AbTest.Group.Group2);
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

        // Example: closed 20 s ago gives 55000 - 20000 = 35000, so a 35 s countdown; closed 60 s
        // ago gives -5000, so it loads now.
        long nextLoad = SHOW_DELAY - (System.currentTimeMillis() - lastShowTime) ;
        log("onResume: nextLoad= " + nextLoad);
        if (nextLoad <= 0) {
            loadAd();
        } else {
            startTimer(nextLoad);
        }

    }

    /**
     * The timer is cancelled and dropped so no load fires while paused; the next onResume
     * recomputes the remaining delay from lastShowTime.
     */
    public void onPause() {
        log("Stop timer");
        if (timerTabAdv != null) {
            timerTabAdv.cancel();
            timerTabAdv = null;
        }
    }

    public boolean presentAd() {

        FsAdPlace.PlaceStatus status = adManager.getAd().getPlaceStatus(placeName);
        log("present: status= " + status);

        // The gap is checked before the status, so a ready ad still waits; closed 30 s ago gives
        // 30000 < 55000 and returns false.
        long afterLastShow = System.currentTimeMillis() - lastShowTime;

        if (afterLastShow < SHOW_DELAY) {
            log("Skip show: afterLastShow= " + afterLastShow);
            return false;
        }

        if (status == FsAdPlace.PlaceStatus.LOADED) {

            // Set before presenting so a resume while the ad is up neither loads nor starts a
            // timer.
            presented = true;

            log("present: present");

            adManager.trackIntent(placeName);

            adManager.getAd().present(placeName, activity, null);

            return true;
        }

        return false;
    }

    /**
     * Returns the status when the event belongs to this place and null otherwise, letting the
     * caller tell whether it was handled.
     */
    public FsAdPlace.PlaceStatus statusChanged(FsAdPlace place, FsAdPlace.PlaceStatus status) {
        if (place.getName().equals(placeName)) {
            log("statusChanged: " + status);
            switch (status) {
                case CLOSED:
                    // The gap starts at close, not at show; onResume then schedules the next load
                    // 55 s out.
                    lastShowTime = System.currentTimeMillis();
                    presented = false;
                    onResume();
                    break;
                case LOADED:
                    break;
                case FAILED:
                    // A failure reloads at once, without waiting for SHOW_DELAY.
                    loadAd();
                    break;
            }
            return status;
        }
        return null;
    }

    public void stop() {
        onPause();
    }

    private void loadAd() {

        log("loadTabAd: invoke");

        // The status is read here only for the skip log.
        FsAdPlace.PlaceStatus status = adManager.getAd().getPlaceStatus(placeName);

        if (isLoadedOrLoading()) {
            log("Skip load. Status = " + status);
            return;
        }

        int placeId = adManager.getPlaceId(placeName);
        adManager.getAd().load((Activity) activity, placeName, placeId, placeName + "-provider", "none");
    }

    /**
     * Any running countdown is replaced so at most one timer exists per instance.
     */
    private void startTimer(long nextLoad) {
        if (timerTabAdv != null) {
            timerTabAdv.cancel();
            timerTabAdv = null;
        }
        log("startTimer: start");
        timerTabAdv = new CountDownTimer(nextLoad, SHOW_DELAY) {
            @Override
            public void onTick(long millisUntilFinished) {
                log("startTimer: tick " + millisUntilFinished);
            }
            @Override
            public void onFinish() {
                log("startTimer: onFinish");
                loadAd();
            }
        };
        timerTabAdv.start();
    }

    private void log(String message) {
        Timber.d(TAG + ": " + message);
    }

    /**
     * LOADING counts too, so a second request is not sent while one is in flight.
     */
    private boolean isLoadedOrLoading() {
        FsAdPlace.PlaceStatus status = adManager.getAd().getPlaceStatus(placeName);
        if (status == FsAdPlace.PlaceStatus.LOADED || status == FsAdPlace.PlaceStatus.LOADING) {
            log("isLoaded = true");
            return true;
        }
        return false;
    }

}
