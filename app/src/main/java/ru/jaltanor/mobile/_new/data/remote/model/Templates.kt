/*
 * Bundles the screen templates as nullable fields, one per template key; the three retarget
 * fullscreen fields share one type.
 */
package ru.jaltanor.mobile._new.data.remote.model

/**
 * Any template may be absent, so each field needs a null check before use.
 */
data class Templates(
    val main: TemplateMain?,
    val buy_success: TemplateBuySuccess?,
    val store_banner: TemplateStoreBanner?,
    val store_banner_sold: TemplateStoreBannerSold?,
    val retarget_fscr: TemplateRetargetFullscreen?,
    val retarget_fscr_2: TemplateRetargetFullscreen?,
    val retarget_fscr_3: TemplateRetargetFullscreen?,
    val rotate_product: TemplateRotateProduct?,
    val fscr_text: TemplateFullscreenText?,
    val rotate_mcard: TemplateRotateMCard?,
    val retarget_mcard_user: TemplateRetargetMCardUser?
)
