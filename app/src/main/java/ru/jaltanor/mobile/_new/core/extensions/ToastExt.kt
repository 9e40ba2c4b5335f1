/*
 * Extension helpers that show toasts from a Context or a Fragment. A toast is either a plain
 * system toast or a custom one whose view is inflated from a view-binding layout and pinned across
 * the full width at the top of the screen. Fragment overloads forward to the Context ones through
 * the nullable context. Resource-id overloads resolve their strings first, then call the String
 * overloads that build the view. getCustomToast and showCustomToast apply the same build steps to
 * any binding and let the caller fill in the views through a callback.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.jaltanor.mobile.databinding.ToastStyledBinding
import ru.jaltanor.mobile.databinding.ToastStyledErrorBinding
import ru.yoomoney.sdk.gui.utils.extensions.setVisible

/**
 * A detached fragment has a null context, so every Fragment helper here then shows nothing.
 */
fun Fragment.toast(@StringRes text: Int, toastDuration: Int = Toast.LENGTH_LONG) { context?.toast(text, toastDuration) }
fun Fragment.toast(text: String, toastDuration: Int = Toast.LENGTH_LONG) { context?.toast(text, toastDuration) }

fun Fragment.styledToastIcon(@DrawableRes iconRes: Int?, @StringRes text: Int?, @StringRes title: Int? = null, toastDuration: Int = Toast.LENGTH_LONG) {
    context?.styledToastIcon(iconRes, text, title, toastDuration)
}

fun Fragment.styledToast(@StringRes text: Int?, @StringRes title: Int? = null, toastDuration: Int = Toast.LENGTH_LONG) {
    context?.styledToast(text, title, toastDuration)
}

fun Fragment.styledToast(text: String?, title: String? = null, toastDuration: Int = Toast.LENGTH_LONG) {
    context?.styledToast(text, title, toastDuration)
}

fun Fragment.styledToastError(@StringRes text: Int?, toastDuration: Int = Toast.LENGTH_LONG) {
    context?.styledToastError(text, toastDuration)
}

fun Fragment.styledToastError(text: String?, toastDuration: Int = Toast.LENGTH_LONG) {
    context?.styledToastError(text, toastDuration)
}

/**
 * getText keeps any styling in the string resource, unlike the getString calls used by the styled
 * overloads.
 */
fun Context.toast(@StringRes text: Int, toastDuration: Int = Toast.LENGTH_LONG) =
    Toast.makeText(this, getText(text), toastDuration).show()

fun Context.toast(text: String, toastDuration: Int = Toast.LENGTH_LONG) =
    Toast.makeText(this, text, toastDuration).show()

/**
 * A null resource id becomes a null string, which the String overload treats as absent and hides.
 */
fun Context.styledToastIcon(@DrawableRes iconRes: Int?, @StringRes text: Int?, @StringRes title: Int? = null, toastDuration: Int = Toast.LENGTH_LONG) =
    styledToastIcon(iconRes, text?.let(::getString), title?.let(::getString), toastDuration)

fun Context.styledToastIcon(@DrawableRes iconRes: Int?, text: String?, title: String? = null, toastDuration: Int = Toast.LENGTH_LONG) {
    val binding = ToastStyledBinding.inflate(LayoutInflater.from(this))
    // With a null iconRes the icon view is left as inflated.
    iconRes?.let { binding.icon.setImageResource(it) }
    binding.tvText.run {
        setText(text)
        // Null or empty text hides the line, so a toast with only a title shows no blank text row.
        setVisible(text != null && text.isNotEmpty())
    }
    binding.tvTitle.run {
        setText(title)
        setVisible(title != null && title.isNotEmpty())
    }
    Toast(this).apply {
        // TOP combined with FILL_HORIZONTAL stretches the toast across the screen width at the top
        // edge, with both offsets at zero.
        setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        duration = toastDuration
        view = binding.root
        show()
    }
}


fun Context.styledToast(@StringRes text: Int?, @StringRes title: Int? = null, toastDuration: Int = Toast.LENGTH_LONG) =
    styledToast(text?.let(::getString), title?.let(::getString), toastDuration)

fun Context.styledToast(text: String?, title: String? = null, toastDuration: Int = Toast.LENGTH_LONG) {
    val binding = ToastStyledBinding.inflate(LayoutInflater.from(this))
    binding.tvText.run {
        setText(text)
        setVisible(text != null && text.isNotEmpty())
    }
    binding.tvTitle.run {
        setText(title)
        setVisible(title != null && title.isNotEmpty())
    }
    Toast(this).apply {
        setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        duration = toastDuration
        view = binding.root
        show()
    }
}

fun Context.styledToastError(@StringRes text: Int?, toastDuration: Int = Toast.LENGTH_LONG) =
    styledToastError(text?.let(::getString), toastDuration)

fun Context.styledToastError(text: String?, toastDuration: Int = Toast.LENGTH_LONG) {
    // Error toasts inflate a separate layout and set only its text line.
    val binding = ToastStyledErrorBinding.inflate(LayoutInflater.from(this))
    binding.tvText.run {
        setText(text)
        setVisible(text != null && text.isNotEmpty())
    }
    Toast(this).apply {
        setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        duration = toastDuration
        view = binding.root
        show()
    }
}

fun <VB : ViewBinding> Context.getCustomToast(
    getBinding: (LayoutInflater) -> VB,
    toastDuration: Int = Toast.LENGTH_LONG,
    gravity: Int = Gravity.TOP or Gravity.FILL_HORIZONTAL,
    init: (VB, Toast) -> Unit,
): Toast {
    val binding = getBinding(LayoutInflater.from(this))
    return Toast(this).apply {
        // init runs first, so any gravity, duration or view it sets on the toast is overwritten by
        // the next three lines; changes it makes to the binding's views are kept.
        init(binding, this)
        setGravity(gravity, 0, 0)
        duration = toastDuration
        view = binding.root
    }
}

/**
 * Builds the toast through getCustomToast and shows it at once; call getCustomToast instead to
 * keep the Toast and show or cancel it later.
 */
fun <VB : ViewBinding> Context.showCustomToast(
    getBinding: (LayoutInflater) -> VB,
    toastDuration: Int = Toast.LENGTH_LONG,
    gravity: Int = Gravity.TOP or Gravity.FILL_HORIZONTAL,
    init: (VB, Toast) -> Unit,
) = getCustomToast(getBinding, toastDuration, gravity, init).show()
