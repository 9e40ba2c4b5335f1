/*
 * Builds one retargeting card for a given user from a remote retargeting template. It adds the
 * user's photo to the template's background images and tags the card with the user id, as an Item
 * for a list adapter.
 */
package ru.jaltanor.mobile._new.data.domain.pack

import ru.jaltanor.mobile._new.data.remote.model.BgImage
import ru.jaltanor.mobile._new.data.remote.model.ImageButton
import ru.jaltanor.mobile._new.data.remote.model.Product
import ru.jaltanor.mobile._new.data.remote.model.TemplateRetargetMCardUser
import ru.jaltanor.mobile._new.data.remote.model.TextHeader
import ru.jaltanor.mobile._new.ui.core.adapter.Item

data class TemplateRetargetingCard(
    val bg_images: List<BgImage>,
    val close_cross: ImageButton,
    val header: TextHeader,
    val id: String?,
    val products: List<Product>?,
    val retarget_id: String?,
    val userId: String?,
) : Item {
    companion object {
        /**
         * Even when photoUrl is null, a BgImage is still appended, so two template images give
         * three entries. Here too retarget_template_id becomes retarget_id.
         */
        fun from(remoteTemplate: TemplateRetargetMCardUser, photoUrl: String?, userId: String?): TemplateRetargetingCard {
            return TemplateRetargetingCard(
                // the user's photo is appended as an extra background image
                remoteTemplate.bg_images + BgImage(BgImageOrientation.Background.orientation, photoUrl),
                remoteTemplate.close_cross,
                remoteTemplate.header,
                remoteTemplate.id,
                remoteTemplate.products,
                remoteTemplate.retarget_template_id,
                userId,
            )
        }
    }
}
