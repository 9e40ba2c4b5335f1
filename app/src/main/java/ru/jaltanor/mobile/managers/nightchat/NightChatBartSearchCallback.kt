package ru.jaltanor.mobile.managers.nightchat

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.nightchat.dark.NightChatSearchResponse

class NightChatBartSearchCallback(private val manager: NightChatBartManager) : Callback<BaseResultResponse<NightChatSearchResponse>> {

    override fun onResponse(call: Call<BaseResultResponse<NightChatSearchResponse>>, response: Response<BaseResultResponse<NightChatSearchResponse>>) {
        manager.log("Search success, try " + manager.searchReqCount)
        // Rescheduling happens only while searchHttpRunnable is non-null, so clearing it ends the
        // polling loop. The response body is never inspected.
        if (manager.searchHttpRunnable != null)
            manager.startSearchHttp(manager.searchHttpDelay)
    }

    override fun onFailure(call: Call<BaseResultResponse<NightChatSearchResponse>>, e: Throwable) {
        manager.log("Search failure, try " + manager.searchReqCount)
        // Failure reschedules with the same delay as success. There is no backoff or attempt limit
        // here.
        if (manager.searchHttpRunnable != null)
            manager.startSearchHttp(manager.searchHttpDelay)
    }

}
