/*
 * Converts Buzzoola ad items into the platform's ad objects for the native, interstitial, banner,
 * instream and rewarded formats. Each path filters the incoming list by item type, builds an Info
 * through createInfo tagged with the format name, and wraps the result in a Result. Interstitial
 * and rewarded loads go through prepareMedia, which loads the first native item's image or caches
 * its video before reporting success. Banners render their markup in a WebView and suspend until
 * the page finishes, fails, loses its render process, or a timer fires. Video caching runs on the
 * IO dispatcher and resumes when the file is fully cached or after a timeout.
 */
package ru.melrivio

import android.content.Context
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.melrivio.ads.common.Info
import ru.melrivio.util.ImageLoader
import ru.melrivio.util.extension.Extensions

internal class BuzzoolaAdLoader : AdProcessor {

    /**
     * The id gets the source prefix, so id 42 becomes "buzzoola_42". The extra field joins domain
     * and title with an underscore, and a null becomes the text "null", so domain "a.ru" with no
     * title gives "a.ru_null".
     */
    class AdInfo(
        id: Int,
        override val adType: String,
        domain: String?,
        title: String?,
        bid: Double
    ) : Info {

        private val adId = "${SOURCE}_$id"

        override var adNumber: Int? = null

        override val source: String = SOURCE
        override val extra = "${domain}_$title"
        /**
         * The bid is kept as text through Double.toString, so 1.5 is stored as "1.5". It is a var,
         * so it can be reassigned after creation.
         */
        override var bid: String? = bid.toString()
        override val id: String
            get() = adId
    }

    /**
     * Every NativeAdItem is wrapped without checking its media. The map never drops items, so
     * failure happens only when there are no native items, and the message then always reads "0 of
     * 0".
     */
    override fun processAds(ads: List<AdItem>): Result<List<ContentNativeAd>> {
        val nativeAds = ads
            .filterIsInstance<NativeAdItem>()
        val availableAds = nativeAds
            .map {
                val info = createInfo("native", it.id, it.bid, it.domain, it.title)
                ContentNativeAd(info, it)
            }
        return if (availableAds.isEmpty()) {
            val error = AdLoadException("Available format: ${availableAds.size} of ${nativeAds.size}")
            Result.failure(error)
        } else {
            Result.success(availableAds)
        }
    }

    /**
     * Only native items with image media reach prepareMedia, so the video branch is never taken
     * here. A success holds a single ad.
     */
    override suspend fun renderInterstitials(ads: List<AdItem>, context: Context): Result<List<InterstitialAdImpl>> {
        return prepareMedia(ads
            .filter { it is NativeAdItem && it.media is ImageMedia }
        , context).map {
            val info = createInfo("interstitial", it.id, it.bid, it.domain, it.title)
            listOf(InterstitialAdImpl(info, it))
        }
    }

    /**
     * Only the first banner item is rendered, and any further banner items are ignored.
     */
    override suspend fun renderBanners(ads: List<AdItem>, context: Context, width: Int): Result<List<WebBannerAd>> {
        val list = ads
            .filterIsInstance<BannerAdItem>()
        val model = list
            .firstOrNull()
            ?: return Result.failure(AdLoadException("No content"))

        // Any throwable from creating or sizing the WebView becomes a failed Result instead of
        // propagating out of the suspend call.
        val webView = try {
            with(Extensions) {
                WebView(context).makeFrameLayoutParams(model.width.toPx, model.height.toPx)
            }
        } catch (t: Throwable) {
            return Result.failure(Exception("Web view not supported"))
        }

        webView.settings.javaScriptEnabled = true
        val jsBridge = WebBannerAd.JsBridge()
        // Page scripts reach the bridge under the name "BazarADS", which only works because
        // JavaScript was enabled on the line before.
        webView.addJavascriptInterface(jsBridge, "BazarADS")
        return suspendCoroutine { continuation ->
            // Fails the load if the page does not finish in time
            val timeoutTimer = TickTimer.createWithDone(BANNER_TIMEOUT_MS) {
                webView.destroy()
                continuation.safeResume(Result.failure(MessageException("WebView loading error")))
            }
            // The timer is started before the client and markup are set, so the timeout covers the
            // whole page load.
            timeoutTimer.resume()
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    timeoutTimer.cancel()
                    val info = createInfo("banner", model.id, model.bid, model.domain)
                    val ad = WebBannerAd(info, model.juristicInfo, webView, jsBridge)
                    // Swapping in a plain client means later errors or render crashes from this
                    // page no longer destroy the view or touch the continuation, because the view
                    // now belongs to the returned WebBannerAd.
                    webView.webViewClient = WebViewClient()
                    continuation.safeResume(Result.success(listOf(ad)))
                    super.onPageFinished(view, url)
                }

                @Deprecated("Deprecated in Java")
                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    timeoutTimer.cancel()
                    handleLoadError(webView, errorCode, description, continuation)
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    // Errors from subresources such as images or scripts are ignored, and only a
                    // main-frame failure fails the banner.
                    if (request?.isForMainFrame == true) {
                        timeoutTimer.cancel()
                        handleLoadError(webView, error?.errorCode, error?.description?.toString(), continuation)
                    }
                    super.onReceivedError(view, request, error)
                }

                override fun onRenderProcessGone(
                    view: WebView?,
                    detail: RenderProcessGoneDetail?
                ): Boolean {
                    timeoutTimer.cancel()
                    webView.destroy()
                    continuation.safeResume(Result.failure(MessageException("WebView render process gone")))
                    // Returning true tells WebView that the app handled the render crash, so the
                    // app process is not killed along with the renderer.
                    return true
                }
            }
            // The added CSS removes the default body margin, so the creative fills the view that
            // was sized to the model's dimensions.
            val markup = "<style type=\"text/css\">\n" +
                    "    body {\n" +
                    "        margin: 0;\n" +
                    "    }\n" +
                    "</style>" +
                    model.markup
            // BASE_URL serves as the origin for the inline markup and for any relative URLs inside
            // it.
            webView.loadDataWithBaseURL(BASE_URL, markup, "text/html", "utf-8", null)
        }
    }

    /**
     * Unlike banners, every instream item becomes an ad, and no media is loaded at this stage.
     */
    override suspend fun renderInstream(ads: List<AdItem>): Result<List<InstreamAd2>> {
        val models = ads
            .filterIsInstance<InstreamAdItem>()
        return if (models.isEmpty()) {
            return Result.failure(AdLoadException("No content"))
        } else {
            val loadedAds = models.map {
                val info = createInfo("instream", it.id, it.bid, it.domain, it.title)
                InstreamAd2(info, it)
            }
            Result.success(loadedAds)
        }
    }

    /**
     * The list is passed unfiltered, so the first native item is used whether its media is an
     * image or a video.
     */
    override suspend fun loadRewarded(ads: List<AdItem>, context: Context): Result<List<RewardedAdImpl>> {
        return prepareMedia(ads, context)
            .map {
                val info = createInfo("rewarded", it.id, it.bid, it.domain, it.title)
                listOf(RewardedAdImpl(info, it))
            }
    }

    /**
     * The title defaults to null, so banner infos always get an extra ending in "_null".
     */
    private fun createInfo(
        adType: String,
        id: Int,
        bid: Double,
        domain: String?,
        title: String? = null
    ): Info = AdInfo(id, adType, domain, title, bid)

    /**
     * The view is destroyed before the failure is reported, and a null code or description appears
     * as "null" in the message.
     */
    private fun handleLoadError(
        webView: WebView,
        code: Int?,
        description: String?,
        continuation: Continuation<Result<List<WebBannerAd>>>
    ) {
        webView.destroy()
        val exception = MessageException("Load error: $code - $description")
        continuation.safeResume(Result.failure(exception))
    }

    /**
     * Only the first native item is prepared, and media of any other type passes through with no
     * loading.
     */
    private suspend fun prepareMedia(ads: List<AdItem>, context: Context): Result<NativeAdItem> {
        val model = ads
            .filterIsInstance<NativeAdItem>()
            .firstOrNull()
            ?: return Result.failure(AdLoadException("No content"))
        when (val data = model.media) {
            is ImageMedia -> {
                // A null image fails the whole load. A loaded image is attached to the media
                // object, which the returned model then carries.
                val image = ImageLoader().loadImageWithRetry(data.url, context)
                image?.let {
                    data.setImage(it)
                } ?: return Result.failure(MessageException("Failed to load image"))
            }
            is VideoMedia -> {
                // When the video has no media files, an empty URL is passed on to the caching
                // step.
                val videoUrl = data
                    .mediaFiles
                    .firstOrNull()
                    ?.url
                    .orEmpty()
                // The outcome of caching is not checked, so success is reported once cacheVideo
                // returns, whether it finished or timed out.
                cacheVideo(videoUrl)
            }
        }
        return Result.success(model)
    }

    private suspend fun cacheVideo(videoUrl: String) {
        val cache = Ads2.getSdk().resolveReified<Cache>()
        val context = Ads2.getSdk().resolveReified<Context>()
        val dataSourceFactory = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
        // With FLAG_IGNORE_CACHE_ON_ERROR, reads bypass the cache after a cache error instead of
        // failing.
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .createDataSource()
        suspendCoroutine { continuation ->
            // Cleared after the first resume so the caller is resumed only once
            var safeContinuation: Continuation<Unit>? = continuation
            // CacheWriter.cache blocks while downloading, so it runs in its own scope on the IO
            // dispatcher while the caller stays suspended.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Stops waiting for the cache after the timeout
                    val timeoutTimer = TickTimer.createWithDone(CACHE_TIMEOUT_MS) {
                        safeContinuation?.safeResume(Unit)
                        safeContinuation = null
                    }
                    timeoutTimer.resume()
                    val uri = Uri.parse(videoUrl)
                    val dataSpec = DataSpec(uri)
                    val progressListener = object : CacheWriter.ProgressListener {
                        override fun onProgress(
                            requestLength: Long,
                            bytesCached: Long,
                            newBytesCached: Long
                        ) {
                            // The download counts as complete only when the cached bytes equal the
                            // request length, for example 2,000,000 of 2,000,000.
                            if (bytesCached == requestLength) {
                                timeoutTimer.cancel()
                                safeContinuation?.safeResume(Unit)
                                safeContinuation = null
                            }
                        }
                    }
                    val cacheWriter = CacheWriter(cacheDataSourceFactory, dataSpec, null, progressListener)
                    cacheWriter.cache()
                } catch (e: Exception) {
                    // Exceptions are only logged here. The caller is still released when the
                    // timeout timer fires.
                    AdsLogger.error(e)
                }
            }
        }
    }

    companion object {
        const val SOURCE = "buzzoola"
        const val BASE_URL = "https://localhost.com"
        /**
         * The banner page load gets 10 seconds and video caching gets 5 seconds before the waiting
         * caller is released.
         */
        const val BANNER_TIMEOUT_MS = 10_000L
        const val CACHE_TIMEOUT_MS = 5_000L
    }
}
