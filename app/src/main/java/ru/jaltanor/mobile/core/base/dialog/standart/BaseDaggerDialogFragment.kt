/*
 * A base dialog fragment that applies a transparent theme, runs subclass view setup and passes
 * activity creation on to an overridable hook through a lifecycle observer. It also shows plain
 * and custom-layout toasts and shows or hides a loading view found by searching known ids.
 * Subclasses supply binding and initViews, and onViewCreated registers the observer before it
 * calls initViews. The styled toast overloads that take resource ids turn them into strings and
 * hand off to the string overloads, with -1 meaning "not given". The loading view is looked up
 * lazily and cached.
 */
package ru.jaltanor.mobile.core.base.dialog.standart

import android.annotation.SuppressLint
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
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.core.lifecycle.ActivityCreatedObserver

abstract class BaseDaggerDialogFragment : CompatDaggerDialogFragment {

    /**
     * Cached loading view. getProgressView fills it and it is never reset, so later calls keep
     * using the first view found, even after the dialog's view is recreated.
     */
    private var progress: View? = null

    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)

    constructor() : super()

    override fun getTheme(): Int {
        return R.style.DialogTransparent
    }

    abstract val binding: ViewBinding?
    abstract fun initViews()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity lifecycle drives the hook through this observer, which wraps
        // ::onActivityCreated. It is added on every onViewCreated call.
        activity?.lifecycle?.addObserver(activityCreatedObserver)
        initViews()
    }

    /**
     * This is a property initializer, so it runs during construction, well before onViewCreated
     * registers it.
     */
    private val activityCreatedObserver = ActivityCreatedObserver(::onActivityCreated)

    /**
     * Override this method to use ::onActivityCreated api
     * this method is called when activity is created
     */
    open fun onActivityCreated(owner: LifecycleOwner) {
        //do nothing
    }

    protected fun showToast(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    protected fun showToast(@StringRes stringId: Int) {
        Toast.makeText(requireContext(), stringId, Toast.LENGTH_LONG).show()
    }

    protected fun showStyledToast(
            titleRes: Int = -1,
            textRes: Int = -1,
            @DrawableRes iconRes: Int = R.drawable.ic_recommendations_toast,
            @ColorRes bgColor: Int = -1,
            @ColorRes textColor: Int = -1,
            @ColorRes iconColor: Int = -1,
    ) {

        // The -1 sentinel becomes null instead of being looked up. For example, titleRes = -1
        // gives a null title, which then hides tvTitle.
        showStyledToast(
                titleRes.takeIf { it != -1 }?.let(::getString),
                textRes.takeIf { it != -1 }?.let(::getString),
                iconRes,
                bgColor,
                textColor,
                iconColor
        )
    }

    @SuppressLint("SetTextI18n")
    @JvmOverloads
    protected fun showStyledToast(
            title: String? = null,
            text: String? = null,
            @DrawableRes iconRes: Int = R.drawable.ic_recommendations_toast,
            @ColorRes bgColor: Int = -1,
            @ColorRes textColor: Int = -1,
            @ColorRes iconColor: Int = -1
    ) {
        // layoutInflater and the string and color lookups need an attached fragment, so nothing is
        // shown when the fragment is not added.
        if (!isAdded) return
        val layout = layoutInflater.inflate(R.layout.toast_styled, null)
        val card = layout.findViewById<CardView>(R.id.card)
        val icon = layout.findViewById<ImageView>(R.id.icon)
        val tvTitle = layout.findViewById<TextView>(R.id.tvTitle)
        val tvText = layout.findViewById<TextView>(R.id.tvText)
        // Each color is applied only when it is not -1. Otherwise the color from the inflated
        // layout stays.
        if (bgColor != -1) card.setCardBackgroundColor(ContextCompat.getColor(card.context, bgColor))
        if (textColor != -1) {
            val color = ContextCompat.getColor(card.context, textColor)
            tvTitle.setTextColor(color)
            tvText.setTextColor(color)
        }
        if (iconColor != -1) icon.setColorFilter(ContextCompat.getColor(icon.context, iconColor))
        icon.setImageResource(iconRes)
        tvTitle.text = title
        tvText.text = text
        // TextUtils.isEmpty treats null and "" alike, so either value collapses that line. If both
        // values are empty, only the icon is shown.
        tvTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        tvText.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        val toast = Toast(activity)
        // Pins the toast to the top edge and stretches it across the full width, with no offset.
        toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    protected fun showStyledToastError(
            textRes: Int = -1,
            @ColorRes bgColor: Int = -1,
            @ColorRes textColor: Int = -1
    ) {
        // Same sentinel rule as above: -1 becomes null text, and the error toast then hides its
        // text line.
        showStyledToastError(textRes.takeIf { it != -1 }?.let(::getString), bgColor, textColor)
    }

    @SuppressLint("SetTextI18n")
    protected fun showStyledToastError(
            text: String? = null,
            @ColorRes bgColor: Int = -1,
            @ColorRes textColor: Int = -1
    ) {
        if (!isAdded) return
        val layout = layoutInflater.inflate(R.layout.toast_styled_error, null)
        val card = layout.findViewById<CardView>(R.id.card)
        val tvText = layout.findViewById<TextView>(R.id.tvText)
        if (bgColor != -1) card.setCardBackgroundColor(ContextCompat.getColor(card.context, bgColor))
        if (textColor != -1) tvText.setTextColor(ContextCompat.getColor(card.context, textColor))
        tvText.text = text
        tvText.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        val toast = Toast(activity)
        toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    private fun getProgressView(): View? {
        if (progress == null) {
            // Searches the dialog's views first and then the activity's, trying three ids in each.
            // The first match wins. If none is found, progress stays null and the full search runs
            // again on the next call.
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
        // Does nothing when the fragment is detached. If no loading view exists, the safe call
        // also makes this a no-op.
        if (!isAdded) return
        getProgressView()?.visible()
    }

    fun hideProgress() {
        if (!isAdded) return
        getProgressView()?.gone()
    }

    fun fadeProgress(isLoading: Boolean) {
        // Lets callers bind a loading flag directly: true routes to showProgress and false to
        // hideProgress, so both keep their isAdded guard.
        if (isLoading) showProgress() else hideProgress()
    }
}
