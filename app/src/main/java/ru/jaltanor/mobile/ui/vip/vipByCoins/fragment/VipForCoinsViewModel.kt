/*
 * Loads the billing store through the repository and publishes its products of type 3, converted
 * to StorePiggyItem and sorted by id, as the list that the screen observes.
 */
package ru.jaltanor.mobile.ui.vip.vipByCoins.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.jaltanor.mobile.core.base.BaseViewModel
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyItem
import ru.jaltanor.mobile.repositories.billing.BillingStoreV2Repository

class VipForCoinsViewModel @Inject constructor(
    private val billingStoreV2Repository: BillingStoreV2Repository
) : BaseViewModel() {

    private val _vips = MutableLiveData<List<StorePiggyItem>>()
    val vips: LiveData<List<StorePiggyItem>>
        get() = _vips

    fun updateBillingStore() {
        // The failure handler posts nothing, so vips keeps its last value; if points or products
        // is null, the posted list is null.
        launch(
            billingStoreV2Repository,
            BillingStoreV2Repository.Params(),
            doOnFailure = {  },
            doOnSuccess = { data ->
                _vips.value = data.points?.products?.filter { it.type == 3 }
                    ?.map { StorePiggyItem.from(it, data.userPhotoStatusEnum) }
                    ?.sortedBy { it.id }
            }
        )
    }
}
