/*
 * Wraps a WebView-rendered banner in a FrameLayout and connects its page callbacks, link handling
 * and lifecycle to the banner event listener and to action events. `setup` must run before the
 * page calls the bridge. It reports the load, installs the JsBridge callbacks for impressions and
 * the ad-info dialog, and attaches the WebView clients. Link navigations open in a Custom Tab and
 * count as clicks. Hiding the ad from the dialog swaps the WebView for a placeholder that has its
 * own close button. The listener lambda, the dialog field and the lazy focus controller are shared
 * across all these paths.
 */
package ru.melrivio

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.net.URLDecoder
import ru.melrivio.ads.banner.BannerAd
import ru.melrivio.ads.banner.BannerAdEventListener
import ru.melrivio.ads.banner.view.BannerAdView
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.util.FocusChangeListener
import ru.melrivio.util.extension.Extensions.toPx

internal class WebBannerAd(
    info: Info,
    private val juristicInfo: String,
    private val bannerView: WebView,
    private val jsInterface: JsBridge
) : SingleAd(info), BannerAd {

    /**
     * The wrapper copies the WebView's layout params so it takes the same space; `getBanner` hands
     * out this wrapper, which lets `showPlaceholder` replace the content in place.
     */
    private val container = FrameLayout(bannerView.context).apply {
        layoutParams = bannerView.layoutParams
        addView(bannerView)
    }

    override fun getBanner(): FrameLayout = container

    internal class JsBridge {
        companion object {
            const val TAG = "BazarADS"
        }

        var onAdChoiceClick: () -> Unit = { }

        @JavascriptInterface
        fun onAdChoiceClick() = onAdChoiceClick.invoke()

        var onImpression: () -> Unit = { }

        @JavascriptInterface
        fun onImpression() = onImpression.invoke()
    }

    private class AdWebViewClient(
        private val webView: WebView,
        private val controller: WebBannerAd
    ) : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            AdsLogger.debug("Banner. Links: ${request?.url?.toString()}")
            request?.url?.toString()?.let {
                val href = when {
                    it.contains("https://localhost.com") -> {
                        URLDecoder.decode(it.removePrefix("https://localhost.com/"))
                    }
                    else -> it
                }
                AdsLogger.debug("Banner. Try open $href")
                // The click callback, the focus-controller hand-off and the CLICK event run only
                // if the Custom Tab launch does not throw; a failed launch is just logged.
                try {
                    CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(webView.context, Uri.parse(href))
                    controller.eventListener()?.onAdClicked()
                    controller.focusStateController.value.apply(
                        controller.bannerView,
                        controller.eventListener()
                    )
                    controller.sendActionEvent(EventType.CLICK)
                } catch (e: Exception) {
                    AdsLogger.error(e)
                }
            }
            return true
        }
    }

    private class SilentChromeClient : WebChromeClient() {
        /**
         * Returning true marks each console message as handled, which suppresses the default
         * console logging.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean =
            true // Ignored console output
    }

    override fun setup() {
        // LOAD is reported as soon as `setup` runs, before any impression arrives from the page.
        eventListener()?.onAdLoaded()
        sendActionEvent(EventType.LOAD)
        jsInterface.apply {
            onImpression = {
                runOnMainThread {
                    eventListener()?.onImpression(null)
                    sendActionEvent(EventType.IMPRESSION)
                }
            }
            onAdChoiceClick = {
                runOnMainThread {
                    // This guard stops a second dialog from opening while one is showing. The
                    // dismiss listener clears the field so that a later AdChoice click can open a
                    // new dialog.
                    if (dialog?.isShowing != true) {
                        // If the user hides the ad from the dialog, the banner is replaced by the
                        // placeholder and a close event is sent.
                        dialog = AdInfoDialog(
                            bannerView.context,
                            juristicInfoRes = juristicInfo,
                            onHide = {
                                container.showPlaceholder(bannerView.context)
                                sendCloseEvent()
                            }
                        ).apply {
                            setOnDismissListener {
                                dialog = null
                            }
                            show()
                        }
                    }
                }
            }
        }
        bannerView.apply {
            webViewClient = AdWebViewClient(bannerView, controller = this@WebBannerAd)
            webChromeClient = SilentChromeClient()
        }
    }

    /**
     * Removes the WebView from the wrapper and adds centered "ad hidden" text plus a close button.
     * That button destroys and hides the enclosing view only when the wrapper's parent is a
     * `BannerAdView`.
     */
    private fun FrameLayout.showPlaceholder(context: Context) {
        setBackgroundColor(
            ContextCompat.getColor(
                this.context,
                R.color.bazar_ads_background_light_secondary
            )
        )
        removeView(bannerView)
        val adHiddenText = TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            setText(R.string.bazar_ads_ad_hidden)
            textSize = 14f
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.bazar_ads_text_tertiary
                )
            )
            typeface = ResourcesCompat.getFont(context, R.font.bazar_ads_tt_fors_medium)
        }
        addView(adHiddenText)
        val closeButton = ImageView(context).apply {
            // A 24dp box with 4dp padding on each side leaves 16dp for the icon, and
            // `cropToPadding` clips drawing to that inner area.
            layoutParams = FrameLayout.LayoutParams(24.toPx, 24.toPx).apply {
                gravity = Gravity.TOP or Gravity.END
            }
            val offset = 4.toPx
            setPadding(offset, offset, offset, offset)
            cropToPadding = true
            setImageDrawable(createThemedDrawable(context, R.drawable.bazar_ads_ic_ad_close, true))
            setDebouncedClickListener {
                (this@showPlaceholder.parent as? BannerAdView)?.let {
                    it.destroy()
                    it.visibility = View.GONE
                }
            }
        }
        addView(closeButton)
    }

    override fun destroy() {
        dialog?.dismiss()
        bannerView.apply {
            destroy()
        }
        // Reading `value` creates the focus listener if no click has created it yet.
        focusStateController.value.remove(bannerView)
    }

    private var focusStateController: Lazy<FocusChangeListener> = lazy { FocusChangeListener() }
    private var dialog: AdInfoDialog? = null
    /**
     * The listener is kept as a lambda, so every callback reads the listener current at call time;
     * it yields null until `setEventListener` is called.
     */
    private var eventListener: () -> BannerAdEventListener? = { null }

    override fun setEventListener(eventListener: BannerAdEventListener?) {
        this.eventListener = { eventListener }
    }
}
