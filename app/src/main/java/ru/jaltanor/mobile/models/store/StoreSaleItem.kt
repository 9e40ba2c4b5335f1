/*
 * Plain value for a store sale entry: two titles and optional ttl.
 */
package ru.jaltanor.mobile.models.store

data class StoreSaleItem (
        val title: String,
        val saleTitle: String,
        val ttl: Int?
)
