/*
 * Fetches the current user through the meeting API and returns it as a Resource wrapping a
 * JSONApiObject. CommonUser is the only class literal handed to executeJsonApi.
 */
package ru.jaltanor.mobile.repositories.meeting

import javax.inject.Inject
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject
import ru.jaltanor.mobile.api.response.pojo.CommonUser
import ru.jaltanor.mobile.core.repository.JsonApiRepository
import ru.jaltanor.mobile.core.repository.Resource

class GetCurrentUserRepository @Inject constructor(
    private val retrofitManager: RetrofitManager,
) : JsonApiRepository<Any>() {

    /**
     * params is never read, so any value works here.
     */
    override suspend fun run(params: Any): Resource<JSONApiObject> {
        return executeJsonApi(
            CommonUser::class.java
        ) {
            retrofitManager.meetingSuspendApi.getCurrentUser()
        }
    }
}
