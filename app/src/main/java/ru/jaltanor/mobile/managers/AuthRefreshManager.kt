/*
 * Renews the OAPI session through the authRefresh endpoint and acts on the result. refreshAuth
 * sends the stored token, user id and token lifetime. On success it saves a renewed token and
 * records stat events. On an error body it parses the server error code to choose between
 * restoring authorization in a new task, logging out, or simply continuing. The caller learns that
 * the process finished through RefreshListener.onRefreshDone, which is called on every path except
 * the restore path, where the passed activity is finished instead.
 */
package ru.jaltanor.mobile.managers

import android.app.Activity
import android.content.Intent

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.api.response.AuthRefreshResponse
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.ui.activities.registration.RefreshAuthActivity
import ru.jaltanor.mobile.utils.SharedPrefs

import timber.log.Timber

@Singleton
class AuthRefreshManager
@Inject constructor() {

    @Inject
    lateinit var cookieWrapperManager: CookieWrapperManager
    @Inject
    lateinit var loginManager: LoginManager

    // Field injection happens in the constructor, so cookieWrapperManager and loginManager are set
    // before refreshAuth can run.
    init {
        Fotostrana.getAppComponent().inject(this)
    }

    interface RefreshListener {
        fun onRefreshDone()
    }

    fun refreshAuth(activity: Activity, tag: String? = null, listener: RefreshListener) {
        val currentTokenLifeTime = SharedPrefs.getPersistInstance().accessTokenLifeTime
        // Stat events use this label. A null tag gives "Auth restore: base", and a tag of "feed"
        // gives "Auth restore: feed".
        val statTag = tag?.let { "Auth restore: $it" } ?: "Auth restore: base"
        Timber.d("Start request: $tag")
        cookieWrapperManager.cookies
        Fotostrana.getClient().authRefresh(FsOapiSession.getInstance().token,
                FsOapiSession.getInstance().userId,
                APP_ID,
                currentTokenLifeTime)
                .enqueue(object : Callback<BaseResultResponse<AuthRefreshResponse>> {
                    override fun onResponse(call: Call<BaseResultResponse<AuthRefreshResponse>>, response: Response<BaseResultResponse<AuthRefreshResponse>>) {
                        if (response.isSuccessful) {
                            Timber.d("Request success. ${response.code()}")
                            // A missing body or user id is reported to stats as "unknown".
                            val userId = response.body()?.result?.data?.user_id?.toString() ?: "unknown"
                            response.body()?.result?.data?.let {
                                // Only a renewed token replaces the session token. The flags are
                                // checked independently, so one response may log several events.
                                if (it.token_renewed) {
                                    Timber.d("Update token")
                                    Fotostrana.getStatManager().metricaEventUniversal(statTag, "Token: Renewed", userId)
                                    FsOapiSession.getInstance().token = it.access_token
                                }
                                if (it.logged_in) {
                                    Fotostrana.getStatManager().metricaEventUniversal(statTag, "Cookies: new", userId)
                                }
                                if (it.cookies_renewed) {
                                    Fotostrana.getStatManager().metricaEventUniversal(statTag, "Cookies: renewed", userId)
                                }
                            }
                            listener.onRefreshDone()
                        } else {
                            Timber.d("Request error. Code= ${response.code()}")
                            // errorBody().string() consumes the body, so the text is kept in error
                            // for both the stat report and the JSON parse.
                            val error = response.errorBody()?.string()
                            if (error != null) {
                                Fotostrana.getStatManager().metricaError(statTag, "UserId: ${FsOapiSession.getInstance().userId}\n$error")
                                try {
                                    val json = JSONObject(error)
                                    // Expects a body shaped as {"error":{"code":n}}. A missing key
                                    // or non-JSON text throws and lands in the catch, which just
                                    // finishes the refresh.
                                    val errorCode = json.getJSONObject("error").getInt("code")
                                    Timber.d("Server error code = $errorCode")
                                    when (errorCode) {
                                        //Ошибки авторизации
                                        4, 5, 7 -> tryRestore(activity, listener)
                                        // Logs the user out but still notifies the listener so the
                                        // caller can continue.
                                        103 -> {
                                            loginManager.logout()
                                            listener.onRefreshDone()
                                        }
                                        else -> listener.onRefreshDone()
                                    }
                                } catch (p: Exception) {
                                    Timber.d("Server error. Parse exception")
                                    Timber.e(p)
                                    listener.onRefreshDone()
                                }
                            } else {
                                listener.onRefreshDone()
                            }
                        }
                    }

                    // Network or conversion failures are not retried. The listener takes no result
                    // argument, so the caller cannot tell this case from success.
                    override fun onFailure(call: Call<BaseResultResponse<AuthRefreshResponse>>, t: Throwable) {
                        Timber.d("Refresh onFailure")
                        listener.onRefreshDone()
                    }
                })
    }

    private fun tryRestore(activity: Activity, listener: RefreshListener) {
        activity.startActivity(Intent(activity, RefreshAuthActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK removes the existing task's activities so that
            // RefreshAuthActivity starts alone. The caller's activity is also finished explicitly.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        activity.finish()
    }

    private companion object {
        // Application id at the OAPI service (placeholder)
        const val APP_ID = 0
    }
}
