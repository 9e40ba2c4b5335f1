/*
 * Success callback for stats authorization: it ignores the JSON reply and calls trackIdSent on the
 * persistent preferences instance.
 */
package ru.jaltanor.mobile.ui.activities.main

import com.google.gson.JsonObject

import ru.jaltanor.mobile.utils.SharedPrefs

internal object MainActivity3StatsAuthorizeSuccess: ((JsonObject) -> Unit) {
    override fun invoke(jsonObject: JsonObject) {
        /**
         * Отмечаем, что пэйлоад был отправлен на сервер
         */
        SharedPrefs.getPersistInstance().trackIdSent()
    }
}
