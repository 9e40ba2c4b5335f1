/*
 * Reports fixed device and platform facts read from android.os.Build, plus vendor-service flags.
 * Every value is read once when the object is built, so later calls return the same answers. The
 * service flags come from checking whether the constant vendor string contains the lowercased
 * VendorServices name. clearState does nothing because the object holds nothing that changes.
 */
package ru.telvolin.analytics.sdk

import android.os.Build
import ru.telvolin.analytics.sdk.libconfig.VendorServices

internal class DeviceInfoImpl : DeviceInfo {

    /**
     * The version flags below compare against this cached value rather than reading Build each
     * time.
     */
    private val sdkInt: Int = Build.VERSION.SDK_INT
    override val platform: String = "Android"
    override val release: String = Build.VERSION.RELEASE
    override val manufacturer: String = Build.MANUFACTURER
    override val brand: String = Build.BRAND
    override val model: String = Build.MODEL
    override val sdkVersion: String = "1.7.0"
    private val vendor: String = "google"
    /**
     * With vendor fixed to "google", only GOOGLE matches: "huawei", "allserv" and "noserv" are not
     * substrings of "google", so those three flags are false.
     */
    private val hasGoogleServices: Boolean = hasVendorServices(VendorServices.GOOGLE)
    private val hasHuaweiServices: Boolean = hasVendorServices(VendorServices.HUAWEI)
    private val hasAllServices: Boolean = hasVendorServices(VendorServices.ALLSERV)
    private val hasNoServices: Boolean = hasVendorServices(VendorServices.NOSERV)

    override val isAndroid6OrHigher: Boolean
        get() = sdkInt >= Build.VERSION_CODES.M

    override val isAndroid7OrHigher: Boolean
        get() = sdkInt >= Build.VERSION_CODES.N

    override val isAndroid9OrHigher: Boolean
        get() = sdkInt >= Build.VERSION_CODES.P

    override val isAndroid11OrHigher: Boolean
        get() = sdkInt >= Build.VERSION_CODES.R

    override val isAndroid13OrHigher: Boolean
        get() = sdkInt >= Build.VERSION_CODES.TIRAMISU

    override fun isGoogleServicesAvailable() = hasGoogleServices

    override fun isHuaweiServicesAvailable() = hasHuaweiServices

    override fun isAllServicesAvailable() = hasAllServices

    override fun isNoServicesAvailable() = hasNoServices

    override fun clearState() {
    }

    /**
     * Containment rather than equality, so a vendor string listing several names would match each
     * of them.
     */
    private fun hasVendorServices(value: VendorServices) = vendor.contains(value.name.lowercase())
}
