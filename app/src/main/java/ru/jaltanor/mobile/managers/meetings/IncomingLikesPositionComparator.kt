package ru.jaltanor.mobile.managers.meetings

import ru.jaltanor.mobile.models.promos.PromoConfig

// Сортировка по позиции входящих лайков; без позиции считается 0.
class IncomingLikesPositionComparator : Comparator<PromoConfig> {
    /**
     * Ascending, so negative positions sort before configs with no position.
     */
    override fun compare(o1: PromoConfig, o2: PromoConfig) =
        (o1.likes?.incoming?.position ?: 0)
            .compareTo(o2.likes?.incoming?.position ?: 0)
}
