package ru.melrivio

/**
 * Модель рекламной единицы.
 */
interface AdItem {
    /** Идентификатор рекламной единицы.*/
    val id: Int

    /** Ставка. */
    val bid: Double

}
