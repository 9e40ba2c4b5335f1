/*
 * Base for fragments that spend the user's balance on a store product for a target user. Price,
 * product id and balance go in through the arguments Bundle built by getBundle and are read back
 * in onCreate. A parent fragment that implements BalanceUpdateListener is picked up in onAttach.
 * buy sends an asynchronous purchase request and routes the result to the subclass hooks
 * successBuy or errorBuy, notifying the parent listener after a success.
 */
package ru.jaltanor.mobile.ui.fragments

import android.content.Context
import android.os.Bundle

import com.google.gson.Gson

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.utils.AppRateManager
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyBuyResponse

abstract class LikesPointsBaseFragment : LikesVipHeaderBaseFragment() {

    companion object {
        @JvmStatic
        fun getBundle(price: Int, productId: Int, balance: Int): Bundle {
            // These keys must match the ones read in onCreate; a missing key falls back to 0
            // there.
            val b = Bundle()
            b.putInt("price", price)
            b.putInt("productId", productId)
            b.putInt("balance", balance)
            return b
        }
    }

    /**
     * These stay 0 when no arguments were given; balance is also overwritten after each successful
     * purchase.
     */
    protected var price: Int = 0
    protected var productId: Int = 0
    protected var balance: Int = 0

    private var buyPos: Int = 0

    /**
     * Stays null when the parent is not a fragment implementing BalanceUpdateListener, and then
     * balanceChanged calls are skipped.
     */
    private var listener: BalanceUpdateListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also { b ->
            price = b.getInt("price", 0)
            productId = b.getInt("productId", 0)
            balance = b.getInt("balance", balance)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        parentFragment?.also {
            if (it is BalanceUpdateListener) {
                listener = it
            }
        }
    }

    /**
     * pos is captured by the callback and handed back unchanged to successBuy.
     */
    protected fun buy(userId: String, pos: Int) {
        buyPos = pos
        val request = HashMap<String, Any>().apply {
            put("product_id", productId)
            // order parameters are sent as a JSON string
            put("order_params", Gson().toJson(HashMap<String, String>().apply {
                put("target_user_id", userId)
            }))
        }
        Fotostrana.getClient().piggyBoxBuyProductPost(FsOapiSession.getInstance().token, request).enqueue(object : Callback<BaseResultResponse<StorePiggyBuyResponse>> {
            override fun onResponse(call: Call<BaseResultResponse<StorePiggyBuyResponse>>, response: Response<BaseResultResponse<StorePiggyBuyResponse>>) {
                // By the time the response arrives the fragment may be detached, and the subclass
                // hooks would then touch a dead UI.
                if (!isAdded) return

                if (response.isSuccessful) {
                    // Both HTTP success and result.isSuccess are required; a missing body or
                    // result ends in errorBuy.
                    if (response.body()?.result?.isSuccess == true) {
                        // A missing balance becomes 0, so the stored balance and the listener both
                        // receive 0.
                        val newBalance = response.body()?.result?.balance?.toInt() ?: 0
                        val userToNoteId = response.body()?.result?.additional_info?.target_user_id
                        // Set before successBuy so the subclass sees the new value in the balance
                        // field.
                        balance = newBalance
                        successBuy(newBalance, pos, userToNoteId)

                        listener?.balanceChanged(newBalance)
                        AppRateManager.triggerShow(this@LikesPointsBaseFragment, AppRateManager.Source.INCOMING_LIKE_OPEN)
                        // Returning here keeps errorBuy from also running after a success.
                        return
                    }
                }
                errorBuy()
            }

            override fun onFailure(call: Call<BaseResultResponse<StorePiggyBuyResponse>>, t: Throwable) {
                if (!isAdded) return
                errorBuy()
            }
        })
    }

    /**
     * userId is the target_user_id returned by the server and may be null.
     */
    abstract fun successBuy(newBalance: Int, pos: Int, userId: String?)

    abstract fun errorBuy()

    interface BalanceUpdateListener {
        fun balanceChanged(newBalance: Int)
    }
}
