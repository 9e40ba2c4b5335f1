/*
 * Asks the points box API to grant a reward and returns its SimpleResult wrapped in a Resource by
 * the base class execute.
 */
package ru.jaltanor.mobile.repositories.pointsBox

import javax.inject.Inject

import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.core.repository.ParallelRepository
import ru.jaltanor.mobile.core.repository.Resource
import ru.jaltanor.mobile.models.remote.response.base.SimpleResult

class GiveGarreraRewardRepository @Inject constructor(
    private val retrofitManager: RetrofitManager
) : ParallelRepository<SimpleResult, Any?>() {

    /**
     * params is never read, so callers may pass null.
     */
    override suspend fun run(params: Any?): Resource<SimpleResult> {
        return execute {
            retrofitManager.pointsBoxSuspendApi.giveGarreraReward().result
        }
    }

}
