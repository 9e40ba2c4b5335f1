/*
 * Retrofit call that reads the host's assetlinks.json as a list of bank app entries.
 */
package ru.jaltanor.mobile._new.data.repo

import retrofit2.Call
import retrofit2.http.GET

import ru.jaltanor.mobile.api.response.nspk.BankAppsResponse

interface NspkApi {
    @GET("/.well-known/assetlinks.json")
    fun getBankApps(): Call<List<BankAppsResponse>>
}
