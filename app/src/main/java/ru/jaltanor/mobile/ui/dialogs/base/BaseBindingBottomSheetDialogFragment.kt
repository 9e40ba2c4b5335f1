/*
 * Provides a base bottom sheet dialog that inflates a given layout and opens fully expanded, plus
 * helpers for subclasses: injection, view setup, toasts, a progress indicator and an app restart.
 * The call order is fixed. inject runs during onAttach, the layout is inflated in onCreateView,
 * and initViews runs from onViewCreated once the view exists, so the binding is usable there. The
 * progress view is looked up lazily and cached in a field.
 */
package ru.jaltanor.mobile.ui.dialogs.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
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
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setTextOrHide
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.ui.activities.WelcomeActivity

abstract class BaseBindingBottomSheetDialogFragment(@LayoutRes private val layoutRes: Int = 0) :
    BottomSheetDialogFragment() {

    /**
     * With the default layoutRes of 0, null is returned and no view is inflated, so a subclass
     * must supply its own view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutRes != 0) inflater.inflate(layoutRes, container, false) else null

    override fun getTheme(): Int {
        return R.style.DialogAppTheme
    }

    open fun inject() {}

    override fun onAttach(context: Context) {
        // inject runs before super.onAttach, so injected fields are already set when attach-time
        // code runs.
        inject()
        super.onAttach(context)
    }

    abstract fun initViews()

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet opens fully expanded. With skipCollapsed, dragging it down dismisses it
            // instead of stopping at the collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    protected fun restartApp() {
        val intent = Intent(context, WelcomeActivity::class.java).apply {
            // If WelcomeActivity is already in the task, the activities above it are finished and
            // it receives the intent without being recreated.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
    }

    protected fun showStyledToast(
        @StringRes titleId: Int? = null,
        @StringRes textId: Int? = null,
        @DrawableRes iconId: Int? = null,
        @ColorRes bgColor: Int? = null,
        @ColorRes textColor: Int? = null
    ) {
        // A null id stays null, and the String overload then receives no text for that view.
        val title = titleId?.let { getString(it) }
        val text = textId?.let { getString(it) }
        showStyledToast(title, text, iconId, bgColor, textColor)
    }

    protected fun showStyledToast(
        title: String? = null,
        text: String? = null,
        @DrawableRes iconId: Int? = null,
        @ColorRes bgColor: Int? = null,
        @ColorRes textColor: Int? = null
    ) {
        // The layout is inflated with a null parent because it becomes the toast's custom view
        // rather than joining a hierarchy.
        val v = layoutInflater.inflate(R.layout.toast_styled, null)

        val card = v.findViewById<CardView>(R.id.card)
        val icon = v.findViewById<ImageView>(R.id.icon)
        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
        val tvText = v.findViewById<TextView>(R.id.tvText)

        // bgColor and textColor are color resource ids resolved through ContextCompat, not color
        // ints.
        bgColor?.let { card.setCardBackgroundColor(ContextCompat.getColor(card.context, it)) }
        textColor?.let { color ->
            val c = ContextCompat.getColor(card.context, color)
            arrayOf(tvTitle, tvText).forEach { v -> v.setTextColor(c) }
        }
        iconId?.let { icon.setImageResource(it) }
        tvTitle.setTextOrHide(title)
        tvText.setTextOrHide(text)

        // The fragment must be attached when this is called, since activity is force-unwrapped.
        Toast(activity!!).apply {
            // The toast is pinned to the top edge and stretched across the full width.
            setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
            duration = Toast.LENGTH_LONG
            view = v
        }.show()
    }

    protected fun showToast(@StringRes stringRes: Int) = showToast(getString(stringRes))

    protected fun showToast(string: String?) {
        Toast.makeText(context, string, Toast.LENGTH_LONG).show()
    }

    /**
     * This field is null until a loader is found. If none exists, the lookup is repeated on every
     * call.
     */
    private var progress: View? = null

    // Looks for a loader view in the dialog first, then in the activity, and caches the result
    private fun getProgressView(): View? {
        if (progress == null) {
            // Within each source, spinner_base is tried first, then rlLoading, then rlLoader, and
            // the first match wins.
            progress = dialog
                ?.findViewById<ViewGroup?>(R.id.spinner_base)
                ?: dialog?.findViewById<View?>(R.id.rlLoading)
                ?: dialog?.findViewById<View?>(R.id.rlLoader)
                ?: activity?.findViewById<View?>(R.id.spinner_base)
                ?: activity?.findViewById<View?>(R.id.rlLoading)
                ?: activity?.findViewById<View?>(R.id.rlLoader)
        }
        return progress
    }

    fun showProgress() {
        // Because of the isAdded check, a late network callback arriving after detach does
        // nothing.
        if (!isAdded) return
        getProgressView()?.visible()
    }

    fun hideProgress() {
        if (!isAdded) return
        getProgressView()?.gone()
    }

    /**
     * Subclasses supply the concrete binding for their layout.
     */
    abstract val binding: ViewBinding
}
