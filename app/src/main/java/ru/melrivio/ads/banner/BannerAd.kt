package ru.melrivio.ads.banner

import android.view.View

/**
 * Public banner contract. getBanner supplies the view to insert, and destroy frees the banner's
 * resources.
 */
interface BannerAd {

    /**
     * Метод для внедрения баннера в layout.
     *
     * @return - готовый View со сконфигурированным баннером.
     */
    fun getBanner(): View

    /**
     * Метод для инициализации баннера.
     */
    fun setup()

    /**
     * Метод установки слушателя событий для взаимодействия с UI.
     *
     * @param eventListener - listener.
     */
    fun setEventListener(eventListener: BannerAdEventListener?)

    /**
     * Метод для освобождения ресурсов.
     */
    fun destroy()
}
