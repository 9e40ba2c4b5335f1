/*
 * Runs one social sign-in on a screen of its own and delivers the result to a callback held in a
 * static field. start stores the callback and launches the screen with the network's name and the
 * scopes. onCreate picks a controller for that network, then either finishes at once with existing
 * login data or asks the controller to log in. A result comes back through onActivityResult, which
 * the controller turns into success or failure. finishWith is the single exit, and it clears the
 * stored callback before calling it.
 */
package ru.jaltanor.mobile.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A screen without a view that runs a social network's sign-in (its SocialAuthActivityController)
 * and hands the outcome to the callback given to Social.login. When the network opened nothing to
 * sign in with, the sign-in ends as failed as soon as this screen shows.
 */
public class SocialAuthActivity extends Activity {

    private static final String EXTRA_NETWORK = "network";
    private static final String EXTRA_SCOPES = "scopes";

    /**
     * Static because the Intent can't carry the callback; a later start overwrites one that is
     * still waiting.
     */
    private static Social.SocialLoginCallback pendingCallback;

    private Social.SocialAuthActivityController controller;
    private boolean waitingResult;
    /**
     * Set by any onPause after onCreate; a login screen shown over this one pauses it, and
     * onResume uses that to tell it apart from nothing having opened.
     */
    private boolean pausedSinceLogin;

    static void start(Context context, Social.SocialNetwork network, String[] scopes, Social.SocialLoginCallback callback) {
        pendingCallback = callback;
        Intent intent = new Intent(context, SocialAuthActivity.class)
                .putExtra(EXTRA_NETWORK, network.name())
                .putExtra(EXTRA_SCOPES, scopes);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Social.SocialAuthActivityController createController(Social.SocialNetwork network) {
        switch (network) {
            case FACEBOOK:
                return new SocialFB.SocialAuthActivityController();
            case VK:
            // Every network other than FACEBOOK gets the SocialVK controller.
            default:
                return new SocialVK.SocialAuthActivityController();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // valueOf throws when the extra is missing or names no constant; start always writes
        // network.name().
        Social.SocialNetwork network = Social.SocialNetwork.valueOf(getIntent().getStringExtra(EXTRA_NETWORK));
        String[] scopes = getIntent().getStringArrayExtra(EXTRA_SCOPES);
        if (scopes == null) {
            scopes = new String[0];
        }
        controller = createController(network);
        // Already signed in with these scopes: the screen finishes at once with the stored login
        // data and login is never called.
        if (controller.isLoggedIn(scopes)) {
            finishWith(controller.getLoginData());
            return;
        }
        waitingResult = true;
        controller.login(this, scopes);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausedSinceLogin = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs right after onCreate. If login opened nothing, no pause has happened yet,
        // so the sign-in fails here. Once a login screen has paused this one, the outcome has to
        // come from onActivityResult.
        if (waitingResult && !pausedSinceLogin) {
            // The network opened no screen to sign in with.
            finishWith(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        controller.onActivityResult(requestCode, resultCode, data, new Social.SocialLoginCallback() {
            @Override
            public void onSuccess(Social.LoginData loginData) {
                finishWith(loginData);
            }

            @Override
            public void onFail(Void aVoid) {
                finishWith(null);
            }
        });
    }

    private void finishWith(Social.LoginData loginData) {
        waitingResult = false;
        // Read and clear before calling. A callback that starts another sign-in then keeps its new
        // callback, and a repeat finishWith finds null.
        Social.SocialLoginCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            // A null loginData, from the no-screen path or a failed result, is reported through
            // onFail.
            if (loginData != null) {
                callback.onSuccess(loginData);
            } else {
                callback.onFail(null);
            }
        }
        finish();
    }
}
