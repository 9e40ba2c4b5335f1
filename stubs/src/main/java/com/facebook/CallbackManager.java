/*
 * Stand-in for com.facebook.CallbackManager (Facebook Login; see AccessToken): hands the login's
 * activity result to the callback registered with LoginManager.
 */
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> LoginManager.getInstance().deliverResult(resultCode);
        }
    }
}
