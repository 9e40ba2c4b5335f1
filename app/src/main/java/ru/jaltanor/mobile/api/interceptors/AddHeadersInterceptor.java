package ru.jaltanor.mobile.api.interceptors;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.managers.CookieWrapperManager;

/**
 * Adds the app's headers to every request of the shared client: the stored cookies (with the
 * stage cookie when a stage is set) and the app's user agent once known.
 */
public class AddHeadersInterceptor implements Interceptor {

    @Inject
    Lazy<CookieWrapperManager> cookieWrapper;

    /**
     * Injection happens in the constructor, so the app component must exist first.
     */
    public AddHeadersInterceptor() {
        Fotostrana.getAppComponent().inject(this);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String cookies = cookieWrapper.get().getCookies();
        if (cookies == null) {
            cookies = "";
        }
        if (!Fotostrana.getOapiStageNumber().isEmpty()) {
            cookies += (cookies.isEmpty() ? "" : "; ") + "oapi_stage=" + Fotostrana.getOapiStageNumber();
        }
        Request.Builder builder = chain.request().newBuilder();
        if (!cookies.isEmpty()) {
            builder.header("Cookie", cookies);
        }
        if (Fotostrana.userAgent != null) {
            builder.header("User-Agent", Fotostrana.userAgent);
        }
        return chain.proceed(builder.build());
    }
}
