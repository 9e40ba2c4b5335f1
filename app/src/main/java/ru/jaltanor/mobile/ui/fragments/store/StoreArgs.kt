/*
 * Constant string keys and the int and string values used to configure the store screen: back
 * button, opening tab, source, and an FM-tab section or promo-code input.
 */
package ru.jaltanor.mobile.ui.fragments.store

object StoreArgs {
    const val ENABLE_BACK_BUTTON = "store_back_button"

    const val OPEN_TAB = "store_card_open"
    const val OPEN_TAB_FM = 1
    const val OPEN_TAB_PIGGY_BOX = 2

    const val SOURCE = "store_source"

    const val SOURCE_TAB = "tab"
    const val SOURCE_UNKNOWN = "unknown"

    object TabFm {
        const val NONE = 0

        const val FM = 1
        const val SL = 2
        const val BOOSTER = 3
        const val COINS = 4

        const val SCROLL_TO = "scrollTo"
        const val PROMO_CODE_INPUT = "promo_code_input"
    }
}
