package ru.jaltanor.mobile.managers.ab.toxic

import javax.inject.Inject
import javax.inject.Singleton

import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.managers.billing.FsBillingManager

/**
 * Класс, управляющий правилами для показов различного рода
 * модальных окон, предложений о пополнении и других токсичных вещей
 * которые мешают юзеру и заставляют его раздражаться.
 */
@Singleton
class ToxicShowRules @Inject constructor(
    val config: ConfigManager,
    val abTestManager: ABTestManager,
    val fsBillingManager: FsBillingManager
) {

    /*
     * Правила для работы с поинтами (копилкой)
     */
    val pointsRules = PointsCoinRules(abTestManager)

    /*
     * Правила для работы за растовую сумму покупать с кошелька
     */
    val vipSwipesRules = VipSwipesRules(abTestManager)

    /*
     * Правила для смены частоты показа видео-рекламы
     */
    val advRules = AdvRules(abTestManager)

    /**
     * Дополнительные правила для показа рекламы и загрузки рекламы в многооконник
     */
    val advAdditionalRules = AdvAdditionalRules(abTestManager)

    /**
     * Выключение рекламы для всех вип пользователей просто так
     */
    val vipAdvRules = VipAdvRules(abTestManager)

    /**
     * Правила для оффера добавления фото при "+"
     */
    val likePhotoUploadRules = LikePhotoUploadRules(abTestManager)

    /**
     * Правила показа оффера добавления фото на короткое приветствие
     */
    val welcomePhotoUploadRules = WelcomePhotoUploadRules(abTestManager)

    /**
     * Its thresholds shift over time, so this single instance keeps the shifted values for as long
     * as this object lives.
     */
    val likeChatSwipeRules = LikeChatSwipeRules(
        abTestManager = abTestManager
    )

    /**
     * Also receives the billing manager, unlike the other rules, which get only the A/B manager.
     */
    val vipToxicRules = ToxicVipRules(abTestManager, fsBillingManager)

    /**
     * Built without the A/B manager, so it cannot depend on test groups.
     */
    val vipForCoinsRules = VipForCoinsRules()

}
