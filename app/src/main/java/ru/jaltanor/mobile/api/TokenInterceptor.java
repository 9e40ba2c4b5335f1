/*
 * Appends the logged-in user's access token to each request as a query parameter. When the server
 * answers with a forbidden or unauthorized code, the token is refreshed once through TokenUpdater
 * and the request is repeated. While logged out, requests pass through untouched.
 */
package ru.jaltanor.mobile.api;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.models.constants.HttpCode;

public class TokenInterceptor implements Interceptor {

    private static boolean isFirst = true;

    @Inject
    Lazy<LoginManager> loginManager;

    int count = 0;

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();

        if (!loginManager.get().isLoggedIn())
            return chain.proceed(original);

        // Request customization: add request headers
        Request request = addTokenToRequest(original, loginManager.get().getToken());
        Response response = chain.proceed(request);

        // Any other code, success or error, is returned as is.
        if (response.code() != HttpCode.FORBIDDEN && response.code() != HttpCode.UNAUTHORIZED) {
            return response;
        }

        // auth failed: retry once with a refreshed token
        response.close();
        // The retry is built from the original request, so its URL carries only the new
        // access_token. Its response is returned whatever its code, giving at most one retry per
        // call. The first response is closed beforehand.
        return chain.proceed(addTokenToRequest(original, new TokenUpdater().update()));
    }

    private TokenInterceptor() {
        Fotostrana.getAppComponent().inject(this);
    }

    static TokenInterceptor createInterceptor() {
        return new TokenInterceptor();
    }

    public static Request addTokenToRequest(Request request, String token) {
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("access_token", token)
                .build();

        Request.Builder requestBuilder = request.newBuilder().url(url);

        return requestBuilder.build();
    }

}
