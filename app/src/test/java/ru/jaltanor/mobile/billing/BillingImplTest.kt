/*
 * Runs a whole in-app purchase of product 1 through BillingImpl with PlayStore and the shared
 * StubServer. Before buying, it points SharedPrefs at the local server target, gives FsOapiSession
 * a fresh session token of account 1001, and marks the same purchase token as paid both at
 * PlayStore and at BillingHandler, so the two sides agree. The callbacks only append strings to a
 * list that the test waits on; the outcome must be one success, a balance of 140 and nothing of
 * type inapp left owned.
 */
package ru.jaltanor.mobile.billing

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile._new.core.network.ServerStorage
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.managers.CookieWrapperManager
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.utils.SharedPrefs
import standin.PlayStore
import stubserver.StubServer
import stubserver.handlers.BillingHandler

/**
 * A store purchase paid at Play (the test pays it at Play's stand-in and at the server): BillingImpl
 * buys the product through Play Billing, has the server check the purchase (billing.androidBuy v2),
 * reports the product the server granted and consumes the purchase at Play.
 */
@RunWith(RobolectricTestRunner::class)
class BillingImplTest : ServerTest() {

    @Test
    fun aPaidPurchaseIsCheckedGrantedAndConsumed() {
        val store = StubServer.shared().store()
        // Set before BillingImpl is built and before any billing call, so its server requests go
        // to the local target.
        SharedPrefs.getPersistInstance().setTarget(ServerStorage.TARGET_LOCAL, 0, null)
        FsOapiSession.getInstance().setToken(store.openSession(store.user(1001), 3600).token)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val billing = BillingImpl(CookieWrapperManager(), activity)
        PlayStore.payNextPurchase("token-paid")
        // The same token on both sides: the one PlayStore hands back for the next purchase is the
        // one the server then checks.
        BillingHandler.payStorePurchase(store, "token-paid")

        val results = mutableListOf<String>()
        // buyNative runs only from onConnected; a failed connection is recorded as "no connection"
        // instead.
        billing.ifConnected(activity, object : Billing.ConnectionCallback {
            override fun onConnected() {
                billing.buyNative(activity, "1", "inapp", object : Billing.NativeBuyCallback {
                    override fun onSuccess(buy: AndroidBuy) { results += "success ${buy.productId} ${buy.amount}" }
                    override fun onPending() { results += "pending" }
                    override fun onUserCancel() { results += "cancel" }
                    override fun onError(error: Int) { results += "error $error" }
                })
            }
            override fun onError() { results += "no connection" }
        })
        AppHost.await({ results }) { results.isNotEmpty() }
        // Exactly one callback fired, reporting product 1 with amount 100.
        assertEquals(listOf("success 1 100"), results)
        assertEquals(140, store.user(1001).json.get("balance").asInt)
        // Nothing of type inapp is still owned, which shows the purchase was consumed after the
        // grant.
        assertTrue(PlayStore.owned("inapp").isEmpty())
    }
}
