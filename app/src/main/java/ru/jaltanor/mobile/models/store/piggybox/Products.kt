/*
 * Groups two optional StorePiggyPointResponse entries, signals_in and signals_out, which are
 * read-only and start as null.
 */
package ru.jaltanor.mobile.models.store.piggybox

class Products {
    val signals_in: StorePiggyPointResponse? = null
        get() = field
    val signals_out: StorePiggyPointResponse? = null
        get() = field
}
