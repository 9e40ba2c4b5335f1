/*
 * Holds cookies in memory for an OkHttp client and hands all of them back for any url; both
 * methods lock the jar.
 */
package ru.jaltanor.mobile.api.interceptors

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import ru.jaltanor.mobile.BuildConfig
import timber.log.Timber

class AdmediatorCookieJar : CookieJar {
    /**
     * Keyed by name alone, so a later cookie with the same name replaces the earlier one whatever
     * its domain or path.
     */
    private val cookiesMap: MutableMap<String, Cookie> = LinkedHashMap()

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        if (BuildConfig.DEV_BUILD) Timber.d("loadForRequest:$cookiesMap")
        return cookiesMap.entries.map { it.value }
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (BuildConfig.DEV_BUILD) Timber.d("saveFromResponse:$cookies")
        for (item in cookies) {
            cookiesMap[item.name] = item
        }
    }
}
