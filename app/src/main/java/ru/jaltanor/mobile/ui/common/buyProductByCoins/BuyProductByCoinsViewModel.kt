/*
 * Loads a coin balance and a chosen product from the billing store, then buys that product with
 * coins, publishing the results as LiveData. updateBillingStore fills productForBuy, balance and
 * missingCoins. buyProductByCoins then updates balance and the success flag. buySuccess combines
 * the success flag with productForBuy through zipNotNull, so a purchase result is reported
 * together with the product loaded earlier. Failures from either repository are ignored.
 */
package ru.jaltanor.mobile.ui.common.buyProductByCoins

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlin.math.max
import ru.jaltanor.mobile.core.base.BaseViewModel
import ru.jaltanor.mobile.core.extensions.zipNotNull
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyItem
import ru.jaltanor.mobile.repositories.billing.BillingStoreV2Repository
import ru.jaltanor.mobile.repositories.pointsBox.PointsBoxBuyProductRepository

class BuyProductByCoinsViewModel @Inject constructor(
    private val pointsBoxBuyProductRepository: PointsBoxBuyProductRepository,
    private val billingStoreV2Repository: BillingStoreV2Repository
) : BaseViewModel() {

    private val _balance = MutableLiveData<Int>()
    private val _missingCoins = MutableLiveData<Int>()
    private val _buySuccess = MutableLiveData<Boolean>()
    private val _productForBuy = MutableLiveData<StorePiggyItem?>()

    val balance: LiveData<Int>
        get() = _balance

    val missingCoins: LiveData<Int>
        get() = _missingCoins

    val buySuccess: LiveData<Pair<Boolean, StorePiggyItem?>>
        get() = _buySuccess.zipNotNull(_productForBuy)

    val productForBuy: LiveData<StorePiggyItem?>
        get() = _productForBuy

    fun buyProductByCoins(productId: String) {
        launch(
            pointsBoxBuyProductRepository, PointsBoxBuyProductRepository.Params(productId), doOnFailure = {}
        ) {
            _buySuccess.value = it.isSuccess
            // The balance arrives as a string, and a non-numeric value becomes 0.
            _balance.value = it.balance.toIntOrNull() ?: 0
        }
    }

    fun updateBillingStore(productId: String?, onSuccess: () -> Unit = {}) {
        launch(
            billingStoreV2Repository, BillingStoreV2Repository.Params(), doOnFailure = {}
        ) {
            // Store product ids are ints, so productId is parsed first. A null or non-numeric id
            // matches nothing, which leaves productForBuy unchanged.
            val buyProduct = it.points?.products?.firstOrNull { it.id == productId?.toIntOrNull() }
            if (buyProduct != null) {
                _productForBuy.value = StorePiggyItem.from(buyProduct, it.userPhotoStatusEnum)
            }

            val balance = it.points?.balance ?: 0
            _balance.value = balance
            // This is the number of coins still needed, clamped at zero. For example, a balance of
            // 30 and a price of 50 give 20, while a balance of 80 gives 0. With no product, the
            // price counts as 0.
            _missingCoins.value = max(-(balance - (buyProduct?.finalPrice ?: 0)), 0)

            onSuccess()
        }
    }

    fun productForBuyValue(): StorePiggyItem? = _productForBuy.value

    fun missingCoinsValue(): Int = _missingCoins.value ?: 0

}
