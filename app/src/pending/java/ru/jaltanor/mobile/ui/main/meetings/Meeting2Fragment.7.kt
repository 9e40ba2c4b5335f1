package ru.jaltanor.mobile.ui.main.meetings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.fragment.app.viewModels
import java.util.Locale
import kotlin.math.max
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.extensions.addIfCan
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.invisible
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.data.domain.pack.TemplatePackCard
import ru.jaltanor.mobile._new.data.domain.pack.TemplateRetargetingCard
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.pojo.MeetingMeta
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment
import ru.jaltanor.mobile.core.extensions.limitInRange
import ru.jaltanor.mobile.databinding.FragmentMeetingsFeedBinding
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.models.domain.MeetingUsersDomain
import ru.jaltanor.mobile.models.meetings.CardNoUsers
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.models.meetings.CardVipForCoins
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
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.SharedPrefs

class Meeting2Fragment : BaseMvvmFragment(), TabInterface,
    FsAdManager.FsAdPlaceStatusChangeExtendedListener, SuperlikeStoreDialogFragment.OnSuperlikesStore, SuperlikeTutorDialogFragment.OnSuperlikesTutor,
    LikeChatDialogFragment.Listener, MeetingPhotoUploadLikeDialogFragmentNew.ResultCallback, PiggyBoxCoinX2DialogFragment.Listener,
    PackManager.PackActivityResult, PhotoUploadDialogFragment.PhotoUploadCallback, BuyProductByCoinsBottomDialogFragment.Listener,
    PiggyBoxTextTutorialDialogFragment.Listener, VipBonusBottomSheetDialogFragment.Listener {

    private var mRegistrationTimestamp: Long = 0
    private val interactionComponent
        get() = Fotostrana.getApplication().interactionComponent
    private val authComponent
        get() = Fotostrana.getApplication().authComponent
    private val mAdManager = interactionComponent.adManager
    private var isSwipeTutorialShown = false
    private var superLikesCount = 0
    override val viewModel by viewModels<MeetingViewModel> { factory }
    val binding by viewBinding<FragmentMeetingsFeedBinding>()
    private var observersInitiated = false
    lateinit var mMeetingMeta: MeetingMeta

    val meetingsList: MutableList<Item> = ArrayList()
    var fingerprintAdapter: FingerprintAdapter? = null

    internal val layoutManagerEx by lazy {
        FsPreLoadLinearLayoutManager<Item>(oneScreenSize = 12, preloadScreenThreshold = 2, onNeedPreload = {
            viewModel.nextUsersPagePreLoad()
        })
    }

    val swipeBlock = SwipeViewController.SwipeBlock(this)

    var adCardPos = 0
    var retargetingCounter = 0
    var retargetingSwipesCounter = 0

    private var lentaSubmitPermitted = false
    private var isLentaRefreshEnabled = false
    private var lentaRefreshInterval = 0
    var lentaRegionId = 0

    private var isSendMessageAllowed = false
    private var freeOpenProfileCount = 0
    private var lastPackCardPos = 0

    private fun handleMeetingUsers(meetingUsers: MeetingUsersDomain) {
        val oldCount = meetingsList.size
        val newUsers = meetingUsers.users
        val meta = meetingUsers.meta
        val excludeIds = meetingUsers.excludeIds

        checkResetSwipeCountDaily()

        mMeetingMeta = meta

        // A non-positive value keeps the position from the previous page.
        if (meta.ad_card_pos > 0) {
            adCardPos = meta.ad_card_pos
        }
        binding.mAdvIndicator.setCount(adCardPos)

        updateBadges(meta)

        // A null excludeIds means a fresh load, so the list is rebuilt. Otherwise the page is
        // appended after the existing cards.
        if (excludeIds == null) {
            meetingsList.clear()
        }

        var it = 0
        for (user in newUsers) {
            user.fillPhotosAbout(context)
            initGifts(user)
            val item = CardUser.from(
                user = user,
                superlikeCount = superLikesCount,
                isFirst = !isSwipeTutorialShown && it == 0,
                isRestrictProfile = configManager.config?.isMeeting_hide_info_and_message_buttons ?: false
            )
            meetingsList.add(item)
            it++
        }

        // An empty page adds the no-users card once. It is not added again while the list already
        // ends with one.
        if (meetingsList.lastOrNull() !is CardNoUsers) {
            if (newUsers.isEmpty()) meetingsList.add(CardNoUsers())
        }

        // Pack and template cards are inserted before the VIP-for-coins cards, whose fixed indices
        // are counted over the list that already holds them.
        mixPackCards()
        mixTemplateCard()
        mixVipForCoinsCard()
        fingerprintAdapter?.submitList(meetingsList)
        // On an append, only the range added since oldCount is reported, and that range includes
        // any mixed-in cards. A rebuild needs a full refresh because oldCount no longer matches
        // the cleared list.
        excludeIds?.apply {
            fingerprintAdapter?.notifyItemRangeInserted(oldCount, meetingsList.size - oldCount)
        } ?: kotlin.run {
            fingerprintAdapter?.notifyDataSetChanged()
        }

        mRegistrationTimestamp = meta.registration_timestamp
        val status = meta.photo_moderation_status
        when (status) {
            -1 ->
                showPhotoUpload()

            0 -> hidePhotoUpload()

            1, 2 ->
                onPhotoModerationStatus()

            3 ->
                onPhotoBadStatus()
        }
        if (meta.isLenta_enabled && configManager.config?.isIs_simple_fs != true) {
            // Regular and premium submits both count toward the progress.
            updateLentaProgress(meta.lenta_target_swipes, meta.lenta_swipes_counter, meta.lenta_submit_counter + meta.lenta_premium_submit_counter)
            lentaRefreshInterval = meta.lenta_refresh_interval
            // The refresh starts only once, although every page carries the interval.
            if (lentaRefreshInterval > 0 && !isLentaRefreshEnabled) {
                isLentaRefreshEnabled = true
                refreshLenta()
            }

            lentaSubmitPermitted = meta.isLenta_submit_permitted
            lentaRegionId = meta.lenta_region_id
            if (this.needShowLentaPromo()) {
                // The avatar is passed only when submitting is permitted.
                showLentaPromo(if(lentaSubmitPermitted) meta.my_avatar_url_x256 else null)
            }
        }
        isSendMessageAllowed = meta.isSend_message_allowed
        freeOpenProfileCount = meta.free_open_profile_count
    }

    private fun mixPackCards() {
        packManager.mixPackCards(topPosition, meetingsList.size, lastPackCardPos) { position, item, _ ->
            meetingsList.add(position, item)
            fingerprintAdapter?.notifyItemInserted(position)
            // The next mix uses this position to continue after the last inserted pack card.
            lastPackCardPos = position
        }
    }

    private fun mixVipForCoinsCard() {
        if (configManager.config?.isIs_vip == true) return

        val cardDisplayed = SharedPrefs.getInstance().getVipForCoinsMeetingCardCount() //сколько раз показали карточку
        val cardsOnStack = meetingsList.filterIsInstance<CardVipForCoins>().count() //сколько карточек на стэке
        // Clamped to 0..2, so at most two cards are ever on offer. For example, shown once and
        // none on the stack gives 2 - 1 = 1 card; shown three times gives -1, which becomes 0.
        val cardsToAdd = (2 - max(cardDisplayed, cardsOnStack)).limitInRange(0..2) //сколько карточек нужно добавить

        viewModel.vipForCoinsCard?.let { card ->
            repeat(cardsToAdd) {
                // These are absolute list indices spaced 12 apart, not offsets from topPosition.
                // With none on the stack they land at 11 and 23; with one already on the stack, a
                // single new card goes to 23.
                val position = 12 * cardsOnStack + 12 * (it + 1) - 1
                meetingsList.addIfCan(position, card)
                fingerprintAdapter?.notifyItemInserted(position)
            }
        }
    }

    private fun clearVipForCoinsCards() {
        // Scanning starts at topPosition, so cards already swiped past keep their positions.
        meetingsList.listIterator(topPosition).run {
            while (hasNext()) {
                val item = next()
                if (item is CardVipForCoins) {
                    remove()
                    // After remove(), nextIndex() equals the index the removed item had, so that
                    // is the position reported to the adapter.
                    fingerprintAdapter?.notifyItemRemoved(nextIndex())
                }
            }
        }
    }

    private fun clearPackRetargetingCards() {
        // Both pack and retargeting cards below the top are removed only once the pack is sold.
        packManager.getTemplatePackCards(false, { info, _, _ ->
            if (info.isSold) {
                meetingsList.listIterator(topPosition).run {
                    while (hasNext()) {
                        val item = next()
                        if (item is TemplatePackCard || item is TemplateRetargetingCard) {
                            remove()
                            fingerprintAdapter?.notifyItemRemoved(nextIndex())
                        }
                    }
                }
            }
        })
    }

    fun mixRetargetingCardLogic(meetingUser: CardUser) {
        // A retargeting card is inserted only after at least 5 swipes since the previous one, and
        // only while the remaining quota is above zero.
        if (retargetingSwipesCounter >= 5 && retargetingCounter > 0) {
            // This requires the user to have at least one photo.
            packManager.getTemplateRetargetingCard(meetingUser.photos[0].url_360x640, meetingUser.id, false, { info, item ->
                if (!info.isSold) {
                    var pos = topPosition
                    // A pack card on top pushes the insertion one slot further, so the card lands
                    // two below the top instead of one.
                    if (getItemFromList(pos) is TemplatePackCard) {
                        pos += 2
                    } else {
                        pos += 1
                    }
                    // Equality is allowed, so the card may be appended at the end.
                    if (pos <= meetingsList.size) {
                        meetingsList.add(pos, item)
                        fingerprintAdapter?.notifyItemInserted(pos)
                        retargetingSwipesCounter = 0
                        retargetingCounter--
                    }
                }
            })
        }
    }

    private fun mixTemplateCard() {
        frcPromoManager.mixTemplates(topPosition, meetingsList.size, { item: Item ->
            item is CardUser
                    || item is CardLenta
        }) { position, item ->
            meetingsList.add(position, item)
            fingerprintAdapter?.notifyItemInserted(position)
        }
    }

    var topPosition = 0

    fun getItemFromList(position: Int): Item {
        // This reads the adapter's submitted list, not meetingsList, and requires the adapter to
        // be set.
        return fingerprintAdapter!!.currentList[position]
    }

    fun swipeCard(dir: Int) {
        // Direction 2 on a user card sends a flirt without advancing the stack.
        if (dir == 2 && (getItemFromList(topPosition) is CardUser)) {
            sendFlirt()
            return
        }
        // An item must exist after the current top, or the following index lookup fails.
        topPosition++
        val currentItem = fingerprintAdapter!!.currentList[topPosition]
        if (currentItem is VipCard) {
            currentItem.onBecameTop()
        } else if (currentItem is CardPromoFs) {
            CloudLogger.getInstance().log("CardPromoFs become top")
            currentItem.trackView()
        }
        binding.mAdvIndicator.setCount(currentItem.getAdCardPos())
    }

    /**
     * Every toolbar slot is hidden before at most one is shown; null leaves them all hidden. The
     * VIP button keeps its layout space, while the others collapse.
     */
    private fun showToolbarView(view: View?) {
        binding.btnVipOffer.invisible()
        binding.ibVipOfferSmall.gone()
        binding.ibFrcPromo.gone()
        binding.pbSwipes.gone()
        binding.pbTasksProgress.gone()
        view?.visible()
    }

    private fun handleToolbarData(data: MeetingViewModel.ToolbarData) {
        // The binding is only touched while the fragment is attached.
        if (isAdded.not()) return
        when (data.type) {
            MeetingViewModel.ToolbarData.Type.Vip -> showToolbarView(binding.btnVipOffer)
            MeetingViewModel.ToolbarData.Type.FrcPromo -> showToolbarView(binding.ibFrcPromo)
            MeetingViewModel.ToolbarData.Type.CoinsProgress -> {
                showToolbarView(binding.pbSwipes)
                updateCoinsProgress(data)
            }
            MeetingViewModel.ToolbarData.Type.TasksProgress -> {
                showToolbarView(binding.pbTasksProgress)
                updateTasksProgress(data)
            }

            MeetingViewModel.ToolbarData.Type.None -> showToolbarView(null)
        }
    }

    private fun showProgressTutorial() {
        PiggyBoxTextTutorialDialogFragment.newInstance().show(childFragmentManager, "pbTutor")
    }

    private fun updateCoinsProgress(data: MeetingViewModel.ToolbarData) {
        if (data.coinsAdditionalData.swipesRewarded) {
            Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "Meetings", "Reward 1 coin")
            showHeartCoinView()
        }
        if (data.coinsAdditionalData.dailyLimit) {
            binding.pbSwipes.setFullState()
        }
        if (data.coinsAdditionalData.dailyRewarded) {
            Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "Meetings", "Reward 1 SL")
        }

        binding.pbSwipes.setMax(data.progress.max)
        binding.pbSwipes.setProgress(data.progress.progress)
    }

    private fun showHeartCoinView() {
        binding.tvHeartCoin.text = String.format(Locale.getDefault(), "+%d", 1)
        binding.llHeartCoin.visible()
        // Alpha and offset are reset, so a repeated reward replays from the start.
        binding.llHeartCoin.alpha = 1f
        binding.llHeartCoin.translationY = 0f
        // After a 1 s delay, the badge rises 100 dp and fades out over 600 ms.
        binding.llHeartCoin.animate().setStartDelay(1000)
            .translationY(LayoutTools.convertDpToPixel(100f) * -1.toFloat())
            .alphaBy(1f)
            .alpha(0f)
            .setDuration(600).setListener(object : AnimatorListenerAdapter() {
                // The badge is hidden once the animation ends, so the faded view is no longer
                // shown.
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    binding.llHeartCoin.gone()
                }

                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}
            }).start()
    }

    private fun updateTasksProgress(data: MeetingViewModel.ToolbarData) {
        updateTasksProgress(data.progress.progress, data.progress.max)
    }

    private fun updateTasksProgress(current: Int, max: Int) {
        if (isAdded.not()) return
        binding.pbTasksProgress.setMax(max)
        binding.pbTasksProgress.setProgress(current)
    }
}
