/*
 * Adapts the JSON API callback to profile requests by handing the base class the Profile,
 * CommonPhoto, CommonUser, ProfileGiftOffer and CommonGift classes. Each outcome is funnelled into
 * two abstract hooks. A successful response yields its first data item as a Profile and its meta
 * block as ProfileMeta. Transport failures, server errors and exceptions during success handling
 * all reach the single onError hook, where isServerError tells them apart.
 */
package ru.jaltanor.mobile.api.jsonapi.callbacks

import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

import ru.jaltanor.mobile.api.oapi.JSONApiCallback
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject
import ru.jaltanor.mobile.api.response.BaseError
import ru.jaltanor.mobile.api.response.pojo.CommonGift
import ru.jaltanor.mobile.api.response.pojo.CommonPhoto
import ru.jaltanor.mobile.api.response.pojo.CommonUser
import ru.jaltanor.mobile.api.response.pojo.Profile
import ru.jaltanor.mobile.api.response.pojo.ProfileGiftOffer
import ru.jaltanor.mobile.api.response.pojo.ProfileMeta

abstract class ProfileCallback : JSONApiCallback<ResponseBody>(
    Profile::class.java,
    CommonPhoto::class.java,
    CommonUser::class.java,
    ProfileGiftOffer::class.java,
    CommonGift::class.java
) {

    override fun onSuccess(call: Call<ResponseBody>?, response: JSONApiObject?) {
        // Exceptions from parsing meta, or thrown by the subclass's onSuccess, are reported as
        // non-server errors.
        try {
            onSuccess(
                profile = response?.data?.getOrNull(0) as? Profile,
                meta = Gson().fromJson(response?.meta?.toString(), ProfileMeta::class.java)
            )
        } catch (e: Exception) {
            // These failures look like transport failures to subclasses.
            onError(false, null, e)
        }
    }

    /**
     * Implementations must accept null for both arguments.
     */
    abstract fun onSuccess(profile: Profile?, meta: ProfileMeta?)

    /**
     * Transport failures pass the throwable with no BaseError; server errors pass the BaseError
     * with a null exception.
     */
    override fun onError(call: Call<ResponseBody>?, t: Throwable?, response: Response<ResponseBody>?) {
        onError(false, null, t)
    }

    override fun onServerError(baseError: BaseError?, response: Response<ResponseBody>?) {
        // The Response is dropped, so subclasses only see the BaseError.
        onError(true, baseError, null)
    }

    /**
     * In the paths here, isServerError is true only together with a BaseError and a null
     * exception.
     */
    abstract fun onError(isServerError: Boolean, serverError: BaseError?, exception: Throwable?)
}
