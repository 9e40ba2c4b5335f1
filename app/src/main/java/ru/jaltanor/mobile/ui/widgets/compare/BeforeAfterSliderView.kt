/*
 * Compares two images by stacking an "after" image over a "before" one and revealing the top image
 * from the left as a seek bar moves. The before image loads through the glide extension. The after
 * image is fetched as a bitmap on a worker thread, wrapped in a ClipDrawable and handed back to
 * the main thread. There, a seek bar listener ties its progress to both the clip level and a
 * guideline, so the thumb follows the reveal edge. XML attributes set the thumb, the line
 * visibility and centerCrop during construction, and later image loads read centerCrop.
 */
package ru.jaltanor.mobile.ui.widgets.compare

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.displayHeight
import ru.jaltanor.mobile._new.core.extensions.displayWidth
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile.databinding.ViewBeforeAfterSliderBinding
import java.util.concurrent.Executors
import kotlin.math.max

class BeforeAfterSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Read from XML. It decides the before image's layout params and whether the after bitmap is
     * cropped to the display size.
     */
    private var centerCrop = false
    private val binding: ViewBeforeAfterSliderBinding =
        ViewBeforeAfterSliderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kept so that showSlider never brings back lines that the XML turned off.
     */
    private var showLine = true

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val styledAttributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.BeforeAfterSlider, 0, 0)

        try {
            val thumb = styledAttributes.getDrawable(R.styleable.BeforeAfterSlider_beforeAfterThumb)
            showLine = styledAttributes.getBoolean(R.styleable.BeforeAfterSlider_beforeAfterShowLine, true)
            centerCrop = styledAttributes.getBoolean(R.styleable.BeforeAfterSlider_beforeAfterCenterCrop, false)
            setSliderThumb(thumb)
            showSliderLine(showLine)

        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            styledAttributes.recycle()
        }
    }

    /**
     * Returns the view for chaining. With centerCrop on, the before image fills the parent.
     * Otherwise it takes the constrained width and wraps its height.
     */
    fun setBeforeImage(imageUri: String?) = apply {
        binding.ivBefore.apply {
            updateLayoutParams {
                height =
                    if (centerCrop) ConstraintLayout.LayoutParams.MATCH_PARENT
                    else ConstraintLayout.LayoutParams.WRAP_CONTENT
                width = if (centerCrop) ConstraintLayout.LayoutParams.MATCH_PARENT else
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            }
            glide(imageUri, centerCrop)
        }
    }

    fun setAfterImage(imageUri: String?) {
        // Each call creates its own single-thread executor. The blocking Glide get() must run off
        // the main thread.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            var clipDrawable: ClipDrawable? = null
            try {
                val glideBitmap =
                    Glide.with(context).asBitmap().load(imageUri).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()

                val finalBitmap = if (centerCrop) scaleCenterCrop(glideBitmap) else glideBitmap
                val imageDrawable = BitmapDrawable(context.resources, finalBitmap)
                clipDrawable = ClipDrawable(imageDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)

            } catch (e: Exception) {
                // A failed load leaves clipDrawable null, which hides the slider
            }
            // The result is posted to the main looper because views may only be touched there.
            // This also happens on failure, so the slider gets hidden.
            handler.post {
                setClipDrawable(clipDrawable)
            }
        }
        // shutdown still lets the task already submitted run to completion; after it, the executor
        // accepts no new work.
        executor.shutdown()
    }

    /**
     * A SeekBar holds a single listener, so this and initSeekBar replace each other, and whichever
     * runs last wins.
     */
    fun setSliderListener(
        listener: SeekBar.OnSeekBarChangeListener
    ) {
        binding.seekbar.setOnSeekBarChangeListener(listener)
    }

    fun setSliderThumb(thumb: Drawable?) {
        binding.ivSliderThumb.setImageDrawable(thumb)
    }

    fun setSliderThumb(@DrawableRes drawableRes: Int) {
        binding.ivSliderThumb.setImageResource(drawableRes)
    }

    fun showSlider(isShow: Boolean) {
        // Lines appear only when both isShow and the XML showLine are true.
        binding.vSliderLineTop.visibility = if (isShow && showLine) View.VISIBLE else View.GONE
        binding.ivSliderThumb.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.vSliderLineBottom.visibility = if (isShow && showLine) View.VISIBLE else View.GONE
    }

    /**
     * Unlike showSlider, this ignores showLine and leaves the thumb as it is.
     */
    fun showSliderLine(isShow: Boolean) {
        binding.vSliderLineTop.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.vSliderLineBottom.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun setClipDrawable(clipDrawable: ClipDrawable?) {
        if (clipDrawable != null) {
            initSeekBar(clipDrawable)
            binding.ivAfter.setImageDrawable(clipDrawable)
            // A new drawable starts at level 0, so it takes the current seek bar progress.
            // ClipDrawable levels run 0 to 10000, so 5000 reveals the left half.
            if (clipDrawable.level == 0) clipDrawable.level = binding.seekbar.progress else
                clipDrawable.level = 5000
            showSlider(true)
        } else {
            showSlider(false)
        }
    }

    /**
     * Each progress change moves the clip edge and the guideline together. For example, progress
     * 2500 on a max of 10000 sets the guideline to 0.25.
     */
    private fun initSeekBar(clipDrawable: ClipDrawable) {
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                clipDrawable.level = progress
                binding.guideline.setGuidelinePercent(progress.toFloat() / seekBar.max)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Scales the source to cover the whole display, centers it and crops the overflow. For a
     * 1080x1920 display and a 1000x1000 source, the scales are 1.08 and 1.92. The larger one,
     * 1.92, makes the image 1920x1920, left becomes -420 and top 0, so 420 px are cut from each
     * side.
     */
    private fun scaleCenterCrop(source: Bitmap): Bitmap {
        val dWidth = displayWidth()
        val dHeight = displayHeight()
        val sourceWidth = source.width
        val sourceHeight = source.height
        val xScale = dWidth.toFloat() / sourceWidth.toFloat()
        val yScale = dHeight.toFloat() / sourceHeight.toFloat()
        val scale = max(xScale, yScale)
        val scaledWidth = scale * sourceWidth
        val scaledHeight = scale * sourceHeight
        val left = (dWidth - scaledWidth) / 2
        val top = (dHeight - scaledHeight) / 2
        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
        val dest = Bitmap.createBitmap(dWidth, dHeight, source.config)
        val canvas = Canvas(dest)
        canvas.drawBitmap(source, null, targetRect, null)
        return dest
    }
}
