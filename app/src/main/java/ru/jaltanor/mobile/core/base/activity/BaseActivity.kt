/*
 * Provides the shared base for screens: on creation it logs the screen name and runs bind then
 * initScreen, ties the injected DebugShake to the resume and pause callbacks so a shake can open
 * debug settings, and offers helpers for plain toasts, styled toasts, an inline progress view and
 * a loader dialog. The progress view is found by id in the current layout and cached in a field.
 * The loader dialog is kept in another field so the next call can dismiss it. The helpers that
 * build or touch views return early once the activity is destroyed.
 */
package ru.jaltanor.mobile.core.base.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.squareup.seismic.ShakeDetector
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity
import ru.jaltanor.mobile.ui.common.LoaderDialogFragment
import ru.jaltanor.mobile.utils.DebugShake
import timber.log.Timber

abstract class BaseActivity : DaggerAppCompatActivity, ShakeDetector.Listener {

    /**
     * Set in onCreate from localClassName and used only in the create and destroy log lines.
     */
    private lateinit var activityName: String

    /**
     * Injected by the Dagger base class during onCreate, so it is set before onResume first uses
     * it.
     */
    @Inject
    lateinit var debugShake: DebugShake

    /**
     * Holds the dialog last shown by showLoader, or null after dismissLoader.
     */
    private var loaderDialog: LoaderDialogFragment? = null
    /**
     * Stays null while no matching view exists, so the lookup repeats on each call until one is
     * found.
     */
    private var progress: View? = null

    constructor() : super() {}

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    abstract fun bind()

    open fun initScreen() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first because it performs injection and, for the layout-id
        // constructor, sets the content view, so bind and initScreen can use injected fields and
        // find views.
        super.onCreate(savedInstanceState)
        activityName = localClassName
        Timber.d("=== OnCreate === $activityName")
        // bind always runs before initScreen, so subclasses can attach observers before setting up
        // the screen.
        bind()
        initScreen()
    }

    override fun onResume() {
        super.onResume()

        // The activity is passed both as the context and as the ShakeDetector.Listener whose
        // hearShake reacts to a shake; the matching pause in onPause stops it while the screen is
        // not in front.
        debugShake.resume(this, this)
    }

    override fun onPause() {
        super.onPause()

        debugShake.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("=== onDestroy === $activityName")
    }

    fun showToast(@StringRes stringRes: Int) {
        Toast.makeText(this, stringRes, Toast.LENGTH_LONG).show()
    }

    /**
     * A null message is ignored instead of showing an empty toast.
     */
    fun showToast(message: String?) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }

    // Looks up the progress view once and caches it
    private fun getProgressView(): View? {
        if (progress == null) {
            // The three ids are tried in order and the first match wins, so a layout with
            // spinner_base uses it even if it also has rlLoading or rlLoader.
            progress = findViewById<ViewGroup>(R.id.spinner_base) ?: findViewById<View>(R.id.rlLoading) ?: findViewById<View>(R.id.rlLoader)
        }
        return progress
    }

    fun showProgress() {
        // Skipped once destroyed so a late callback does not touch views of a finished activity.
        if (isDestroyed) return
        getProgressView()?.visible()
    }

    fun hideProgress() {
        if (isDestroyed) return
        getProgressView()?.gone()
    }

    /**
     * Maps a loading flag onto the progress view: true shows it and false hides it.
     */
    fun fadeProgress(isLoading: Boolean) {
        if (isLoading) showProgress() else hideProgress()
    }

    /**
     * -1 marks an unset resource: an unset title or text becomes null and is hidden, and unset
     * colors keep the layout's own colors; passing only textRes gives a toast with no title row.
     */
    protected fun showStyledToast(@StringRes titleRes: Int = -1, @StringRes textRes: Int = -1, @DrawableRes iconRes: Int = R.drawable.ic_recommendations_toast, @ColorRes bgColor: Int = -1, @ColorRes textColor: Int = -1, @ColorRes iconColor: Int = -1) {
        val title = if (titleRes == -1) null else getString(titleRes)
        val text = if (textRes == -1) null else getString(textRes)
        showStyledToast(title, text, iconRes, bgColor, textColor, iconColor)
    }

    @JvmOverloads
    protected fun showStyledToast(title: String? = null, text: String? = null, @DrawableRes iconRes: Int = R.drawable.ic_recommendations_toast, @ColorRes bgColor: Int = -1, @ColorRes textColor: Int = -1, @ColorRes iconColor: Int = -1) {
        if (isDestroyed) return
        val toast = Toast(this)
        // Inflated without a parent because the view is handed to the Toast, not placed in this
        // activity's layout.
        val v = layoutInflater.inflate(R.layout.toast_styled, null)
        val card = v.findViewById<CardView>(R.id.card)
        val ivIcon = v.findViewById<ImageView>(R.id.icon)
        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
        val tvText = v.findViewById<TextView>(R.id.tvText)

        if (bgColor != -1) card.setCardBackgroundColor(ContextCompat.getColor(card.context, bgColor))
        if (textColor != -1) {
            val color = ContextCompat.getColor(card.context, textColor)
            tvTitle.setTextColor(color)
            tvText.setTextColor(color)
        }
        if (iconColor != -1) ivIcon.setColorFilter(ContextCompat.getColor(ivIcon.context, iconColor))

        ivIcon.setImageResource(iconRes)
        tvTitle.text = title
        tvText.text = text
        // Null or empty title and text are hidden, so a toast with only text shows no blank title
        // row.
        tvTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        tvText.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE

        // Pinned to the top edge and stretched across the screen width, with no offset.
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.view = v
        toast.show()
    }

    /**
     * Uses the same -1 convention; the error layout has a text line only, with no title or icon.
     */
    protected fun showStyledToastError(@StringRes textRes: Int = -1, @ColorRes bgColor: Int = -1, @ColorRes textColor: Int = -1) {
        val text = if (textRes == -1) null else getString(textRes)
        showStyledToastError(text, bgColor, textColor)
    }

    protected fun showStyledToastError(text: String? = null, @ColorRes bgColor: Int = -1, @ColorRes textColor: Int = -1) {
        if (isDestroyed) return
        val toast = Toast(this)
        val v = layoutInflater.inflate(R.layout.toast_styled_error, null)
        val card = v.findViewById<CardView>(R.id.card)
        val tvText = v.findViewById<TextView>(R.id.tvText)

        if (bgColor != -1) card.setCardBackgroundColor(ContextCompat.getColor(card.context, bgColor))
        if (textColor != -1) tvText.setTextColor(ContextCompat.getColor(card.context, textColor))

        tvText.text = text
        tvText.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE

        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.view = v
        toast.show()
    }

    fun showLoader() {
        // Any earlier loader is dismissed first, so repeated calls leave one dialog on screen
        // instead of stacking; dismissAllowingStateLoss does not fail when state was already
        // saved.
        loaderDialog?.dismissAllowingStateLoss()
        val dialog = LoaderDialogFragment()
        loaderDialog = dialog
        showDialog(dialog)
    }

    fun dismissLoader() {
        loaderDialog?.dismissAllowingStateLoss()
        // Clearing the field makes a second dismissLoader call do nothing.
        loaderDialog = null
    }

    override fun hearShake() {
        // A shake opens debug settings only when DEV_BUILD is set and is ignored otherwise.
        if (BuildConfig.DEV_BUILD) startActivity(Intent(this, DebugSettingsNewActivity::class.java))
    }

}
