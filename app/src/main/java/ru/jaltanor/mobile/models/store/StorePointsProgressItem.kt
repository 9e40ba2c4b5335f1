package ru.jaltanor.mobile.models.store

/**
 * Fields are mutable and the class is open, so progress can be updated in place. Heart and adv
 * values are in seconds.
 */
open class StorePointsProgressItem(
        var heartMax: Int,           //MAX секунд сердечка
        var heartProgress: Int,      //Сколько секунд до полного heart-lvl
        var heartActive: Boolean,

        var advMax: Int,             //MAX секунд до приоретета
        var advProgress: Int,        //Сколько секунд до приоритета
        var advActive: Boolean,

        var superLikesCount: Int
) {

    companion object {
    }
}
