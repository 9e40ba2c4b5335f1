package ru.jaltanor.mobile.managers.ab.toxic

import ru.jaltanor.mobile.managers.ab.ABTestManager

/**
 * needShow checks swipes + 1, so it is true for swipes 34, 39, 44 and so on: the next swipe is at
 * least 35 and a multiple of 5.
 */
class LikePhotoUploadRules(
    val abTestManager: ABTestManager
) {

    /*
     * Показываем начиная с 35-го свайпа на каждом пятом
     */
    fun needShow(swipes: Int) = ((swipes + 1).let { it >= 35 && (it % 5) == 0 })
}
