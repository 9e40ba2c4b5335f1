/*
 * Adapter list item that carries a single drawable resource id for its icon.
 */
package ru.jaltanor.mobile._new.data.presentation.model

import androidx.annotation.DrawableRes
import ru.jaltanor.mobile._new.ui.core.adapter.Item

data class ExampleClass(
    @DrawableRes val iconRes: Int
) : Item
