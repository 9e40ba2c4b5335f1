/*
 * Base for app dialogs: subclasses supply a view binding and implement initViews, which
 * onViewCreated calls after registering an observer, built around onActivityCreated, on the host
 * activity's lifecycle. It also shows plain toasts and two styled toast layouts, where a colour or
 * text argument of -1 keeps the layout's own value. A loader view is looked up in the dialog, then
 * in the activity, cached in progress, and shown or hidden by the progress methods. Those methods
 * do nothing while the fragment is not added.
 */
package ru.jaltanor.mobile.ui.dialogs.base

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
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.core.lifecycle.ActivityCreatedObserver

abstract class BaseDialogFragment : AppCompatDialogFragment {

    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)

    constructor() : super()

    /**
     * Created once per fragment instance and wraps onActivityCreated, so subclasses override that
     * method instead of handling the observer.
     */
    private val activityCreatedObserver = ActivityCreatedObserver(this::onActivityCreated)

    @get:UiThread
    abstract val binding: ViewBinding

    override fun getTheme(): Int {
        return R.style.Theme_App
    }

    @UiThread
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity the safe calls skip registration, but initViews still runs; it runs
        // after super so the view already exists.
        activity?.lifecycle?.addObserver(activityCreatedObserver)
        initViews()
    }

    @UiThread
    protected open fun showToast(message: String) =
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()

    @UiThread
    protected open fun showToast(@StringRes stringId: Int) =
            Toast.makeText(requireContext(), stringId, Toast.LENGTH_LONG).show()


    // -1 in any resource argument means "not set"
    @UiThread
    protected fun showStyledToast(@StringRes titleRes: Int = -1,
                                  @StringRes textRes: Int = -1,
                                  iconRes: Int = R.drawable.ic_recommendations_toast,
                                  @ColorRes bgColor: Int = -1,
                                  @ColorRes textColor: Int = -1,
                                  @ColorRes iconColor: Int = -1) {

        // Turns resource ids into strings here, so -1 becomes null and the String overload hides
        // that line; the icon and colours pass through unchanged.
        showStyledToast(
            title = if (titleRes == -1) null else getString(titleRes),
            text = if (textRes != -1) getString(textRes) else null,
            iconRes = iconRes,
            bgColor = bgColor,
            textColor = textColor,
            iconColor = iconColor
            )
    }

    @JvmOverloads
    protected fun showStyledToast(title: String? = null,
                                  text: String? = null,
                                  @DrawableRes iconRes: Int = R.drawable.ic_recommendations_toast,
                                  @ColorRes bgColor: Int = -1,
                                  @ColorRes textColor: Int = -1,
                                  @ColorRes iconColor: Int = -1) {
        // Returns quietly when the fragment is not attached, so a late callback shows no toast.
        if (!isAdded) return
        val view = layoutInflater.inflate(R.layout.toast_styled, null)
        val cv = view.findViewById<CardView>(R.id.card)
        val ivIcon = view.findViewById<ImageView>(R.id.icon)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvText = view.findViewById<TextView>(R.id.tvText)

        if (bgColor != -1) {
            cv.setCardBackgroundColor(ContextCompat.getColor(cv.context, bgColor))
        }

        if (textColor != -1) {
            val color = ContextCompat.getColor(cv.context, textColor)
            tvTitle.setTextColor(color)
            tvText.setTextColor(color)
        }

        if (iconColor != -1) {
            ivIcon.setColorFilter(ContextCompat.getColor(ivIcon.context, iconColor))
        }

        // The icon has no -1 check and is set on every call.
        ivIcon.setImageResource(iconRes)
        tvTitle.text = title
        tvText.text = text

        // isEmpty treats null and "" alike, so title = null with text = "Saved" shows only the
        // text line.
        tvTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        tvText.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE

        val toast = Toast(activity)
        // Pinned to the top edge, stretched across the width, with no offset.
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.view = view
        toast.show()
    }

    @UiThread
    protected fun showStyledToastError(textRes: Int = -1,
                                       @ColorRes bgColor: Int = -1,
                                       @ColorRes textColor: Int = -1) {

        // Same mapping as the resource overload above: -1 gives null text, which hides the only
        // text line.
        showStyledToastError(
            text = if (textRes == -1) null else getString(textRes),
            bgColor = bgColor,
            textColor = textColor
        )
    }

    @UiThread
    protected fun showStyledToastError(text: String? = null,
                                       @ColorRes bgColor: Int = -1,
                                       @ColorRes textColor: Int = -1) {
        if (!isAdded) return
        // The error layout has just the card and one text view, so there is no title or icon to
        // style.
        val view = layoutInflater.inflate(R.layout.toast_styled_error, null)
        val cv = view.findViewById<CardView>(R.id.card)
        val tvText = view.findViewById<TextView>(R.id.tvText)

        if (bgColor != -1) {
            cv.setCardBackgroundColor(ContextCompat.getColor(cv.context, bgColor))
        }

        if (textColor != -1) {
            tvText.setTextColor(ContextCompat.getColor(cv.context, textColor))
        }

        tvText.text = text
        tvText.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE

        val toast = Toast(activity)
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.view = view
        toast.show()
    }

    @UiThread
    abstract fun initViews()

    @UiThread
    open fun onActivityCreated(owner: LifecycleOwner) {}

    /**
     * Cache for the loader view. It stays null until a lookup finds a view, so a failed lookup is
     * tried again on the next call.
     */
    private var progress: View? = null

    private val progressView: View?
        get() {
            if (progress == null) {
                // Checks spinner_base, rlLoading and rlLoader in the dialog, then the same ids in
                // the activity, and the first match wins. For example, a dialog with none of them
                // uses the activity's spinner_base.
                progress = dialog?.findViewById<ViewGroup>(R.id.spinner_base)
                    ?: dialog?.findViewById(R.id.rlLoading)
                    ?: dialog?.findViewById(R.id.rlLoader)
                    ?: activity?.findViewById(R.id.spinner_base)
                    ?: activity?.findViewById(R.id.rlLoading)
                    ?: activity?.findViewById(R.id.rlLoader)

            }
            return progress
        }

    fun showProgress() {
        if (!isAdded) return
        // If no loader view was found this does nothing; visible() and gone() come from the
        // project's view extensions.
        progressView?.visible()
    }

    fun hideProgress() {
        if (!isAdded) return
        progressView?.gone()
    }

    @UiThread
    fun fadeProgress(isLoading: Boolean) {
        // Lets a single loading flag drive the loader, e.g. true shows it and false hides it.
        if (isLoading) showProgress() else hideProgress()
    }
}
