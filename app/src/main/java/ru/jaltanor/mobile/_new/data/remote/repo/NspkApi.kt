/*
 * Retrofit declaration of two static JSON reads, bank app links and C2B members, returned as bare
 * objects without the BaseResultResponse wrapper.
 */
package ru.jaltanor.mobile._new.data.remote.repo

import retrofit2.Call
import retrofit2.http.GET

import ru.jaltanor.mobile.api.response.nspk.BankAppsResponse
import ru.jaltanor.mobile.api.response.nspk.MembersResponse

interface NspkApi {
    @GET("/.well-known/assetlinks.json")
    fun getBankApps(): Call<List<BankAppsResponse>>

    @GET("/proxyapp/c2bmembers.json")
    fun getMembers(): Call<MembersResponse>
}
