/*
 * Retrofit callback for the open request that reduces every outcome to one of two handlers. Each
 * response or failure runs exactly one of them, either onOpenSuccess or onError.
 */
package ru.jaltanor.mobile.managers.nightchat

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.nightchat.dark.NightChatOpenResponse

class OpenCallback(
        private val onOpenSuccess: () -> Unit,
        private val onError: () -> Unit
): Callback<BaseResultResponse<NightChatOpenResponse>> {
    override fun onResponse(call: Call<BaseResultResponse<NightChatOpenResponse>>, response: Response<BaseResultResponse<NightChatOpenResponse>>) {
        if (response.isSuccessful) {
            // A successful HTTP status still counts as an error unless the body and its result
            // exist and success is true; a null body or result goes to onError.
            if (response.body()?.result?.success == true) {
                onOpenSuccess.invoke()
            } else {
                onError.invoke()
            }
        } else {
            onError.invoke()
        }
    }

    /**
     * Network or conversion failures take the same onError path as rejected responses.
     */
    override fun onFailure(call: Call<BaseResultResponse<NightChatOpenResponse>>, t: Throwable) {
        onError.invoke()
    }
}
