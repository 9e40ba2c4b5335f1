/*
 * Shows one web page under a toolbar, and a WebViewFragment from the layout handles the web
 * navigation. onCreate injects the fields, sets up the toolbar from the Intent, and registers this
 * activity as the fragment's delegate before loading the URL. As delegate, it supplies the
 * referrer from the Intent, closes the screen on either logout, and ignores tokens, tab redirects
 * and banners.
 */
package ru.jaltanor.mobile.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment;

/**
 * A page a web screen opens "blank" (a game, a promo page): LOAD_URL in a WebViewFragment under a
 * toolbar titled TITLE, sent with the opening page, REFERRER, as its referrer. The toolbar's back
 * closes it.
 */
public class GameActivity extends BaseAppCompatActivity implements WebViewFragment.Delegate {

    public static final String EXTRA_LOAD_URL = "LOAD_URL";
    public static final String EXTRA_TITLE = "TITLE";
    public static final String EXTRA_REFERRER = "REFERRER";

    @Inject
    PushManager pushManager;
    @Inject
    FsBillingManager fsBillingManager;

    private WebViewFragment webViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so pushManager and fsBillingManager are set
        // before the base class's creation runs.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The back arrow finishes the screen at once, without stepping back through the page's
        // history the way the hardware back does.
        toolbar.setNavigationOnClickListener(v -> finish());

        // The fragment is declared in the layout, so it exists only after setContentView.
        // setDelegate comes before loading so that the page's callbacks reach this activity.
        webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.webViewFragment);
        webViewFragment.setDelegate(this);
        webViewFragment.loadUrlFromActivity(getIntent().getStringExtra(EXTRA_LOAD_URL));
    }

    @Override
    public void onBackPressed() {
        // The page goes back first; the screen closes when it can't.
        if (webViewFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public String webViewGetReferrer() {
        // Null when the opener sent no REFERRER.
        return getIntent().getStringExtra(EXTRA_REFERRER);
    }

    @Override
    public void webViewHandleSimpleLogout() {
        finish();
    }

    @Override
    public void webViewHandleFullLogout() {
        finish();
    }

    /**
     * Tokens are ignored, so this screen never signs the user in.
     */
    @Override
    public void webViewHandleAccessToken(String token, boolean isSignup) {
    }

    @Override
    public boolean webViewRedirectToOtherTab(String url) {
        return false;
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
