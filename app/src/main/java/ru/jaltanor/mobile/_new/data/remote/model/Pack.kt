/*
 * A purchasable pack with prices, templates and a sold flag that stays mutable.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class Pack(
        val id: Long,
        val title: String,
        val price: PackPrice,
        val product_id: String,
        var is_sold: Boolean,
        val templates: Templates
)
