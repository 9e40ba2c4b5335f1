/*
 * Process-wide session state for API calls, reached through the lazily created getInstance
 * singleton. The token and user id are cached in memory and read through to SharedPrefs on first
 * access; setters write both, and the clear methods remove both. FsOapiRequest reads the token and
 * consumes eRf when it builds each request. It also clears the token when a session must be
 * restored.
 */
package ru.jaltanor.mobile.api.oapi;

import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.Crashlytics;

import ru.jaltanor.mobile.utils.SharedPrefs;

public class FsOapiSession {
    private static FsOapiSession sInstance;
    /**
     * Set after the user id is reported to Crashlytics and AppsFlyer, so only the first setUserId
     * after start or after clearUserId reports it; later calls update storage only.
     */
    private static boolean sUidLock = false;

    private String mToken = null;
    private String mUserId = null;
    private Boolean mIsSignUp = null;
    public int PageOnScreen = 0;
    public String eRf = null;
    public int userWasOnLandingPage = 0;

    public static final int USER_COME_FROM_REGISTRATION = 1;
    public static final int USER_COME_FROM_LOGIN = 2;
    public static final int USER_COME_FROM_SOCIAL_NETWORK = 3;

    private FsOapiSession() {
    }

    public synchronized static FsOapiSession getInstance() {
        if (sInstance == null) {
            sInstance = new FsOapiSession();
        }
        return sInstance;
    }

    public String getToken() {
        if (mToken == null) {
            mToken = SharedPrefs.getInstance().get("accessToken");
        }
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
        SharedPrefs.getInstance().set("accessToken", mToken);
    }

    public void clearToken() {
        mToken = null;
        SharedPrefs.getInstance().remove("accessToken");
    }

    public String getUserId() {
        if (mUserId == null) {
            mUserId = SharedPrefs.getInstance().get("userId");
        }
        return mUserId;
    }

    public void setUserId(String UserId) {
        mUserId = UserId;
        SharedPrefs.getInstance().set("userId", mUserId);
        if (!sUidLock) {
            Crashlytics.setUserIdentifier(mUserId);
            AppsFlyerLib.getInstance().setCustomerUserId(mUserId);
            sUidLock = true;
        }

    }

    public void clearUserId() {
        mUserId = null;
        SharedPrefs.getInstance().remove("userId");
        sUidLock = false;
    }

    /**
     * Held in memory only and null until set, so it does not survive a process restart.
     */
    public Boolean getIsSignUp() {
        return mIsSignUp;
    }

    public void setIsSignUp(Boolean isSignUp) {
        mIsSignUp = isSignUp;
    }
}
