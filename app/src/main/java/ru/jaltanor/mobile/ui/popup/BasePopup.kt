/*
 * Wraps the view's showPopupWindow extension so that each popup type only has to inflate its
 * binding and set up its views. show passes inflateBinding to that extension as the binding
 * factory and initViews as its init step, along with the stored window settings.
 */
package ru.jaltanor.mobile.ui.popup

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode
import ru.jaltanor.mobile._new.core.extensions.showPopupWindow

/**
 * Subclasses supply the layout and wire its views. Window behaviour is fixed by the constructor
 * arguments for every show call.
 */
abstract class BasePopup<Binding : ViewBinding>(
    private val view: View,
    private val showMode: PopupWindowShowMode = PopupWindowShowMode.Default(),
    private val focusable: Boolean = false,
    private val touchable: Boolean = true,
    private val dismissOnTouchOutside: Boolean = true,
    private val autoDismissAfter: Long = 0L
) {

    fun show() {
        view.showPopupWindow(
            getBinding = { inflateBinding(it) },
            showMode = showMode,
            focusable = focusable,
            touchable = touchable,
            dismissOnTouchOutside = dismissOnTouchOutside,
            autoDismissAfter = autoDismissAfter,
            init = { binding, pw -> initViews(binding, pw) }
        )
    }

    protected abstract fun inflateBinding(inflater: LayoutInflater): Binding

    /**
     * Gets the PopupWindow as well as the binding, so a subclass can dismiss the window from its
     * own click listeners.
     */
    protected abstract fun initViews(binding: Binding, pw: PopupWindow)
}
