/*
 * Loads meeting users from the API, passing the exclusion, first-user and swipe-count values from
 * Params. It returns a Resource wrapping a JSONApiObject, with the MeetingUser and Photo class
 * literals handed to executeJsonApi.
 */
package ru.jaltanor.mobile.repositories.meeting

import javax.inject.Inject
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject
import ru.jaltanor.mobile.api.response.pojo.MeetingUser
import ru.jaltanor.mobile.api.response.pojo.Photo
import ru.jaltanor.mobile.core.repository.JsonApiRepository
import ru.jaltanor.mobile.core.repository.Resource

class GetUsersRepository @Inject constructor(
    private val retrofitManager: RetrofitManager,
) : JsonApiRepository<GetUsersRepository.Params>() {

    /**
     * All fields are nullable and go to getUsers unchanged, nulls included. The arguments below
     * are positional, so their order must match the getUsers signature.
     */
    data class Params(
        val excludeIds: String?,
        val firstUserId: String?,
        val sessionSwipes: Int?,
        val totalSwipes: Int?,
    )

    override suspend fun run(params: Params): Resource<JSONApiObject> {
        return executeJsonApi(
            MeetingUser::class.java, Photo::class.java
        ) {
            retrofitManager.meetingSuspendApi.getUsers(
                params.excludeIds,
                params.firstUserId,
                params.sessionSwipes,
                params.totalSwipes
            )
        }
    }
}
