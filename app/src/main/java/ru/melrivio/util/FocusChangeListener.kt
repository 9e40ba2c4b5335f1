/*
 * Turns a view's window focus changes into left-application and returned-to-application events for
 * banner or native ad listeners. apply registers one listener on the view's tree observer and
 * keeps it in a single field. The listener removes itself the first time focus returns. remove
 * unregisters the stored listener from the given view's observer and clears the field.
 */
package ru.melrivio.util

import android.view.View
import android.view.ViewTreeObserver
import ru.melrivio.ads.banner.BannerAdEventListener
import ru.melrivio.ads.nativeads.NativeAdEventListener

internal class FocusChangeListener {

    private var onFocusChanged: ViewTreeObserver.OnWindowFocusChangeListener? = null

    private fun createListener(view: View, onStateChanged: (Boolean) -> Unit) {
        onFocusChanged = object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                // Stop listening once the window has regained focus
                if (hasFocus) {
                    view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
                // Runs after the removal, so the gain of focus that ends listening is still
                // reported as a return.
                onStateChanged(hasFocus)
            }
        }.also { view.viewTreeObserver.addOnWindowFocusChangeListener(it) }
    }

    fun apply(view: View, adEventListener: BannerAdEventListener?) {
        createListener(view) { hasFocus ->
            if (hasFocus) adEventListener?.onReturnedToApplication()
            else adEventListener?.onLeftApplication()
        }
    }

    fun apply(view: View, nativeAdEventListener: NativeAdEventListener?) {
        createListener(view) { hasFocus ->
            if (hasFocus) nativeAdEventListener?.onReturnedToApplication()
            else nativeAdEventListener?.onLeftApplication()
        }
    }

    fun remove(view: View) {
        // Uses the stored listener, so it only detaches what the last apply registered.
        view.viewTreeObserver.removeOnWindowFocusChangeListener(onFocusChanged)
        onFocusChanged = null
    }
}
