/*
 * Hosts the site in a WebViewFragment and routes incoming deep links. onCreate first checks the
 * intent URI's query for markers (openAuthUrl on a VIEW action, changePasswordUrl, the
 * changePassword path, emailConfirm=regless_logout, redirect=/signup/). On a match it hands off to
 * NewRegistrationActivity or WelcomeActivity and calls finishAffinity; otherwise it shows the web
 * view. onNewIntent stores the intent and runs checkScheme, which turns the URI into a target page
 * and may sign the user in, writing that page under EXTRA_URL in the current intent for the load
 * step to read. The fragment calls back through the Delegate methods with tokens and logouts.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiRequest;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity;
import ru.jaltanor.mobile.ui.fragments.WebViewFragment;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseSocialFragment;
import ru.jaltanor.mobile.utils.EventHelpersKt;
import ru.jaltanor.mobile.utils.UrlUtils;

import timber.log.Timber;

public class MainWebViewActivity extends BaseActivity implements WebViewFragment.Delegate {

    /**
     * Intent extra holding the page to load; checkScheme also writes the page it picks here, so
     * onCreate and onNewIntent read both sources through this one key.
     */
    public static final String EXTRA_URL = "ru.jaltanor.m.EXTRA_URL";
    /**
     * Added to the page as utm_source only when that page contains the OAuth base URL.
     */
    public static final String EXTRA_UTM_SOURCE = "ru.jaltanor.m.EXTRA_UTM_SOURCE";
    /**
     * When true, onCreate clears the web view before loading the page.
     */
    public static final String EXTRA_CLEAR_WEBVIEW = "ru.jaltanor.m.EXTRA_CLEAR_WEBVIEW";
    /**
     * Assigned only in onCreate's web-view branch; onNewIntent and checkScheme use it without a
     * null check, so they depend on that branch having run first.
     */
    public WebViewFragment webViewFragment;

    /**
     * Filled from its own provider by MainWebViewActivity_MembersInjector, separately from the
     * LoginManager handed to BaseActivity.
     */
    @Inject LoginManager loginManager;
    /**
     * Used only in checkScheme's openAuthUrl case, to replace the auth cookies with the session
     * from the link.
     */
    @Inject CookieWrapperManager cookieWrapper;

    @Override
    protected boolean needCheckConfig() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields, base-class ones included,
        // are set before base setup can use them.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        Uri data = getIntent().getData();
        Timber.d("WebViewUri: " + data);
        // The site's link (a VIEW) goes to the sign-in screen, which comes back here (no action)
        // to finish the sign-in on the link's openAuthUrl.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && data != null && data.getQuery() != null && data.getQuery().contains("openAuthUrl")) {
            //это возврат из соц сети + регистрация
            Intent newIntent = new Intent(MainWebViewActivity.this, NewRegistrationActivity.class);
            // Branches are tested in order and the first match wins. A VIEW link whose query holds
            // both openAuthUrl and changePasswordUrl goes to SocialAuth. An openAuthUrl link with
            // another action falls through to the later tests and, if none match, reaches the web
            // view, where checkScheme handles it. The action string tells NewRegistrationActivity
            // which flow to run, and the URI goes along as data.
            newIntent.setAction("SocialAuth");
            newIntent.setData(getIntent().getData());
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(newIntent);
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity, so the back stack does not return here.
            finishAffinity();
        } else if (data != null && data.getQuery() != null && data.getQuery().contains("changePasswordUrl")) {
            //это ссылка на изменение пароля из письма
            Intent newIntent = new Intent(MainWebViewActivity.this, NewRegistrationActivity.class);
            // The test is on the raw query string, so changePasswordUrl anywhere in it, even
            // inside another parameter's value, selects this branch.
            newIntent.setAction("ChangePasswordAuthEmail");
            newIntent.setData(getIntent().getData());
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(newIntent);
            finishAffinity();
        } else if (data != null && data.getQuery() != null && data.getQuery().contains("/oauth/authorize/changePassword/")) {
            //это ссылка на изменение пароля после логаута
            Intent newIntent = new Intent(MainWebViewActivity.this, NewRegistrationActivity.class);
            newIntent.setAction("ChangePasswordLogoutChange");
            newIntent.setData(getIntent().getData());
            // These two logout-related flows start the registration screen with NEW_TASK plus
            // CLEAR_TASK rather than NO_ANIMATION.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(newIntent);
            finishAffinity();
        } else if (data != null && data.getQuery() != null && data.getQuery().contains("emailConfirm=regless_logout")) {
            //это ссылка на подтверждение email после логаута
            Intent newIntent = new Intent(MainWebViewActivity.this, NewRegistrationActivity.class);
            newIntent.setAction("ChangePasswordLogoutComplete");
            newIntent.setData(getIntent().getData());
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(newIntent);
            finishAffinity();

        } else if (data != null && data.getQuery() != null && data.getQuery().contains("redirect=/signup/")) {
            //это возврат из соц сети
            Intent newIntent = new Intent(MainWebViewActivity.this, WelcomeActivity.class);
            // WelcomeActivity gets no URI data; only the task flags are set.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(newIntent);
            finishAffinity();
        } else {
            // No routing marker matched: show the web view and load a page.
            setContentView(R.layout.activity_main_webview);

            ButterKnife.bind(this);
            webViewFragment = (WebViewFragment)getSupportFragmentManager().findFragmentById(R.id.webViewFragment);
            webViewFragment.setDelegate(this);

            // Runs checkScheme on the launch intent, which may write a page into EXTRA_URL before
            // the next lines read it; the load inside onNewIntent itself happens only when
            // webViewFragment.isLoaded() is true.
            onNewIntent(getIntent());

            // Read after onNewIntent so it includes any page checkScheme chose.
            String url = getIntent().getStringExtra(EXTRA_URL);
            if (getIntent().getBooleanExtra(EXTRA_CLEAR_WEBVIEW, false)) {
                webViewFragment.clearWebView();
            }

            // The parameter is appended with '&': a page ending in "/login/?client_id=x" becomes
            // "/login/?client_id=x&utm_source=mail" for a source of "mail".
            if (url != null && url.contains(FsOapiRequest.getOauthUrl()) && getIntent().hasExtra(EXTRA_UTM_SOURCE)) {
                url += "&utm_source=" + getIntent().getStringExtra(EXTRA_UTM_SOURCE);
            }

            // No page from the extras or from checkScheme: fall back to the fragment's start URL.
            url = url == null ? webViewFragment.getStartUrl() : url;
            webViewFragment.loadUrl(url);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required because checkScheme and the code after it read getIntent(), not
        // the parameter.
        setIntent(intent);
        checkScheme();

        // If the fragment is not yet loaded, nothing loads here; the page stays in the extras for
        // onCreate to read.
        if (webViewFragment.isLoaded() && intent.getExtras() != null && intent.getExtras().containsKey(MainWebViewActivity.EXTRA_URL)) {
            webViewFragment.loadUrl(intent.getExtras().getString(MainWebViewActivity.EXTRA_URL));
            intent.getExtras().remove(MainWebViewActivity.EXTRA_URL);
        }

    }

    /**
     * Picks the page to open from the intent URI through three exclusive cases: a redirect
     * parameter, an openAuthUrl parameter, or else the URI fragment or query. It then logs any
     * 'from' parameter and stores a non-null result as EXTRA_URL. A null result leaves the extras
     * untouched.
     */
    private void checkScheme() {
        Uri uri = getIntent().getData();

        if (uri == null) {
            return;
        }

        // Parameters come from the whole URI string, parsed by the fragment; only the first two
        // cases and the 'from' log use this map.
        HashMap<String, String> params = webViewFragment.getParamsFromUrl(uri.toString());
        String url = null;

        if (params.containsKey("redirect")) {
            String redirectUrl = UrlUtils.urlDecode(params.get("redirect"));

            if (!redirectUrl.isEmpty()) {
                // A path is joined to the start URL, so "/news" becomes the start URL followed by
                // "/news".
                if (redirectUrl.startsWith("/")) {
                    redirectUrl = webViewFragment.getStartUrl() + redirectUrl;
                }
                if (!redirectUrl.startsWith("http")) {
                    redirectUrl = "https://" + redirectUrl;
                }

                // A redirect the fragment treats as external is dropped and url stays null.
                if (!webViewFragment.isExternalUrl(redirectUrl)) {
                    url = redirectUrl;
                }
            }

        } else if (params.containsKey("openAuthUrl")) {
            String authUrl = UrlUtils.urlDecode(params.get("openAuthUrl"));

            // An empty value, or one that fails isOwnAuthUrl, leaves url null, and no cookies are
            // changed.
            if (!authUrl.isEmpty() && isOwnAuthUrl(authUrl)) {
                url = authUrl + "&skip_forwarding=1&sce=1";
                // When the link carries both sessionName and sessionId, the auth cookies are
                // cleared first. One cookie sessionName=sessionId is then set for the start URL
                // with path / on the site domain. The removal is reported as an error metric with
                // the URI path.
                if(params.get("sessionId") != null && params.get("sessionName") != null){
                    Fotostrana.getStatManager().metricaError("Clear auth cookies ", new Exception(uri.getPath()));
                    cookieWrapper.clearAuthCookies();
                    cookieWrapper.setCookie(webViewFragment.getStartUrl(), params.get("sessionName") + "=" + params.get("sessionId")+ ";" + " path=/;" + " domain=" + Fotostrana.getFsDomain());
                }
            }
        }

        else {
            // The URI fragment takes priority over the query as the data to inspect.
            String data;
            if (uri.getFragment() != null) {
                data = uri.getFragment();
            } else {
                data = uri.getQuery();
            }

            if (data == null) {
                // Neither a fragment nor a query: open the OAuth login page with
                // response_type=token plus the version parameters.
                url = FsOapiRequest.getOauthUrl() + "/login/?client_id=YOUR_CLIENT_ID&response_type=token" + NewRegistrationBaseSocialFragment.versionParams();
            } else {

                // Html.fromHtml decodes HTML entities, so "&amp;url=" in the data becomes "&url="
                // before the search below.
                String result = Html.fromHtml(data).toString();

                if (result.contains("&url=")) {
                    // Everything after the first "&url=" is kept, 5 being that marker's length:
                    // "a=1&url=/feed" gives "/feed".
                    int startIndex = result.indexOf("&url=");
                    String needed = result.substring(startIndex + 5);

                    String neededUrl = webViewFragment.getStartUrl() + needed;
                    String neededHost = Uri.parse(neededUrl).getHost();
                    // The joined page is kept only if it is not external and its host equals the
                    // start URL's host.
                    if (!webViewFragment.isExternalUrl(neededUrl)
                            && neededHost != null && neededHost.equals(Uri.parse(webViewFragment.getStartUrl()).getHost())) {
                        url = neededUrl;
                    }
                }

                HashMap<String, String> paramsHash = webViewFragment.getParamsFromUrl(result);
                // An access_token in the same data signs the user in, and is_signup=1 also logs
                // the first-authorization and Firebase SIGN_UP events. The start URL then replaces
                // any page chosen from "&url=".
                if (paramsHash.containsKey("access_token")) {
                    if (paramsHash.containsKey("is_signup") && paramsHash.get("is_signup").equals("1")) {
                        Bundle bundle = new Bundle();
                        EventHelpersKt.sendFirstAuthorizationEvent();
                        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
                        loginManager.signup(paramsHash.get("access_token"));
                    } else {
                        loginManager.login(paramsHash.get("access_token"));
                    }

                    url = webViewFragment.getStartUrl();
                }
            }
        }

        // Checked on the outer URI's parameters whatever case ran above, and only logged as a
        // metric event.
        if (params.containsKey("from")) {
            String from = UrlUtils.urlDecode(params.get("from"));

            if (!from.isEmpty()) {
                Fotostrana.getStatManager().metricaEvent("open_with_url_scheme", String.format("{ \"from\": \"%s\" }", from));
            }
        }

        if (url != null) {
            // Written into the current intent's extras, where onCreate or the rest of onNewIntent
            // reads it back.
            getIntent().putExtra(EXTRA_URL, url);
        }
    }

    /**
     * Accepts only http or https URLs, in any letter case, that the fragment treats as internal or
     * whose host equals the OAuth base URL's host, ignoring case. A URL with no scheme, such as a
     * bare path, or with any other scheme returns false.
     */
    private boolean isOwnAuthUrl(String authUrl) {
        Uri authUri = Uri.parse(authUrl);
        String scheme = authUri.getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("http"))) {
            return false;
        }
        if (!webViewFragment.isExternalUrl(authUrl)) {
            return true;
        }
        String host = authUri.getHost();
        String oauthHost = Uri.parse(FsOapiRequest.getOauthUrl()).getHost();
        return host != null && host.equalsIgnoreCase(oauthHost);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean webViewRedirectToOtherTab(String url) {
        return false;
    }

    @Override
    public void webViewHandleAccessToken(String token, boolean isNewUser) {
        if (isNewUser) {
            Bundle bundle = new Bundle();
            EventHelpersKt.sendFirstAuthorizationEvent();
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
            loginManager.signup(token);
        } else {
            loginManager.login(token);
        }
        Intent i = new Intent(MainWebViewActivity.this, WelcomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void webViewHandleFullLogout() {
        webViewHandleSimpleLogout();
    }

    @Override
    public void webViewHandleSimpleLogout() {
        // Wrapped in runOnUiThread so the web view and activity calls run on the main thread,
        // whichever thread invokes this callback.
        runOnUiThread(() -> {
            loginManager.logout();
            webViewFragment.clearWebView();
            Intent i = new Intent(this, WelcomeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        });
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

    @Override
    public String webViewGetReferrer() {
        Uri referrer = super.getReferrer();
        return referrer != null ? referrer.toString() : null;
    }
}
