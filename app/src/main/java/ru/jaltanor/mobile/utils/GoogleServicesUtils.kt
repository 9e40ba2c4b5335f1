/*
 * Checks Google Play services availability once against the application context and caches the
 * result in the object for later calls.
 */
package ru.jaltanor.mobile.utils

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import ru.jaltanor.mobile.Fotostrana

object GoogleServicesUtils {

    private var cachedAvailable: Boolean? = null

    fun isGooglePlayServicesAvailable(): Boolean {

        // Cached result
        cachedAvailable?.let { return it }

        val availabilityChecker = GoogleApiAvailability.getInstance()
        val availability = availabilityChecker.isGooglePlayServicesAvailable(Fotostrana.getAppContext())
        // Any status other than SUCCESS, such as an update being required, counts as unavailable
        // and is cached as well.
        val result = availability == ConnectionResult.SUCCESS
        cachedAvailable = result

        return result
    }
}
