package ru.jaltanor.mobile.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Sign-in through VK. The VK SDK is not in this build, so there is no VK app or page to sign in
 * with: nobody is signed in, and a login ends as failed.
 */
public class SocialVK extends Social {

    private static final String SCOPE_EMAIL = "email";
    private static final String SCOPE_OFFLINE = "offline";

    public SocialVK(Context context) {
        super(context);
    }

    @Override
    public SocialNetwork getSocialNetwork() {
        return SocialNetwork.VK;
    }

    @Override
    public boolean isLoggedIn(Scope... scopes) {
        return false;
    }

    @Override
    public Scope[] getRegistrationScopes() {
        return new Scope[]{Scope.OFFLINE, Scope.EMAIL};
    }

    @Override
    public String getScope(Scope scope) {
        switch (scope) {
            case OFFLINE:
                return SCOPE_OFFLINE;
            case EMAIL:
                return SCOPE_EMAIL;
            default:
                return null;
        }
    }

    public static class SocialAuthActivityController implements Social.SocialAuthActivityController {

        @Override
        public void login(Activity activity, String... scopes) {
        }

        @Override
        public boolean isLoggedIn(String... scopes) {
            return false;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data, SocialLoginCallback callback) {
            callback.onFail(null);
        }

        @Override
        public LoginData getLoginData() {
            return null;
        }
    }
}
