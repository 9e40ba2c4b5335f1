/*
 * Hosts the main tabbed screen: a bottom navigation bar swaps fragments in one container,
 * push-notification extras and deep links are routed to a tab or a separate screen, and two ad
 * banners are loaded, shown and refreshed around the tab content. Every route ends in selectTab,
 * which stores a pending web URL and fragment bundle in fields that onTabSelected and
 * openTabFragment read and clear. The bottom banner cycles through a load, a LOADED status event
 * from the ad manager, presentation and a reload timer; onPause saves the timer's remaining time
 * and onResume resumes it. Badge counts arrive on an Rx stream and from a piggy-box countdown
 * built from chained Timers. Web fragments call back through WebViewFragment.Delegate for tab
 * redirects, login, logout and the floating banner.
 */
package ru.jaltanor.mobile.ui.activities.main

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.adcolony.sdk.AdColony
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Arrays
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.garrera.ads.GarreraAds
import org.json.JSONObject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.identification.GalveNorTools
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.core.vip.VipRunner
import ru.jaltanor.mobile.api.oapi.FsOapiKnownError
import ru.jaltanor.mobile.api.oapi.FsOapiRxWrapper
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.api.response.WebAppConfigResponse
import ru.jaltanor.mobile.api.response.pojo.StatObject
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig
import ru.jaltanor.mobile.fsAd.AbTestTabProfileExitAdv
import ru.jaltanor.mobile.fsAd.AdmobConsent
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdPlace.PlaceStatus
import ru.jaltanor.mobile.fsAd.providers.FsAdmobNativeBannerProvider
import ru.jaltanor.mobile.fsAd.providers.FsHuaweiNativeBannerProvider
import ru.jaltanor.mobile.fsAd.providers.FsMyTargetNativeBannerProvider
import ru.jaltanor.mobile.fsAd.providers.FsYandexNativeBannerProvider
import ru.jaltanor.mobile.managers.AdvDisableManager
import ru.jaltanor.mobile.managers.BadgeManager
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.CookieWrapperManager
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.managers.VipPointsPromoManager
import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.managers.inappupdate.InAppUpdateManager
import ru.jaltanor.mobile.managers.inappupdate.UpdateProcessListener
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository
import ru.jaltanor.mobile.ui.activities.ChatActivity
import ru.jaltanor.mobile.ui.activities.LikesActivity2
import ru.jaltanor.mobile.ui.activities.MyProfileFullActivity
import ru.jaltanor.mobile.ui.activities.ProfileActivity
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity
import ru.jaltanor.mobile.ui.activities.ProfileWebViewActivity
import ru.jaltanor.mobile.ui.activities.SettingsActivity
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.activities.GiftRoomWebActivity
import ru.jaltanor.mobile.ui.activities.MyProfileEditActivity
import ru.jaltanor.mobile.ui.activities.PromoCodesActivity
import ru.jaltanor.mobile.ui.activities.TasksActivity
import ru.jaltanor.mobile.ui.activities.VipBuySuccessListener
import ru.jaltanor.mobile.ui.activities.advent.AdventCalendarActivity
import ru.jaltanor.mobile.ui.activities.nightchat.NightChatStartActivity
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkPromoActivity
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPromoActivity
import ru.jaltanor.mobile.ui.adapters.nightchat.list.NightChatBehaviorItem
import ru.jaltanor.mobile.ui.promos.sokolov.SokolovCodeShareActivity
import ru.jaltanor.mobile.utils.Deeplinks
import ru.jaltanor.mobile.ui.activities.ad.AdDebugActivity
import ru.jaltanor.mobile.ui.activities.base.BaseActivity
import ru.jaltanor.mobile.ui.activities.store.StoreActivity
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromo2Dialog
import ru.jaltanor.mobile.ui.dialogs.rustorepromo.RuStoreYearPromoDialog
import ru.jaltanor.mobile.ui.dialogs.storesale.StoreSaleDialogFragment
import ru.jaltanor.mobile.ui.fragments.ContactsFragment
import ru.jaltanor.mobile.ui.fragments.MessengerWebFragment
import ru.jaltanor.mobile.ui.fragments.OtherFragment
import ru.jaltanor.mobile.ui.fragments.PeopleFragment
import ru.jaltanor.mobile.ui.fragments.RatingFragment
import ru.jaltanor.mobile.ui.fragments.TabInterface
import ru.jaltanor.mobile.ui.fragments.WebViewFragment
import ru.jaltanor.mobile.ui.fragments.WebViewTabFragment
import ru.jaltanor.mobile.ui.fragments.likes.LikesFragment
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileFullFragment
import ru.jaltanor.mobile.ui.fragments.store.StoreArgs
import ru.jaltanor.mobile.ui.fragments.store.StoreTabsFragment
import ru.jaltanor.mobile.ui.fragments.tasks.TasksFragment
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.FsBottomNavigationView
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationListener
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import ru.jaltanor.mobile.utils.IntentUtils
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.Notify
import ru.jaltanor.mobile.utils.PromoDialogsManager
import ru.jaltanor.mobile.utils.SharedPrefs
import ru.jaltanor.mobile.utils.Statistic
import ru.jaltanor.mobile.utils.TrafficOverflowStorage
import ru.jaltanor.mobile.utils.sendFirstAuthorizationEvent
import timber.log.Timber

/**
 * Implements the ad-status, web-view, main-callback, ad-disable, store and update listener
 * interfaces so the fragments and managers it works with can call back into one place; it
 * registers with the ad manager and the ad-disable manager in onCreate and unregisters from both
 * in onDestroy.
 */
class MainActivity3 : BaseActivity(),
    FsAdManager.FsAdPlaceStatusChangeListener,
    WebViewFragment.Delegate,
    MainActivityCallback,
    AdvDisableManager.AdvDisableListener,
    StoreTabsFragment.Delegate,
    UpdateProcessListener {

    /**
     * Bottom navigation bar. Its listener, set in initTabs, drives onTabSelected, and deep-link
     * routing asks it which tabs exist before choosing one.
     */
    @BindView(R.id.bnvTabs)
    lateinit var bnvTabs: FsBottomNavigationView

    @BindView(R.id.fragmentContainer)
    lateinit var fragmentContainer: FrameLayout

    /**
     * Holds the bottom native banner. Its height is set to 60 dp when a banner is presented and to
     * 0 when ads are turned off, which collapses the slot.
     */
    @BindView(R.id.llBottomBannerContainer)
    lateinit var mLlBottomBannerContainer: LinearLayout

    /**
     * Holds the floating banner that web fragments request; showBottomBanner gives it a 140 dp
     * bottom margin so it sits above the bottom banner.
     */
    @BindView(R.id.llFloatBannerContainer)
    lateinit var mLlFloatBannerContainer: LinearLayout

    /**
     * Opens AdDebugActivity; onResume shows it only while the persisted key_ad_debug_show_button
     * flag is set.
     */
    @BindView(R.id.btnAdvDebug)
    lateinit var mBtnAdvDebug: Button

    @Inject
    lateinit var advDisableManager: AdvDisableManager

    @Inject
    lateinit var badgeManager: BadgeManager
    /**
     * Badge subscription taken in onCreate and disposed in onDestroy; it stays null when onCreate
     * hands off to WelcomeActivity, hence the safe call on dispose.
     */
    private var badgeManagerDisposable: Disposable? = null

    @Inject
    lateinit var abTestManager: ABTestManager

    @Inject
    lateinit var promoDialogsManager: PromoDialogsManager

    @Inject
    lateinit var packManager: PackManager

    @Inject
    lateinit var cookieWrapperManager: CookieWrapperManager

    @Inject
    lateinit var adManager: FsAdManager

    @Inject
    lateinit var retrofitManager: RetrofitManager

    /**
     * Place id of the bottom banner, set by meetingInitBottomBanners. It stays null until the
     * meetings feed supplies a positive id, and every bottom-banner show, reload and delayed
     * refresh needs it.
     */
    private var bottomBannerPlaceId: Int? = null
    /**
     * One-shot timer that reloads the bottom banner mTimeUpdateBottomBanner ms after a show; it is
     * replaced after each show and cancelled on pause, on a new load and when ads are turned off.
     */
    private var bottomBannerReloadTimer: Timer? = null
    /**
     * One-shot timer started in onResume to finish the refresh period that the last pause
     * interrupted.
     */
    private var bottomBannerUpdateTimer: Timer? = null
    /**
     * Place id of the floating banner, set by loadFloatBanner; adPlaceStatusDidChange compares
     * against it to tell floating-banner events from bottom-banner events.
     */
    private var floatBannerPlaceId: Int? = null
    /**
     * Tab last handled by onTabSelected; a repeat press on it is forwarded to the shown fragment
     * as onUserClickSameTab instead of rebuilding it.
     */
    private var activeTab: FsBottomNavigationTab? = null
    /**
     * Fragment currently in the container; openTabFragment hides it when it is the meetings feed
     * and removes it otherwise.
     */
    private var activeFragment: Fragment? = null
    /**
     * Meetings feed created on first use and kept, so switching back to Meetings shows the same
     * instance with its state.
     */
    private var meetingFragment: Meeting2Fragment? = null
    /**
     * URL for the next WebViewTabFragment opened; set by selectTab and cleared as soon as
     * openTabFragment passes it on, so it applies to one opening only.
     */
    private var webViewFragmentForceUrl: String? = null
    /**
     * Bundle for the next tab fragment created; set by selectTab and cleared in onTabSelected
     * after the fragment is chosen.
     */
    private var fragmentBundle: Bundle? = null
    /**
     * True while a web fragment has asked for the floating banner and not hidden it; lets a banner
     * that finishes loading later be presented at once.
     */
    private var floatBannerShouldBeVisible = false

    /**
     * Set by the /me/photos link and consumed by the next Profile tab opening, which passes it to
     * MyProfileFullFragment.createBundle and resets it.
     */
    private var huaweiOpenPhotosInProfile = false

    /**
     * Exists only while the tab-ad A/B test applies: created in onCreate, told of pause, resume,
     * every ad status event and hard tab switches, and dropped in onResume once the test no longer
     * applies.
     */
    private var abTestTabProfileExitAdv: AbTestTabProfileExitAdv? = null

    @Inject
    lateinit var vipRunner: VipRunner

    /**
     * Set on every pause so the next onResume starts the delayed-refresh timer; cleared when that
     * timer fires.
     */
    private var needUpdateBottomBanner = false
    /**
     * Wall-clock millis of the last bottom-banner show or delayed-timer start; onPause subtracts
     * the time since then from msLeftUpdateBottomBanner.
     */
    private var lastBottomBannerTimeShown: Long? = null
    /**
     * Counts reloads triggered by FAILED bottom-banner events. This class never resets it, so
     * after reloadBannerLimit (5) such reloads, further failures are not retried.
     */
    var reloadBannerCount = 0
    var reloadBannerLimit = 5

    @Inject
    lateinit var contactsRepository: ContactsRepository

    /** onCreate hands a start without a config to the splash itself, with what it was opened for. */
    override fun needCheckConfig() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every @Inject field is set before anything
        // below reads it, including onDestroy after an early hand-off.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        SharedPrefs.getInstance().setFirstRun()

        // Without a config the activity hands over to WelcomeActivity in a fresh task, with the
        // link's data and the push's extras, which the splash passes back once the config loads.
        // Returning before setContentView leaves every bound view uninitialised. After finish() in
        // onCreate the platform goes straight to onDestroy, and onDestroy here touches no view.
        if (configManager.config == null) {
            val welcomeIntent = Intent(this, WelcomeActivity::class.java).setData(intent.data)
            intent.extras?.let { welcomeIntent.putExtras(it) }
            welcomeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(welcomeIntent)
            finish()
            return
        }

        setContentView(R.layout.activity_main3)
        // Views are bound straight after setContentView; every method below that touches bnvTabs
        // or the banner containers depends on this.
        ButterKnife.bind(this@MainActivity3)

        // The tab-ad helper exists only while its A/B test applies; a later onResume stops and
        // drops it if the test turns off.
        if (AbTestTabProfileExitAdv.isTabAdvEnabled(configManager, abTestManager)) {
            abTestTabProfileExitAdv = AbTestTabProfileExitAdv(this, mAdManager, FsAdManager.PLACE_MAIN_TABS)
        }

        fsBillingManager.consumePurchases(this)
        vipRunner.init(this, VipBuySuccessListener())
        // The tabs must exist before onNewIntent below, whose routing checks bnvTabs.isContainsTab
        // and selects a tab.
        initTabs()
        // Fixes the 15 s or 30 s bottom-banner refresh period before any banner can be shown.
        initBottomBannerUpdateTime()
        // The launch intent goes through the same push and deep-link routing as later intents, and
        // this call also selects the first tab.
        onNewIntent(intent)
        mAdManager.addPlaceStatusChangeListener(this)
        if (loginManager.isLoggedIn) {
            loginManager.updateUserCache()
        }
        // Badge categories are produced on an io thread and delivered on the main thread, where
        // they update the bar; an error goes to an empty handler and, as in RxJava, ends the
        // subscription.
        badgeManagerDisposable = badgeManager.badgesStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe             ({ categories -> handdleBadgesUpdate(categories) },   { handdleBadgesError() } )
        statsAuthorize()
        initAdvSDK()
        reportUserProperties()
        loadAndShowPromo()
        showStoreSaleDialog()
        showRustorePromoDialog()
        showVip()
        advDisableManager.addAdvDisableListener(this)
        packManager.appOpened(this)

        admobConsent()
        checkForUpdate()
    }

    /**
     * The config's app versions: this build older than the forced or the recommended one gets the
     * update dialog. The screen hears of a downloaded update.
     */
    private fun checkForUpdate() {
        val versions = configManager.config?.app_versions ?: return
        InAppUpdateManager.attachUpdateListener(this)
        InAppUpdateManager.checkForUpdate(this, versions.recommended_update, versions.forced_update)
    }

    /**
     * Reached through UpdateProcessListener after checkForUpdate attaches this activity; shows the
     * dialog for an update that has finished downloading.
     */
    override fun onUpdateDownloaded() {
        InAppUpdateManager.showDownloadedDialog(this)
    }

    /**
     * Picks the bottom-banner refresh period from two A/B tests checked in order. In the first
     * test, group 2 gets 15 s and the rest of the test gets 30 s. In the second test, group 2 gets
     * 15 s, group 3 gets 15 s only more than three days after registration, and other members get
     * 30 s. Users in neither test get 30 s. For example, group 3 of the second test on day 4 gets
     * 15 000 ms, and on day 3 gets 30 000 ms.
     */
    private fun initBottomBannerUpdateTime() {
        if (abTestManager.checkIfInAbTest(ABTestManager.AbTest.InlineBanner15_30)) {
            if (abTestManager.checkIfInAbTest(ABTestManager.AbTest.InlineBanner15_30, ABTestManager.AbTest.Group.Group2)) {
                mTimeUpdateBottomBanner = TIME_UPDATE_BOTTOM_BANNER_15
                Timber.tag("InlineBannerAB").d("1t_2g_15")
            } else {
                mTimeUpdateBottomBanner = TIME_UPDATE_BOTTOM_BANNER_30
                Timber.tag("InlineBannerAB").d("1t_1g_30")
            }
        } else if (abTestManager.checkIfInAbTest(ABTestManager.AbTest.InlineBanner15_30_2)) {
            if (abTestManager.checkIfInAbTest(ABTestManager.AbTest.InlineBanner15_30_2, ABTestManager.AbTest.Group.Group2)) {
                mTimeUpdateBottomBanner = TIME_UPDATE_BOTTOM_BANNER_15
                Timber.tag("InlineBannerAB").d("2t_2g_15")
            } else if (abTestManager.checkIfInAbTest(ABTestManager.AbTest.InlineBanner15_30_2, ABTestManager.AbTest.Group.Group3)) {
                if (UserInfoManager.getInstance().daysAfterRegistration > 3) {
                    mTimeUpdateBottomBanner = TIME_UPDATE_BOTTOM_BANNER_15
                    Timber.tag("InlineBannerAB").d("2t_3g_15")
                } else {
                    mTimeUpdateBottomBanner = TIME_UPDATE_BOTTOM_BANNER_30
                    Timber.tag("InlineBannerAB").d("2t_3g_30")
                }
            } else {
                //in group 1
                mTimeUpdateBottomBanner = TIME_UPDATE_BOTTOM_BANNER_30
                Timber.tag("InlineBannerAB").d("2t_1g_30")
            }
        } else {
            mTimeUpdateBottomBanner = TIME_UPDATE_BOTTOM_BANNER_30
            Timber.tag("InlineBannerAB").d("nt_30")
        }
    }

    /**
     * Opens the VIP paywall after traffic overflow, only when a VIP trial is offered, the user is
     * not VIP and TrafficOverflowStorage asks for it. The paywall is then marked shown there, and
     * the overflow source is reported.
     */
    private fun showVip() {
        val isVipTrial = configManager.config?.isVipTrialAvailable == true
        val isOverflowVipNotShowed = configManager.config?.isIs_vip != true && TrafficOverflowStorage.needOpenVip()
        if (isVipTrial && isOverflowVipNotShowed) {
            vipRunner.openVip(VipMorphAdvantage.No, "traffic_overflow")
            TrafficOverflowStorage.setVipShown()
            Fotostrana.getStatManager().metricaEventUniversal("StartPaywall", "Show after overflow", TrafficOverflowStorage.getSource())
        }
    }
    /**
     * Инициализация рекламного SDK
     */
    private fun initAdvSDK() {
        AdColony.configure(this@MainActivity3, Arrays.toString(Fotostrana.ADCOLONY_ALLZONES_ID))
        // The user identifier and mediation provider are set on the shared AppLovin instance
        // before initializeSdk, so initialisation runs with them.
        AppLovinSdk.getInstance(Fotostrana.getAppContext()).userIdentifier = FsOapiSession.getInstance().userId
        AppLovinSdk.getInstance(Fotostrana.getAppContext()).mediationProvider = "max"
        AppLovinSdk.initializeSdk(Fotostrana.getAppContext()) { config -> Timber.d("Applovin initialized: $config") }
        GarreraAds.setUserConsent(true)
        // Debug mode follows BuildConfig.DEV_BUILD; consent and debug are set before initialize is
        // called.
        GarreraAds.enableDebug(BuildConfig.DEV_BUILD)
        GarreraAds.initialize("GARRERA_APP_ID")
    }

    private fun loadAndShowPromo() {
        promoDialogsManager.appLaunch()
        promoDialogsManager.showPromos(supportFragmentManager)
    }

    /**
     * Shows the store sale popup when the config's sales_in_store asks for it; without that object
     * nothing is shown.
     */
    private fun showStoreSaleDialog() {
        val sales = configManager.config?.sales_in_store
        if (sales != null && sales.isNeed_sales_popup) {
            StoreSaleDialogFragment.newInstance().show(supportFragmentManager, "storeSaleDialog")
        }
    }

    /**
     * When isRustorePromo is set, rustorePromoId 0 shows RuStoreYearPromoDialog and 1 shows
     * RuStoreYearPromo2Dialog; any other value or a null id shows nothing.
     */
    private fun showRustorePromoDialog() {
        val config = configManager.config ?: return
        val needPromoDialog = config.isRustorePromo
        val promoDialogId = configManager.config?.rustorePromoId
        if (needPromoDialog) {
            if (promoDialogId == 0)
                RuStoreYearPromoDialog.show(supportFragmentManager)
            else
                if (promoDialogId == 1)
                    RuStoreYearPromo2Dialog.show(supportFragmentManager)
        }
    }

    /**
     * Sends user properties to the stats manager. The id always goes as text ("unknown" when
     * empty) and as a number only when it parses: "12345" gives fs_user_id 12345, while a
     * non-numeric id sends the text alone. The VIP and sign-up flags are sent only when known, and
     * a non-empty id also becomes the Crashlytics user id.
     */
    private fun reportUserProperties() {
        val props = HashMap<String, Any?>()
        val userId = FsOapiSession.getInstance().userId
        if (TextUtils.isEmpty(userId)) {
            props["fs_user_id_string"] = "unknown"
        } else {
            props["fs_user_id_string"] = userId
            try {
                val userIdInt = userId.toInt()
                props["fs_user_id"] = userIdInt
            } catch (ignored: Exception) {
            }

            FirebaseCrashlytics.getInstance().setUserId(userId)
        }
        val config = configManager.config
        if (config != null) {
            props["fs_user_is_vip"] = config.isIs_vip
        }
        if (FsOapiSession.getInstance().isSignUp != null) {
            props["fs_user_is_registration"] = FsOapiSession.getInstance().isSignUp
        }
        Fotostrana.getStatManager().metricaReportUserProperties(props)
        reportAppmetricaTrackId()
        GalveNorTools.authorizeCustomer(userId)

    }

    /**
     * Отправляет статистику TrafficRetarget по сохранённой кампании один раз для каждого пользователя
     */
    private fun reportAppmetricaTrackId() {
        // Only a login (isSignUp false, not null) with a stored campaignId is reported, and the
        // persisted campaignId_userList set limits it to once per user id. For example, user 42 is
        // reported on the first launch, added to the set, and skipped afterwards.
        if (FsOapiSession.getInstance().isSignUp != null && !FsOapiSession.getInstance().isSignUp!!) {
            val trackCampaignId =
                SharedPrefs.getPersistInstance().get("campaignId", "")
            if (!TextUtils.isEmpty(trackCampaignId)) {
                val userId = FsOapiSession.getInstance().userId
                val userIds: MutableSet<String> = SharedPrefs.getPersistInstance()
                    .getSet("campaignId_userList") ?: HashSet()
                if (!userIds.contains(userId)) {
                    val trackId = SharedPrefs.getPersistInstance().get("trackId")
                    val stats = ArrayList<StatObject>()
                    val params = HashMap<String, Any?>()
                    params["user_id"] = userId
                    params["track_id"] = trackId
                    params["campaign_id"] = trackCampaignId
                    params["vendor"] = "2"
                    params["fs_version"] = "4"
                    stats.add(StatObject("login", params))
                    Fotostrana.getStatManager().postExternalStat(stats, "TrafficRetarget")
                    userIds.add(userId)
                    SharedPrefs.getPersistInstance()
                        .setSet("campaignId_userList", userIds)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Notify.removeAll()
        contactsRepository.onStart()
        // The config is reloaded on every start so that tab badges and icons follow the latest
        // config.
        reloadTabs()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a change to the flag made while away shows on return.
        val showButton = SharedPrefs.getPersistInstance().getBoolean("key_ad_debug_show_button")
        mBtnAdvDebug.visibility = if (showButton) View.VISIBLE else View.GONE
        // A running chat service is woken; when there is none, one is bound, but only for a
        // logged-in user.
        if (Fotostrana.getChatService() != null) {
            Fotostrana.getChatService()!!.socketService.wakeup()
        } else if (loginManager.isLoggedIn) {
            Fotostrana.bindChatService()
        }
        // Ads may have been turned off while away, so the bottom slot is collapsed before the
        // delayed banner refresh restarts.
        updateNoAdvState()
        // показываем баннер если он при сворачивании не был повторно прогружен
        resumeDelayedBottomBanner()

        val piggyBoxRewards = configManager.config?.points_rewards
        val isPiggyAvailable = configManager.config?.isPiggyBoxAvailable == true
        // The store badge countdown restarts from lock_ttl on every resume, and only when the
        // piggy box is available with at least one reward.
        if (isPiggyAvailable && piggyBoxRewards != null && piggyBoxRewards.count > 0) {
            val piggyBoxBadgeCheckInterval = piggyBoxRewards.lock_ttl
            startPiggyBoxBadgeTimer(piggyBoxBadgeCheckInterval)
        }
        // The tab-ad test is rechecked on each resume; once it no longer applies the helper is
        // stopped and, being created only in onCreate, stays gone.
        if (abTestTabProfileExitAdv != null) {
            if (AbTestTabProfileExitAdv.isTabAdvEnabled(configManager, abTestManager)) {
                abTestTabProfileExitAdv?.onResume()
            } else {
                abTestTabProfileExitAdv?.stop()
                abTestTabProfileExitAdv = null
            }
        }
    }

    override fun onPause() {
        // The refresh timers stop, and the elapsed time is saved, before super.onPause, so no
        // bottom-banner reload runs while paused.
        stopBottomBannerAndSaveTime()
        super.onPause()

        abTestTabProfileExitAdv?.onPause()
    }

    override fun onStop() {
        Statistic.getInstance().pageCloseStat()
        Statistic.getInstance().saveLastCloseDate()
        Statistic.getInstance().sendData()
        contactsRepository.onStop()
        super.onStop()
    }

    /**
     * Undoes onCreate's registrations: the badge subscription, both ad listeners, the store badge
     * countdown and the billing connection. None of these steps touches a view.
     */
    override fun onDestroy() {
        contactsRepository.onDestroy()
        badgeManagerDisposable?.dispose()
        mAdManager.removePlaceStatusChangeListener(this)
        advDisableManager.removeAdvDisableListener(this)
        stopStoreBadgeTimer()
        fsBillingManager.closeConnection()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = activeFragment
        if (fragment is WebViewFragment) {
            if (fragment.onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Routes a push-notification or deep-link intent to a tab, a fragment bundle, a web URL or a
     * separate screen, collecting the choice in locals and applying it with one selectTab call at
     * the end. Push extras are handled first, so a deep link in the same intent overrides their
     * tab and bundle.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        GalveNorTools.onNewIntent(intent)

        // Starts as an empty bundle, not null, so the selected fragment gets a bundle even when no
        // route sets one.
        var fragmentBundle: Bundle? = Bundle()
        // The default tab is read from the activity's own intent; Meetings is used when
        // EXTRA_OPEN_TAB is absent.
        var activeTab = FsBottomNavigationTab.from(this.intent.getIntExtra(EXTRA_OPEN_TAB, FsBottomNavigationTab.Meetings.id))
        var webViewUrl: String? = null

        val extras = intent.extras
        val hasNotifyType = extras != null && extras.containsKey("notifyType")
        if (hasNotifyType) {
            val notifyType = extras?.getInt("notifyType") ?: 0
            val notifyData = extras?.getString("notifyData")
            // Push clicks are counted under 600 plus the type; for example, type 5 increments
            // counter 605.
            val additionalTypeOffset = 600
            Statistic.getInstance().increment(additionalTypeOffset + notifyType)
            Fotostrana.getStatManager().metricaEvent("push_click", "{ \"type\": $notifyType }")

            // Types 1 and 7 open Messages; 5 and 6 open likes; 8, 2, 3, 10 and 11 open the
            // notifications page in the Other tab when a custom tab is configured and Meetings
            // when not; 14–20 open the photo contest; 39 opens a profile; any other type opens
            // Meetings. In simple mode, type 8 opens Sympathy, and types 2, 3, 10, 11 and 14–20
            // keep the default tab.
            when {
                notifyType == 1 -> {
                    activeTab = FsBottomNavigationTab.Messages
                }
                notifyType == 5 || notifyType == 6 -> {
                    val isSimpleFs = configManager.config?.isIs_simple_fs == true
                    activeTab =
                        if (isSimpleFs) FsBottomNavigationTab.Sympathy else FsBottomNavigationTab.Menu.Sympathy
                    // Type 6 opens likes list 2 and type 5 opens list 1.
                    fragmentBundle =
                        LikesFragment.createBundle(if (notifyType == 6) 2 else 1, false)
                }
                notifyType == 7 -> {
                    activeTab = FsBottomNavigationTab.Messages
                }
                notifyType == 8 -> {
                    val isSimpleFs = configManager.config?.isIs_simple_fs == true

                    if (isSimpleFs) {
                        activeTab = FsBottomNavigationTab.Sympathy
                    } else {
                        if (configManager.config?.custom_tab != null) {
                            activeTab = FsBottomNavigationTab.Menu.Other
                            webViewUrl = "${Fotostrana.getUrlForCookies()}/spa/notifications/"
                        } else {
                            activeTab = FsBottomNavigationTab.Meetings
                        }
                    }
                }
                notifyType == 2 || notifyType == 3 || notifyType == 10 || notifyType == 11 -> {
                    val isSimpleFs = configManager.config?.isIs_simple_fs == true
                    if (!isSimpleFs) {
                        if (configManager.config?.custom_tab != null) {
                            activeTab = FsBottomNavigationTab.Menu.Other
                            webViewUrl = "${Fotostrana.getUrlForCookies()}/spa/notifications/"
                        } else {
                            activeTab = FsBottomNavigationTab.Meetings
                        }
                    }
                }
                // Starts a profile screen for from_user_id in notifyData and leaves the tab as
                // chosen before; missing, non-positive or malformed data is ignored.
                notifyType == 39 -> {
                    if (notifyData != null) {
                        try {
                            val notifyDataJson = JSONObject(notifyData)
                            if (notifyDataJson.has("from_user_id")) {
                                val fromUserId = notifyDataJson.getInt("from_user_id")
                                if (fromUserId > 0) {
                                    val config = configManager.config
                                    this@MainActivity3.startActivity(if (config?.isNew_profile_enabled == true) {
                                        ProfileNewActivity.newIntent(this@MainActivity3, fromUserId.toString(), "push-39")
                                    } else {
                                        ProfileActivity.newIntent(this@MainActivity3, fromUserId.toString(), "push-39")
                                    })
                                }
                            }
                        } catch (ignored: Exception) {
                            // Format error
                        }
                    }
                }
                notifyType == 14
                        || notifyType == 15 || notifyType == 16 || notifyType == 17 || notifyType == 18 || notifyType == 19 || notifyType == 20
                ->{
                    val isSimpleFs = configManager.config?.isIs_simple_fs == true
                    if (!isSimpleFs){
                        activeTab = FsBottomNavigationTab.PhotoContest
                    }

                }
                else -> {
                    activeTab = FsBottomNavigationTab.Meetings
                }
            }
        }

        val data: Uri? = intent.data
        var openProfileActivity = false
        if (data != null) {
            // Paths are matched exactly; /main/user is routed with and without its trailing slash.
            data.path?.let {
                when (it) {
                    "/user/profile" -> {
                        // Starts the profile screen only for a non-empty userId; the tab stays as
                        // chosen before.
                        val userId = data.getQueryParameter("userId")
                        if (!TextUtils.isEmpty(userId)) {
                            if (configManager.config?.isNew_profile_enabled == true) {
                                startActivity(ProfileNewActivity.newIntent(this, userId, "chat"))
                            } else {
                                startActivity(ProfileActivity.newIntent(this, userId, "chat"))
                            }
                        }
                    }
                    "/vip" -> {
                        // A missing or non-numeric advantage reaches VipMorphAdvantage.from as
                        // null; if from throws, NoAds is used.
                        val advantage = data.getQueryParameter("advantage").let {
                            try {
                                VipMorphAdvantage.from(it?.toIntOrNull())
                            } catch (e: Exception) {
                                VipMorphAdvantage.NoAds
                            }
                        }
                        activeTab = FsBottomNavigationTab.Meetings
                        vipRunner.openVip(advantage, "deeplink")
                    }
                    "/me" -> {
                        openProfileActivity = true
                    }
                    "/main/meeting" -> {
                        activeTab = FsBottomNavigationTab.Meetings
                        val userId = data.getQueryParameter("userId")
                        if (!TextUtils.isEmpty(userId)) {
                            fragmentBundle = Meeting2Fragment.createBundle(userId)
                        }
                    }
                    "/main/news" -> {
                        // News opens in the Other tab only when the bar has one; otherwise the tab
                        // chosen before stands.
                        if (bnvTabs.isContainsTab(FsBottomNavigationTab.Other)) {
                            activeTab = FsBottomNavigationTab.Menu.Other
                            webViewUrl = "${Fotostrana.getUrlForCookies()}/news/"
                        }
                    }
                    "/web/finance" -> {
                        // The finance page opens as a separate web screen over the Meetings tab.
                        activeTab = FsBottomNavigationTab.Meetings
                        val financeUrl = "${Fotostrana.getUrlForCookies()}/finance/"
                        val finance = getString(R.string.finance_toolbar_title)
                        startActivity(ProfileWebViewActivity.newIntent(this, financeUrl, finance))
                    }
                    "/main/messenger" -> {
                        // Messages is always selected, and a non-empty chatId also opens that chat
                        // on top.
                        activeTab = FsBottomNavigationTab.Messages
                        val chatId = data.getQueryParameter("chatId")
                        if (!TextUtils.isEmpty(chatId)) {
                            startActivity(ChatActivity.newIntent(this, chatId, "deeplink"))
                        }
                    }
                    "/main/rating" -> {
                        // Without a PhotoContest tab the link changes nothing; with one, a
                        // non-empty userId is passed in the rating fragment's bundle.
                        if (bnvTabs.isContainsTab(FsBottomNavigationTab.PhotoContest)) {
                            activeTab = FsBottomNavigationTab.PhotoContest
                            val userId = data.getQueryParameter("userId")
                            if (!TextUtils.isEmpty(userId)) {
                                fragmentBundle = RatingFragment.createBundle(userId)
                            }
                        }
                    }
                    "/main/store" -> {
                        if (bnvTabs.isContainsTab(FsBottomNavigationTab.Store)) {
                            // openAs defaults to tab and openCard to vip. piggyBox selects the
                            // piggy-box page, and any other card leaves storeOpenTab unchanged. As
                            // a tab, storeOpenTab is left for onTabSelected to consume; as a
                            // screen, StoreActivity starts with it and it is reset to the default.
                            // Any other openAs does nothing, and without a Store tab the whole
                            // link is ignored.
                            var openAs = data.getQueryParameter("openAs")
                            if (TextUtils.isEmpty(openAs)) openAs = "tab"

                            var openCard: String? = data.getQueryParameter("openCard")
                            if (TextUtils.isEmpty(openCard)) openCard = "vip"

                            if (openCard == "vip") storeOpenTab = StoreArgs.OPEN_TAB_FM
                            else if (openCard == "piggyBox") storeOpenTab = StoreArgs.OPEN_TAB_PIGGY_BOX

                            if (openAs == "tab") {
                                activeTab =
                                    FsBottomNavigationTab.Store // storeOpenTab указывает на типа открываемого ПГ
                            } else if (openAs == "screen") {
                                startActivityForResult(
                                    StoreActivity.newIntent(this, storeOpenTab, "deeplink"),
                                    REQUEST_CODE_STORE
                                )
                                storeOpenTab = StoreArgs.OPEN_TAB_FM
                            }
                        }
                    }
                    "/simple/settings" -> {
                        // Settings open with the open parameter only when the bar has a Profile
                        // tab, which is selected under them.
                        val openSetting = data.getQueryParameter("open")
                        if (bnvTabs.isContainsTab(FsBottomNavigationTab.Profile)) {
                            activeTab = FsBottomNavigationTab.Profile
                            startActivity(SettingsActivity.newIntent(this, "", openSetting))
                        }
                    }
                    "/external/browser" -> {
                        // A missing or blank url is ignored, and an exception while opening the
                        // browser is swallowed.
                        try {
                            data.getQueryParameter("url")
                                ?.takeIf { it.isNotBlank() }?.let {
                                    IntentUtils.browseUrl(this, it)
                                }
                        } catch (e: Exception) {
                        }
                    }
                    "/main/custom" -> {
                        activeTab = FsBottomNavigationTab.Meetings
                    }
                    "/me/photos" -> {
                        // With a Profile tab, the flag is handed to that tab's fragment; without
                        // one, MyProfileFullActivity starts with true over the Other tab.
                        if (bnvTabs.isContainsTab(FsBottomNavigationTab.Profile)) {
                            activeTab = FsBottomNavigationTab.Profile
                            huaweiOpenPhotosInProfile = true
                        } else {
                            activeTab = FsBottomNavigationTab.Menu.Other
                            startActivity(MyProfileFullActivity.newIntent(this, true))
                        }
                    }
                    "/disableAds" -> {
                        // Always opens the VIP paywall with NoAds over Meetings, then, when a
                        // Store tab exists, applies the same openAs/openCard handling as
                        // /main/store.
                        activeTab = FsBottomNavigationTab.Meetings
                        vipRunner.openVip(VipMorphAdvantage.NoAds, "deeplink")
                        if (bnvTabs.isContainsTab(FsBottomNavigationTab.Store)) {
                            var openAs = data.getQueryParameter("openAs")
                            if (TextUtils.isEmpty(openAs)) openAs = "tab"

                            var openCard: String? = data.getQueryParameter("openCard")
                            if (TextUtils.isEmpty(openCard)) openCard = "vip"

                            if (openCard == "vip") storeOpenTab = StoreArgs.OPEN_TAB_FM
                            else if (openCard == "piggyBox") storeOpenTab = StoreArgs.OPEN_TAB_PIGGY_BOX

                            if (openAs == "tab") {
                                activeTab =
                                    FsBottomNavigationTab.Store // storeOpenTab указывает на типа открываемого ПГ
                            } else if (openAs == "screen") {
                                startActivityForResult(
                                    StoreActivity.newIntent(this, storeOpenTab, "deeplink"),
                                    REQUEST_CODE_STORE
                                )
                                storeOpenTab = StoreArgs.OPEN_TAB_FM
                            }
                        }
                    }
                    "/main/user/", Deeplinks.PATH_MAIN_USER -> {
                        openProfileActivity = true
                    }
                    "/main/likes" -> {
                        // A top-level Sympathy tab is preferred over the menu entry when the bar
                        // has one.
                        val isSimpleFs = bnvTabs.isContainsTab(FsBottomNavigationTab.Sympathy)
                        activeTab = if (isSimpleFs) {
                            FsBottomNavigationTab.Sympathy
                        } else {
                            FsBottomNavigationTab.Menu.Sympathy
                        }
                        // The tab parameter maps incoming (the default) to 1, mutual to 2 and
                        // outgoing to 3; any other value gives 1.
                        var tabName = data.getQueryParameter("tab")
                        if (TextUtils.isEmpty(tabName)) tabName = "incoming"
                        var type = 1
                        if (tabName == "mutual") {
                            type = 2
                        } else if (tabName == "outgoing") {
                            type = 3
                        }
                        fragmentBundle = LikesFragment.createBundle(type, false)
                    }
                    "/main/other" -> {
                        if (bnvTabs.isContainsTab(FsBottomNavigationTab.Other)) {
                            activeTab = FsBottomNavigationTab.Menu.Other
                            val other = data.getQueryParameter("url")
                            if (!TextUtils.isEmpty(other)) {
                                val webviewDomain = Fotostrana.getWebviewDomain()
                                val otherUrl = "${Fotostrana.getUrlForCookies()}${other}"
                                // The query value is appended straight after the domain, so a
                                // value that does not start with "/" can change the parsed host (the authority, with
                                // the domain's port where it has one).
                                // With domain example.org, "/news/" keeps host example.org and is
                                // used. ".other.net/" yields host example.org.other.net and is
                                // dropped, leaving the Other tab on its default page.
                                if (Uri.parse(otherUrl).encodedAuthority.equals(webviewDomain, ignoreCase = true)) {
                                    webViewUrl = otherUrl
                                }
                            }
                        }
                    }
                    // These paths start their own screens and leave the tab as chosen before;
                    // source parameters are passed through as received.
                    Deeplinks.PATH_ME_EDIT, Deeplinks.PATH_MAIN_USER_EDIT -> {
                        startActivity(Intent(this, MyProfileEditActivity::class.java))
                    }
                    Deeplinks.PATH_MAIN_TASKS -> {
                        startActivity(TasksActivity.createIntent(this))
                    }
                    Deeplinks.PATH_PROMO_CODES, Deeplinks.PATH_BLACK_FRIDAY -> {
                        startActivity(PromoCodesActivity.intent(this, data.getQueryParameter(Deeplinks.PARAM_SOURCE)))
                    }
                    Deeplinks.PATH_MAIN_STORE_PROMO_CODES -> {
                        // The store opens as a screen with the promo code entry filled in.
                        startActivityForResult(
                            StoreActivity.newIntent(this, storeOpenTab, 0, "deeplink", data.getQueryParameter(Deeplinks.PARAM_PROMO_CODE)),
                            REQUEST_CODE_STORE
                        )
                    }
                    Deeplinks.PATH_ADVENT_CALENDAR -> {
                        startActivity(AdventCalendarActivity.intent(this, data.getQueryParameter(Deeplinks.PARAM_SOURCE)))
                    }
                    Deeplinks.PATH_PROMOS_SOKOLOV -> {
                        startActivity(SokolovCodeShareActivity.intent(this, data.getQueryParameter(Deeplinks.PARAM_SOURCE)))
                    }
                    Deeplinks.PATH_GIFTS_SEND -> {
                        // Gift sending needs a non-blank user id, and the source defaults to
                        // deeplink.
                        data.getQueryParameter(Deeplinks.PARAM_USER_ID)?.takeIf { it.isNotBlank() }?.let { userId ->
                            startActivity(GiftRoomWebActivity.newIntentFromUserId(this, userId, data.getQueryParameter(Deeplinks.PARAM_SOURCE) ?: "deeplink"))
                        }
                    }
                    Deeplinks.PATH_NIGHT_CHAT_START -> {
                        startActivity(NightChatStartActivity.intent(this))
                    }
                    Deeplinks.PATH_NIGHT_CHAT_START_DARK -> {
                        startActivity(NightChatStartActivity.intent(this, NightChatBehaviorItem.Dark))
                    }
                    Deeplinks.PATH_NIGHT_CHAT_START_ERO -> {
                        startActivity(NightChatStartActivity.intent(this, NightChatBehaviorItem.Ero))
                    }
                    Deeplinks.PATH_NIGHT_CHAT_PROMO -> {
                        startActivity(Intent(this, NightChatDarkPromoActivity::class.java))
                    }
                    Deeplinks.PATH_NIGHT_CHAT_ERO_PROMO -> {
                        startActivity(Intent(this, NightChatEroPromoActivity::class.java))
                    }
                }
                // Set by /me and /main/user. Uses the Profile tab when the bar has one; otherwise
                // it opens MyProfileFullActivity over the Other tab.
                if (openProfileActivity) {
                    if (bnvTabs.isContainsTab(FsBottomNavigationTab.Profile)) {
                        activeTab = FsBottomNavigationTab.Profile
                    } else {
                        activeTab = FsBottomNavigationTab.Menu.Other
                        val profileIntent =
                            Intent(this@MainActivity3, MyProfileFullActivity::class.java)
                        startActivity(profileIntent)
                    }
                }
            }
        }
        // Runs for every intent, even one with neither push extras nor a link, so the default tab
        // gets selected too.
        selectTab(activeTab, webViewUrl, fragmentBundle)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // VipPointsPromoManager decides from the result whether to continue to the points store,
        // which goToPointsStore opens as a tab or as a screen.
        if (VipPointsPromoManager.getInstance().needOpenStorePoints(requestCode, resultCode, data)) {
            goToPointsStore()
        }
    }

    /**
     * Collapses the bottom banner slot when the config turns ads off: it cancels the pending
     * reload, removes the banner and sets the height to 0. An empty slot is left as it is, and the
     * floating banner is not touched.
     */
    private fun updateNoAdvState() {
        val isNoAdvEnabled = configManager.config != null && configManager.config!!.isNoAdEnabled
        if (isNoAdvEnabled) {
            if (mLlBottomBannerContainer.childCount > 0) {
                if (bottomBannerReloadTimer != null) {
                    bottomBannerReloadTimer!!.cancel()
                    bottomBannerReloadTimer = null
                }
                mLlBottomBannerContainer.removeAllViews()
                val bannerLayoutParams =
                    mLlBottomBannerContainer.layoutParams as ViewGroup.MarginLayoutParams
                bannerLayoutParams.height = LayoutTools.convertDpToPixel(0f)
                mLlBottomBannerContainer.layoutParams = bannerLayoutParams
            }
        }
    }

    /**
     * Sends the stored track_id to statistic.authorize. This method marks it sent only on error
     * 40, or on error 1 when a campaignId is stored; other failures leave the flag unset, so the
     * next onCreate tries again. Nothing is sent without a stored trackId.
     */
    private fun statsAuthorize() {
        // не отправляем событие, если оно отправлено ранее
        if (SharedPrefs.getPersistInstance().isTrackIdSent) return

        val trackId = SharedPrefs.getPersistInstance().get("trackId")
        if (trackId != null) {
            FsOapiRxWrapper(2)
                .withParam("track_id", trackId)
                .call("statistic.authorize")
                .subscribe({
                    MainActivity3StatsAuthorizeSuccess(it)
                }, {
                    MainActivity3StatsAuthorizeFailure(it)
                    if (it is FsOapiKnownError && it.errorCode == 40) {
                        SharedPrefs.getPersistInstance().trackIdSent()
                    }
                    if (it is FsOapiKnownError && it.errorCode == 1
                        && SharedPrefs.getPersistInstance().get("campaignId") != null
                    ) {
                        SharedPrefs.getPersistInstance().trackIdSent()
                    }
                })
        }
    }

    private fun updateNewsBadge() {
        val isSimpleFs = configManager.config != null && configManager.config!!.isIs_simple_fs
        if (!isSimpleFs) {
            val nowOffset = System.currentTimeMillis() / 1000
            val lastCloseDate = SharedPrefs.getPersistInstance()
                .getLong("lastCloseDate", 0)
            // если с последнего закрытия прошло меньше 10 минут, то рисуем новость
            val closedRecently = nowOffset - lastCloseDate < 600
            if (closedRecently) {
                badgeManager.setValue("news", 1)
            }
        }

    }

    /**
     * Wires the bar's selection listener, then fills the bar from the config's tab list and
     * badges. A press on the tab that is already active goes to its fragment through TabInterface.
     * A new tab runs onTabSelected and, when wasHard is true, lets the tab-ad test present an ad.
     */
    private fun initTabs() {
        bnvTabs.setListener(object : FsBottomNavigationListener {
            override fun onSelected(
                tab: FsBottomNavigationTab,
                wasSelected: Boolean,
                wasHard: Boolean
            ) {
                if (wasSelected) {
                    if (tab == activeTab) {
                        (activeFragment as? TabInterface)?.onUserClickSameTab()
                    }
                } else {
                    this@MainActivity3.onTabSelected(tab)
                    if (wasHard) {
                        if (abTestTabProfileExitAdv != null) {
                            abTestTabProfileExitAdv?.presentAd()
                        }
                    }
                }
            }

        })
        bnvTabs.setTabsList(FsBottomNavigationTab.getTabsList(configManager))
        updateTabs()
    }

    /**
     * Copies the custom tab's badge to the custom_tab key and, when that tab's url is new_store,
     * seeds the store badge from storeBadgeDefault (0 when absent). The icons are then refreshed
     * from the config; without a custom tab only the icons change.
     */
    fun updateTabs() {
        val customTab = configManager.config?.custom_tab
        if (customTab != null) {
            badgeManager.setValue("custom_tab", customTab.badge)
            if (customTab.url == "new_store") {
                badgeManager.setValue(
                    "store",
                    configManager.config?.storeBadgeDefault ?: 0
                )
            }
        }

        bnvTabs.updateIcons(configManager)
    }

    /**
     * Requests a config load and refreshes the tabs when it arrives; a failed load leaves the bar
     * as it was.
     */
    fun reloadTabs() {
        configManager.loadConfig(object : ConfigManager.Callback{
            override fun onLoaded(config: WebAppConfig?, configMeta: WebAppConfigResponse.Meta?) {
                updateTabs()
            }

            override fun onError() {

            }
        })
    }

    /**
     * A plain tab switch with no URL or bundle, which also clears any left pending from before.
     */
    override fun selectTab(tab: FsBottomNavigationTab): Boolean = selectTab(tab, null, null)

    /**
     * The URL and bundle are stored in fields before selecting, because onTabSelected and
     * openTabFragment read them from there; the bar's result is returned.
     */
    override fun selectTab(
        tab: FsBottomNavigationTab,
        webViewUrl: String?,
        fragmentBundle: Bundle?
    ): Boolean {
        webViewFragmentForceUrl = webViewUrl
        this.fragmentBundle = fragmentBundle
        return bnvTabs.selectTab(tab)
    }

    /**
     * Builds or reuses the fragment for a tab and shows it, then records the tab, hides the
     * floating banner and reports the switch. Each call creates a new fragment except for the
     * meetings feed. Store reads storeOpenTab and resets it to the default; Profile reads and
     * clears the photos flag. A tab matching no branch is still recorded and reported, without
     * changing the fragment.
     */
    private fun onTabSelected(tab: FsBottomNavigationTab?) {
        var tabFragment: Fragment? = null

        // The meetings fragment is created once and afterwards only hidden and shown. A bundle, such as
        // the userId from /main/meeting, therefore reaches it only on first creation.
        if (tab == FsBottomNavigationTab.Meetings) {
            if (meetingFragment == null) {
                // The fragment finds this activity as its MainActivityCallback when it attaches.
                meetingFragment = Meeting2Fragment.newInstance(fragmentBundle)
            }
            tabFragment = meetingFragment
        } else if (tab == FsBottomNavigationTab.Store) {
            tabFragment = StoreTabsFragment.newInstance(false, storeOpenTab, "tab")
            storeOpenTab = StoreArgs.OPEN_TAB_FM
        } else if (tab == FsBottomNavigationTab.Messages) {
            if (configManager.config?.isIs_simple_fs == true) {
                tabFragment = ContactsFragment()
            } else {
                tabFragment = MessengerWebFragment()
                (tabFragment as MessengerWebFragment).setDelegate(this)
            }
        } else if (tab == FsBottomNavigationTab.PhotoContest) {
            tabFragment = RatingFragment.newInstance(fragmentBundle)
            (tabFragment as RatingFragment).setDelegate(this)
        } else if (tab == FsBottomNavigationTab.Sympathy || tab == FsBottomNavigationTab.Menu.Sympathy) {
            tabFragment = LikesFragment.newInstance(fragmentBundle)
        } else if (tab == FsBottomNavigationTab.Profile) {
            tabFragment = MyProfileFullFragment.newInstance(MyProfileFullFragment.createBundle(huaweiOpenPhotosInProfile, false))
            huaweiOpenPhotosInProfile = false
        }
        //Menu tab actions
        else if (tab == FsBottomNavigationTab.Menu.Profile) {
            tabFragment = MyProfileFullFragment.newInstance(MyProfileFullFragment.createBundle(false, false))
        } else if (tab == FsBottomNavigationTab.Menu.Other) {
            tabFragment = OtherFragment()
            (tabFragment as OtherFragment).setDelegate(this)
        } else if (tab == FsBottomNavigationTab.Menu.People) {
            tabFragment = PeopleFragment()
            (tabFragment as PeopleFragment).setDelegate(this)
        } else if (tab == FsBottomNavigationTab.Menu.Tasks) {
            tabFragment = TasksFragment.newInstance()
        } else if (tab == FsBottomNavigationTab.Menu.AdventCalendar || tab == FsBottomNavigationTab.Menu.SokolovCodeShare) {
            // entries that open their own screen and select no tab
            startActivity(if (tab == FsBottomNavigationTab.Menu.AdventCalendar) AdventCalendarActivity.intent(this, "menu") else SokolovCodeShareActivity.intent(this, "menu"))
            return
        }

        // Cleared here so that a bundle from one route does not reach the fragment of a later
        // plain tab switch.
        fragmentBundle = null
        if (tabFragment != null) {
            openTabFragment(tabFragment)
        }
        activeTab = tab
        hideFloatBanner()
        trackTab(tab)
    }

    /**
     * Swaps the container to the given fragment in one transaction. The meetings feed is hidden
     * rather than removed, so its instance and views survive; every other fragment is removed. A
     * fragment is added only when none is registered under its class's simple name as tag, so the
     * reused meetings feed is just shown again.
     */
    private fun openTabFragment(tabFragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (activeFragment != null) {
            if (activeFragment is Meeting2Fragment) {
                fragmentTransaction.hide(activeFragment!!)
            } else {
                fragmentTransaction.remove(activeFragment!!)
            }
        }
        if (tabFragment is WebViewTabFragment) {
            tabFragment.setForceUrl(webViewFragmentForceUrl)
            webViewFragmentForceUrl = null
        }
        if (supportFragmentManager.findFragmentByTag(tabFragment.javaClass.simpleName) == null) {
            fragmentTransaction.add(
                R.id.fragmentContainer,
                tabFragment,
                tabFragment.javaClass.simpleName
            )
        }
        fragmentTransaction.show(tabFragment)
        // commitAllowingStateLoss lets the switch happen even after state has been saved, for
        // example when a link arrives while the activity is stopped; the cost is that this change
        // may be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss()
        activeFragment = tabFragment

    }

    /**
     * Reports tab views under fixed labels. A tab without a label, such as Tasks, is still
     * reported with a null label, and the Store tab also sends a points-box event.
     */
    private fun trackTab(tab: FsBottomNavigationTab?) {
        var label: String? = null
        if (tab == FsBottomNavigationTab.Meetings) {
            label = "Click Meeting Feed"
        } else if (tab == FsBottomNavigationTab.PhotoContest) {
            label = "Click FK Feed"
        } else if (tab == FsBottomNavigationTab.Messages) {
            label = "Click Messenger"
        } else if (tab == FsBottomNavigationTab.Store) {
            Fotostrana.getStatManager()
                .sendEvent("PointsBox", "points_box_go_store_bottom_icon")
            label = "Click Store"
        } else if (tab == FsBottomNavigationTab.Other || tab == FsBottomNavigationTab.Menu.Other) {
            label = "Click More"
        } else if (tab == FsBottomNavigationTab.Menu.People) {
            label = "Click People"
        } else if (tab == FsBottomNavigationTab.Profile || tab == FsBottomNavigationTab.Menu.Profile) {
            label = "Click Profile"
        } else if (tab == FsBottomNavigationTab.Sympathy || tab == FsBottomNavigationTab.Menu.Sympathy) {
            label = "Click Sympathy"
        }
        Fotostrana.getStatManager()
            .metricaEventWithSubEvent("view", "Tab Menu", label)
    }

    private fun dpToPx(dp: Float): Float {
        val r: Resources = Fotostrana.getAppContext().getResources()
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics)
    }

    /**
     * Maps badge categories to tabs, using each category's total. Menu.Sympathy takes both the
     * meeting and the likes totals, and shows whichever the map iterates later. Unknown keys are
     * ignored.
     */
    private fun handdleBadgesUpdate(badgeMap: HashMap<String, BadgeManager.Category>) {
        for ((categoryKey, value) in badgeMap) {
            val count = value.total
            when (categoryKey) {
                "meeting" -> {
                    setBottomBarNotification(FsBottomNavigationTab.Meetings, count)
                    setBottomBarNotification(FsBottomNavigationTab.Menu.Sympathy, count)
                }
                "rating" -> {
                    setBottomBarNotification(FsBottomNavigationTab.PhotoContest, count)
                }
                "messenger" -> {
                    setBottomBarNotification(FsBottomNavigationTab.Messages, count)
                }
                "likes" -> {
                    setBottomBarNotification(FsBottomNavigationTab.Sympathy, count)
                    setBottomBarNotification(FsBottomNavigationTab.Menu.Sympathy, count)
                }
                "other" -> {
                    setBottomBarNotification(FsBottomNavigationTab.Menu.Other, count)
                }
                "store" -> {
                    setBottomBarNotification(FsBottomNavigationTab.Store, count)
                }
            }
        }
    }

    private fun setBottomBarNotification(tab: FsBottomNavigationTab, count: Int) {
        bnvTabs.setBadge(tab, count)
    }

    private fun handdleBadgesError() {}
    /**
     * Runs on the UI thread so that a caller on any thread can use it; a shown WebViewFragment's
     * web view is cleared before the base logout.
     */
    override fun simpleLogout() {
        runOnUiThread {
            // чистим WebView перед выходом
            if (activeFragment is WebViewFragment) {
                (activeFragment as WebViewFragment).clearWebView()
            }
            super@MainActivity3.simpleLogout()
        }
    }

    /**
     * Dispatches ad-place status events, ignoring place id 0. The floating banner reacts only to
     * LOADED. The bottom banner must also carry the BOTTOM_BANNER name: LOADED presents it,
     * CLICKED reloads a fresh one, and FAILED reloads until reloadBannerCount reaches
     * reloadBannerLimit. Every event for a non-zero place then goes to the tab-ad test.
     */
    override fun adPlaceStatusDidChange(place: FsAdPlace, status: FsAdPlace.PlaceStatus) {
        if (place.id == 0) {
            return
        }
        if (floatBannerPlaceId != null && place.id == floatBannerPlaceId) {
            when (status) {
                PlaceStatus.LOADED -> floatBannerLoaded()
                else -> {}
            }
        } else if (bottomBannerPlaceId != null && place.id == bottomBannerPlaceId && place.name == BOTTOM_BANNER) {
            when (status) {
                PlaceStatus.LOADED -> {
                    showBottomBanner(bottomBannerPlaceId, BOTTOM_BANNER)
                }
                PlaceStatus.CLICKED -> {
                    reloadBottomBanner(bottomBannerPlaceId, BOTTOM_BANNER)
                }
                PlaceStatus.FAILED -> {
                    if (reloadBannerCount < reloadBannerLimit) {
                        reloadBottomBanner(bottomBannerPlaceId, BOTTOM_BANNER)
                        reloadBannerCount++
                    }
                }
                else -> {}
            }
        }
        if (abTestTabProfileExitAdv != null) {
            abTestTabProfileExitAdv?.statusChanged(place, status)
        }
    }

    @OnClick(R.id.btnAdvDebug)
    fun onShowAdvDebug() {
        startActivity(Intent(Fotostrana.getAppContext(), AdDebugActivity::class.java))
    }

    /**
     * Called with the meetings feed's bottom place id, and does nothing while ads are off. The
     * first call loads only for a positive id; later calls reload whenever the id differs from the
     * stored one. For example, 12 then 12 loads once, while 12 then 15 loads twice.
     */
    override fun meetingInitBottomBanners(placeIdMain: Int) {
        val isNoAdvEnabled =
            configManager.config != null && configManager.config!!.isNoAdEnabled
        if (isNoAdvEnabled) {
            return
        }
        if (this.bottomBannerPlaceId == null) {
            if (placeIdMain > 0) {
                this.bottomBannerPlaceId = placeIdMain

                loadBottomBanner(this.bottomBannerPlaceId!!, BOTTOM_BANNER)
            }
        } else if (this.bottomBannerPlaceId != placeIdMain) {
            this.bottomBannerPlaceId = placeIdMain
            loadBottomBanner(placeIdMain, BOTTOM_BANNER)
        }
    }

    /**
     * Store page for the next Store tab or StoreActivity opening; set by goToPointsStore and the
     * store links, and reset to OPEN_TAB_FM when the Store tab consumes it.
     */
    private var storeOpenTab = StoreArgs.OPEN_TAB_FM
    /**
     * Opens the store on the piggy-box page, as a tab when the bar has Store and otherwise as
     * StoreActivity. In the screen case storeOpenTab stays on piggy box until a Store tab opening
     * resets it.
     */
    override fun goToPointsStore() {
        storeOpenTab = StoreArgs.OPEN_TAB_PIGGY_BOX
        if (bnvTabs.isContainsTab(FsBottomNavigationTab.Store)) {
            selectTab(FsBottomNavigationTab.Store)
        } else {
            startActivityForResult(
                StoreActivity.newIntent(this, storeOpenTab, "adv"),
                REQUEST_CODE_STORE
            )
        }
    }

    /**
     * Requests a bottom banner of height 50, with the name used as the place name and as the two
     * following load arguments. The request is posted to the UI thread because the delayed-refresh
     * timer calls this from a Timer thread. The reload timer is only cancelled here, because the
     * resulting LOADED event reaches showBottomBanner, which schedules a new one.
     */
    fun loadBottomBanner(placeId: Int, name: String?) {
        val isNoAdvEnabled =
            this.configManager.config != null && this.configManager.config!!.isNoAdEnabled
        if (isNoAdvEnabled) {
            return
        }
        runOnUiThread {
            // останавливаем таймер перезагрузки, т.к. баннер загружается
            if (bottomBannerReloadTimer != null) {
                bottomBannerReloadTimer!!.cancel()
            }
            mAdManager.getAd().load(
                this@MainActivity3,
                name,
                placeId,
                FsAdPlace.BannerSize.HEIGHT_50,
                name,
                name
            )
        }
    }

    /**
     * Presents the bottom banner only when its place reports LOADED, with provider layouts for a
     * 60 dp native view and the slot resized to 60 dp. It then stamps the show time, schedules the
     * next reload after mTimeUpdateBottomBanner while the activity is at least STARTED, and raises
     * the floating banner's bottom margin to 140 dp.
     */
    fun showBottomBanner(placeId: Int?, name: String?) {
        val isNoAdvEnabled =
            configManager.config != null && configManager.config!!.isNoAdEnabled
        if (isNoAdvEnabled) {
            return
        }
        if (placeId == null) {
            return
        }
        runOnUiThread {
            if (mAdManager.getAd().getPlaceStatus(name) == PlaceStatus.LOADED) {
                mLlBottomBannerContainer.removeAllViews()
                val layoutIds = Bundle()
                layoutIds.putInt(FsMyTargetNativeBannerProvider.LAYOUT_ID, R.layout.view_mytarget_native_60)
                layoutIds.putInt(FsYandexNativeBannerProvider.LAYOUT_ID_CONTENT, R.layout.view_yandex_native_60_content)
                layoutIds.putInt(FsYandexNativeBannerProvider.LAYOUT_ID_APP_INSTALL, R.layout.view_yandex_native_60_install)
                layoutIds.putInt(FsYandexNativeBannerProvider.LAYOUT_ID_IMAGE, R.layout.view_yandex_native_60_image)
                layoutIds.putInt(FsAdmobNativeBannerProvider.LAYOUT_ID, R.layout.view_admob_native_60)
                layoutIds.putInt(FsHuaweiNativeBannerProvider.LAYOUT_ID, R.layout.view_huawei_native_60)
                val layoutParams =
                    mLlBottomBannerContainer.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = LayoutTools.convertDpToPixel(60f)
                mLlBottomBannerContainer.layoutParams = layoutParams
                mAdManager.getAd()
                    .present(name, mLlBottomBannerContainer, layoutIds)

                // сохраняем время показа
                lastBottomBannerTimeShown = System.currentTimeMillis()
                Timber.d("Phl: last bottom banner shown: $lastBottomBannerTimeShown")
                // The timer field is replaced under the activity's lock, and the previous timer is
                // cancelled first, so only one reload is pending at a time.
                synchronized(this) {
                    bottomBannerReloadTimer?.cancel()
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        bottomBannerReloadTimer = Timer()
                        // The task posts the reload to the UI thread.
                        bottomBannerReloadTimer?.schedule(
                            MainActivity3BannerTimerTask(this, placeId, name),
                            mTimeUpdateBottomBanner
                        )
                    }
                }


                val params =
                    mLlFloatBannerContainer.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 140.dpToPx)
                mLlFloatBannerContainer.layoutParams = params
            }
        }
    }

    /**
     * Forces a new bottom-banner load after a click, a failure or the reload timer. Unlike
     * loadBottomBanner, it runs on the caller's thread, and it does nothing while the activity is
     * below STARTED.
     */
    fun reloadBottomBanner(placeId: Int?, name: String?) {
        val isNoAdvEnabled =
            configManager.config != null && configManager.config!!.isNoAdEnabled
        if (isNoAdvEnabled) {
            return
        }
        if (placeId == null) {
            return
        }
        if (bottomBannerReloadTimer != null) {
            bottomBannerReloadTimer!!.cancel()
        }
        // если активити на паузе - не делаем ничего
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // если баннер по каким-то причинам не удалось прогрузить,
            // сбрасываем текущий статус площадки
            val placeStatus = mAdManager.ad.getPlaceStatus(name)
            val place = mAdManager.ad.getPlace(placeId)
            if (placeStatus != PlaceStatus.LOADING &&
                placeStatus != PlaceStatus.LOADED &&
                place != null
            ) {
                // A place in any state other than loading or loaded is first set to CLOSED, so the
                // new load starts from a reset place.
                place.postStatus(PlaceStatus.CLOSED, null, false)
            }
            mAdManager.getAd()
                .load(this@MainActivity3, name, placeId, FsAdPlace.BannerSize.HEIGHT_50, name, name)
        }
    }

    /**
     * Reloads the bottom banner for the stored place; called by the delayed-refresh timer, and
     * does nothing before a place id is known or while ads are off.
     */
    private fun updateAdBannerIfNeed() {
        val isNoAdvEnabled =
            this.configManager.config != null && this.configManager.config!!.isNoAdEnabled
        if (isNoAdvEnabled) {
            return
        }
        if (bottomBannerPlaceId != null) {
            loadBottomBanner(bottomBannerPlaceId!!, BOTTOM_BANNER)
        }
    }

    /**
     * Hides the floating banner and collapses the bottom slot to zero height; the bottom banner
     * views and the reload timer are left as they are.
     */
    override fun onAdvDisabled() {
        mLlFloatBannerContainer.gone()
        val layoutParams = mLlBottomBannerContainer.getLayoutParams()
        layoutParams.height = LayoutTools.convertDpToPixel(0f)
        mLlBottomBannerContainer.setLayoutParams(layoutParams)
    }

    /**
     * After a pause, restarts the refresh that the pause interrupted: one Timer fires after
     * msLeftUpdateBottomBanner and reloads the banner. For example, with a 30 s period and a pause
     * 12 s after a show, the reload fires 18 s after resume. Stamping lastBottomBannerTimeShown
     * now means a further pause subtracts only the time since resume.
     */
    private fun resumeDelayedBottomBanner() {
        if (needUpdateBottomBanner) {
            if (bottomBannerUpdateTimer != null) {
                bottomBannerUpdateTimer!!.cancel()
            }
            bottomBannerUpdateTimer = Timer()
            bottomBannerUpdateTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    updateAdBannerIfNeed()
                    // если не успели прогрузить баннер с предыдущего таймера и сохранили отриц время
                    // принудительно сохраняем период обновления
                    if (msLeftUpdateBottomBanner < mTimeUpdateBottomBanner) {
                        msLeftUpdateBottomBanner = mTimeUpdateBottomBanner
                    }
                    needUpdateBottomBanner = false
                }
            }, msLeftUpdateBottomBanner)
            lastBottomBannerTimeShown = System.currentTimeMillis()
            Timber.d("Phl: delayed update timer start: $lastBottomBannerTimeShown")
        }
    }

    /**
     * Time left before the next bottom-banner refresh, saved by onPause. It starts at 30 s
     * whatever period initBottomBannerUpdateTime picks, and is raised back to the period once the
     * delayed timer fires.
     */
    var msLeftUpdateBottomBanner: Long = TIME_UPDATE_BOTTOM_BANNER_30
    /**
     * Bottom-banner refresh period in ms, 15 000 or 30 000, set in onCreate from the A/B tests.
     */
    var mTimeUpdateBottomBanner: Long = TIME_UPDATE_BOTTOM_BANNER_30

    /**
     * Stops both refresh timers and saves how long the current period still has to run. The time
     * since the last show is subtracted and the result clamped at 0: 30 000 ms with 35 000 ms
     * elapsed gives 0, so the reload fires right after resume. needUpdateBottomBanner is set even
     * if no banner was ever shown, in which case msLeftUpdateBottomBanner is left unchanged.
     */
    private fun stopBottomBannerAndSaveTime() {
        if (bottomBannerReloadTimer != null) {
            bottomBannerReloadTimer!!.cancel()
        }
        if (bottomBannerUpdateTimer != null) {
            bottomBannerUpdateTimer!!.cancel()
        }

        if (lastBottomBannerTimeShown != null) {
            msLeftUpdateBottomBanner -=
                System.currentTimeMillis() - lastBottomBannerTimeShown!!
            if (msLeftUpdateBottomBanner < 0) {
                msLeftUpdateBottomBanner = 0
            }
        }
        needUpdateBottomBanner = true
        Timber.d("Phl: msLeftUpdateBottomBanner in seconds: " + TimeUnit.MILLISECONDS.toSeconds(
            msLeftUpdateBottomBanner
        ))
    }

    override fun openMeetingsFromStoreClick() {
        selectTab(FsBottomNavigationTab.Meetings)
    }

    /**
     * With a top-level Sympathy tab that tab opens; otherwise LikesActivity2 starts on list 1, the
     * incoming likes.
     */
    override fun openLikesIncomingFromStoreClick() {
        val isContainsTab =
            bnvTabs.isContainsTab(FsBottomNavigationTab.Sympathy)
        if (isContainsTab) selectTab(FsBottomNavigationTab.Sympathy)
        else startActivity(LikesActivity2.newIntent(this, 1))
    }

    /**
     * Same choice as the incoming case, but LikesActivity2 starts on list 3, the outgoing likes.
     */
    override fun openLikesOutgoingFromStoreClick() {
        val isContainsTab =
            bnvTabs.isContainsTab(FsBottomNavigationTab.Sympathy)
        if (isContainsTab) selectTab(FsBottomNavigationTab.Sympathy)
        else startActivity(LikesActivity2.newIntent(this, 3))
    }

    /**
     * Marks the floating banner as wanted and presents it only when loadFloatBanner has set a
     * place id and the sticky-banner place reads LOADED. If it is not loaded yet, the flag lets
     * floatBannerLoaded present it when LOADED arrives. An Intent event is reported on each call
     * and a Showed event on each presentation.
     */
    private fun showFloatBanner() {
        val isNoAdvEnabled =
            this.configManager.config != null && this.configManager.config!!.isNoAdEnabled
        if (isNoAdvEnabled) {
            return
        }
        Fotostrana.getStatManager().metricaEvent("sticky-banner", "Intent", null)
        floatBannerShouldBeVisible = true
        if (floatBannerPlaceId != null) {
            runOnUiThread {
                val isLoaded =
                    mAdManager.ad.getPlaceStatus("sticky-banner") == PlaceStatus.LOADED
                if (isLoaded) {
                    mLlFloatBannerContainer.visible()
                    val layoutIds = Bundle()
                    layoutIds.putInt(FsMyTargetNativeBannerProvider.LAYOUT_ID, R.layout.view_mytarget_native_96)
                    layoutIds.putInt(FsYandexNativeBannerProvider.LAYOUT_ID_CONTENT, R.layout.view_yandex_native_96_content)
                    layoutIds.putInt(FsYandexNativeBannerProvider.LAYOUT_ID_APP_INSTALL, R.layout.view_yandex_native_96_install)
                    layoutIds.putInt(FsYandexNativeBannerProvider.LAYOUT_ID_IMAGE, R.layout.view_yandex_native_96_image)
                    layoutIds.putInt(FsHuaweiNativeBannerProvider.LAYOUT_ID, R.layout.view_huawei_native_60)
                    mAdManager.ad.present("sticky-banner", mLlFloatBannerContainer, layoutIds)
                    Fotostrana.getStatManager().metricaEvent("sticky-banner", "Showed", null)
                }
            }
        }
    }

    /**
     * Hides and empties the floating slot and, when the sticky-banner place still reads opened,
     * clicked or rewarded, posts CLOSED for it. The wanted flag is cleared at once, while the view
     * work is posted to the UI thread. Every tab switch calls this.
     */
    private fun hideFloatBanner() {
        runOnUiThread {
            mLlFloatBannerContainer.gone()
            mLlFloatBannerContainer.removeAllViews()
            if (floatBannerPlaceId != null) {
                val status = mAdManager.ad.getPlaceStatus("sticky-banner")
                val stickyStillShown =
                    status == PlaceStatus.OPENED ||
                            status == PlaceStatus.CLICKED ||
                            status == PlaceStatus.REWARDED
                if (stickyStillShown) {
                    mAdManager.ad.getPlace(floatBannerPlaceId)
                        .postStatus(PlaceStatus.CLOSED, null, false)
                }
            }
        }
        floatBannerShouldBeVisible = false
    }

    /**
     * Stores the place id so that status events can be matched, then loads a banner of height 50
     * on the UI thread under the place name the web fragment gave.
     */
    private fun loadFloatBanner(placeName: String, placeId: Int) {
        Fotostrana.getStatManager().metricaEvent("sticky-banner", "Load", null)
        floatBannerPlaceId = placeId
        runOnUiThread { mAdManager.ad.load( this@MainActivity3, placeName, placeId, FsAdPlace.BannerSize.HEIGHT_50, "sticky-main", "sticky-main") }

    }

    /**
     * Called on the floating place's LOADED event; presents the banner only if a web fragment
     * still wants it.
     */
    fun floatBannerLoaded() {
        Fotostrana.getStatManager().metricaEvent("sticky-banner", "Loaded", null)
        if (floatBannerShouldBeVisible) {
            showFloatBanner()
        }
    }

    /**
     * Seconds left on the piggy-box countdown, changed from Timer threads; -1 while no countdown
     * runs.
     */
    private var storeBadgeTempTtl = -1L
    private var storeBadgeTimer: Timer? = null
    /**
     * Starts a store-badge countdown of ttl seconds at the coarsest unit that applies: hours when
     * ttl is at least an hour, minutes when it is at least a minute, seconds otherwise. A ttl of 0
     * or less only stops a running countdown. When the seconds stage reaches 0, the store badge is
     * set to 1. For example, 300 s starts in the minutes stage.
     */
    fun startPiggyBoxBadgeTimer(ttl: Long) {
        stopStoreBadgeTimer()
        if (ttl > 0) {
            storeBadgeTempTtl = ttl
            val hours = storeBadgeTempTtl / TimeUnit.HOURS.toSeconds(1)
            val minutes = (storeBadgeTempTtl % TimeUnit.HOURS.toSeconds(1)) / TimeUnit.MINUTES.toSeconds(1)
            if (hours > 0) {
                startStoreBadgeHoursTimer(storeBadgeTempTtl)
            } else if (minutes > 0) {
                startStoreBadgeMinutesTimer(storeBadgeTempTtl)
            } else {
                startStoreBadgeSecondsTimer(storeBadgeTempTtl)
            }
        }
    }

    /**
     * Ticks at once and then hourly, removing an hour per tick while more than one hour remains,
     * then hands the remaining seconds to the minutes stage. That handover cancels this timer from
     * inside its own task, which java.util.Timer allows; the current run is then the timer's last.
     */
    private fun startStoreBadgeHoursTimer(ttl: Long) {
        stopStoreBadgeTimer()
        storeBadgeTempTtl = ttl
        storeBadgeTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    val totalHoursLeft = (storeBadgeTempTtl / TimeUnit.HOURS.toSeconds(1))
                    if (totalHoursLeft <= 1) {
                        startStoreBadgeMinutesTimer(storeBadgeTempTtl)
                    } else {
                        storeBadgeTempTtl -= TimeUnit.HOURS.toSeconds(1)
                    }
                }
            }, 0, TimeUnit.HOURS.toMillis(1))
        }
    }

    /**
     * Ticks at once and then every minute. With 300 s, the minute counts 5, 4, 3 and 2 each remove
     * 60 s, leaving 60 s, whose count of 1 hands over to the seconds stage.
     */
    private fun startStoreBadgeMinutesTimer(ttl: Long) {
        stopStoreBadgeTimer()
        storeBadgeTempTtl = ttl
        storeBadgeTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    val totalMinutesLeft = (storeBadgeTempTtl % TimeUnit.HOURS.toSeconds(1)) / TimeUnit.MINUTES.toSeconds(1)
                    if (totalMinutesLeft <= 1) {
                        startStoreBadgeSecondsTimer(storeBadgeTempTtl)
                    } else {
                        storeBadgeTempTtl -= TimeUnit.MINUTES.toSeconds(1)
                    }
                }
            }, 0, TimeUnit.MINUTES.toMillis(1))
        }
    }

    /**
     * Ticks at once and then every second, removing one second per tick. At 0 it stops itself and
     * sets the store badge to 1 from the Timer thread; 60 s sets the badge on the 61st tick, about
     * a minute after the start.
     */
    private fun startStoreBadgeSecondsTimer(ttl: Long) {
        stopStoreBadgeTimer()
        storeBadgeTempTtl = ttl
        storeBadgeTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {

                    if (storeBadgeTempTtl <= 0) {
                        stopStoreBadgeTimer()
                        badgeManager.setValue("store", 1)
                    } else {
                        storeBadgeTempTtl -= 1
                    }
                }
            }, 0, TimeUnit.SECONDS.toMillis(1))
        }
    }

    /**
     * Cancels and purges the timer and resets the countdown to -1. It runs before every stage
     * starts and in onDestroy; with no timer running, storeBadgeTempTtl is left as it is.
     */
    private fun stopStoreBadgeTimer() {
        if (storeBadgeTimer != null) {
            storeBadgeTimer?.cancel()
            storeBadgeTimer?.purge()
            storeBadgeTimer = null
            storeBadgeTempTtl = -1L
        }
    }

    companion object {
        const val ADV_MAIN_TABS = "main-tabs"
        const val BOTTOM_BANNER = "bottom-banner"
        const val REQUEST_CODE_NO_ADV = 193
        const val REQUEST_CODE_STORE = 194
        const val TIME_TABS_ADV_DELAY = 55 * 1000L
        /**
         * Bottom-banner refresh periods chosen by initBottomBannerUpdateTime.
         */
        const val TIME_UPDATE_BOTTOM_BANNER_15 = 15_000L
        const val TIME_UPDATE_BOTTOM_BANNER_30 = 30_000L
        /**
         * Carries a tab id that onNewIntent maps through FsBottomNavigationTab.from, with Meetings
         * as the fallback.
         */
        private const val EXTRA_OPEN_TAB = "ru.jaltanor.m.EXTRA_OPEN_TAB"
        const val REQUEST_CODE_VIP = 192

        /**
         * Brings an existing main screen to the top (or starts one) and hands it the deep link,
         * which onNewIntent routes.
         */
        @JvmStatic
        @JvmOverloads
        fun intentSingleTop(context: Context?, deeplink: Uri? = null): Intent =
            Intent(context, MainActivity3::class.java).apply {
                data = deeplink
                // CLEAR_TOP with SINGLE_TOP makes an existing instance in the task receive the
                // intent in onNewIntent, finishing the activities above it, instead of being
                // recreated.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
    }
    /**
     * Moves a web fragment's navigation to a native tab and returns the bar's result, or false
     * when no rule matches. URLs are matched by substring in the order below, and the first match
     * wins. /meeting is checked first and switches even when Meetings is active, so a URL
     * containing /people/meetings opens Meetings, not People. Every other rule applies only when
     * its fragment type is not already shown, so /spa/menu while OtherFragment is active returns
     * false.
     */
    override fun webViewRedirectToOtherTab(url: String): Boolean {
        var selected = false
        if (url.contains("/meeting")) {
            selected = selectTab(FsBottomNavigationTab.Meetings)
        } else if (url.contains("/unifeed/index/dialogs") && activeFragment !is MessengerWebFragment) {
            selected = selectTab(FsBottomNavigationTab.Messages, url)
        } else if (url.contains("/spa/rating") && activeFragment !is RatingFragment) {
            selected = selectTab(FsBottomNavigationTab.PhotoContest, url)
        } else if (url.contains("/spa/notifications") && activeFragment !is OtherFragment) {
            selected = selectTab(FsBottomNavigationTab.Menu.Other, url)
        } else if (url.contains("/spa/menu") && activeFragment !is OtherFragment) {
            selected = selectTab(FsBottomNavigationTab.Menu.Other, url)
        } else if (url.contains("/people") && activeFragment !is PeopleFragment) {
            selected = selectTab(FsBottomNavigationTab.Menu.People, url)
        } else if (url.contains("/hot-hearts") && activeFragment !is OtherFragment) {
            selected = selectTab(FsBottomNavigationTab.Menu.Other, url)
        } else if (url.contains("/unifeed/news") && activeFragment !is OtherFragment) {
            selected = selectTab(FsBottomNavigationTab.Menu.Other, url)
        } else if (url.contains("/games") && activeFragment !is OtherFragment) {
            selected = selectTab(FsBottomNavigationTab.Menu.Other, url)
        } else if (url.contains("/faq") && activeFragment !is OtherFragment) {
            selected = selectTab(FsBottomNavigationTab.Menu.Other, url)
        }
        return selected
    }

    /**
     * A web sign-up sends the first-authorization event and a Firebase SIGN_UP event with an empty
     * bundle before signing up with the token; otherwise the token logs in. Either way the
     * Meetings tab is selected afterwards.
     */
    override fun webViewHandleAccessToken(accessToken: String, isSignup: Boolean) {
        if (isSignup) {
            val bundle = Bundle()
            sendFirstAuthorizationEvent()
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
            loginManager.signup(accessToken)
        } else {
            loginManager.login(accessToken)
        }
        selectTab(FsBottomNavigationTab.Meetings)
    }

    override fun webViewHandleFullLogout() {
        startFullLogout()
    }

    override fun webViewHandleSimpleLogout() {
        simpleLogout()
    }

    override fun webViewLoadFloatBanner(placeName: String, placeId: Int) {
        loadFloatBanner(placeName, placeId)
    }

    override fun webViewShowFloatBanner() {
        showFloatBanner()
    }

    override fun webViewHideFloatBanner() {
        hideFloatBanner()
    }

    /**
     * On API 22 and later this is the platform's getReferrer inside a string template, so a null
     * referrer becomes the text null. Earlier versions read EXTRA_REFERRER from the intent as a
     * Uri and fall back to EXTRA_REFERRER_NAME, which may be null.
     */
    override fun webViewGetReferrer(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return "${super.getReferrer()}"
        } else {
            val intent: Intent? = getIntent()
            val referrer: Uri? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra<Uri>(Intent.EXTRA_REFERRER)
            } else {
                intent?.getParcelableExtra(Intent.EXTRA_REFERRER, Uri::class.java)
            }
            if (referrer != null) {
                return referrer.toString()
            }
            return getIntent().getStringExtra(Intent.EXTRA_REFERRER_NAME)
        }
    }

    override fun onBillingResult(isSuccess: Boolean, androidBuy: AndroidBuy?) {
        //nothing to do
    }

    /**
     * Hands this activity to AdmobConsent.showIfRequired; onCreate calls it after the ad SDKs have
     * been set up.
     */
    private fun admobConsent() {
        AdmobConsent.showIfRequired(this)
    }
}
