/*
 * Maps each piggy box config section to its server key and turns chosen sections into lists of
 * those keys, in argument order.
 */
package ru.jaltanor.mobile.api.response.piggyBox

enum class PiggyBoxGetConfigField(val serverName: String) {
    Garrera("garrera"),
    Adv("adv"),
    CardVip("card_vip"),
    CardProducts("card_products");

    companion object {

        @JvmStatic
        fun getFields(vararg fields: PiggyBoxGetConfigField): List<String> {
            return fields.map(PiggyBoxGetConfigField::serverName)
        }

        /**
         * Yields [adv, card_vip, card_products].
         */
        fun getFieldsWithoutGarrera(): List<String> {
            return getFields(Adv, CardVip, CardProducts)
        }
    }
}
