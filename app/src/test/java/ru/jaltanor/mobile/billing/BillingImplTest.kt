package ru.jaltanor.mobile.billing

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile._new.core.network.ServerStorage
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.managers.CookieWrapperManager
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.utils.SharedPrefs
import stubserver.StubServer
import stubserver.handlers.BillingHandler

/**
 * A store purchase: Play Billing hands the purchase to BillingImpl, which has the server check it
 * (billing.androidBuy v2) and reports the product it granted. Nothing is paid unless the test
 * pays it at the server; an unpaid purchase and an unknown product end in errors 5 and 4.
 *
 * Kept in pending until BillingImpl's dependencies (the Application class, FsOapiRequest's
 * session) are built.
 */
@RunWith(RobolectricTestRunner::class)
class BillingImplTest {

    private lateinit var server: StubServer
    private lateinit var billing: BillingImpl
    private val results = mutableListOf<String>()

    private val callback = object : Billing.NativeBuyCallback {
        override fun onSuccess(buy: AndroidBuy) { results += "success ${buy.productId} ${buy.amount}" }
        override fun onPending() { results += "pending" }
        override fun onUserCancel() { results += "cancel" }
        override fun onError(error: Int) { results += "error $error" }
    }

    @Before
    fun setUp() {
        StubServer.startInProcess()
        server = StubServer.shared()
        SharedPrefs.getPersistInstance().setTarget(ServerStorage.TARGET_LOCAL, 0, null)
        FsOapiSession.getInstance().setToken(server.store().openSession(server.store().user(1001), 3600).token)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        billing = BillingImpl(CookieWrapperManager(), activity)
        // Play has no product details here, so a buy ends at once (error 4) before the purchase
        // arrives; the purchase update below is the store's answer.
        billing.buyNative(activity, "1", "inapp", callback)
        pump()
        assertEquals(listOf("error 4"), results)
        results.clear()
    }

    @After
    fun tearDown() {
        server.store().reset()
    }

    private fun pump() {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun purchaseUpdate(productId: String, token: String) {
        val field = BillingImpl::class.java.getDeclaredField("nativeBuyCallback")
        field.isAccessible = true
        field.set(billing, callback)
        val purchase = Purchase("""{"productId":"$productId","purchaseToken":"$token","purchaseState":1}""", "signature")
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        pump()
    }

    @Test
    fun paidPurchaseGrantsTheProduct() {
        BillingHandler.payStorePurchase(server.store(), "token-paid")
        purchaseUpdate("1", "token-paid")
        assertEquals(listOf("success 1 100"), results)
        assertEquals(140, server.store().user(1001).json.get("balance").asInt)
    }

    @Test
    fun unpaidPurchaseIsRefused() {
        purchaseUpdate("1", "token-unpaid")
        assertEquals(listOf("error 5"), results)
        assertEquals(40, server.store().user(1001).json.get("balance").asInt)
    }

    @Test
    fun unknownProductIsReportedAndNotGranted() {
        purchaseUpdate("no-such-product", "token-x")
        assertEquals(listOf("error 4"), results)
    }
}
