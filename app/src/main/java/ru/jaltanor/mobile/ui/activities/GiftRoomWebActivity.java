package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment;

/**
 * The gift room: the site's gift shop page in a WebViewFragment, which carries the session, the
 * web purchases and the links back into the app. A path is opened on the web view domain.
 */
public class GiftRoomWebActivity extends BaseAppCompatActivity implements WebViewFragment.Delegate {

    public static final String EXTRA_URL = "ru.jaltanor.m.EXTRA_URL";

    @Inject
    CookieWrapperManager cookieWrapper;
    @Inject
    FsBillingManager fsBillingManager;
    @Inject
    PushManager pushManager;

    private WebViewFragment webViewFragment;

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, GiftRoomWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    /**
     * The gift selection for one user, as the chat opens it, with the source of the visit.
     */
    public static Intent newIntentFromUserId(Context context, String userId, String source) {
        return newIntent(context, String.format("/giftroom/gift/select?source=%s&usersIds=%s", source, userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_webview);

        webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.webViewFragment);
        webViewFragment.setDelegate(this);

        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null && url.startsWith("/")) {
            url = Fotostrana.getUrlForCookies() + url;
        }
        webViewFragment.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The page goes back first; the screen closes when it can't.
        if (webViewFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void webViewHandleSimpleLogout() {
        // The session is the main screen's business: the gift room just closes.
        finish();
    }

    @Override
    public void webViewHandleFullLogout() {
        finish();
    }

    @Override
    public void webViewHandleAccessToken(String token, boolean isSignup) {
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
