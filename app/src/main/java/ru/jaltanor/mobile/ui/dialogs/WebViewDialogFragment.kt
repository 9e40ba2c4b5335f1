/*
 * Shows a web page inside a bottom sheet whose height is set in dp, and sends link navigations out
 * to the external browser. The show helper packs the URL, the height and an optional list of
 * ignored URL fragments into the fragment arguments. The fragment reads these lazily when its
 * views are built. It then installs a client that decides for each navigation whether the WebView
 * keeps it, loads the URL and sizes the root view.
 */
package ru.jaltanor.mobile.ui.dialogs

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setHeight
import ru.jaltanor.mobile.databinding.DialogWebviewBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment
import ru.jaltanor.mobile.utils.DialogUtils
import ru.jaltanor.mobile.utils.IntentUtils

class WebViewDialogFragment : BaseBindingBottomSheetDialogFragment(R.layout.dialog_webview) {

    private val url: String? by lazy { arguments?.getString(URL) }
    private val heightDp: Int by lazy { arguments?.getInt(HEIGHT_DP) ?: DEFAULT_HEIGHT_DP }
    private val ignoreUrls: List<String>? by lazy { arguments?.getStringArray(IGNORE_URLS)?.toList() }

    override val binding: DialogWebviewBinding by viewBinding { fragment -> DialogWebviewBinding.bind(fragment.requireView()) }


    override fun initViews() = with(binding) {
        // The client is set before the first load, so links tapped inside the page go through it.
        webView.webViewClient = ExternalRouteClient(context, ignoreUrls)
        url?.let(webView::loadUrl)

        ibClose.setOnClickListener { dismissAllowingStateLoss() }

        root.setHeight(heightDp)
    }

    override fun getTheme(): Int = R.style.DialogAppTheme_NotDraggable


    // Opens every URL in the external browser unless it contains one of the ignored fragments
    private class ExternalRouteClient(
        private val context: Context?,
        private val ignoreUrls: List<String>?
    ) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val launchInWebView: Boolean = ignoreUrls?.any { url.lowercase().contains(it.lowercase()) } ?: false
            if (!launchInWebView) context?.run { IntentUtils.browseUrl(this, url) }
            // Returning true stops the WebView from loading the URL. With a null context, such a
            // URL is neither opened externally nor loaded.
            return !launchInWebView
        }
    }


    companion object {

        const val URL = "ARGUMENT_URL"
        const val HEIGHT_DP = "ARGUMENT_HEIGHT"
        const val IGNORE_URLS = "ARGUMENT_IGNORE"

        private const val DEFAULT_HEIGHT_DP = 256


        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            url: String,
            dpHeight: Int = DEFAULT_HEIGHT_DP,
            ignoreUrls: List<String>? = null
        ) {
            val args = bundleOf(
                URL to url,
                HEIGHT_DP to dpHeight,
                IGNORE_URLS to ignoreUrls?.toTypedArray()
            )

            DialogUtils.showAllowingStateLoss(fragmentManager, WebViewDialogFragment().apply { arguments = args }, "WebViewPopup")
        }
    }
}
