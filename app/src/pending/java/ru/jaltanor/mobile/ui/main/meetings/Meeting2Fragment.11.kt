package ru.jaltanor.mobile.ui.main.meetings

import android.animation.Animator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import ru.jaltanor.mobile._new.core.extensions.pxToDp
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setBg
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.timerStart
import ru.jaltanor.mobile._new.core.extensions.update
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile._new.ui.AnimationUtils
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.pojo.CommonUser
import ru.jaltanor.mobile.api.socket.event.notification.CommonPopupNotificator
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment
import ru.jaltanor.mobile.databinding.PacksMeetingsBoosterPopupBinding
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.models.domain.PhotoUploadDomain
import ru.jaltanor.mobile.models.domain.ViewsTimerDomain
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity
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
import ru.jaltanor.mobile.utils.DateTime
import ru.jaltanor.mobile.utils.LayoutTools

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

    private var boosterTimer: CountDownTimer? = null
    private var boostAnimation: Animator? = null

    private var badgeVipBonusTimer: CountDownTimer? = null

    private var mCommonUser: CommonUser? = null
    private var mainActivityCallback: MainActivityCallback? = null

    private var cardTopPadding = 0

    internal val meetingsList = mutableListOf<Item>()

    /**
     * Cards offering VIP for coins are cleared before the user is marked VIP. The reload and
     * superlike refresh run only when a card is displayed, and that card's id is passed as the
     * include id first.
     */
    private fun vipRewarded() {
        clearVipForCoinsCards()
        mCommonUser?.setHasVip(true)
        getDisplayedMeetingUser()?.let {
            viewModel.updateIncludeId(it.id)
            getUsers()
            viewModel.updateSuperlikes()
        }
        updateFeatureBadges()
    }

    private fun handleGiveGarreraReward(data: Boolean) {
        if (data) {
            showStyledToast(getString(R.string.toast_coins_x2_success), null)
        } else {
            showStyledToastError(getString(R.string.toast_coins_x2_error))
        }
    }


    /**
     * getOrNull returns null for any out-of-range position, including -1 from getPrevMeetingUser
     * when the top position is 0.
     */
    internal fun getItemFromList(position: Int): Item? = meetingsList.getOrNull(position)

    private fun getUserFromList(position: Int): CardUser? {
        // Items that are not CardUser give null, so callers must handle a non-user card at that
        // position.
        return getItemFromList(position) as? CardUser
    }

    private fun getPrevMeetingUser(): CardUser? {
        return getUserFromList(getTopPosition() - 1)
    }

    private fun getDisplayedMeetingUser(): CardUser? {
        return getUserFromList(getTopPosition())
    }

    private fun handleViewsTimer(timerDomain: ViewsTimerDomain) {
        // A positive debug TTL overrides the server value and returns early, so the crown progress
        // is not updated in that case.
        if (DebugSettingsNewActivity.DEBUG_PACKS_MEETING_TTL > 0L) {
            updateBoosterUi(DebugSettingsNewActivity.DEBUG_PACKS_MEETING_TTL)
            return
        }
        updateBoosterUi(timerDomain.timerTtl)
        updateCrownView(timerDomain.counterTtl, timerDomain.counterLimit)
    }

    private fun updateBoosterUi(ttl: Long) {
        // The timer and its callbacks touch binding, which is not usable once the fragment is
        // detached.
        if (!isAdded) {
            return
        }
        if (ttl > 0) {
            binding.llBooster.visible()

            binding.llBooster.setOnClickListener { v ->
                showBoosterPopup(v)
            }

            // The running timer is cancelled before a new one is created, so two timers never
            // write tvBooster at once.
            boosterTimer?.cancel()

            // ttl is in seconds. For example, 90 becomes 90000 ms, ticking once a second and shown
            // as 01:30 on the first tick.
            val mills = TimeUnit.SECONDS.toMillis(ttl)

            boosterTimer = object : CountDownTimer(mills, TimeUnit.SECONDS.toMillis(1)) {
                override fun onTick(millisUntilFinished: Long) {
                    with(binding) {
                        tvBooster.text = DateTime.millisToMmSs(millisUntilFinished)
                        // Pulse the booster icon during the last ten seconds
                        if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) <= 10 && boostAnimation == null) {
                            boostAnimation = AnimationUtils.getPulse(ivBooster)
                            boostAnimation?.start()
                        } else {
                            boostAnimation?.cancel()
                            boostAnimation = null
                        }
                    }
                }

                override fun onFinish() {
                    // onFinish can fire after the fragment is removed. The guard keeps it from
                    // touching binding, and passing 0 takes the teardown branch below.
                    if (isAdded) {
                        updateBoosterUi(0)
                    }
                }

            }.apply { start() }
        } else {
            // A ttl of zero or less hides the booster and releases both the timer and the pulse
            // animation.
            binding.llBooster.gone()
            boosterTimer?.cancel()
            boosterTimer = null

            boostAnimation?.cancel()
            boostAnimation = null
        }
    }

    private fun updateCrownView(ttl: Long, limit: Long) {
        binding.crownProgress.setMax(limit)
        binding.crownProgress.setProgress(ttl)
    }

    private fun showBoosterPopup(v: View) {
        if (!isAdded) {
            return
        }
        val bindingPopup = PacksMeetingsBoosterPopupBinding.inflate(LayoutInflater.from(context), null, false)

        val popup = PopupWindow(bindingPopup.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With both flags set, a touch outside the popup or the back key dismisses it.
        popup.isOutsideTouchable = true
        popup.isFocusable = true

        val popupXPoint = LayoutTools.convertDpToPixel(30f)
        val popupYPoint = LayoutTools.convertDpToPixel(40f)

        // The popup is offset 30dp to the right and, because of the negative y, 40dp upward from
        // the anchor's bottom edge.
        popup.showAsDropDown(v, popupXPoint.toInt(), -popupYPoint.toInt())
    }

    /**
     * The badges are rebuilt from scratch on each call. The old vip bonus timer is stopped because
     * the view it updated has been removed. The row stays gone unless at least one badge is added.
     */
    private fun updateFeatureBadges() = with(binding.llFeaturesBadges) {
        removeAllViews()
        gone()
        stopBadgeVipBonusTimer()

        configManager.update(this@Meeting2Fragment) {
            listOfNotNull(
                getVipBonusFeatureBadge()
            )
                .forEach { view ->
                    visible()
                    addView(view)
                }
        }

    }

    /**
     * This returns null when the feature data is absent or VIP was not purchased; listOfNotNull
     * then drops the badge.
     */
    private fun getVipBonusFeatureBadge(): View? = KnownFeatures.VipWithBonus.getData(configManager)?.let { data ->

        if (!data.vipPurchased) {
            return null
        }

        val str = when (data.type) {
            KnownFeatures.VipWithBonus.Type.Percent -> "%"
            // The multiplier is rounded, so 2.6 becomes "x3". A null value shows just "x".
            KnownFeatures.VipWithBonus.Type.Multiplier -> data.value?.roundToInt()?.let { "x$it" } ?: "x"
            KnownFeatures.VipWithBonus.Type.Free -> ""
            KnownFeatures.VipWithBonus.Type.Unknown -> ""
        }

        val view = TextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(2.dpToPx, 4.dpToPx, 2.dpToPx, 4.dpToPx)
            }
            setBg(R.drawable.bg_black_smoke_rounded_10)

            setPadding(3.dpToPx, 2.dpToPx, 3.dpToPx, 2.dpToPx)

            setFsSpan(R.string.meeting_feature_badge_vip_bonus, str, data.timeHhMm)
            textSize = 12f
            gravity = Gravity.CENTER
            includeFontPadding = false

            // data.ttl is in seconds. The badge timer then redraws the remaining time as HH:MM
            // once a minute.
            starBadgeVipBonusTimer(this, str, TimeUnit.SECONDS.toMillis(data.ttl))
        }

        view.setOnClickListener {
            showDialog(VipBonusBottomSheetDialogFragment.instance())
        }

        return@let view
    }

    private fun starBadgeVipBonusTimer(tv: TextView, strValValue: String, ttlInMills: Long) {
        // Any earlier timer is stopped so only one timer drives the badge text.
        stopBadgeVipBonusTimer()

        badgeVipBonusTimer = tv.timerStart(ttlInMills, TimeUnit.MINUTES.toMillis(1)) { millis ->
            tv.setFsSpan(
                    R.string.meeting_feature_badge_vip_bonus,
                    strValValue,
                    DateTime.millisToHhMm(millis)
            )
        }.start()
    }

    private fun stopBadgeVipBonusTimer() {
        badgeVipBonusTimer?.cancel()
        badgeVipBonusTimer = null
    }


    private fun showVipBonusCommonPopup() {
        KnownFeatures.VipWithBonus.getData(configManager)?.let { data ->
            if (!data.vipPurchased) {
                return
            }

            val value = data.roundedValue
            // If there is no first product, the amount shown falls back to 0.
            val productAmount = data.firstProduct()?.itemAmount ?: 0

            val (title, info, buttonTitle) = when (data.type) {
                KnownFeatures.VipWithBonus.Type.Percent -> {
                    Triple(
                            getString(R.string.common_popup_vip_bonus_title_percent, value),
                            getString(R.string.common_popup_vip_bonus_info_percent, productAmount),
                            getString(R.string.common_popup_vip_bonus_button_percent),
                    )
                }
                KnownFeatures.VipWithBonus.Type.Multiplier -> {
                    Triple(
                            getString(R.string.common_popup_vip_bonus_title_multiply, value),
                            getString(R.string.common_popup_vip_bonus_info_multiply, value, productAmount),
                            getString(R.string.common_popup_vip_bonus_button_percent),
                    )
                }
                KnownFeatures.VipWithBonus.Type.Free -> {
                    Triple(
                            getString(R.string.common_popup_vip_bonus_title_free),
                            getString(R.string.common_popup_vip_bonus_info_free, productAmount),
                            getString(R.string.common_popup_vip_bonus_button_percent),
                    )
                }
                // For an unknown type the popup is still shown, with empty title, info and button
                // texts.
                KnownFeatures.VipWithBonus.Type.Unknown -> {
                    Triple("", "", "")
                }
            }

            CommonPopupNotificator.showCommonPopup(
                    binding.cardStackView,
                    CommonPopupNotificator.CommonPopupData(
                            R.drawable.gift_active,
                            null,
                            title,
                            info,
                            buttonTitle,
                            "#00B2FF",
                            "/main/store"
                    ),
                    cardTopPadding.pxToDp + 8
            )
        }
    }

    override fun onSuccessBuyVipBonus() {
        updateFeatureBadges()
    }

    override fun onGotoStoreClick(f: DialogFragment?) {
        // dismissAllowingStateLoss avoids an exception if the dialog's host state has already been
        // saved.
        f?.dismissAllowingStateLoss()
        mainActivityCallback?.goToPointsStore()
    }

    private fun handdleBadgesError(it: Throwable) {

    }

    private fun isNativeAdvCardEnabled(): Boolean {
        return false
    }

    internal fun noNeedOpenPack() {

    }

    override fun onChatDialogDismiss() {
    }

    override fun onPhotoUploadCancel() {
    }

    override fun onCloseButtonClick(fragment: DialogFragment?) {
    }

    override fun onPhotoUploadList(photoListUploadResult: List<PhotoUploadDomain>) {
    }

    override fun onUserClickSameTab() {
    }





    companion object {

        fun newInstance(bundle: Bundle?): Meeting2Fragment = Meeting2Fragment().apply {
            // A null bundle leaves arguments unset rather than replacing them with an empty
            // bundle.
            bundle?.let { arguments = it }
        }

        fun createBundle(userId: String?): Bundle {
            return bundleOf().apply {
                // The include id key is only written when userId is non-null, so readers must
                // handle its absence.
                userId?.let { putString("extra_include_id", it) }
            }
        }
    }
}
