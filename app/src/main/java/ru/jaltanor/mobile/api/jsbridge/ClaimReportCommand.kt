/*
 * Handles the open_claim web view command by turning its JSON parameters into a claim report for a
 * user's photo or profile. A type containing commas shows a chooser dialog with one item per
 * entry, while a single type goes straight to ReportClaimManager, which is reached through a post
 * to the main looper. The optional userBlockCallback is passed only to profile reports.
 */
package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.google.gson.Gson
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.utils.ReportClaimManager

class ClaimReportCommand(jsonStringParams: String?) :
    FsWebViewCommandV2<ClaimReportCommand.Params>(jsonStringParams) {

    companion object {
        const val COMMAND_NAME = "open_claim"
    }

    var userBlockCallback: ReportClaimManager.UserBlockCallback? = null

    /**
     * Null or malformed JSON gives Params with empty strings, and that empty type matches no
     * ClaimType, so execute then does nothing.
     */
    override fun parseParams(jsonStringParams: String?): Params {
        return if (jsonStringParams != null) {
            val gson = Gson()
            try {
                gson.fromJson(jsonStringParams, Params::class.java)
            } catch (e: Exception) {
                Params("", "", "")
            }
        } else {
            Params("", "", "")
        }
    }

    override fun execute(activity: Activity?, webView: WebView?) {
        val type = params?.type
        // For example, "photo,profile" splits into two dialog items, while "profile" opens the
        // profile report directly.
        if (type?.contains(',') == true) {
            openSelector(activity, type.split(','))
        } else if (type != null) {
            openWithType(activity, type)
        }
    }

    private fun openSelector(activity: Activity?, types: List<String>) {
        if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            // getFromType labels unknown entries with the photo text, but choosing one reaches no
            // branch in openWithType.
            builder.setItems(types.map { activity.getText(ClaimType.getFromType(it).chooseTextRes) }.toTypedArray()) { _, i ->
                openWithType(activity, types[i])
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun openWithType(activity: Activity?, type: String) {
        when (type) {
            ClaimType.Photo.type -> {
                Handler(Looper.getMainLooper()).post {
                    ReportClaimManager.getInstance()
                        .reportUserPhoto(activity, params.userId, params.photoId)
                }
            }
            ClaimType.Profile.type -> {
                Handler(Looper.getMainLooper()).post {
                    ReportClaimManager.getInstance()
                        .reportUserProfile(activity, params.userId, userBlockCallback)
                }
            }
        }
    }

    sealed class ClaimType private constructor(val type: String, val chooseTextRes: Int) {
        object Photo : ClaimType("photo", R.string.claim_report_command_photo)
        object Profile : ClaimType("profile", R.string.claim_report_command_profile)

        companion object {
            /**
             * Falls back to Photo for any unrecognized string; here it is used only to pick a
             * label.
             */
            fun getFromType(type: String): ClaimType {
                return when (type) {
                    Photo.type -> Photo
                    Profile.type -> Profile
                    else -> Photo
                }
            }
        }
    }

    data class Params(
        val type: String?,
        val userId: String?,
        val photoId: String?
    )

}
