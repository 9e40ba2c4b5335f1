/*
 * Shows an ad's logo, age label and legal text in a bottom sheet inside a full-screen dialog, and
 * closes the dialog once the sheet slides away. onCreate lays the window out edge to edge, pads
 * the views from the system bar insets, and starts the sheet hidden so that a posted call can
 * expand it. The shadow's alpha follows the sheet's slide. Reaching the hidden state or pressing
 * the hide button both end in clearLogoAndDismiss, which stops any Glide load before the dialog
 * goes.
 */
package ru.melrivio

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior

import ru.melrivio.util.extension.Extensions

/**
 * A null logoRes or ageRes hides its view, and a null onHide hides the hide button.
 */
class AdInfoDialog constructor(

    context: Context,

    /**
     * Логотип: Bitmap или ссылка
     */
    private val logoRes: Any? = null,

    /**
     * Отображаемый возраст "12+".
     */
    private val ageRes: String? = null,

    /**
     * Текст пользового соглашения
     */
    private val juristicInfoRes: String?,

    /**
     * Вызывается при нажатии на кнопку скрытия объявления
     */
    private val onHide: (() -> Unit)? = null

) : Dialog(context, R.style.BazarAdsDialogTheme) {

    private companion object {
        /**
         * The sheet's width in landscape is 360 passed through toPx; portrait uses the full parent
         * width instead.
         */
        val MAX_WIDTH = with(Extensions) { 360.toPx }

        const val MAX_ALPHA = 1f

        const val MIN_ALPHA = 0f
    }

    /**
     * Ties the shadow's alpha to the sheet's slide and reports the hidden state. That state is how
     * a swipe or a rootLayout tap leads to dismissal.
     */
    private class ShadowSlideCallback(
        private val shadow: View,
        private val onCloseCallback: () -> Unit
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(sheet: View, slideOffset: Float) {
            // BottomSheetBehavior reports -1 when hidden and 0 at the collapsed point, so the
            // shadow goes from alpha 0 to 1 as the sheet rises; an offset of -0.5 gives 0.5. A NaN
            // offset is treated as 0, which gives full alpha.
            shadow.alpha = (if (slideOffset.isNaN()) MIN_ALPHA else slideOffset) + MAX_ALPHA
        }

        override fun onStateChanged(sheet: View, newState: Int) {
            // Only the hidden state closes the dialog; every other state change is ignored.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                onCloseCallback.invoke()
            }
        }
    }

    /**
     * Inside this class, context means this value from Ads2.getSdk(), not the constructor
     * argument; the orientation check and Glide both use it.
     */
    private val context: Context = Ads2.getSdk().resolveReified<Context>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.bazar_ads_layout_info_dialog)

        val rootLayout: View = findViewById<View>(R.id.rootLayout)
        val adLegal: AppCompatTextView = findViewById<AppCompatTextView>(R.id.adLegal)
        val adLogo: AppCompatImageView = findViewById<AppCompatImageView>(R.id.adLogo)
        val adAge: AppCompatTextView = findViewById<AppCompatTextView>(R.id.adAge)
        val shadow: View = findViewById(R.id.shadowView)
        val content: View = findViewById(R.id.content)
        val dialogView: View = findViewById(R.id.dialogView)
        val hideBtn: AppCompatButton = findViewById<AppCompatButton>(R.id.adHideBtn)

        // Lets the dialog draw under the system bars, so the insets listener below has to pad the
        // views itself. R and above use the decor API, and older versions use the no-limits flag.
        if (SDK_INT >= Build.VERSION_CODES.R) {
            window?.setDecorFitsSystemWindows(false)
        } else {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }

        // Each lambda reads one edge of the system bar insets. From R it ignores visibility, so
        // the padding stays put when the bars hide; before R the stable insets play the same role.
        val bottomInsets: (WindowInsets) -> Int = { insets ->
            if (SDK_INT >= Build.VERSION_CODES.R) {
                insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).bottom
            } else {
                insets.stableInsetBottom
            }
        }

        val leftInsets: (WindowInsets) -> Int = { insets ->
            if (SDK_INT >= Build.VERSION_CODES.R) {
                insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).left
            } else {
                insets.stableInsetLeft
            }
        }

        val rightInsets: (WindowInsets) -> Int = { insets ->
            if (SDK_INT >= Build.VERSION_CODES.R) {
                insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).right
            } else {
                insets.stableInsetRight
            }
        }

        // The orientation is read on each call, so after a rotation the next layout or insets pass
        // switches between MAX_WIDTH and MATCH_PARENT.
        fun updateDialogWidth(dialog: View) {
            val layoutParams: ViewGroup.LayoutParams = dialog.layoutParams
            layoutParams.width = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                MAX_WIDTH
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            dialog.layoutParams = layoutParams
        }

        // Toggles only the light navigation bar appearance. It uses the legacy flag from O and the
        // insets controller from R.
        fun setNavigationBarLight(window: Window, isLight: Boolean) {
            if (SDK_INT >= Build.VERSION_CODES.O) {
                val decorView: View = window.decorView
                val flags: Int = decorView.systemUiVisibility
                val newFlags: Int = if (isLight) {
                    flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    // Clears only the light bit and keeps every other visibility flag.
                    flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
                decorView.systemUiVisibility = newFlags
            }

            if (SDK_INT >= Build.VERSION_CODES.R) {
                val appearance: Int = if (isLight) {
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                } else {
                    0
                }
                // The mask limits the change to the light navigation flag, so an appearance of 0
                // turns it off without touching the status bar flags.
                window.decorView.windowInsetsController?.setSystemBarsAppearance(
                    appearance,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
            }
        }

        // The bottom inset pads dialogView so its content clears the navigation bar, and the side
        // insets pad content for side bars in landscape. The insets are passed on unchanged.
        window?.decorView?.setOnApplyWindowInsetsListener { _: View, insets: WindowInsets ->
            val bottom: Int = bottomInsets(insets)
            dialogView.updatePadding(bottom = bottom)

            val left: Int = leftInsets(insets)
            val right: Int = rightInsets(insets)

            content.updatePadding(left = left, right = right)

            updateDialogWidth(dialogView)
            return@setOnApplyWindowInsetsListener insets
        }

        // Re-applies the width after every layout, so the landscape cap also holds when no new
        // insets arrive.
        dialogView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            updateDialogWidth(v)
        }

        window?.let { setNavigationBarLight(it, true) }

        val bottomSheetCallback = ShadowSlideCallback(shadow) {
            clearLogoAndDismiss(adLogo)
        }

        // skipCollapsed makes a downward drag from expanded go to hidden instead of stopping at a
        // collapsed height. The sheet begins hidden.
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(content).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(bottomSheetCallback)
        }

        rootLayout.setOnClickListener {
            hideSheet(behavior, it)
        }

        adLegal.text = juristicInfoRes
        adAge.text = ageRes
        adAge.visibility = if (ageRes == null) View.GONE else View.VISIBLE

        adLogo.visibility = if (logoRes == null) View.GONE else View.VISIBLE
        // A Bitmap is shown at once. A String is loaded by Glide, scaled with FIT_CENTER and not
        // cached on disk. Any other non-null type leaves the visible view empty.
        when (logoRes) {
            is Bitmap -> adLogo.setImageBitmap(logoRes)
            is String -> Glide.with(context)
                .asBitmap()
                .load(logoRes)
                .downsample(DownsampleStrategy.FIT_CENTER)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(adLogo)
        }


        hideBtn.visibility = if (onHide == null) View.GONE else View.VISIBLE
        // Runs onHide first, then closes the dialog directly instead of going through the sheet's
        // hidden state.
        hideBtn.setDebouncedClickListener {
            onHide?.invoke()
            clearLogoAndDismiss(adLogo)
        }

        // Posting waits until rootLayout has been laid out, so the change from hidden to expanded
        // acts on a measured sheet.
        rootLayout.post {
            expandSheet(behavior)
        }
    }

    private fun expandSheet(behavior: BottomSheetBehavior<View>) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideSheet(
        behavior: BottomSheetBehavior<View>,
        it: View
    ) {
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun clearLogoAndDismiss(logo: ImageView) {
        // Clearing first cancels any Glide load still running into adLogo before the dialog goes.
        Glide.with(context).clear(logo)
        dismiss()
    }
}
