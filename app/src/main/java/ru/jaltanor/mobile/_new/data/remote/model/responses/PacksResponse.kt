/*
 * Wraps the list of Pack objects returned for a packs request.
 */
package ru.jaltanor.mobile._new.data.remote.model.responses

import ru.jaltanor.mobile._new.data.remote.model.Pack

data class PacksResponse(
    val packs: List<Pack>
)
