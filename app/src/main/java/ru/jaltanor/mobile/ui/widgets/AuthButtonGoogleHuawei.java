/*
 * A clickable layout that runs a Google sign-in. A click opens the system account picker, and the
 * host passes the picker's result back through onActivityResult. A background thread then trades
 * the chosen account for an OAuth token, and the token is built into a relative URL that the
 * Delegate opens in a web view. The Delegate supplies the Activity that launches intents and the
 * extra URL parameters, so setDelegate must be called before the first click. Request code 55664
 * links the picker launch, the recovery launch and the result check.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.AccountPicker;
import com.safedk.android.utils.Logger;

import java.io.IOException;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.social.Social;
import ru.jaltanor.mobile.utils.Statistic;

import timber.log.Timber;

public class AuthButtonGoogleHuawei extends LinearLayout {

	/**
	 * Must be set before the first click, because startGoogleAuth, the recovery launch and
	 * handleGoogleAppAuth all call it directly.
	 */
	private Delegate delegate;

	public AuthButtonGoogleHuawei(Context context) {
		super(context);
		init();
	}

	public AuthButtonGoogleHuawei(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AuthButtonGoogleHuawei(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public void setDelegate(Delegate delegate) {
		this.delegate = delegate;
	}

	/**
	 * Shared by all three constructors: it inflates the button content into this layout and makes
	 * the whole layout the click target.
	 */
	private void init() {
		inflate(getContext(), R.layout.view_auth_btn_google_huawei, this);
		setOnClickListener(v -> {
			startGoogleAuth();

			// The click is counted after startGoogleAuth returns, so it is recorded whether or not
			// a picker could be opened.
			Statistic.getInstance().increment(739);
			String params = "{\"Registration Login\": \"Click Login Google\"}";
			Fotostrana.getStatManager().metricaEvent("view", params);
		});
	}

	private void startGoogleAuth() {
		String[] accountTypes = new String[] { "com.google" };
		Intent intent = AccountPicker.newChooseAccountIntent(null, null, accountTypes, false, null, null, null, null);

		// resolveActivity returns null when no installed component handles the picker intent, and
		// then a toast is shown instead of a launch.
		if (intent.resolveActivity(getContext().getPackageManager()) != null) {
			startActivityForResultSafely(delegate.getActivity(), intent, 55664);
		} else {
			Toast.makeText(getContext(), R.string.cannot_start_google, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Must be forwarded from the host Activity's onActivityResult. Only request code 55664 with
	 * RESULT_OK starts a token fetch; RESULT_CANCELED with any request code only logs, and every
	 * other result is ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 55664 && resultCode == Activity.RESULT_OK) {
			String email = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
			String accountType = data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
			// The picker returns the account name and type as extras, and they are combined into
			// the Account passed to getToken.
			Account account = new Account(email, accountType);

			// Token is fetched off the main thread
			new Thread(() -> {
				String token = null;
				String scope = "oauth2:profile email";
				try {
					// Asks for a token for the profile and email scopes; the call either returns a
					// token or throws one of the three exceptions handled below.
					token = GoogleAuthUtil.getToken(getContext(), account, scope);
				} catch (IOException transientException) {
					// Network or server error
					Log.e("FS", transientException.getMessage());
					// A toast must be shown on the main thread, so it is posted to a Handler on
					// the main looper.
					new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getContext(), R.string.cannot_start_google, Toast.LENGTH_SHORT).show());
				} catch (UserRecoverableAuthException recoverableError) {
					// Recover (with e.getIntent())
					Handler mainHandler = new Handler(Looper.getMainLooper());

					// The exception's intent is launched with the same request code, so its result
					// comes back into this method and, on RESULT_OK, starts a new token fetch.
					mainHandler.post(() -> startActivityForResultSafely(delegate.getActivity(), recoverableError.getIntent(), 55664));
					// Returning here skips the null-token check, so this path neither increments
					// the statistic nor calls handleGoogleAppAuth.
					return;
				} catch (GoogleAuthException authEx) {
					// The call is not ever expected to succeed
					// assuming you have already verified that
					// Google Play services is installed.
					Log.e("FS", authEx.getMessage());
				}

				// Every failure leaves token null and increments a statistic; only a network
				// error also shows a message. handleGoogleAppAuth runs on this background thread.
				if (token != null) {
					handleGoogleAppAuth(getLoginData(token));
				} else {
					Statistic.getInstance().increment(734);
				}
			}).start();
		} else if (resultCode == Activity.RESULT_CANCELED) {
			// The account picker dialog closed without selecting an account.

			Timber.d("Google auth canceled");
		}
	}

	/**
	 * Puts the token into LoginData with 0 and null in the other fields; handleGoogleAppAuth reads
	 * only the token.
	 */
	private Social.LoginData getLoginData(String token) {
		return new Social.LoginData(token, 0, null);
	}

	private void handleGoogleAppAuth(Social.LoginData data) {
		// The token is appended as is after session[access_token]=, then the two delegate strings
		// follow. For token abc the URL ends in session[access_token]=abc&response_type=token plus
		// those suffixes, so the suffixes must carry their own separators.
		final String url = "/external/?type=5&client_id=YOUR_CLIENT_ID&app_id=YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com&session[access_token]=" + data
				.token + "&response_type=token" + delegate.getVersionParams() + delegate.getReglessParams();
		// true selects the startWebview overload that takes clearWebView.
		delegate.startWebview(url, true);
	}

	/**
	 * Host callbacks: two startWebview overloads, the version and regless parameter strings
	 * appended in handleGoogleAppAuth, and the Activity that launches the picker and recovery
	 * intents.
	 */
	public interface Delegate {
		void startWebview(String url);
		void startWebview(String url, boolean clearWebView);
		String getReglessParams();
		String getVersionParams();
		Activity getActivity();
	}

	/**
	 * Wraps Activity.startActivityForResult, skipping null intents.
	 */
	public static void startActivityForResultSafely(Activity receiver, android.content.Intent intent, int requestCode) {
		// The log entry is written before the null check, so it appears even when nothing is
		// started.
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
	    receiver.startActivityForResult(intent, requestCode);
	}

}
