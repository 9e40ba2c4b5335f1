package ru.jaltanor.mobile.social;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import timber.log.Timber;

/**
 * Sign-in with a Google or Huawei account. Neither account service is in this build (sign-in
 * services are not rebuilt), so it signs nobody in: starting it opens nothing and the listener is
 * never told of a sign-in.
 */
public class GoogleHuaweiAuth implements IGoogleHuaweiAuth {

    private final Activity activity;
    private final AuthListener listener;

    public GoogleHuaweiAuth(Activity activity, AuthListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void startAuth(Fragment fragment) {
        Timber.d("Google/Huawei sign-in is not available");
    }

    @Override
    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
    }
}
