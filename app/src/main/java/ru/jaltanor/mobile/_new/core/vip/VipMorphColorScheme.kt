/*
 * Defines the fixed palettes that style the VIP purchase screen, each bundling color and drawable
 * resource ids. The sealed base holds every value, and the objects and White subclasses only
 * choose constructor arguments, so adding a field means supplying it in every variant. Variants
 * are Parcelable, which lets VipRunner put one inside the input it turns into an intent for the
 * purchase screen.
 */
package ru.jaltanor.mobile._new.core.vip

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import ru.jaltanor.mobile.R

/**
 * Holds raw resource ids rather than resolved colors or drawables, so readers must resolve them
 * against a Context. iconColor, vipBadge and iconUnlimitedChat are nullable, and Onboard leaves
 * all three null, so any reader must handle their absence. iconColor defaults to null whenever a
 * variant omits it.
 */
sealed class VipMorphColorScheme(
    @ColorRes val textColor: Int,
    @ColorRes val emailTextColor: Int,
    @ColorRes val selectedTextColor: Int,
    @ColorRes val termTextColor: Int,
    @ColorRes val bgColor: Int,
    @ColorRes val iconColor: Int? = null,
    @DrawableRes val pattern: Int,
    @DrawableRes val vipBadge: Int?,
    @DrawableRes val cardBg: Int,
    @DrawableRes val emailBg: Int,
    @DrawableRes val strokeBg: Int,
    @DrawableRes val iconNoAdv: Int,
    @DrawableRes val iconFullProfile: Int,
    @DrawableRes val iconMoreRec: Int,
    @DrawableRes val iconOutLikes: Int,
    @DrawableRes val iconUnlimitedChat: Int?,
    @DrawableRes val iconWhoLikeMe: Int,
    @DrawableRes val storeBadgePattern: Int
) : Parcelable {

    /**
     * Dark scheme that omits iconColor, so it stays null. That is its only difference from Flows.
     */
    @Parcelize
    object Black : VipMorphColorScheme(
        textColor = R.color.white,
        emailTextColor = R.color.vip_morph_white,
        selectedTextColor = R.color.vip_morph_dark,
        termTextColor = R.color.vip_morph_gray,
        bgColor = R.color.vip_morph_dark,
        iconNoAdv = R.drawable.ic_vip_morph_advantage_no_adv_black,
        pattern = R.drawable.bg_vip_morph_pattern_black,
        vipBadge = R.drawable.ic_vip_morph_black,
        cardBg = R.drawable.bg_vip_morph_black,
        emailBg = R.drawable.bg_vip_morph_email_black,
        strokeBg = R.drawable.bg_vip_morph_adv_button_black,
        iconFullProfile = R.drawable.ic_vip_morph_advantage_full_profile_black,
        iconMoreRec = R.drawable.ic_vip_morph_advantage_out_likes_black,
        iconOutLikes = R.drawable.ic_vip_morph_advantage_out_likes_black,
        iconUnlimitedChat = R.drawable.ic_vip_morph_advantage_unlimited_chat_black,
        iconWhoLikeMe = R.drawable.ic_vip_morph_advantage_who_like_me_black,
        storeBadgePattern = R.drawable.pattern_store_black
    )

    /**
     * Copies every resource from Black and adds a yellow iconColor.
     */
    @Parcelize
    object Flows : VipMorphColorScheme(
        textColor = R.color.white,
        emailTextColor = R.color.vip_morph_white,
        selectedTextColor = R.color.vip_morph_dark,
        termTextColor = R.color.vip_morph_gray,
        bgColor = R.color.vip_morph_dark,
        iconColor = R.color.text_yellow,
        iconNoAdv = R.drawable.ic_vip_morph_advantage_no_adv_black,
        pattern = R.drawable.bg_vip_morph_pattern_black,
        vipBadge = R.drawable.ic_vip_morph_black,
        cardBg = R.drawable.bg_vip_morph_black,
        emailBg = R.drawable.bg_vip_morph_email_black,
        strokeBg = R.drawable.bg_vip_morph_adv_button_black,
        iconFullProfile = R.drawable.ic_vip_morph_advantage_full_profile_black,
        iconMoreRec = R.drawable.ic_vip_morph_advantage_out_likes_black,
        iconOutLikes = R.drawable.ic_vip_morph_advantage_out_likes_black,
        iconUnlimitedChat = R.drawable.ic_vip_morph_advantage_unlimited_chat_black,
        iconWhoLikeMe = R.drawable.ic_vip_morph_advantage_who_like_me_black,
        storeBadgePattern = R.drawable.pattern_store_black
    )

    /**
     * Chosen by VipRunner.getColorScheme for the three onboarding advantages. It is the only
     * variant with a transparent bgColor and the onboarding card background, and it leaves
     * vipBadge and iconUnlimitedChat null. It reuses the White1 background pattern and store
     * pattern.
     */
    @Parcelize
    object Onboard : VipMorphColorScheme(
        textColor = R.color.text_onboard_blue_title_color,
        emailTextColor = R.color.vip_morph_gray,
        selectedTextColor = R.color.white,
        termTextColor = R.color.vip_morph_gray,
        bgColor = android.R.color.transparent,
        vipBadge = null,
        iconColor = null,
        pattern = R.drawable.bg_vip_morph_pattern_white1,
        cardBg = R.drawable.bg_onboard_pick_card,
        emailBg = R.drawable.bg_vip_morph_email_white,
        strokeBg = R.drawable.bg_vip_morph_adv_button_white,
        iconNoAdv = R.drawable.ic_vip_morph_advantage_no_adv_white,
        iconFullProfile = R.drawable.ic_vip_morph_advantage_full_profile_white,
        iconMoreRec = R.drawable.ic_vip_morph_advantage_out_likes_white,
        iconOutLikes = R.drawable.ic_vip_morph_advantage_out_likes_white,
        iconUnlimitedChat = null,
        iconWhoLikeMe = R.drawable.ic_vip_morph_advantage_who_like_me_white,
        storeBadgePattern = R.drawable.pattern_store_white1
    )

    /**
     * Light scheme parameterised only by its two pattern drawables, with every other value fixed.
     * These two are its only constructor properties, so they are what Parcelize writes for this
     * class. The rest are the constants passed to the base.
     */
    @Parcelize
    open class White(
        @DrawableRes private val newPattern: Int,
        @DrawableRes private val newStoreBadgePattern: Int
    ) : VipMorphColorScheme(
        textColor = R.color.vip_morph_dark,
        emailTextColor = R.color.vip_morph_gray,
        selectedTextColor = R.color.white,
        termTextColor = R.color.vip_morph_gray,
        bgColor = R.color.white,
        iconColor = null,
        vipBadge = R.drawable.ic_vip_morph_white,
        pattern = newPattern,
        cardBg = R.drawable.bg_vip_morph_white,
        emailBg = R.drawable.bg_vip_morph_email_white,
        strokeBg = R.drawable.bg_vip_morph_adv_button_white,
        iconNoAdv = R.drawable.ic_vip_morph_advantage_no_adv_white,
        iconFullProfile = R.drawable.ic_vip_morph_advantage_full_profile_white,
        iconMoreRec = R.drawable.ic_vip_morph_advantage_out_likes_white,
        iconOutLikes = R.drawable.ic_vip_morph_advantage_out_likes_white,
        iconUnlimitedChat = R.drawable.ic_vip_morph_advantage_unlimited_chat_white,
        iconWhoLikeMe = R.drawable.ic_vip_morph_advantage_who_like_me_white,
        storeBadgePattern = newStoreBadgePattern
    )

    /**
     * Default light scheme. getColorScheme returns it for every advantage except the onboarding
     * ones, including a null advantage.
     */
    @Parcelize
    object White1 : White(R.drawable.bg_vip_morph_pattern_white1, R.drawable.pattern_store_white1)

    /**
     * Differs from White1 only in its pattern pair. getColorScheme never returns it, so a caller
     * must pick it directly.
     */
    @Parcelize
    object White2 : White(R.drawable.bg_vip_morph_pattern_white2, R.drawable.pattern_store_white2)
}
