/*
 * No-op popup window callback that does nothing with the window it receives.
 */
package ru.jaltanor.mobile.managers.meetings

import android.widget.PopupWindow

internal object EmptyPopupWindowAction : (PopupWindow) -> Unit {
    override fun invoke(pw: PopupWindow) = Unit
}
