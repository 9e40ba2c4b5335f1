/*
 * Singleton wrapper around the WebView CookieManager. It reads, writes, clears and flushes cookies
 * for the app's domain or for a given URL. Creating it turns cookie acceptance on and drops
 * session cookies, so each instance starts without cookies left from an earlier session.
 * getCookiesMasked returns the current cookie header with every non-empty value replaced by its
 * length, and logs that text.
 */
package ru.jaltanor.mobile.managers;

import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile.Fotostrana;

import timber.log.Timber;

@Singleton
public class CookieWrapperManager {

    private CookieManager cookieManager;

    @Inject
    public CookieWrapperManager() {
        // The platform CookieManager is process-wide, so these settings affect every WebView in
        // the app, not just ones that use this wrapper.
        this.cookieManager = CookieManager.getInstance();
        this.cookieManager.setAcceptCookie(true);
        // Runs on every construction, which means building a second instance also drops the
        // session cookies.
        clearSessionCookies();
    }

    /**
     * clear uid, hw and hwf cookies
     */
    public void clearAuthCookies() {
        // Each of the three cookies is overwritten with an empty value under the same domain and
        // path. The flush after them writes the change to persistent storage.
        cookieManager.setCookie(
            Fotostrana.getFsDomain(),
            "uid=; path=/; domain=" + Fotostrana.getFsDomain());

        cookieManager.setCookie(
            Fotostrana.getFsDomain(),
            "hw=; path=/; domain=" + Fotostrana.getFsDomain());

        cookieManager.setCookie(
            Fotostrana.getFsDomain(),
            "hwf=; path=/; domain=" + Fotostrana.getFsDomain());

        cookieManager.flush();
    }

    public void allowAcceptThirdPartyCookies(WebView webView) {
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }

    public void flush() {
        cookieManager.flush();
    }

    public void setCookie(String url, String value) {
        cookieManager.setCookie(url, value);
    }

    public String getCookies() {
        return cookieManager.getCookie(Fotostrana.getUrlForCookies());
    }

    public String getCookies(String url) {
        return cookieManager.getCookie(url);
    }

    public void clearCookies() {
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    private void clearSessionCookies() {
        cookieManager.removeSessionCookies(null);
        cookieManager.flush();
    }

    /**
     * Example: a header "uid=123; hw=ab" first gets a trailing ";" and then becomes "uid=*3*;
     * hw=*2*;". Returns "" when no cookies are stored.
     */
    public String getCookiesMasked() {
        String str = getCookies();
        if (str == null) {
            return "";
        }

        if (!str.endsWith(";")) {
            str += ";";
        }

        // The lazy group captures from the first '=' up to the next ';'. As a result "a=b=c;" is
        // masked as a single value of length 3.
        Pattern pattern = Pattern.compile("=(.*?);");
        Matcher matcher = pattern.matcher(str);
        StringBuffer masked = new StringBuffer();

        while (matcher.find()) {
            String group = matcher.group(1);
            // An empty value such as "uid=;" is not replaced. appendReplacement or appendTail
            // later copies it through unchanged.
            if (group == null || group.isEmpty()) {
                continue;
            }

            // Matching runs on the original string while replacements go into masked. The replacement
            // applies only to the matched value position.
            matcher.appendReplacement(masked, Matcher.quoteReplacement("=*" + group.length() + "*;"));
        }
        matcher.appendTail(masked);
        str = masked.toString();

        Timber.d(str);
        return str;
    }
}
