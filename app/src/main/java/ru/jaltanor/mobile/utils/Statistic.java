/*
 * Queues counter increments and sends them to the "statistic.push" API in batches, with one queue
 * for the "Webapp" client and one for "Mobile". Each increment adds an event and starts, if it is
 * not already running, a repeating 10-second task on one Timer; every run sends each non-empty
 * queue as comma-joined field, value and timestamp lists with the device track id, then clears it,
 * and the task cancels itself once both queues are found empty. The queues and the timer flag are
 * guarded by the instance monitor, which the timer thread also takes. Other helpers keep
 * first-session and first-day state in persisted preferences, and record the current web page in
 * the session's PageOnScreen so that closing it can be counted.
 */
package ru.jaltanor.mobile.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ru.jaltanor.mobile.api.oapi.FsOapiRequest;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;

public class Statistic {
    /**
     * Numeric ids are sent as text in the "fields" list of a push.
     */
    public static final int FIELD_FIRST_OPEN = 1;
    public static final int FIELD_FIRST_LOGIN = 41;
    public static final int FIELD_OPEN = 42;
    public static final int FIELD_VK_INSTALLED = 208;
    public static final int FIELD_FB_INSTALLED = 209;
    public static final int FIELD_LOGOUT = 221;
    public static final int FIELD_CAPTCHA_CLOSE = 223;
    public static final int FIELD_RECOVER_CLOSE = 224;
    public static final int FIELD_MISS_INFO_CLOSE = 225;
    public static final int FIELD_USER_FOUND_CLOSE = 226;

    public static final int FIELD_LANDING_TO_LOGIN_FIRST_DAY = 87;
    public static final int FIELD_LANDING_TO_LOGIN_FIRST_SESSION = 88;
    public static final int FIELD_LANDING_TO_REGISTRATION_FIRST_DAY = 89;
    public static final int FIELD_LANDING_TO_REGISTRATION_FIRST_SESSION = 90;

    public static final int FIELD_LANDING_TO_LOGIN = 722;
    public static final int FIELD_LANDING_TO_VK = 723;
    public static final int FIELD_LANDING_TO_MAIL_RU = 724;
    public static final int FIELD_LANDING_TO_OK = 725;
    public static final int FIELD_LANDING_TO_FB = 726;
    public static final int FIELD_LANDING_TO_REGISTRATION = 727;
    public static final int FIELD_REACH_MAIN_PAGE_TOTAL = 728;
    public static final int FIELD_REACH_MAIN_PAGE_SOCIAL = 729;
    public static final int FIELD_REACH_MAIN_PAGE_REGISTRATION = 730;
    public static final int FIELD_REACH_MAIN_PAGE_LOGIN = 731;
    public static final int FIELD_LANDING_TO_GOOGLE = 739;
    public static final int FIELD_LANDING_TO_YANDEX = 740;

    public static final int FIELD_REACH_MAIN_PAGE_TOTAL_REG_FIRST_DAY = 2095;
    public static final int FIELD_REACH_MAIN_PAGE_TOTAL_REG_FIRST_SESSION = 2119;

    public static final int FIELD_AUTHORIZED_DAU = 2202;

    public static final int FIELD_FUNNEL_FIRST_OPEN = 2186;

    public static final int FIELD_SOCIAL_AUTH_FAIL = 734;

    public static final int FIELD_INSTALLED_APP_KIWI = 300;
    public static final int FIELD_INSTALLED_APP_SBERBANK = 301;
    public static final int FIELD_INSTALLED_APP_VTB = 302;
    public static final int FIELD_INSTALLED_APP_ALFABANK = 303;

    public static final int FIELD_OFFERWALL_SUPERSONIC_OPEN = 710;

    public static final int FIELD_PUSH_CLICK_BASE = 600;
    public static final int FIELD_PUSH_SHOWED_BASE = 500;
    public static final int FIELD_PUSH_RECEIVED_NO_FS_TOKEN_BASE = 1100;
    public static final int FIELD_PUSH_RECEIVED_APPLICATION_FOREGROUND_BASE = 1300;
    public static final int FIELD_PUSH_RECEIVED_ALL_TOKENS_VALID_BASE = 1200;
    public static final int FIELD_PUSH_RECEIVED_APPLICATION_FOREGROUND_AND_FORCE_SHOW_BASE = 1400;
    public static final int FIELD_PUSH_RECEIVED_CERTAINLY_BASE = 900;
    public static final int FIELD_PUSH_RECEIVED_INVALID_GCM_TOKEN_BASE = 1000;

    /**
     * Text field name for incrementMobile, which takes strings rather than ints.
     */
    public static final String FIELD_CHAT_OPEN = "chat_dau";

    /**
     * Values stored in the session's PageOnScreen; 0 means no tracked page.
     */
    public static final int ON_SCREEN_CAPTCHA = 2;
    public static final int ON_SCREEN_RECOVER = 3;
    public static final int ON_SCREEN_FOUND = 4;
    public static final int ON_SCREEN_MISS_INFO = 5;

    private final String WEBAPP = "Webapp";
    private final String MOBILE = "Mobile";

    /**
     * Both lists are touched only while holding this instance's lock, including from the timer
     * thread.
     */
    private List<Event> webAppQueue = new ArrayList<>();
    private List<Event> mobileQueue = new ArrayList<>();
    /**
     * A single Timer thread is reused; only the scheduled task is cancelled, never the Timer, so a
     * new task can be scheduled later.
     */
    private Timer mTimer = new Timer();
    /**
     * True while a repeating flush task is scheduled, so increments do not schedule a second one.
     */
    private boolean timerEnable = false;

    private static Statistic instance;

    private static class Event {
        public String field;
        public String value;
        /**
         * Every event queued here gets the timestamp "0".
         */
        public String time;

        private Event(String field, String value, String time) {
            this.field = field;
            this.value = value;
            this.time = time;
        }
    }

    private Statistic() {
    }

    public synchronized static Statistic getInstance() {
        if (instance == null)
            instance = new Statistic();
        return instance;
    }

    /**
     * Int fields go to the Webapp queue with a value of 1.
     */
    public synchronized void increment(int field) {
        increment(String.valueOf(field), 1, webAppQueue);
    }

    /**
     * String.valueOf leaves a string as it is and turns null into "null".
     */
    public synchronized void incrementMobile(String fields) {
        increment(String.valueOf(fields), 1, mobileQueue);
    }

    /**
     * Each call adds its own event without merging, so two increments of 722 are sent as fields
     * "722,722" and values "1,1".
     */
    public synchronized void increment(String eField, int eValue, List<Event> UserQueue) {
        UserQueue.add(new Event(eField, eValue + "", "0"));
        sendDataDelayed();
    }

    // Flushes queued events every 10 seconds until both queues are empty
    private synchronized void sendDataDelayed() {
        if (timerEnable)
            return;

        // The first flush runs 10000 ms after scheduling and then every 10000 ms.
        int interval = 10000;
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Taking the same lock as increment keeps events from being added while a queue is
                // read and cleared.
                synchronized (Statistic.this) {
                    boolean sendingQueueEnable = sendData();
                    if (!sendingQueueEnable){
                        // Cancels only this task; clearing the flag lets the next increment
                        // schedule a fresh one.
                        cancel();
                        timerEnable = false;
                    }
                }
            }
        }, interval, interval);
        timerEnable = true;
    }

    /**
     * Returns false only when both queues are empty, which is what stops the timer; it returns
     * true whenever it sent something, whatever the outcome of the requests.
     */
    public synchronized boolean sendData() {
        if (webAppQueue.isEmpty() && mobileQueue.isEmpty())
            return false;

        final ArrayList<String> fieldList = new ArrayList<>();
        final ArrayList<String> valueList = new ArrayList<>();
        final ArrayList<String> timestampList = new ArrayList<>();

        if (!webAppQueue.isEmpty()) {
            for (Event event : webAppQueue) {
                fieldList.add(event.field);
                valueList.add(event.value);
                timestampList.add(event.time);
            }

          // The double-brace initializer runs while the request is built, so the lists are joined
          // into strings before they are cleared below.
          new FsOapiRequest("statistic.push", new FsOapiRequest.Parameters() {{
              put("client", WEBAPP);
              put("fields", joinArrayListString(fieldList, ","));
              put("values", joinArrayListString(valueList, ","));
              put("timestamps", joinArrayListString(timestampList, ","));
              put("uuid", getDeviceId());
          }}).setNoRetry().send();

            // The same three lists are reused for the Mobile batch, so they must be emptied first.
            fieldList.clear();
            valueList.clear();
            timestampList.clear();
            webAppQueue.clear();
        }

        if (!mobileQueue.isEmpty()) {
            for (Event event : mobileQueue) {
                fieldList.add(event.field);
                valueList.add(event.value);
                timestampList.add(event.time);
            }

          new FsOapiRequest("statistic.push", new FsOapiRequest.Parameters() {{
              put("client", MOBILE);
              put("fields", joinArrayListString(fieldList, ","));
              put("values", joinArrayListString(valueList, ","));
              put("timestamps", joinArrayListString(timestampList, ","));
              put("uuid", getDeviceId());
          }}).setNoRetry().send();

            mobileQueue.clear();
        }
        return  true;
    }

    /**
     * Example: ["722","42"] with "," gives "722,42"; one element gives it with no separator; null
     * or empty gives "".
     */
    public String joinArrayListString(ArrayList<String> arrayList, String separator) {
        if (arrayList == null || arrayList.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        int i = 0;
        // Stops one short so the separator goes only between items; the last item is appended
        // after the loop.
        for (int size = arrayList.size() - 1; i < size; ++i) {
            sb.append(arrayList.get(i));
            sb.append(separator);
        }

        return sb.toString() + arrayList.get(i);
    }

    /**
     * Once "firstSessionEnded" is locked this always returns false. Times are in seconds: closed
     * at 1000 and checked at 1700 is a 700 s gap, over 600, so the session ends; checked at 1300
     * it is 300 s, the close date is removed and the first session goes on.
     */
    public boolean isFirstSession() {
        if (SharedPrefs.getPersistInstance().isLock("firstSessionEnded"))
            return false;

        long saveDate = SharedPrefs.getPersistInstance().getLong("lastCloseDate", 0);
        if (saveDate > 0) {
            long now = System.currentTimeMillis() / 1000;
            if (now - saveDate > 60 * 10) {
                SharedPrefs.getPersistInstance().lock("firstSessionEnded");
                return false;
            } else {
                // With the close date gone, later checks return true until saveLastCloseDate
                // stores a new one.
                SharedPrefs.getPersistInstance().remove("lastCloseDate");
            }
        }
        return true;
    }

    /**
     * Stores the close time in seconds, which isFirstSession compares against on the next check.
     */
    public void saveLastCloseDate() {
        long now = System.currentTimeMillis() / 1000;
        SharedPrefs.getPersistInstance().set("lastCloseDate", now);
    }

    /**
     * The first call stores the current time in seconds; later calls return that stored value.
     */
    public long firstOpenDate() {
        long firstOpenDate = SharedPrefs.getPersistInstance().getLong("firstOpenDate", 0);
        if (firstOpenDate == 0) {
            firstOpenDate = System.currentTimeMillis() / 1000;
            SharedPrefs.getPersistInstance().set("firstOpenDate", firstOpenDate);
        }
        return firstOpenDate;
    }

    public boolean isFirstDay() {
        long now = System.currentTimeMillis() / 1000;
        // 86400 seconds: true for the first 24 hours after the stored first open time.
        return now - firstOpenDate() < 60 * 60 * 24;
    }

    public void webStat(String path) {
        // Unknown paths clear the page, so a later close is not counted.
        switch (path) {
            case "captcha":
                setOnScreenPage(Statistic.ON_SCREEN_CAPTCHA);
                break;
            case "recover":
                setOnScreenPage(Statistic.ON_SCREEN_RECOVER);
                break;
            case "found":
                setOnScreenPage(Statistic.ON_SCREEN_FOUND);
                break;
            case "miss":
                setOnScreenPage(Statistic.ON_SCREEN_MISS_INFO);
                break;
            default:
                clearOnScreen();
        }
    }

    public void setOnScreenPage(int current) {
        FsOapiSession.getInstance().PageOnScreen = current;
    }

    /**
     * Counts a close only for a tracked page, then clears it so the same close is not counted
     * twice.
     */
    public void pageCloseStat() {
        int currentPage = FsOapiSession.getInstance().PageOnScreen;
        switch (currentPage) {
            case Statistic.ON_SCREEN_CAPTCHA:
                increment(FIELD_CAPTCHA_CLOSE);
                break;
            case Statistic.ON_SCREEN_RECOVER:
                increment(FIELD_RECOVER_CLOSE);
                break;
            case Statistic.ON_SCREEN_MISS_INFO:
                increment(FIELD_MISS_INFO_CLOSE);
                break;
            case Statistic.ON_SCREEN_FOUND:
                increment(FIELD_USER_FOUND_CLOSE);
                break;
            default:
        }
        clearOnScreen();
    }

    public void clearOnScreen() {
        FsOapiSession.getInstance().PageOnScreen = 0;
    }

    private String getDeviceId() {
        // Sent as "uuid"; "unknown" when no track id is stored.
        String trackId = SharedPrefs.getInstance().get("trackId");
        return trackId == null ? "unknown" : trackId;
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, or ""
     * if MD5 is unavailable.
     */
    private String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads single-digit bytes, so 0x0A becomes "0a" and the result always has two
                // characters per byte.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
