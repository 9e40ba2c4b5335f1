/*
 * Loads a URL into an ImageView through Glide with optional crop, circle crop and custom bitmap
 * transforms. It also adds RequestBuilder helpers that attach one success or one failure callback.
 * glide() first builds the request options, then wraps the URL, then starts the request with a
 * listener. Every listener here returns false, so Glide still applies the loaded resource or the
 * error drawable to its target.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

fun ImageView.glide(
    url: String?,
    centerCrop: Boolean = true,
    isCircle: Boolean = false,
    transformations: List<Transformation<Bitmap>> = emptyList(),
    @DrawableRes
    placeholder: Int = android.R.color.white,
    onError: () -> Unit = { },
    onSuccess: () -> Unit = { }
) {
    // The placeholder resource doubles as the error drawable, so a failed load keeps showing what
    // was shown while loading.
    var options = RequestOptions()
        .placeholder(placeholder)
        .error(placeholder)
    // Each of these calls sets the Bitmap transformation, so a later one takes the place of an
    // earlier one. With isCircle true, the circle crop replaces centerCrop, and a non-empty list
    // replaces both.
    if(centerCrop) {
        options = options.centerCrop()
    }
    if(isCircle) {
        options = options.optionalCircleCrop()
    }
    if (transformations.isNotEmpty()) {
        options = options.transform(MultiTransformation(transformations))
    }
    // A null url stays a null model rather than becoming a GlideUrl. The header set is built
    // empty.
    val glideUrl = url?.let {
        GlideUrl(
            it,
            LazyHeaders.Builder()
                .build()
        )
    }
    // listener() replaces any listener set before it on this builder, unlike the addListener-based
    // helpers below.
    Glide.with(this)
        .load(
            glideUrl
        )
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                onError.invoke()
                // Returning false means the failure is not consumed, so Glide still shows the
                // error drawable after onError runs.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                onSuccess.invoke()
                return false
            }
        })
        .apply(options)
        .into(this)
}

/**
 * addListener appends rather than replaces, so this can be chained with onResourceFailed or other
 * listeners on the same request.
 */
fun <Type> RequestBuilder<Type>.onResourceReady(ready: () -> Unit): RequestBuilder<Type> {
    return addListener(object : RequestListener<Type> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Type>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Type & Any,
            model: Any,
            target: Target<Type>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            ready()
            // Returning false lets Glide still set the resource on the target.
            return false
        }
    })
}

/**
 * This is the mirror of onResourceReady: only failures run the callback, and returning false
 * leaves the error handling to Glide.
 */
fun <Type> RequestBuilder<Type>.onResourceFailed(failed: () -> Unit): RequestBuilder<Type> {
    return addListener(object : RequestListener<Type> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Type>,
            isFirstResource: Boolean
        ): Boolean {
            failed()
            return false
        }

        override fun onResourceReady(
            resource: Type & Any,
            model: Any,
            target: Target<Type>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Success is left to Glide, without any callback.
            return false
        }
    })
}
