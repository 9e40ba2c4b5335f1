package ru.jaltanor.mobile.ui.activities

import com.google.gson.JsonObject

import ru.jaltanor.mobile.utils.SharedPrefs

internal object StatsAuthorizeSuccess : (JsonObject) -> Unit {

    /**
     * The response body is ignored; any success marks the track id as sent.
     */
    override fun invoke(json: JsonObject) {
        SharedPrefs.getPersistInstance()
                .trackIdSent()
    }
}
