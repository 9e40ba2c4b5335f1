/*
 * Fetches the points box configuration from the points box API, passing a list of field names, and
 * returns it wrapped in a Resource by the base class execute.
 */
package ru.jaltanor.mobile.repositories.pointsBox

import javax.inject.Inject

import kotlin.collections.emptyList

import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.api.response.piggyBox.PiggyBoxGetConfigResponse
import ru.jaltanor.mobile.core.repository.ParallelRepository
import ru.jaltanor.mobile.core.repository.Resource

class GetPointsBoxConfigRepository @Inject constructor(
    private val retrofitManager: RetrofitManager
) : ParallelRepository<PiggyBoxGetConfigResponse, GetPointsBoxConfigRepository.Params>() {

    override suspend fun run(params: Params): Resource<PiggyBoxGetConfigResponse> {
        return execute {
            retrofitManager.pointsBoxSuspendApi.piggyBoxGetConfig(params.fields).result
        }
    }

    /**
     * fields defaults to empty, so Params() sends the request with no field names.
     */
    data class Params(
        val fields: List<String> = emptyList()
    )

}
