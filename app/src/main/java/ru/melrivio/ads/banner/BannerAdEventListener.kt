package ru.melrivio.ads.banner

import ru.melrivio.ads.common.ImpressionData
import ru.melrivio.ads.error.AdError

/**
 * Banner callbacks to the host UI. onAdFailed and onImpression may receive null, so
 * implementations must handle a missing error or impression data.
 */
interface BannerAdEventListener {
    /**
     * Callback, выполняется после загрузки рекламы.
     */
    fun onAdLoaded()

    /**
     * Callback, выполняется в случае ошибки.
     *
     * @param adError - ошибка.
     */
    fun onAdFailed(adError: AdError?)

    /**
     * Callback, выполняется в случае клика на баннере.
     */
    fun onAdClicked()

    /**
     * Callback, выполнется при уходе пользователя из приложения (например по диплинку).
     */
    fun onLeftApplication()

    /**
     * Callback, выполняется при возвращении пользователя из другого приложения.
     */
    fun onReturnedToApplication()

    /**
     * Callback, выполняется в момент засчета показа баннера.
     *
     */
    fun onImpression(impressionData: ImpressionData?)
}
