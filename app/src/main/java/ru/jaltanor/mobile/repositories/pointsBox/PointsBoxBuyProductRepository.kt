/*
 * Buys one points box product by its id through the points box API and returns the purchase
 * response wrapped in a Resource by the base class execute.
 */
package ru.jaltanor.mobile.repositories.pointsBox

import javax.inject.Inject

import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.core.repository.ParallelRepository
import ru.jaltanor.mobile.core.repository.Resource
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyBuyResponse

class PointsBoxBuyProductRepository @Inject constructor(
    private val retrofitManager: RetrofitManager
) : ParallelRepository<StorePiggyBuyResponse, PointsBoxBuyProductRepository.Params>() {

    override suspend fun run(params: Params): Resource<StorePiggyBuyResponse> {
        return execute {
            retrofitManager.pointsBoxSuspendApi.piggyBoxBuyProduct(params.productId).result
        }
    }

    /**
     * productId is passed unchanged as the only argument of the purchase call.
     */
    data class Params(
        val productId: String
    )

}
