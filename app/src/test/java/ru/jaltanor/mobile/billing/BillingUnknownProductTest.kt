/*
 * Checks Billing.isUnknownProduct, which decides from the error object of a failed check whether
 * the server did not know the product. An anonymous Billing whose abstract members all do nothing
 * gives access to that method with no connection or activity. Error objects are parsed from JSON
 * strings; the cases are the description in lower and upper case, another description, a missing
 * and a null description, and a null object.
 */
package ru.jaltanor.mobile.billing

import android.app.Activity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.billing.core.FsSubsInfoCallback

/**
 * A store purchase whose check fails with "unknown_product" is reported as error 4 and left
 * unconsumed; any other failed check consumes it. This is the rule that tells them apart.
 */
@RunWith(RobolectricTestRunner::class)
class BillingUnknownProductTest {

    /**
     * Every override is empty and none is called here; only the concrete isUnknownProduct
     * inherited from Billing is under test.
     */
    private val billing = object : Billing() {
        override fun initConnection(activity: Activity?, showErrors: Boolean, callback: ConnectionCallback?) {}
        override fun ifConnected(activity: Activity?, callback: ConnectionCallback?) {}
        override fun closeConnection() {}
        override fun buy(activity: Activity?, subscription: String?, model: String?, providerTrack: String?, callback: BuyCallback?) {}
        override fun isAvailable(callback: AvailableCallback?) {}
        override fun getSubscriptionsInfo(activity: Activity?, products: MutableList<String>?, callback: FsSubsInfoCallback?) {}
        override fun getSubscriptionInfo(activity: Activity?, product: String?, callback: FsSubsInfoCallback?) {}
        override fun getPrices(activity: Activity?, ids: MutableList<String>?, currencySign: String?, callback: GetPricesCallback?) {}
        override fun buyNative(activity: Activity?, productId: String?, productType: String?, priceMicros: String?, oferta: String?, callback: NativeBuyCallback?) {}
        override fun buyNative(activity: Activity?, productId: String?, productType: String?, priceMicros: String?, callback: NativeBuyCallback?) {}
        override fun buyNative(activity: Activity?, productId: String?, productType: String?, callback: NativeBuyCallback?) {}
        override fun buyNative(activity: Activity?, productId: String?, productType: String?, priceMicros: String?, oferta: String?, developerPayload: String?, callback: NativeBuyCallback?) {}
        override fun consumeSuspendedPurchases(activity: Activity?, callback: ConsumeCallback?) {}
    }

    /**
     * Parses a JSON string into a Gson JsonObject; text that is not an object throws.
     */
    private fun error(json: String): JsonObject = JsonParser.parseString(json).asJsonObject

    @Test
    fun unknownProductIsRecognisedWhateverItsCase() {
        assertTrue(billing.isUnknownProduct(error("""{"code":8,"description":"unknown_product"}""")))
        // The upper-case form must match too, so the comparison ignores case.
        assertTrue(billing.isUnknownProduct(error("""{"code":8,"description":"UNKNOWN_PRODUCT"}""")))
    }

    @Test
    fun otherFailuresAreNotUnknownProducts() {
        // The same code 8 as the matching cases but another description gives false, so for these
        // the description decides.
        assertFalse(billing.isUnknownProduct(error("""{"code":8,"description":"verify_error"}""")))
        assertFalse(billing.isUnknownProduct(error("""{"code":1}""")))
        // An explicit JSON null description must give false without throwing, like a missing one.
        assertFalse(billing.isUnknownProduct(error("""{"code":1,"description":null}""")))
        // A null error object gives false rather than an exception.
        assertFalse(billing.isUnknownProduct(null))
    }
}
