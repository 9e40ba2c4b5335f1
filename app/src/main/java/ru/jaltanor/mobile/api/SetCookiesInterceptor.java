/*
 * Stores each Set-Cookie header of a response in the cookie manager under the app's domain. This
 * is skipped when the response has an fsapp-ignore-set-cookie header containing "true". The work
 * happens after the request has been sent, and the response is returned unchanged.
 */
package ru.jaltanor.mobile.api;

import dagger.Lazy;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.managers.CookieWrapperManager;

public class SetCookiesInterceptor implements Interceptor  {


    @Inject
    Lazy<CookieWrapperManager> cookieWrapper;


    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        String ignore = originalResponse.header("fsapp-ignore-set-cookie");
        // This is a substring match, so a value such as "true,other" also suppresses storing.
        boolean ignoreSetCookie = ignore != null && ignore.contains("true");


        if (!originalResponse.headers("Set-Cookie").isEmpty() && !ignoreSetCookie) {
            List<String> cookies = originalResponse.headers("Set-Cookie");
            for (int i = 0; i < cookies.size(); i++) {
                cookieWrapper.get().setCookie(Fotostrana.getFsDomain(), cookies.get(i));
                cookieWrapper.get().flush();
            }
        }
        return originalResponse;
    }


    private SetCookiesInterceptor() {
        Fotostrana.getAppComponent().inject(this);
    }

    public static SetCookiesInterceptor createInterceptor() {
        return new SetCookiesInterceptor();
    }
}
