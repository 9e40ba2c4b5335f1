package ru.jaltanor.mobile.ui.main.meetings

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile._new.data.domain.pack.TemplatePackCard
import ru.jaltanor.mobile._new.data.domain.pack.TemplateRetargetingCard
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.pojo.CommonUser
import ru.jaltanor.mobile.api.response.pojo.GiftOffer
import ru.jaltanor.mobile.api.response.pojo.MeetingMeta
import ru.jaltanor.mobile.api.response.pojo.MeetingUser
import ru.jaltanor.mobile.api.response.pojo.Photo
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.VipPromoManager
import ru.jaltanor.mobile.managers.onboard.OnboardPhase
import ru.jaltanor.mobile.models.MeetingEventType
import ru.jaltanor.mobile.models.domain.MyUserInfoDomain
import ru.jaltanor.mobile.models.domain.SuperlikesDomain
import ru.jaltanor.mobile.models.meetings.CardAdv
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.models.meetings.CardVipForCoins
import ru.jaltanor.mobile.models.promos.PromoCard
import ru.jaltanor.mobile.models.superlike.Superlikes
import ru.jaltanor.mobile.ui.adapters.OnItemClick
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
import ru.jaltanor.mobile.ui.popup.Fabula2DeeplinkPopup
import ru.jaltanor.mobile.utils.Deeplinks
import ru.jaltanor.mobile.utils.DialogUtils
import ru.jaltanor.mobile.utils.SharedPrefs
import ru.jaltanor.mobile.utils.funcs.Func

class Meeting2Fragment : BaseMvvmFragment(),
        TabInterface,
        FsAdManager.FsAdPlaceStatusChangeExtendedListener,
        SuperlikeStoreDialogFragment.OnSuperlikesStore,
        SuperlikeTutorDialogFragment.OnSuperlikesTutor,
        LikeChatDialogFragment.Listener,
        MeetingPhotoUploadLikeDialogFragmentNew.ResultCallback,
        PiggyBoxCoinX2DialogFragment.Listener,
        PackManager.PackActivityResult,
        PhotoUploadDialogFragment.PhotoUploadCallback,
        BuyProductByCoinsBottomDialogFragment.Listener,
        PiggyBoxTextTutorialDialogFragment.Listener,
        VipBonusBottomSheetDialogFragment.Listener {

    val meetingsList: MutableList<Item>
    var mMeetingMeta: MeetingMeta? = null
    private var mCommonUser: CommonUser? = null
    private var mGiftOffers = listOf<GiftOffer>()
    private var freeOpenProfileCount: Int = 0
    private var superLikesCount: Int = 0
    private var superlikeTimer: Timer? = null

    var fingerprintAdapter: FingerprintAdapter? = null
    var isRetargetingCardTap: Boolean = false
    var isPackCardTap: Boolean = false
    var swipesCounter: Int = 0
    private var isWelcomePhotoUploadShowed: Boolean = false
    private var isSuperlikeClick = false
    private var isSwipeTutorialShown = false
    private var isSendMessageAllowed = false

    private val onSendMessageClicked: OnItemClick<String>
    private val onGiftClicked: OnItemClick<Any>
    private val onBuyGiftClicked: OnItemClick<GiftOffer>
    private val onSuperlikeClicked: OnItemClick<Any>
    private val onLikeClicked: OnItemClick<Any>
    private val onDislikeClicked: OnItemClick<Any>
    private val onProfileClicked: OnItemClick<String>

    private fun showCardAdvTimerAndRestart(isShown: Boolean) {
        val itemPosition = getTopPosition()
        val displayedItem = getItemFromList(itemPosition)
        // Nothing happens unless the top card is an ad.
        if (displayedItem is CardAdv) {
            (displayedItem as? CardAdv)?.isShown = isShown
            fingerprintAdapter?.submitList(meetingsList)
            // Posted to the view so the change notification runs after submitList returns, on a
            // later UI-thread pass.
            binding.cardStackView.post {
                fingerprintAdapter?.notifyItemChanged(itemPosition)
            }
        }
    }

    private fun advCardOnDisableAdv(card: CardAdv) {
        showVipBlock("adv", VipMorphAdvantage.NoAds)
    }

    /**
     * Locks swiping while the ad timer runs. advCardOnFinishTimer must unlock it, or the stack
     * stays frozen.
     */
    private fun advCardOnStartTimer(card: CardAdv) {
        cardManager.setCanScrollHorizontal(false)
        cardManager.setCanScrollVertical(false)
    }

    private fun advCardOnFinishTimer(card: CardAdv) {
        cardManager.setCanScrollHorizontal(true)
        cardManager.setCanScrollVertical(true)
    }

    private fun packCardClosed(template: TemplatePackCard, pos: Int) {
        swipeCard(direction = Direction.Left, duration = 200)
    }

    private fun packCardTap(template: TemplatePackCard, pos: Int) {
        swipeCard(direction = Direction.Right, duration = 200)
        isPackCardTap = true
    }

    private fun retargetingCardClosed(template: TemplateRetargetingCard, pos: Int) {
        swipeCard(direction = Direction.Left, duration = 200)
    }

    private fun retargetingCardTap(template: TemplateRetargetingCard, pos: Int) {
        swipeCard(direction = Direction.Right, duration = 200)
        isRetargetingCardTap = true
    }

    private fun templateCardButtonClick(templateCard: PromoCard?, pos: Int) {
        activity?.let {
            // A null or empty deeplink routes nothing and sends no stat event.
            val isDeeplinkAvailable = templateCard?.button?.deeplink?.isNotEmpty() ?: false
            if (isDeeplinkAvailable) {
                val deeplink = templateCard?.button?.deeplink
                Fotostrana.getStatManager().metricaEventUniversal("MeetingsCardPromo", templateCard?.templateId, "Open", templateCard?.type.toString())
                Deeplinks.route(deeplink, it)
            }
        }
    }

    private fun vipForCoinsCardButtonClick(card: CardVipForCoins, pos: Int) {
        Fotostrana.getStatManager().metricaEventUniversal("VipForCoins", "Card", "Click")
        showDialog(BuyProductByCoinsBottomDialogFragment.newInstance(card.id.toString(), "vip-for-coins-meetings-card"))
    }

    override fun onProductByCoinsBought() {
        // The current card is swiped away before the vip-for-coins cards are cleared and ads are
        // turned off.
        swipeCard() //next card
        clearVipForCoinsCards()
        advDisableManager.advDisabled()
        configManager.getConfig()?.setVipEnabled(true)
        VipPromoManager.getInstance().buySuccess()
    }

    private fun noUsersCardOnFiltersClicked() {
        onFilterClicked()
    }

    internal fun userCardOnSwipeTutorialShown() {
        Fotostrana.getStatManager().metricaEvent("tutorial", "{\"Meeting\": \"Meeting\"}")
        // The flag is persisted so the swipe tutorial is not shown again.
        SharedPrefs.getInstance().setTutorSwipeShown(true)
        isSwipeTutorialShown = true
        clearTutorialCards()
    }

    private fun clearTutorialCards() {
        meetingsList.forEach { it ->
            if (it is CardUser) {
                (it as? CardUser)?.setShowSwipeTutorial(false)
            }
        }
        // Only position 0 is rebound. Other cards see the cleared flag when next bound.
        fingerprintAdapter?.notifyItemChanged(0)
    }

    private fun userCardOnBuyGiftClicked(data: GiftOffer) {
        onBuyGiftClicked.onItemClick(data)
    }

    private fun userCardOnProfileClicked(data: CardUser) {
        onProfileClicked.onItemClick(data.decryptedId)
    }

    private fun userCardOnSuperLikeClicked(data: CardUser) {
        onSuperlikeClicked.onItemClick(data)
    }

    private fun userCardOnLikeClicked(data: CardUser) {
        onLikeClicked.onItemClick(data)
    }

    private fun userCardOnDisLikeClicked(data: CardUser) {
        onDislikeClicked.onItemClick(data)
    }

    private fun userCardMessageClicked(data: CardUser) {
        onSendMessageClicked.onItemClick(data.decryptedId)
    }

    private fun userCardGiftClicked(data: CardUser) {
        onGiftClicked.onItemClick(data)
    }

    private fun userCardFabula2Clicked(data: CardUser?, view: View) {
        val popup = Fabula2DeeplinkPopup(view, "source_meeting", false)
        popup.show()
    }

    private fun userCardSuperlikeTutorClicked(data: CardUser?, view: View) {
        // invalidate view for change display state for tutorial cards
        fingerprintAdapter?.notifyDataSetChanged()
    }

    /**
     * Any pending timer is cancelled first, so at most one refresh is ever scheduled. The ttl is
     * in seconds, e.g. 90 gives 90000 ms. A ttl of 0 or less schedules nothing.
     */
    private fun startSuperlikeTimer(ttl: Long) {
        stopSuperlikeTimer()

        if (ttl > 0) {
            superlikeTimer = Timer()
            superlikeTimer?.schedule(object : TimerTask() {
                // This runs on the Timer's own background thread, not the UI thread.
                override fun run() {
                    viewModel.updateSuperlikes()
                }
            }, TimeUnit.SECONDS.toMillis(ttl))
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so the field is nulled. The next start
     * then builds a fresh Timer.
     */
    private fun stopSuperlikeTimer() {
        superlikeTimer?.cancel()
        superlikeTimer?.purge()
        superlikeTimer = null
    }

    private fun handleSuperlikes(data: SuperlikesDomain) {
        superLikesCount = data.amount
        meetingsList.forEach {
            if (it is CardUser) {
                (it as? CardUser)?.setSuperLikesCount(superLikesCount)
            }
        }
        fingerprintAdapter?.submitList(meetingsList)
        fingerprintAdapter?.notifyItemRangeChanged(0, meetingsList.size)
        // Every superlikes result restarts the timer, so refreshes keep repeating while the
        // returned ttl stays above 0.
        startSuperlikeTimer(data.ttl)
    }

    override fun closeStore(requestCode: Int) {
        // 11 is the code passed by superlikesDecrease when the superlike was not a success.
        if (requestCode == 11) rewindSuperlike()
    }

    override fun superlikesBought(amount: Int) {
        viewModel.updateSuperlikes()
    }

    override fun onTutorDismiss(fromClick: Boolean) {
        // A dismiss without a click undoes the superlike swipe by rewinding the card.
        if (!fromClick) {
            rewindSuperlike()
        }
    }

    override fun osSuperlikesTutorTry(userId: String, isBeauty: Boolean, fromClick: Boolean) {
        isSuperlikeClick = fromClick
        // A click goes through the normal superlike flow. Otherwise the event is posted straight
        // for the given user.
        if (fromClick) {
            superlikeClick()
        } else {
            postEvent(type = MeetingEventType.Superlike, userId = userId, isBeauty = isBeauty)
        }
    }

    private fun rewindCard(eventType: MeetingEventType) {
        when (eventType) {
            MeetingEventType.Like -> {
                rewindLike()
            }
            MeetingEventType.Superlike -> {
                rewindSuperlike()
            }
            else -> {
            }
        }
    }

    private fun rewindSuperlike() {
        // Reset so a rewound superlike is no longer treated as started by a click.
        isSuperlikeClick = false

        val rewindSetting: RewindAnimationSetting = RewindAnimationSetting.Builder()
                .setDirection(Direction.Top)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .build()
        cardManager.setRewindAnimationSetting(rewindSetting)
        binding.cardStackView.rewind()
    }

    private fun rewindLike() {
        val rewindSetting: RewindAnimationSetting = RewindAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .build()
        cardManager.setRewindAnimationSetting(rewindSetting)
        binding.cardStackView.rewind()
    }

    private fun superlikesDecrease(mUser: MeetingUser?, data: Superlikes) {
        val superlikeCount = data.amount
        // The store opens once the count drops below 1. The count is still stored and pushed to
        // the cards afterwards.
        if (superlikeCount < 1) {
            val userName = mUser?.name
            val previewImage = mUser?.avatar_url_x258
            val superlikeTtl = data.ttl
            val superlikeSuccess = data.isSuccess
            // Request code 10 means the superlike succeeded and 11 means it did not. closeStore
            // rewinds the card only for 11.
            DialogUtils.showAllowingStateLoss(childFragmentManager, SuperlikeStoreDialogFragment.newInstance(userName, previewImage, superlikeTtl, if (superlikeSuccess) 10 else 11), "superlikeStore")
        }
        superLikesCount = superlikeCount
        // If no card matches mUser, index stays 0 and every item is refreshed. With several
        // matches, the last one wins.
        var index = 0
        meetingsList.forEachIndexed { i, item ->
            if (item is CardUser) {
                (item as? CardUser)?.setSuperLikesCount(superLikesCount)
                if ((item as? CardUser)?.id != null && (item as? CardUser)?.id == mUser?.id) {
                    index = i
                }
            }
        }
        fingerprintAdapter?.submitList(meetingsList)
        // Refreshes from the matched card to the end, e.g. size 10 with a match at 4 updates
        // positions 4..9.
        fingerprintAdapter?.notifyItemRangeChanged(index, meetingsList.size - index)
    }

    private fun showSuperlikeTutor(fromClick: Boolean, whenTutorShown: Func) {
        if (!SharedPrefs.getInstance().isTutorSuperlikeShown) {
            // A click targets the card on top. Otherwise the previous card, already swiped away,
            // is used. If there is no card, neither the tutor nor whenTutorShown runs.
            val mUser: CardUser? = if (fromClick) getDisplayedMeetingUser() else getPrevMeetingUser()
            mUser?.let {
                DialogUtils.showAllowingStateLoss(childFragmentManager, SuperlikeTutorDialogFragment.newInstance(it.id, it.isBeauty, fromClick), "superlikeTutor")
            }
        } else {
            // Once the tutor has been seen, the action runs at once with no dialog.
            whenTutorShown.run()
        }
    }

    private fun initGifts(mUser: MeetingUser) {
        if (mGiftOffers.isNotEmpty() && mUser.isIs_available_to_chat) {
            // nextInt(size) returns 0..size-1, so with 3 offers the index is 0, 1 or 2. The
            // isNotEmpty check is required because nextInt(0) throws IllegalArgumentException.
            val giftSetId = Random().nextInt(0 + mGiftOffers.size) + 0

            val giftOffer = mGiftOffers[giftSetId]
            mUser.photos?.let {
                val photo = Photo().apply {
                    isGift = true
                    this.giftOffer = giftOffer
                    giftCost = giftOffer.price
                    url_360x640 = giftOffer.gift.img_x600
                }
                // The gift photo is appended to the end, and only when the user has a photos list.
                it.add(photo)
            }
        }
    }

    private fun handleMyUserInfo(data: MyUserInfoDomain) {
        val mCommonUser = data.myUserInfo
        val meta = data.meta

        // Both flags must be read before mCommonUser is replaced below. Otherwise first-load and
        // old-VIP would be judged against the new data.
        val isFirstLoadUserData = this.mCommonUser == null
        val isOldVipStatus = this.mCommonUser != null && this.mCommonUser!!.isHas_vip
        this.mCommonUser = mCommonUser

        SharedPrefs.getInstance().set("key_gender", mCommonUser?.gender)
        // If mMeetingMeta is null, counters and moderation status are not kept.
        mMeetingMeta?.counters = meta.counters
        mMeetingMeta?.photo_moderation_status = meta.photo_moderation_status

        updateBadges(meta)

        // Ads are requested only on the first user-info result for this fragment.
        if (isFirstLoadUserData) {
            loadAd()
            // The additional ad loads only when its place id is positive.
            if (adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED_ADDITIONAL) > 0) {
                loadAdAdditional()
            }
            loadAdReward()
        }

        isSendMessageAllowed = meta.isSend_message_allowed
        freeOpenProfileCount = meta.free_open_profile_count

        // Statuses outside -1..3 change nothing here.
        when (meta.photo_moderation_status) {
            -1 -> {
                showPhotoUpload()

                // The welcome dialog needs all four conditions, including the swipe count passing
                // the show rules.
                if (SharedPrefs.getInstance().isFirstRun && !isWelcomePhotoUploadShowed && SharedPrefs.getInstance().isCompletedMeeting2Min && toxicShowRules.welcomePhotoUploadRules.needShow(swipesCounter)) {
                    showWelcomePhotoUploadDialog()
                }
            }
            0 -> hidePhotoUpload()
            1, 2 -> onPhotoModerationStatus()
            3 -> onPhotoBadStatus()
        }
        updateVipStatus()
        updateAdvIndicatorVisibility()
        // Native ads are disabled only when VIP turns on. This includes the first load, where
        // isOldVipStatus is false because there was no earlier user.
        if (mCommonUser?.isHas_vip == true && !isOldVipStatus) {
            disableNativeAd()
        }
        if (mCommonUser?.isHas_vip != true) {
            showFirstOpenVip()
        }
    }

    private fun showFirstOpenVip() {
        val openFromOnboarding = activity?.intent?.getBooleanExtra("openAfterOnboarding", false) ?: false
        // Opening right after onboarding never shows the VIP block.
        if (openFromOnboarding) return

        if (toxicShowRules.getVipToxicRules().needShowMeetingsFirstCard()) {
            // The onboarding phase takes precedence over the feature flag. Only one VIP block is
            // shown.
            if (onboardLocalStepsManager.getOnboardPhase() == OnboardPhase.FOUND_PROFILES) {
                showVipBlock("onboard_register", VipMorphAdvantage.Onboard)
            } else if (configManager.isFeatureActive(KnownFeatures.ShowVipMeetingsOpen)) {
                showVipBlock("meeting-first-open", VipMorphAdvantage.IncomingLikes)
            }
        }
    }
}
