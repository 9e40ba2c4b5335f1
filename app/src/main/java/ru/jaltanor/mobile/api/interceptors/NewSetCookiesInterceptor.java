package ru.jaltanor.mobile.api.interceptors;

import dagger.Lazy;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.managers.CookieWrapperManager;

/**
 * Keeps the cookies of every response of the shared client under the main domain, unless the
 * server opts out with the "fsapp-ignore-set-cookie" header.
 */
public class NewSetCookiesInterceptor implements Interceptor {

    @Inject
    Lazy<CookieWrapperManager> cookieWrapper;

    /**
     * Injection happens in the constructor, so the app component must exist first.
     */
    public NewSetCookiesInterceptor() {
        Fotostrana.getAppComponent().inject(this);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String ignore = response.header("fsapp-ignore-set-cookie");
        boolean ignoreSetCookie = ignore != null && ignore.contains("true");
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty() && !ignoreSetCookie) {
            for (String cookie : cookies) {
                cookieWrapper.get().setCookie(Fotostrana.getFsDomain(), cookie);
            }
            cookieWrapper.get().flush();
        }
        return response;
    }
}
