/*
 * Holds the data for a product-offer template: background, close cross, header, text block and
 * button, plus a nullable numeric product_type that the computed productType maps to a ProductType
 * on each read.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class TemplateProduct(
    val bg_color: BgColor,
    val bg_images: List<BgImage>,
    val close_cross: ImageButton,
    val header: TextHeader,
    val text_block: Text,
    val button: Button,
    val product_type: Int?,
    val id: String?,
    val retarget_template_id: String?,
    val open_template_id: String?
) {
    // Maps the numeric product_type code to its ProductType, Unknown for anything else
    val productType: ProductType
        get() = when(product_type) {
            // A null code falls to the else branch, so it maps to ProductType.Unknown, just as an
            // unlisted value like 0 or 6 does.
            1 -> ProductType.Fm
            2 -> ProductType.SuperLike
            3 -> ProductType.Coins
            4 -> ProductType.Booster
            5 -> ProductType.Pack
            else -> ProductType.Unknown
        }
}
