package ru.jaltanor.mobile.ui.main.meetings

import android.animation.Animator
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import io.reactivex.disposables.Disposable
import java.util.Timer
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.core.packs.PackUiManager
import ru.jaltanor.mobile._new.core.permissions.NotificationsPermission
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.core.vip.VipRunner
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.pojo.CommonUser
import ru.jaltanor.mobile.api.response.pojo.GiftOffer
import ru.jaltanor.mobile.api.response.pojo.MeetingMeta
import ru.jaltanor.mobile.billing.core.AddPurchaseCallback
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment
import ru.jaltanor.mobile.databinding.FragmentMeetingsFeedBinding
import ru.jaltanor.mobile.fsAd.PlaceName
import ru.jaltanor.mobile.managers.AdvDisableManager
import ru.jaltanor.mobile.managers.BadgeManager
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules
import ru.jaltanor.mobile.managers.billing.FsBillingManager
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager
import ru.jaltanor.mobile.models.MeetingEventType
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.ui.activities.ChatActivity
import ru.jaltanor.mobile.ui.activities.GiftRoomWebActivity
import ru.jaltanor.mobile.ui.activities.ProfileActivity
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity
import ru.jaltanor.mobile.ui.activities.main.MainActivityCallback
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
import ru.jaltanor.mobile.ui.widgets.MeetingPhotoModeration
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.StringTools

/**
 * Meetings card-stack feed. It implements the listeners of the dialogs it opens so those dialogs
 * can report results straight back to it.
 */
class Meeting2Fragment : BaseMvvmFragment(R.layout.fragment_meetings_feed), TabInterface,
    FsAdManager.FsAdPlaceStatusChangeExtendedListener, SuperlikeStoreDialogFragment.OnSuperlikesStore,
    SuperlikeTutorDialogFragment.OnSuperlikesTutor, LikeChatDialogFragment.Listener,
    MeetingPhotoUploadLikeDialogFragmentNew.ResultCallback, PiggyBoxCoinX2DialogFragment.Listener,
    PackManager.PackActivityResult, PhotoUploadDialogFragment.PhotoUploadCallback,
    BuyProductByCoinsBottomDialogFragment.Listener,
    PiggyBoxTextTutorialDialogFragment.Listener, VipBonusBottomSheetDialogFragment.Listener {

    private var isSuperlikeClick = false

    private var superlikeTimer: Timer? = null
    private var superLikesCount: Int = 0
    @JvmField
    internal var swipesCounter = 0
    @JvmField
    internal var likeSwipesCounter = 0
    internal var retargetingSwipesCounter = 0
    private var retargetingCounter = 3

    @JvmField
    internal var isRetargetingCardTap = false

    private var createdOnce = false

    private var notificationsPermission: NotificationsPermission? = null

    private var lentaRegionId: Int = 0

    @JvmField
    internal var isPackCardTap: Boolean = false
    private var lastPackCardPos: Int = 0
    /**
     * The view-binding delegate is usable only while the fragment's view exists. Reading it before
     * onViewCreated or after the view is destroyed is not allowed.
     */
    internal val binding: FragmentMeetingsFeedBinding by viewBinding(FragmentMeetingsFeedBinding::bind)
    @Inject
    lateinit var badgeManager: BadgeManager
    override val viewModel: MeetingViewModel by viewModel()

    @Inject
    lateinit var fsBillingManager: FsBillingManager
    private val gson = Gson()
    private var mainActivityCallback: MainActivityCallback? = null

    @Inject
    lateinit var onboardLocalStepsManager: OnboardLocalStepsManager
    @Inject
    lateinit var configManager: ConfigManager
    @JvmField
    internal var lastState: MeetingPhotoModeration.State? = null
    private var isWelcomePhotoUploadShowed: Boolean = false
    /**
     * Lazy because cardStackListener is declared further down and would still be null during
     * construction; the first access must also come after attach, since activity is null before
     * that.
     */
    private val cardManager by lazy { CardStackLayoutManager(activity, cardStackListener) }
    private val lentaAdapter by lazy { LentaAdapter() }
    @Inject
    lateinit var abTestManager: ABTestManager
    @Inject
    lateinit var toxicShowRules: ToxicShowRules
    @Inject
    lateinit var frcPromoManager: FrcPromoManager
    @Inject
    lateinit var vipRunner: VipRunner
    private var lastEvent: MeetingEventType? = null
    @Inject
    lateinit var packManager: PackManager
    @Inject
    lateinit var packUiManager: PackUiManager

    private var freeOpenProfileCount: Int = 0

    private var badgeManagerDisposable: Disposable? = null
    private var badgeVipBonusTimer: CountDownTimer? = null
    private var boostAnimation: Animator? = null
    private var boosterTimer: CountDownTimer? = null
    @Inject
    lateinit var advDisableManager: AdvDisableManager
    private var isSwipeTutorialShown: Boolean = false
    private var isTutorialShowed: Boolean = false
    private var isSendMessageAllowed: Boolean = false
    @JvmField
    internal var fingerprintAdapter: FingerprintAdapter? = null
    @JvmField
    internal var mMeetingMeta = MeetingMeta()
    private var mGiftOffers: List<GiftOffer> = ArrayList()
    @JvmField
    internal var adCardPos = 10
    @JvmField
    internal val adRewardPos = 50
    private var lentaSwipesCounter = -1
    /**
     * Starts at the big padding of CARD_TOP_PADDING_BIG dp converted to pixels.
     * CARD_TOP_PADDING_NONE is the smaller alternative.
     */
    private var cardTopPadding: Int = LayoutTools.convertDpToPixel(CARD_TOP_PADDING_BIG.toFloat())
    @JvmField
    internal val meetingsList: MutableList<Item> = ArrayList()
    private var isNeedCheckSwipeCountReset = true

    private var lentaTargetSwipes = 0
    private var isLentaRefreshEnabled: Boolean = false
    private var lentaRefreshInterval: Int = 0
    private var lentaRefreshTimer: Timer? = null
    private var lentaSubmitBubbleTimer: Timer? = null
    private var lentaSubmitCounter: Int = 0
    private var lentaSubmitPermitted: Boolean = false
    private var mLentaNeedShowSuccessBubble: Boolean = false
    private var needShowLentaBubbleAfterPhotoUpload: Boolean = false
    private var mRegistrationTimestamp: Long = 0
    private var likeChatDialogFragment: LikeChatDialogFragment? = null

    internal var userCardTotalSwipesCounter = 0

    private var nativeAdvLastPost = -1
    @Inject
    lateinit var adManager: FsAdManager

    /**
     * Счетчик текущей сессии свайпов для карт пользователей
     */
    @JvmField
    internal var userCardSessionSwipesCounter = 0

    /**
     * Счетчик ежедневных свайпов карточек пользователей
     */
    @JvmField
    internal var userCardDailySwipesCounter = 0

    companion object {
        private const val TAG = "MEETINGS_DEBUG"

        const val EXTRA_SHOULD_START_LENTA_SUBMIT = "ru.jaltanor.m.EXTRA_SHOULD_START_LENTA_SUBMIT"

        const val EXTRA_LENTA_SUBMIT_FORCE_VIP = "ru.jaltanor.m.EXTRA_LENTA_SUBMIT_FORCE_VIP"

        const val REQUEST_CODE_PROFILE = 111

        private const val REQUEST_CODE_FILTER = 112

        private const val REQUEST_CODE_LIKES = 113

        private const val REQUEST_CODE_PHOTO_UPLOADER = 114

        private const val REQUEST_CODE_BUY_VIP = 300

        private const val REQUEST_CODE_BUY_GIFT = 301

        private const val REQUEST_CODE_LENTA = 302

        const val REQUEST_CODE_LENTA_SUBMIT = 303

        const val REQUEST_CODE_CHAT = 304

        const val REQUEST_CODE_MATCH = 308

        private const val REQUEST_BUY_CARD_RETARGETING = 0

        private const val REQUEST_SUPERLIKE_SEND_SUCCESS = 10

        private const val REQUEST_SUPERLIKE_SEND_NOT_SUCCESS = 11

        private const val USERS_IN_REQUEST = 9

        private const val CARD_TOP_PADDING_BIG = 108

        private const val CARD_TOP_PADDING_NONE = 36

        private const val MAX_LEFT_COUNT = 4

        private val ADV_NAME_MEETING_INTERVAL = PlaceName.MeetingInterval.placeName
        private val ADV_NAME_MEETING_INTERVAL_ADDITIONAL = PlaceName.MeetingIntervalAdditional.placeName
        private val ADV_NAME_MEETING_REWARD = PlaceName.MeetingReward.placeName

        internal val CARD_ELEVATION = LayoutTools.convertDpToPixel(16f)


        /**
         * A null userId gives an empty bundle with no "extra_include_id" key at all, not a null
         * value under it.
         */
        fun createBundle(userId: String?): Bundle {
            val args = bundleOf()
            if (userId != null) {
                args.putString("extra_include_id", userId)
            }
            return args
        }

        /**
         * With null args the fragment keeps no arguments, so getArguments() returns null.
         */
        fun newInstance(args: Bundle?): Meeting2Fragment {
            val fragment = Meeting2Fragment()
            if (args != null) {
                fragment.setArguments(args)
            }
            return fragment
        }
    }

    private var mCommonUser: CommonUser? = null

    private val onProfileClicked = OnItemClick<String> {
        Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Profile\"}")

        // VIP users always open profiles, others only while free opens are left
        val canProfileOpen = mCommonUser?.isHas_vip == true || freeOpenProfileCount > 0

        // A null id falls through to the VIP block even when opening would be allowed.
        if (canProfileOpen && it != null) {

            // The new profile screen is opened for a result under REQUEST_CODE_PROFILE. The old
            // one is started without a result.
            if (configManager.config?.isNew_profile_enabled == true) {
                startActivityForResult(
                    ProfileNewActivity.newIntent(context, it, "meeting"),
                    REQUEST_CODE_PROFILE
                )
                // Decremented for VIP users too, so the count can go below zero. Only the non-VIP
                // check (> 0) reads it.
                freeOpenProfileCount--
            } else {
                startActivity(ProfileActivity.newIntent(context, it, "meeting"))
                freeOpenProfileCount--
            }

        } else {
            showVipBlock("meeting-feed-profile", VipMorphAdvantage.Profile)
        }
    }

    private var limitOverlayTimer: CountDownTimer? = null

    private var autoMessageChatCounter: Int = 0
    private val onSendMessageClicked = OnItemClick<String> { user ->
        Fotostrana.getStatManager().addEvent("mblm_profile_write_message_click", "MobileMeeting")
        Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Send Message\"}")

        // VIP users can always write. Others need isSendMessageAllowed, which starts false.
        val chatAllowed = mCommonUser?.isHas_vip == true || isSendMessageAllowed
        // A null user also lands on the VIP block, whatever the VIP or permission state.
        if (user != null && chatAllowed) {

            startActivityForResult(
                ChatActivity.newIntent(activity, user, "meeting_feed_send_message_btn"),
                REQUEST_CODE_CHAT
            )
        } else {
            showVipBlock("meeting-feed-chat", VipMorphAdvantage.Chat)
        }

    }

    private val onGiftClicked = OnItemClick<Any> {
        if (it is CardUser) {
            Fotostrana.getStatManager().metricaEventUniversal("view", "Meeting", "Click Gift")
            // Only a CardUser with a non-null decryptedId opens the gift room. The stat event
            // above is sent either way.
            it.decryptedId?.let { id ->
                startActivity(
                    GiftRoomWebActivity.newIntentFromUserId(
                        activity,
                        id,
                        "meetings_gift_button"
                    )
                )
            }

        }
    }

    private val onBuyGiftClicked = OnItemClick<GiftOffer> {
        Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Send Gift\"}")
        val billingParams = HashMap<String, String?>()

        // With no displayed card user the click does nothing beyond the stat event, and no
        // purchase is started.
        val meetingCardUser = displayedMeetingUser ?: run {
            return@OnItemClick
        }

        // Each offer key goes through StringTools.get before use. If two keys map to the same
        // name, the later entry overwrites the earlier one in the HashMap.
        for (entry in it.billing_params) {
            billingParams[StringTools.get(entry.key, "\\[", "]")] = entry.value
        }

        val userId = meetingCardUser.id

        // These are written after the offer params are copied, so they always override offer
        // entries with the same names.
        billingParams["transactionConfirm"] = "1"
        billingParams["recipient_id"] = userId
        billingParams["from"] = "gift_source_mobile_meeting_native"

        // serviceId is passed to buyWithAddPurchase as its own argument and removed so it does not
        // also appear in the JSON. It is null if the offer had no such key.
        val serviceId = billingParams["serviceId"]
        billingParams.remove("serviceId")

        val json = gson.toJson(billingParams)

        fsBillingManager
            .buyWithAddPurchase(
                activity, serviceId, json,
                callback = object : AddPurchaseCallback<String?>() {
                    // meetingCardUser was captured at click time. If the stack moved on while the
                    // purchase ran, the update still targets that earlier user.
                    override fun onBuyPositive(returnValue: String?) {
                        // context is null once the fragment is detached. The toast is then
                        // skipped, but the steps below still run.
                        context?.let { ctx ->
                            Toast.makeText(ctx, returnValue, Toast.LENGTH_SHORT).show()
                        }
                        // Runs before updateProfile so any limit change is flagged even if the
                        // profile update does nothing visible.
                        notifyPossibleLimitChange()
                        updateProfile(meetingCardUser.gift_count_text)
                    }

                    override fun onBuyError(errorMessage: String?) {
                        context?.let { ctx ->
                            Toast.makeText(ctx, errorMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    private val onSuperlikeClicked = OnItemClick<Any> {
        superlikeClick()
    }

    private val onLikeClicked = OnItemClick<Any> {
        // Any running card animation is stopped first so the full-strength like animation is not
        // mixed with a partial one. 600 is the duration handed to swipeCard.
        stopCardAnimation()
        likeAnimation(1f)
        swipeCard(Direction.Right, 600)
    }

    private val onDislikeClicked = OnItemClick<Any> {
        // Same order as a like: stop, full dislike animation, then the left swipe.
        stopCardAnimation()
        dislikeAnimation(1f)
        swipeCard(Direction.Left, 600)
    }

    /**
     * Must be initialised before cardManager is first read. The lazy delegate ensures this as long
     * as nothing touches cardManager from a property initializer above this line.
     */
    private val cardStackListener: CardStackListener = CardStackEventListener(this)
}
