package ru.jaltanor.mobile.social;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;

import java.io.IOException;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.activities.AuthMainActivity;
import ru.jaltanor.mobile.utils.Statistic;

import timber.log.Timber;

/**
 * Sign-in with a Google account through Google's sign-in library (Huawei accounts aren't in this
 * build): its screen picks the account, whose OAuth token (profile and e-mail) goes to the
 * listener as a Google login. A sign-in that doesn't happen reaches the listener without a token;
 * unless the user cancelled it, the user is told Google couldn't be started.
 */
public class GoogleHuaweiAuth implements IGoogleHuaweiAuth {

    private static final int REQUEST_CODE_SIGN_IN = 55664;
    private static final String SCOPE = "oauth2:profile email";

    private final Activity activity;
    private final AuthListener listener;

    public GoogleHuaweiAuth(Activity activity, AuthListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void startAuth(Fragment fragment) {
        Statistic.getInstance().increment(Statistic.FIELD_LANDING_TO_GOOGLE);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        fragment.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    @Override
    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SIGN_IN) {
            return;
        }
        Account account;
        try {
            account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class).getAccount();
        } catch (ApiException e) {
            Timber.d("Google sign-in failed: %s", e.getStatusCode());
            notSignedIn(e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED);
            return;
        }
        // The token is fetched off the main thread; the listener hears of it on the main thread.
        new Thread(() -> {
            String token = null;
            try {
                token = account == null ? null : GoogleAuthUtil.getToken(activity, account, SCOPE);
            } catch (IOException | GoogleAuthException e) {
                Timber.e(e);
            }
            String result = token;
            activity.runOnUiThread(() -> {
                if (result != null) {
                    listener.onSuccessGoogleHuaweiAuth(result, null, AuthMainActivity.LOGIN_TYPE_GOOGLE);
                } else {
                    notSignedIn(true);
                }
            });
        }).start();
    }

    private void notSignedIn(boolean tellUser) {
        if (tellUser) {
            Toast.makeText(activity, R.string.cannot_start_google, Toast.LENGTH_SHORT).show();
        }
        listener.onSuccessGoogleHuaweiAuth(null, null, AuthMainActivity.LOGIN_TYPE_GOOGLE);
    }
}
