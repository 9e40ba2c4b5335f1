/*
 * Wraps one drawable resource id as a list item for the photo slider adapters.
 */
package ru.jaltanor.mobile.ui.adapters.onboard

import androidx.annotation.DrawableRes

import ru.jaltanor.mobile._new.ui.core.adapter.Item

data class OnbPreviewAbPhotoSliderItem(
    @DrawableRes val photoRes: Int
) : Item
