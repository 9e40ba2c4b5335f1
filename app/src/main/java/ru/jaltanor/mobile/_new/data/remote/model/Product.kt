/*
 * A product's title and icon, with a tooltip that may be null.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class Product(
        val title: Text,
        val icon: BgImage,
        val tooltip: Tooltip?
)
