/*
 * Converts a server PromoCode response into a flat list item for display. Localised strings are
 * taken from the nested title, subtitle, text and additional info fields. The expiry date is
 * reformatted for the user, and the QR payload is reduced to a single value tagged with its kind.
 * The caller passes the decoration in separately, because it is not read from the PromoCode.
 */
package ru.jaltanor.mobile.ui.adapters.promocodes

import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.promocodes.PromoCode
import ru.jaltanor.mobile.api.response.promocodes.PromoCodeDecoration
import ru.jaltanor.mobile.api.response.promocodes.PromoCodeQrCode
import ru.jaltanor.mobile.utils.DateTime

data class PromoCodeItem(
    val id: Long,
    val launchId: Long,
    val icon: String?,
    val title: String?,
    val subtitle: String?,
    val text: String?,
    val additionalText: String?,
    val promoCode: String?,
    val qrInfo: QrInfo?,
    val url: String?,
    val expDate: String?,
    val opened: Boolean = false,
    val decoration: PromoCodeDecoration? = null
) : Item {

    enum class QrType {
        Text,
        ImageUrl
    }

    data class QrInfo(val value: String, val type: QrType) {
        companion object {
            fun from(qrCode: PromoCodeQrCode?): QrInfo? {
                qrCode ?: return null
                // The text field is checked before the image URL, so when both pass
                // isNotNullAndBlank the text is used. When neither passes, the item ends up with
                // no QR info.
                return if (qrCode.text.isNotNullAndBlank()) {
                    QrInfo(qrCode.text!!, QrType.Text)
                } else if (qrCode.imageUrl.isNotNullAndBlank()) {
                    QrInfo(qrCode.imageUrl!!, QrType.ImageUrl)
                } else {
                    null
                }
            }
        }
    }

    companion object {
        fun from(promoCode: PromoCode, decoration: PromoCodeDecoration?): PromoCodeItem {
            return PromoCodeItem(
                id = promoCode.id,
                launchId = promoCode.launchId,
                icon = promoCode.icon,
                title = promoCode.title?.localised,
                subtitle = promoCode.subtitle?.localised,
                text = promoCode.text?.localised,
                additionalText = promoCode.additionalInfo?.localised,
                promoCode = promoCode.promoCode,
                qrInfo = QrInfo.from(promoCode.qrCode),
                url = promoCode.btnUrl,
                expDate = DateTime.formatFromServerToUserFriendly(promoCode.expDate),
                opened = promoCode.opened,
                decoration = decoration
            )
        }
    }
}
