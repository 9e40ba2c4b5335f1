/*
 * Hosts the app's web content in a WebView and connects it to native features. setupWebView sets
 * the WebView settings and the stage cookies, then installs a chrome client for progress, file
 * picking, geolocation and the video poster. It also installs a WebViewClient whose
 * shouldOverrideUrlLoading routes deeplinks, bridge URLs, login tokens, error redirects and
 * external links. Pages call back through two JavaScript interfaces: WebViewBridge.call dispatches
 * named commands to billing, ads, stats and navigation, and replies by triggering events on the
 * page's transport element through runJsInWebView. Ad status changes arrive through the
 * FsAdManager listener and are forwarded to the page the same way. The referrer, loaded,
 * connectionError and wasRefreshTry fields are shared between the client callbacks and loadUrl.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.extensions.ContextExtKt;
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.api.jsbridge.AddPurchaseCommand;
import ru.jaltanor.mobile.api.jsbridge.ClaimReportCommand;
import ru.jaltanor.mobile.api.jsbridge.ClearCacheCommand;
import ru.jaltanor.mobile.api.jsbridge.OpenChatCommandV2;
import ru.jaltanor.mobile.api.jsbridge.OpenDeeplinkCommand;
import ru.jaltanor.mobile.api.jsbridge.OpenNativeProfileCommand;
import ru.jaltanor.mobile.api.jsbridge.ReadyToChatScrollCommand;
import ru.jaltanor.mobile.api.jsbridge.ShowNoAdvCommand;
import ru.jaltanor.mobile.api.jsbridge.ShowVipCommand;
import ru.jaltanor.mobile.api.jsbridge.StoreCommand;
import ru.jaltanor.mobile.api.jsbridge.TrackMetricaRevenueCommand;
import ru.jaltanor.mobile.api.jsbridge.TrackRatingSwipe;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.billing.core.FsBillingError;
import ru.jaltanor.mobile.billing.core.FsPricesCallback;
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback;
import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.VipPointsPromoManager;
import ru.jaltanor.mobile.managers.VipPromoManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository;
import ru.jaltanor.mobile.ui.activities.GameActivity;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugAdvActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity;
import ru.jaltanor.mobile.ui.activities.registration.RegistrationMissingDataActivity;
import ru.jaltanor.mobile.utils.Deeplinks;
import ru.jaltanor.mobile.utils.Events;
import ru.jaltanor.mobile.utils.MigrationUtil;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.Statistic;

import timber.log.Timber;

/**
 * Subclasses can override the protected *CustomRules hooks near the end of the class; a hook that
 * returns true replaces the default handling of that bridge command or ad event, and every hook
 * here returns false. The fragment registers itself as an ad place status listener in onCreate.
 */
public class WebViewFragment extends Fragment implements FsAdManager.FsAdPlaceStatusChangeListener {

    /**
     * The injected fields are filled by the app component in onAttach, so they are null before
     * attachment and usable from onCreate onward.
     */
    @Inject
    PushManager pushManager;

    @Inject
    CookieWrapperManager cookieWrapper;
    @Inject
    LoginManager loginManager;
    @Inject
    FsAdManager adManager;
    @Inject
    FsBillingManager fsBillingManager;
    @Inject
    AuthRefreshManager authRefreshManager;
    @Inject
    VipRunner vipRunner;
    @Inject
    SuperLikesRepository superLikesRepository;
    @Inject
    ConfigManager configManager;

    /**
     * A jQuery expression for the page element that receives native-to-page events.
     * adPlaceStatusDidChange uses this constant, while the other call sites write the same
     * selector inline.
     */
    public final static String JS_TRANSPORT = "$('#webview-transport')";
    /**
     * These codes are compared with the "code" query parameter of redirects to the main domain's
     * /error/ path in shouldOverrideUrlLoading.
     */
    private final int HTTP_ERROR_CODE_UNAUTHORIZED = 401;
    private final int HTTP_ERROR_CODE_FORBIDDEN = 403;
    private final int HTTP_ERROR_CODE_NOT_FOUND = 404;
    private final int REQUEST_CODE_LOCATION = 11010;
    private static final int REQUEST_CODE_BUY_NO_ADV = 307;

    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until the picker
     * reports back. Each result path calls onReceiveValue once and then clears the field, so a
     * request is never answered twice.
     */
    private ValueCallback<Uri[]> fileChooserCallbackArray;
    /**
     * The view fields are bound by ButterKnife in onViewCreated and are null before that; loadUrl
     * and runJsInWebView check mWebView for this reason.
     */
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.errorScreen)
    View mErrorPage;
    @BindView(R.id.btnRefresh)
    Button mBtnRefresh;
    @BindView(R.id.refreshLoader)
    ProgressBar mRefreshLoader;

    @BindView(R.id.pageLoadingIndicatorLayout)
    View mLoadingIndicatorLayout;

    @BindView(R.id.webViewProgress)
    ProgressBar mProgressBar;

    /**
     * Set to true when shouldOverrideUrlLoading handles a navigation itself, and reset to false in
     * onPageStarted. onPageFinished keeps mReferrerUrl only while this flag is still true.
     */
    private boolean mIsRedirect = false;
    /**
     * Sent as the Referer header by loadUrl. It is filled from the current page URL, from
     * webViewUrl on agreement or forgot pages, or from the delegate after a 404 redirect.
     */
    private String mReferrerUrl;
    private String forceUrl;

    /**
     * Start URL of this fragment. It is appended as redirect_url when a terms page is opened, and
     * loadUrlFromActivity replaces it.
     */
    private String firstUrl;
    private Delegate delegate;
    private String webViewUrl;
    /**
     * Becomes true on the first onPageFinished and is not reset afterwards. onResume sends the
     * wakeup event only when it is true.
     */
    private boolean loaded = false;
    /**
     * Set on network-type load errors so that onPageFinished leaves the error page visible. Only
     * the refresh button clears it.
     */
    private boolean connectionError = false;
    /**
     * Becomes true once an auth refresh has finished. After that, a second 401 or 403 redirect
     * only reports the cookie state and does not refresh again, which stops a refresh-and-reload
     * loop.
     */
    private boolean wasRefreshTry = false;

    /**
     * The geolocation origin and callback are saved here while the runtime permission dialog is
     * open, so that the launcher result can answer the WebView prompt that started it.
     */
    private GeolocationPermissions.Callback locationPermissionCallback;
    private String locationPermissionOrigin;

    /**
     * The launcher is registered in a field initializer because registerForActivityResult has to
     * be called before the fragment is started. Launching it later from the chrome client is
     * allowed.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    // Access counts as granted if any requested permission was granted, so coarse
                    // location alone is enough. For example, {COARSE=true, FINE=false} gives
                    // isGranted true.
                    boolean isGranted = false;
                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                        if (entry.getValue()) {
                            isGranted = true;
                            break;
                        }
                    }
                    // The third argument, retain=false, means the WebView does not remember the
                    // answer, so the page's next geolocation request raises the prompt again.
                    if (locationPermissionOrigin != null && locationPermissionCallback != null) {
                        locationPermissionCallback.invoke(locationPermissionOrigin, isGranted, false);
                    }
                    Timber.d("Request permissions result: " + result.toString());
                }
            });


    /**
     * This URL is the reset target after 404 redirects, auth refreshes, file-not-found errors and
     * blocked users, and it is also the first firstUrl.
     */
    public String getStartUrl() {
        return Fotostrana.getUrlForCookies();
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public Boolean isLoaded() {
        return loaded;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection happens in onAttach so that adManager and vipRunner are already set when
        // onCreate uses them.
        Fotostrana.getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager.addPlaceStatusChangeListener(this);

        // When a VIP purchase succeeds, the app restarts at WelcomeActivity. NEW_TASK together
        // with CLEAR_TASK removes every existing activity in the task before the welcome screen
        // starts.
        vipRunner.init(this, new VipRunner.VipResultListener() {
            @Override
            public void vipBuySuccess() {
                Intent intent = new Intent(getActivity(), WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // getActivity can be null if the purchase result arrives after the fragment has
                // been detached, so finish is guarded.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before setupWebView, because setup and the client callbacks use
        // mWebView, mProgressBar and the error views.
        ButterKnife.bind(this, view);
        // firstUrl is set before setupWebView so that a terms redirect always has a redirect_url
        // to append.
        firstUrl = getStartUrl();
        setupWebView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The billing connection is closed together with the view; getPrices and buy open their
        // billing flows through requireActivity while the fragment is attached.
        fsBillingManager.closeConnection();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Order of setup: migration, third-party cookie policy, settings, JavaScript interfaces, stage
     * cookies, and finally both clients. The clients must be installed before the first loadUrl
     * call, or redirects and errors would skip this routing.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private void setupWebView() {
        MigrationUtil.migrateIfNeed(getContext(), mWebView);

        cookieWrapper.allowAcceptThirdPartyCookies(mWebView);

        WebSettings webSettings = mWebView.getSettings();
        // The user agent is the WebView's default string with the app suffix appended. It is
        // stored in the static field so that other code can send the same value, and then applied
        // to these settings.
        Fotostrana.userAgent = mWebView.getSettings().getUserAgentString() + Fotostrana.getUserAgentAppendix();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUserAgentString(Fotostrana.userAgent);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setDomStorageEnabled(true);

        // Pages see these two objects as window.webviewBridgeCaller and window.webviewOpenBlank.
        // Their @JavascriptInterface methods run on a WebView background thread, which is why
        // their UI work is posted to the main looper.
        mWebView.addJavascriptInterface(new WebViewBridge(), "webviewBridgeCaller");
        mWebView.addJavascriptInterface(new WebViewOpenBlank(), "webviewOpenBlank");

        // The qastage cookie names the stage: with stage number "3" it becomes
        // qastage=real-stage3. With no stage number, String.format turns the null argument into
        // the text "null".
        final String stageName = "qastage";
        String realStageUrl = "real-stage" + Fotostrana.getOapiStageNumber();
        if (!Fotostrana.getOapiStageNumber().isEmpty()) {
            cookieWrapper.setCookie(Fotostrana.getFsDomain(), String.format("%s=%s", stageName, realStageUrl));
        } else {
            cookieWrapper.setCookie(Fotostrana.getFsDomain(), String.format("%s=%s", stageName, null));
        }

        // The stage token is set on both the main domain and the webview domain, then flushed so
        // that the cookie store holds it before the first request.
        final String stageToken = SharedPrefs.getPersistInstance().getStageToken();
        if (!TextUtils.isEmpty(stageToken)) {
            cookieWrapper.setCookie(Fotostrana.getFsDomain(), String.format("%s=%s", "stage_token", stageToken) + ";");
            cookieWrapper.setCookie(Fotostrana.getWebviewDomain(), String.format("%s=%s", "stage_token", stageToken) + ";");
            cookieWrapper.flush();
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible while progress is below 100 and is hidden when the page
                // reaches 100.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app takes over the callback and will
                // call onReceiveValue itself; the saved callback is answered by showChooser's
                // listener.
                fileChooserCallbackArray = filePathCallback;
                showChooser();
                return true;
            }

            private void showChooser() {
                ((BaseActivity) getActivity()).chooseImageV2(new BaseActivity.FileChooserCallback() {
                    @Override
                    public void onFileSelected(File file) {
                        fileChooserCallbackArray.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                        fileChooserCallbackArray = null;
                    }

                    @Override
                    public void onError() {
                        fileChooserCallbackArray.onReceiveValue(null);
                        fileChooserCallbackArray = null;
                    }

                    @Override
                    public void onCancel() {
                        fileChooserCallbackArray.onReceiveValue(null);
                        fileChooserCallbackArray = null;
                    }

                    @Override
                    public void onFilesSelected(File[] photosFile) {

                    }
                });
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                if (getActivity() != null) {

                    // The prompt is only raised when neither fine nor coarse location is held. If
                    // either one is already granted, the origin is allowed at once in the else
                    // branch.
                    if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // When the system asks for a rationale, the permission request starts only
                        // from the dialog's OK button. Otherwise the request starts at once. Both
                        // paths first save the origin and callback for the launcher result.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                            new AlertDialog.Builder(getActivity())
                                    .setMessage(R.string.permissons_rationale_location)
                                    .setNeutralButton(R.string.permissons_rationale_location_button_ok, (dialog, which) -> {
                                        locationPermissionOrigin = origin;
                                        locationPermissionCallback = callback;
                                        requestPermissionLauncher.launch(new String[]{
                                                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                                        });
                                    })
                                    .show();

                        } else {
                            locationPermissionOrigin = origin;
                            locationPermissionCallback = callback;
                            requestPermissionLauncher.launch(new String[]{
                                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                            });
                        }
                    } else {
                        callback.invoke(origin, true, false);
                    }
                }
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                // WebChromeClient can return null here. In that case an app drawable is decoded so
                // that video elements without a poster still show an image.
                Bitmap result = super.getDefaultVideoPoster();
                if(result == null) {
                   return  result = BitmapFactory.decodeResource(Fotostrana.getAppContext().getResources(), R.drawable.registration_logo);
                }
                return result;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Timber.d("onLoadResource: Url: " + url);
                // Every loaded resource, subresources included, is passed to
                // pushManager.subscribeIfFinanceUrl.
                pushManager.subscribeIfFinanceUrl(url);
            }

            // The branches are checked in order and the first match wins. Every path returns true,
            // so the WebView never follows a link by itself; in-app navigations that are allowed
            // are reloaded through loadUrl, which adds the Referer and token headers.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.d("shouldOverrideUrlLoading: Url: " + url);

                if (url.startsWith("fsapp://fotostrana.app") && ContextExtKt.isUsable(getActivity())) {
                    Deeplinks.INSTANCE.route(url, getActivity());
                    return true;
                } else if (url.startsWith("webviewbridge:")) {
                    handleNoInterfaceBridge(url);
                    return true;
                } else if (url.contains("signup/terms")) {
                    String newUrl = Uri.parse(url).buildUpon()
                            .appendQueryParameter("redirect_url", firstUrl).toString();
                    view.loadUrl(newUrl);
                    Timber.d("shouldOverrideUrlLoading: New Url: " + newUrl);
                    return true;
                } else if (delegate != null && delegate.webViewRedirectToOtherTab(url)) {
                    return true;
                } else {
                    // The navigation is marked as a redirect so that a page finish arriving before
                    // the replacement load starts keeps the referrer.
                    mIsRedirect = true;

                    // Parameters come from the fragment when the URL has one, otherwise from the
                    // query string. The values are not decoded.
                    HashMap<String, String> params = getParamsFromUrl(url);
                    // An in-app URL that carries errorCode means the user is not logged in, so the
                    // delegate performs a simple logout and nothing is loaded.
                    if (!isExternalUrl(url) && params.containsKey("errorCode")) {
                        // if not loginned error
                        Fotostrana.getStatManager().metricaError("logout", "Logout from redirect 2");
                        if (delegate != null) {
                            delegate.webViewHandleSimpleLogout();
                        }
                        return true;
                    } else if (!isExternalUrl(url) && params.containsKey("access_token")) {
                        // if success login
                        String token = params.get("access_token");
                        boolean isSignup = params.containsKey("is_signup") && params.get("is_signup").equals("1");
                        if (delegate != null) {
                            delegate.webViewHandleAccessToken(token, isSignup);
                        }
                        return true;
                    } else if (!isExternalUrl(url) && !url.contains("#externalRedirect")) {
                        if (params.containsKey("externalRedirect")) {
                            String redirectUrl = urlDecode(params.get("externalRedirect"));
                            if (!redirectUrl.isEmpty()) {
                                redirectUrl = redirectUrl + "&redirect_uri=fs1573428://";
                                redirectUrl = redirectUrl + "&redirect_uri=fswebapp://";
                                startExternalBrowser(redirectUrl);
                                return true;
                            }
                        }
                        // openAuthUrl does not return here: it replaces the URL that is loaded at
                        // the end with the decoded target plus skip_forwarding=1 and sce=1.
                        if (params.containsKey("openAuthUrl")) {
                            String redirectUrl = urlDecode(params.get("openAuthUrl"));
                            if (!redirectUrl.isEmpty()) {
                                url = redirectUrl + "&skip_forwarding=1&sce=1";
                            }
                        }

                        // The hms_require keys are matched in their raw percent-encoded form (%5B
                        // and %5D are the brackets), because getParamsFromUrl does not decode
                        // them. This branch always returns true, so nothing loads even when the
                        // retry URL fails to decode or no data is required.
                        if (params.containsKey("hms_retry_url")) {
                            String retryUrl = null;
                            try {
                                retryUrl = URLDecoder.decode(params.get("hms_retry_url"), StandardCharsets.UTF_8.name());
                            } catch (Throwable e) {
                            }
                            boolean isRequireSex = params.containsKey("hms_require%5Buser_sex%5D");
                            boolean isRequireBirthDate = params.containsKey("hms_require%5Buser_birthday%5D");
                            boolean isRequireName = params.containsKey("hms_require%5Buser_name%5D");
                            if (retryUrl != null &&
                                    (isRequireSex || isRequireBirthDate || isRequireName)
                            ) {

                                Intent intent = RegistrationMissingDataActivity.newIntent(retryUrl,
                                        isRequireSex,
                                        isRequireBirthDate,
                                        isRequireName);
                                getActivity().startActivity(intent);
                                getActivity().finish();
                            }
                            return true;
                        }

                        // Agreement and forgot-password pages take their referrer from webViewUrl
                        // instead of the current page.
                        if (url.contains("agreement") || url.contains("forgot")) {
                            mReferrerUrl = webViewUrl;
                        }
                        // For the main domain's /error/ path, the code parameter decides the
                        // action; a missing or non-numeric code is treated as 404.
                        if (url.contains(Fotostrana.getFsDomain() + "/error/")) {
                            int errorCode;
                            try {
                                errorCode = params.containsKey("code") ? Integer.parseInt(params.get("code")) : HTTP_ERROR_CODE_NOT_FOUND;
                            } catch (NumberFormatException e) {
                                errorCode = HTTP_ERROR_CODE_NOT_FOUND;
                            }

                            // On 401 or 403, the error is reported. On the first try, the cookies
                            // are cleared and the auth is refreshed; the callback marks
                            // wasRefreshTry and reloads the start URL. A later 401 or 403 only
                            // reports the masked cookies and returns without loading.
                            if (errorCode == HTTP_ERROR_CODE_FORBIDDEN || errorCode == HTTP_ERROR_CODE_UNAUTHORIZED) {
                                Fotostrana.getStatManager().metricaError("logout", "Logout from redirect 1");

                                Map<String, String> authReport = new HashMap<>();
                                authReport.put("rl_user_id", SharedPrefs.getInstance().getString("rl_user_id"));
                                // The password itself is not reported, only "true" or "false" for
                                // whether one is stored.
                                authReport.put("rl_user_password", String.valueOf(!TextUtils.isEmpty(SharedPrefs.getInstance().getString("rl_password"))));
                                authReport.put("user_id", FsOapiSession.getInstance().getUserId());

                                if (errorCode == HTTP_ERROR_CODE_FORBIDDEN) {
                                    Fotostrana.getStatManager().metricaEvent("HTTP_ERROR_CODE_FORBIDDEN", new Gson().toJson(authReport));
                                } else {
                                    Fotostrana.getStatManager().metricaEvent("HTTP_ERROR_CODE_UNAUTHORIZED", new Gson().toJson(authReport));
                                }

                                if (wasRefreshTry) {
                                    String errorData = "Can't restore cookies." +
                                            "\nurl: " + url +
                                            "\n" + cookieWrapper.getCookiesMasked();
                                    Fotostrana.getStatManager().metricaError("Auth restore: webView with info", errorData);
                                }

                                if (getActivity() != null && !wasRefreshTry) {
                                    cookieWrapper.clearCookies();
                                    authRefreshManager.refreshAuth(getActivity(), "webView", () -> {
                                        wasRefreshTry = true;
                                        Timber.d("Refresh finish");
                                        mWebView.loadUrl(getStartUrl());
                                    });
                                }
                                return true;
                            } else if (errorCode == HTTP_ERROR_CODE_NOT_FOUND) {
                                url = getStartUrl();

                                if (delegate != null && delegate.webViewGetReferrer() != null) {
                                    mReferrerUrl = delegate.webViewGetReferrer();
                                }
                            }
                        }
                    } else {
                        // handle external url
                        startExternalBrowser(url);
                        return true;
                    }
                    // If no referrer was set earlier, the page being left becomes the referrer for
                    // the next request.
                    if (mReferrerUrl == null && mWebView.getUrl() != null) {
                        mReferrerUrl = mWebView.getUrl();
                    }
                    loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Timber.d("onPageStarted: Url: " + url);
                Timber.d("Qhash 2 cookies: \n*****\nurl=%s\n%s\n******", url, cookieWrapper.getCookies(url));
                // Cleared when a new page starts, so the flag set in shouldOverrideUrlLoading only
                // covers page-finish callbacks that arrive before the replacement load begins.
                mIsRedirect = false;
            }

            @SuppressLint("JavascriptInterface")
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page receives the ready event after every finished load, redirects included.
                runJsInWebView("$('#webview-transport').trigger('webapp:ready')");

                // On oauth pages a hashchange handler is installed that passes location.hash to
                // WebViewBridge.onHashChange.
                if (url.contains("/oauth/")) {
                    runJsInWebView("window.onhashchange = function(){webviewBridgeCaller.onHashChange(location.hash);};");
                }
                loaded = true;
                if (!connectionError) {
                    mErrorPage.setVisibility(View.GONE);
                }

                // The cookies of the finished URL decide whether remote debugging is on, and the
                // uid cookie, when present, updates the logged-in user id.
                HashMap<String, String> cookies = getCookies(url);
                checkDebugEnabled(cookies);
                if (cookies.containsKey("uid")) {
                    loginManager.setUserId(cookies.get("uid"));
                }

                if (!mIsRedirect) {
                    mReferrerUrl = null;
                }

                if (loaded) {
                    hidePageLoadingIndicator();
                }

                // On the menu page, a script hides every bound block that contains the Finance
                // link item.
                if (url.contains("/spa/menu")) {
                    view.evaluateJavascript(
                            "(function() { " +
                                    "    var blocks = document.querySelectorAll('.appspage__bound-block'); " +
                                    "    blocks.forEach(function(block) { " +
                                    "        if (block.querySelector('.links-list__item--Finance')) { " +
                                    "            block.style.display = 'none'; " +
                                    "        } " +
                                    "    }); " +
                                    "})()",
                            null
                    );
                }
            }

            // This is the older int-code overload; the codes match WebViewClient's ERROR_*
            // constants, as the case comments note. Network failures show the error page with the
            // refresh button, file-not-found reloads the start URL or logs out, and any other
            // error is shown as a toast.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                switch (errorCode) {
                    case -2: // ERROR_HOST_LOOKUP
                    case -8: // ERROR_TIMEOUT
                    case -6: // ERROR_CONNECT
                    case -7: // ERROR_IO
                        mErrorPage.setVisibility(View.VISIBLE);
                        mBtnRefresh.setVisibility(View.VISIBLE);
                        mRefreshLoader.setVisibility(View.GONE);
                        connectionError = true;
                        break;
                    case -14: // ERROR_FILE_NOT_FOUND
                        if (loginManager.isLoggedIn()) {
                            loadUrl(getStartUrl());
                        } else {
                            Fotostrana.getStatManager().metricaError("logout", "Logout from error");
                            if (delegate != null) {
                                delegate.webViewHandleSimpleLogout();
                            }
                        }
                        break;
                    default:
                        // getString and getContext need an attached fragment, so the toast is
                        // skipped after detachment.
                        if (!isAdded()) return;
                        Toast.makeText(getContext(), getString(R.string.error) + errorCode + ": " + description, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                //Игнорируем SSL error только в случае, если это тестовый домен
                if (Fotostrana.getFsDomain().contains(".vs58.net") || Fotostrana.getFsDomain().contains("stage")) {
                    handler.proceed();
                } else {
                    Timber.d("SSL error: " + error.toString());
                    super.onReceivedSslError(webView, handler, error);
                }
            }

        });
    }

    /**
     * Both indicator methods post to the main looper because the showPageLoader bridge command
     * reaches them from the JavaScript interface thread. onPageFinished hides the indicator again.
     */
    public void showPageLoadingIndicator() {
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoadingIndicatorLayout.setVisibility(View.VISIBLE);
        });
    }

    public void hidePageLoadingIndicator() {
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoadingIndicatorLayout.setVisibility(View.GONE);
        });
    }

    /**
     * clearCache(true) also removes the disk cache, and the back history is cleared, so
     * onBackPressed has nothing to return to afterwards.
     */
    public void clearWebView() {
        cookieWrapper.clearCookies();
        mWebView.clearCache(true);
        mWebView.clearHistory();
    }

    @OnClick(R.id.btnRefresh)
    void onRefreshClick() {
        // connectionError is cleared before the reload so that the next onPageFinished can hide
        // the error page. The small loader replaces the button until then.
        connectionError = false;
        mWebView.reload();
        mRefreshLoader.setVisibility(View.VISIBLE);
        mBtnRefresh.setVisibility(View.GONE);
    }

    private void handleNoInterfaceBridge(String request) {
        // A limit of 4 keeps any colons inside the JSON part. For example,
        // "webviewbridge:stat:5:%7B%22field%22%3A%22x%22%7D" gives command "stat", id 5 and json
        // {"field":"x"}. The id part must be an integer for parseInt.
        String[] uri = request.split(":", 4);
        if (uri.length != 4) return;
        String command = uri[1];
        int callbackId = Integer.parseInt(uri[2]);
        String json;
        try {
            json = URLDecoder.decode(uri[3], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            json = "";
            e.printStackTrace();
        }
        // The command goes to the same dispatcher the JavaScript interface uses, but here it runs
        // on the main thread inside shouldOverrideUrlLoading.
        new WebViewBridge().call(command, callbackId, json);
    }

    /**
     * Returns "" if the encoding is not supported, and callers treat an empty result as "no
     * redirect".
     */
    private String urlDecode(String redirectUrl) {
        try {
            return URLDecoder.decode(redirectUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unlike loadUrl, this also makes the URL the new firstUrl used for terms redirects.
     */
    public void loadUrlFromActivity(String url) {
        firstUrl = url;
        loadUrl(url);
    }

    /**
     * Returns without doing anything before the views are bound. The Referer is sent unless the
     * target is one of the four oauth endpoints listed. The token header goes only to the webview
     * domain or its subdomains: for domain m.example, "m.example" and "a.m.example" match, while
     * "xm.example" does not, because of the leading dot.
     */
    public void loadUrl(String url) {
        if (mWebView == null) {
            return;
        }
        Map<String, String> headers = new HashMap<>();

        if (mReferrerUrl != null && !url.contains("/oauth/blank/")
                && !url.contains("/oauth/authorize/external/")
                && !url.contains("/oauth/authorize/token/")
                && !url.contains("/oauth/authorize/authbytoken/")
        ) {
            headers.put("Referer", mReferrerUrl);
        }

        // The encoded authority includes any port or user info, so "m.example:8080" does not equal
        // the domain and gets no token.
        String authority = Uri.parse(url).getEncodedAuthority();
        if (FsOapiSession.getInstance().getToken() != null && authority != null
                && (authority.equals(Fotostrana.getWebviewDomain()) || authority.endsWith("." + Fotostrana.getWebviewDomain()))) {
            Log.d("FS", "add token header");
            headers.put("X-OApi-Access-Token", FsOapiSession.getInstance().getToken());
        }

        Timber.d("WebView: Load url:" + url + " with headers: " + headers.keySet().toString());
        Timber.d("Qhash 1 cookies: \n*****\nurl=%s\n%s\n******", url, cookieWrapper.getCookies(url));
        mWebView.loadUrl(url, headers);
    }

    /**
     * setWebContentsDebuggingEnabled applies to every WebView in the process. It is turned on only
     * when js_debug is exactly "1", and any finished page without that cookie turns it off again.
     */
    private void checkDebugEnabled(HashMap<String, String> cookies) {
        String debugCookie = cookies.get("js_debug");
        WebView.setWebContentsDebuggingEnabled(debugCookie != null && debugCookie.equals("1"));
    }

    /**
     * Cookie pairs are split on "; " and then on "=". A value that contains "=" keeps only the
     * part before its second "=", so "a=b=c" maps a to "b", and a name without "=" maps to "".
     */
    private HashMap<String, String> getCookies(String url) {
        HashMap<String, String> result = new HashMap<>();
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies != null) {
            for (String cookie: cookies.split("; ")) {
                String[] nameAndValue = cookie.split("=");
                result.put(nameAndValue[0], nameAndValue.length > 1 ? nameAndValue[1] : "");
            }
        }
        return result;
    }

    public HashMap<String, String> getParamsFromUrl(String url) {
        HashMap<String, String> result = new HashMap<>();
        if (url.contains("#") && url.indexOf("#") == url.length() - 1)
            url = url.substring(0, url.length() - 1);
        if (url.contains("#")) {
            String hash_part = url.substring(url.indexOf("#") + 1);
            String[] arr = hash_part.split("&");
            for (String anArr : arr) {
                if (anArr.contains("=")) {
                    String[] data = anArr.split("=");
                    if (data.length == 2) {
                        result.put(data[0], data[1]);
                    }
                }
            }
        } else {
            url = url.replace("?eRf=","&eRf=");
            String params_part = url.substring(url.indexOf("?") + 1);
            String[] arr = params_part.split("&");
            for (String anArr : arr) {
                if (anArr.contains("=")) {
                    String[] data = anArr.split("=");
                    if (data.length == 2) {
                        result.put(data[0], data[1]);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns false when the WebView consumed the back press by going back in its history, and
     * true when it has no history, so the host handles the press.
     */
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Returns true for null and for any scheme other than http or https. Oauth paths on the main
     * domain or on the fixed production host, and any URL that contains the webview domain string
     * or has it as its host, count as in-app. Everything else is external.
     */
    public boolean isExternalUrl(String url) {
        if (url == null)
            return true;
        Uri uri = Uri.parse(url);
        if (!uri.getScheme().equalsIgnoreCase("http") && !uri.getScheme().equalsIgnoreCase("https")) // that not http at all
            return true;
        if (url.contains(Fotostrana.getFsDomain() + "/oauth/"))
            return false;
        if (url.contains("//fotostrana.ru/oauth/"))
            return false;
        if (url.contains(Fotostrana.getWebviewDomain())) return false;
        if (uri.getHost() != null && uri.getHost().equals(Fotostrana.getWebviewDomain())) return false;
        return true;
    }

    /**
     * An ACTION_VIEW handler is looked up first and a toast is shown when none exists. Any
     * exception thrown while starting it is ignored.
     */
    private void startExternalBrowser(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(getContext(), R.string.couldnt_start_browser, Toast.LENGTH_LONG).show();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("=== OnResume: (" + this.getClass().getSimpleName() + ".java:1) ===");
        // The wakeup event is only sent once a page has finished loading, because before that the
        // page has no transport element to receive it.
        if (loaded) {
            runJsInWebView("$('#webview-transport').trigger('webapp:wakeup');");
        }

        Events.sendEvent("1");
    }

    @Override
    public void onPause() {
        super.onPause();
        Events.sendEvent("2");
    }

    @Override
    public void onDestroy() {
        try {
            // stopLoading is wrapped because the view may already be gone at this point. The
            // cookie flush then writes the in-memory cookies to persistent storage.
            mWebView.stopLoading();
        } catch (Throwable e) {
        }
        CookieManager.getInstance().flush();
        super.onDestroy();
    }

    /**
     * evaluateJavascript must run on the UI thread, and callers include the JavaScript interface
     * thread and billing callbacks, so the call is posted to the main looper. It is skipped when
     * mWebView is null.
     */
    public void runJsInWebView(final String code) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mWebView != null) {
                mWebView.evaluateJavascript(code, null);
            }
        });
    }

    /**
     * Does nothing unless "products" is present. The product ids go to the subscription list when
     * type is "subs" and to the in-app list otherwise; the other list is null. For example,
     * {"type":"inapp","products":["a","b"]} gives in-app [a,b] and subs null. When prices arrive,
     * the requested product array is sent back in a webapp:callback event. A missing type is
     * caught and logged.
     */
    private void getPrices(JsonObject data, final int callback_id) {
        if (!data.has("products")) {
            return;
        }
        try {

            final JsonArray products = data.getAsJsonArray("products");
            List<String> subsProducts = new ArrayList<>();
            List<String> inappProducts = new ArrayList<>();

            for (int i = 0; i < products.size(); i++) {
                subsProducts.add(products.get(i).getAsString());
            }
            if ("subs".equals(data.get("type").getAsString())) {
                inappProducts = null;
            } else {
                inappProducts = subsProducts;
                subsProducts = null;
            }

            fsBillingManager.getPrices(requireActivity(), inappProducts, subsProducts, new FsPricesCallback() {
                @Override
                public void onPricesReceived(HashMap<String, String> prices) {
                    String json = new Gson().toJson(products);
                    runJsInWebView("$('#webview-transport').trigger('webapp:callback', {cbid:" + callback_id + ", result: " + json + " });");
                }
            });
        } catch (Throwable e) {
            Log.d("Error", e.getLocalizedMessage());
        }
    }

    /**
     * buyBegin is triggered before the fields are read. product_id, bill_id, js_bridge_callback
     * and type are required, and a missing one is caught and logged with no further event. On
     * success, buyComplete is followed either by a buyResult event with the redirect or by loading
     * the redirect path appended to the cookie URL.
     */
    private void buy(JsonObject data) {
        runJsInWebView("$('#webview-transport').trigger('webapp:buyBegin');");
        try {
            String product_id = data.get("product_id").getAsString();
            String bill_id = data.get("bill_id").getAsString();
            final boolean completeWithBridge = data.get("js_bridge_callback").getAsBoolean();
            final boolean isSubscription = "subs".equals(data.get("type").getAsString());

            fsBillingManager.buyWeb(requireActivity(), product_id, isSubscription, bill_id, new FsPurchaseCallback() {
                @Override
                public void onSuccess(AndroidBuy success) {
                    runJsInWebView("$('#webview-transport').trigger('webapp:buyComplete');");
                    if (completeWithBridge) {
                        runJsInWebView("$('#webview-transport').trigger('webapp:buyResult', { success: true, data: { redirect: '" + success.getRedirectUrl() + "' } });");
                    } else {
                        loadUrl(Fotostrana.getUrlForCookies() + success.getRedirectUrl());
                    }
                }

                @Override
                public void onError(FsBillingError error) {
                    // The billing error can arrive after detachment; getString and requireContext
                    // need an attached fragment, so the toast is guarded.
                    if (isAdded()) {
                        Log.d("Error", "Billing error " + error.getText(requireContext()));
                        Toast.makeText(getActivity(), getString(R.string.error) + error.getText(requireContext()), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Throwable e) {
            Log.d("Error", e.getLocalizedMessage());
        }
    }

    /**
     * Exposed as window.webviewOpenBlank. It opens the URL in GameActivity with the current page
     * as REFERRER and an optional TITLE; the one-argument form passes a null title. Work is posted
     * to the main thread because mWebView.getUrl has to run there.
     */
    private class WebViewOpenBlank {
        @JavascriptInterface
        public void open(String url) {
            open(url, null);
        }

        @JavascriptInterface
        public void open(final String url, String title) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (getContext() != null) {
                        Intent intent = new Intent(getContext(), GameActivity.class);
                        intent.putExtra("REFERRER", mWebView.getUrl());
                        intent.putExtra("TITLE", title);
                        intent.putExtra("LOAD_URL", url);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Default hooks for bridge commands. Returning true means a subclass has handled the command
     * and the default execute call is skipped.
     */
    protected boolean openProfileCustomRules(OpenNativeProfileCommand openNativeProfileCommand) {
        return false;
    }

    protected boolean openChatCustomRules(OpenChatCommandV2 openChatCommand) {
        return false;
    }

    protected boolean readyToChatScrollCustomRules(ReadyToChatScrollCommand readyToChatScrollCommand) {
        return false;
    }


    /**
     * Callbacks to the host. Every call in this class checks that the delegate is set, so an unset
     * delegate only drops these actions.
     */
    public interface Delegate {
        void webViewHandleSimpleLogout();

        void webViewHandleFullLogout();

        void webViewHandleAccessToken(String token, boolean isSignup);

        boolean webViewRedirectToOtherTab(String url);

        String webViewGetReferrer();

        void webViewShowFloatBanner();

        void webViewHideFloatBanner();

        void webViewLoadFloatBanner(String placementName, int placementId);
    }

    /**
     * Exposed as window.webviewBridgeCaller. Its methods run on the JavaScript interface thread
     * unless they come through handleNoInterfaceBridge.
     */
    private class WebViewBridge {
        @JavascriptInterface
        public void onHashChange(String hash) {
            // Only the exact hash "#backToLanding=1" returns to the welcome screen and finishes
            // the host activity.
            if (hash.equals("#backToLanding=1")) {
                startActivity(new Intent(Fotostrana.getAppContext(), WelcomeActivity.class));
                getActivity().finish();
            }
        }


        @JavascriptInterface
        public void call(String command, final int callbackId, String json) {
            // Bad or empty JSON becomes an empty object, so commands that check has() do nothing.
            // Commands that read fields with get() without checking, such as setRoute, videoLoad
            // and buy, need those fields to be present.
            JsonObject data;
            try {
                data = JsonParser.parseString(json).getAsJsonObject();
            } catch (Exception e) {
                data = new JsonObject();
            }
            Log.d("MainActivityBridge", command + " : " + json);
            switch (command) {
                case "setRoute":
                    // Only production, stage and local are accepted, and production always uses
                    // server 0. After the target is saved, a simple logout starts a new session
                    // against it.
                    final String target = data.get("target").getAsString();
                    Integer server = data.get("server").getAsInt();

                    if (target.equals("production") || target.equals("stage") || target.equals("local")) {
                        server = target.equals("production") ? 0 : server;
                        SharedPrefs.getPersistInstance().setTarget(target, server, null);
                        if (delegate != null) {
                            delegate.webViewHandleSimpleLogout();
                        }
                    }
                    break;
                // Replies with the stored target (default "production") and the stage number, or 0
                // when there is none.
                case "getRoute":
                    String targetName = SharedPrefs.getPersistInstance().get("hostTarget", "production");
                    String serverNumber = Fotostrana.getOapiStageNumber();
                    runJsInWebView("$('#webview-transport').trigger('webapp:callback', {cbid:" + callbackId + ", result:{target:'" + targetName + "', server: " + (serverNumber.isEmpty() ? "0" : serverNumber) + "}});");
                    break;
                case "logout":
                    if (delegate != null) {
                        delegate.webViewHandleFullLogout();
                    }
                    break;
                case "resetRoute":
                    SharedPrefs.getPersistInstance().resetTarget();
                    if (delegate != null) {
                        delegate.webViewHandleSimpleLogout();
                    }
                    break;
                case "getprices":
                    getPrices(data, callbackId);
                    break;
                case "buy":
                case "subscribe":
                    buy(data);
                    break;
                case "webViewClearCache":
                    new ClearCacheCommand().execute(getActivity(), mWebView, data);
                    break;
                case "stat":
                    if (data.has("field")) {
                        String field = data.get("field").getAsString();
                        Statistic.getInstance().webStat(field);
                    }
                    break;
                case "alert":
                    // Title and message default to empty text and the button label to the system
                    // OK string. The dialog is posted to the main thread, and pressing the button
                    // answers through webviewBridge.result rather than a transport event.
                    String title = "";
                    String message = "";
                    String buttonLabel;
                    if (data.has("title")) {
                        title = data.get("title").getAsString();
                    }
                    if (data.has("message")) {
                        message = data.get("message").getAsString();
                    }
                    if (data.has("button")) {
                        buttonLabel = data.get("button").getAsString();
                    } else {
                        buttonLabel = getString(android.R.string.ok);
                    }
                    final String alertTitle = title;
                    final String alertMessage = message;
                    new Handler(Looper.getMainLooper()).post(() -> new AlertDialog.Builder(getContext())
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle(alertTitle)
                            .setMessage(alertMessage)
                            .setNegativeButton(buttonLabel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    runJsInWebView("webviewBridge.result(" + callbackId + ", {error:false});");
                                }
                            })
                            .show());
                    break;
                case "showPageLoader":
                    showPageLoadingIndicator();
                    break;
                case "hideFloatBanner":
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (delegate != null) {
                            delegate.webViewHideFloatBanner();
                        }
                    });
                    break;
                case "showFloatBanner":
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (delegate != null) {
                            delegate.webViewShowFloatBanner();
                        }
                    });
                    break;
                case "loadFloatBanner":
                    // Requires placement_id, and the name defaults to "unknown-sticky". The
                    // delegate call is posted to the main thread.
                    if (!data.has("placement_id")) {
                        break;
                    }
                    final int placement_id = data.get("placement_id").getAsInt();
                    final String placement_name = data.has("placement_name") ? data.get("placement_name").getAsString() : "unknown-sticky";
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (delegate != null) {
                            delegate.webViewLoadFloatBanner(placement_name, placement_id);
                        }
                    });
                    break;
                case "videoLoad":
                    // providerName and unitId are required. The placement id defaults to 52776 and
                    // the name to "Unknown". The ad loads without autoplay unless the load hook
                    // claims the command.
                    final String providerName = data.get("providerName").getAsString();
                    final String unitId = data.get("unitId").getAsString();
                    final int placementId = updateTestIfNeed(data.has("placement_id") ? data.get("placement_id").getAsInt() : 52776);
                    final String placementName = data.has("placement_name") ? data.get("placement_name").getAsString() : "Unknown";
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (getActivity() != null) {
                            if (!advLoadCustomRules(placementName, placementId, false, providerName, unitId)) {
                                adManager.getAd().load(getActivity(), placementName, placementId, false, providerName, unitId);
                            }
                        }
                    });
                    break;
                case "videoGetStatus":
                    // The place is looked up by id, and the statuses are mapped to page strings,
                    // with CLOSED reported as "Completed". If no place has that id, no callback is
                    // sent.
                    final int placementId2 = updateTestIfNeed(data.has("placement_id") ? data.get("placement_id").getAsInt() : 52776);
                    FsAdPlace place = adManager.getAd().getPlace(Integer.valueOf(placementId2));
                    if (place != null) {
                        String status;
                        switch (adManager.getAd().getPlaceStatus(place.getName())) {
                            case LOADING:
                                status = "Loading";
                                break;
                            case LOADED:
                                status = "Loaded";
                                break;
                            case FAILED:
                                status = "Failed";
                                break;
                            case OPENED:
                                status = "Opened";
                                break;
                            case CLOSED:
                                status = "Completed";
                                break;
                            default:
                                status = "NotStarted";
                                break;
                        }
                        runJsInWebView("$('#webview-transport').trigger('webapp:callback', {cbid:" + callbackId + ", result:{status:'" + status + "'}});");
                    }
                    break;
                case "videoShow":
                    // The place is looked up by name when one is given, and by id otherwise. The
                    // overlay timer option goes in the Bundle, and the host activity is cast to
                    // FsAdActivity to present the ad.
                    final int placement_id2 = data.has("placement_id") ? data.get("placement_id").getAsInt() : 52776;
                    final String placement_name2 = data.has("placement_name") ? data.get("placement_name").getAsString() : null;
                    final boolean show_overlay_timer = data.has("show_overlay_timer") && data.get("show_overlay_timer").getAsBoolean();
                    final Bundle options = new Bundle();
                    options.putBoolean("show_overlay_timer", show_overlay_timer);
                    final int placementId3 = updateTestIfNeed(placement_id2);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (getActivity() != null) {
                            FsAdPlace place2;
                            if (placement_name2 != null) {
                                place2 = adManager.getAd().getPlace(placement_name2);
                            } else {
                                place2 = adManager.getAd().getPlace(Integer.valueOf(placementId3));
                            }
                            if (place2 != null) {
                                if (!advShowCustomRules(place2, options)) {
                                    adManager.getAd().present(place2.getName(), (FsAdActivity) getActivity(), options);
                                }
                            }
                        }
                    });
                    break;
                case "videoIntent":
                    // The intent is tracked under the name of the place found by id; an unknown id
                    // does nothing.
                    final int placementId4 = data.has("placement_id") ? data.get("placement_id").getAsInt() : 52776;
                    FsAdPlace place2 = adManager.getAd().getPlace(Integer.valueOf(updateTestIfNeed(placementId4)));
                    if (place2 != null) {
                        if (!advTrackIntentCustomRules(place2.getName())) {
                            adManager.trackIntent(place2.getName());
                        }
                    }
                    break;
                case "openDeeplink":
                    new OpenDeeplinkCommand(json).execute(getActivity(), mWebView);
                    break;
                case "openNativeProfile":
                    final OpenNativeProfileCommand openNativeProfileCommand = new OpenNativeProfileCommand(json);
                    if (!openProfileCustomRules(openNativeProfileCommand)) {
                        openNativeProfileCommand.execute(getActivity(), mWebView);
                    }
                    break;
                case "fsmOpenChat":
                    final OpenChatCommandV2 openChatCommand = new OpenChatCommandV2(json);
                    // The superlike state is recorded before the hook check, so it is stored even
                    // when a subclass handles the chat opening.
                    superLikesRepository.setKnownSuperLike(openChatCommand.getParams().getChat_id(), openChatCommand.getParams().getSuperlike());
                    if (!openChatCustomRules(openChatCommand)) {
                        openChatCommand.execute(getActivity(), mWebView);
                    }
                    break;
                case "trackMetricaRevenue":
                    new TrackMetricaRevenueCommand().execute(getActivity(), data);
                    break;
                case "trackRatingSwipe":
                    new TrackRatingSwipe().execute(getActivity(), mWebView, data);
                    // After the command runs, subclasses are told that a rating swipe was tracked.
                    onCommandTrackRatingSwipe(true);
                    break;
                case "readyToChatScroll":
                    final ReadyToChatScrollCommand readyToChatScrollCommand = new ReadyToChatScrollCommand(json);
                    if (!readyToChatScrollCustomRules(readyToChatScrollCommand)) {
                        readyToChatScrollCommand.execute(getActivity(), mWebView);
                    }
                    break;
                case "webBuyToNative":
                    new AddPurchaseCommand().execute(getActivity(), mWebView, data, fsBillingManager, callbackId);
                    break;
                case "show_store":
                    new StoreCommand().execute(getActivity(), mWebView, data);
                    break;
                case "show_vip":
                    new ShowVipCommand(vipRunner).execute(getActivity(), mWebView, data);
                    break;
                case "show_noadv":
                    new ShowNoAdvCommand(vipRunner).execute(getActivity(), mWebView, data);
                    break;
                case "open_claim":
                    final ClaimReportCommand claimReportCommand = new ClaimReportCommand(json);
                    // When the report blocks the user, the start URL is loaded again.
                    claimReportCommand.setUserBlockCallback(() -> {
                        loadUrl(getStartUrl());
                    });
                    claimReportCommand.execute(getActivity(), mWebView);
                    break;
                case "showAdvAdmin":
                    // Offers two debug screens, the ad admin and the debug settings. Each button
                    // dismisses the dialog before starting its activity.
                    new AlertDialog.Builder(getContext())
                            .setTitle("Костыльчик...")
                            .setMessage("Что открываем?")
                            .setNegativeButton("Adv admin", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    WebViewFragment.this.startActivity(DebugAdvActivity.newIntent(getContext()));
                                }
                            })
                            .setPositiveButton("Debug Settings", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    WebViewFragment.this.startActivity(new Intent(getContext(), DebugSettingsNewActivity.class));
                                }
                            }).show();
                    break;
                case "get_app_version":
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Replies with a fixed version string written in the code, not one
                            // read from the package.
                            runJsInWebView("$('#webview-transport').trigger('webapp:callback', {cbid:" + callbackId + ", result:{version:'3.1.1403-rustore'}});");
                        }
                    });
                    break;
                case "setMetricaUserProperty":
                    // Entries without a key are skipped. The first of string, integer or boolean
                    // that is present gives the value, so {"key":"k","integer":3} maps k to 3, and
                    // entries with none of these are dropped.
                    if (!data.has("properties")) {
                        break;
                    }
                    JsonArray properties = data.getAsJsonArray("properties");
                    HashMap<String, Object> metricaProperties = new HashMap<>();
                    for (int i = 0; i < properties.size(); i++) {
                        JsonObject property = properties.get(i).getAsJsonObject();
                        if (!property.has("key")) {
                            continue;
                        }
                        if (property.has("string")) {
                            metricaProperties.put(property.get("key").getAsString(), property.get("string").getAsString());
                        } else if (property.has("integer")) {
                            metricaProperties.put(property.get("key").getAsString(), property.get("integer").getAsInt());
                        } else if (property.has("boolean")) {
                            metricaProperties.put(property.get("key").getAsString(), property.get("boolean").getAsBoolean());
                        }
                    }
                    Fotostrana.getStatManager().metricaReportUserProperties(metricaProperties);
                    break;
                case "trackMetricaEvent":
                    if (data.has("name") && data.has("params")) {
                        final String name = data.get("name").getAsString();
                        // params is passed on as raw JSON text from toString, not as a parsed map.
                        final String params = data.get("params").toString();
                        Fotostrana.getStatManager().metricaEvent(name, params);
                    }
                    break;
                default:
                    break;

            }
        }

    }

    /**
     * Maps each ad status to the string the page expects; FAILED is sent as "Error" here but as
     * "Failed" by videoGetStatus. Each change is forwarded as a videostatuschange event with the
     * provider and unit. When a tracked place is closed and no hook claims it, the VIP offer and
     * the points promo may open while the activity is alive.
     */
    @Override
    public void adPlaceStatusDidChange(FsAdPlace place, FsAdPlace.PlaceStatus status) {
        String placeStatus;
        switch (status) {
            case LOADING:
                placeStatus = "Loading";
                break;
            case LOADED:
                placeStatus = "Loaded";
                break;
            case FAILED:
                advFailedCustomRules(place, status);
                placeStatus = "Error";
                break;
            case OPENING:
                placeStatus = "Opening";
                break;
            case OPENED:
                placeStatus = "Opened";
                break;
            case REWARDED:
                placeStatus = "Rewarded";
                break;
            case CLOSED:
                if(!advCloseCustomRules(place, status)) {
                    if(VipPromoManager.getInstance().needTrackWebPlace(place.getName())) {
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            if (VipPromoManager.getInstance().needOpen()) {
                                vipRunner.openVip(VipMorphAdvantage.NoAds, "after_ads", true);
                            }
                            VipPointsPromoManager.getInstance().checkAndOpenPromoIfNeed(this, configManager.getConfig());
                        }
                    }
                }
                placeStatus ="Closed";
                break;
            default:
                placeStatus = "NotStarted";
        }

        runJsInWebView(JS_TRANSPORT + ".trigger('webapp:videostatuschange', {provider: '" + place.getProviderName() + "', unit: '" + place.getUnitId() + "', status:'" + placeStatus + "'});");
        // When the debug helper preference is on, the name of the provider being presented is
        // shown as a toast.
        if(status == FsAdPlace.PlaceStatus.OPENING) {
            if(SharedPrefs.getPersistInstance().getBoolean("key_ad_debug_show_helper")) {
                Toast.makeText(Fotostrana.getAppContext(), String.format("Presenting %s", FsAd.getProviderNameById(place.getCurrentUnit().getProviderId())), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called with true after each trackRatingSwipe command; it does nothing here.
     */
    protected void onCommandTrackRatingSwipe(Boolean enabled) {

    }

    /**
     * Default ad hooks: returning true replaces the built-in show, load or intent tracking. The
     * close and failed hooks are called while the status is being mapped.
     */
    protected boolean advShowCustomRules(FsAdPlace place, Bundle options) {
        return false;
    }

    protected boolean advLoadCustomRules(String placement_name, int placementId, boolean autoPlay, String providerName, String unitId) {
        return false;
    }

    protected boolean advTrackIntentCustomRules(String placementName) {
        return false;
    }

    protected boolean advCloseCustomRules(FsAdPlace place, FsAdPlace.PlaceStatus placeStatus) {
        return false;
    }

    protected boolean advFailedCustomRules(FsAdPlace place, FsAdPlace.PlaceStatus placeStatus) {
        return false;
    }

    /**
     * Returns the id unchanged. Every ad command passes its placement id through here.
     */
    private int updateTestIfNeed(int id) {
        return id;
    }
}
