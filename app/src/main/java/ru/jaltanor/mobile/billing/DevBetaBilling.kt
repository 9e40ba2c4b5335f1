package ru.jaltanor.mobile.billing

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.jaltanor.mobile.billing.core.FsBilling
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.FsConsumeCallback
import ru.jaltanor.mobile.billing.core.FsPricesCallback
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback
import ru.jaltanor.mobile.billing.core.FsSubsInfoCallback
import ru.jaltanor.mobile.billing.core.InitializationCallback
import ru.jaltanor.mobile.models.billing.AndroidBuy

/**
 * Биллинг-заглушка для дев беты
 */
internal class DevBetaBilling: FsBilling() {
    /**
     * Leaves the callback uncalled, so anything waiting on initialization from this billing never
     * gets a reply.
     */
    override fun init(fragment: Fragment, initializationCallback: InitializationCallback) {
        // инициализация не нужна, коллбек не вызываем
    }

    override fun buy(activity: FragmentActivity, fsBuyData: FsBuyData, fsPurchaseCallback: FsPurchaseCallback) {
        // не реализуем, но вызываем коллбек с фейковой покупкой
        val buy = AndroidBuy.getFake(fsBuyData)
        // Succeeds at once with a fake purchase built from fsBuyData; no store is contacted.
        fsPurchaseCallback.onSuccess(buy)
    }

    /**
     * Reports prices as ready without loading any; both id lists, null or not, are ignored.
     */
    override fun getPrices(
        activity: Activity,
        inAppIds: List<String>?,
        subsIds: List<String>?,
        fsPricesCallback: FsPricesCallback
    ) {
        // не реализуем, но вызываем коллбек
        fsPricesCallback.onPricesAlready()
    }

    override fun getSubscriptionsInfo(activity: Activity, productId: List<String>, callback: FsSubsInfoCallback) {
        // не реализуем, но вызываем коллбек
        callback.onInfoAlready()
    }

    /**
     * Always reports success with an empty list, so nothing is ever consumed.
     */
    override fun consumePurchases(activity: Activity, fsConsumeCallback: FsConsumeCallback) {
        // не реализуем, но вызываем коллбек
        fsConsumeCallback.onSuccessConsume(emptyList())
    }
}
