/*
 * Maps the server's integer gift codes to gift types.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.gifts

enum class NightChatEroGiftType(val serverType: Int) {

    Single(1),
    SpecialOffer(2),

    // новые типы
    SingleNew(3),
    SpecialOfferNew(4);

    companion object {
        /**
         * Unknown codes fall back to Single, so a code of 7 yields Single.
         */
        fun from(serverType: Int) =
            values()
                .firstOrNull { it.serverType == serverType } ?: Single
    }
}
