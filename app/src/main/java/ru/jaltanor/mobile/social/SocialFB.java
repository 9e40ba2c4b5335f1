/*
 * Connects the app's Social login abstraction to the Facebook SDK. The outer class maps the app's
 * Scope values to Facebook permission names and checks login against the SDK's current access
 * token. The nested controller starts a read-permission login from an Activity and turns the SDK's
 * result into a LoginData or a failure on the supplied callback. Both login checks share one
 * static helper, so they read the same global token state.
 */
package ru.jaltanor.mobile.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

public class SocialFB extends Social {
    private static final String SCOPE_EMAIL = "email";
    private static final String SCOPE_OFFILNE = "";

    public SocialFB(Context context) {
        super(context);
    }

    @Override
    public SocialNetwork getSocialNetwork() {
        return SocialNetwork.FACEBOOK;
    }

    /**
     * True only when the SDK holds an unexpired token that grants every requested permission; with
     * no scopes the containsAll check passes, so any live token counts.
     */
    private static boolean isLoggedInStatic(String... scopes) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        isLoggedIn = isLoggedIn && accessToken.getPermissions().containsAll(Arrays.asList(scopes));
        return isLoggedIn;
    }

    @Override
    public boolean isLoggedIn(Scope... scopes) {
        return isLoggedInStatic(getScopes(scopes));
    }

    @Override
    public Scope[] getRegistrationScopes() {
        return new Scope[]{
                Scope.EMAIL
        };
    }

    /**
     * Any Scope other than OFFLINE and EMAIL maps to null.
     */
    private static String getScopeImpl(Scope scope) {
        switch (scope) {
            case OFFLINE:
                return SCOPE_OFFILNE;
            case EMAIL:
                return SCOPE_EMAIL;
            default:
                return null;
        }
    }

    @Override
    public String getScope(Scope scope) {
        return getScopeImpl(scope);
    }

    public static class SocialAuthActivityController implements Social.SocialAuthActivityController {
        private CallbackManager callbackManager;


        public SocialAuthActivityController() {
            callbackManager = CallbackManager.Factory.create();
        }

        @Override
        public void login(Activity activity, String... scopes) {
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(scopes));
        }

        @Override
        public boolean isLoggedIn(String... scopes) {
            return isLoggedInStatic(scopes);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data, final SocialLoginCallback callback) {
            // The callback is registered before the result is handed to the callback manager, so
            // the SDK's outcome reaches it; cancel and error both report failure with null.
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            callback.onSuccess(getLoginData(loginResult.getAccessToken()));
                        }

                        @Override
                        public void onCancel() {
                            callback.onFail(null);
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            callback.onFail(null);
                        }
                    });
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public LoginData getLoginData() {
            return getLoginData(AccessToken.getCurrentAccessToken());
        }

        /**
         * Copies the token string, expiry and user id from the SDK token into the app's LoginData.
         */
        private LoginData getLoginData(AccessToken accessToken) {
            return new LoginData(accessToken.getToken(), accessToken.getExpires(), accessToken.getUserId());
        }

    }

}
