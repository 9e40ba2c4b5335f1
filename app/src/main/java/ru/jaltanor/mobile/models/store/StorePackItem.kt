/*
 * Holds one store pack card as display data: a PackInfo paired with the texts, background colour,
 * image, button and optional icon taken from a server banner template. The two from factories
 * flatten a regular or a sold banner template into this same shape, so display code needs only one
 * type.
 */
package ru.jaltanor.mobile.models.store

import kotlin.jvm.JvmStatic

import ru.jaltanor.mobile._new.data.domain.pack.PackInfo
import ru.jaltanor.mobile._new.data.remote.model.BgColor
import ru.jaltanor.mobile._new.data.remote.model.BgImage
import ru.jaltanor.mobile._new.data.remote.model.Button
import ru.jaltanor.mobile._new.data.remote.model.TemplateStoreBanner
import ru.jaltanor.mobile._new.data.remote.model.TemplateStoreBannerSold
import ru.jaltanor.mobile._new.data.remote.model.Text

data class StorePackItem(
        val packInfo: PackInfo,

        val text1: Text?,
        val text2: Text?,
        val text3: Text?,

        val background: BgColor,
        val image: BgImage,
        val button: Button,

        val icon: BgImage?
) {
    companion object {
        /**
         * Regular banners have no icon, so icon is null. bg_images must hold at least one entry,
         * and only the first is used.
         */
        @JvmStatic
        fun from(packInfo: PackInfo, templateStoreBanner: TemplateStoreBanner) = StorePackItem(
                packInfo,
                templateStoreBanner.header.text_upper,
                templateStoreBanner.header.text,
                templateStoreBanner.text_block,
                templateStoreBanner.bg_color,
                templateStoreBanner.bg_images[0],
                templateStoreBanner.button,
                null)

        /**
         * Same mapping as the regular banner, except that the sold template's icon is kept.
         */
        @JvmStatic
        fun from(packInfo: PackInfo, templateStoreBanner: TemplateStoreBannerSold) = StorePackItem(
                packInfo,
                templateStoreBanner.header.text_upper,
                templateStoreBanner.header.text,
                templateStoreBanner.text_block,
                templateStoreBanner.bg_color,
                templateStoreBanner.bg_images[0],
                templateStoreBanner.button,
                templateStoreBanner.icon)
    }
}
