package ru.jaltanor.mobile.ui.main.meetings

import android.content.Context
import android.os.Bundle
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import javax.inject.Inject
import kotlin.text.toLongOrNull
import org.json.JSONException
import org.json.JSONObject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.core.packs.PackUiManager
import ru.jaltanor.mobile._new.core.permissions.NotificationsPermission
import ru.jaltanor.mobile._new.core.vip.VipRunner
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment
import ru.jaltanor.mobile.core.extensions.observe
import ru.jaltanor.mobile.core.repository.Failure
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules
import ru.jaltanor.mobile.managers.billing.FsBillingManager
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager
import ru.jaltanor.mobile.ui.activities.main.MainActivityCallback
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
import ru.jaltanor.mobile.utils.SharedPrefs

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

    companion object {
        const val EXTRA_INCLUDE_ID = "extra_include_id"
        private const val KEY_SWIPE_COUNT = "key_total_swipe_count"
    }

    private var mainActivityCallback: MainActivityCallback? = null

    /**
     * Lazy because querumList must already exist. Touching cardManager before the view is created
     * would fail.
     */
    internal val cardManager: CardStackLayoutManager by lazy {
        CardStackLayoutManager(
            querumList.context
        )
    }

    private val lentaAdapter: LentaSmallAdapter by lazy {
        LentaSmallAdapter(FsBus)
    }

    private var superLikesCount = 0

    private var userCardTotalSwipesCounter = 0

    private var isSwipeTutorialShown = false

    @Inject
    lateinit var toxicShowRules: ToxicShowRules

    @Inject
    lateinit var fsBillingManager: FsBillingManager

    @Inject
    lateinit var abTestManager: ABTestManager

    @Inject
    lateinit var onboardLocalStepsManager: OnboardLocalStepsManager

    @Inject
    lateinit var frcPromoManager: FrcPromoManager

    @Inject
    lateinit var packManager: PackManager

    @Inject
    lateinit var packUiManager: PackUiManager

    @Inject
    lateinit var vipRunner: VipRunner

    private var notificationsPermission: NotificationsPermission? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivityCallback) {
            mainActivityCallback = context
        } else {
            // The parent fragment is checked only when the activity is not the callback. The early
            // return skips the dev-build throw below.
            parentFragment?.let {
                if (it is MainActivityCallback) {
                    mainActivityCallback = it
                    return
                }
            }

            // Dev builds fail fast when no host implements MainActivityCallback. Release builds
            // keep it null, so every use must be null-safe.
            if (BuildConfig.DEV_BUILD) {
                throw ClassCastException("Activity/Fragment must implements ${MainActivityCallback::class.java}")
            } else {
                mainActivityCallback = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The include id may be null when the fragment has no arguments.
        viewModel.updateIncludeId(arguments?.getString(EXTRA_INCLUDE_ID))

        // With no config or superlikes section, the count starts at 0.
        superLikesCount = configManager.config?.superlikes?.amount ?: 0

        isSwipeTutorialShown = SharedPrefs.getInstance().isTutorSwipeShown

        // The swipe total persists across sessions under KEY_SWIPE_COUNT and starts at 0 on first
        // run.
        userCardTotalSwipesCounter = SharedPrefs.getInstance().getInt(KEY_SWIPE_COUNT, 0)

        packManager.registerCallback(this, this)

        // A successful VIP purchase grants the reward. The ad fallback runs presentAdAdditional
        // with false.
        vipRunner.init(this, object : VipRunner.VipResultListener {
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

    override fun bind() {
        viewModel.initToolbar()

        // These observers are registered in bind, so handlers run only after bind has been called.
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

    override fun handleFailure(failure: Failure) {
        // Server error 15 means the swipe limit is reached; its meta holds the remaining time
        if (failure is Failure.ServerError && failure.code == 15) {
            // A missing or non-numeric "seconds_until_end" (optString gives "") or a null meta
            // shows no overlay. This failure is never passed to super, so no generic error appears
            // either. Example: meta {"seconds_until_end":3600} calls showLimitOverlay(3600).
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

}
