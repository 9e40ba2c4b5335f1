/*
 * Converts a remote rotating template into a flat list of card models, one per nested template,
 * each an Item that a list adapter can show. Each card copies its source template's fields one to
 * one.
 */
package ru.jaltanor.mobile._new.data.domain.pack

import ru.jaltanor.mobile._new.data.remote.model.BgColor
import ru.jaltanor.mobile._new.data.remote.model.BgImage
import ru.jaltanor.mobile._new.data.remote.model.ImageButton
import ru.jaltanor.mobile._new.data.remote.model.Product
import ru.jaltanor.mobile._new.data.remote.model.TemplateMCard
import ru.jaltanor.mobile._new.data.remote.model.TemplateRotateMCard
import ru.jaltanor.mobile._new.data.remote.model.Text
import ru.jaltanor.mobile._new.data.remote.model.TextHeader
import ru.jaltanor.mobile._new.ui.core.adapter.Item

/**
 * The fields keep the remote snake_case names. Background, close button and header are non-null,
 * while id, products, retarget_id and text_block may be null.
 */
data class TemplatePackCard(
    val bg_color: BgColor,
    val bg_images: List<BgImage>,
    val close_cross: ImageButton,
    val header: TextHeader,
    val id: String?,
    val products: List<Product>?,
    val retarget_id: String?,
    val text_block: Text?,
) : Item {
    companion object {
        fun from(remoteTemplate: TemplateRotateMCard): List<TemplatePackCard> {
            // A null templates list gives an empty list, so callers never get null. The remote
            // retarget_template_id is stored as retarget_id.
            return remoteTemplate.templates?.map {
                TemplatePackCard(
                    it.bg_color,
                    it.bg_images,
                    it.close_cross,
                    it.header,
                    it.id,
                    it.products,
                    it.retarget_template_id,
                    it.text_block,
                )
            } ?: listOf()
        }
    }
}
