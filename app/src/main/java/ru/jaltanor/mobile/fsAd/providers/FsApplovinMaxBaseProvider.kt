/*
 * Holds what the AppLovin MAX providers share. It takes the ad revenue callback and passes the MAX
 * ad on to setImpressionApplovinMax, and it formats MAX errors for the log. Subclasses register
 * themselves as the revenue listener and call writeMaxErrorLog from their failure callbacks.
 */
package ru.jaltanor.mobile.fsAd.providers

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError

import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

import timber.log.Timber

abstract class FsApplovinMaxBaseProvider(
    ad: FsAd?,
    place: FsAdPlace?,
    unit: FsAdUnit?
) : FsAdProvider(ad, place, unit), MaxAdRevenueListener {

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        Timber.d("onAdRevenuePaid!")
        setImpressionApplovinMax(maxAd)
        writeLog("ILRD info", maxAd.toString())
    }

    /**
     * Writes two flagged entries: code, message and mediated network message under the given
     * title, then the waterfall. A null error prints null in each field instead of throwing.
     */
    protected fun writeMaxErrorLog(title: String, adUnitId: String?, error: MaxError?) {
        val code: Int? = error?.code
        val message = error?.message
        val mediationMessage = error?.mediatedNetworkErrorMessage
        writeLog(title, "$adUnitId\nCode: $code\nMessage: $message\nMediationMessage: $mediationMessage", true)
        writeLog("Waterfall Info", "$adUnitId\n" + error?.waterfall.toString(), true)
    }

}
