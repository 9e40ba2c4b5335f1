/*
 * Identifies pack display templates by string id, and can carry a retarget id and a user id along
 * with the chosen template. Lookup by id falls back to Main, and isExist checks whether a Pack
 * provides data for a template. Each template is a singleton object, so the with-methods write to
 * one shared instance, and the values stay there until set again.
 */
package ru.jaltanor.mobile._new.data.domain.pack

import ru.jaltanor.mobile._new.data.remote.model.Pack

sealed class Template(
        val templateId: String,
        var retargetId: String? = null,
        var userId: String? = null
) {
    
    object Main : Template("main")
    object RotateMeetingCards : Template("rotate_mcard")
    object RetargetProduct : Template("rotate_product")
    object StoreBanner : Template("store_banner")
    object StoreBannerSold : Template("store_banner_sold")
    object BuySuccess : Template("buy_success")
    object RetargetFullscreen : Template("retarget_fscr")
    object RetargetFullscreen2 : Template("retarget_fscr_2")
    object RetargetFullscreen3 : Template("retarget_fscr_3")
    object TextFullscreen : Template("fscr_text")
    
    /**
     * Returns the same object for chaining rather than a copy.
     */
    fun withRetargetId(retargetId: String?): Template {
        this.retargetId = retargetId
        return this
    }
    
    fun withUserId(userId: String?): Template {
        this.userId = userId
        return this
    }
    
    companion object {
        
        /**
         * A null or unknown id, e.g. "fscr_other", maps to Main.
         */
        fun from(templateId: String?) = when (templateId) {
            BuySuccess.templateId                 -> BuySuccess
            Main.templateId                       -> Main
            RetargetFullscreen.templateId         -> RetargetFullscreen
            RetargetFullscreen2.templateId        -> RetargetFullscreen2
            RetargetFullscreen3.templateId        -> RetargetFullscreen3
            RetargetProduct.templateId            -> RetargetProduct
            RotateMeetingCards.templateId         -> RotateMeetingCards
            StoreBanner.templateId                -> StoreBanner
            StoreBannerSold.templateId            -> StoreBannerSold
            TextFullscreen.templateId             -> TextFullscreen
            else                     -> Main
        }
    
        /**
         * Any earlier retargetId on the shared object is replaced, even by null.
         */
        fun from(templateId: String?, retargetId: String?): Template {
            return from(templateId).withRetargetId(retargetId)
        }
    
        /**
         * Builds from left to right: resolve the id, set retargetId, then set userId on the same
         * shared object.
         */
        fun from(templateId: String?, retargetId: String?, userId: String?): Template {
            return from(templateId, retargetId).withUserId(userId)
        }
        
        fun isExist(template: Template, pack: Pack): Boolean {
            // The when is exhaustive over the sealed subclasses, so adding a template fails to
            // compile until a branch is added here.
            return when (template) {
                Main -> isNotNull(pack.templates.main)
                RotateMeetingCards -> isNotNull(pack.templates.rotate_mcard)
                StoreBanner -> isNotNull(pack.templates.store_banner)
                StoreBannerSold -> isNotNull(pack.templates.store_banner_sold)
                BuySuccess -> isNotNull(pack.templates.buy_success)
                RetargetFullscreen -> isNotNull(pack.templates.retarget_fscr)
                RetargetFullscreen2 -> isNotNull(pack.templates.retarget_fscr_2)
                RetargetFullscreen3 -> isNotNull(pack.templates.retarget_fscr_3)
                TextFullscreen -> isNotNull(pack.templates.fscr_text)
                RetargetProduct -> isNotNull(pack.templates.rotate_product)
            }
        }
        
        private fun isNotNull(arg: Any?) = arg != null
    }
    
}
