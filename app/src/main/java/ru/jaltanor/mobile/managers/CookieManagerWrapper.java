/*
 * Wraps the process-wide WebView CookieManager, turning cookie acceptance on when constructed and
 * reading or clearing cookies for the domain from getFsDomain. Persistence depends on API level:
 * below Lollipop changes are pushed with CookieSyncManager.sync, and from Lollipop on with
 * CookieManager.flush.
 */
package ru.jaltanor.mobile.managers;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import ru.jaltanor.mobile.Fotostrana;

public class CookieManagerWrapper {
    private CookieManager cookieManager = CookieManager.getInstance();

    public CookieManagerWrapper() {
        cookieManager.setAcceptCookie(true);
    }

    public void clearAuthCookies() {
        // Overwrites uid, hw and hwf with empty values on path / of the app domain rather than
        // removing the cookies.
        cookieManager.setCookie(Fotostrana.getFsDomain(), "uid=; path=/; domain=" + Fotostrana.getFsDomain());
        cookieManager.setCookie(Fotostrana.getFsDomain(), "hw=; path=/; domain=" + Fotostrana.getFsDomain());
        cookieManager.setCookie(Fotostrana.getFsDomain(), "hwf=; path=/; domain=" + Fotostrana.getFsDomain());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            CookieSyncManager.getInstance().sync();
        else
            cookieManager.flush();
    }

    /**
     * TargetApi only silences lint, so callers must check for API 21 or higher before calling this
     * method or flush.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void allowAcceptThirdPartyCookies(WebView webView) {
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void flush() {
        cookieManager.flush();
    }

    public void setCookie(String url, String value) {
        cookieManager.setCookie(url, value);
    }

    public String getCookies() {
        return cookieManager.getCookie(Fotostrana.getFsDomain());
    }

    public void clearCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            cookieManager.removeAllCookies(null);
        else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }
}
