/*
 * Coin store product that also carries an optional user photo status.
 */
package ru.jaltanor.mobile.models.store

import ru.jaltanor.mobile.models.UserPhotoStatus

class BoosterItem : CoinShowsItem() {
    var photoStatus: UserPhotoStatus? = null
}
