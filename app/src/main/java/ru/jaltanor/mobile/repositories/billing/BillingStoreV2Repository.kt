/*
 * Fetches the V2 store billing response through the suspend billing API, where Params carries an
 * optional category and execute turns the call's result into the Resource that run returns.
 */
package ru.jaltanor.mobile.repositories.billing

import javax.inject.Inject
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.core.repository.ParallelRepository
import ru.jaltanor.mobile.core.repository.Resource
import ru.jaltanor.mobile.models.store.StoreBillingResponse

class BillingStoreV2Repository @Inject constructor(
    private val retrofitManager: RetrofitManager
): ParallelRepository<StoreBillingResponse, BillingStoreV2Repository.Params>() {

    /**
     * Fetches the store for params.category; the default null category is passed to billingStoreV2
     * unchanged.
     */
    override suspend fun run(params: Params): Resource<StoreBillingResponse> = execute {
        retrofitManager.billingSuspendApi.billingStoreV2(params.category).result
    }

    /**
     * As a data class, two Params with the same category compare equal and hash alike.
     */
    data class Params(val category: String? = null)
}
