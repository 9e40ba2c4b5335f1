package ru.jaltanor.mobile.ui.main.meetings

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.pojo.LentaUser
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.PlaceName
import ru.jaltanor.mobile.fsAd.providers.FsMyTargetNativeBannerProvider
import ru.jaltanor.mobile.fsAd.providers.FsYandexNativeBannerProvider
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.VipPointsPromoManager
import ru.jaltanor.mobile.managers.VipPromoManager
import ru.jaltanor.mobile.models.meetings.CardAdv
import ru.jaltanor.mobile.ui.activities.LentaActivity
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity
import ru.jaltanor.mobile.ui.adapters.LentaSmallAdapter
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsBottomDialogFragment
import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadDialogFragment
import ru.jaltanor.mobile.ui.dialogs.LikeChatDialogFragment
import ru.jaltanor.mobile.ui.dialogs.MeetingPhotoUploadLikeDialogFragmentNew
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxCoinX2DialogFragment
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTextTutorialDialogFragment
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeTutorDialogFragment
import ru.jaltanor.mobile.ui.dialogs.vipBonus.VipBonusBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.TabInterface
import ru.jaltanor.mobile.utils.DialogUtils
import ru.jaltanor.mobile.utils.SharedPrefs

class Meeting2Fragment : BaseMvvmFragment(), TabInterface,
    FsAdManager.FsAdPlaceStatusChangeExtendedListener, SuperlikeStoreDialogFragment.OnSuperlikesStore,
    SuperlikeTutorDialogFragment.OnSuperlikesTutor, LikeChatDialogFragment.Listener,
    MeetingPhotoUploadLikeDialogFragmentNew.ResultCallback, PiggyBoxCoinX2DialogFragment.Listener,
    PackManager.PackActivityResult, PhotoUploadDialogFragment.PhotoUploadCallback,
    BuyProductByCoinsBottomDialogFragment.Listener, PiggyBoxTextTutorialDialogFragment.Listener,
    VipBonusBottomSheetDialogFragment.Listener {

    companion object {
        private val ADV_NAME_MEETING_INTERVAL = PlaceName.MeetingInterval.getPlaceName()
        private val ADV_NAME_MEETING_INTERVAL_ADDITIONAL = PlaceName.MeetingIntervalAdditional.getPlaceName()
        private val ADV_NAME_MEETING_REWARD = PlaceName.MeetingReward.getPlaceName()
    }

    @Inject
    lateinit var adManager: FsAdManager

    private var fingerprintAdapter: FingerprintAdapter? = null
    private var swipesCounter = 0
    private var userCardSessionSwipesCounter = 0
    private var userCardTotalSwipesCounter = 0
    private var adCardPos = 0

    private val meetingsList: MutableList<Item> = mutableListOf()
    /**
     * List index of the last inserted native ad card. The next card is placed relative to it.
     */
    private var nativeAdvLastPost: Int = 0

    /**
     * Both the swipe rules and a non-zero place id are needed. An id of 0 turns the feed ad off
     * whatever the rules say.
     */
    val isAdvMeetingFeedEnabled: Boolean
        get() = toxicShowRules.advRules.isAdvEnabled(
            swipesCounter
        ) && adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED) != 0

    private fun loadAdAdditionalIfFailed() {
        val placeId = adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED_ADDITIONAL)
        val placeStatus = adManager.ad.getPlaceStatus(ADV_NAME_MEETING_INTERVAL_ADDITIONAL)
        when (placeStatus) {
            FsAdPlace.PlaceStatus.OPENED -> {
                val place = adManager.ad.getPlace(ADV_NAME_MEETING_INTERVAL_ADDITIONAL)
                adManager.trackPlaceEvent(
                    "Place Unexpected Status",
                    placeId,
                    place,
                    null,
                    hashMapOf("Place Status" to place.status.toString())
                )
                place.postStatus(FsAdPlace.PlaceStatus.VIRGIN, null, true)
                loadAdAdditional()
            }
            FsAdPlace.PlaceStatus.FAILED -> loadAdAdditional()
            else -> {}
        }
    }

    private fun loadAd() {
        if (isNativeAdvCardEnabled()) {
            loadAdCard()
        } else {
            loadAdFullScreen()
        }
    }

    private fun loadAdIfFailed() {
        val placeId = adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED)
        val placeStatus = adManager.ad.getPlaceStatus(ADV_NAME_MEETING_INTERVAL)
        when (placeStatus) {
            FsAdPlace.PlaceStatus.OPENED -> {
                val place = adManager.ad.getPlace(ADV_NAME_MEETING_INTERVAL)
                // A place still OPENED here is logged as an unexpected status. This runs before
                // postStatus so the event records OPENED rather than VIRGIN. The place is then
                // reset and loaded again.
                adManager.trackPlaceEvent(
                    "Place Unexpected Status",
                    placeId,
                    place,
                    null,
                    hashMapOf("Place Status" to place.status.toString())
                )
                place.postStatus(FsAdPlace.PlaceStatus.VIRGIN, null, true)
                loadAd()
            }
            FsAdPlace.PlaceStatus.FAILED -> loadAd()
            else -> {}
        }
    }

    private fun loadAdFullScreen() {
        val placeId = adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED)
        adManager.ad.load(
            activity, ADV_NAME_MEETING_INTERVAL, placeId,
            "meeting-feed-provider", "none"
        )
    }

    private fun loadAdCard() {
        val bundle = Bundle()
        bundle.putInt(
            FsYandexNativeBannerProvider.LAYOUT_ID_CONTENT,
            R.layout.view_yandex_native_card_content
        )
        bundle.putInt(
            FsYandexNativeBannerProvider.LAYOUT_ID_APP_INSTALL,
            R.layout.view_yandex_native_card_install
        )
        bundle.putInt(
            FsYandexNativeBannerProvider.LAYOUT_ID_IMAGE,
            R.layout.view_yandex_native_card_media
        )
        bundle.putInt(
            FsMyTargetNativeBannerProvider.LAYOUT_ID,
            R.layout.view_mytarget_native_card
        )
        val placeId = adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED)
        adManager.ad.load(
            activity, ADV_NAME_MEETING_INTERVAL, placeId,
            FsAdPlace.BannerSize.HEIGHT_CARD, "meeting-feed-provider-native-card", "none"
        )
    }

    private fun loadAdAdditional() {
        val placeId = adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED_ADDITIONAL)
        adManager.ad.load(
            activity, ADV_NAME_MEETING_INTERVAL_ADDITIONAL, placeId,
            false, "meeting-feed-provider-additional", "none"
        )
    }

    private fun loadAdReward() {
        val placeId = adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED_REWARD)
        adManager.ad.load(
            activity, ADV_NAME_MEETING_REWARD, placeId,
            "meeting-reward-provider", "none"
        )
    }

    private fun loadAdRewardIfFailed() {
        val placeStatus = adManager.ad.getPlaceStatus(ADV_NAME_MEETING_REWARD)
        when (placeStatus) {
            // Same reset-and-reload as loadAdIfFailed, but no event is tracked for the reward
            // place.
            FsAdPlace.PlaceStatus.OPENED -> {
                val place = adManager.ad.getPlace(ADV_NAME_MEETING_REWARD)
                place.postStatus(FsAdPlace.PlaceStatus.VIRGIN, null, true)
                loadAdReward()
            }
            FsAdPlace.PlaceStatus.FAILED -> loadAdReward()
            else -> {}
        }
    }

    /**
     * In native-card mode nothing is presented here. Cards are inserted into the list by
     * onNativeAdvLoaded when the place reports LOADED.
     */
    private fun presentAd() {
        if (!isNativeAdvCardEnabled()) {
            presentAdFullScreen()
        }
    }

    private fun presentAdFullScreen() {
        if (adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED) != 0) {
            adManager.trackIntent(ADV_NAME_MEETING_INTERVAL)
            // A FAILED place is reloaded instead of presented, so no ad appears on this call.
            if (adManager.ad.getPlaceStatus(ADV_NAME_MEETING_INTERVAL) == FsAdPlace.PlaceStatus.FAILED) {
                loadAd()
            } else {
                val presentData = Bundle()
                presentData.putBoolean("show_overlay_timer", true)
                adManager.ad.present(
                    ADV_NAME_MEETING_INTERVAL,
                    activity as? FsAdActivity,
                    presentData
                )
            }
        }
    }

    /**
     * Decides what to show for the additional place. The Boolean overload below does the actual
     * present, and Kotlin picks between them by argument type.
     */
    private fun presentAdAdditional(swipesCounter: Int) {
        if (adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED_ADDITIONAL) != 0) {
            adManager.trackIntent(ADV_NAME_MEETING_INTERVAL_ADDITIONAL)
            if (adManager.ad.getPlaceStatus(ADV_NAME_MEETING_INTERVAL_ADDITIONAL) == FsAdPlace.PlaceStatus.FAILED) {
                loadAdAdditional()
            } else {
                val config = viewModel.garreraConfig
                // Not clamped, so it goes negative when rewards exceeds rewardsLimit. For example,
                // limit 5 and rewards 3 gives 2.
                val rewardsLeft = (config.rewardsLimit - config.rewards)
                val advantage = toxicShowRules.vipToxicRules
                    .getOnAdditionalVipAdvantage(swipesCounter, rewardsLeft)
                // With no VIP advantage the coins-x2 dialog is shown instead, created with 0.
                if (advantage == null) {
                    val fragment = PiggyBoxCoinX2DialogFragment.newInstance(0)
                    DialogUtils.showAllowingStateLoss(childFragmentManager, fragment, "coinsX2")
                } else {
                    showVipAdditionalAdv(advantage, swipesCounter)
                }
            }
        }
    }

    private fun presentAdAdditional(isCoinsX2: Boolean) {
        val presentData = Bundle()
        presentData.putBoolean("show_overlay_timer", true)
        val additionalNativeData = HashMap<String, Any>()
        additionalNativeData["is_coins_x2"] = isCoinsX2
        adManager.ad.present(
            ADV_NAME_MEETING_INTERVAL_ADDITIONAL,
            activity as? FsAdActivity,
            presentData,
            additionalNativeData
        )
    }

    private fun presentAdReward() {
        val presentData = Bundle()
        presentData.putBoolean("show_overlay_timer", true)
        presentData.putBoolean("extra_use_as_reward", true)
        adManager.ad.present(
            ADV_NAME_MEETING_REWARD,
            activity as? FsAdActivity,
            presentData
        )
    }

    /**
     * The three place checks are separate ifs, not else-branches, so a place id matching several
     * configured ids is handled by each. A synthetic `return` leaves the whole method and skips
     * any checks below it.
     */
    override fun adPlaceStatusDidChange(
        place: FsAdPlace, status: FsAdPlace.PlaceStatus,
        synthetic: Boolean
    ) {
        if (place.id == adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED)) {
            if (isNativeAdvCardEnabled()) {
                when (status) {
                    FsAdPlace.PlaceStatus.LOADED   -> onNativeAdvLoaded()
                    FsAdPlace.PlaceStatus.CLOSED   -> {
                        // In native-card mode a synthetic CLOSED does not reload or open promos.
                        // The full-screen branch below has no such check.
                        if (synthetic) return
                        loadAd()
                        showNoAdvAfterAd()
                        VipPointsPromoManager.getInstance()
                            .checkAndOpenPromoIfNeed(this, configManager.config)
                    }
                    else -> {}
                }
            } else {
                when (status) {
                    FsAdPlace.PlaceStatus.CLOSED -> {
                        loadAd()
                        showNoAdvAfterAd()
                        VipPointsPromoManager.getInstance()
                            .checkAndOpenPromoIfNeed(this, configManager.config)
                    }
                    else -> {}
                }
            }
        }
        if (place.id == adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED_ADDITIONAL)) {
            when (status) {
                FsAdPlace.PlaceStatus.CLOSED -> {
                    // Reads back the flag put into additionalNativeData by
                    // presentAdAdditional(Boolean). A missing or non-Boolean value gives null and
                    // no reward.
                    val isCoinsX2 = place.additionalData["is_coins_x2"] as? Boolean
                    val garreraConfig = viewModel.garreraConfig
                    if (toxicShowRules.advAdditionalRules
                            .needLoad(swipesCounter, garreraConfig.rewardsLimit - garreraConfig.rewards - 1)) {
                        loadAdAdditional()
                    }
                    if (isCoinsX2 == true) {
                        viewModel.giveGarreraReward()
                    }
                }
                else -> {}
            }
        }
        if (place.id == adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED_REWARD)) {
            when (status) {
                FsAdPlace.PlaceStatus.CLOSED -> {
                    // A synthetic close of the reward place leaves the blocked state and the place
                    // as they are.
                    if (synthetic) return
                    showRewardBlocked(false)
                    loadAdReward()
                }
                else -> {}
            }
        }
    }

    private fun updateDebugInfo() {
        // Outside DEV_BUILD the debug view's visibility is never touched.
        if (BuildConfig.DEV_BUILD) {
            if (DebugSettingsNewActivity.DEBUG_MEETINGS) {
                binding.tvDebug.visible()
                val topPosition = topPosition
                val listSize = meetingsList.size
                val advPosition = nativeAdvLastPost
                val usersSwipedSession = userCardSessionSwipesCounter
                val usersSwipedTotal = userCardTotalSwipesCounter
                binding.tvDebug.text = ("Card position: $topPosition"
                        + "\nList size: $listSize"
                        + "\nAdv position: $advPosition"
                        + "\nUsers Swiped (Session): $usersSwipedSession"
                        + "\nUsers Swiped (Total): $usersSwipedTotal"
                        + "\n")
            } else {
                binding.tvDebug.gone()
            }
        }
    }

    /**
     * Works out where a loaded native ad card goes. It aims for adCardPos cards past the last ad,
     * but always after the card on top and never past the last item. For example, with last ad 5
     * and adCardPos 3 the target is 8. If topPosition is 9 the target becomes 10. If the list
     * holds 10 items it is clamped to 9.
     */
    private fun onNativeAdvLoaded() {
        val position = topPosition
        var newPosition = nativeAdvLastPost + adCardPos
        if (position >= newPosition) {
            newPosition = position + 1
        }
        if (newPosition >= meetingsList.size) {
            newPosition = meetingsList.size - 1
        }
        // An empty list gives size - 1 = -1, so the card is dropped and nativeAdvLastPost is left
        // as it was.
        if (newPosition < 0) return
        meetingsList.add(newPosition, CardAdv.from(ADV_NAME_MEETING_INTERVAL))
        fingerprintAdapter?.notifyItemInserted(newPosition)
        nativeAdvLastPost = newPosition
        updateDebugInfo()
    }

    private fun showNoAdvAfterAd() {
        if (VipPromoManager.getInstance().needOpen()) {
            vipRunner.openVip(VipMorphAdvantage.NoAds, "after_ads", true)
            // The flag is set only after the VIP screen has been opened.
            SharedPrefs.getInstance().run {
                noAdsShown = true
            }
        }
    }

    private fun initLentaAdapter() {
        val config = configManager.config
        // In simple mode no click listener, adapter or layout manager is attached to rvLenta.
        if (config?.isIs_simple_fs == true) return
        lentaAdapter.setClickListener(object : LentaSmallAdapter.ClickListener {
            override fun onClick(position: Int, user: LentaUser?) {
                // Premium is true only for a premium user at position 0. A null user counts as not
                // premium.
                val premium: Boolean = user?.let {
                    if (it.isPremium) {
                        position == 0
                    } else {
                        false
                    }
                } ?: false
                Fotostrana.getStatManager()
                    .metricaEvent(
                        "view",
                        "{\"Meeting\": { \"Click Lenta\": { \"Premium\": ${if (premium) "true" else "false"} } }}"
                    )
                // The result comes back with request code 302.
                startActivityForResult(LentaActivity.newIntent(context), 302)
            }
        })
        // Horizontal strip with vertical scrolling turned off.
        val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.rvLenta.adapter = lentaAdapter
        binding.rvLenta.layoutManager = layoutManager
    }
}
