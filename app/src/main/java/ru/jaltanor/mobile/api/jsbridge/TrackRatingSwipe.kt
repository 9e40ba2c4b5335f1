/*
 * Defines a settings-style bridge command whose execute only writes a debug log line; SharedSwipes
 * is field-injected from the app component.
 */
package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import android.webkit.WebView

import com.google.gson.JsonObject

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.managers.ab.swipes.SharedSwipes

import timber.log.Timber
import javax.inject.Inject

class TrackRatingSwipe : FsWebViewSettingCommand() {

    @Inject
    lateinit var sharedSwipes: SharedSwipes

    /**
     * Injection runs during construction, so sharedSwipes is assigned before the instance can be
     * used.
     */
    init {
        Fotostrana.getAppComponent().inject(this)
    }

    companion object {
        const val COMMAND_NAME = "trackRatingSwipe"
    }

    override fun execute(activity: Activity?, webView: WebView?, jsonParams: JsonObject?) {
        Timber.d("FK: Swipe + 1")
    }
}
