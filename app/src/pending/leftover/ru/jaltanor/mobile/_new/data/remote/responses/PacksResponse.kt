/*
 * Response payload wrapping the list of packs that getPacks returns.
 */
package ru.jaltanor.mobile._new.data.remote.responses

import ru.jaltanor.mobile._new.data.remote.data.Pack

data class PacksResponse(
    val packs: List<Pack>
)
