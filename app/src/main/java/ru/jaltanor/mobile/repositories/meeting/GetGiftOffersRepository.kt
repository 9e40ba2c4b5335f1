/*
 * Requests gift offers from the meeting API, capped by the limit in Params, and returns a Resource
 * wrapping a JSONApiObject.
 */
package ru.jaltanor.mobile.repositories.meeting

import javax.inject.Inject
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject
import ru.jaltanor.mobile.api.response.pojo.CommonGift
import ru.jaltanor.mobile.api.response.pojo.GiftOffer
import ru.jaltanor.mobile.core.repository.JsonApiRepository
import ru.jaltanor.mobile.core.repository.Resource

class GetGiftOffersRepository @Inject constructor(
    private val retrofitManager: RetrofitManager,
) : JsonApiRepository<GetGiftOffersRepository.Params>() {

    /**
     * limit is passed unchanged to getGiftOffers.
     */
    data class Params(val limit: Int)

    override suspend fun run(params: Params): Resource<JSONApiObject> {
        /**
         * The GiftOffer and CommonGift class literals are passed to executeJsonApi together with
         * the request block.
         */
        return executeJsonApi(
            GiftOffer::class.java, CommonGift::class.java
        ) {
            retrofitManager.meetingSuspendApi.getGiftOffers(params.limit)
        }
    }
}
