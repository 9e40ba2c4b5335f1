/*
 * Runs the swipeable meetings feed: a card stack whose items (user, ad, pack, retargeting,
 * template, vip-for-coins and no-users cards) live in meetingsList and are drawn by a
 * FingerprintAdapter that picks a card layout per item type. The view model feeds users, own user
 * info, superlikes, gifts, lenta users, timers and toolbar state through the observers registered
 * in bind, and each handler edits meetingsList and then tells the adapter which positions changed.
 * Card buttons and the separate card stack listener call back into postEvent, the
 * like/dislike/superlike animations and the methods that mix extra cards into the list or clear
 * them. Around the stack it also drives ad places, VIP prompts, the photo moderation overlay, the
 * lenta strip and several timers, and cancels the booster, limit, lenta refresh, superlike and
 * bonus timers in onDestroyView.
 */
package ru.jaltanor.mobile.ui.main.meetings

import com.safedk.android.utils.Logger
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
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.pojo.CommonUser
import ru.jaltanor.mobile.api.response.pojo.GiftOffer
import ru.jaltanor.mobile.api.response.pojo.MeetingMeta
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
import android.content.Context
import kotlin.text.toLongOrNull
import org.json.JSONException
import org.json.JSONObject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.core.extensions.observe
import ru.jaltanor.mobile.core.repository.Failure
import ru.jaltanor.mobile.ui.adapters.LentaSmallAdapter
import ru.jaltanor.mobile.utils.SharedPrefs
import android.annotation.SuppressLint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.packs.PackContractResult
import ru.jaltanor.mobile.api.interceptors.ServerDateInterceptor
import ru.jaltanor.mobile.api.socket.event.EventSocket
import ru.jaltanor.mobile.api.socket.event.EventSocketListener
import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEvent
import ru.jaltanor.mobile.api.socket.event.data.events.SocketEventTaskProgress
import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEventType
import ru.jaltanor.mobile.models.promos.PromoConfig
import ru.jaltanor.mobile.ui.widgets.SwipeProgress
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import ru.jaltanor.mobile.ui.widgets.tasks.progress.TasksProgressView
import ru.jaltanor.mobile.utils.DateTime
import timber.log.Timber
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
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import kotlin.math.max
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndEmpty
import ru.jaltanor.mobile._new.core.utils.AppRateManager
import ru.jaltanor.mobile.managers.ShowcaseManager
import ru.jaltanor.mobile.models.meetings.CardAdv
import ru.jaltanor.mobile.ui.activities.LentaSubmitActivity
import ru.jaltanor.mobile.ui.activities.MeetingsFilterActivity
import ru.jaltanor.mobile.utils.funcs.Func
import android.text.TextUtils
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.AdvCardFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.NoUsersCardFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.PackCardFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.PackRetargetingCardFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.TemplateCardFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.UserCardTutorialFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.UserCardV2Fingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.UserCardV2MaleFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.UserCardV2MaleTutorialFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.VipForCoinsCardFingerprint
import android.view.animation.DecelerateInterpolator
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import java.util.Random
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile._new.data.domain.pack.TemplatePackCard
import ru.jaltanor.mobile._new.data.domain.pack.TemplateRetargetingCard
import ru.jaltanor.mobile.api.response.pojo.MeetingUser
import ru.jaltanor.mobile.api.response.pojo.Photo
import ru.jaltanor.mobile.managers.VipPromoManager
import ru.jaltanor.mobile.managers.onboard.OnboardPhase
import ru.jaltanor.mobile.models.domain.MyUserInfoDomain
import ru.jaltanor.mobile.models.domain.SuperlikesDomain
import ru.jaltanor.mobile.models.meetings.CardVipForCoins
import ru.jaltanor.mobile.models.promos.PromoCard
import ru.jaltanor.mobile.models.superlike.Superlikes
import ru.jaltanor.mobile.ui.popup.Fabula2DeeplinkPopup
import ru.jaltanor.mobile.utils.Deeplinks
import ru.jaltanor.mobile.utils.DialogUtils
import android.view.ViewGroup
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import ru.jaltanor.mobile.models.domain.PhotoUploadDomain
import ru.jaltanor.mobile.models.domain.PostEventDomain
import ru.jaltanor.mobile.ui.activities.MatchActivity
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity
import ru.jaltanor.mobile.ui.dialogs.MeetingPhotoUploadWelcomeDialogFragment
import ru.jaltanor.mobile.ui.widgets.MeetingPhotoModeration.State
import androidx.recyclerview.widget.LinearLayoutManager
import ru.jaltanor.mobile.api.response.pojo.LentaUser
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.providers.FsMyTargetNativeBannerProvider
import ru.jaltanor.mobile.fsAd.providers.FsYandexNativeBannerProvider
import ru.jaltanor.mobile.managers.VipPointsPromoManager
import ru.jaltanor.mobile.ui.activities.LentaActivity
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import androidx.fragment.app.DialogFragment
import ru.jaltanor.mobile._new.core.extensions.invisible
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.models.domain.LentaUsersDomain
import ru.jaltanor.mobile.ui.dialogs.LentaPromoDialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.TextView
import kotlin.math.roundToInt
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import ru.jaltanor.mobile._new.core.extensions.pxToDp
import ru.jaltanor.mobile._new.core.extensions.setBg
import ru.jaltanor.mobile._new.core.extensions.getColor
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.timerStart
import ru.jaltanor.mobile._new.core.extensions.update

import ru.jaltanor.mobile.api.socket.event.notification.CommonPopupNotificator
import ru.jaltanor.mobile.databinding.PacksMeetingsBoosterPopupBinding
import ru.jaltanor.mobile.models.domain.ViewsTimerDomain
import androidx.fragment.app.viewModels
import ru.jaltanor.mobile._new.core.extensions.addIfCan
import ru.jaltanor.mobile.core.extensions.limitInRange
import ru.jaltanor.mobile.models.domain.MeetingUsersDomain
import ru.jaltanor.mobile.models.meetings.CardNoUsers

class Meeting2Fragment : BaseMvvmFragment(R.layout.fragment_meetings_feed), TabInterface,
    FsAdManager.FsAdPlaceStatusChangeExtendedListener, SuperlikeStoreDialogFragment.OnSuperlikesStore,
    SuperlikeTutorDialogFragment.OnSuperlikesTutor, LikeChatDialogFragment.Listener,
    MeetingPhotoUploadLikeDialogFragmentNew.ResultCallback, PiggyBoxCoinX2DialogFragment.Listener,
    PackManager.PackActivityResult, PhotoUploadDialogFragment.PhotoUploadCallback,
    BuyProductByCoinsBottomDialogFragment.Listener,
    PiggyBoxTextTutorialDialogFragment.Listener, VipBonusBottomSheetDialogFragment.Listener {


    /**
     * Set when a superlike is started from a button or the tutor instead of a swipe;
     * handlePostEventData reads it to choose the stat event and clears it, and rewindSuperlike
     * clears it as well.
     */
    private var isSuperlikeClick = false


    /**
     * One-shot timer that asks the view model for fresh superlikes once the current ttl runs out;
     * every start cancels and replaces the previous one.
     */
    private var superlikeTimer: Timer? = null

    /**
     * Last known superlike balance, seeded from the config in onCreate and copied onto every
     * CardUser so each card can show it.
     */
    private var superLikesCount: Int = 0

    /**
     * Swipe count handed to the toxic show rules for ads, the welcome photo dialog and the
     * additional ad reload; no code in this class changes it.
     */
    @JvmField
    internal var swipesCounter = 0

    @JvmField
    internal var likeSwipesCounter = 0

    /**
     * mixRetargetingCardLogic inserts a retargeting card once this reaches 5 and sets it back to 0
     * after a successful insert.
     */
    internal var retargetingSwipesCounter = 0

    /**
     * Retargeting cards still allowed for this fragment instance; each insert takes one, so
     * starting from 3 at most three are added.
     */
    private var retargetingCounter = 3


    /**
     * Set by retargetingCardTap right after the right swipe is started, so the swipe that follows
     * comes from a tap rather than a drag.
     */
    @JvmField
    internal var isRetargetingCardTap = false


    /**
     * Becomes true in initViews; onHiddenChanged does its refresh only after that, so a hide/show
     * before the views exist has no effect.
     */
    private var createdOnce = false


    /**
     * Created in onCreate and used in initViews to show or hide the blocked-notifications row.
     */
    private var notificationsPermission: NotificationsPermission? = null


    /**
     * Region for lenta submission; both the meeting meta and the lenta users response overwrite
     * it, and it is passed to LentaSubmitActivity.
     */
    private var lentaRegionId: Int = 0


    /**
     * Set by packCardTap after it starts the right swipe of a pack card.
     */
    @JvmField
    internal var isPackCardTap: Boolean = false

    /**
     * Position of the last pack card inserted; it is handed back to packManager.mixPackCards so
     * the next pack card is placed relative to it.
     */
    private var lastPackCardPos: Int = 0

    internal val binding: FragmentMeetingsFeedBinding by viewBinding(FragmentMeetingsFeedBinding::bind)

    @Inject
    lateinit var badgeManager: BadgeManager

    override val viewModel: MeetingViewModel by viewModel()


    @Inject
    lateinit var fsBillingManager: FsBillingManager

    /**
     * Used only to turn the gift billing parameters into the JSON string sent with a purchase.
     */
    private val gson = Gson()

    /**
     * Filled in onAttach; in release builds it may stay null, so every use goes through a safe
     * call.
     */
    private var mainActivityCallback: MainActivityCallback? = null


    @Inject
    lateinit var onboardLocalStepsManager: OnboardLocalStepsManager

    @Inject
    lateinit var configManager: ConfigManager

    /**
     * Overlay state last applied; updatePhotoUploadView skips a repeat of it and hidePhotoUpload
     * uses it to choose between ACCEPTED and CLOSED.
     */
    @JvmField
    internal var lastState: MeetingPhotoModeration.State? = null

    /**
     * Lets the welcome photo upload dialog appear at most once per fragment instance.
     */
    private var isWelcomePhotoUploadShowed: Boolean = false

    /**
     * Built on first use, which is initCardLayoutManager from initViews; the lazy delegate also
     * means cardStackListener, declared further down, is already initialised when it is read.
     */
    internal val cardManager by lazy { CardStackLayoutManager(activity, cardStackListener) }

    /**
     * Adapter of the horizontal lenta row; wired to its view in initLentaAdapter and refilled by
     * handleLentaUsers.
     */
    private val lentaAdapter by lazy { LentaSmallAdapter() }

    @Inject
    lateinit var abTestManager: ABTestManager

    @Inject
    lateinit var toxicShowRules: ToxicShowRules

    @Inject
    lateinit var frcPromoManager: FrcPromoManager

    @Inject
    lateinit var vipRunner: VipRunner

    /**
     * Event type of the last photo-upload-like dialog; onClickUpload and onClickClose read it to
     * rewind a superlike card once the dialog is answered.
     */
    private var lastEvent: MeetingEventType? = null

    @Inject
    lateinit var packManager: PackManager

    @Inject
    lateinit var packUiManager: PackUiManager


    /**
     * Free profile opens left for a non-VIP user, taken from the meta and lowered by one on each
     * profile opened from the feed.
     */
    private var freeOpenProfileCount: Int = 0


    /**
     * Badge stream subscription made in initViews and disposed when the view is destroyed.
     */
    private var badgeManagerDisposable: Disposable? = null

    /**
     * Minute ticker that keeps the VIP bonus badge text up to date; stopBadgeVipBonusTimer cancels
     * it.
     */
    private var badgeVipBonusTimer: CountDownTimer? = null

    /**
     * Pulse on the booster icon; it is non-null while running, so the booster countdown starts it
     * only once in its last ten seconds.
     */
    private var boostAnimation: Animator? = null

    /**
     * Countdown behind the booster label, rebuilt on each updateBoosterUi with a positive ttl.
     */
    private var boosterTimer: CountDownTimer? = null

    @Inject
    lateinit var advDisableManager: AdvDisableManager

    /**
     * Loaded from preferences in onCreate; while false the first card of each batch carries the
     * swipe tutorial and the no-photo overlay stays hidden.
     */
    private var isSwipeTutorialShown: Boolean = false

    /**
     * Keeps animateTutorial swaying the top card; stopCardAnimation clears it and ends the loop.
     */
    private var isTutorialShowed: Boolean = false

    /**
     * From the meta; together with VIP status it decides whether the message button opens a chat
     * or a VIP block.
     */
    private var isSendMessageAllowed: Boolean = false

    /**
     * Null until initAdapter runs; every notify call uses a safe call, so changes made before that
     * are not reported.
     */
    @JvmField
    internal var fingerprintAdapter: FingerprintAdapter? = null

    /**
     * Replaced by each meeting users response; its counters and photo status are also patched by
     * user info and post event responses.
     */
    @JvmField
    internal var mMeetingMeta = MeetingMeta()

    /**
     * Gift offers from the last gift response; initGifts picks one at random for each new user
     * card.
     */
    private var mGiftOffers: MutableList<GiftOffer> = ArrayList()

    /**
     * Spacing between native ad cards; a positive ad_card_pos in the meta overrides it and the ad
     * indicator shows the current value.
     */
    @JvmField
    internal var adCardPos = 10

    /**
     * Every 50th daily user card swipe shows the reward lock; initViews checks this when the view
     * is created.
     */
    @JvmField
    internal val adRewardPos = 50

    /**
     * Starts at -1 so the first updateLentaProgress knows it is the first lenta update and may
     * show its bubble.
     */
    private var lentaSwipesCounter = -1

    /**
     * Top padding of the card stack in pixels, switched between the 108 dp and 36 dp values and
     * also used to place the VIP bonus popup.
     */
    private var cardTopPadding: Int = LayoutTools.convertDpToPixel(CARD_TOP_PADDING_BIG.toFloat())

    /**
     * Backing list of the card stack, passed to the adapter through submitList; every insert or
     * removal here needs a matching notify call at the same position.
     */
    @JvmField
    internal val meetingsList: MutableList<Item> = ArrayList()

    /**
     * Cleared after the first successful daily reset check, so the check hits preferences once per
     * fragment instance.
     */
    private var isNeedCheckSwipeCountReset = true


    /**
     * Swipes needed for one lenta submission; incrementLentaSwipes does nothing while it is still
     * 0.
     */
    private var lentaTargetSwipes = 0

    /**
     * Allows handleLentaUsers to schedule the next lenta refresh; onPause turns it off, which ends
     * the refresh chain.
     */
    private var isLentaRefreshEnabled: Boolean = false

    /**
     * Seconds between lenta refreshes, taken from the meta; 0 or less means no periodic refresh.
     */
    private var lentaRefreshInterval: Int = 0

    /**
     * Pending one-shot lenta refresh; null when none is scheduled, which onResume and
     * onHiddenChanged use to decide whether to restart the chain.
     */
    private var lentaRefreshTimer: Timer? = null

    /**
     * Hides the lenta submit bubble four seconds after it appears.
     */
    private var lentaSubmitBubbleTimer: Timer? = null

    /**
     * Lenta submissions available, regular plus premium; above 0 the submit button replaces the
     * progress bar.
     */
    private var lentaSubmitCounter: Int = 0

    /**
     * Whether a submission may be made now; without it the submit button only shows an error
     * toast.
     */
    private var lentaSubmitPermitted: Boolean = false

    /**
     * Set after a successful lenta submit; the next lenta users response places the success bubble
     * under the user's own entry and clears it.
     */
    private var mLentaNeedShowSuccessBubble: Boolean = false

    /**
     * Set while the photo is under moderation so the lenta bubble is shown once the photo is
     * accepted and hidePhotoUpload runs.
     */
    private var needShowLentaBubbleAfterPhotoUpload: Boolean = false

    /**
     * Registration time in seconds from the meta; needShowLentaPromo needs it above 0 and more
     * than a day old.
     */
    private var mRegistrationTimestamp: Long = 0

    /**
     * Kept so a mutual match can dismiss the like chat dialog that is still open.
     */
    private var likeChatDialogFragment: LikeChatDialogFragment? = null


    /**
     * Persisted under KEY_SWIPE_COUNT, read in onCreate and sent with every users request.
     */
    internal var userCardTotalSwipesCounter = 0


    /**
     * Position of the last native ad card inserted, -1 before any, so the first one lands at
     * adCardPos - 1.
     */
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

        // Logs the call through SafeDK and starts the activity only for a non-null intent
        @JvmStatic
        fun safedk_Meeting2Fragment_startActivityForResult_f7b81793045fa95114ee7f8ad8ec00ad(
            fragment: Meeting2Fragment,
            intent: Intent?,
            requestCode: Int
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/main/meetings/Meeting2Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) return
            fragment.startActivityForResult(intent, requestCode)
        }


        /**
         * onActivityResult reads this extra, and the next one, by the same literal strings from
         * the LentaActivity result.
         */
        const val EXTRA_SHOULD_START_LENTA_SUBMIT = "ru.jaltanor.m.EXTRA_SHOULD_START_LENTA_SUBMIT"


        const val EXTRA_LENTA_SUBMIT_FORCE_VIP = "ru.jaltanor.m.EXTRA_LENTA_SUBMIT_FORCE_VIP"


        /**
         * The profile screen returns an event extra with this code; a like or superlike there
         * moves the card away.
         */
        const val REQUEST_CODE_PROFILE = 111


        private const val REQUEST_CODE_FILTER = 112


        private const val REQUEST_CODE_LIKES = 113


        private const val REQUEST_CODE_PHOTO_UPLOADER = 114


        private const val REQUEST_CODE_BUY_VIP = 300


        /**
         * onActivityResult matches this value as the literal 301.
         */
        private const val REQUEST_CODE_BUY_GIFT = 301


        private const val REQUEST_CODE_LENTA = 302


        const val REQUEST_CODE_LENTA_SUBMIT = 303


        const val REQUEST_CODE_CHAT = 304


        const val REQUEST_CODE_MATCH = 308


        /**
         * onPackScreenClose shows the superlike toast only for this request code value.
         */
        private const val REQUEST_BUY_CARD_RETARGETING = 0


        /**
         * Passed to the superlike store dialog; closeStore rewinds the card only for the
         * not-success code.
         */
        private const val REQUEST_SUPERLIKE_SEND_SUCCESS = 10


        private const val REQUEST_SUPERLIKE_SEND_NOT_SUCCESS = 11


        private const val USERS_IN_REQUEST = 9


        /**
         * Converted to pixels for the initial stack padding; the 36 dp case elsewhere uses the
         * literal value.
         */
        private const val CARD_TOP_PADDING_BIG = 108


        private const val CARD_TOP_PADDING_NONE = 36


        /**
         * More users are loaded once no more than this many cards remain after the top one.
         */
        private const val MAX_LEFT_COUNT = 4


        private val ADV_NAME_MEETING_INTERVAL = PlaceName.MeetingInterval.placeName

        private val ADV_NAME_MEETING_INTERVAL_ADDITIONAL = PlaceName.MeetingIntervalAdditional.placeName

        private val ADV_NAME_MEETING_REWARD = PlaceName.MeetingReward.placeName


        /**
         * Raised onto the stack view just before a superlike swipe upward.
         */
        internal val CARD_ELEVATION = LayoutTools.convertDpToPixel(16f)



        /**
         * Puts the id under the same key EXTRA_INCLUDE_ID names; a null id gives an empty bundle.
         */
        fun createBundle(userId: String?): Bundle {
            val args = bundleOf()
            if (userId != null) {
                args.putString("extra_include_id", userId)
            }
            return args
        }


        /**
         * Arguments are set only when given, so onCreate then reads a null include id.
         */
        fun newInstance(args: Bundle?): Meeting2Fragment {
            val fragment = Meeting2Fragment()
            if (args != null) {
                fragment.setArguments(args)
            }
            return fragment
        }


        /**
         * onCreate passes this argument to viewModel.updateIncludeId.
         */
        const val EXTRA_INCLUDE_ID = "extra_include_id"

        /**
         * Preferences key of the all-time user card swipe count read in onCreate.
         */
        private const val KEY_SWIPE_COUNT = "key_total_swipe_count"
}


    private var mCommonUser: CommonUser? = null


    /**
     * Receives the card user's decrypted id; without VIP or free opens left, or with a null id, it
     * shows the profile VIP block instead.
     */
    private val onProfileClicked = OnItemClick<String> {
        Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Profile\"}")

        // VIP users always open profiles, others only while free opens are left
        val canProfileOpen = mCommonUser?.isHas_vip == true || freeOpenProfileCount > 0

        if (canProfileOpen && it != null) {

            // Only the new profile screen is opened for a result, so only it can return a like or
            // superlike that moves the card; both branches use up one free open, VIP users
            // included.
            if (configManager.config?.isNew_profile_enabled == true) {
                startActivityForResult(
                    ProfileNewActivity.newIntent(context, it, "meeting"),
                    REQUEST_CODE_PROFILE
                )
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

    /**
     * Receives the decrypted user id and opens the chat for a result, so a sent message can
     * trigger the app rate prompt.
     */
    private val onSendMessageClicked = OnItemClick<String> { user ->
        Fotostrana.getStatManager().addEvent("mblm_profile_write_message_click", "MobileMeeting")
        Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Send Message\"}")

        val chatAllowed = mCommonUser?.isHas_vip == true || isSendMessageAllowed
        if (user != null && chatAllowed) {

            startActivityForResult(
                ChatActivity.newIntent(activity, user, "meeting_feed_send_message_btn"),
                REQUEST_CODE_CHAT
            )
        } else {
            showVipBlock("meeting-feed-chat", VipMorphAdvantage.Chat)
        }

    }


    /**
     * Only CardUser items with a decrypted id open the gift room; anything else is ignored.
     */
    private val onGiftClicked = OnItemClick<Any> {
        if (it is CardUser) {
            Fotostrana.getStatManager().metricaEventUniversal("view", "Meeting", "Click Gift")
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


    /**
     * Builds a gift purchase for the user card now on top; if the top item is not a user card
     * nothing is bought.
     */
    private val onBuyGiftClicked = OnItemClick<GiftOffer> {
        Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Send Gift\"}")
        val billingParams = HashMap<String, String?>()

        val meetingCardUser = getDisplayedMeetingUser() ?: run {
            return@OnItemClick
        }

        for (entry in it.billing_params) {
            // Each offer key is passed through StringTools.get with the bracket delimiters before
            // it is stored.
            billingParams[StringTools.get(entry.key, "\\[", "]")] = entry.value
        }

        val userId = meetingCardUser.id

        billingParams["transactionConfirm"] = "1"
        billingParams["recipient_id"] = userId
        billingParams["from"] = "gift_source_mobile_meeting_native"

        // serviceId travels as its own argument, so it is taken out before the rest is turned into
        // JSON.
        val serviceId = billingParams["serviceId"]
        billingParams.remove("serviceId")

        val json = gson.toJson(billingParams)

        fsBillingManager
            .buyWithAddPurchase(
                activity, serviceId, json,
                // The callback is bound to the card user seen at click time; if the stack moves on while
                // the purchase runs, success still opens the chat with that earlier user.
                addPurchaseCallback = BuyGiftPurchaseCallback(this@Meeting2Fragment, meetingCardUser))
    }


    private val onSuperlikeClicked = OnItemClick<Any> {
        superlikeClick()
    }


    /**
     * The like overlay is shown at full strength first, then the card leaves to the right over 600
     * ms.
     */
    private val onLikeClicked = OnItemClick<Any> {
        stopCardAnimation()
        likeAnimation(1f)
        swipeCard(Direction.Right, 600)
    }


    /**
     * Mirrors the like button: dislike overlay at full strength, then a 600 ms swipe to the left.
     */
    private val onDislikeClicked = OnItemClick<Any> {
        stopCardAnimation()
        dislikeAnimation(1f)
        swipeCard(Direction.Left, 600)
    }


    /**
     * Swipe, drag and appear events of the stack go to this listener object, which is given this
     * fragment.
     */
    private val cardStackListener: CardStackListener = Meeting2FragmentCardStackListener(this)


    /**
     * Takes MainActivityCallback from the host activity first, then from the parent fragment; if
     * neither implements it, dev builds throw and release builds keep it null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivityCallback) {
            mainActivityCallback = context
        } else {
            parentFragment?.let {
                if (it is MainActivityCallback) {
                    mainActivityCallback = it
                    return
                }
            }

            if (BuildConfig.DEV_BUILD) {
                throw ClassCastException("Activity/Fragment must implements ${MainActivityCallback::class.java}")
            } else {
                mainActivityCallback = null
            }
        }
    }


    /**
     * Reads the include id, superlike balance, tutorial flag and total swipe count before any view
     * exists, so the first users request already has them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.updateIncludeId(arguments?.getString(EXTRA_INCLUDE_ID))

        superLikesCount = configManager.config?.superlikes?.amount ?: 0

        isSwipeTutorialShown = SharedPrefs.getInstance().isTutorSwipeShown

        userCardTotalSwipesCounter = SharedPrefs.getInstance().getInt(KEY_SWIPE_COUNT, 0)

        packManager.registerCallback(this, this)

        // A VIP purchase refreshes the feed through vipRewarded; a request to show an ad instead
        // presents the additional ad without the coins x2 bonus.
        vipRunner.init(this, object : VipRunner.VipResultListener() {
            override fun vipBuySuccess() {
                vipRewarded()
            }

            override fun vipBuyShowAdv() {
                presentAdAdditional(false)
            }
        })

        notificationsPermission = NotificationsPermission().also {
            it.init(this)
        }
    }


    /**
     * Registers one handler per view model stream; initToolbar is asked for first so toolbar data
     * starts to flow.
     */
    override fun bind() {
        viewModel.initToolbar()

        observe(viewModel.superlikes, ::handleSuperlikes)
        observe(viewModel.myUserInfo, ::handleMyUserInfo)
        observe(viewModel.meetingUsers, ::handleMeetingUsers)
        observe(viewModel.giftOffers, ::handleGifts)
        observe(viewModel.postEventData, ::handlePostEventData)
        observe(viewModel.lentaUsers, ::handleLentaUsers)
        observe(viewModel.garreraRewardSuccess, ::handleGiveGarreraReward)
        observe(viewModel.viewsTimer, ::handleViewsTimer)
        observe(viewModel.toolbarData, ::handleToolbarData)
    }


    /**
     * For server error 15 the meta is parsed as JSON and seconds_until_end drives the limit
     * overlay; a missing or non-numeric value shows nothing, bad JSON is only logged, and every
     * other failure goes to the base handler.
     */
    override fun handleFailure(failure: Failure?) {
        // Server error 15 means the swipe limit is reached; its meta holds the remaining time
        if (failure is Failure.ServerError && failure.code == 15) {
            try {
                val json = failure.meta?.let { JSONObject(it) }
                json?.optString("seconds_until_end")?.toLongOrNull()?.let {
                    showLimitOverlay(it)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            super.handleFailure(failure)
        }
    }



    @SuppressLint("CheckResult")
    override fun initViews() {
        binding.root.tag = null

        createdOnce = true

        // In simple mode the likes button is hidden and the stack gets the 36 dp padding; the
        // superlike timer starts from the config ttl, and a missing ttl of 0 starts none.
        configManager.config?.let { config ->
            config.isIs_simple_fs.let {
                if (it) {
                    binding.flLikes.gone()
                    cardTopPadding = LayoutTools.convertDpToPixel(36f)
                }
            }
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

        // Paired with removePlaceStatusChangeListener in onDestroyView.
        adManager.addPlaceStatusChangeListener(this)

        // Badge updates touch views, so they are observed on the main thread. The subscription is
        // disposed in onDestroyView.
        badgeManagerDisposable = badgeManager.badgesStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { badges -> handleBadgesUpdate(badges) },
                { error -> handdleBadgesError(error) }
            )

        binding.photoModerationView.onActionClickListener = object : MeetingPhotoModeration.OnActionClickListener {
            override fun onUploadPhotoClick(state: MeetingPhotoModeration.State) {
                onClickPhotoUploadBtn(state)
            }
        }

        updateAdvIndicatorVisibility()

        // The blocked view is added only while the fragment is attached and the permission helper
        // returned a view.
        activity?.let { activity ->
            notificationsPermission?.let { notP ->
                notP.checkPermission(activity, object : NotificationsPermission.NotificationListener {
                    override fun showBlockedUi() {
                        val view = notificationsPermission?.getMeetingsBlockedView(activity)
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

        mainActivityCallback?.meetingInitBottomBanners(adManager.getPlaceId(FsAdManager.PLACE_BOTTOM))

        // reward blocked on create
        checkResetSwipeCountDaily()
        if (adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED_REWARD) > 0) {
            if (userCardDailySwipesCounter > 0 && userCardDailySwipesCounter % adRewardPos == 0) {
                showRewardBlocked(true)
            }
        }

        // The promo manager asks for deeplink parameters; userId resolves to the decrypted id of
        // the top user card, every other parameter to an empty string.
        frcPromoManager.meetingsOpened(binding.llToolbar, binding.llPromoImages, binding.ibFrcPromo, object : FrcPromoManager.PromoPopupListener() {
            override fun onIconDeeplinkParamsRequest(param: String): String {
                return when (param) {
                    "userId" -> getDisplayedMeetingUser()?.decryptedId ?: ""
                    else -> ""
                }
            }

            override fun onPromoButtonClicked(promoConfig: PromoConfig, actionClick: FrcPromoManager.PopupClicks) {
            }
        })

        // The task progress socket listener is added only when tasks are on and their progress
        // config exists; it is keyed by this class's simple name.
        if (configManager.config?.isTasksEnabled == true
                && configManager.config?.tasksConfig?.progress != null) {
            EventSocket.addListener(javaClass.simpleName, object : EventSocketListener { override fun onEventReceived(socketEvent: SocketEvent) {
                if (socketEvent.type === SocketEventType.TaskProgress) {
                    val event = socketEvent.data as SocketEventTaskProgress
                    updateTasksProgress(event.current, event.max)
                }
            } })
        }
        updateFeatureBadges()

        showVipBonusCommonPopup()
    }


    /**
     * Refreshes only while the tab is shown; the lenta refresh chain restarts only when an
     * interval is known and no refresh is pending.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            viewModel.updateMyUserInfo()

            if (lentaRefreshInterval > 0 && lentaRefreshTimer == null) {
                isLentaRefreshEnabled = true
                refreshLenta()
            }

            viewModel.updateViewsTimer()
            viewModel.updateSuperlikes()

            // Marks a visible ad card as shown so its timer can run; onPause marks it hidden
            // again.
            showCardAdvTimerAndRestart(true)
        }
    }


    /**
     * Stops the lenta refresh chain by clearing the flag and the pending timer, and marks the ad
     * card on top as not shown.
     */
    override fun onPause() {
        super.onPause()

        isLentaRefreshEnabled = false
        lentaRefreshTimer?.cancel()
        lentaRefreshTimer = null

        showCardAdvTimerAndRestart(false)
    }


    /**
     * Cancels the timers and the badge subscription that touch the binding, because they must not
     * fire once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        limitOverlayTimer?.cancel()
        limitOverlayTimer = null
        boosterTimer?.cancel()
        boosterTimer = null
        lentaRefreshTimer?.cancel()
        lentaRefreshTimer = null

        adManager.removePlaceStatusChangeListener(this)
        badgeManagerDisposable?.dispose()

        stopSuperlikeTimer()
        stopBadgeVipBonusTimer()
    }


    /**
     * Unregisters the pack callback added in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()

        badgeManagerDisposable?.dispose()

        packManager.unRegisterCallback(this)
    }


    /**
     * Tabs are switched by hide/show, so this repeats the resume refresh and also rebuilds the
     * toolbar, coins config, debug text, pack cards and feature badges.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        Timber.d("onHiddenChanged: $hidden")
        if (createdOnce && !hidden) {
            viewModel.initToolbar()
            viewModel.updateMyUserInfo()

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


    /**
     * A successful pack purchase removes the remaining pack and retargeting cards; request code 0
     * also shows the superlike toast.
     */
    override fun onPackScreenClose(result: PackContractResult) {
        if (result.successBuy) {
            clearPackRetargetingCards()
            if (result.requestCode == 0) {
                showStyledToast(R.string.superlike_toast_title, 0, R.drawable.ic_smile_2)
            }
        }
    }


    // Resets the daily swipe counter once the server date differs from the stored reset date.
    private fun checkResetSwipeCountDaily() {
        if (isNeedCheckSwipeCountReset) {
            val serverDate = ServerDateInterceptor.serverDate
            // With no server date yet the flag stays set, so the check runs again on the next
            // users response.
            if (serverDate == null) {
                return
            }
            val prefs = SharedPrefs.getInstance()
            val resetDateDefaultValue = "unknown"
            val resetDate = prefs["key_daily_swipe_count_reset", resetDateDefaultValue]
            // Day key in dd.MM.yyyy form in the server time zone; a new day, or the initial
            // unknown value, resets the daily counter to 0, otherwise the stored count is loaded.
            val serverSwipeCountResetDate = DateTime.getFormattedInServerTimezone("dd.MM.yyyy", serverDate.time)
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


    /**
     * Does nothing until user info has arrived, because ad eligibility is judged per user.
     */
    private fun updateAdvIndicatorVisibility() {
        if (mCommonUser == null) {
            return
        }

        binding.mAdvIndicator.visibility = if (isAdvMeetingFeedEnabled) View.VISIBLE else View.GONE
    }


    /**
     * Removes every native ad card at or after the top card once the user turns VIP, leaving cards
     * already swiped alone.
     */
    private fun disableNativeAd() {
        if (meetingsList.isNullOrEmpty()) return

        val meetings = meetingsList
        val iterator = meetings.iterator()
        val meetingTopPosition: Int = topPosition
        var iteratorIndex = 0
        var firstDeletedItemIndex = -1

        while (iterator.hasNext()) {
            // The index is the item's position in the list as it shrinks, counting from 0 like
            // topPosition.
            val item = iterator.next()

            // iteratorIndex only grows when an item stays, so it is the item's current position.
            // Example: [U, U, Ad, U, Ad] with top 1 removes the ad at 2, then the second ad, now
            // also at 3, and notifies 2 and 3.
            if (iteratorIndex >= meetingTopPosition && item is CardAdv) {
                iterator.remove()
                fingerprintAdapter?.notifyItemRemoved(iteratorIndex)
                if (firstDeletedItemIndex < 0) {
                    firstDeletedItemIndex = iteratorIndex
                }
            } else {
                iteratorIndex += 1
            }
        }

        // After any removal the whole tail from the first removed position is redrawn, so
        // positions that shifted are rebound.
        if (firstDeletedItemIndex >= 0) {
            fingerprintAdapter?.submitList(meetings)
            fingerprintAdapter?.notifyItemRangeChanged(firstDeletedItemIndex, meetings.size - firstDeletedItemIndex)
        }
    }


    /**
     * Sets a 10 percent swipe threshold and 30 degree tilt and allows left, right and top swipes
     * only.
     */
    private fun initCardLayoutManager() {
        cardManager.setCanScrollVertical(true)
        cardManager.setMaxDegree(30.0f)
        cardManager.setSwipeThreshold(0.1f)
        cardManager.setDirections(listOf(Direction.Left, Direction.Right, Direction.Top))
        binding.cardStackView.layoutManager = cardManager
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PROFILE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // From API 33 the typed getSerializableExtra is used; older versions cast the
                // untyped result, and a wrong type gives null.
                val event: MeetingEventType? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("event") as? MeetingEventType
                } else {
                    data.getSerializableExtra("event", MeetingEventType::class.java)
                }
                if (event != null) {
                    when (event) {
                        MeetingEventType.Like -> {
                            // A like or superlike made on the profile screen moves the card away
                            // downward in 200 ms; other events leave the card where it is.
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

        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK) {
            // New filter values need a fresh users list, requested without excluded ids so the
            // list is replaced.
            getUsers()
        }
        // A gift bought from the feed returns result code 200 with the recipient id, and a
        // non-empty id opens the chat with that user.
        if (requestCode == 301 && resultCode == 200) {
            val usrId = data?.getStringExtra("extra_id")
            if (usrId.isNotNullAndEmpty()) {
                startActivityForResult(ChatActivity.newIntent(activity, usrId, "meeting_feed_buy_gift_success"), REQUEST_CODE_CHAT)
            }
        }

        // A photo from the uploader hides the overlay and reloads both user info and the feed.
        if (requestCode == REQUEST_CODE_PHOTO_UPLOADER && resultCode == Activity.RESULT_OK) {
            hidePhotoUpload()
            viewModel.updateMyUserInfo()
            getUsers()
        }

        if (requestCode == REQUEST_CODE_LENTA_SUBMIT && resultCode == Activity.RESULT_OK && data != null) {
            mLentaNeedShowSuccessBubble = true
        }

        // Checked for any result code: LentaActivity may ask to open the submit screen, optionally
        // forcing VIP.
        if (requestCode == REQUEST_CODE_LENTA && data != null) {
            val needLentaSubmitOpen = data.getBooleanExtra("ru.jaltanor.m.EXTRA_SHOULD_START_LENTA_SUBMIT", false)
            if (needLentaSubmitOpen) {
                val isVipNeeded = data.getBooleanExtra("ru.jaltanor.m.EXTRA_LENTA_SUBMIT_FORCE_VIP", false)
                startActivityForResult(LentaSubmitActivity.newIntent(Fotostrana.getAppContext(), lentaRegionId, isVipNeeded), REQUEST_CODE_LENTA_SUBMIT)
            }
        }

        if (requestCode == REQUEST_CODE_MATCH) {
            AppRateManager.triggerShow(this, AppRateManager.Source.MATCH)
        }

        if (requestCode == REQUEST_CODE_CHAT && resultCode == ChatActivity.RESULT_MESSAGE_SENT) {
            AppRateManager.triggerShow(this, AppRateManager.Source.CHAT_CLOSE)
        }
    }


    /**
     * Skipped in simple mode; otherwise shows the likes counter above 0 and the sympathy tutor
     * only when both incoming likes and incoming superlikes exist.
     */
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
        val incomingLikes: Int = badgeManager.getValue("likes_by_type", "incoming_like")
        val incomingSuperlikes: Int = badgeManager.getValue("likes_by_type", "incoming_superlike")
        if (incomingLikes > 0 && incomingSuperlikes > 0) {
            binding.ivLikes?.let { ShowcaseManager.showMeetingSympathyTutor(this, it) }
        }
    }


    /**
     * Sways the top card around its bottom centre: after a 1 s delay it tilts 10 degrees (left
     * when reverse is false) over 600 ms, returns to 0, and then repeats to the other side while
     * isTutorialShowed stays true.
     */
    internal fun animateTutorial(reverse: Boolean) {
        val topView: View = cardManager.topView

        topView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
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


    /**
     * Acts only while the tutorial sway runs; removing the listener stops the sway's end callback
     * from starting the next swing.
     */
    internal fun stopCardAnimation() {
        if (!isTutorialShowed) {
            return
        }
        isTutorialShowed = false
        val topView = cardManager.topView
        topView.animate()
                .alpha(1.0f)
                .setDuration(100)
                .rotation(0.0f)
                .setListener(null)
    }


    /**
     * The animation setting stays on the layout manager until the next call, so rewind and manual
     * swipes each set their own before acting.
     */
    private fun swipeCard(direction: Direction = Direction.Right, duration: Int = 600) {
        val setting = SwipeAnimationSetting.Builder()
                .setDirection(direction)
                .setDuration(duration)
                .setInterpolator(AccelerateInterpolator())
                .build()

        cardManager.setSwipeAnimationSetting(setting)
        binding.cardStackView.swipe()
    }


    /**
     * Opens filters with the saved age range and the user's gender ("m" when empty); with no saved
     * filter it falls back to 18 to 35 and "m". With a filter but no user info loaded, nothing
     * opens.
     */
    private fun onFilterClicked() {
        Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Filter\"}")
        stopCardAnimation()
        mMeetingMeta?.filter?.let {
            mCommonUser?.let { it1 ->
                startActivityForResult(MeetingsFilterActivity.newIntent(requireActivity(), it.age_from, it.age_to,
                        it1.gender.ifEmpty { "m" }), REQUEST_CODE_FILTER)
            }
        } ?: kotlin.run {
            startActivityForResult(MeetingsFilterActivity.newIntent(requireActivity(), 18, 35, "m"), REQUEST_CODE_FILTER)
        }
    }


    /**
     * The stat event reports whether there are new events or new mutual likes; the tab is opened
     * only once meta and user info exist.
     */
    private fun onLikesClicked() {
        val hasNotification = (mMeetingMeta != null && mMeetingMeta!!.counters != null
                && (mMeetingMeta!!.counters.event.newEvents > 0
                || mMeetingMeta!!.counters.mutual.newMutual > 0))

        Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Likes\", \"Has Notification\": ${
            if (hasNotification) "true" else "false"
        }}")
        if (mMeetingMeta == null || mCommonUser == null) {
            return
        }

        // Simple mode uses the top-level sympathy tab; otherwise, or without a config, the one
        // under the menu.
        val tab = if (configManager.config != null) {
            if (configManager.config?.isIs_simple_fs == true) FsBottomNavigationTab.Sympathy else FsBottomNavigationTab.Menu.Sympathy
        } else {
            FsBottomNavigationTab.Menu.Sympathy
        }
        mainActivityCallback?.selectTab(tab)
    }


    /**
     * The card is lifted above its neighbours and swiped upward only after the superlike pulse
     * ends.
     */
    private fun superlikeClick() {
        isSuperlikeClick = true
        stopCardAnimation()
        superlikeAnimationClick{
            binding.cardStackView.elevation = CARD_ELEVATION.toFloat()
            swipeCard(Direction.Top, 600)
        }
    }


    /**
     * func runs when the pulse on the superlike icon ends; if the top card has no such icon, func
     * never runs and the card stays.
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
                    func.run()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            it.startAnimation(shakeAnim)
        }
    }


    /**
     * Called while dragging: the overlay alpha follows the drag and the icon scale is max(1, 1.5 -
     * alpha), so alpha 0 gives 1.5x and alpha 0.5 or more gives 1x.
     */
    internal fun superlikeAnimation(alpha: Float){
        val topView: View = cardManager.topView

        val superlikeContainer: FrameLayout? = topView.findViewById(R.id.ivAppearingSuperlike)
        val superlikeIcon: ImageView? = topView.findViewById(R.id.ivAppearingSuperlikeIcon)

        superlikeContainer?.alpha = alpha
        superlikeIcon?.let {
            val scale = max(1.0, (1.5f - alpha).toDouble()).toFloat()
            it.scaleX = scale
            it.scaleY = scale
        }
    }


    /**
     * Same scaling as the superlike overlay: alpha 0.2 gives an icon scale of 1.3, alpha 1 gives
     * 1.
     */
    internal fun likeAnimation(alpha: Float) {
        val topView: View = cardManager.topView

        val likeContainer: FrameLayout? = topView.findViewById(R.id.ivAppearingLike)
        val likeIcon: ImageView? = topView.findViewById(R.id.ivAppearingLikeIcon)

        likeContainer?.alpha = alpha
        likeIcon?.let {
            val scale = max(1.0, (1.5f - alpha).toDouble()).toFloat()
            it.scaleX = scale
            it.scaleY = scale
        }
    }


    internal fun dislikeAnimation(alpha: Float) {
        val topView: View = cardManager.topView

        val dislikeContainer: FrameLayout? = topView.findViewById(R.id.ivAppearingDislike)
        dislikeContainer?.alpha = alpha
    }


    /**
     * The layout manager's top position is clamped to 0, so list lookups never start below the
     * first card.
     */
    internal val topPosition: Int
        get() = max(cardManager.topPosition, 0)


    /**
     * Prefers the first photo at 360x640 when its url is not blank, else the avatar; autoMessage
     * alternates, true on the first call, false on the second, and so on.
     */
    internal fun showChatOnLike(meetingUser: CardUser) {
        val userAvatar = meetingUser.avatar

        val avatar: String? = if (meetingUser.photos.isNotEmpty()
                && meetingUser.photos[0].url_360x640.isNotNullAndBlank()) {
            meetingUser.photos[0].url_360x640
        } else userAvatar

        val autoMessage = autoMessageChatCounter % 2 == 0
        autoMessageChatCounter++
        likeChatDialogFragment = LikeChatDialogFragment.newInstance(
                meetingUser.decryptedId,
                avatar,
                meetingUser.name,
                meetingUser.age,
                meetingUser.online,
                autoMessage
        )

        likeChatDialogFragment?.show(childFragmentManager, "likeChat")
    }


    /**
     * Uses the first photo directly, so the card is expected to have at least one; the event is
     * kept for the dialog's answer.
     */
    internal fun showPhotoUploadLikeDialog(meetingUser: CardUser, eventType: MeetingEventType) {
        lastEvent =  eventType
        MeetingPhotoUploadLikeDialogFragmentNew.newInstance(
            meetingUser.photos[0].url_360x640,
            meetingUser.name
        ).also { dialog ->
            dialog.show(childFragmentManager, "likePhotoUpload")
        }
    }



    /**
     * The uploader opens for any stored event, but only a superlike card is rewound, posted to the
     * main looper so it runs after the dialog callback returns.
     */
    override fun onClickUpload() {
        if (!isAdded) return
        lastEvent?.let {
            showPhotoUploader("Meeting: PhotoLikeDialog")
            if (it == MeetingEventType.Superlike)
                Handler(Looper.getMainLooper()).post {
                    rewindCard(it)
                }
        }
    }

    /**
     * Closing without upload rewinds only a superlike card, posted to the main looper like in
     * onClickUpload.
     */
    override fun onClickClose() {
        if (!isAdded) return

        val eventType = lastEvent ?: return
        if (eventType == MeetingEventType.Superlike) {
            Handler(Looper.getMainLooper()).post {
                rewindCard(eventType)
            }
        }
    }


    // Ids of the users on the last four cards of the feed
    private fun getExcludeIds(): String {
        val idList = ArrayList<String?>()
        // Example: with 10 items it looks at 6 to 9; with fewer than four items the negative
        // indices give null and are skipped.
        for (i in (meetingsList.size - 4) until meetingsList.size) {
            getUserFromList(i)?.let { idList.add(it.id) }
        }

        return TextUtils.join(",", idList)
    }

    /**
     * Registers one card layout per item type; the gender decides which user card layouts are
     * used, and only the female set wires a superlike button callback.
     */
    private fun initAdapter() {
        initCardLayoutManager()
        binding.cardStackView.itemAnimator = null
        binding.cardStackView.setPadding(0, cardTopPadding, 0, 0)

        val list = ArrayList<ItemFingerprint<out Item>>()

        // For a gender other than MALE or FEMALE no user card layouts are registered.
        when (UserInfoManager.getInstance().getGender()) {
            Gender.MALE -> {
                list.add(UserCardV2MaleTutorialFingerprint(this::userCardOnSwipeTutorialShown))
                list.add(
                    UserCardV2MaleFingerprint(
                        this::userCardOnBuyGiftClicked,
                        this::userCardOnProfileClicked,
                        this::userCardOnLikeClicked,
                        this::userCardOnDisLikeClicked,
                        this::userCardMessageClicked,
                        this::userCardGiftClicked,
                        this::userCardFabula2Clicked,
                        this::userCardSuperlikeTutorClicked,
                    )
                )
            }
            Gender.FEMALE -> {
                list.add(UserCardTutorialFingerprint(this::userCardOnSwipeTutorialShown))
                list.add(
                    UserCardV2Fingerprint(
                        this::userCardOnBuyGiftClicked,
                        this::userCardOnProfileClicked,
                        this::userCardOnSuperLikeClicked,
                        this::userCardOnLikeClicked,
                        this::userCardOnDisLikeClicked,
                        this::userCardMessageClicked,
                        this::userCardFabula2Clicked,
                        this::userCardSuperlikeTutorClicked,
                    )
                )
            }
            else -> Unit
        }

        list.add(
            NoUsersCardFingerprint(
                this::noUsersCardOnFiltersClicked,
            )
        )

        list.add(
            AdvCardFingerprint(
                adManager,
                this::advCardOnStartTimer,
                this::advCardOnFinishTimer,
                this::advCardOnDisableAdv,
            )
        )

        list.add(
            PackCardFingerprint(
                packUiManager,
                this::packCardClosed,
                this::packCardTap
            )
        )

        list.add(
            PackRetargetingCardFingerprint(
                packUiManager,
                this::retargetingCardClosed,
                this::retargetingCardTap
            )
        )

        list.add(TemplateCardFingerprint(this::templateCardButtonClick))
        list.add(VipForCoinsCardFingerprint(this::vipForCoinsCardButtonClick))

        fingerprintAdapter = FingerprintAdapter(list)
        binding.cardStackView.adapter = fingerprintAdapter
    }


    /**
     * Marks the ad card on top as shown or hidden so its layout can start or stop its timer; the
     * redraw is posted to the stack view's message queue.
     */
    private fun showCardAdvTimerAndRestart(isShown: Boolean) {
        val itemPosition = topPosition
        val displayedItem = getItemFromList(itemPosition)
        if (displayedItem is CardAdv) {
            displayedItem.shown = isShown
            fingerprintAdapter?.submitList(meetingsList)
            binding.cardStackView.post {
                fingerprintAdapter?.notifyItemChanged(itemPosition)
            }
        }
    }


    /**
     * The ad card's disable button leads to the no-ads VIP offer.
     */
    private fun advCardOnDisableAdv(card: CardAdv) {
        showVipBlock("adv", VipMorphAdvantage.NoAds)
    }


    /**
     * While the ad card's timer runs the stack can't be swiped in any direction;
     * advCardOnFinishTimer unlocks it.
     */
    private fun advCardOnStartTimer(card: CardAdv) {
        cardManager.setCanScrollHorizontal(false)
        cardManager.setCanScrollVertical(false)
    }


    private fun advCardOnFinishTimer(card: CardAdv) {
        cardManager.setCanScrollHorizontal(true)
        cardManager.setCanScrollVertical(true)
    }


    /**
     * Closing a pack card just moves it away to the left in 200 ms.
     */
    private fun packCardClosed(template: TemplatePackCard, pos: Int) {
        swipeCard(direction = Direction.Left, duration = 200)
    }


    /**
     * Tapping a pack card sends it right in 200 ms and marks the swipe as a tap.
     */
    private fun packCardTap(template: TemplatePackCard, pos: Int) {
        swipeCard(direction = Direction.Right, duration = 200)
        isPackCardTap = true
    }


    /**
     * Closing and tapping a retargeting card mirror the pack card handlers.
     */
    private fun retargetingCardClosed(template: TemplateRetargetingCard, pos: Int) {
        swipeCard(direction = Direction.Left, duration = 200)
    }


    private fun retargetingCardTap(template: TemplateRetargetingCard, pos: Int) {
        swipeCard(direction = Direction.Right, duration = 200)
        isRetargetingCardTap = true
    }


    /**
     * Routes the button deeplink only when it is non-empty and the fragment is attached; otherwise
     * nothing happens.
     */
    private fun templateCardButtonClick(templateCard: PromoCard?, pos: Int) {
        activity?.let {
            val isDeeplinkAvailable = templateCard?.button?.deeplink?.isNotEmpty() ?: false
            if (isDeeplinkAvailable) {
                val deeplink = templateCard?.button?.deeplink
                Fotostrana.getStatManager().metricaEventUniversal("MeetingsCardPromo", templateCard?.templateId, "Open", templateCard?.type.toString())
                Deeplinks.route(deeplink, it)
            }
        }
    }


    /**
     * Opens the coin purchase sheet for the card's product id; a purchase comes back through
     * onProductByCoinsBought.
     */
    private fun vipForCoinsCardButtonClick(card: CardVipForCoins, pos: Int) {
        Fotostrana.getStatManager().metricaEventUniversal("VipForCoins", "Card", "Click")
        showDialog(BuyProductByCoinsBottomDialogFragment.newInstance(card.id.toString(), "vip-for-coins-meetings-card"))
    }


    /**
     * After a coin VIP purchase the top card is swiped away, vip-for-coins cards are dropped, ads
     * are disabled and VIP is marked on in the config.
     */
    override fun onProductByCoinsBought() {
        swipeCard() //next card
        clearVipForCoinsCards()
        advDisableManager.advDisabled()
        configManager.getConfig()?.setVipEnabled(true)
        VipPromoManager.getInstance().buySuccess()
    }


    private fun noUsersCardOnFiltersClicked() {
        onFilterClicked()
    }


    /**
     * Stores the tutorial as shown so later batches don't get the tutorial card again, and clears
     * the flag on cards already loaded.
     */
    internal fun userCardOnSwipeTutorialShown() {
        Fotostrana.getStatManager().metricaEvent("tutorial", "{\"Meeting\": \"Meeting\"}")
        SharedPrefs.getInstance().setTutorSwipeShown(true)
        isSwipeTutorialShown = true
        clearTutorialCards()
    }


    /**
     * Only position 0 is redrawn; other cards pick up the cleared flag when they are next bound.
     */
    private fun clearTutorialCards() {
        meetingsList.forEach { it ->
            if (it is CardUser) {
                it.isShowSwipeTutorial = false
            }
        }
        fingerprintAdapter?.notifyItemChanged(0)
    }


    /**
     * These userCard* methods adapt the card layout callbacks to the OnItemClick handlers above;
     * profile and message pass the decrypted id, the others pass the card or gift offer.
     */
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


    /**
     * Shows the deeplink popup anchored to the tapped view; the card data is not used.
     */
    private fun userCardFabula2Clicked(data: CardUser?, view: View) {
        val popup = Fabula2DeeplinkPopup(view, "source_meeting", false)
        popup.show()
    }


    private fun userCardSuperlikeTutorClicked(data: CardUser?, view: View) {
        // invalidate view for change display state for tutorial cards
        fingerprintAdapter?.notifyDataSetChanged()
    }


    /**
     * ttl is in seconds, e.g. 90 becomes a single refresh after 90000 ms; 0 or less only stops the
     * previous timer. The task runs on the Timer thread.
     */
    private fun startSuperlikeTimer(ttl: Long) {
        stopSuperlikeTimer()

        if (ttl > 0) {
            superlikeTimer = Timer()
            superlikeTimer?.schedule(object : TimerTask() {
                override fun run() {
                    viewModel.updateSuperlikes()
                }
            }, TimeUnit.SECONDS.toMillis(ttl))
        }
    }


    /**
     * purge drops cancelled tasks before the timer is released, so a later start always makes a
     * new Timer.
     */
    private fun stopSuperlikeTimer() {
        superlikeTimer?.cancel()
        superlikeTimer?.purge()
        superlikeTimer = null
    }


    /**
     * Copies the new balance to every user card, redraws the whole list and restarts the refresh
     * timer from the new ttl.
     */
    private fun handleSuperlikes(data: SuperlikesDomain) {
        superLikesCount = data.amount
        meetingsList.forEach {
            if (it is CardUser) {
                it.superLikesCount = superLikesCount
            }
        }
        fingerprintAdapter?.submitList(meetingsList)
        fingerprintAdapter?.notifyItemRangeChanged(0, meetingsList.size)
        startSuperlikeTimer(data.ttl)
    }


    /**
     * Only a store opened after a failed superlike rewinds the card; after a successful one the
     * card stays swiped.
     */
    override fun closeStore(requestCode: Int) {
        if (requestCode == REQUEST_SUPERLIKE_SEND_NOT_SUCCESS) rewindSuperlike()
    }


    override fun superlikesBought(amount: Int) {
        viewModel.updateSuperlikes()
    }


    /**
     * Dismissing the tutor without its button puts the superlike card back.
     */
    override fun onTutorDismiss(fromClick: Boolean) {
        if (!fromClick) {
            rewindSuperlike()
        }
    }


    /**
     * From the tutor button the superlike runs through the click animation; otherwise the event is
     * posted right away for the given user.
     */
    override fun osSuperlikesTutorTry(userId: String, isBeauty: Boolean, fromClick: Boolean) {
        isSuperlikeClick = fromClick
        if (fromClick) {
            superlikeClick()
        } else {
            postEvent(type = MeetingEventType.Superlike, userId = userId, isBeauty = isBeauty)
        }
    }


    /**
     * Only like and superlike cards can be rewound; other events do nothing.
     */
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


    /**
     * Brings the last card back from the top over 200 ms and clears the click flag so the next
     * superlike is counted afresh.
     */
    private fun rewindSuperlike() {
        isSuperlikeClick = false

        val rewindSetting: RewindAnimationSetting = RewindAnimationSetting.Builder()
                .setDirection(Direction.Top)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .build()
        cardManager.setRewindAnimationSetting(rewindSetting)
        binding.cardStackView.rewind()
    }


    /**
     * Brings the last card back from the right over 200 ms.
     */
    private fun rewindLike() {
        val rewindSetting: RewindAnimationSetting = RewindAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .build()
        cardManager.setRewindAnimationSetting(rewindSetting)
        binding.cardStackView.rewind()
    }


    /**
     * Called after a superlike is sent: a balance below 1 opens the store, with a request code set
     * by whether the superlike went through.
     */
    private fun superlikesDecrease(mUser: MeetingUser?, data: Superlikes) {
        val superlikeCount = data.amount
        if (superlikeCount < 1) {
            val userName = mUser?.name
            val previewImage = mUser?.avatar_url_x258
            val superlikeTtl = data.ttl
            val superlikeSuccess = data.isSuccess
            DialogUtils.showAllowingStateLoss(childFragmentManager, SuperlikeStoreDialogFragment.newInstance(userName, previewImage, superlikeTtl, if (superlikeSuccess) REQUEST_SUPERLIKE_SEND_SUCCESS else REQUEST_SUPERLIKE_SEND_NOT_SUCCESS), "superlikeStore")
        }
        superLikesCount = superlikeCount
        var index = 0
        // index ends on the last card of the superliked user, or stays 0 if none matches. Example:
        // user at 7 in 20 items redraws 7 to 19.
        meetingsList.forEachIndexed { i, item ->
            if (item is CardUser) {
                item.superLikesCount = superLikesCount
                if (item.id != null && item.id == mUser?.id) {
                    index = i
                }
            }
        }
        fingerprintAdapter?.submitList(meetingsList)
        fingerprintAdapter?.notifyItemRangeChanged(index, meetingsList.size - index)
    }


    private fun showSuperlikeTutor(fromClick: Boolean, whenTutorShown: Func) {
        if (!SharedPrefs.getInstance().isTutorSuperlikeShown) {
            val mUser: CardUser? = if (fromClick) getDisplayedMeetingUser() else getPrevMeetingUser()
            mUser?.let {
                DialogUtils.showAllowingStateLoss(childFragmentManager, SuperlikeTutorDialogFragment.newInstance(it.id, it.isBeauty, fromClick), "superlikeTutor")
            }
        } else {
            whenTutorShown.run()
        }
    }


    /**
     * Adds one random offer as an extra gift photo when offers exist and the user can chat; with 3
     * offers the index is 0, 1 or 2. A user with no photo list gets no gift.
     */
    private fun initGifts(mUser: MeetingUser) {
        if (mGiftOffers.isNotEmpty() && mUser.isIs_available_to_chat) {
            val giftSetId = Random().nextInt(0 + mGiftOffers.size) + 0

            val giftOffer = mGiftOffers[giftSetId]
            mUser.photos?.let {
                val photo = Photo().apply {
                    isGift = true
                    this.giftOffer = giftOffer
                    giftCost = giftOffer.price
                    url_360x640 = giftOffer.gift.img_x600
                }
                it.add(photo)
            }
        }
    }


    /**
     * Applies own user info: stores the user, patches meta counters and photo status, updates
     * badges, VIP state and ad indicator.
     */
    private fun handleMyUserInfo(data: MyUserInfoDomain) {
        val mCommonUser = data.myUserInfo
        val meta = data.meta

        val isFirstLoadUserData = this.mCommonUser == null
        // Captured before the user is replaced, so a change from non-VIP to VIP can be detected
        // below.
        val isOldVipStatus = this.mCommonUser != null && this.mCommonUser!!.isHas_vip
        this.mCommonUser = mCommonUser

        SharedPrefs.getInstance().set("key_gender", mCommonUser?.gender)
        mMeetingMeta?.counters = meta.counters
        mMeetingMeta?.photo_moderation_status = meta.photo_moderation_status

        updateBadges(meta)

        // Ads are loaded only on the first user info, so later refreshes don't reload them.
        if (isFirstLoadUserData) {
            loadAd()
            if (adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED_ADDITIONAL) > 0) {
                loadAdAdditional()
            }
            loadAdReward()
        }

        isSendMessageAllowed = meta.isSend_message_allowed
        freeOpenProfileCount = meta.free_open_profile_count

        // Status -1 shows the upload overlay, 0 hides it, 1 and 2 mean moderation, 3 means
        // rejected; any other value changes nothing.
        when (meta.photo_moderation_status) {
            -1 -> {
                showPhotoUpload()

                // The welcome dialog also needs a first run, the two-minute meeting flag, the
                // toxic rule for the current swipe count and no earlier showing in this instance.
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
        // Ad cards are removed only when VIP turns on, not on every refresh for a VIP user.
        if (mCommonUser?.isHas_vip == true && !isOldVipStatus) {
            disableNativeAd()
        }
        if (mCommonUser?.isHas_vip != true) {
            showFirstOpenVip()
        }
    }


    /**
     * Skipped when the activity was opened after onboarding; otherwise the toxic rule decides, and
     * the onboarding phase picks the onboard offer before the feature-flagged incoming likes
     * offer.
     */
    private fun showFirstOpenVip() {
        val openFromOnboarding = activity?.intent?.getBooleanExtra("openAfterOnboarding", false) ?: false
        if (openFromOnboarding) return

        if (toxicShowRules.vipToxicRules.needShowMeetingsFirstCard()) {
            if (onboardLocalStepsManager.getOnboardPhase() == OnboardPhase.FOUND_PROFILES) {
                showVipBlock("onboard_register", VipMorphAdvantage.Onboard)
            } else if (configManager.isFeatureActive(KnownFeatures.ShowVipMeetingsOpen)) {
                showVipBlock("meeting-first-open", VipMorphAdvantage.IncomingLikes)
            }
        }
    }


    /**
     * Unpacks toolbar progress into the socket-friendly overload below.
     */
    private fun updateTasksProgress(toolbarData: MeetingViewModel.ToolbarData) {
        updateTasksProgress(toolbarData.progress.progress, toolbarData.progress.max)
    }


    private fun updateBadges(meetingMeta: MeetingMeta) {
        badgeManager.updateBadgesFromMeetingMeta(meetingMeta, configManager)
    }


    /**
     * Replaces the offers with a fresh copy, so cards built later pick only from the newest list.
     */
    private fun handleGifts(giftOffers: List<GiftOffer>) {
        mGiftOffers = mutableListOf()
        giftOffers.forEach {
            mGiftOffers.add(it)
        }
        viewModel.updateViewsTimer()
    }


    /**
     * Handles the server answer to a like, dislike or superlike: match screen, photo status,
     * superlike balance, then paging.
     */
    private fun handlePostEventData(postEventData: PostEventDomain) {
        val eventType = postEventData.eventType
        val meetingUser = postEventData.meetingUser
        val photoUploadStatus = postEventData.photoModerationStatus
        val superlikes = postEventData.superlikes

        // A mutual or mutual_test relation opens the match screen for result and closes a like
        // chat dialog still on screen.
        fun handleLikeDialog() {
            if (eventType == MeetingEventType.Dislike) {
                return
            }

            if (meetingUser?.relation == "mutual" || meetingUser?.relation == "mutual_test") {

                safedk_Meeting2Fragment_startActivityForResult_f7b81793045fa95114ee7f8ad8ec00ad(
                    this@Meeting2Fragment,
                    MatchActivity.newIntent(context, meetingUser),
                    REQUEST_CODE_MATCH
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

        // In dev builds with the debug mutual flag, every like or superlike opens the match
        // screen; the decrypted id is filled from the matching card when the response lacks it.
        fun handleDebugDialog() {
            if (!BuildConfig.DEV_BUILD
                || !DebugSettingsNewActivity.DEBUG_LIKE_MUTUAL
                || eventType == MeetingEventType.Dislike
            ) {
                return
            }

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
                REQUEST_CODE_MATCH
            )
        }
        handleDebugDialog()

        // Same status mapping as handleMyUserInfo, and the new status is kept in the meta for
        // later checks.
        photoUploadStatus?.let { newPhotoStatus ->
            mMeetingMeta?.photo_moderation_status = newPhotoStatus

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

            // Success is reported per trigger (click or swipe) and may lead to the VIP offer; a
            // null success skips both, but the timer restarts either way.
            val s = sl.isSuccess
            if (s != null) {
                if (s) {
                    if (isSuperlikeClick) {
                        Fotostrana.getStatManager().metricaEventUniversal("Superlike", "SendOnClick")
                    } else {
                        Fotostrana.getStatManager().metricaEventUniversal("Superlike", "SendOnSwipe")
                    }
                    isSuperlikeClick = false

                    Timber.d("Superlikes amount - ${sl.amount}; ttl - ${sl.ttl}")
                    showVipAfterSuperLike()
                }
            }

            startSuperlikeTimer(sl.ttl)
        }

        // Load more users when the feed is close to its end
        if (topPosition >= meetingsList.size - MAX_LEFT_COUNT) {
            // Example: 20 items with top 16 asks for more users, excluding the ids on the last
            // four cards.
            getUsers(getExcludeIds())
        }
    }


    /**
     * Sends the session and total swipe counts with each request; a null excludeIds makes
     * handleMeetingUsers replace the list instead of appending.
     */
    internal fun getUsers(excludeIds: String? = null) {
        viewModel.getUsers(excludeIds, userCardSessionSwipesCounter, userCardTotalSwipesCounter)
    }


    /**
     * Sends analytics for like, superlike and dislike, then posts the event; other types reach the
     * view model without analytics.
     */
    internal fun postEvent(type: MeetingEventType, userId: String?, isBeauty: Boolean) {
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


    /**
     * A repeat of the last state is ignored, so each state change is reported to analytics once.
     */
    private fun updatePhotoUploadView(newState: State) {
        if (lastState != null && lastState == newState) return

        binding.photoModerationView.viewState = newState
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


    /**
     * Hides the lenta row; the no-photo overlay waits until the swipe tutorial has been seen.
     */
    private fun showPhotoUpload() {
        toggleLenta(false)
        if (isSwipeTutorialShown) {
            updatePhotoUploadView(State.NO_PHOTO)
        }
    }


    /**
     * Leaving no-photo, moderation or rejected shows ACCEPTED; otherwise, or with no earlier
     * state, the overlay is CLOSED.
     */
    private fun hidePhotoUpload() {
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

        // Outside simple mode the likes button comes back; in simple mode the stack keeps the 36
        // dp padding.
        val config = configManager.config
        if (config?.isIs_simple_fs != true) {
            binding.flLikes.visible()
        } else {
            cardTopPadding = LayoutTools.convertDpToPixel(36f)
            binding.cardStackView.setPadding(0, cardTopPadding, 0, 0)
        }

        if (mMeetingMeta?.isLenta_enabled == true) {
            toggleLenta(true)
        }

        // A lenta bubble held back during moderation is shown now, as a first-show bubble.
        if (needShowLentaBubbleAfterPhotoUpload) {
            showLentaSubmitBubble(lentaTargetSwipes, lentaSwipesCounter, true)
            needShowLentaBubbleAfterPhotoUpload = false
        }
    }


    /**
     * The lenta row is hidden while the photo is checked, and its bubble is deferred until the
     * photo is accepted.
     */
    private fun onPhotoModerationStatus() {
        toggleLenta(false)
        updatePhotoUploadView(State.MODERATION)
        needShowLentaBubbleAfterPhotoUpload = true

    }


    private fun onPhotoBadStatus() {
        toggleLenta(false)
        updatePhotoUploadView(State.REJECTED)
    }


    /**
     * Does nothing in simple mode; otherwise a visible lenta row means 108 dp of stack padding, a
     * hidden one 36 dp.
     */
    private fun toggleLenta(lenta: Boolean) {
        val config = configManager.config
        if (config?.isIs_simple_fs == true) return

        binding.rlLenta.visibility = if (lenta) View.VISIBLE else View.GONE
        binding.photoModerationView.useBigMarginForAccepted = lenta

        cardTopPadding = if (lenta) LayoutTools.convertDpToPixel(108f) else LayoutTools.convertDpToPixel(36f)
        binding.cardStackView.setPadding(0, cardTopPadding, 0, 0)
    }


    /**
     * Shows the limit overlay with a per-second countdown and hides the filter button until it
     * ends.
     */
    private fun showLimitOverlay(time: Long) {
        binding.limitOverlay.visible()
        binding.ivFilter.gone()

        // time is in seconds; e.g. 3725 becomes 3725000 ms and shows as 01:02:05.
        val milliseconds = time * 1000
        // The value is a duration, so it is formatted without the device time zone offset
        val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        binding.tvLimitTime.text = dateFormat.format(milliseconds)

        // A previous countdown is cancelled so only one overlay timer drives the label.
        limitOverlayTimer?.cancel()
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


    /**
     * Shows or hides the reward lock; the blur uses RenderEffect on Android 12 and newer and
     * RenderScript before that.
     */
    internal fun showRewardBlocked(show: Boolean) {
        if (show) {
            Fotostrana.getStatManager().metricaEventUniversal("Meetings", "Block Reward", "Show")
            binding.flRewardLock.visible()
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
            // Tapping the lock hides it and presents the reward ad; the reward place's close event
            // reloads the ad.
            binding.btnRewardLock.setOnClickListener {
                Fotostrana.getStatManager().metricaEventUniversal("Meetings", "Block Reward", "Click")
                showRewardBlocked(false)
                presentAdReward()
            }
        } else {
            binding.flRewardLock.gone()
        }
    }


    /**
     * Cannot be dismissed by back or outside tap; either answer starts the tutorial sway, in
     * opposite directions.
     */
    private fun showWelcomePhotoUploadDialog() {
        val dialog = MeetingPhotoUploadWelcomeDialogFragment()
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
     * Opens the uploader only from the no-photo and rejected states, with a source naming the
     * state; the click is reported for every state.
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


    /**
     * An uploaded photo counts as under moderation at once, so the overlay changes before the
     * server reports it.
     */
    override fun onPhotoUploadOne(result: PhotoUploadDomain) {
        mMeetingMeta?.photo_moderation_status = 1
        onPhotoModerationStatus()
        Fotostrana.getStatManager().metricaEvent("tutorial", "{\"Meeting Photo\": \"Uploaded\"}")
        Fotostrana.getStatManager().metricaEvent("registration", "{\"Step Complete\": \"Photo\"}")
    }


    /**
     * True only when the toxic rules allow ads for the current swipe count and the meeting feed
     * place has an id.
     */
    val isAdvMeetingFeedEnabled: Boolean
        get() = toxicShowRules.advRules.isAdvEnabled(
            swipesCounter
        ) && adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED) != 0


    /**
     * Recovers the additional ad place: an OPENED status at this point is reported as unexpected
     * and reset to VIRGIN before reloading, FAILED just reloads, anything else waits.
     */
    internal fun loadAdAdditionalIfFailed() {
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


    /**
     * Chooses between the native card and full-screen loading; while isNativeAdvCardEnabled
     * returns false the full-screen load is used.
     */
    private fun loadAd() {
        if (isNativeAdvCardEnabled()) {
            loadAdCard()
        } else {
            loadAdFullScreen()
        }
    }


    /**
     * Same recovery as loadAdAdditionalIfFailed, for the main meeting feed place.
     */
    internal fun loadAdIfFailed() {
        val placeId = adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED)
        val placeStatus = adManager.ad.getPlaceStatus(ADV_NAME_MEETING_INTERVAL)
        when (placeStatus) {
            FsAdPlace.PlaceStatus.OPENED -> {
                val place = adManager.ad.getPlace(ADV_NAME_MEETING_INTERVAL)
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


    /**
     * Loads the main feed place with a card-height banner size.
     */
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


    /**
     * Same recovery for the reward place, without the unexpected status report.
     */
    internal fun loadAdRewardIfFailed() {
        val placeStatus = adManager.ad.getPlaceStatus(ADV_NAME_MEETING_REWARD)
        when (placeStatus) {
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
     * Only the full-screen path is presented from here; native ads appear as cards in the stack.
     */
    internal fun presentAd() {
        if (!isNativeAdvCardEnabled()) {
            presentAdFullScreen()
        }
    }


    /**
     * Records the intent to show; a FAILED place is reloaded instead of presented, so this call
     * shows nothing then.
     */
    private fun presentAdFullScreen() {
        if (adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED) != 0) {
            adManager.trackIntent(ADV_NAME_MEETING_INTERVAL)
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
     * Decides what follows the additional ad trigger: a failed place reloads, otherwise the rules
     * either give no VIP advantage, which opens the coins x2 dialog, or a VIP advantage, which
     * opens the VIP offer.
     */
    internal fun presentAdAdditional(swipesCounter: Int) {
        if (adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED_ADDITIONAL) != 0) {
            adManager.trackIntent(ADV_NAME_MEETING_INTERVAL_ADDITIONAL)
            if (adManager.ad.getPlaceStatus(ADV_NAME_MEETING_INTERVAL_ADDITIONAL) == FsAdPlace.PlaceStatus.FAILED) {
                loadAdAdditional()
            } else {
                val config = viewModel.getGarreraConfig()
                // Example: a limit of 5 with 2 rewards taken leaves 3.
                val rewardsLeft = (config.rewardsLimit - config.rewards)
                val advantage = toxicShowRules.vipToxicRules
                    .getOnAdditionalVipAdvantage(swipesCounter, rewardsLeft)
                if (advantage == null) {
                    val fragment = PiggyBoxCoinX2DialogFragment.newInstance(0)
                    DialogUtils.showAllowingStateLoss(childFragmentManager, fragment, "coinsX2")
                } else {
                    showVipAdditionalAdv(advantage, swipesCounter)
                }
            }
        }
    }

    /**
     * Presents the additional ad and stores the coins x2 choice with it, so the close event can
     * grant the reward.
     */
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


    /**
     * Presents the reward place with the reward flag in its present data.
     */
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
     * Reacts to ad place status changes; each place is matched by id, so one place may match more
     * than one branch if ids repeat.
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
                        // A synthetic close stops handling here, including the additional and
                        // reward checks below.
                        if (synthetic) return
                        loadAd()
                        showNoAdvAfterAd()
                        VipPointsPromoManager.getInstance()
                            .checkAndOpenPromoIfNeed(this, configManager.config)
                    }
                    else -> {}
                }
            } else {
                // Full-screen mode: every close, synthetic or not, reloads the ad and may show the
                // no-ads and points promos.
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
                    val isCoinsX2 = place.additionalData["is_coins_x2"] as? Boolean
                    val garreraConfig = viewModel.getGarreraConfig()
                    // The reload check uses the rewards left minus one. Example: limit 5, taken 3
                    // passes 1.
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
                    // A synthetic reward close leaves the lock up and skips the reload.
                    if (synthetic) return
                    showRewardBlocked(false)
                    loadAdReward()
                }
                else -> {}
            }
        }
    }


    /**
     * In dev builds with meetings debug on, shows card position, list size, last ad position and
     * swipe counts.
     */
    internal fun updateDebugInfo() {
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
     * Places an ad card adCardPos after the last one, but never at or before the top card and
     * never past the last item. Example: last -1, spacing 10, top 3, size 20 gives 9; top 12 gives
     * 13; size 5 gives 4.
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
        // An empty list gives -1 here, so no card is inserted.
        if (newPosition < 0) return
        meetingsList.add(newPosition, CardAdv.from(ADV_NAME_MEETING_INTERVAL))
        fingerprintAdapter?.notifyItemInserted(newPosition)
        nativeAdvLastPost = newPosition
        updateDebugInfo()
    }


    /**
     * After an ad closes, the no-ads VIP offer opens when the promo manager allows it, and the
     * shown flag is saved.
     */
    private fun showNoAdvAfterAd() {
        if (VipPromoManager.getInstance().needOpen()) {
            vipRunner.openVip(VipMorphAdvantage.NoAds, "after_ads", true)
            SharedPrefs.getInstance().run {
                isNoAdsShown = true
            }
        }
    }


    /**
     * Skipped in simple mode; a tap opens LentaActivity for result and reports whether the premium
     * entry in the first slot was tapped.
     */
    private fun initLentaAdapter() {
        val config = configManager.config
        if (config?.isIs_simple_fs == true) return
        lentaAdapter.setClickListener(object : LentaSmallAdapter.ClickListener() {
            override fun onClick(position: Int, user: LentaUser?) {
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
                startActivityForResult(LentaActivity.newIntent(context), REQUEST_CODE_LENTA)
            }
        })
        // Horizontal row that never scrolls vertically, so the vertical swipe stays with the
        // stack.
        val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.rvLenta.adapter = lentaAdapter
        binding.rvLenta.layoutManager = layoutManager
    }


    /**
     * Updates lenta counters and the progress or submit-ready view, and decides which motivating
     * bubble to show.
     */
    private fun updateLentaProgress(lentaTotal: Int, swipesCounter: Int, submitCounter: Int) {
        binding?.let { binding ->
            var isFirstLenta = false

            if(lentaSwipesCounter == -1) {
                lentaSwipesCounter = 0
                isFirstLenta = true
            }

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
                // Percentage of the target reached, e.g. 6 of 30 swipes gives 20.
                binding.lentaProgress.setProgress(
                    lentaSwipesCounter.toFloat() / lentaTargetSwipes * 100
                )
            }

            // Bubbles appear only while the photo status is fine; a gain in submissions wins over
            // swipe milestones.
            if (mMeetingMeta?.isPhotoModerationStatusAlright() == true) {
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


    /**
     * Shows how many cards remain to the target; e.g. target 30 and 12 swipes gives 18, and none
     * left shows nothing.
     */
    private fun showLentaSubmitBubble(target: Int, swipes: Int, firstShow: Boolean) {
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


    /**
     * Shows the text for 4 s; a new bubble cancels the old hide timer first.
     */
    private fun showLentaSubmitBubble(text: Spanned) {
        if(!isAdded){
            return
        }

        binding?.let { binding ->
            binding.tvLentaSubmitBubble.text = text
            binding.llLentaSubmitBubble.visible()
        }
        lentaSubmitBubbleTimer?.let { lentaSubmitBubbleTimer?.cancel() }
        lentaSubmitBubbleTimer = Timer()
        lentaSubmitBubbleTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The hide runs on the UI thread and only while attached; the timer field is
                // cleared on the Timer thread.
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


    /**
     * Waits 500 ms, then shifts the bubble by one fifth of the row width per position; e.g. width
     * 1000 px and position 2 gives 400 px.
     */
    private fun showLentaSuccessBubble(myUserPosition: Int) {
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


    /**
     * Counts one more swipe towards the lenta target, keeping the current target and submissions.
     */
    internal fun incrementLentaSwipes() {
        if (lentaTargetSwipes > 0) {
            updateLentaProgress(lentaTargetSwipes, lentaSwipesCounter + 1, lentaSubmitCounter)
        }
    }


    /**
     * False in simple mode or before the two-minute meeting flag; a specific notifyType in the
     * launching intent forces true; otherwise it needs no saved lock and a registration over 24 h
     * (86400 s) old.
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

        if (mRegistrationTimestamp <= 0) {
            return false
        }

        return DateTime.getCurrentTimestampInSeconds() - mRegistrationTimestamp > 24 * 60 * 60
    }


    /**
     * Passes the avatar only when submission is permitted; otherwise the dialog gets null.
     */
    private fun showLentaPromo(myAvatarUrl: String?) {
        val lentaPromoDialog = LentaPromoDialogFragment().also { lentaPromoDialog ->
            lentaPromoDialog.avatarUrl = myAvatarUrl
        }

        showDialog(lentaPromoDialog)
    }


    /**
     * Fills the lenta row, with the user's own premium entry put first and the row trimmed back to
     * five; then updates progress and submit rights.
     */
    private fun handleLentaUsers(lentaUsersData: LentaUsersDomain) {
        lentaUsersData.lentaUsers?.let { lentaUserList ->
            val userList: ArrayList<LentaUser> = ArrayList(lentaUserList)

            val currentUserLentaUserData = lentaUsersData.premiumUser

            currentUserLentaUserData?.let {
                it.setTrue_premium(true)
                userList.add(0, it)

                // Only the sixth entry is dropped, so a list of five plus the premium entry
                // becomes five again.
                if (userList.size > 5) {
                    userList.removeAt(5)
                }
            }

            lentaAdapter.updateUsers(userList)

            updateLentaProgress(
                    lentaUsersData.lentaTargetSwipes,
                    lentaUsersData.lentaSwipesCounter,
                    lentaUsersData.lentaSubmitCounter +
                            lentaUsersData.lentaPremiumSubmitCounter
            )

            // Scheduling the next refresh here turns each response into the next request, which
            // repeats while refresh is enabled.
            if (isLentaRefreshEnabled) {
                startLentaRefreshTimer()
            }

            lentaSubmitPermitted = lentaUsersData.isLentaSubmitPermitted
            lentaRegionId = lentaUsersData.lentaRegionId

            if (mLentaNeedShowSuccessBubble) {
                val myUserId = FsOapiSession.getInstance().userId

                var currentUserPosition = 0
                // The own entry is found by comparing user ids as strings; with no match the
                // bubble sits under position 0.
                for (index in userList.indices) {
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


    /**
     * Asks for five users, the size of the row.
     */
    private fun refreshLenta() {
        viewModel.updateLentaUsers(5)
    }


    /**
     * One-shot timer: interval seconds later it clears itself and refreshes, e.g. 60 becomes 60000
     * ms.
     */
    private fun startLentaRefreshTimer() {
        if (lentaRefreshInterval <= 0) {
            return
        }

        lentaRefreshTimer?.let { lentaRefreshTimer?.cancel() }
        lentaRefreshTimer = Timer()

        lentaRefreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                lentaRefreshTimer = null
                refreshLenta()
            }
        }, (lentaRefreshInterval * 1000).toLong())
    }


    /**
     * With submissions ready it opens the submit screen when permitted, else shows an error toast;
     * with none it opens the lenta screen.
     */
    private fun onLentaSubmit() {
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
                        REQUEST_CODE_LENTA_SUBMIT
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
                    REQUEST_CODE_LENTA
            )
        }
    }


    private fun onLentaSuccessBubbleClick() {
        binding?.let { binding ->
            binding.llLentaSuccessBubble.invisible()
        }
    }


    /**
     * Hides the bubble right away and cancels its pending hide.
     */
    private fun onLentaSubmitBubbleClick() {
        binding?.let { binding ->
            binding.llLentaSubmitBubble.invisible()
        }

        lentaSubmitBubbleTimer?.let { lentaSubmitBubbleTimer?.cancel() }
    }


    /**
     * Non-VIP users may get the superlike VIP offer when the toxic rule allows it.
     */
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


    /**
     * Picks a source name for 3, 15 and 45 swipes and a generic one for any other count; skipped
     * for VIP or unknown users.
     */
    private fun showVipAdditionalAdv(vipAdvantage: VipMorphAdvantage, swipesCounter: Int) {

        if (mCommonUser == null || mCommonUser!!.isHas_vip()) {
            return
        }
        val vipSource = when (swipesCounter) {
            3 -> "meeting-garrera-adv_3"
            15 -> "meeting-garrera-adv_15"
            45 -> "meeting-garrera-adv_45"
            else -> "meeting-garrera-adv"
        }

        vipRunner.openVip(vipAdvantage, vipSource, false, true)
    }



    /**
     * By default nothing opens for VIP or unknown users; ignoreAlreadyBuy opens the offer in both
     * cases.
     */
    internal fun showVipBlock(vipSource: String, vipAdvantage: VipMorphAdvantage, ignoreAlreadyBuy: Boolean = false) {
        if (!ignoreAlreadyBuy) {
            if (mCommonUser == null || mCommonUser!!.isHas_vip()) {
                return
            }
        }

        vipRunner.openVip(vipAdvantage, vipSource)
    }


    /**
     * Button text shows whether the user already has VIP.
     */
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


    /**
     * The top offer button always opens the VIP screen, even for VIP users.
     */
    private fun onVipOfferClick() {
        showVipBlock("meeting-promo-small-top", VipMorphAdvantage.No, true)
    }


    /**
     * Opens the chat for result with a source that records whether the auto message was chosen.
     */
    override fun onChatDialogSendMessage(name: String?, userId: String?, autoMessage: Boolean) {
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
            ), REQUEST_CODE_CHAT)
        }
    }


    /**
     * Presents the additional ad with the coins x2 flag, so its close grants the reward.
     */
    override fun onGetCoinsX2Click(originalDialogFragment: DialogFragment, requestCode: Int) {
        presentAdAdditional(true)
    }


    /**
     * After a VIP purchase the vip-for-coins cards go, and the current top user is kept by
     * requesting the feed with that user included.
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


    /**
     * Shows a success toast when the reward was granted, an error toast otherwise.
     */
    private fun handleGiveGarreraReward(data: Boolean) {
        if (data) {
            showStyledToast(getString(R.string.toast_coins_x2_success), null)
        } else {
            showStyledToastError(getString(R.string.toast_coins_x2_error))
        }
    }



    /**
     * Returns null for any position outside the list, including negative ones.
     */
    internal fun getItemFromList(position: Int): Item? = meetingsList.getOrNull(position)


    private fun getUserFromList(position: Int): CardUser? {
        return getItemFromList(position) as? CardUser
    }


    /**
     * The card just swiped away, one below the top.
     */
    private fun getPrevMeetingUser(): CardUser? {
        return getUserFromList(topPosition - 1)
    }


    private fun getDisplayedMeetingUser(): CardUser? {
        return getUserFromList(topPosition)
    }


    /**
     * A debug ttl above 0 overrides the booster and skips the crown update.
     */
    private fun handleViewsTimer(timerDomain: ViewsTimerDomain) {
        if (DebugSettingsNewActivity.DEBUG_PACKS_MEETING_TTL > 0L) {
            updateBoosterUi(DebugSettingsNewActivity.DEBUG_PACKS_MEETING_TTL)
            return
        }
        updateBoosterUi(timerDomain.timerTtl)
        updateCrownView(timerDomain.counterTtl, timerDomain.counterLimit)
    }


    /**
     * ttl is in seconds; above 0 it shows the booster with a mm:ss countdown, 0 or less hides it
     * and stops the timer and pulse.
     */
    private fun updateBoosterUi(ttl: Long) {
        if (!isAdded) {
            return
        }
        if (ttl > 0) {
            binding.llBooster.visible()

            binding.llBooster.setOnClickListener { v ->
                showBoosterPopup(v)
            }

            boosterTimer?.cancel()

            val mills = TimeUnit.SECONDS.toMillis(ttl)

            boosterTimer = object : CountDownTimer(mills, TimeUnit.SECONDS.toMillis(1)) {
                override fun onTick(millisUntilFinished: Long) {
                    with(binding) {
                        tvBooster.text = DateTime.millisToMmSs(millisUntilFinished)
                        // Pulse the booster icon during the last ten seconds
                        if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) <= 10 && boostAnimation == null) {
                            boostAnimation = ru.jaltanor.mobile._new.ui.AnimationUtils.getPulse(ivBooster)
                            boostAnimation?.start()
                        } else if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) > 10) {
                            boostAnimation?.cancel()
                            boostAnimation = null
                        }
                    }
                }

                // When the countdown ends the booster is hidden through the 0 path.
                override fun onFinish() {
                    if (isAdded) {
                        updateBoosterUi(0)
                    }
                }

            }.apply { start() }
        } else {
            binding.llBooster.gone()
            boosterTimer?.cancel()
            boosterTimer = null

            boostAnimation?.cancel()
            boostAnimation = null
        }
    }


    /**
     * The crown shows the views counter against its limit.
     */
    private fun updateCrownView(ttl: Long, limit: Long) {
        binding.crownProgress.setMax(limit)
        binding.crownProgress.setProgress(ttl)
    }


    /**
     * Drops the booster popup 30 dp to the right of and 40 dp above the anchor; it closes on
     * outside touch.
     */
    private fun showBoosterPopup(v: View) {
        if (!isAdded) {
            return
        }
        val bindingPopup = PacksMeetingsBoosterPopupBinding.inflate(LayoutInflater.from(context), null, false)

        val popup = PopupWindow(bindingPopup.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.isOutsideTouchable = true
        popup.isFocusable = true

        val popupXPoint = LayoutTools.convertDpToPixel(30f)
        val popupYPoint = LayoutTools.convertDpToPixel(40f)

        popup.showAsDropDown(v, popupXPoint.toInt(), -popupYPoint.toInt())
    }


    /**
     * Clears the badge row and its timer, then rebuilds it in the config update callback; the row
     * is shown only when a badge is added.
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
     * Builds the VIP bonus badge when the feature has data and VIP was bought; otherwise returns
     * null and no badge is shown.
     */
    private fun getVipBonusFeatureBadge(): View? = KnownFeatures.VipWithBonus.getData(configManager)?.let { data ->

        if (!data.vipPurchased) {
            return null
        }

        val str = when (data.getType()) {
            KnownFeatures.VipWithBonus.Type.Percent -> "%"
            // A multiplier of 2.4 gives x2; a null value gives just x.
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

            setFsSpan(R.string.meeting_feature_badge_vip_bonus, str, data.getTimeHhMm())
            textSize = 12f
            setTextColor(getColor(R.color.white))
            gravity = Gravity.CENTER
            includeFontPadding = false

            // The badge starts its minute timer while it is being built, with the ttl in seconds
            // turned into milliseconds.
            starBadgeVipBonusTimer(this, str, TimeUnit.SECONDS.toMillis(data.ttl))
        }

        view.setOnClickListener {
            showDialog(VipBonusBottomSheetDialogFragment.instance())
        }

        return@let view
    }


    /**
     * Only one badge timer runs: the old one is stopped, and each minute the label is redrawn with
     * the hh:mm left.
     */
    private fun starBadgeVipBonusTimer(tv: TextView, strValValue: String, ttlInMills: Long) {
        stopBadgeVipBonusTimer()

        badgeVipBonusTimer = timerStart(ttlInMills, TimeUnit.MINUTES.toMillis(1), onTick = { millis ->
            tv.setFsSpan(
                    R.string.meeting_feature_badge_vip_bonus,
                    strValValue,
                    DateTime.millisToHhMm(millis)
            )
        }).start()
    }


    private fun stopBadgeVipBonusTimer() {
        badgeVipBonusTimer?.cancel()
        badgeVipBonusTimer = null
    }



    /**
     * Shows the VIP bonus popup once the feature has data and VIP was bought; titles depend on the
     * bonus type, and an unknown type gets empty texts.
     */
    private fun showVipBonusCommonPopup() {
        KnownFeatures.VipWithBonus.getData(configManager)?.let { data ->
            if (!data.vipPurchased) {
                return
            }

            val value = data.getRoundedValue()
            val productAmount = data.firstProduct()?.itemAmount ?: 0

            val (title, info, buttonTitle) = when (data.getType()) {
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
                KnownFeatures.VipWithBonus.Type.Unknown -> {
                    Triple("", "", "")
                }
            }

            // The popup is placed 8 dp below the stack's top padding, converted back to dp.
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


    /**
     * A bought bonus rebuilds the badge row.
     */
    override fun onSuccessBuyVipBonus() {
        updateFeatureBadges()
    }


    /**
     * Dismisses the dialog that asked, if any, then opens the points store.
     */
    override fun onGotoStoreClick(f: DialogFragment?) {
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



    /**
     * Merges a users response into the stack; a null excludeIds means a fresh load that replaces
     * the list, otherwise new cards are appended.
     */
    private fun handleMeetingUsers(meetingUsers: MeetingUsersDomain) {
        val oldCount = meetingsList.size
        val newUsers = meetingUsers.users
        val meta = meetingUsers.meta
        val excludeIds = meetingUsers.excludeIds

        checkResetSwipeCountDaily()

        mMeetingMeta = meta

        // Only a positive ad_card_pos replaces the current spacing.
        if (meta.ad_card_pos > 0) {
            adCardPos = meta.ad_card_pos
        }
        binding.mAdvIndicator.setCount(adCardPos)

        updateBadges(meta)

        if (excludeIds == null) {
            meetingsList.clear()
        }

        var it = 0
        for (user in newUsers) {
            user.fillPhotosAbout(context)
            initGifts(user)
            val item = CardUser.from(
                user = user,
                superLikesCount = superLikesCount,
                isShowSwipeTutorial = !isSwipeTutorialShown && it == 0,
                hideButtons = configManager.config?.isMeeting_hide_info_and_message_buttons ?: false
            )
            meetingsList.add(item)
            it++
        }

        // An empty batch adds one no-users card, unless the list already ends with one.
        if (meetingsList.lastOrNull() !is CardNoUsers) {
            if (newUsers.isEmpty()) meetingsList.add(CardNoUsers())
        }

        // Pack, template and vip-for-coins cards are mixed in after the users, so their positions
        // count the new cards.
        mixPackCards()
        mixTemplateCard()
        mixVipForCoinsCard()
        fingerprintAdapter?.submitList(meetingsList)
        // An append notifies the new range from the old size; a fresh load redraws everything.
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
        // Lenta data is used only when lenta is on and simple mode is off; refresh starts once
        // when an interval is given.
        if (meta.isLenta_enabled && configManager.config?.isIs_simple_fs != true) {
            updateLentaProgress(meta.lenta_target_swipes, meta.lenta_swipes_counter, meta.lenta_submit_counter + meta.lenta_premium_submit_counter)
            lentaRefreshInterval = meta.lenta_refresh_interval
            if (lentaRefreshInterval > 0 && !isLentaRefreshEnabled) {
                isLentaRefreshEnabled = true
                refreshLenta()
            }

            lentaSubmitPermitted = meta.isLenta_submit_permitted
            lentaRegionId = meta.lenta_region_id
            if (this.needShowLentaPromo()) {
                showLentaPromo(if(lentaSubmitPermitted) meta.my_avatar_url_x256 else null)
            }
        }
        isSendMessageAllowed = meta.isSend_message_allowed
        freeOpenProfileCount = meta.free_open_profile_count
    }


    /**
     * The pack manager chooses positions from the top card, list size and last pack position; each
     * insert is notified and remembered.
     */
    private fun mixPackCards() {
        packManager.mixPackCards(topPosition, meetingsList.size, lastPackCardPos) { position, item, _ ->
            meetingsList.add(position, item)
            fingerprintAdapter?.notifyItemInserted(position)
            lastPackCardPos = position
        }
    }


    /**
     * Skipped for VIP; keeps at most two vip-for-coins cards shown or stacked, counting past shows
     * from preferences.
     */
    private fun mixVipForCoinsCard() {
        if (configManager.config?.isIs_vip == true) return

        val cardDisplayed = SharedPrefs.getInstance().getVipForCoinsMeetingCardCount() //сколько раз показали карточку
        val cardsOnStack = meetingsList.filterIsInstance<CardVipForCoins>().count() //сколько карточек на стэке
        val cardsToAdd = (2 - max(cardDisplayed, cardsOnStack)).limitInRange(0..2) //сколько карточек нужно добавить

        viewModel.getVipForCoinsCard()?.let { card ->
            repeat(cardsToAdd) {
                // Cards go every 12 positions after those on the stack. Example: none shown or
                // stacked gives 11 and 23; one on the stack gives 23.
                val position = 12 * cardsOnStack + 12 * (it + 1) - 1
                val oldSize = meetingsList.size
                meetingsList.addIfCan(position, card)
                // An insert is notified only if addIfCan grew the list.
                if (meetingsList.size > oldSize) fingerprintAdapter?.notifyItemInserted(position)
            }
        }
    }


    /**
     * Removes vip-for-coins cards from the top card on; after remove, nextIndex is the removed
     * position, which is what gets notified.
     */
    private fun clearVipForCoinsCards() {
        meetingsList.listIterator(topPosition).run {
            while (hasNext()) {
                val item = next()
                if (item is CardVipForCoins) {
                    remove()
                    fingerprintAdapter?.notifyItemRemoved(nextIndex())
                }
            }
        }
    }


    /**
     * Once the pack is sold, pack and retargeting cards from the top on are removed and notified
     * at their positions.
     */
    private fun clearPackRetargetingCards() {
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


    /**
     * Needs at least one photo on the card; after five retargeting swipes, while inserts remain
     * and the pack is unsold, puts the card right after the top one, or after two when the top is
     * a pack card.
     */
    fun mixRetargetingCardLogic(meetingUser: CardUser) {
        if (retargetingSwipesCounter >= 5 && retargetingCounter > 0) {
            packManager.getTemplateRetargetingCard(meetingUser.photos[0].url_360x640, meetingUser.id, false, { info, item ->
                if (!info.isSold) {
                    var pos = topPosition
                    if (getItemFromList(pos) is TemplatePackCard) {
                        pos += 2
                    } else {
                        pos += 1
                    }
                    // A position equal to the size appends at the end; beyond it nothing is
                    // inserted and the counters stay.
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


    /**
     * The promo manager picks positions from the top card and list size; each template card is
     * inserted and notified.
     */
    private fun mixTemplateCard() {
        frcPromoManager.mixTemplates(topPosition, meetingsList.size) { position, item ->
            meetingsList.add(position, item)
            fingerprintAdapter?.notifyItemInserted(position)
        }
    }




    /**
     * Hides every toolbar slot, then shows only the given view; null leaves them all hidden.
     */
    private fun showToolbarView(view: View?) {
        binding.btnVipOffer.invisible()
        binding.ibVipOfferSmall.gone()
        binding.ibFrcPromo.gone()
        binding.pbSwipes.gone()
        binding.pbTasksProgress.gone()
        view?.visible()
    }


    /**
     * Ignored when not attached; each toolbar type shows one slot, and the progress types also
     * update it.
     */
    private fun handleToolbarData(data: MeetingViewModel.ToolbarData) {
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


    /**
     * Reports the coin and daily rewards, shows the +1 coin for a swipe reward and fills the bar
     * at the daily limit.
     */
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


    /**
     * Shows +1, then after 1 s lifts it 100 dp and fades it out over 600 ms before hiding it.
     */
    private fun showHeartCoinView() {
        binding.tvHeartCoin.text = String.format(Locale.getDefault(), "+%d", 1)
        binding.llHeartCoin.visible()
        binding.llHeartCoin.alpha = 1f
        binding.llHeartCoin.translationY = 0f
        binding.llHeartCoin.animate().setStartDelay(1000)
            .translationY(LayoutTools.convertDpToPixel(100f) * -1.toFloat())
            .alphaBy(1f)
            .alpha(0f)
            .setDuration(600).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    binding.llHeartCoin.gone()
                }

                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}
            }).start()
    }


    /**
     * Ignored when not attached, since socket events may arrive after the view is gone.
     */
    private fun updateTasksProgress(current: Int, max: Int) {
        if (isAdded.not()) return
        binding.pbTasksProgress.setMax(max)
        binding.pbTasksProgress.setProgress(current)
    }
}
