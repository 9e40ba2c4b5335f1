/*
 * Reports the connection type as "wi-fi" when the active network has Wi-Fi transport, and as
 * "mobile" otherwise.
 */
package ru.melrivio

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal class NetworkTypeProvider(private val context: Context) :
    StringValueProvider {

    override fun getValue(): String? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isWifiConnected: Boolean? = try {
            // Null capabilities are not equal to true, so a missing network counts as mobile; only
            // a thrown exception leaves the value null.
            cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        } catch (ignored: Exception) {
            null
        }

        return if (isWifiConnected != null) {
            if (isWifiConnected) WIFI else MOBILE
        } else {
            null
        }
    }

    private companion object {
        const val WIFI = "wi-fi"
        const val MOBILE = "mobile"
    }
}
