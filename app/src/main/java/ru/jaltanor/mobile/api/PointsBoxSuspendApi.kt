/*
 * Retrofit suspend calls for the points box: reading its config, buying a product and claiming a
 * reward, each answering with a BaseResultResponse.
 */
package ru.jaltanor.mobile.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.jaltanor.mobile.api.response.piggyBox.PiggyBoxGetConfigResponse
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.models.remote.response.base.SimpleResult
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyBuyResponse

interface PointsBoxSuspendApi {
    /**
     * Each list entry becomes a repeated fields query parameter, and the empty default adds none.
     */
    @GET("/oapi/method/pointsBox.getConfig?v=1")
    suspend fun piggyBoxGetConfig(@Query("fields") fields: List<String> = emptyList()): BaseResultResponse<PiggyBoxGetConfigResponse>

    @GET("/oapi/method/pointsBox.buyProduct?v=1")
    suspend fun piggyBoxBuyProduct(@Query("product_id") yappiProductId: String?): BaseResultResponse<StorePiggyBuyResponse>

    @GET("/oapi/method/pointsBox.giveGarreraReward?v=1")
    suspend fun giveGarreraReward(): BaseResultResponse<SimpleResult?>

}
