/*
 * Holds an icon image URL and a deeplink, both nullable, read from JSON.
 */
package ru.jaltanor.mobile.models.promos

import com.google.gson.annotations.SerializedName

data class PromoMeetingsIcon(@SerializedName("icon_url") val iconUrl: String?, val deeplink: String?)
