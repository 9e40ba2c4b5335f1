/*
 * Singleton that handles session login, registration and logout. login stores the token and
 * optional user id in FsOapiSession, subscribes to push, re-subscribes the event socket, binds the
 * chat service and logs statistics. It then fetches the profile, which fills in a missing user id
 * and logs gender-specific registration events. logout reverses this: it unsubscribes from push,
 * disconnects the socket, clears cookies, the session and several preference stores. isLoggedIn
 * depends only on the session token being non-null.
 */
package ru.jaltanor.mobile.managers;

import android.text.TextUtils;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile._new.core.packs.PackPrefs;
import ru.jaltanor.mobile._new.data.local.prefs.TrafficStatCachePrefs;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.pojo.MyUserV3;
import ru.jaltanor.mobile.api.socket.event.EventSocket;
import ru.jaltanor.mobile.api.socket.event.data.EventSocketChannel;
import ru.jaltanor.mobile.utils.AdvPrefs;
import ru.jaltanor.mobile.utils.Notify;
import ru.jaltanor.mobile.utils.PromoDialogsPrefs;
import ru.jaltanor.mobile.utils.RecommendationFilterManager;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.Statistic;
import ru.jaltanor.mobile.utils.TrafficStatHelper;

@Singleton

public class LoginManager {

    /**
     * Held as a Lazy so the CookieWrapperManager, and its cookie setup, are only created when
     * logout first needs them.
     */
    private Lazy<CookieWrapperManager> cookieWrapper;

    private PushManager pushManager;


    private final UserInfoFetcher userInfoFetcher;

    @Inject
    public LoginManager(Lazy<CookieWrapperManager> cookieWrapper,
                        PushManager pushManager,
                        UserInfoFetcher userInfoFetcher) {
        this.cookieWrapper = cookieWrapper;
        this.pushManager = pushManager;
        this.userInfoFetcher = userInfoFetcher;
    }

    /**
     * Order matters. The token is stored before tryToSubscribe and the socket calls, so they run
     * with the new session in place. The user id is left unchanged when null, and updateUserCache
     * fills it in later.
     */
    public void login(final String token, String userId, final boolean isRegistration) {
        FsOapiSession.getInstance().setToken(token);
        if (userId != null) {
            FsOapiSession.getInstance().setUserId(userId);
        }
        FsOapiSession.getInstance().setIsSignUp(isRegistration);

        pushManager.tryToSubscribe();
        // the in-app notifications of this session (logout disconnects)
        EventSocket.INSTANCE.cleanConnection();
        EventSocket.INSTANCE.subscribeChannel(EventSocketChannel.Android.INSTANCE);
        Statistic.getInstance().increment(Statistic.FIELD_AUTHORIZED_DAU);
        Fotostrana.bindChatService();
        TrafficStatHelper.getInstance().setUserId(FsOapiSession.getInstance().getUserId());

        if (isRegistration) {
            TrafficStatHelper.getInstance().logEvent(TrafficStatHelper.Event.RegistrationTotal.INSTANCE);
        }

        // The listener only acts when isRegistration is true. A gender of 1 logs the male
        // registration event and 2 logs the female one. Null, 0 or any other value logs nothing,
        // and fetch errors are ignored here.
        updateUserCache(new UserCacheUpdateListener() {
            @Override
            public void onUpdated(MyUserV3 currentUser) {
                if (isRegistration && null != currentUser.getGender() && currentUser.getGender() != 0) {
                    if (currentUser.getGender() == 1) {
                        TrafficStatHelper.getInstance().logEvent(TrafficStatHelper.Event.RegistrationMale.INSTANCE);
                    } else if (currentUser.getGender() == 2) {
                        TrafficStatHelper.getInstance().logEvent(TrafficStatHelper.Event.RegistrationFemale.INSTANCE);
                    }
                }
            }

            @Override
            public void onErrorUpdate(Throwable throwable) {

            }
        });
    }

    /**
     * Plain login with no explicit user id, which also counts as a non-registration.
     */
    public void login(String token) {
        login(token, null, false);
    }

    /**
     * Same as login with no user id, but flagged as a registration, so the gender events can fire.
     */
    public void signup(String token) {
        login(token, null, true);
    }

    /**
     * Only forwards to login. isRegistration decides whether this counts as a sign-up.
     */
    public void signup(String token, String userId, boolean isRegistration) {
        login(token, userId, isRegistration);
    }

    public String getToken() {
        return FsOapiSession.getInstance().getToken();
    }

    public void setToken(String token) {
        FsOapiSession.getInstance().setToken(token);
    }

    public String getUserId() {
        return FsOapiSession.getInstance().getUserId();
    }

    public void setUserId(String userId) {
        FsOapiSession.getInstance().setUserId(userId);
    }

    /**
     * isLoggedIn is checked while the token still exists. Push unsubscribe, notification removal
     * and the logout statistic therefore run only for a real session, and before prefs are wiped.
     */
    public void logout() {
        if (isLoggedIn()) {
            pushManager.unsubscribe();
            Notify.removeAll();
            Statistic.getInstance().increment(Statistic.FIELD_LOGOUT);
        }

        // Everything from here on runs even when no one is logged in, so logout can always be
        // called to reset state.
        EventSocket.INSTANCE.disconnect(false);

        cookieWrapper.get().clearCookies();
        FsOapiSession.getInstance().clearToken();
        FsOapiSession.getInstance().clearUserId();
        Fotostrana.unbindChatService();
        RecommendationFilterManager.getInstance().clear();

        // Runs after pushManager.unsubscribe, so the push token stored in these prefs is still
        // readable when the unsubscribe request is built.
        SharedPrefs.getInstance().clearAllSync();
        AdvPrefs.getInstance().clear();
        PromoDialogsPrefs.getInstance().clear();
        // Guarded because the pack prefs instance can be null, and in that case its clear is
        // skipped.
        if (PackPrefs.Companion.getInstance() != null) {
            PackPrefs.Companion.getInstance().clear();
        }
        TrafficStatCachePrefs.getInstance().clear();

    }

    /**
     * Any non-null token counts, so this turns false only after clearToken in logout.
     */
    public boolean isLoggedIn() {
        return getToken() != null;
    }

    public void updateUserCache() {
        updateUserCache(null);
    }

    public void updateUserCache(UserCacheUpdateListener listener) {

        // The callback reports failure to the listener in two cases: a non-null error, or a null
        // body. With no listener, the only effect is the user id update.
        userInfoFetcher.getProfile(true, (body, error) -> {

            if (error != null) {
                if (listener != null) {
                    listener.onErrorUpdate(new RuntimeException("null body"));
                }
                return;
            }

            if (body != null) {
                // The profile id is written only when the session has no user id yet. For example,
                // login(token) with a null id leaves it empty, and this later sets it to the
                // profile's id for both the session and traffic stats.
                if (body.getId() != null && TextUtils.isEmpty(FsOapiSession.getInstance().getUserId())) {
                    FsOapiSession.getInstance().setUserId(String.valueOf(body.getId()));
                    TrafficStatHelper.getInstance().setUserId(String.valueOf(body.getId()));
                }
                if (listener != null) {
                    listener.onUpdated(body);
                }
            } else {
                if (listener != null) {
                    listener.onErrorUpdate(new RuntimeException("null body"));
                }
            }
        });
    }

    public interface UserCacheUpdateListener {
        void onUpdated(MyUserV3 currentUser);

        void onErrorUpdate(Throwable error);
    }


}
