package ru.melrivio

import ru.melrivio.data.entity.Events

/**
 * Модель нативной рекламной единицы.
 */
internal data class NativeAdItem(
    override val id: Int,
    override val bid: Double,

    /** Домен сайта рекламы. */
    val domain: String?,

    /** Ссылка на рекламу. */
    val link: String?,

    /** Системная ссылка. */
    val systemLink: String?,

    /** Ссылка на логотип. */
    val logo: String?,

    /** Рекламные медиа данные. */
    val media: AdMarker2,

    /** Заголовок рекламы. */
    val title: String?,

    /** Описание рекламы. */
    val description: String?,

    /** Возрастное ограничение. */
    val age: String?,

    /** Формат рекламы. */
    val adFormat: String,

    /** Строка с текстом кнопки который нужно показать. */
    val actionButton: String?,

    /** Юридическая информация. */
    val juristicInfo: String,

    val events: Events
) : AdItem
