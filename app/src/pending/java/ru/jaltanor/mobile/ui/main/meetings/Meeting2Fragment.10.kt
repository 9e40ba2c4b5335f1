package ru.jaltanor.mobile.ui.main.meetings

import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.invisible
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.api.response.pojo.CommonUser
import ru.jaltanor.mobile.api.response.pojo.LentaUser
import ru.jaltanor.mobile.api.response.pojo.MeetingMeta
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.models.domain.LentaUsersDomain
import ru.jaltanor.mobile.ui.activities.ChatActivity
import ru.jaltanor.mobile.ui.activities.LentaActivity
import ru.jaltanor.mobile.ui.activities.LentaSubmitActivity
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsBottomDialogFragment
import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadDialogFragment
import ru.jaltanor.mobile.ui.dialogs.LentaPromoDialogFragment
import ru.jaltanor.mobile.ui.dialogs.LikeChatDialogFragment
import ru.jaltanor.mobile.ui.dialogs.MeetingPhotoUploadLikeDialogFragmentNew
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxCoinX2DialogFragment
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTextTutorialDialogFragment
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeTutorDialogFragment
import ru.jaltanor.mobile.ui.dialogs.vipBonus.VipBonusBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.TabInterface
import ru.jaltanor.mobile.utils.DateTime
import ru.jaltanor.mobile.utils.SharedPrefs
import java.util.Timer
import java.util.TimerTask

class Meeting2Fragment :
        BaseMvvmFragment(),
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

    private var isLentaRefreshEnabled = false;
    private var lentaRefreshInterval = 0
    private var lentaRefreshTimer: Timer? = null
    private var lentaSubmitCounter = 0
    private var lentaSubmitPermitted = false
    private var lentaRegionId = 0
    private var lentaSwipesCounter = 0
    private var lentaTargetSwipes = 0
    private var lentaSubmitBubbleTimer: Timer? = null

    private var mCommonUser: CommonUser? = null

    internal var mMeetingMeta: MeetingMeta? = null

    private var mLentaNeedShowSuccessBubble: Boolean = false

    private var mRegistrationTimestamp: Long = 0

    private fun updateLentaProgress(lentaTotal: Int, swipesCounter: Int, submitCounter: Int) {
        binding?.let { binding ->
            var isFirstLenta = false

            // A count of -1 means no earlier count exists. It is reset to 0 and marks this update
            // as the first, so the motivator bubble shows right away rather than waiting for a
            // multiple of 15.
            if(lentaSwipesCounter == -1) {
                lentaSwipesCounter = 0
                isFirstLenta = true
            }

            // The old values are kept before they are overwritten, because the bubble logic below
            // only reacts to increases.
            val oldSwipes = lentaSwipesCounter
            val oldSubmit = lentaSubmitCounter
            lentaSwipesCounter = swipesCounter
            lentaTargetSwipes = lentaTotal
            lentaSubmitCounter = submitCounter
            if (lentaSubmitCounter > 0) {
                binding.rlLentaProgress.gone()
                binding.rlLentaSubmitReady.visible()
                binding.tvLentaSubmitCounter.text = lentaSubmitCounter.toString()
            } else {
                binding.rlLentaProgress.visible()
                binding.rlLentaSubmitReady.gone()
                // For example, 9 swipes of a target of 30 gives a progress of 30.
                binding.lentaProgress.setProgress(
                    lentaSwipesCounter.toFloat() / lentaTargetSwipes * 100
                )
            }

            if (mMeetingMeta?.isPhotoModerationStatusAlright() == true) {
                // A rise in the submit counter means the lenta was completed. The very first
                // completion shows the tutorial text once, and the preference flag keeps it from
                // showing again.
                if (lentaSubmitCounter > oldSubmit) {
                    // Lenta complete event
                    if (lentaSubmitCounter == 1 && oldSubmit == 0 && !SharedPrefs.getInstance().isLentaFirstPopupShown()) {
                        showLentaSubmitBubble(
                            SpannedString(getString(R.string.meeting_lenta_motivator_tutorial))
                        )
                        SharedPrefs.getInstance().setLentaFirstPopupShown(true)
                    } else {
                        showLentaSubmitBubble(lentaTotal, swipesCounter, true)
                    }
                } else if (oldSwipes < lentaSwipesCounter && (lentaSwipesCounter % 15 == 0 || isFirstLenta)) {
                    if (lentaSubmitCounter > 0) {
                        showLentaSubmitBubble(lentaTotal, swipesCounter, true)
                    } else {
                        showLentaSubmitBubble(lentaTotal, swipesCounter, isFirstLenta)
                    }
                }
            }
        }
    }

    private fun showLentaSubmitBubble(target: Int, swipes: Int, firstShow: Boolean) {
        // The remainder is clamped at zero, and no bubble is shown once the target is reached. For
        // example, a target of 30 with 24 swipes leaves 6.
        val rest = Math.max(0.0, (target - swipes).toDouble()).toInt()
        if (rest == 0) {
            return
        }

        val stringCount =
                resources.getQuantityString(
                        R.plurals.cards_count_remain,
                        rest,
                        rest
                )

        val htmlString = if (firstShow) {
            String.format(
                    getString(R.string.meeting_lenta_motivator_rest),
                    stringCount
            )
        } else {
            String.format(
                    getString(R.string.meeting_lenta_rest),
                    stringCount
            )
        }
        val result = Html.fromHtml(htmlString)

        showLentaSubmitBubble(result)
    }

    private fun showLentaSubmitBubble(text: Spanned) {
        if(!isAdded){
            return
        }

        binding?.let { binding ->
            binding.tvLentaSubmitBubble.text = text
            binding.llLentaSubmitBubble.visible()
        }
        // Any pending hide is cancelled, so only one timer is live and the bubble gets a fresh 4
        // seconds.
        lentaSubmitBubbleTimer?.let { lentaSubmitBubbleTimer?.cancel() }
        lentaSubmitBubbleTimer = Timer()
        lentaSubmitBubbleTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the view change is posted to the UI
                // thread. The isAdded check is repeated because the fragment may detach during the
                // delay.
                activity?.runOnUiThread {
                    if (isAdded) {
                        binding?.let { binding ->
                            binding.llLentaSubmitBubble.gone()
                        }
                    }
                }

                lentaSubmitBubbleTimer = null
            }
        }, 4000)
    }

    private fun showLentaSuccessBubble(myUserPosition: Int) {
        // Posting to the main looper keeps the view access on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                binding?.let { binding ->
                    // The lenta row shows 5 users; shift the bubble under the given one
                    val bubblePosition = binding.rvLenta.width / 5 * myUserPosition

                    binding.llLentaSuccessBubble.visible()
                    val lp = binding.llLentaSuccessBubble.layoutParams
                    val mlp = lp as ViewGroup.MarginLayoutParams
                    mlp.setMargins(bubblePosition, 0, 0, 0)
                    binding.llLentaSuccessBubble.layoutParams = mlp
                }
            }
        }, 500)

    }

    internal fun incrementLentaSwipes() {
        // Nothing is tracked until a target has been loaded.
        if (lentaTargetSwipes > 0) {
            updateLentaProgress(lentaTargetSwipes, lentaSwipesCounter + 1, lentaSubmitCounter)
        }
    }

    /**
     * The order matters. The simple config and the completed-meeting flag block the promo
     * outright. notifyType 57 then forces it past the persisted lock and the registration age.
     */
    private fun needShowLentaPromo(): Boolean {
        configManager.getConfig()?.let {
            if (it.isIs_simple_fs()) {
                return false
            }
        }

        if (!SharedPrefs.getInstance().isCompletedMeeting2Min()) {
            return false
        }

        activity?.let {
            it.intent?.extras?.let {
                if (
                        it.containsKey("notifyType") &&
                        it.getInt("notifyType") == 57
                ) {
                    return true
                }
            }
        }

        if (SharedPrefs.getPersistInstance().isLock("key_lenta_promo_showed")) {
            return false
        }

        // An unknown registration time never shows the promo.
        if (mRegistrationTimestamp <= 0) {
            return false
        }

        // More than 24 hours, or 86400 seconds, must have passed since registration. Both values
        // are in seconds.
        return DateTime.getCurrentTimestampInSeconds() - mRegistrationTimestamp > 24 * 60 * 60
    }

    private fun showLentaPromo(myAvatarUrl: String) {
        val lentaPromoDialog = LentaPromoDialogFragment().also { lentaPromoDialog ->
            lentaPromoDialog.avatarUrl = myAvatarUrl
        }

        showDialog(lentaPromoDialog)
    }

    private fun handleLentaUsers(lentaUsersData: LentaUsersDomain) {
        lentaUsersData.lentaUsers?.let { lentaUserList ->
            val userList: ArrayList<LentaUser> = ArrayList(lentaUserList)

            val currentUserLentaUserData = lentaUsersData.premiumUser

            currentUserLentaUserData?.let {
                // The current premium user always goes first. Inserting it can grow the list past
                // five, so the sixth entry is dropped to match the five-user row.
                it.setTrue_premium(true)
                userList.add(0, it)

                if (userList.size > 5) {
                    userList.removeAt(5)
                }
            }

            lentaAdapter.updateUsers(userList)

            // Regular and premium submits are counted together.
            updateLentaProgress(
                    lentaUsersData.lentaTargetSwipes,
                    lentaUsersData.lentaSwipesCounter,
                    lentaUsersData.lentaSubmitCounter +
                            lentaUsersData.lentaPremiumSubmitCounter
            )

            if (isLentaRefreshEnabled) {
                startLentaRefreshTimer()
            }

            lentaSubmitPermitted = lentaUsersData.isLentaSubmitPermitted
            lentaRegionId = lentaUsersData.lentaRegionId

            if (mLentaNeedShowSuccessBubble) {
                val myUserId = FsOapiSession.getInstance().userId

                // Position 0 is used when the own id is not in the list.
                var currentUserPosition = 0
                for (index in userList.indices) {
                    // The ids are compared as text.
                    if (userList[index].getUser_id().toString() == myUserId) {
                        currentUserPosition = index
                        break
                    }
                }
                showLentaSuccessBubble(currentUserPosition)
                mLentaNeedShowSuccessBubble = false
            }
        }
    }

    private fun refreshLenta() {
        // The count of 5 matches the size of the lenta row.
        viewModel.updateLentaUsers(5)
    }

    private fun startLentaRefreshTimer() {
        // The interval is in seconds, and 0 or less disables refreshing. For example, 30 schedules
        // the refresh after 30000 ms.
        if (lentaRefreshInterval <= 0) {
            return
        }

        lentaRefreshTimer?.let { lentaRefreshTimer?.cancel() }
        lentaRefreshTimer = Timer()

        lentaRefreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The timer is one-shot. The next one is started by handleLentaUsers when it runs
                // with refresh enabled.
                lentaRefreshTimer = null
                refreshLenta()
            }
        }, (lentaRefreshInterval * 1000).toLong())
    }

    private fun onLentaSubmit() {
        // With submits available, a permitted user opens the submit screen (request 303), and
        // anyone else gets a toast. Without submits, the lenta screen opens (request 302).
        if (lentaSubmitCounter > 0) {
            Fotostrana.getStatManager().metricaEvent("view",
                    "{\"Meeting\": {\"Click Lenta Submit\": {\"Can Submit\": ${if (lentaSubmitCounter > 0) "true" else "false"}, \"Region Id\": $lentaRegionId } }}")

            if (lentaSubmitPermitted) {
                safedk_Meeting2Fragment_startActivityForResult_f7b81793045fa95114ee7f8ad8ec00ad(this,
                        LentaSubmitActivity.newIntent(
                                context,
                                lentaRegionId,
                                false
                        ),
                        303
                )
            } else {
                Toast.makeText(context, R.string.meeting_lenta_error_photo, Toast.LENGTH_SHORT)
                        .show()

                Fotostrana.getStatManager().metricaEvent("view",
                        "{\"Meeting\": {\"Lenta Submit Denied\": {\"Region Id\": $lentaRegionId } }}")
            }
        } else {
            Fotostrana.getStatManager().metricaEvent("view",
                    "{\"Meeting\": {\"Click Lenta Submit\": {\"Can Submit\": false, \"Region Id\": $lentaRegionId } }}")

            safedk_Meeting2Fragment_startActivityForResult_f7b81793045fa95114ee7f8ad8ec00ad(this,
                    LentaActivity.newIntent(context),
                    302
            )
        }
    }

    private fun onLentaSuccessBubbleClick() {
        binding?.let { binding ->
            binding.llLentaSuccessBubble.invisible()
        }
    }

    private fun onLentaSubmitBubbleClick() {
        binding?.let { binding ->
            binding.llLentaSubmitBubble.invisible()
        }

        // A tap hides the bubble and drops the pending auto-hide.
        lentaSubmitBubbleTimer?.let { lentaSubmitBubbleTimer?.cancel() }
    }

    private fun showVipAfterSuperLike() {
        if (mCommonUser != null && mCommonUser!!.isHas_vip()) {
            return
        }

        if (toxicShowRules.vipToxicRules.needShowVipAfterSuperLike()) {
            vipRunner.openVip(
                    VipMorphAdvantage.SuperLike, "meeting_superlike"
            )
        }
    }

    private fun showVipAdditionalAdv(vipAdvantage: VipMorphAdvantage, swipesCounter: Int) {

        // Unlike showVipAfterSuperLike, an unknown user also returns early here.
        if (mCommonUser == null || mCommonUser!!.isHas_vip()) {
            return
        }
        // Swipe counts 3, 15 and 45 get their own source tag, and every other count shares the
        // generic one.
        val vipSource = when (swipesCounter) {
            3 -> "meeting-garrera-adv_3"
            15 -> "meeting-garrera-adv_15"
            45 -> "meeting-garrera-adv_45"
            else -> "meeting-garrera-adv"
        }

        vipRunner.openVip(vipAdvantage, vipSource, false, true)
    }


    private fun showVipBlock(vipSource: String, vipAdvantage: VipMorphAdvantage, ignoreAlreadyBuy: Boolean = false) {
        // When ignoreAlreadyBuy is true, the VIP check is skipped entirely, so the offer button
        // opens VIP even for users who already have it.
        if (!ignoreAlreadyBuy) {
            if (mCommonUser == null || mCommonUser!!.isHas_vip()) {
                return
            }
        }

        vipRunner.openVip(vipAdvantage, vipSource)
    }

    private fun updateVipStatus() {
        if (mCommonUser != null && mCommonUser!!.isHas_vip()) {
            binding?.let { binding ->
                binding.btnVipOffer.setText(R.string.meeting_vip_got)
            }
        } else {
            binding?.let { binding ->
                binding.btnVipOffer.text = getString(R.string.meeting_vip_get)
            }
        }
    }

    private fun onVipOfferClick() {
        showVipBlock("meeting-promo-small-top", VipMorphAdvantage.No, true)
    }

    /**
     * autoMessage picks the chat source tag and is passed on to the chat screen.
     */
    override fun onChatDialogSendMessage(name: String, userId: String, autoMessage: Boolean) {
        activity?.let { activity ->
            safedk_Meeting2Fragment_startActivityForResult_f7b81793045fa95114ee7f8ad8ec00ad(this, ChatActivity.newIntent(
                    activity,
                    userId,
                    if (autoMessage) {
                        "like_popup_automessage"
                    } else {
                        "like_popup"
                    },
                    autoMessage
            ), 304)
        }
    }

    override fun onGetCoinsX2Click(originalDialogFragment: DialogFragment, requestCode: Int) {
        presentAdAdditional(true)
    }

}
