package ru.jaltanor.mobile.core.base.dialog.bottom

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
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.core.lifecycle.ActivityCreatedObserver

/**
 * Subclasses supply binding and initViews(); the class opens the sheet fully expanded and adds
 * toast and loader helpers, of which the styled toasts and the loader calls return early once the
 * fragment is not added.
 */
abstract class BaseDaggerBottomSheetDialogFragment : CompatDaggerBottomSheetDialogFragment {

    constructor(layoutRes: Int) : super(layoutRes)
    constructor() : super()

    /**
     * The style returned here is the theme that onCreateDialog passes into the BottomSheetDialog,
     * so overriding it restyles the sheet.
     */
    override fun getTheme() = R.style.DialogAppTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // With STATE_EXPANDED and skipCollapsed both set, the sheet opens at full height, and
        // dragging it down hides it instead of stopping at the collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    abstract val binding: ViewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is registered when the fragment has no activity; the observer's callback
        // forwards to onActivityCreated.
        activity?.lifecycle?.addObserver(activityCreatedObserver)
        // Runs after super.onViewCreated, so subclasses can already touch the created view.
        initViews()
    }

    abstract fun initViews()

    /**
     * Empty hook, called from activityCreatedObserver with the LifecycleOwner it reports.
     */
    open fun onActivityCreated(owner: LifecycleOwner) {}

    /**
     * Uses requireContext(), so it must be called while the fragment is attached.
     */
    protected open fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    protected open fun showToast(stringId: Int) {
        Toast.makeText(requireContext(), stringId, Toast.LENGTH_LONG).show()
    }


    /**
     * @param titleRes, не обязателен к заполнению, id строкового ресурса
     * @param textRes, обязателен к заполнению, id строкового ресурса
     * @param bgColor, не обязателен к заполнению
     * @param textColor, не обязателен к заполнению
     */
    protected fun showStyledToast(
        titleRes: Int = -1,
        textRes: Int = -1,
        @DrawableRes iconRes: Int = R.drawable.ic_recommendations_toast,
        @ColorRes bgColor: Int = -1,
        @ColorRes textColor: Int = -1,
        @ColorRes iconColor: Int = -1
    ) {
        // -1 marks an absent resource: titleRes = -1 gives a null title, so only the text line is
        // shown, and textRes = -1 gives a null text.
        showStyledToast(
            if (titleRes == -1) null else getString(titleRes),
            if (textRes != -1) getString(textRes) else null,
            iconRes, bgColor, textColor, iconColor
        )
    }


    /**
     * @param title, не обязателен к заполнению
     * @param text, обязателен к заполнению
     * @param bgColor, не обязателен к заполнению
     * @param textColor, не обязателен к заполнению
     */
    @JvmOverloads
    protected fun showStyledToast(
        title: String? = null,
        text: String? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_recommendations_toast,
        @ColorRes bgColor: Int = -1,
        @ColorRes textColor: Int = -1,
        @ColorRes iconColor: Int = -1
    ) {
        // layoutInflater and getString need an attached fragment, so calls made while it is not
        // added are dropped without a toast.
        if (!isAdded) return
        val toast =
            layoutInflater.inflate(R.layout.toast_styled, null)
        val card: CardView = toast.findViewById(R.id.card)
        val icon: ImageView = toast.findViewById(R.id.icon)
        val tvTitle: TextView = toast.findViewById(R.id.tvTitle)
        val tvText: TextView = toast.findViewById(R.id.tvText)
        // -1 keeps the layout's own colour; any other value is resolved as a colour resource id
        // through ContextCompat.getColor.
        if (bgColor != -1) {
            card.setCardBackgroundColor(ContextCompat.getColor(card.context, bgColor))
        }
        if (textColor != -1) {
            // One textColor is applied to both the title and the body.
            tvTitle.setTextColor(ContextCompat.getColor(card.context, textColor))
            tvText.setTextColor(ContextCompat.getColor(card.context, textColor))
        }
        if (iconColor != -1) {
            // Tints the drawable that is set on the icon just below.
            icon.setColorFilter(ContextCompat.getColor(icon.context, iconColor))
        }
        icon.setImageResource(iconRes)
        tvTitle.text = title
        tvText.text = text
        // A null or empty string hides its TextView, so a toast with text only collapses the title
        // row.
        tvTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        tvText.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        val t = Toast(activity)
        // Pinned to the top edge and stretched across the width, with zero offsets.
        t.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        t.duration = Toast.LENGTH_LONG
        t.view = toast
        t.show()
    }

    /**
     * @param textRes, обязателен к заполнению, id строкового ресурса
     * @param bgColor, не обязателен к заполнению
     * @param textColor, не обязателен к заполнению
     */
    protected fun showStyledToastError(
        @StringRes textRes: Int = -1,
        @ColorRes bgColor: Int = -1,
        @ColorRes textColor: Int = -1
    ) {
        // Same -1 convention as showStyledToast; the error variant has no title or icon.
        showStyledToastError(if (textRes == -1) null else getString(textRes), bgColor, textColor)
    }

    /**
     * @param text, обязателен к заполнению
     * @param bgColor, не обязателен к заполнению
     * @param textColor, не обязателен к заполнению
     */
    protected fun showStyledToastError(
        text: String? = null,
        @ColorRes bgColor: Int = -1,
        @ColorRes textColor: Int = -1
    ) {
        if (!isAdded) return
        val toast =
            layoutInflater.inflate(R.layout.toast_styled_error, null)
        val card: CardView = toast.findViewById(R.id.card)
        val tvText: TextView = toast.findViewById(R.id.tvText)
        if (bgColor != -1) {
            card.setCardBackgroundColor(ContextCompat.getColor(card.context, bgColor))
        }
        if (textColor != -1) {
            tvText.setTextColor(ContextCompat.getColor(card.context, textColor))
        }
        tvText.text = text
        tvText.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        val t = Toast(activity)
        t.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        t.duration = Toast.LENGTH_LONG
        t.view = toast
        t.show()
    }

    /**
     * Cache for the loader view; it stays null until the lookup in progressView succeeds.
     */
    private var progress: View? = null

    private val activityCreatedObserver = ActivityCreatedObserver { onActivityCreated(it) }

    // Loader is looked up in the dialog first, then in the host activity
    private val progressView: View?
        get() {
            // The search repeats on each access until a view is found, then the cached one is
            // reused.
            if (progress == null) {
                // Ids are tried in the order spinner_base, rlLoading, rlLoader, first in the
                // dialog and then the same three in the activity; the first non-null match wins.
                progress = dialog?.findViewById<ViewGroup>(R.id.spinner_base)
                    ?: dialog?.findViewById<View>(R.id.rlLoading) ?: dialog?.findViewById<View>(R.id.rlLoader) ?: activity?.findViewById<View>(R.id.spinner_base) ?: activity?.findViewById<View>(R.id.rlLoading) ?: activity?.findViewById<View>(R.id.rlLoader)
            }
            return progress;
        }

    fun showProgress() {
        if (!isAdded) return
        // Does nothing when no loader view exists in the dialog or the activity.
        progressView?.visible()
    }

    fun hideProgress() {
        if (!isAdded) return
        progressView?.gone()
    }

    /**
     * true shows the loader and false hides it; both paths go through the isAdded guards.
     */
    fun fadeProgress(isLoading: Boolean) {
        if (isLoading) {
            showProgress()
        } else {
            hideProgress()
        }
    }


}
