/*
 * Gets a fresh access token by requesting the OAuth login URL with auto-login and reading the
 * token from the URL reached after redirects. A non-empty token is saved in the login manager.
 * TokenInterceptor calls update synchronously while retrying a rejected request.
 */
package ru.jaltanor.mobile.api;

import android.content.Context;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.api.oapi.FsOapiRequest;
import ru.jaltanor.mobile.managers.LoginManager;

import timber.log.Timber;

public class TokenUpdater {

    @Inject
    Context context;
    @Inject
    LoginManager loginManager;


    TokenUpdater() {
        Fotostrana.getAppComponent().inject(this);
    }

    String update() {
        Timber.d("RESTORE SESSION");
        String url = FsOapiRequest.getOauthUrl() + "/login/?client_id=1573428&response_type=token&v=3&tryAutologin=1&vendor=2";
        // The result is "" when nothing is found and can be null when the final URL lacks the
        // parameter. Either value goes back to the caller, but only a non-empty one is stored.
        String access_token = tryRequestToken(url);
        if (access_token != null && !access_token.isEmpty())
            loginManager.setToken(access_token);

        return access_token;
    }

    // follows the OAuth redirects and reads the token from the resulting URL fragment
    private String tryRequestToken(String url) {
        String result = "";

        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Response response = buildClient().newCall(request).execute();
            if (response.request().url().toString().contains("/#")) {
                // Replacing "/#" with "?" turns fragment parameters into a query HttpUrl can read.
                // For example, ".../cb/#access_token=abc&x=1" becomes
                // ".../cb?access_token=abc&x=1", which yields "abc".
                HttpUrl your_url = HttpUrl.parse(response.request().url().toString().replace("/#", "?"));
                if (your_url != null) {
                    result = your_url.queryParameter("access_token");
                }
            }
            response.close();
        } catch (Exception e) {
            Timber.e(e);
        }
        return result;
    }


    /**
     * The client has the cookie interceptor but no TokenInterceptor, so the login call sends
     * stored cookies and cannot start another refresh.
     */
    private OkHttpClient buildClient() {
        return new OkHttpClient.Builder().followRedirects(true)
                .addInterceptor(CookieInterceptor.createInterceptor())
                .addInterceptor(LoggerInterceptor.createLogger())
                .build();
    }
}
