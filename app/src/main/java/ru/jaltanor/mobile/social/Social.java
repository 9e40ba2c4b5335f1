package ru.jaltanor.mobile.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Sign-in through a social network (SocialFB, SocialVK): login opens SocialAuthActivity, which
 * runs the network's SocialAuthActivityController and hands the result to the callback.
 */
public abstract class Social {

    public enum SocialNetwork {
        VK,
        FACEBOOK
    }

    public enum Scope {
        OFFLINE,
        EMAIL
    }

    /** What a sign-in gives: the network's token, its lifetime in seconds and the user's id. */
    public static class LoginData {
        public final String token;
        public final int expiresIn;
        public final String userId;

        public LoginData(String token, int expiresIn, String userId) {
            this.token = token;
            this.expiresIn = expiresIn;
            this.userId = userId;
        }

        /** The lifetime counted from now to expires (0 when unknown or past). */
        public LoginData(String token, Date expires, String userId) {
            this(token, expires == null ? 0
                    : (int) Math.max(0, TimeUnit.MILLISECONDS.toSeconds(expires.getTime() - System.currentTimeMillis())), userId);
        }
    }

    public interface SocialLoginCallback {
        void onSuccess(LoginData loginData);

        void onFail(Void aVoid);
    }

    /** The network's side of the sign-in, run inside SocialAuthActivity. */
    public interface SocialAuthActivityController {
        void login(Activity activity, String... scopes);

        boolean isLoggedIn(String... scopes);

        void onActivityResult(int requestCode, int resultCode, Intent data, SocialLoginCallback callback);

        LoginData getLoginData();
    }

    protected final Context context;

    public Social(Context context) {
        this.context = context;
    }

    public abstract SocialNetwork getSocialNetwork();

    public abstract boolean isLoggedIn(Scope... scopes);

    public abstract Scope[] getRegistrationScopes();

    public abstract String getScope(Scope scope);

    /** The network's names of the scopes, leaving out those it has none for. */
    protected String[] getScopes(Scope... scopes) {
        List<String> names = new ArrayList<>();
        for (Scope scope : scopes) {
            String name = getScope(scope);
            if (name != null && !name.isEmpty()) {
                names.add(name);
            }
        }
        return names.toArray(new String[0]);
    }

    public void login(SocialLoginCallback callback, Scope... scopes) {
        SocialAuthActivity.start(context, getSocialNetwork(), getScopes(scopes), callback);
    }
}
