/*
 * Loads lenta users from the meeting API for the count in Params. It returns them as a Resource of
 * GetLentaUsersResponse through ParallelRepository's execute helper.
 */
package ru.jaltanor.mobile.repositories.meeting

import javax.inject.Inject
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.core.repository.ParallelRepository
import ru.jaltanor.mobile.core.repository.Resource
import ru.jaltanor.mobile.models.remote.response.GetLentaUsersResponse

class GetLentaUsersRepository @Inject constructor(
    private val retrofitManager: RetrofitManager,
) : ParallelRepository<GetLentaUsersResponse, GetLentaUsersRepository.Params>() {

    data class Params(val count: Int)

    override suspend fun run(params: Params): Resource<GetLentaUsersResponse> {
        return execute {
            // The block yields the reply's result field, not the whole reply.
            retrofitManager.meetingSuspendApi.getLentaUsers(params.count).result
        }
    }
}
