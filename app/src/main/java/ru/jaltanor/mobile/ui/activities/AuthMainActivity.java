/*
 * Runs the sign-in screen. A rules checkbox enables or disables every sign-in control. Each
 * control then either opens an OAuth URL in MainWebViewActivity or the external browser, or runs a
 * VK/Facebook SDK login whose token is turned into an /external/ OAuth URL. When no UTM source is
 * saved yet, it is looked for in two places, the Play install referrer and AppMetrica deferred
 * deep-link parameters, and whichever finds one writes it to SharedPrefs under "keyUtmSource".
 * startWebview passes that value on. onStart skips the screen entirely when LoginManager reports
 * an existing login.
 */
package ru.jaltanor.mobile.ui.activities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerLib;
import com.yandex.metrica.DeferredDeeplinkParametersListener;
import com.yandex.metrica.YandexMetrica;

import dagger.Lazy;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiRequest;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.social.Social;
import ru.jaltanor.mobile.social.SocialFB;
import ru.jaltanor.mobile.social.SocialVK;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.ui.activities.registration.RegistrationMainActivity;
import ru.jaltanor.mobile.ui.widgets.AuthButtonGoogleHuawei;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.Statistic;

import timber.log.Timber;
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;

/**
 * Receives install-referrer setup callbacks through InstallReferrerStateListener. It is also the
 * delegate for the Google/Huawei button.
 */
public class AuthMainActivity extends BaseAppCompatActivity
        implements View.OnClickListener, InstallReferrerStateListener, AuthButtonGoogleHuawei.Delegate {

    /**
     * Sent as the v query parameter by versionParams.
     */
    public static final int OAUTH_VER = 3;

    // auth types
    public static final int LOGIN_TYPE_MAILRU = 1;
    /**
     * These values go out as the type parameter. startBrowserAuth uses MAILRU, OK and YANDEX,
     * while the VK and FB paths write the literal type=2 and type=3 into their /external/ URLs.
     */
    public static final int LOGIN_TYPE_VK = 2;
    public static final int LOGIN_TYPE_FB = 3;
    public static final int LOGIN_TYPE_GOOGLE = 5;
    public static final int LOGIN_TYPE_OK = 6;
    public static final int LOGIN_TYPE_YANDEX = 7;
    public static final int LOGIN_TYPE_ANDROID = 9;
    public static final int LOGIN_TYPE_HUAWEI = 11;

    // package names
    public static final String PACKAGE_VK = "com.vkontakte.android";
    public static final String PACKAGE_FB = "com.facebook.katana";

    /**
     * Key looked up both among deferred deep-link parameters and inside the nested
     * appmetrica_deep_link query.
     */
    private static final String QUERY_UTM_SRC = "utm_source";

    private Social currentSocial;
    /**
     * Wrapped in Lazy by the injector, so the manager is not built until get() is first called.
     */
    @Inject Lazy<CookieWrapperManager> cookieWrapper;
    /**
     * Read in onStart to decide whether to skip this screen.
     */
    @Inject LoginManager loginManager;
    @BindView(R.id.tvRules)     TextView mTvRules;
    @BindView(R.id.chbRules)     CheckBox chbRules;
    @BindView(R.id.btnLogin)    Button mBtnLogin;
    @BindView(R.id.rlNewAuth) RelativeLayout mRlNew;
    @BindView(R.id.tvVk) TextView mTvVk;
    @BindView(R.id.ivVk) ImageView mIvVk;
    @BindView(R.id.llVk) LinearLayout mBtnVk;
    @BindView(R.id.btnGoogleOrHuawei) AuthButtonGoogleHuawei btnGoogleOrHuawei;
    @BindView(R.id.btnMail) ImageButton mBtnMail;
    @BindView(R.id.btnFb) ImageButton mBtnFb;
    @BindView(R.id.btnOk) ImageButton mBtnOk;
    @BindView(R.id.btnYandex) ImageButton mBtnYandex;

    /**
     * Static, so every instance and startWebview see the same value. It is loaded from prefs in
     * onCreate and overwritten by whichever referrer callback finds a utm_source first.
     */
    private static String utmSource = "";
    /**
     * Built only when no UTM source was saved. It stays null if building failed, which onStop
     * checks.
     */
    InstallReferrerClient mReferrerClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before the listener setup below touches chbRules, mTvRules and the
        // buttons.
        ButterKnife.bind(this);
        // Fills loginManager, which onStart reads right after onCreate returns.
        Fotostrana.getAppComponent().inject(this);

        Fotostrana.getStatManager().sendStat2(36);
        Fotostrana.getStatManager().metricaEvent("view",
                "{\"Registration Login\": \"Registration Login\"}");

        // Checking the box tints it and the rules text with the selected color and enables every
        // sign-in control. Unchecking reverses both.
        chbRules.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Fotostrana.getStatManager().metricaEvent("view",
                            "{\"Registration Login\": \"Check Rules\"}");
                    // setButtonTintList exists only from API 21, so older devices keep the default
                    // box tint and only the text color changes.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        chbRules.setButtonTintList(ContextCompat.getColorStateList(AuthMainActivity.this ,
                                R.color.reg_rules_color_selected));
                    }
                    mTvRules.setTextColor(getResources().getColor(R.color.reg_rules_color_selected));
                    mTvRules.setLinkTextColor(getResources().getColor(R.color.reg_rules_color_selected));
                    enableAll(true);

                } else {
                    Fotostrana.getStatManager().metricaEvent("view",
                            "{\"Registration Login\": \"Uncheck Rules\"}");
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        chbRules.setButtonTintList(ContextCompat.getColorStateList(AuthMainActivity.this,
                                R.color.reg_rules_color_unselected));
                    }
                    mTvRules.setTextColor(getResources().getColor(R.color.reg_rules_color_unselected));
                    mTvRules.setLinkTextColor(getResources().getColor(R.color.reg_rules_color_unselected));
                    enableAll(false);
                }
            }
        });

        // Makes links embedded in the rules text clickable instead of plain text.
        mTvRules.setMovementMethod(LinkMovementMethod.getInstance());

        // Lets the Google/Huawei button call back into this activity.
        btnGoogleOrHuawei.setDelegate(this);


        utmSource = SharedPrefs.getInstance().get("keyUtmSource", "");

        // Both lookups are started only while nothing is saved. Each writes prefs on success, so a
        // later result overwrites an earlier one.
        if (utmSource.isEmpty()) {
            initConnectionWithGP();
            YandexMetrica.requestDeferredDeeplinkParameters(new DeferredDeeplinkParametersListener() {

                @Override
                public void onParametersLoaded(Map<String, String> parameters) {
                    // Stops at the first key equal to utm_source. Other parameters are only
                    // logged.
                    for (String current : parameters.keySet()) {
                        Timber.d("Deeplink params", "key: "+current+" value: "+parameters.get(current));
                        if(current.equals(QUERY_UTM_SRC)){
                            utmSource = parameters.get(current);
                            SharedPrefs.getInstance().set("keyUtmSource", utmSource);
                            Fotostrana.getStatManager().metricaEvent("UTM_SOURCE_RECEIVED_FROM_GP");
                            break;
                        }
                    }
                }

                @Override
                public void onError(DeferredDeeplinkParametersListener.Error error, String errorDescription) {
                    Timber.d(error.getDescription());
                }
            });
        }
    }

    /**
     * startConnection is asynchronous and its result arrives in onInstallReferrerSetupFinished.
     * Any exception here is logged and dropped, so the deep-link lookup still runs.
     */
    private void initConnectionWithGP(){
        try {
            mReferrerClient = InstallReferrerClient.newBuilder(this).build();
            mReferrerClient.startConnection(this);
        }catch (Exception e){
            Timber.d(e);
        }

    }

    /**
     * Sets the enabled state on every sign-in control. The image-based buttons also get a color
     * overlay while disabled, which is cleared again on enable. btnGoogleOrHuawei and mBtnLogin
     * change only their enabled state.
     */
    private void enableAll(boolean isEnabled) {
        mBtnVk.setEnabled(isEnabled);
        btnGoogleOrHuawei.setEnabled(isEnabled);
        mBtnMail.setEnabled(isEnabled);
        mBtnFb.setEnabled(isEnabled);
        mBtnOk.setEnabled(isEnabled);
        mBtnYandex.setEnabled(isEnabled);
        mBtnLogin.setEnabled(isEnabled);
        mTvVk.setEnabled(isEnabled);
        if(isEnabled) {
            mIvVk.clearColorFilter();
            mBtnMail.clearColorFilter();
            mBtnFb.clearColorFilter();
            mBtnOk.clearColorFilter();
            mBtnYandex.clearColorFilter();
        } else {
            mIvVk.setColorFilter(Color.parseColor("#a8efefef"));
            mBtnMail.setColorFilter(Color.parseColor("#a8efefef"));
            mBtnFb.setColorFilter(Color.parseColor("#a8efefef"));
            mBtnOk.setColorFilter(Color.parseColor("#a8efefef"));
            mBtnYandex.setColorFilter(Color.parseColor("#a8efefef"));
        }
    }

    /**
     * Only OK reads the referrer. It then ends the connection itself. If getInstallReferrer
     * throws, the connection is left open, and onStop ends it while the client reports ready.
     */
    @Override public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    Log.v("Install referrer: ", "InstallReferrer conneceted");
                    ReferrerDetails response = mReferrerClient.getInstallReferrer();
                    Timber.d(response.getInstallReferrer());
                    parseAndSaveParams(response.getInstallReferrer());
                    mReferrerClient.endConnection();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                //API not available on the current Play Store app
                Log.w("Install referrer: ", "InstallReferrer not supported");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                //Connection could not be established
                Log.w("Install referrer: ", "Unable to connect to the service");
                break;
            default:
                Log.w("Install referrer: ", "responseCode not found.");
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Timber.d("Disconnected from play market");
    }

    private void parseAndSaveParams(String installReferrer){

        // prefix so the raw referrer string parses as a query
        installReferrer = "//stub?"+installReferrer;

        try {
            Uri referrer = Uri.parse(installReferrer);
            String fullParams = referrer.getQueryParameter("appmetrica_deep_link");

            if (fullParams!=null && !fullParams.isEmpty()) {
                Uri paramsUri = Uri.parse(fullParams);
                String source = paramsUri.getQueryParameter(QUERY_UTM_SRC);

                if (source != null && !source.isEmpty()) {
                    utmSource = source;
                    SharedPrefs.getInstance().set("keyUtmSource", utmSource);
                    Fotostrana.getStatManager().metricaEvent("UTM_SOURCE_RECEIVED_FROM_GP");
                }

            }

        }catch (Exception e){
            Timber.d(e);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * Runs on every start, not just the first. A logged-in user is forwarded to MainActivity3 with
     * this activity's referrer attached, and this screen finishes.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (loginManager.isLoggedIn()) {
            Intent intent = new Intent(Fotostrana.getAppContext(), MainActivity3.class);
            if (getReferrer() != null) {
                intent.putExtra(Intent.EXTRA_REFERRER, getReferrer());
            }
            startActivity(intent);
            finish();
        }
        // Runs even when the activity has just called finish above.
        Statistic.getInstance().clearOnScreen();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends the collected Statistic counters each time the screen stops.
        Statistic.getInstance().sendData();
        try {
            // Ends a referrer connection left open, for example when the OK branch threw before
            // endConnection. Failures are only logged.
            if (mReferrerClient != null) {
                if (mReferrerClient.isReady()) {
                    mReferrerClient.endConnection();
                }
            }
        }catch (Exception e){
            Timber.d(e);
        }
    }

    /**
     * Each branch starts one sign-in path, bumps its Statistic counter, logs a Metrica view event
     * and records in FsOapiSession how the user arrived. The SDK logins for FB and VK complete
     * asynchronously, so their counters are bumped before the result is known.
     */
    @OnClick({R.id.btnMail, R.id.btnFb, R.id.llVk, R.id.tvRegistration, R.id.btnYandex, R.id.btnOk,
                R.id.btnLogin})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.btnMail:
                startBrowserAuth(LOGIN_TYPE_MAILRU);
                Statistic.getInstance().increment(724);
                Fotostrana.getStatManager().metricaEvent("view",
                        "{\"Registration Login\": \"Click Login Mail\"}");
                FsOapiSession.getInstance().userWasOnLandingPage = FsOapiSession.USER_COME_FROM_SOCIAL_NETWORK;
                break;
            case R.id.btnFb:
                // On success, handleFbAppAuth turns the token into a web view URL. On failure,
                // only a counter is bumped and the screen stays.
                SocialFB socialFB = new SocialFB(this);
                socialFB.login(new Social.SocialLoginCallback() {
                                   @Override
                                   public void onSuccess(final Social.LoginData loginData) {
                                      handleFbAppAuth(loginData);
                                   }

                                   @Override
                                   public void onFail(Void aVoid) {
                                       Statistic.getInstance().increment(734);
                                   }
                               }, socialFB.getRegistrationScopes()
                );
                Statistic.getInstance().increment(726);
                Fotostrana.getStatManager().metricaEvent("view",
                        "{\"Registration Login\": \"Click Login FB\"}");
                FsOapiSession.getInstance().userWasOnLandingPage = FsOapiSession.USER_COME_FROM_SOCIAL_NETWORK;
                break;
            case R.id.llVk:
                SocialVK socialVK = new SocialVK(this);
                socialVK.login(new Social.SocialLoginCallback() {
                                 @Override
                                 public void onSuccess(final Social.LoginData loginData) {
                                     handleVkAppAuth(loginData);
                                 }
                                 @Override
                                 public void onFail(Void aVoid) {
                                     Statistic.getInstance().increment(734);
                                 }
                             }, socialVK.getRegistrationScopes()
                );
                Statistic.getInstance().increment(723);
                Fotostrana.getStatManager().metricaEvent("view",
                        "{\"Registration Login\": \"Click Login VK\"}");
                FsOapiSession.getInstance().userWasOnLandingPage = FsOapiSession.USER_COME_FROM_SOCIAL_NETWORK;
                break;
            case R.id.btnOk:
                startBrowserAuth(LOGIN_TYPE_OK);
                Statistic.getInstance().increment(725);
                Fotostrana.getStatManager().metricaEvent("view",
                        "{\"Registration Login\": \"Click Login OK\"}");
                FsOapiSession.getInstance().userWasOnLandingPage = FsOapiSession.USER_COME_FROM_SOCIAL_NETWORK;
                break;
            case R.id.tvRegistration:
                // Registration opens on top without finishing this activity, unlike the web view
                // paths.
                startActivity(new Intent(this, RegistrationMainActivity.class));
                Fotostrana.getStatManager().metricaEvent("view",
                        "{\"Registration Login\": \"Click Create Profile\"}");
                Statistic.getInstance().increment(727);
                if (Statistic.getInstance().isFirstSession()) {
                    Statistic.getInstance().increment(90);
                }
                if (Statistic.getInstance().isFirstDay()) {
                    Statistic.getInstance().increment(89);
                }
                FsOapiSession.getInstance().userWasOnLandingPage = FsOapiSession.USER_COME_FROM_REGISTRATION;
                break;
            case R.id.btnLogin:
                // startWebview finishes this activity, so back navigation from the login page does
                // not return here.
                startWebview("/login/?client_id=1573428&response_type=token&tryAutologin=1" + getVersionParams());
                Statistic.getInstance().increment(722);
                Fotostrana.getStatManager().metricaEvent("view",
                        "{\"Registration Login\": \"Click Login Email\"}");
                if (Statistic.getInstance().isFirstSession()) {
                    Statistic.getInstance().increment(88);
                }
                if (Statistic.getInstance().isFirstDay()) {
                    Statistic.getInstance().increment(87);
                }
                FsOapiSession.getInstance().userWasOnLandingPage = FsOapiSession.USER_COME_FROM_LOGIN;
                break;
            case R.id.btnYandex:
                startBrowserAuth(LOGIN_TYPE_YANDEX);
                Statistic.getInstance().increment(740);
                Fotostrana.getStatManager().metricaEvent("view",
                        "{\"Registration Login\": \"Click Login YA\"}");
                FsOapiSession.getInstance().userWasOnLandingPage = FsOapiSession.USER_COME_FROM_SOCIAL_NETWORK;
                break;
        }
    }

    /**
     * Forwards results to the Google/Huawei button before the base class sees them.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        btnGoogleOrHuawei.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes the part of the build string before the first hyphen as app_version. This traces to
     * "&v=3&app_version=3.1.657&track_id=" followed by whatever SharedPrefs holds under "trackId".
     * The result starts with "&", so it is always appended to a URL that already has a query.
     */
    public static String versionParams() {
        String[] verName = "3.1.657-google".split("-");
        return String.format("&v=%d&app_version=%s&track_id=%s",
                OAUTH_VER,
                verName[0],
                SharedPrefs.getInstance().get("trackId"));
    }

    @Override
    public String getVersionParams() {
        return versionParams();
    }

    /**
     * rl_user_id comes from getDeviceId_2 and is appended unencoded. The password is appended
     * URL-encoded, and only when one is stored. Right after getDeviceId_2 creates a new id it has
     * set rl_password to null.
     */
    @Override
    public String getReglessParams() {
        String result = "&session[rl_user_id]=" + getDeviceId_2();
        String password = SharedPrefs.getInstance().get("rl_password");
        if (password != null) {
            result += "&session[rl_password]=" + Uri.encode(password);
        }
        return result;
    }

    @Override
    public void startWebview(String link) {
        startWebview(link, false);
    }

    /**
     * Prepends the OAuth base URL, so link must be a path beginning with "/". The UTM extra is
     * added only when a non-empty source is known. Finishing here removes this screen from the
     * back stack.
     */
    @Override
    public void startWebview(String link, boolean clearWebView) {
        Intent intent = new Intent(Fotostrana.getAppContext(), MainWebViewActivity.class);
        intent.putExtra("ru.jaltanor.m.EXTRA_URL", FsOapiRequest.getOauthUrl() + link);
        intent.putExtra("ru.jaltanor.m.EXTRA_CLEAR_WEBVIEW", clearWebView);
        if (AuthMainActivity.utmSource != null && !AuthMainActivity.utmSource.isEmpty()) {
            intent.putExtra("ru.jaltanor.m.EXTRA_UTM_SOURCE", AuthMainActivity.utmSource);
        }
        startActivity(intent);
        finish();
    }


    /**
     * authType lands in the type parameter, for example LOGIN_TYPE_YANDEX gives "&type=7". The
     * resolveActivity check keeps startActivity from throwing when no app handles the URL and
     * shows a toast instead. This activity is not finished here.
     */
    public void startBrowserAuth(int authType) {
        String baseUrl = FsOapiRequest.getOauthUrl();
        String url = baseUrl + "/social/" +
                        "?forward_external=1" +
                        "&client_id=1573428" +
                        "&response_type=token" +
                        "&type=" + authType +
                        "&session[rl_user_id]=" + getDeviceId_2() + getVersionParams();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (i.resolveActivity(getPackageManager()) != null) {
            startActivity(i);
        } else {
            Toast.makeText(this, R.string.couldnt_start_browser, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns false only when the package manager reports the name as not found.
     */
    public static boolean isAppInstalled(Context context, String appUri) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(appUri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when at least one activity matches the intent with the default category.
     */
    public boolean isIntentAvailable(Intent i) {
        final PackageManager packageManager = getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Returns silently, with no counter or message, when the SDK gave no token or user id.
     * Otherwise it opens the /external/ exchange with type=2, the VK app id and a cleared web
     * view.
     */
    private void handleVkAppAuth(Social.LoginData loginData) {
        String accessToken = loginData.token;
        int expiresIn = loginData.expiresIn;
        String userId = loginData.userId;
        if (accessToken == null || userId == null) {
            return;
        }
        startWebview("/external/?type=2" +
                "&client_id=1573428" +
                "&app_id=" + getResources().getInteger(R.integer.com_vk_sdk_AppId) +
                "&session[access_token]=" + accessToken +
                "&session[expires_in]=" + expiresIn +
                "&session[user_id]=" + userId +
                "&response_type=token" + getVersionParams() + getReglessParams(),
            true);
    }

    /**
     * Only the token is required here. Facebook data carries no user id in this URL, and type=3
     * selects the exchange.
     */
    private void handleFbAppAuth(Social.LoginData loginData) {
        final String accessToken = loginData.token;
        int expiresIn = loginData.expiresIn;
        if (accessToken == null) {
            return;
        }
        startWebview("/external/?type=3" +
                "&client_id=1573428" +
                "&app_id=" + getResources().getString(R.string.facebook_app_id) +
                "&session[access_token]=" + accessToken +
                "&session[expires_in]=" + expiresIn +
                "&response_type=token" + getVersionParams() + getReglessParams(),
            true);
    }

    /**
     * The id is created once and then cached in prefs. Its form is "<first Google account name or
     * Build.SERIAL>:<current millis>". The timestamp keeps ids from the same account or serial
     * distinct. A new id also clears rl_password, so getReglessParams never pairs it with a
     * password stored for an earlier id.
     */
    public static String getDeviceId_2() {
        String deviceId = SharedPrefs.getInstance().get("rl_user_id");
        if (deviceId == null) {
            AccountManager accountManager = (AccountManager) Fotostrana.getAppContext().
                    getSystemService(Context.ACCOUNT_SERVICE);
            Account[] accounts = accountManager.getAccounts();
            String email = null;
            for (Account account : accounts) {
                if (account.type.equalsIgnoreCase("com.google")) {
                    email = account.name;
                    break;
                }
            }
            if (email == null) {
                email = Build.SERIAL;
            }
            deviceId = email + ":" + System.currentTimeMillis();
            SharedPrefs.getInstance().set("rl_user_id", deviceId);
            SharedPrefs.getInstance().set("rl_password", null);
        }
        return deviceId;
    }

    /**
     * Returns one uppercase hex digest per signing certificate, in the order the package manager
     * lists them. "SHA" is the standard alias for SHA-1. A null context or package manager, an
     * unknown package or any other exception yields null.
     */
    public static String[] getCertificateFingerprint(Context context, String packageName) {
        try {
            if (context == null || context.getPackageManager() == null)
                return null;

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES);
            String[] fingerprints = new String[packageInfo.signatures.length];
            int index = 0;

            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                fingerprints[index++] = toHex(md.digest());
            }

            return fingerprints;
        }
        catch (Exception e) { }
        return null;
    }

    /**
     * Signum 1 makes BigInteger read the bytes as unsigned. The width of two digits per byte keeps
     * leading zeros: {0x00, 0x0F} formats with "%04X" to "000F".
     */
    private static String toHex(byte[] bytes) {
        BigInteger bi = new BigInteger(1, bytes);
        return String.format("%0" + (bytes.length << 1) + "X", bi);
    }

    /**
     * Uses only the first signature of this app's own package. It Base64-encodes the SHA-1 digest
     * with DEFAULT flags, which append a line break. Each missing piece returns null instead of
     * throwing.
     */
    public static String getApplicationSignature(Context context) {
        if (context == null)
            return null;

        final PackageManager packageManager = context.getPackageManager();
        if (packageManager == null)
            return null;

        final String packageName = context.getPackageName();
        final int flags = PackageManager.GET_SIGNATURES;

        final PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        if (packageInfo.signatures == null || packageInfo.signatures.length == 0)
            return null;

        final MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (Exception e) {
            return null;
        }

        messageDigest.update(packageInfo.signatures[0].toByteArray());
        return Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onActivityPause in onPause so AppsFlyer sees this screen's foreground time.
        AppsFlyerLib.onActivityResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        AppsFlyerLib.onActivityPause(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
    @Override
    public Uri getReferrer() {
        // API 22 and later use the framework value. Older devices read the referrer extras from
        // the launching intent.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? super.getReferrer() : getReferrerCompatible();
    }

    /**
     * Tries the Uri extra EXTRA_REFERRER first, then parses the string extra EXTRA_REFERRER_NAME,
     * and returns null when neither is present.
     */
    private Uri getReferrerCompatible(){
        Intent intent = getIntent();
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
        if (uri != null)
            return uri;

        String referrerName = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
        if (referrerName != null)
            try {
                return Uri.parse(referrerName);
            } catch (ParseException parseException) {
                return null;
            }

        return null;
    }

    /**
     * Clicks on the bound buttons are routed through onClickView, not through this listener.
     */
    @Override public void onClick(View v) {

    }
}
