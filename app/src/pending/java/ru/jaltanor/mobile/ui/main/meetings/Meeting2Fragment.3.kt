package ru.jaltanor.mobile.ui.main.meetings

import android.annotation.SuppressLint
import android.os.CountDownTimer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.packs.PackContractResult
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.core.permissions.NotificationsPermission
import ru.jaltanor.mobile.api.interceptors.ServerDateInterceptor
import ru.jaltanor.mobile.api.socket.event.EventSocket
import ru.jaltanor.mobile.api.socket.event.data.events.SocketEventTaskProgress
import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEventType
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager
import ru.jaltanor.mobile.models.promos.PromoConfig
import ru.jaltanor.mobile.ui.activities.main.MainActivityCallback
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
import ru.jaltanor.mobile.ui.widgets.MeetingPhotoModeration
import ru.jaltanor.mobile.ui.widgets.SwipeProgress
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import ru.jaltanor.mobile.ui.widgets.tasks.progress.TasksProgressView
import ru.jaltanor.mobile.utils.DateTime
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.SharedPrefs
import timber.log.Timber

class Meeting2Fragment : BaseMvvmFragment()
    , TabInterface
    , FsAdManager.FsAdPlaceStatusChangeExtendedListener
    , SuperlikeStoreDialogFragment.OnSuperlikesStore
    , SuperlikeTutorDialogFragment.OnSuperlikesTutor
    , LikeChatDialogFragment.Listener
    , MeetingPhotoUploadLikeDialogFragmentNew.ResultCallback
    , PiggyBoxCoinX2DialogFragment.Listener
    , PackManager.PackActivityResult
    , PhotoUploadDialogFragment.PhotoUploadCallback
    , BuyProductByCoinsBottomDialogFragment.Listener
    , PiggyBoxTextTutorialDialogFragment.Listener
    , VipBonusBottomSheetDialogFragment.Listener {

    private var badgeManagerDisposable: Disposable? = null
    private var boosterTimer: CountDownTimer? = null
    private var isLentaRefreshEnabled = false
    private var lentaRefreshInterval = 0
    private var lentaRefreshTimer: Timer? = null
    private var limitOverlayTimer: CountDownTimer? = null
    internal var userCardDailySwipesCounter = 0
    internal var userCardSessionSwipesCounter = 0
    internal var userCardTotalSwipesCounter = 0
    internal val adRewardPos: Int

    private var isNeedCheckSwipeCountReset = true

    private var createdOnce = false
    private var cardTopPadding = 0

    private var mainActivityCallback: MainActivityCallback? = null
    private var notificationsPermission: NotificationsPermission? = null


    @SuppressLint("CheckResult")
    override fun initViews() {
        binding.root.tag = null

        createdOnce = true

        configManager.config?.let { config ->
            config.isIs_simple_fs.let {
                if (it) {
                    binding.flLikes.gone()
                    // Simple mode hides the likes button and pads the cards by 36dp instead.
                    cardTopPadding = LayoutTools.convertDpToPixel(36f)
                }
            }
            // A missing superlikes config passes a ttl of 0.
            startSuperlikeTimer(config.superlikes?.ttl ?: 0L)
        }

        Fotostrana.getStatManager().addEvent("mblm_dau", "MobileMeeting")
        Fotostrana.getStatManager().sendUxCamEvent("встречи_главная")
        Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Meeting\"}")
        Fotostrana.getStatManager().sendStat2(37)

        initLentaAdapter()
        initAdapter()

        viewModel.getGiftOffersAndGetUsers(5, userCardSessionSwipesCounter, userCardTotalSwipesCounter)
        viewModel.updateCoinsConfig()
        viewModel.updateVipForCoinsIfNeed()

        binding.ivFilter.setOnClickListener { onFilterClicked() }
        binding.ivLikes.setOnClickListener { onLikesClicked() }
        binding.llLentaSubmit.setOnClickListener { onLentaSubmit() }
        binding.llLentaSuccessBubble.setOnClickListener { onLentaSuccessBubbleClick() }
        binding.llLentaSubmitBubble.setOnClickListener { onLentaSubmitBubbleClick() }
        binding.btnVipOffer.setOnClickListener { onVipOfferClick() }
        binding.ibVipOfferSmall.setOnClickListener { onVipOfferClick() }
        binding.ibTasks.setOnClickListener {
            mainActivityCallback?.selectTab(FsBottomNavigationTab.Menu.Tasks)

        }
        binding.pbTasksProgress.setClickListener(object : TasksProgressView.ClickListener {
            override fun onProgressClick() {
                mainActivityCallback?.selectTab(FsBottomNavigationTab.Menu.Tasks)
            }

            override fun onIconClick() {
                mainActivityCallback?.selectTab(FsBottomNavigationTab.Menu.Tasks)
            }
        })

        binding.pbSwipes.setClickListener(object : SwipeProgress.ClickListener {
            override fun onProgressClick() {
                Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "Meetings", "Click: Progress")
                Fotostrana.getStatManager().sendEvent("PointsBox", "points_box_progress_click_meeting")
                mainActivityCallback?.goToPointsStore()
            }

            override fun onHeartClick() {
                showProgressTutorial()
                binding.pbSwipes.enableHeartAnimation(false)
            }
        })

        binding.crownProgress.setOnClickListener {
            mainActivityCallback?.goToPointsStore()
        }

        adManager.addPlaceStatusChangeListener(this)

        // Badge updates touch views, so they are observed on the main thread. The subscription is
        // disposed in onDestroy, not onDestroyView.
        badgeManagerDisposable = badgeManager.badgesStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { badges -> handleBadgesUpdate(badges) },
                { error -> handdleBadgesError(error) }
            )

        binding.photoModerationView.setOnActionClickListener(object : MeetingPhotoModeration.OnActionClickListener {
            override fun onUploadPhotoClick(state: MeetingPhotoModeration.State) {
                onClickPhotoUploadBtn(state)
            }
        })

        updateAdvIndicatorVisibility()

        activity?.let { activity ->
            notificationsPermission?.let { notP ->
                notP.checkPermission(activity, object : NotificationsPermission.NotificationListener {
                    override fun showBlockedUi() {
                        val view = notificationsPermission?.getMeetingsBlockedView(activity)
                        // The permission callback can come back after the fragment is detached, so
                        // the view is only added while isAdded holds.
                        if (isAdded && view != null) {
                            binding.llNotifications.addView(view)
                            binding.llNotifications.visible()
                        }
                    }

                    override fun hideBlockedUi() {
                        binding.llNotifications.removeAllViews()
                        binding.llNotifications.gone()
                    }
                })
            }
        }

        // reward blocked on create
        if (adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED_REWARD) > 0) {
            // adRewardPos must be non-zero here or the modulo throws. With adRewardPos 10, a daily
            // count of 20 shows the reward-blocked overlay, 25 does not, and 0 is skipped by the
            // first check.
            if (userCardDailySwipesCounter > 0 && userCardDailySwipesCounter % adRewardPos == 0) {
                showRewardBlocked(true)
            }
        }

        frcPromoManager.meetingsOpened(binding.llToolbar, binding.llPromoImages, binding.ibFrcPromo, object : FrcPromoManager.PromoPopupListener {
            override fun onIconDeeplinkParamsRequest(param: String): String {
                // Unknown params resolve to an empty string, and so does "userId" when no card is
                // on screen.
                return when (param) {
                    "userId" -> getDisplayedMeetingUser()?.decryptedId ?: ""
                    else -> ""
                }
            }

            override fun onPromoButtonClicked(promoConfig: PromoConfig, actionClick: FrcPromoManager.PopupClicks) {
            }
        })

        if (configManager.config?.isTasksEnabled == true
                && configManager.config?.tasksConfig?.progress != null) {
            // The listener is only registered when tasks are enabled and a progress config exists.
            // A TaskProgress event is expected to carry SocketEventTaskProgress, or the cast
            // throws.
            EventSocket.addListener(javaClass.simpleName) { socketEvent ->
                if (socketEvent.type === SocketEventType.TaskProgress) {
                    val event = socketEvent.data as SocketEventTaskProgress
                    updateTasksProgress(event.current, event.max)
                }
            }
        }
        updateFeatureBadges()

        showVipBonusCommonPopup()
    }

    override fun onResume() {
        super.onResume()
        // A resume while the tab is hidden skips the refresh; onHiddenChanged(false) does that
        // work when the tab is shown.
        if (!isHidden) {
            viewModel.updateMyUserInfo()

            if (lentaRefreshInterval > 0 && lentaRefreshTimer == null) {
                isLentaRefreshEnabled = true
                refreshLenta()
            }

            viewModel.updateViewsTimer()
            viewModel.updateSuperlikes()

            showCardAdvTimerAndRestart(true)
        }
    }

    override fun onPause() {
        super.onPause()

        // The timer is set to null as well as cancelled, which lets the null check in onResume and
        // onHiddenChanged start a fresh loop.
        isLentaRefreshEnabled = false
        lentaRefreshTimer?.cancel()
        lentaRefreshTimer = null

        // This passes false, the opposite of the call in onResume, so the card ad timer runs only
        // while the fragment is resumed.
        showCardAdvTimerAndRestart(false)
    }

    // The timers are cancelled and nulled so a recreated view starts without stale countdowns. The
    // ad listener removal pairs with the add in initViews.
    override fun onDestroyView() {
        super.onDestroyView()

        limitOverlayTimer?.cancel()
        limitOverlayTimer = null
        boosterTimer?.cancel()
        boosterTimer = null
        lentaRefreshTimer?.cancel()
        lentaRefreshTimer = null

        adManager.removePlaceStatusChangeListener(this)

        stopSuperlikeTimer()
        stopBadgeVipBonusTimer()
    }

    override fun onDestroy() {
        super.onDestroy()

        badgeManagerDisposable?.dispose()

        packManager.unRegisterCallback(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        Timber.d("onHiddenChanged: $hidden")
        // onHiddenChanged can arrive before initViews has run; createdOnce keeps these calls off
        // an uninitialised screen.
        if (createdOnce && !hidden) {
            viewModel.initToolbar()
            viewModel.updateMyUserInfo()

            // The null check stops a second refresh loop from starting. onPause nulls the timer,
            // so the next show starts one again. An interval of 0 keeps refreshing off.
            if (lentaRefreshInterval > 0 && lentaRefreshTimer == null) {
                isLentaRefreshEnabled = true
                refreshLenta()
            }

            viewModel.updateSuperlikes()
            viewModel.updateViewsTimer()
            viewModel.updateCoinsConfig()

            updateDebugInfo()

            clearPackRetargetingCards()

            updateFeatureBadges()
        }
    }

    override fun onPackScreenClose(result: PackContractResult) {
        if (result.successBuy) {
            clearPackRetargetingCards()
            // Only a successful purchase with request code 0 shows the superlike toast. Other
            // successful purchases only clear the retargeting cards.
            if (result.requestCode == 0) {
                showStyledToast(R.string.superlike_toast_title, 0, R.drawable.ic_smile_2)
            }
        }
    }

    // Resets the daily swipe counter once the server date differs from the stored reset date.
    private fun checkResetSwipeCountDaily() {
        // The check runs once per fragment instance. When no server date is known yet it returns
        // before clearing the flag, so a later call tries again.
        if (isNeedCheckSwipeCountReset) {
            val serverDate = ServerDateInterceptor.getServerDate()
            if (serverDate == null) {
                return
            }
            val prefs = SharedPrefs.getInstance()
            val resetDateDefaultValue = "unknown"
            // The default "unknown" never equals a formatted "dd.MM.yyyy" date, so the first run
            // on a device always resets the counter and stores the date.
            val resetDate = prefs["key_daily_swipe_count_reset", resetDateDefaultValue]
            // Formatting in the server timezone means the day rolls over at server midnight,
            // whatever the device clock says.
            val serverSwipeCountResetDate = DateTime.getFormattedInServerTimezone("dd.MM.yyyy", serverDate.time)
            // The dates are compared as strings, so any change of day resets the counter,
            // including a clock moved backwards.
            if (serverSwipeCountResetDate != resetDate) {
                prefs["key_daily_swipe_count"] = 0
                prefs["key_daily_swipe_count_reset"] = serverSwipeCountResetDate
                userCardDailySwipesCounter = 0
            } else {
                userCardDailySwipesCounter = prefs.getInt("key_daily_swipe_count", 0)
            }
            isNeedCheckSwipeCountReset = false
        }
    }
}
