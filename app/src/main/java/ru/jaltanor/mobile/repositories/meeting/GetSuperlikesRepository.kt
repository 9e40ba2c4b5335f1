/*
 * Fetches superlikes from the meeting API with no arguments. It returns the reply's result field
 * as a Resource of GetSuperlikesResponse through execute.
 */
package ru.jaltanor.mobile.repositories.meeting

import javax.inject.Inject
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.core.repository.ParallelRepository
import ru.jaltanor.mobile.core.repository.Resource
import ru.jaltanor.mobile.models.remote.response.GetSuperlikesResponse

class GetSuperlikesRepository @Inject constructor(
    private val retrofitManager: RetrofitManager,
) : ParallelRepository<GetSuperlikesResponse, Any>() {

    /**
     * params is never read; any value works.
     */
    override suspend fun run(params: Any): Resource<GetSuperlikesResponse> {
        return execute {
            retrofitManager.meetingSuspendApi.getSuperlikes().result
        }
    }
}
