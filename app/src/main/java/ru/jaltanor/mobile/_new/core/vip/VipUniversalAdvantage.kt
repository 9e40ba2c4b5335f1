/*
 * Describes a fixed set of VIP advantage variants, each a parcelable singleton that holds only
 * Android resource ids: an icon drawable, a text string, a button label and a badge string.
 * Because they are Parcelable objects, a variant can be put into a Bundle or Intent and restored
 * as the same kind on the other side.
 */
package ru.jaltanor.mobile._new.core.vip

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

import ru.jaltanor.mobile.R

/**
 * Every variant below keeps the default badge, so all of them show the same badge string unless a
 * new variant passes its own.
 */
sealed class VipUniversalAdvantage(
        @DrawableRes val icon: Int,
        @StringRes val text: Int,
        @StringRes val button: Int,
        @StringRes val badge: Int = R.string.vip_advantage_universal_common_include_vip
) : Parcelable {

    @Parcelize
    object ProfileViews : VipUniversalAdvantage(
            icon = R.drawable.ic_advantage_universal_profileviews,
            text = R.string.vip_advantage_universal_profile_text,
            button = R.string.vip_advantage_universal_profile_button
    )

    @Parcelize
    object SuperLike : VipUniversalAdvantage(
            icon = R.drawable.ic_advantage_universal_superlike,
            text = R.string.vip_advantage_universal_superlike_text,
            button = R.string.vip_advantage_universal_superlike_button
    )

    @Parcelize
    object ChatClose : VipUniversalAdvantage(
            icon = R.drawable.ic_advantage_universal_chatclose,
            text = R.string.vip_advantage_universal_dialogs_text,
            button = R.string.vip_advantage_universal_dialogs_button
    )

    /**
     * SympathyMan and SympathyWoman share text and button strings and differ only in their icon
     * drawable.
     */
    @Parcelize
    object SympathyMan : VipUniversalAdvantage(
            icon = R.drawable.ic_advantage_universal_sympathy_man,
            text = R.string.vip_advantage_universal_sympathy_text,
            button = R.string.vip_advantage_universal_sympathy_button
    )

    @Parcelize
    object SympathyWoman : VipUniversalAdvantage(
            icon = R.drawable.ic_advantage_universal_sympathy_woman,
            text = R.string.vip_advantage_universal_sympathy_text,
            button = R.string.vip_advantage_universal_sympathy_button
    )

    @Parcelize
    object Adv : VipUniversalAdvantage(
            icon = R.drawable.ic_advantage_universal_adv,
            text = R.string.vip_advantage_universal_adv_text,
            button = R.string.vip_advantage_universal_adv_button
    )
}
