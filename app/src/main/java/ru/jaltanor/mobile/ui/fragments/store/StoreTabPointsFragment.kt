package ru.jaltanor.mobile.ui.fragments.store

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.managers.BadgeManager
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.managers.ab.toxic.PointsCoinRules
import ru.jaltanor.mobile.models.UserPhotoStatus
import ru.jaltanor.mobile.models.store.piggybox.PiggyRewardsResponse
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyItem
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyPointsResponse
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyWidgetItem
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.adapters.ClickListener
import ru.jaltanor.mobile.ui.adapters.store.PiggyItemsAdapter
import ru.jaltanor.mobile.ui.adapters.store.scroll.items.StorePiggyWidgetAdapter
import ru.jaltanor.mobile.ui.dialogs.coins.loadPiggyBoxAd
import ru.jaltanor.mobile.ui.dialogs.coins.presentPiggyBoxAd
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxBuyBottomDialogFragment
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxCoinX2DialogFragment
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorDialogFragment
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTutorVipDialogFragment
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment
import ru.jaltanor.mobile.utils.DialogUtils
import ru.jaltanor.mobile.utils.SharedPrefs

/**
 * Points tab of the store ("piggy box"), which StoreTabsFragment opens with its own arguments: the
 * user's points box (balance, its limit, the reward for a rewarded ad and the time until the next
 * one) over the goods the points buy. A good is bought in PiggyBoxBuyBottomDialogFragment (a likes
 * good opens the likes list through the host's StoreTabsFragment.Delegate instead); the reward is
 * the piggy-box ad place's, claimed once the ad closes rewarded, after which the store tab's badge
 * waits for the next reward again (MainActivity3's badge timer).
 */
class StoreTabPointsFragment : BaseFragment(), StorePiggyWidgetAdapter.OnPiggyWidgetListener,
    PiggyBoxBuyBottomDialogFragment.OnPiggyPointBuyListener, PiggyBoxTutorDialogFragment.OnPiggyTutorListener,
    PiggyBoxTutorVipDialogFragment.OnPiggyTutorVipListener, PiggyBoxCoinX2DialogFragment.Listener,
    FsAdManager.FsAdPlaceStatusChangeListener {

    @Inject
    lateinit var adManager: FsAdManager
    @Inject
    lateinit var configManager: ConfigManager
    @Inject
    lateinit var abTestManager: ABTestManager
    @Inject
    lateinit var badgeManager: BadgeManager
    @Inject
    lateinit var retrofitManager: RetrofitManager

    private var spinner: View? = null
    private var pointsList: RecyclerView? = null

    private val widgetAdapter = StorePiggyWidgetAdapter(this)
    private val itemsAdapter = PiggyItemsAdapter(ClickListener { onItemClick(it) })

    /**
     * Set when the ad reports its reward; the reward is claimed when that ad closes.
     */
    private var isRewarded = false

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, as the store's other tab is.
        Fotostrana.getAppComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_store_tab_points, container, false)
        spinner = v.findViewById(R.id.spinner)
        pointsList = v.findViewById(R.id.pointsList)
        pointsList?.adapter = ConcatAdapter(widgetAdapter, itemsAdapter)
        // No item animator: its fades end at full opacity, over the adapter's dimming of a disabled good.
        pointsList?.itemAnimator = null
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adManager.addPlaceStatusChangeListener(this)
        Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "Store", "Open")
    }

    override fun onStart() {
        super.onStart()
        getPoints()
    }

    override fun onDestroyView() {
        adManager.removePlaceStatusChangeListener(this)
        super.onDestroyView()
    }

    private fun getPoints() {
        spinner?.visibility = View.VISIBLE
        retrofitManager.billingApi.billingPoints(FsOapiSession.getInstance().token).enqueueBase(
            onFailure = {
                if (!isAdded) return@enqueueBase
                spinner?.visibility = View.GONE
                showToast(R.string.store_error_get_billing_store)
            },
            onResponse = { result ->
                if (!isAdded) return@enqueueBase
                spinner?.visibility = View.GONE
                val points = result.points
                if (points != null) {
                    showPoints(points, result.userPhotoStatusEnum)
                } else {
                    showToast(R.string.store_error_get_billing_store)
                }
            })
    }

    private fun showPoints(points: StorePiggyPointsResponse, photoStatus: UserPhotoStatus?) {
        val config = points.config
        val webAppConfig = configManager.config
        widgetAdapter.replaceItems(listOf(StorePiggyWidgetItem(
            webAppConfig?.isIs_vip == true,
            webAppConfig?.isNoAdEnabled == true,
            points.balance,
            config?.max_points ?: 0,
            config?.max_points_vip ?: 0,
            config?.reward_points ?: 0,
            config?.reward_points_vip ?: 0,
            points.rewards?.lock_ttl ?: 0
        )))
        itemsAdapter.replaceItems(points.products?.map { StorePiggyItem.from(it, photoStatus) } ?: emptyList())
        if (points.rewards?.isAvailable == true) {
            loadAd()
        }
    }

    private fun onItemClick(item: StorePiggyItem) {
        if (item.isBlocking) {
            showToast(item.blockingTextRes)
            return
        }
        Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "Goods", "Click", item.title + " " + item.id)
        when (item.likesType) {
            StorePiggyItem.LikesType.LikesIncoming -> (activity as? StoreTabsFragment.Delegate)?.openLikesIncomingFromStoreClick()
            StorePiggyItem.LikesType.LikesOutgoing -> (activity as? StoreTabsFragment.Delegate)?.openLikesOutgoingFromStoreClick()
            null -> DialogUtils.showAllowingStateLoss(childFragmentManager, PiggyBoxBuyBottomDialogFragment.newInstance(item, "store"))
        }
    }

    override fun onPiggyItemBought() {
        getPoints()
    }

    // The points box card

    override fun balanceUpdated(amount: Int) {
        Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "Store", "Balance", "+$amount")
    }

    override fun onTakeClick(withAdv: Boolean) {
        // VIP and ad-free users take the reward without the ad.
        if (withAdv) presentAd() else rewarded()
    }

    override fun upgradePiggyBox() {
        DialogUtils.showAllowingStateLoss(childFragmentManager, PiggyBoxTutorVipDialogFragment.newInstance(true))
    }

    override fun showGoods() {
        pointsList?.smoothScrollToPosition(widgetAdapter.itemCount)
    }

    /**
     * The card is bound: the first time, the box's tutorial (for a VIP, the VIP box's) is shown.
     */
    override fun cardShown() {
        if (childFragmentManager.fragments.any { it is PiggyBoxTutorDialogFragment || it is PiggyBoxTutorVipDialogFragment }) return
        val prefs = SharedPrefs.getInstance()
        if (configManager.config?.isIs_vip == true) {
            if (prefs.isNeedShowPiggyBoxPopupVip) {
                DialogUtils.showAllowingStateLoss(childFragmentManager, PiggyBoxTutorVipDialogFragment.newInstance(false))
            }
        } else if (prefs.isNeedShowPiggyBoxPopup) {
            DialogUtils.showAllowingStateLoss(childFragmentManager, PiggyBoxTutorDialogFragment.newInstance())
        }
    }

    /**
     * The card's countdown ends on its timer thread: the box is loaded again on the main thread.
     */
    override fun timerEnd() {
        activity?.runOnUiThread { if (isAdded) getPoints() }
    }

    override fun onPiggyTutorTry() {
        presentAd()
    }

    override fun onPiggyTutorVipTry(buyVip: Boolean) {
    }

    override fun onGetCoinsX2Click(dialogFragment: DialogFragment, requestCode: Int) {
        presentAd()
    }

    // The rewarded ad

    override fun adPlaceStatusDidChange(place: FsAdPlace, status: FsAdPlace.PlaceStatus?) {
        // Every place's changes come here; only the piggy box's count.
        if (place.id != adManager.getPlaceId(FsAdManager.PLACE_PIGGY_BOX)) return
        when (status) {
            FsAdPlace.PlaceStatus.OPENED -> retrofitManager.oldApi.piggyBoxRewardAdvShown(FsOapiSession.getInstance().token).enqueueBase()
            FsAdPlace.PlaceStatus.REWARDED -> isRewarded = true
            FsAdPlace.PlaceStatus.CLOSED -> if (isRewarded) rewarded()
            else -> Unit
        }
    }

    private fun loadAd() = adManager.loadPiggyBoxAd(activity)

    private fun presentAd() {
        isRewarded = false
        adManager.presentPiggyBoxAd(activity) { showToast(R.string.piggy_box_adv_error) }
    }

    private fun rewarded() {
        retrofitManager.oldApi.piggyBoxRewardCompleted(FsOapiSession.getInstance().token).enqueueBase(
            onFailure = { if (isAdded) showToast(R.string.piggy_box_adv_error) },
            onResponse = { response ->
                if (!isAdded) return@enqueueBase
                if (response.isSuccess) {
                    response.data?.let { restartBadgeTimer(it) }
                    showFirstRewardPopup()
                }
                getPoints()
            })
    }

    /**
     * The reward is taken: the store tab's badge goes off until the next reward is due.
     */
    private fun restartBadgeTimer(rewards: PiggyRewardsResponse) {
        badgeManager.setValue(BadgeManager.CAT_STORE, 0)
        if (rewards.count > 0) {
            (activity as? MainActivity3)?.startPiggyBoxBadgeTimer(rewards.lock_ttl)
        }
    }

    private fun showFirstRewardPopup() {
        val prefs = SharedPrefs.getInstance()
        if (PointsCoinRules(abTestManager).isNeedShowPiggyBoxFirstRewardPopup() && prefs.piggyBoxCoinRewardPopupCounter == 0) {
            prefs.incrementNeedShowPiggyBoxFirstRewardPopup()
            DialogUtils.showAllowingStateLoss(childFragmentManager, PiggyBoxCoinX2DialogFragment.newInstance(0))
        }
    }

    companion object {
        fun newInstance(args: Bundle?) = StoreTabPointsFragment().apply { arguments = args }
    }
}
