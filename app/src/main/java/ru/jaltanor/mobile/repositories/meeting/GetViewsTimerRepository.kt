/*
 * Fetches the views timer from the meeting API. It returns the reply's result field as a Resource
 * of ViewsTimerResponse through ParallelRepository's execute.
 */
package ru.jaltanor.mobile.repositories.meeting

import javax.inject.Inject
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.data.remote.model.responses.ViewsTimerResponse
import ru.jaltanor.mobile.core.repository.ParallelRepository
import ru.jaltanor.mobile.core.repository.Resource

class GetViewsTimerRepository @Inject constructor(
    private val retrofitManager: RetrofitManager,
) : ParallelRepository<ViewsTimerResponse, Any>() {

    /**
     * params is ignored; callers may pass any value.
     */
    override suspend fun run(params: Any): Resource<ViewsTimerResponse> {
        return execute {
            retrofitManager.meetingSuspendApi.getViewsTimer().result
        }
    }
}
