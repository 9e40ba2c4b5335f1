/*
 * Declares a Retrofit suspend call for version 2 of the billing store, optionally narrowed by
 * category; a null category drops the parameter.
 */
package ru.jaltanor.mobile.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.models.store.StoreBillingResponse

interface BillingSuspendApi {
    @GET("/oapi/method/billing.store?v=2")
    suspend fun billingStoreV2(@Query("category") category: String? = null): BaseResultResponse<StoreBillingResponse>

}
