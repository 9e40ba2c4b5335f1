/*
 * Sends a post-event request for a meeting user and returns the JSON:API response as a Resource.
 * run builds a PostEventRequest from Params and issues it through the meeting API inside
 * executeJsonApi, which is also given the MeetingUser and Photo classes.
 */
package ru.jaltanor.mobile.repositories.meeting

import javax.inject.Inject

import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject
import ru.jaltanor.mobile.api.response.pojo.MeetingUser
import ru.jaltanor.mobile.api.response.pojo.Photo
import ru.jaltanor.mobile.core.repository.JsonApiRepository
import ru.jaltanor.mobile.core.repository.Resource
import ru.jaltanor.mobile.models.remote.request.PostEventRequest

class PostEventRepository @Inject constructor(
    private val retrofitManager: RetrofitManager
) : JsonApiRepository<PostEventRepository.Params>() {

    override suspend fun run(params: Params): Resource<JSONApiObject> {
        return executeJsonApi(
            MeetingUser::class.java,
            Photo::class.java
        ) {
            retrofitManager.meetingSuspendApi.postEvent(PostEventRequest(params.id, params.type))
        }
    }

    /**
     * id is nullable and goes unchanged into the request, while type is always required.
     */
    data class Params(val id: String?, val type: String)

}
