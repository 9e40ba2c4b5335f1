package ru.jaltanor.mobile.social;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Sign-in with a Google (or Huawei) account from a registration screen.
 */
public interface IGoogleHuaweiAuth {

    interface AuthListener {
        void onSuccessGoogleHuaweiAuth(String token, String serverAuthCode, int authId);
    }

    void startAuth(Fragment fragment);

    void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data);
}
