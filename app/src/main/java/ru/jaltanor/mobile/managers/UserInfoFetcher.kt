/*
 * Fetches the signed-in user's profile from the server for a chosen set of fields and passes it to
 * an optional callback, answering repeat requests from an in-memory copy when it can. Every
 * getProfile call goes through the array overload, which either answers from userCache or enqueues
 * an asynchronous getMyInfoV3 request. A successful response replaces both caches and may fill in
 * the session user id. When every Field was requested, the response is also pushed into
 * UserInfoManager. Failures reach the callback as a GetProfileError with a null profile.
 */
package ru.jaltanor.mobile.managers

import com.google.gson.Gson
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.api.response.BaseError
import ru.jaltanor.mobile.api.response.ErrorResponse
import ru.jaltanor.mobile.api.response.MyUserInfoV3Response
import ru.jaltanor.mobile.api.response.pojo.MyUserV3
import timber.log.Timber

@Singleton
class UserInfoFetcher @Inject constructor(private val retrofitManager: RetrofitManager) {

    /**
     * Fields requested by the fetch that filled userCache; a cache hit needs this list to contain
     * every field now requested.
     */
    private var fieldsCache: List<Field>? = null
    private var userCache: MyUserV3? = null

    /**
     * Constant names are lowercased and joined with commas to form the fields request parameter.
     */
    enum class Field {
        AGE,
        AVATAR,
        AVATAR_GIFTS,
        BALANCE,
        BIRTHDAY,
        CAN_CHANGE_AGE_GENDER,
        CITY,
        CITY_ID,
        COUNTRY,
        COUNTRY_ID,
        EMAIL,
        EMAIL_APPROVED,
        FIRST_NAME,
        FRIEND_COUNT,
        GENDER,
        ID,
        INFO,
        LAST_NAME,
        MEETING_LIKES_COUNT,
        PAYABLE,
        PAY_GROUP,
        PHONE_APPROVED,
        REGION_ID,
        SMOKING,
        VIP_END,
        VIP_LEVEL;
    }

    data class GetProfileError(val code: Int, val message: String) {
        companion object {
            /**
             * Fallback used for transport failures and for error bodies that are missing or cannot
             * be parsed.
             */
            fun default(): GetProfileError {
                return GetProfileError(0, "Error")
            }

            fun from(error: BaseError?): GetProfileError {
                return if (error != null) {
                    GetProfileError(error.code, error.description)
                } else {
                    default()
                }
            }
        }
    }

    fun interface GetProfileCallback {
        fun onProfile(profile: MyUserV3?, error: GetProfileError?)
    }

    /**
     * Requests every Field, which is the only case in which a success also updates
     * UserInfoManager.
     */
    fun getProfile(forceUpdate: Boolean = false, callback: GetProfileCallback? = null) {
        getProfile(Field.values(), forceUpdate, callback)
    }

    fun getProfile(fields: Array<Field>, forceUpdate: Boolean = false, callback: GetProfileCallback? = null) {
        log("getProfile: fields=${fields.joinToString(",")}, forceUpdate=$forceUpdate")

        // The local copy lets the null check smart-cast, so the id comparison below can use it.
        val userCache = userCache
        // Cached data is reused only when the call is not forced, its id as a string still matches
        // the session user id, and the earlier request covered all fields now asked for; e.g.
        // after fetching [AGE, CITY], a call for [AGE] hits while a call for [AGE, EMAIL] misses.
        if (
            !forceUpdate &&
            userCache != null &&
            (userCache.id.toString() == FsOapiSession.getInstance().userId) &&
            fieldsCache?.containsAll(fields.toList()) == true
        ) {
            callback?.onProfile(this.userCache, null)
            log("getProfile: cache hit")
            return
        }

        log("getProfile: cache miss, fetching from server")

        // For example [AGE, CITY_ID] becomes "age,city_id"; Locale.ROOT keeps the result the same
        // whatever the device language.
        val requestFields = fields.joinToString(",") { it.name.lowercase(Locale.ROOT) }
        retrofitManager.oldApi.getMyInfoV3(requestFields).enqueue(object : Callback<MyUserInfoV3Response> {
            override fun onFailure(call: Call<MyUserInfoV3Response>, t: Throwable) {
                log("getProfile: failure fetching")
                callback?.onProfile(null, GetProfileError.default())
            }

            override fun onResponse(call: Call<MyUserInfoV3Response>, response: Response<MyUserInfoV3Response>) {
                val result = response.body()?.result

                if (result != null) {
                    log("getProfile: success fetching")
                    // Only a full-field result goes to UserInfoManager, which takes its stored
                    // name, gender and avatar from it.
                    if (fields.size == Field.values().size) {
                        log("getProfile: updating static data")
                        UserInfoManager.getInstance().updateUserInfo(result)
                    }

                    if (result.id != null) {
                        // An existing session user id is never overwritten here; it is only filled
                        // when null or empty.
                        if (FsOapiSession.getInstance().userId.isNullOrEmpty()) {
                            FsOapiSession.getInstance().userId = result.id.toString()
                        }
                    }

                    this@UserInfoFetcher.userCache = result
                    // This replaces the field list with this request's fields, so a narrow fetch
                    // after a full one narrows what later calls can take from cache.
                    this@UserInfoFetcher.fieldsCache = fields.toList()

                    callback?.onProfile(result, null)
                } else {
                    log("getProfile: error fetching")
                    // A null body can come with an error body; if that body is absent or is not
                    // valid ErrorResponse JSON, error stays null and from() falls back to the
                    // default.
                    val errorString = response.errorBody()?.string()
                    val error = try {
                        errorString?.let { Gson().fromJson(it, ErrorResponse::class.java) }
                    } catch (e: Exception) {
                        null
                    }
                    callback?.onProfile(null, GetProfileError.from(error?.error))
                }
            }
        })
    }

    private fun log(message: String) {
        Timber.d(message)
    }

}
