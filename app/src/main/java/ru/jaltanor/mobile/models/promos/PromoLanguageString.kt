package ru.jaltanor.mobile.models.promos

import ru.jaltanor.mobile.managers.language.Language
import ru.jaltanor.mobile.managers.language.LocaleManager

open class PromoLanguageString {

    /**
     * Локализованная строка по-умолчанию: RU -> EN -> RU -> null
     *
     * Пример:
     * 1) приложение запущено на Английском языке
     *     - если в локализации есть EN - вернём строку на EN
     *     - если в локализации NO EN - вернём строку на RU
     * 2) приложение запущено на Русском языке
     *     - вернём строку на RU
     */
    val localised: String?
        // Only English prefers en; any other language returns ru, even when only en is set.
        get() = when (LocaleManager.getLanguageDefault()) {
            Language.ENGLISH -> en ?: ru
            else -> ru
        }

    /**
     * Private setters: only reflective parsing can fill en and ru.
     */
    var en: String? = null
        private set

    var ru: String? = null
        private set
}
