/*
 * Every social tap first goes through reportSocialClick, which stores the quick login type and
 * sends a metric; then either an app sign-in, an account picker or a browser page is started. App
 * and picker sign-ins end in sendRequestSocial, which builds the external auth form, shows the
 * loading state and enqueues the request. Its callback returns early once the fragment is
 * detached; otherwise it hides the loading state and either signs up through loginManager and
 * opens the main screen, or shows an error. Browser sign-ins send nothing here and come back later
 * through the fragment arguments handled in onCreate.
 */
package ru.jaltanor.mobile.ui.fragments.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.identification.DeviceId;
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile._new.data.local.C;
import ru.jaltanor.mobile.api.oapi.FsOapiRequest;
import ru.jaltanor.mobile.api.oapi.AuthRegRawCallback;
import ru.jaltanor.mobile.api.oapi.error.AuthRegError;
import ru.jaltanor.mobile.api.response.AuthExternalResponse;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.language.LocaleManager;
import ru.jaltanor.mobile.social.Social;
import ru.jaltanor.mobile.social.SocialFB;
import ru.jaltanor.mobile.social.SocialVK;
import ru.jaltanor.mobile.ui.activities.AuthMainActivity;
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.Statistic;

/**
 * Registration step with the social sign-in buttons. VK and Facebook sign in through their apps,
 * Google/Huawei through the account picker; the token they give goes to the external auth request,
 * and its answer signs the user up. Mail.ru, OK and Yandex sign in through the browser.
 */
public abstract class NewRegistrationBaseSocialFragment extends NewRegistrationBaseFragment {

    @Inject
    CookieWrapperManager cookieWrapperManager;

    @Inject
    InstallRefUtil installRefUtil;

    /**
     * The screen a return from the browser sign-in reopens ("facebook": the return screen; other
     * values: registration), stored with each social tap.
     */
    protected abstract String getQuickLoginType();

    /**
     * Whatever this returns is appended verbatim after the device id in the browser URL, with no
     * separator added here.
     */
    public static String versionParams() {
        return AuthMainActivity.versionParams();
    }

    /**
     * A return from the browser sign-in ("auth_social_url": the query of the site's link, whose
     * openAuthUrl is the page that hands the app its token) finishes the sign-in once: the web
     * screen loads that page with the link's session, and the token it gets signs in.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String query = getArguments() == null ? null : getArguments().getString("auth_social_url");
        // A recreated fragment has a non-null savedInstanceState, so this check keeps rotation
        // from starting the web screen a second time. The query is appended after "/?", so "a=1"
        // loads BASE_URL + "/?a=1".
        if (savedInstanceState == null && !TextUtils.isEmpty(query)) {
            startActivity(new Intent(requireContext(), MainWebViewActivity.class)
                    .setData(Uri.parse(C.Api.BASE_URL + "/?" + query)));
        }
    }

    /**
     * The SDK's token goes on with no server auth code. A failed SDK login only bumps a statistic
     * counter and shows the user nothing.
     */
    protected void loginVk() {
        reportSocialClick("VK");
        SocialVK socialVK = new SocialVK(getActivity());
        socialVK.login(new Social.SocialLoginCallback() {
            @Override
            public void onSuccess(Social.LoginData loginData) {
                sendRequestSocial(loginData.token, null, AuthMainActivity.LOGIN_TYPE_VK);
            }

            @Override
            public void onFail(Void aVoid) {
                Statistic.getInstance().increment(734);
            }
        }, socialVK.getRegistrationScopes());
    }

    /**
     * Same flow as loginVk; only the SDK class and the login type differ.
     */
    protected void loginFacebook() {
        reportSocialClick("FB");
        SocialFB socialFB = new SocialFB(getActivity());
        socialFB.login(new Social.SocialLoginCallback() {
            @Override
            public void onSuccess(Social.LoginData loginData) {
                sendRequestSocial(loginData.token, null, AuthMainActivity.LOGIN_TYPE_FB);
            }

            @Override
            public void onFail(Void aVoid) {
                Statistic.getInstance().increment(734);
            }
        }, socialFB.getRegistrationScopes());
    }

    protected void loginMailRu() {
        reportSocialClick("Mail");
        startBrowserAuth(AuthMainActivity.LOGIN_TYPE_MAILRU);
    }

    protected void loginOk() {
        reportSocialClick("OK");
        startBrowserAuth(AuthMainActivity.LOGIN_TYPE_OK);
    }

    protected void loginYandex() {
        reportSocialClick("YA");
        startBrowserAuth(AuthMainActivity.LOGIN_TYPE_YANDEX);
    }

    /**
     * Hands off to the registration activity; no request is sent from this fragment.
     */
    protected void loginEmailPhone() {
        reportSocialClick("Email");
        getRegistrationActivity().openNewLoginMail();
    }

    /**
     * Only this path can pass a server auth code, and sendRequestSocial adds it to the form only
     * when it is non-null.
     */
    protected void sendRequestGoogleHuawei(String token, String serverAuthCode, int typeSocial) {
        sendRequestSocial(token, serverAuthCode, typeSocial);
    }

    /**
     * The login type goes to the persistent prefs instance, while key_temp_is_social_auth later
     * goes to the regular one. The metric payload is a JSON string built by hand, so a name
     * containing a quote would break it.
     */
    private void reportSocialClick(String social) {
        SharedPrefs.getPersistInstance().set(SharedPrefs.KEY_AUTH_FAST_LOGIN_TYPE, getQuickLoginType());
        Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Login\": \"Click Login " + social + "\"}");
    }

    /**
     * The URL is joined without encoding, and type is the int login type constant. The client id
     * literal also appears in sendRequestSocial, so changing one without the other makes the two
     * flows differ.
     */
    private void startBrowserAuth(int authType) {
        String url = FsOapiRequest.getOauthUrl() + "/social/" +
                "?forward_external=1" +
                "&client_id=1573428" +
                "&response_type=token" +
                "&type=" + authType +
                "&session[rl_user_id]=" + DeviceId.INSTANCE.getId() + versionParams();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Without a check like this, a device with no app for ACTION_VIEW would throw from
        // startActivity; here the user gets a toast instead.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(requireActivity(), R.string.couldnt_start_browser, Toast.LENGTH_LONG).show();
        }
    }

    private void sendRequestSocial(String token, @Nullable String serverAuthCode, int typeSocial) {
        // A null token bumps the same counter as an SDK failure and returns before showLoading, so
        // no loader is left showing.
        if (token == null) {
            Statistic.getInstance().increment(734);
            return;
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("clientId", String.valueOf(1573428));
        fields.put("trackId", SharedPrefs.getPersistInstance().get("trackId"));
        fields.put("responseType", "token");
        fields.put("type", String.valueOf(typeSocial));
        fields.put("rlUserId", DeviceId.INSTANCE.getId());
        fields.put("accessToken", token);
        fields.put("locale", LocaleManager.getLocalePrefs());
        if (serverAuthCode != null) fields.put("serverAuthCode", serverAuthCode);
        // utmSource is sent only when it is non-empty, so an empty value and a missing value send
        // the same form.
        String utmSource = installRefUtil.getUtmSource();
        if (!TextUtils.isEmpty(utmSource)) fields.put("utmSource", utmSource);

        showLoading();
        Fotostrana.getClient().authExternalRaw(fields, Fotostrana.getUserAgentDeviceInfo(), null).enqueue(new AuthRegRawCallback<AuthExternalResponse>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response, @Nullable AuthExternalResponse body) {
                if (!isAdded()) return;
                hideLoading();
                // The body and its data must both be present; a 2xx answer without data gets the
                // same generic error toast as a network error.
                if (body != null && body.getData() != null) {
                    // The flag is set before signup and openMainScreenCheckProfile, so any code
                    // they run already sees it.
                    SharedPrefs.getInstance().set("key_temp_is_social_auth", true);
                    loginManager.signup(body.getData().getAccessToken(), String.valueOf(body.getData().getUserId()), body.getData().isSignUp());
                    openMainScreenCheckProfile();
                } else {
                    showStyledToastError(R.string.new_registration_error_reg);
                }
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) return;
                hideLoading();
                showStyledToastError(R.string.new_registration_error_reg);
            }

            @Override
            public void onServerError(Call<ResponseBody> call, Response<ResponseBody> response, AuthRegError error) {
                if (!isAdded()) return;
                hideLoading();
                // Server errors show the error's own string resource in a plain toast, while the
                // other two failure paths show the generic styled one.
                showToast(error.getTextRes());
            }
        });
    }
}
