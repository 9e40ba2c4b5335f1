/*
 * Fetches bitmaps for native ad images and records their width and height. loadImages starts one
 * IO coroutine, loads every image and url pair in parallel, then calls onDone on the main thread.
 * Each load skips pairs with a null image or url, and images that already hold a bitmap. A
 * download is tried twice before the loader logs the failure and gives up.
 */
package ru.melrivio.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.melrivio.Ads2
import ru.melrivio.AdsLogger
import ru.melrivio.ads.nativeads.NativeAdImage

internal class ImageLoader {

    private val context = Ads2.getSdk().resolveReified<Context>()

    fun NativeAdImage.load(url: String?) {
        // A bitmap that is already set is kept, so repeated calls do not download it again.
        if (bitmap == null && url != null) {

            val bitmap = loadImageWithRetry(url, context)
                ?: return AdsLogger.debug("Image wasn't loaded $url")

            this.bitmap = bitmap
            width = bitmap.width
            height = bitmap.height
        }
    }

    private fun loadImage(imageUrl: String, context: Context): Bitmap? {
        return try {
            // Blocks on get() until the bitmap arrives or fails. Any exception, including the 500
            // ms timeout, yields null.
            Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .timeout(500)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .submit()
                .get()

        } catch (e: Exception) {
            AdsLogger.debug(e)
            null
        }
    }

    fun loadImageWithRetry(
        imageUrl: String,
        context: Context
    ): Bitmap? {
        // Makes up to two attempts, and the first non-null bitmap returns at once.
        repeat(2) {
            loadImage(imageUrl, context)?.let { return it }
        }
        return null
    }

    fun loadImages(
        imageAssets: List<Pair<NativeAdImage?, String?>>,
        onDone: () -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            imageAssets.map { (image, url) ->
                async { image?.load(url) }
            }.awaitAll()

            // Runs only after every async load has finished, whether or not its image loaded.
            withContext(Dispatchers.Main) {
                onDone()
            }
        }
    }
}
