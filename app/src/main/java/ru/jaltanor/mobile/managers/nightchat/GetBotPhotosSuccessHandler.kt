/*
 * Unwraps the album response and passes only its photos list to the success callback, so other
 * album fields are not forwarded.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotAlbumResponse
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotAlbumResponsePhoto

internal class GetBotPhotosSuccessHandler(
    private val onSuccess: (List<EroBotBotAlbumResponsePhoto>) -> Unit,
) : (EroBotBotAlbumResponse) -> Unit {
    override fun invoke(album: EroBotBotAlbumResponse) = onSuccess(album.photos)
}
