package ru.jaltanor.mobile.ui.main.meetings

import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.pojo.GiftOffer
import ru.jaltanor.mobile.api.response.pojo.MeetingMeta
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.models.MeetingEventType
import ru.jaltanor.mobile.models.domain.PhotoUploadDomain
import ru.jaltanor.mobile.models.domain.PostEventDomain
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.ui.activities.MatchActivity
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsBottomDialogFragment
import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadDialogFragment
import ru.jaltanor.mobile.ui.dialogs.LikeChatDialogFragment
import ru.jaltanor.mobile.ui.dialogs.MeetingPhotoUploadLikeDialogFragmentNew
import ru.jaltanor.mobile.ui.dialogs.MeetingPhotoUploadWelcomeDialogFragment
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxCoinX2DialogFragment
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTextTutorialDialogFragment
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeTutorDialogFragment
import ru.jaltanor.mobile.ui.dialogs.vipBonus.VipBonusBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.TabInterface
import ru.jaltanor.mobile.ui.widgets.MeetingPhotoModeration
import ru.jaltanor.mobile.ui.widgets.MeetingPhotoModeration.State
import ru.jaltanor.mobile.utils.LayoutTools
import timber.log.Timber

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

    internal val meetingsList: MutableList<Item> = ArrayList()
    private var cardTopPadding: Int = 0
    private var isSuperlikeClick: Boolean = false
    private var lentaSwipesCounter: Int = 0
    private var lentaTargetSwipes: Int = 0
    private var needShowLentaBubbleAfterPhotoUpload: Boolean = false
    private var likeChatDialogFragment: LikeChatDialogFragment? = null
    internal var lastState: MeetingPhotoModeration.State? = null
    private var isWelcomePhotoUploadShowed: Boolean = false
    private var isSwipeTutorialShown: Boolean = false
    private var limitOverlayTimer: CountDownTimer? = null
    internal var userCardSessionSwipesCounter: Int = 0
    internal var userCardTotalSwipesCounter: Int = 0
    internal var mMeetingMeta: MeetingMeta? = null
    private var mGiftOffers: MutableList<GiftOffer> = ArrayList()

    private fun updateTasksProgress(toolbarData: MeetingViewModel.ToolbarData) {
        updateTasksProgress(toolbarData.progress.progress, toolbarData.progress.max)
    }

    private fun updateBadges(meetingMeta: MeetingMeta) {
        badgeManager.updateBadgesFromMeetingMeta(meetingMeta, configManager)
    }

    private fun handleGifts(giftOffers: List<GiftOffer>) {
        // The stored offers are replaced, not merged, so only the latest response is kept.
        mGiftOffers = mutableListOf()
        giftOffers.forEach {
            mGiftOffers.add(it)
        }
        viewModel.updateViewsTimer()
    }

    private fun handlePostEventData(postEventData: PostEventDomain) {
        val eventType = postEventData.eventType
        val meetingUser = postEventData.meetingUser
        val photoUploadStatus = postEventData.photoModerationStatus
        val superlikes = postEventData.superlikes

        fun handleLikeDialog() {
            // Dislikes never open the match screen.
            if (eventType == MeetingEventType.Dislike) {
                return
            }

            // Only a mutual relation opens MatchActivity, and any visible like-chat dialog is
            // closed at the same time. The state-loss-tolerant dismiss also works after the
            // fragment state is saved.
            if (meetingUser?.relation == "mutual" || meetingUser?.relation == "mutual_test") {

                safedk_Meeting2Fragment_startActivityForResult_f7b81793045fa95114ee7f8ad8ec00ad(
                    this@Meeting2Fragment,
                    MatchActivity.newIntent(context, meetingUser),
                    308
                )

                likeChatDialogFragment?.run {
                    if (isAdded && isVisible) {
                        dismissAllowingStateLoss()
                        toxicShowRules.likeChatSwipeRules.skip()
                    }
                }
            }
        }
        handleLikeDialog()

        fun handleDebugDialog() {
            // This runs only in dev builds with the debug mutual-like switch on, and never for
            // dislikes.
            if (!BuildConfig.DEV_BUILD
                || !DebugSettingsNewActivity.DEBUG_LIKE_MUTUAL
                || eventType == MeetingEventType.Dislike
            ) {
                return
            }

            // A missing decrypted id is taken from the first loaded card with the same id. If none
            // matches, it stays null.
            if (meetingUser?.decrypted_id == null) {
                for (item in meetingsList) {
                    if (item is CardUser && meetingUser?.id == item.id) {
                        meetingUser?.decrypted_id = item.decryptedId
                        break
                    }
                }
            }
            safedk_Meeting2Fragment_startActivityForResult_f7b81793045fa95114ee7f8ad8ec00ad(
                this@Meeting2Fragment,
                MatchActivity.newIntent(context, meetingUser),
                308
            )
        }
        handleDebugDialog()

        photoUploadStatus?.let { newPhotoStatus ->
            mMeetingMeta?.photo_moderation_status = newPhotoStatus

            // Status codes map to overlay states as follows: -1 asks for a photo, 0 hides the
            // overlay, 1 and 2 mean moderation, and 3 means rejected. Any other value changes only
            // the stored meta.
            when (newPhotoStatus) {
                -1 -> {
                    showPhotoUpload()
                }
                0 -> hidePhotoUpload()
                1, 2 -> {
                    onPhotoModerationStatus()
                }
                3 -> {
                    onPhotoBadStatus()
                }
            }
        }

        superlikes?.let { sl ->
            superlikesDecrease(meetingUser, sl)

            // A null success flag sends no metrics and leaves isSuperlikeClick as it is. The
            // superlike timer still restarts from ttl in every case.
            val s = sl.isSuccess
            if (s != null) {
                if (s) {
                    if (isSuperlikeClick) {
                        Fotostrana.getStatManager().metricaEventUniversal("Superlike", "SendOnClick")
                    } else {
                        Fotostrana.getStatManager().metricaEventUniversal("Superlike", "SendOnSwipe")
                    }
                    // The flag is reset only after a successful superlike, so the next report
                    // falls back to the swipe label unless it is set again.
                    isSuperlikeClick = false

                    Timber.d("Superlikes amount - ${sl.amount}; ttl - ${sl.ttl}")
                    showVipAfterSuperLike()
                }
            }

            startSuperlikeTimer(sl.ttl)
        }

        // Load more users when the feed is close to its end
        if (topPosition >= meetingsList.size - 4) {
            // For example, with 10 cards loaded, more are requested once topPosition reaches 6.
            getUsers(excludeIds)
        }
    }

    private fun getUsers(excludeIds: String? = null) {
        viewModel.getUsers(excludeIds, userCardSessionSwipesCounter, userCardTotalSwipesCounter)
    }

    /**
     * Analytics are sent only for like, superlike and dislike; every type is still posted to the
     * view model.
     */
    internal fun postEvent(type: MeetingEventType, userId: String, isBeauty: Boolean) {
        when (type) {
            MeetingEventType.Like -> {
                Fotostrana.getStatManager().metricaEventUniversal(
                    "view",
                    "Meeting",
                    "Click Like",
                    "Beauty: $isBeauty"
                )
                Fotostrana.getStatManager().addEvent("mblm_yes_click", "MobileMeeting")
                Fotostrana.getStatManager().metricaTrafficEvent("Meetings_Like")
            }
            MeetingEventType.Superlike -> {
                Fotostrana.getStatManager().metricaEventUniversal(
                    "view",
                    "Meeting",
                    "Click SuperLike",
                    "Beauty: $isBeauty"
                )
            }
            MeetingEventType.Dislike -> {
                Fotostrana.getStatManager().metricaEventUniversal(
                    "view",
                    "Meeting",
                    "Click Dislike",
                    "Beauty: $isBeauty"
                )
                Fotostrana.getStatManager().addEvent("mblm_no_click", "MobileMeeting")
                Fotostrana.getStatManager().metricaTrafficEvent("Meetings_Dislike")
            }
            else -> {}
        }
        viewModel.postEvent(userId, type)
    }

    private fun updatePhotoUploadView(newState: State) {
        // Repeated states are dropped, so the view update and the analytics events below are sent
        // once per change.
        if (lastState != null && lastState == newState) return

        binding.photoModerationView.setViewState(newState)
        lastState = newState

        when (newState) {
            State.CLOSED -> {
                Fotostrana.getStatManager().metricaReportUserProperty("fs_meeting_has_moderated_photo", true)
                Fotostrana.getStatManager().metricaEventUniversal("view", "Meeting", "PhotoOverlay", "State: Closed")
            }
            State.NO_PHOTO -> {
                Fotostrana.getStatManager().metricaReportUserProperty("fs_meeting_has_moderated_photo", false)
                Fotostrana.getStatManager().metricaEventUniversal("view", "Meeting", "PhotoOverlay", "State: No Photo")
            }
            State.MODERATION -> {
                Fotostrana.getStatManager().metricaReportUserProperty("fs_meeting_has_moderated_photo", false)
                Fotostrana.getStatManager().metricaEventUniversal("view", "Meeting", "PhotoOverlay", "State: Moderation")
            }
            State.REJECTED -> {
                Fotostrana.getStatManager().metricaReportUserProperty("fs_meeting_has_moderated_photo", false)
                Fotostrana.getStatManager().metricaEventUniversal("view", "Meeting", "PhotoOverlay", "State: Rejected")
            }
            State.ACCEPTED -> {
                Fotostrana.getStatManager().metricaReportUserProperty("fs_meeting_has_moderated_photo", true)
                Fotostrana.getStatManager().metricaEventUniversal("view", "Meeting", "PhotoOverlay", "State: Accepted")
            }
            else -> {}
        }
    }

    private fun showPhotoUpload() {
        toggleLenta(false)
        // The no-photo overlay waits until the swipe tutorial has been shown.
        if (isSwipeTutorialShown) {
            updatePhotoUploadView(State.NO_PHOTO)
        }
    }

    private fun hidePhotoUpload() {
        // ACCEPTED is shown only when the overlay moves out of NO_PHOTO, MODERATION or REJECTED.
        // On first load, or from CLOSED or ACCEPTED, the overlay closes without the accepted
        // state.
        if (lastState == null) {
            updatePhotoUploadView(State.CLOSED)
        } else {
            if (lastState == State.NO_PHOTO ||
                lastState == State.MODERATION ||
                lastState == State.REJECTED
            ) {
                updatePhotoUploadView(State.ACCEPTED)
            } else {
                updatePhotoUploadView(State.CLOSED)
            }
        }

        val config = configManager.config
        // In simple mode the likes block stays hidden and the padding is fixed at 36dp here,
        // because toggleLenta returns early in that mode.
        if (config?.isIs_simple_fs != true) {
            binding.flLikes.visible()
        } else {
            cardTopPadding = LayoutTools.convertDpToPixel(36f)
            binding.cardStackView.setPadding(0, cardTopPadding, 0, 0)
        }

        if (mMeetingMeta?.isLenta_enabled == true) {
            toggleLenta(true)
        }

        if (needShowLentaBubbleAfterPhotoUpload) {
            showLentaSubmitBubble(lentaTargetSwipes, lentaSwipesCounter, true)
            needShowLentaBubbleAfterPhotoUpload = false
        }
    }

    private fun onPhotoModerationStatus() {
        toggleLenta(false)
        updatePhotoUploadView(State.MODERATION)
        // The lenta bubble is held back while moderation is pending and is shown once by
        // hidePhotoUpload, which clears this flag.
        needShowLentaBubbleAfterPhotoUpload = true

    }

    private fun onPhotoBadStatus() {
        toggleLenta(false)
        updatePhotoUploadView(State.REJECTED)
    }

    private fun toggleLenta(lenta: Boolean) {
        val config = configManager.config
        // Simple mode never shows the lenta and keeps its own padding.
        if (config?.isIs_simple_fs == true) return

        binding.rlLenta.visibility = if (lenta) View.VISIBLE else View.GONE
        binding.photoModerationView.setUseBigMarginForAccepted(lenta)

        // The card stack sits 108dp below the top when the lenta is visible and 36dp below it
        // otherwise.
        cardTopPadding = if (lenta) LayoutTools.convertDpToPixel(108f) else LayoutTools.convertDpToPixel(36f)
        binding.cardStackView.setPadding(0, cardTopPadding, 0, 0)
    }

    private fun showLimitOverlay(time: Long) {
        binding.limitOverlay.visible()
        binding.ivFilter.gone()

        // The incoming time is in seconds; the timer and formatter work in milliseconds. For
        // example, 3725 seconds becomes 3,725,000 ms and is shown as 01:02:05.
        val milliseconds = time * 1000
        // The value is a duration, so it is formatted without the device time zone offset
        val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        binding.tvLimitTime.text = dateFormat.format(milliseconds)

        // A running countdown is cancelled first, so two timers never write the label or hide the
        // overlay at the same time.
        limitOverlayTimer?.cancel()
        // The label is refreshed once per second, and the overlay hides itself when the countdown
        // reaches zero.
        limitOverlayTimer = object : CountDownTimer(milliseconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvLimitTime.text = dateFormat.format(millisUntilFinished)
            }

            override fun onFinish() {
                hideLimitOverlay()
            }
        }
        limitOverlayTimer?.start()
    }

    private fun hideLimitOverlay() {
        binding.limitOverlay.gone()
        binding.ivFilter.visible()
    }

    internal fun showRewardBlocked(show: Boolean) {
        if (show) {
            Fotostrana.getStatManager().metricaEventUniversal("Meetings", "Block Reward", "Show")
            binding.flRewardLock.visible()
            // API 31 and above use RenderEffect blur; older versions use RenderScript. On older
            // versions the algorithm is null when no activity is attached.
            val algorithm: BlurAlgorithm? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                RenderEffectBlur()
            } else {
                activity?.let { RenderScriptBlur(it) }
            }
            (view?.rootView as? ViewGroup)?.let { rootView ->
                binding.blurRewardLock
                    .setupWith(rootView, algorithm)
                    .setFrameClearDrawable(rootView.background)
                    .setBlurRadius(10f)
            }
            // The lock is hidden before the rewarded ad is requested.
            binding.btnRewardLock.setOnClickListener {
                Fotostrana.getStatManager().metricaEventUniversal("Meetings", "Block Reward", "Click")
                showRewardBlocked(false)
                presentAdReward()
            }
        } else {
            binding.flRewardLock.gone()
        }
    }

    private fun showWelcomePhotoUploadDialog() {
        val dialog = MeetingPhotoUploadWelcomeDialogFragment()
        // The dialog cannot be dismissed by back or outside taps, so it ends only through upload
        // or close. Both paths resume the tutorial animation with a different flag.
        dialog.isCancelable = false
        dialog.setResultCallback(object : MeetingPhotoUploadWelcomeDialogFragment.ResultCallback {
            override fun onClickUpload() {
                showPhotoUploader("Meeting: Welcome2MinDialog")
                animateTutorial(false)
            }

            override fun onClickClose() {
                animateTutorial(true)
                Fotostrana.getStatManager()
                    .metricaEvent("registration", "{\"Step Complete\": \"Skip photo upload\"}")
            }
        })
        dialog.show(childFragmentManager, "dialog")
        isWelcomePhotoUploadShowed = true
    }

    /**
     * Only NO_PHOTO and REJECTED open the uploader, but the click event is reported for every
     * state.
     */
    fun onClickPhotoUploadBtn(state: State) {
        if (state == State.NO_PHOTO) {
            showPhotoUploader("Meeting: Overlay NoPhoto")
        }
        if (state == State.REJECTED) {
            showPhotoUploader("Meeting: Overlay ModerationFailed")
        }
        Fotostrana.getStatManager().metricaEvent("tutorial", "{\"Meeting Photo\": \"Click Upload\"}")
    }

    private fun showPhotoUploader(source: String) {
        showDialog(PhotoUploadDialogFragment.instance(source, false, false, true, false, 0))
    }

    override fun onPhotoUploadOne(result: PhotoUploadDomain) {
        // The local status is set to 1 right after upload, so the overlay switches to moderation
        // without waiting for a server event.
        mMeetingMeta?.photo_moderation_status = 1
        onPhotoModerationStatus()
        Fotostrana.getStatManager().metricaEvent("tutorial", "{\"Meeting Photo\": \"Uploaded\"}")
        Fotostrana.getStatManager().metricaEvent("registration", "{\"Step Complete\": \"Photo\"}")
    }
}
