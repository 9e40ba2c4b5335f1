package ru.jaltanor.mobile.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment;

/**
 * The web sign-in page that a lost session is restored through: LOAD_URL (an OAuth page) in a
 * WebViewFragment. The page hands back a new access token, which signs the user in again and
 * opens the main screen; a logout on the page returns to the welcome screen.
 */
public class MainActivity extends BaseActivity implements WebViewFragment.Delegate {

    public static final String EXTRA_LOAD_URL = "LOAD_URL";

    private WebViewFragment webViewFragment;

    /**
     * The web app's address, the base of the site paths the app builds.
     */
    public static String getStartUrl() {
        return Fotostrana.getUrlForCookies();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_webview);

        webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.webViewFragment);
        webViewFragment.setDelegate(this);
        String url = getIntent().getStringExtra(EXTRA_LOAD_URL);
        webViewFragment.loadUrlFromActivity(url != null ? url : getStartUrl());
    }

    @Override
    public void onBackPressed() {
        if (webViewFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void webViewHandleAccessToken(String token, boolean isSignup) {
        if (isSignup) {
            loginManager.signup(token);
        } else {
            loginManager.login(token);
        }
        Intent intent = new Intent(this, MainActivity3.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void webViewHandleSimpleLogout() {
        simpleLogout();
    }

    @Override
    public void webViewHandleFullLogout() {
        startFullLogout();
    }

    @Override
    public boolean webViewRedirectToOtherTab(String url) {
        return false;
    }

    @Override
    public String webViewGetReferrer() {
        return String.valueOf(getReferrer());
    }

    @Override
    public void webViewShowFloatBanner() {
    }

    @Override
    public void webViewHideFloatBanner() {
    }

    @Override
    public void webViewLoadFloatBanner(String placementName, int placementId) {
    }
}
