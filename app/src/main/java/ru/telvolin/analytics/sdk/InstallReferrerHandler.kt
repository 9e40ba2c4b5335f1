package ru.telvolin.analytics.sdk

import com.android.installreferrer.api.ReferrerDetails
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Turns the install referrer client's answers into a [ReferrerResult] and logs its errors.
 */
class InstallReferrerHandler {
    companion object {
        @JvmStatic
        fun log(handler: InstallReferrerHandler, message: String) {
            Logger.d("REFERRER", "Install referrer $message")
        }

        @JvmStatic
        fun parseDetails(details: ReferrerDetails?): ReferrerResult? = details?.let {
            ReferrerResult(it.installReferrer, it.referrerClickTimestampSeconds, it.installBeginTimestampSeconds)
        }
    }
}
