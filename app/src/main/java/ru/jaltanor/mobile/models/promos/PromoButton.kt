/*
 * Promo text with a background colour and a deeplink, set only inside the class.
 */
package ru.jaltanor.mobile.models.promos

import com.google.gson.annotations.SerializedName

open class PromoButton(): PromoText() {
    @SerializedName("bg_color")
    var bgColor: String? = null
        private set

    var deeplink: String? = null
        private set
}
