/*
 * Handles a click on a popup button for one promo config. Matching stop rules notify the listener
 * for "custom" and save a popup stop through setPopupStop when the clicked configName is listed.
 */
package ru.jaltanor.mobile.managers.meetings

import ru.jaltanor.mobile._new.data.local.prefs.FrcPromosPrefs
import ru.jaltanor.mobile.models.promos.PromoConfig
import ru.jaltanor.mobile.models.promos.PromoPopup

/**
 * Реакция на клик по кнопке попапа: уведомление слушателя и остановка показа попапа по правилам.
 */
internal class MeetingsOpenedPopupClick(
    private val popup: PromoPopup,
    private val listener: FrcPromoManager.PromoPopupListener?,
    private val config: PromoConfig
) : (FrcPromoManager.PopupClicks) -> Unit {

    override fun invoke(clicks: FrcPromoManager.PopupClicks) {
        // The literal rule "custom" forwards the click; a null listener or null rules means
        // nothing is called.
        if (popup.showOptions?.stopRules?.contains("custom") == true) {
            listener?.onPromoButtonClicked(config, clicks)
        }
        // This is independent of the "custom" check, so one click can both notify the listener and
        // save the stop.
        if (popup.showOptions?.stopRules?.contains(clicks.configName) == true) {
            FrcPromosPrefs.instance.setPopupStop(config.id, true)
        }
    }
}
