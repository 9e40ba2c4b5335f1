package ru.jaltanor.mobile.managers.meetings

import ru.jaltanor.mobile.models.promos.PromoConfig

/**
 * Без ограничений по проверке конфигов промо (все подходят).
 */
internal object AcceptAllPromoConfigs : (PromoConfig) -> Boolean {
    /**
     * Never rejects a config, whatever its fields hold.
     */
    override fun invoke(config: PromoConfig) = true
}
