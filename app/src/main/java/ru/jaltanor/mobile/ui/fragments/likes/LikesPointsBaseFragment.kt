/*
 * Buys a product with points for a target user. It reads the price, product id and starting
 * balance from the arguments that getBundle builds, then posts a purchase request. On success it
 * stores the new balance, calls the subclass's successBuy, tells the parent Listener and may show
 * the app-rate prompt. Any HTTP or result failure goes to errorBuy. The balance field can also be
 * overwritten at any time through onBalanceUpdated.
 */
package ru.jaltanor.mobile.ui.fragments.likes

import android.content.Context
import android.os.Bundle

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.utils.AppRateManager
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyBuyResponse

abstract class LikesPointsBaseFragment : LikesVipHeaderBaseFragment(), IConfigUpdater {
    protected var price: Int = 0
    protected var productId: Int = 0
    protected var balance: Int = 0
    protected var listener: Listener? = null
    private var buyPos: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            price = it.getInt("price", 0)
            productId = it.getInt("productId", 0)
            // The default is the field's current value, which is 0 when the fragment is created,
            // so a missing key leaves the balance at 0.
            balance = it.getInt("balance", balance)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the parent fragment implements Listener. Otherwise it
        // stays null and balance changes reach only the subclass.
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        }
    }

    /**
     * common method to buy product in points Frag.
     */
    protected fun buy(userId: String, pos: Int) {
        buyPos = pos
        val params = HashMap<String, Any>()
        params["product_id"] = productId

        val paramsSub = HashMap<String, Any>()
        paramsSub["target_user_id"] = userId
        // The target user goes inside order_params as a JSON string rather than a map. For user
        // "42" the value is the text {"target_user_id":"42"}.
        val paramsJs = Gson().toJson(paramsSub)

        params["order_params"] = paramsJs

        Fotostrana.client.piggyBoxBuyProductPost(FsOapiSession.getInstance().token, params).enqueue(object : Callback<BaseResultResponse<StorePiggyBuyResponse>> {
            override fun onResponse(call: Call<BaseResultResponse<StorePiggyBuyResponse>>, response: Response<BaseResultResponse<StorePiggyBuyResponse>>) {
                // A response that arrives after the fragment is detached is dropped, so successBuy
                // and errorBuy do not touch a fragment that is no longer added.
                if (!isAdded) return
                // A missing body, a missing result, or an isSuccess that is null or false all
                // count as failure, just like a non-2xx HTTP status.
                if (!response.isSuccessful || response.body()?.result?.isSuccess != true) {
                    errorBuy()
                } else {
                    // A missing balance becomes 0. The user id is taken from the server's
                    // additional_info rather than the userId argument, so it may be null.
                    val balance = response.body()?.result?.balance?.toInt() ?: 0
                    val userId = response.body()?.result?.additional_info?.target_user_id
                    // The field is updated before successBuy, so the subclass callback and the
                    // listener both see the same new balance.
                    this@LikesPointsBaseFragment.balance = balance
                    successBuy(balance, pos, userId)
                    listener?.balanceChanged(balance)

                    AppRateManager.triggerShow(this@LikesPointsBaseFragment, AppRateManager.Source.INCOMING_LIKE_OPEN)
                }
            }

            override fun onFailure(call: Call<BaseResultResponse<StorePiggyBuyResponse>>, t: Throwable) {
                errorBuy()
            }
        })
    }

    abstract fun successBuy(newBalance: Int, pos: Int, userId: String?)
    abstract fun errorBuy()


    override fun onBalanceUpdated(balance: Int) {
        this.balance = balance
    }


    interface Listener {
        fun needUpdateConfig()
        fun balanceChanged(newBalance: Int)
    }

    companion object {

        @JvmStatic
        fun getBundle(price: Int, productId: Int, balance: Int): Bundle {
            val args = Bundle()
            args.putInt("price", price)
            args.putInt("productId", productId)
            args.putInt("balance", balance)
            return args
        }
    }
}
