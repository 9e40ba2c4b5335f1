/*
 * Holds Gson-decoded Russian and English variants of one text and picks one according to the app's
 * default language.
 */
package ru.jaltanor.mobile.api.response.promocodes

import com.google.gson.annotations.SerializedName
import ru.jaltanor.mobile.managers.language.Language
import ru.jaltanor.mobile.managers.language.LocaleManager

data class PromoCodeLangString(
    @SerializedName("ru") val ru: String?,
    @SerializedName("en") val en: String?
) {
    val localised: String? get() = when (LocaleManager.getLanguageDefault()) {
        // English falls back to ru when en is null.
        Language.ENGLISH -> en ?: ru
        else -> ru
    }
}
