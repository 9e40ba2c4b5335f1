/*
 * Bundles a list of StorePiggyItem with a value and a max, both Long values defaulting to zero.
 */
package ru.jaltanor.mobile.models.store.piggybox

data class StorePiggyCrownItem(
    val list: List<StorePiggyItem>,
    val value: Long = 0,
    val max: Long = 0
)
