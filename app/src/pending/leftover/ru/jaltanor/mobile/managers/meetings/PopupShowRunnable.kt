/*
 * A Runnable that shows a promo popup window anchored to a view. It first checks that the view's
 * context is usable and that the view is attached to a window, and otherwise only logs through the
 * manager. When the checks pass, it runs beforeShow and then opens the popup. The onShow, popup
 * and click handler values are wrapped together in PopupOnShowCallback.
 */
package ru.jaltanor.mobile.managers.meetings

import android.view.View
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode
import ru.jaltanor.mobile._new.core.extensions.isUsable
import ru.jaltanor.mobile._new.core.extensions.showPopupWindow
import ru.jaltanor.mobile.models.promos.PromoPopup

/**
 * Отложенный показ попапа, если контекст пригоден и view прикреплена к окну.
 */
class PopupShowRunnable(
    private val view: View,
    private val manager: FrcPromoManager,
    private val beforeShow: () -> Unit,
    private val showMode: PopupWindowShowMode,
    private val onShow: (View) -> Unit,
    private val popup: PromoPopup,
    private val clicks: (FrcPromoManager.PopupClicks) -> Unit
) : Runnable {

    //region Запуск

    override fun run() {
        val uiContext = view.context
        // The first test is true only for a non-null context that reports itself unusable; a null
        // context passes it and leaves the decision to the attach check.
        if (uiContext?.isUsable() == false || !view.isAttachedToWindow) {
            manager.log("view is not attached to window")
            return
        }
        // beforeShow runs only after both checks pass, and always before the window is shown.
        beforeShow()
        // The dismiss callback is the no-op PopupNoOpCallback, and shouldDismiss is false.
        view.showPopupWindow(
            onDismiss = PopupNoOpCallback,
            mode = showMode,
            shouldDismiss = false,
            onShow = PopupOnShowCallback(onShow, popup, clicks))
    }

    //endregion
}
