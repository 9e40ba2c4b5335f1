/*
 * Identifies a store pack by its product id string alone.
 */
package ru.jaltanor.mobile.models.store

data class StorePack(val productId: String)
