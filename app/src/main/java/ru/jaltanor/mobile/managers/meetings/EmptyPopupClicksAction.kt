/*
 * No-op popup click callback that ignores every click it receives.
 */
package ru.jaltanor.mobile.managers.meetings

internal object EmptyPopupClicksAction : (FrcPromoManager.PopupClicks) -> Unit {
    override fun invoke(click: FrcPromoManager.PopupClicks) = Unit
}
