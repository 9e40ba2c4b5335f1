/*
 * Adds a Cookie header to each outgoing request, using the value held by the lazily injected
 * cookie manager. Whenever the app reports a non-empty stage number, an oapi_stage cookie is
 * appended. Instances come only from createInterceptor, and each one injects its own manager while
 * it is constructed.
 */
package ru.jaltanor.mobile.api;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.managers.CookieWrapperManager;

public class CookieInterceptor implements Interceptor {

    @Inject
    Lazy<CookieWrapperManager> cookieWrapper;

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();

        String cookies = cookieWrapper.get().getCookies();

        // With no stored cookies and a stage value S, the header is exactly "oapi_stage=S". With
        // stored cookies, the pair is appended to the end of that string.
        if (!Fotostrana.getOapiStageNumber().isEmpty()) {
            cookies = (cookies == null ? "" : cookies) + "oapi_stage=" + Fotostrana.getOapiStageNumber();
        }

        // Request customization: add request headers (none while no cookie is stored)
        Request.Builder requestBuilder = original.newBuilder();
        if (cookies != null)
            requestBuilder.addHeader("Cookie", cookies);

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }


    private CookieInterceptor() {
        Fotostrana.getAppComponent().inject(this);
    }

    static CookieInterceptor createInterceptor() {
        return new CookieInterceptor();
    }
}
