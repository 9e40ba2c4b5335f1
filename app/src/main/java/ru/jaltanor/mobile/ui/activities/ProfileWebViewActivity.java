/*
 * Shows a web page in a WebViewFragment under a toolbar, taking the URL and the title from intent
 * extras that newIntent fills in. onCreate binds the toolbar, sets the title from EXTRA_TITLE,
 * finds the fragment declared in the layout, registers this activity as its delegate and then
 * loads EXTRA_URL. Of the delegate callbacks, only logout and referrer do anything here. Both
 * kinds of logout log the user out, clear the web view and restart at WelcomeActivity in a fresh
 * task.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.safedk.android.utils.Logger;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment;

public class ProfileWebViewActivity extends BaseActivity implements WebViewFragment.Delegate {

    public static final String EXTRA_TITLE = "ru.jaltanor.m.EXTRA_TITLE";
    public static final String EXTRA_URL = "ru.jaltanor.m.EXTRA_URL";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public WebViewFragment webViewFragment;

    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, ProfileWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_webivew);
        // Binding must follow setContentView because the toolbar is looked up in the inflated
        // layout, and setSupportActionBar just below needs that toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_TITLE));

        // The fragment is declared in the layout, so it exists once setContentView returns; the
        // delegate is set before loadUrl so callbacks raised while loading reach this activity.
        webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.webViewFragment);
        webViewFragment.setDelegate(this);

        String url = getIntent().getStringExtra(EXTRA_URL);
        webViewFragment.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void webViewLoadFloatBanner(String placementName, int placementId) {

    }

    @Override
    public void webViewHideFloatBanner() {

    }

    @Override
    public void webViewShowFloatBanner() {

    }

    @Override
    public boolean webViewRedirectToOtherTab(String url) {
        // Always false, so no URL is claimed here for another tab.
        return false;
    }

    @Override
    public void webViewHandleFullLogout() {
        webViewHandleSimpleLogout();
    }

    @Override
    public void webViewHandleAccessToken(String token, boolean isSignup) {
    }

    @Override
    public void webViewHandleSimpleLogout() {
        // Posted to the UI thread because it clears the web view and starts an activity, both of
        // which must happen on the main thread.
        runOnUiThread(() -> {
            loginManager.logout();
            webViewFragment.clearWebView();

            Intent welcomeActivityIntent = new Intent(ProfileWebViewActivity.this, WelcomeActivity.class);
            // Clearing the task removes this screen and everything beneath it, so Back from the
            // welcome screen cannot return to the logged-out session.
            welcomeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityWithLog(ProfileWebViewActivity.this, welcomeActivityIntent);
            finish();
        });
    }

    @Override
    public String webViewGetReferrer() {
        // A null referrer yields null instead of failing on toString.
        return super.getReferrer() == null ? null : super.getReferrer().toString();
    }

    // Logs the call and starts the activity, skipping a null intent
    public static void startActivityWithLog(ProfileWebViewActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/activities/ProfileWebViewActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
