/*
 * Stand-in for com.facebook.login.LoginManager (Facebook Login; sign-in services are not rebuilt
 * here). There is no Facebook app or page to sign in with: a login opens nothing, and a login's
 * result, when one comes, is a cancel.
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** Called by CallbackManager with the login's activity result: nobody got signed in. */
    public boolean deliverResult(int resultCode) {
        if (callback == null) {
            return false;
        }
        callback.onCancel();
        return true;
    }
}
