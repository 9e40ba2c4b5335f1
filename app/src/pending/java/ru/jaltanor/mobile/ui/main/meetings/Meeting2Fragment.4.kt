package ru.jaltanor.mobile.ui.main.meetings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import kotlin.math.max
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndEmpty
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.core.utils.AppRateManager
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.pojo.CommonUser
import ru.jaltanor.mobile.api.response.pojo.MeetingMeta
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment
import ru.jaltanor.mobile.managers.BadgeManager
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.ShowcaseManager
import ru.jaltanor.mobile.models.MeetingEventType
import ru.jaltanor.mobile.models.meetings.CardAdv
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.ui.activities.ChatActivity
import ru.jaltanor.mobile.ui.activities.LentaSubmitActivity
import ru.jaltanor.mobile.ui.activities.MeetingsFilterActivity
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
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.funcs.Func

class Meeting2Fragment : BaseMvvmFragment(), TabInterface, FsAdManager.FsAdPlaceStatusChangeExtendedListener,
        SuperlikeStoreDialogFragment.OnSuperlikesStore, SuperlikeTutorDialogFragment.OnSuperlikesTutor, LikeChatDialogFragment.Listener,
        MeetingPhotoUploadLikeDialogFragmentNew.ResultCallback, PiggyBoxCoinX2DialogFragment.Listener,
        PackManager.PackActivityResult, PhotoUploadDialogFragment.PhotoUploadCallback, BuyProductByCoinsBottomDialogFragment.Listener, PiggyBoxTextTutorialDialogFragment.Listener, VipBonusBottomSheetDialogFragment.Listener {

    private var mainActivityCallback: MainActivityCallback? = null

    private var mLentaNeedShowSuccessBubble: Boolean = false
    private var lentaRegionId: Int = 0

    private var lastEvent: MeetingEventType? = null

    private var likeChatDialogFragment: LikeChatDialogFragment? = null

    private var autoMessageChatCounter: Int = 0
    private var fingerprintAdapter: FingerprintAdapter? = null
    private var isSuperlikeClick: Boolean = false
    private var isTutorialShowed: Boolean = false
    private var mCommonUser: CommonUser? = null
    private var mMeetingMeta: MeetingMeta? = null
    private val meetingsList: MutableList<Item> = ArrayList()

    private fun updateAdvIndicatorVisibility() {
        // The indicator stays unchanged until the user is loaded.
        if (mCommonUser == null) {
            return
        }

        binding.mAdvIndicator.visibility = if (isAdvMeetingFeedEnabled()) View.VISIBLE else View.GONE
    }

    /**
     * Removes ad cards from the current top card onward so they are not shown. Does nothing on an
     * empty list. The list is changed in place, and the same instance is passed back to the
     * adapter only when at least one item was removed.
     */
    private fun disableNativeAd() {
        if (meetingsList.isNullOrEmpty()) return

        val meetings = meetingsList
        val iterator = meetings.iterator()
        val meetingTopPosition: Int = topPosition
        var iteratorIndex = 0
        var firstDeletedItemIndex = -1

        while (iterator.hasNext()) {
            // The index is raised before next(), so it counts items from 1, while topPosition
            // counts from 0.
            iteratorIndex += 1
            val item = iterator.next()

            if (iteratorIndex >= meetingTopPosition && item is CardAdv) {
                iterator.remove()
                if (firstDeletedItemIndex < 0) {
                    firstDeletedItemIndex = iteratorIndex
                }
            }
        }

        if (firstDeletedItemIndex >= 0) {
            fingerprintAdapter?.submitList(meetings)
            fingerprintAdapter?.notifyItemRangeChanged(firstDeletedItemIndex, meetings.size - firstDeletedItemIndex)
        }
    }

    private fun initCardLayoutManager() {
        cardManager.setCanScrollVertical(true)
        cardManager.setMaxDegree(30.0f)
        cardManager.setSwipeThreshold(0.1f)
        // Bottom is not in the gesture list. Downward swipes are issued only from code, in
        // onActivityResult.
        cardManager.setDirections(listOf(Direction.Left, Direction.Right, Direction.Top))
        binding.cardStackView.layoutManager = cardManager
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The typed getSerializableExtra(String, Class) overload exists only from API 33
                // (TIRAMISU). Older versions use the untyped call with a safe cast, so an extra of
                // the wrong type becomes null and is ignored.
                val event: MeetingEventType? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("event") as? MeetingEventType
                } else {
                    data.getSerializableExtra("event", MeetingEventType::class.java)
                }
                if (event != null) {
                    when (event) {
                        MeetingEventType.Like -> {
                            // A Like or Superlike from screen 111 takes the current card away with
                            // a short downward swipe, without user input.
                            swipeCard(Direction.Bottom, 200)
                        }
                        MeetingEventType.Superlike -> {
                            swipeCard(Direction.Bottom, 200)
                        }
                        else -> {}
                    }
                }
            }
        }

        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            getUsers()
        }
        // Gift purchase (301) reports success with the custom code 200. The chat it opens uses
        // 304, whose result 2001 triggers the chat-close rate prompt below.
        if (requestCode == 301 && resultCode == 200) {
            val usrId = data?.getStringExtra("extra_id")
            if (usrId.isNotNullAndEmpty()) {
                startActivityForResult(ChatActivity.newIntent(activity, usrId, "meeting_feed_buy_gift_success"), 304)
            }
        }

        if (requestCode == 114 && resultCode == Activity.RESULT_OK) {
            hidePhotoUpload()
            viewModel.updateMyUserInfo()
            getUsers()
        }

        if (requestCode == 303 && resultCode == Activity.RESULT_OK && data != null) {
            mLentaNeedShowSuccessBubble = true
        }

        // 302 may ask to open the submit screen under 303. An OK result from 303 then sets the
        // success-bubble flag.
        if (requestCode == 302 && data != null) {
            val needLentaSubmitOpen = data.getBooleanExtra("ru.jaltanor.m.EXTRA_SHOULD_START_LENTA_SUBMIT", false)
            if (needLentaSubmitOpen) {
                val isVipNeeded = data.getBooleanExtra("ru.jaltanor.m.EXTRA_LENTA_SUBMIT_FORCE_VIP", false)
                startActivityForResult(LentaSubmitActivity.newIntent(Fotostrana.getAppContext(), lentaRegionId, isVipNeeded), 303)
            }
        }

        // The rate prompt is triggered for 308 whatever the result code.
        if (requestCode == 308) {
            AppRateManager.triggerShow(this, AppRateManager.Source.MATCH)
        }

        if (requestCode == 304 && resultCode == 2001) {
            AppRateManager.triggerShow(this, AppRateManager.Source.CHAT_CLOSE)
        }
    }

    private fun handleBadgesUpdate(categories: HashMap<String, BadgeManager.Category>) {
        if (configManager.config?.isIs_simple_fs == true) {
            return
        }
        val likesCount = badgeManager.getValue("likes")
        if (likesCount > 0) {
            binding.tvLikesCounter?.visible()
            binding.tvLikesCounter?.text = likesCount.toString()
        } else {
            binding.tvLikesCounter?.gone()
        }
        // The sympathy tutorial needs both an incoming like and an incoming superlike to be
        // pending.
        val lk: Int = badgeManager.getValue("likes_by_type", "incoming_like")
        val sLk: Int = badgeManager.getValue("likes_by_type", "incoming_superlike")
        if (lk > 0 && sLk > 0) {
            binding.ivLikes?.let { ShowcaseManager.showMeetingSympathyTutor(this, it) }
        }
    }

    private fun animateTutorial(reverse: Boolean) {
        val topView: View = cardManager.topView

        topView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The pivot is the bottom centre, so the card sways about its lower edge. One cycle is a
        // 1000 ms delay, 600 ms out to ±10°, then 600 ms back to 0°.
        topView.pivotX = (topView.width / 2).toFloat()
        topView.pivotY = topView.height.toFloat()

        topView.animate()
                .setDuration(600)
                .setInterpolator(AccelerateInterpolator())
                .rotation(if (reverse) 10f else -10f)
                .setStartDelay(1000)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        cardManager.topView.animate()
                                .setDuration(600)
                                .setInterpolator(AccelerateInterpolator())
                                .rotation(0.0f)
                                .setStartDelay(0)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)
                                        // Keep swaying the top card to the other side while the tutorial is on
                                        if (isTutorialShowed) {
                                            animateTutorial(!reverse)
                                        }
                                    }
                                })
                                .start()
                    }
                }).start()
    }

    private fun stopCardAnimation() {
        if (!isTutorialShowed) {
            return
        }
        // Clearing the flag stops animateTutorial from starting the next sway.
        isTutorialShowed = false
        val topView = cardManager.topView
        // animate() returns this view's single ViewPropertyAnimator. This replaces the running
        // rotation and drops the listener that would continue the chain.
        topView.animate()
                .alpha(1.0f)
                .setDuration(100)
                .rotation(0.0f)
                .setListener(null)
    }

    private fun swipeCard(direction: Direction = Direction.Right, duration: Int = 600) {
        val setting = SwipeAnimationSetting.Builder()
                .setDirection(direction)
                .setDuration(duration)
                .setInterpolator(AccelerateInterpolator())
                .build()

        // The setting must be applied before swipe(), which uses whatever setting the manager
        // holds at that moment.
        cardManager.setSwipeAnimationSetting(setting)
        binding.cardStackView.swipe()
    }

    private fun onFilterClicked() {
        Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Filter\"}")
        stopCardAnimation()
        // When the filter exists but mCommonUser is null, the inner let yields null, so the
        // default branch below runs as well. An empty user gender falls back to "m".
        mMeetingMeta?.filter?.let {
            mCommonUser?.let { it1 ->
                startActivityForResult(MeetingsFilterActivity.newIntent(activity, it.age_from, it.age_to,
                        it1.gender.ifEmpty { "m" }), 112)
            }
        } ?: kotlin.run {
            // With no filter data, the screen opens with ages 18 to 35 and gender "m".
            startActivityForResult(MeetingsFilterActivity.newIntent(activity, 18, 35, "m"), 112)
        }
    }

    private fun onLikesClicked() {
        val hasNotification = (mMeetingMeta != null && mMeetingMeta!!.counters != null
                && (mMeetingMeta!!.counters.event.newEvents > 0
                || mMeetingMeta!!.counters.mutual.newMutual > 0))

        // The click is logged before the null check, so it is counted even when no tab is
        // selected.
        Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Likes\", \"Has Notification\": ${
            if (hasNotification) "true" else "false"
        }}")
        if (mMeetingMeta == null || mCommonUser == null) {
            return
        }

        // Simple mode selects the top-level Sympathy tab. Otherwise the tab sits under Menu, which
        // is also used when config is null.
        val tab = if (configManager.config != null) {
            if (configManager.config?.isIs_simple_fs == true) FsBottomNavigationTab.Sympathy else FsBottomNavigationTab.Menu.Sympathy
        } else {
            FsBottomNavigationTab.Menu.Sympathy
        }
        mainActivityCallback?.selectTab(tab)
    }

    private fun superlikeClick() {
        isSuperlikeClick = true
        stopCardAnimation()
        // The swipe runs only when the pulse animation ends. If the top card has no superlike
        // icon, no swipe happens.
        superlikeAnimationClick{
            binding.cardStackView.elevation = CARD_ELEVATION.toFloat()
            swipeCard(Direction.Top, 600)
        }
    }

    /**
     * func is called only from the pulse animation's end callback.
     */
    private fun superlikeAnimationClick(func: Func) {
        val topView: View = cardManager.topView

        val superlikeContainer: FrameLayout? = topView.findViewById(R.id.ivAppearingSuperlike)
        val superlikeIcon: ImageView? = topView.findViewById(R.id.ivAppearingSuperlikeIcon)

        superlikeContainer?.animate()?.setDuration(600)?.alpha(1.0f)

        superlikeIcon?.let {
            val shakeAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.pulse)
            shakeAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    func.call()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            it.startAnimation(shakeAnim)
        }
    }

    private fun superlikeAnimation(alpha: Float){
        val topView: View = cardManager.topView

        val superlikeContainer: FrameLayout? = topView.findViewById(R.id.ivAppearingSuperlike)
        val superlikeIcon: ImageView? = topView.findViewById(R.id.ivAppearingSuperlikeIcon)

        superlikeContainer?.alpha = alpha
        superlikeIcon?.let {
            // The icon shrinks as the overlay appears. Alpha 0 gives scale 1.5, alpha 0.3 gives
            // 1.2, and alpha 0.5 or more gives 1.0.
            val scale = max(1.0, (1.5f - alpha).toDouble()).toFloat()
            it.scaleX = scale
            it.scaleY = scale
        }
    }

    private fun likeAnimation(alpha: Float) {
        val topView: View = cardManager.topView

        val likeContainer: FrameLayout? = topView.findViewById(R.id.ivAppearingLike)
        val likeIcon: ImageView? = topView.findViewById(R.id.ivAppearingLikeIcon)

        likeContainer?.alpha = alpha
        likeIcon?.let {
            // Same curve as the superlike icon: 1.5 at alpha 0, settling at 1.0 from alpha 0.5.
            val scale = max(1.0, (1.5f - alpha).toDouble()).toFloat()
            it.scaleX = scale
            it.scaleY = scale
        }
    }

    private fun dislikeAnimation(alpha: Float) {
        val topView: View = cardManager.topView

        val dislikeContainer: FrameLayout? = topView.findViewById(R.id.ivAppearingDislike)
        dislikeContainer?.alpha = alpha
    }

    /**
     * Clamped so callers never get a negative position, even when the layout manager reports one.
     */
    private val topPosition: Int
        get() = max(cardManager.topPosition, 0)

    private fun showChatOnLike(meetingUser: CardUser) {
        val userAvatar = meetingUser.avatar

        // The first photo's 360x640 URL is preferred when it is not blank. Otherwise the avatar is
        // used.
        val avatar: String = if (meetingUser.photos.isNotEmpty()
                && meetingUser.photos[0].url_360x640.isNotNullAndBlank()) {
            meetingUser.photos[0].url_360x640
        } else userAvatar

        // Alternates on each call, starting with true when the counter is 0.
        val gender = autoMessageChatCounter % 2 == 0
        autoMessageChatCounter++
        likeChatDialogFragment = LikeChatDialogFragment.newInstance(
                meetingUser.decryptedId,
                avatar,
                meetingUser.name,
                meetingUser.age,
                meetingUser.online,
                gender
        )

        likeChatDialogFragment?.show(childFragmentManager, "likeChat")
    }

    private fun showPhotoUploadLikeDialog(meetingUser: CardUser, eventType: MeetingEventType) {
        // Stored so onClickUpload knows which action led to the dialog.
        lastEvent =  eventType
        MeetingPhotoUploadLikeDialogFragmentNew.newInstance(
            meetingUser.photos[0].url_360x640,
            meetingUser.name
        ).also { mpuldfn ->
            mpuldfn.show(childFragmentManager, "likePhotoUpload")
        }
    }


    override fun onClickUpload() {
        // The dialog callback can arrive after the fragment is detached.
        if (!isAdded) return
        lastEvent?.let {
            showPhotoUploader("Meeting: PhotoLikeDialog")
            if (it == MeetingEventType.Superlike)
                // Posted to the main looper so the rewind runs after the uploader has been
                // started. Only a superlike is rewound.
                Handler(Looper.getMainLooper()).post {
                    rewindCard(it)
                }
        }
    }

    companion object {
        /**
         * 16 dp is converted to pixels once, when the class is initialised.
         */
        val CARD_ELEVATION = LayoutTools.convertDpToPixel(16f)
    }
}
