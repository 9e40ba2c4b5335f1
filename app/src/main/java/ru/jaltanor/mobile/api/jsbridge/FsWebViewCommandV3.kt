/*
 * Base for web view commands that parse their JSON parameters on demand into whatever type the
 * caller names.
 */
package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

abstract class FsWebViewCommandV3(val jsonStringParams: String?) {

    abstract fun execute(activity: Activity?, webView: WebView?)

    /**
     * Because the function is inline and reified, the TypeToken keeps generic arguments such as
     * list element types; null or malformed JSON yields null instead of throwing.
     */
    inline fun <reified T> getParams(): T? {
        return if (jsonStringParams != null) {
            val gson = Gson()
            try {
                val o: T? = gson.fromJson(jsonStringParams, object : TypeToken<T>() {}.type)
                o
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

}
