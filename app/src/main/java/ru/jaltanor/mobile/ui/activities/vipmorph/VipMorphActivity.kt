/*
 * Hosts the VIP paywall: it reads launch options from intent extras, may refresh the server's VIP
 * flow state, decides whether the user already has VIP, and shows the matching fragment. Control
 * runs onCreate → checkVipFlowChanged → getAdvantage → onNewIntent → isHasVip → routeScreen →
 * getFragmentByAdvantage → openFirstScreen. Fragments report back through ProceedDelegate and
 * SubscribeDelegate; purchase outcomes are kept in resultActivity and set again when the user
 * presses back. State is shared through the option fields, filled once in onCreate, and through
 * configManager's config object, whose vipFlow this class overwrites and whose feature data steers
 * both advantage and fragment choice.
 */
package ru.jaltanor.mobile.ui.activities.vipmorph

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.core.vip.VipMorphColorScheme
import ru.jaltanor.mobile._new.core.vip.VipUniversalAdvantage
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile._new.data.domain.VipFlowStatus
import ru.jaltanor.mobile.databinding.ActivityVipMorphBinding
import ru.jaltanor.mobile.managers.AdvDisableManager
import ru.jaltanor.mobile.managers.UserInfoFetcher
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.managers.VipPromoManager
import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.ui.activities.base.BaseActivity
import ru.jaltanor.mobile.ui.fragments.FragmentBackInterface
import ru.jaltanor.mobile.ui.fragments.vip.delegates.ProceedDelegate
import ru.jaltanor.mobile.ui.fragments.vip.delegates.SubscribeDelegate
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBaseFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvBonusFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV1Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv.VipMorphAdvV2Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipAdventCalendarFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow1SaleFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow2Tasks100Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow2Tasks60Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow2TasksEndFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow3FemaleFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow3MaleFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow4Sale18hFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipFlow4Sale24hFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphFullProfileFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphOutLikesFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipMorphUnlimitedChatFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages.VipUniversalAdvantageFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphBonusFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphMainFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV1Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphNoV2Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardV1Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard.VipMorphOnboardV2Fragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed.VipMorphBonusSubscribedFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed.VipMorphSubscribedFragment
import ru.jaltanor.mobile.utils.SharedPrefs

/**
 * Each fragment shown here gets its arguments from getModifiedArgs, so it sees the same source,
 * advantage, colour scheme and skip mode as this activity.
 */
class VipMorphActivity : BaseActivity(), SubscribeDelegate, ProceedDelegate {

    /**
     * Extra keys shared by newIntent, which writes them, and onCreate, which reads them back;
     * renaming one side alone drops that option silently.
     */
    companion object {
        const val EXTRA_COLOR_SCHEME = "colorScheme"
        const val EXTRA_AUTO_OPEN_AFTER_ADV = "autoOpen"
        const val EXTRA_ADVANTAGE = "advantage"
        const val EXTRA_ADV_SKIP_MODE = "advMode"
        const val EXTRA_FORCE_BUY = "force_buy"
        const val EXTRA_FORCE_UPDATE_FLOW = "force_update_flow"
        const val EXTRA_SOURCE = "source"

        /**
         * JvmOverloads gives Java callers overloads that omit trailing parameters, which then take
         * the defaults shown.
         */
        @JvmOverloads
        fun newIntent(
                context: Context,
                source: String = "unknown", // todo: nullable
                advantage: VipMorphAdvantage = VipMorphAdvantage.No,
                colorScheme: VipMorphColorScheme = VipMorphColorScheme.White1,
                autoOpenAfterAdv: Boolean = false,
                advSkipMode: Boolean = false,
                forceBuy: Boolean = false,
                forceUpdateFlow: Boolean = false
        ): Intent {
            // advantage goes in as Serializable and colorScheme as Parcelable; onCreate reads them
            // with the matching getSerializableExtra and getParcelableExtra.
            return Intent(context, VipMorphActivity::class.java).apply {
                putExtra(EXTRA_SOURCE, source)
                putExtra(EXTRA_ADVANTAGE, advantage)
                putExtra(EXTRA_COLOR_SCHEME, colorScheme)
                putExtra(EXTRA_AUTO_OPEN_AFTER_ADV, autoOpenAfterAdv)
                putExtra(EXTRA_ADV_SKIP_MODE, advSkipMode)
                putExtra(EXTRA_FORCE_BUY, forceBuy)
                putExtra(EXTRA_FORCE_UPDATE_FLOW, forceUpdateFlow)
            }
        }
    }

    /**
     * Binds lazily to the layout set in onCreate, so it must not be touched before setContentView
     * runs.
     */
    private val binding by viewBinding(ActivityVipMorphBinding::bind)

    private var advantage = VipMorphAdvantage.No
    private var colorScheme: VipMorphColorScheme = VipMorphColorScheme.White1
    private var autoOpenAfterSwipes: Boolean = false
    private var autoOpenAfterAdv: Boolean = false
    private var advSkipMode: Boolean = false
    private var forceBuy: Boolean = false
    private var forceUpdateFlow: Boolean = false
    private var source: String = "unknown" // todo: nullable

    /**
     * Stays null until a subscribe callback runs; onBackPressed sets it as the result again before
     * finishing.
     */
    private var resultActivity: Int? = null

    @Inject
    lateinit var advDisableManager: AdvDisableManager
    @Inject
    lateinit var userInfoFetcher: UserInfoFetcher
    @Inject
    lateinit var retrofitManager: RetrofitManager
    @Inject
    lateinit var abTestManager: ABTestManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit managers are set before any later step in onCreate
        // reads them.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vip_morph)

        // Each fallback matches the newIntent default, so an intent without extras behaves like
        // newIntent(context).
        colorScheme = intent?.getParcelableExtra(EXTRA_COLOR_SCHEME) ?: VipMorphColorScheme.White1
        autoOpenAfterAdv = intent?.getBooleanExtra(EXTRA_AUTO_OPEN_AFTER_ADV, false) ?: false
        forceBuy = intent?.getBooleanExtra(EXTRA_FORCE_BUY, false) ?: false
        forceUpdateFlow = intent?.getBooleanExtra(EXTRA_FORCE_UPDATE_FLOW, false) ?: false
        advSkipMode = intent?.getBooleanExtra(EXTRA_ADV_SKIP_MODE, false) ?: false
        source = intent?.getStringExtra(EXTRA_SOURCE) ?: "unknown"
        // On API 33 and up the typed lookup is used; below it, the untyped lookup plus a safe cast
        // turns a missing or wrongly typed extra into No.
        advantage = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(EXTRA_ADVANTAGE) as? VipMorphAdvantage ?: VipMorphAdvantage.No
        } else {
            intent?.getSerializableExtra(EXTRA_ADVANTAGE, VipMorphAdvantage::class.java)
                    ?: VipMorphAdvantage.No
        }

        // Opening from the start paywall also marks the meeting as completed and the swipe
        // tutorial as shown.
        if (source == "start_paywall") {
            SharedPrefs.getInstance().setCompletedMeetingTime()
            SharedPrefs.getInstance().setTutorSwipeShown(true)
        }

        if (autoOpenAfterAdv) {
            VipPromoManager.getInstance().calculateNextStartValue()
        }

        // Counts this open before any network work, so an open is counted even if the user leaves
        // during loading.
        saveVipOpenToPrefsAndStatOpen(autoOpenAfterAdv, autoOpenAfterSwipes)

        // Routing waits for the flow check because getAdvantage reads vipFlow.status from the
        // config that checkVipFlowChanged may replace.
        checkVipFlowChanged {
            advantage = getAdvantage(advantage)
            // Called directly to reuse the VIP check and routing; the advantage field, already
            // rewritten above, is what gets routed.
            onNewIntent(intent)
            showDebugInfo()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDebugInfo() {
        // The debug panel appears only in dev builds and lets a tester step through every
        // advantage by hand.
        if (BuildConfig.DEV_BUILD) {
            binding.llDebug.visible()
            binding.tvDebug.text = "${advantage.deeplinkKey}.${advantage.name}"

            // Adding size keeps the dividend non-negative, since Kotlin's % keeps the sign of a
            // negative left side. With 10 values at index 0, tick -1 gives (10 + 0 - 1) % 10 = 9,
            // wrapping to the last value; at index 9, tick 1 gives 20 % 10 = 0.
            val changeAdvantage = { tick: Int ->
                val advantageIndex = VipMorphAdvantage.values().indexOf(advantage)
                val nextIndex =
                        (VipMorphAdvantage.values().size + advantageIndex + tick) % VipMorphAdvantage.values().size

                advantage = VipMorphAdvantage.values().getOrNull(nextIndex)
                        ?: VipMorphAdvantage.No

                binding.tvDebug.text = "${advantage.deeplinkKey}.${advantage.name}"

                isHasVip { routeScreen(it) }
            }

            binding.ibLeft.setOnClickListener { changeAdvantage(-1) }
            binding.ibRight.setOnClickListener { changeAdvantage(1) }
        }
    }

    /**
     * Calls checked exactly once on every path: after either network callback or at once when no
     * refetch is due.
     */
    private fun checkVipFlowChanged(checked: () -> Unit) {
        // Refetch only when forced or when a positive flow TTL has expired
        if (forceUpdateFlow || (configManager.getConfig()?.vipFlow?.ttl ?: 0L).let {
                    // The TTL is in seconds and is compared against the time since the last config
                    // fetch. Example: ttl 3600 gives 3,600,000 ms, so a config fetched more than
                    // an hour ago is refetched; a ttl of 0 or a missing one skips the refetch
                    // unless forceUpdateFlow is set.
                    it > 0 && TimeUnit.SECONDS.toMillis(it) < (System.currentTimeMillis() - configManager.getConfigFetchTime())
                }) {
            showLoading()
            retrofitManager.vipApi.getFlow().enqueueBase(
                    {
                        // This callback drops the stored flow, while the other stores the
                        // response; both hide the spinner before routing goes on.
                        hideLoading()
                        configManager.getConfig()?.vipFlow = null
                        checked()
                    },
                    {
                        configManager.getConfig()?.vipFlow = it
                        hideLoading()
                        checked()
                    })
        } else {
            checked()
        }
    }

    /**
     * The passed intent's extras are not read again; routing uses the fields set in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        isHasVip {
            routeScreen(it) // todo: why here?
        }
    }

    // region ProceedDelegate @property

    override fun onProceed() {
        // Skip mode continues to the ad list, otherwise to the main paywall; the A/B step
        // currently returns the value unchanged.
        val nextAdvantage =
                getAbTestV1V2Advantage(if (advSkipMode) VipMorphAdvantage.AdvList else VipMorphAdvantage.No)

        // Pushed with a back stack entry, so back returns to the previous screen; the tag and the
        // arguments both use the current advantage field, not nextAdvantage.
        isHasVip { openNextScreen(getFragmentByAdvantage(nextAdvantage, it), "proceed:${advantage.name}") }
    }

    override fun onAdv() {
        // The caller receives result code 68 and the activity closes at once.
        setResult(68)
        finish()
    }

    override fun onClose() {
        finish()
    }

    // endregion ProceedDelegate @property

    // region SubscribeDelegate @property

    override fun subscribeSuccess(androidBuy: AndroidBuy) {
        // The order is: ads off, config marked VIP, promo notified, then the subscribed screen.
        // The screen is built with isVip true, so getFragmentByAdvantage returns a subscribed
        // fragment whatever the advantage.
        advDisableManager.advDisabled()

        configManager.getConfig()?.setVipEnabled(true)

        VipPromoManager.getInstance().buySuccess()

        // replaceScreen adds no back stack entry, so back cannot return to the purchase screen.
        replaceScreen(getFragmentByAdvantage(getAdvantage(advantage), true), "subSuccess:${advantage.name}")

        Fotostrana.getStatManager().metricaReportUserProperty("fs_user_is_vip", true)

        // Stored as well as set, so onBackPressed can apply it again.
        resultActivity = Activity.RESULT_OK
        setResult(Activity.RESULT_OK)
    }

    override fun subscribeError() {
        // A custom code of -2 marks a failed purchase for the caller.
        resultActivity = -2
        setResult(-2)
    }

    /**
     * A pending purchase gives the caller the same result as a completed one.
     */
    override fun subscribePending() {
        resultActivity = Activity.RESULT_OK
        setResult(Activity.RESULT_OK)
    }

    override fun subscribeCancel() {
        resultActivity = Activity.RESULT_CANCELED
        setResult(Activity.RESULT_CANCELED)
    }

    // endregion SubscribeDelegate

    override fun onBackPressed() {
        // The last fragment in the manager's list is taken as the visible one; if it handles back,
        // the activity does nothing more.
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            val activeFragment = fragments[fragments.size - 1]
            if (activeFragment is FragmentBackInterface && (activeFragment as FragmentBackInterface).onBackPressed()) {
                return
            }
        }

        // In skip mode, back on the first screen is ignored, so the user must leave through
        // onClose or onAdv.
        if (supportFragmentManager.backStackEntryCount == 0 && advSkipMode) {
            return
        }

        // Sets the purchase result again just before the default back handling closes or pops.
        resultActivity?.let(::setResult)
        super.onBackPressed()
    }

    /**
     * User-started opens and automatic opens are counted under separate keys. Example: the first
     * manual open stores 1 under open_vip_user, the next stores 2.
     */
    private fun saveVipOpenToPrefsAndStatOpen(autoOpenAfterAdv: Boolean, autoOpenAfterSwipes: Boolean) {
        if (!autoOpenAfterAdv && !autoOpenAfterSwipes) {
            val openVipPopupsCount = SharedPrefs.getInstance().getInt("open_vip_user", 0) + 1
            SharedPrefs.getInstance().set("open_vip_user", openVipPopupsCount)
        } else {
            val openVipToxicPopupsCount = SharedPrefs.getInstance().getInt("open_vip_toxic", 0) + 1
            SharedPrefs.getInstance().set("open_vip_toxic", openVipToxicPopupsCount)
        }
    }

    // region Navigation (Vip State) @property

    private fun isHasVip(isVip: (Boolean) -> Unit) {
        // Checks three sources in order: forceBuy forces false even for VIP users, a cached is_vip
        // true is trusted, otherwise only the VIP level is fetched.
        showLoading()

        if (forceBuy) {
            hideLoading()
            isVip(false)
        } else if (configManager.getConfig()?.isIs_vip == true) {
            hideLoading()
            isVip(true)
        } else {
            userInfoFetcher.getProfile(arrayOf(UserInfoFetcher.Field.VIP_LEVEL), true) { userInfo, _ ->
                if (isDestroyed) {
                    return@getProfile
                }

                hideLoading()

                // A null profile counts as not VIP.
                isVip(userInfo?.isVip ?: false)
            }
        }
    }

    // region Navigation @property

    private fun routeScreen(it: Boolean) {
        // Routes by the advantage field, so the debug arrows and getAdvantage change what is shown
        // here.
        val fragment = getFragmentByAdvantage(advantage, it)
        openFirstScreen(fragment, advantage.name)
    }

    private fun getFragmentByAdvantage(openAdvantage: VipMorphAdvantage, isVip: Boolean): VipMorphBaseFragment<*> {
        // With the bonus feature on, the bonus subscribed screen needs a known purchase, from the
        // server data or the local flag, plus either VIP or a server-side purchase. Example: isVip
        // false with data.vipPurchased true gives the bonus screen; isVip true with both purchase
        // flags false falls through to VipMorphSubscribedFragment.
        if (configManager.isFeatureActive(KnownFeatures.VipWithBonus)) {
            val data = KnownFeatures.VipWithBonus.getData(configManager)

            if ((isVip || data?.vipPurchased == true) &&
                    (data?.vipPurchased == true || KnownFeatures.VipWithBonus.Data.localVipPurchased)) {
                return VipMorphBonusSubscribedFragment.newInstance()
            }
        }

        if (isVip) {
            return VipMorphSubscribedFragment.newInstance()
        }

        return when (openAdvantage) {
            VipMorphAdvantage.IncomingLikes -> {
                VipUniversalAdvantageFragment.newInstance(
                        when (UserInfoManager.getInstance().getGender()) {
                            Gender.MALE -> VipUniversalAdvantage.SympathyWoman
                            Gender.FEMALE -> VipUniversalAdvantage.SympathyMan
                        },
                )
            }
            VipMorphAdvantage.Profile -> VipMorphFullProfileFragment.newInstance()
            VipMorphAdvantage.Chat -> VipMorphUnlimitedChatFragment.newInstance()
            VipMorphAdvantage.NoAds -> VipUniversalAdvantageFragment.newInstance(VipUniversalAdvantage.Adv)
            VipMorphAdvantage.OutgoingLikes -> VipMorphOutLikesFragment.newInstance()
            VipMorphAdvantage.SuperLike -> VipUniversalAdvantageFragment.newInstance(VipUniversalAdvantage.SuperLike)
            VipMorphAdvantage.ProfileViews -> VipUniversalAdvantageFragment.newInstance(VipUniversalAdvantage.ProfileViews)
            VipMorphAdvantage.ChatClose -> VipUniversalAdvantageFragment.newInstance(VipUniversalAdvantage.ChatClose)
            VipMorphAdvantage.VipFlow1Sale -> VipFlow1SaleFragment.newInstance()
            VipMorphAdvantage.VipFlow3Male -> VipFlow3MaleFragment.newInstance()
            VipMorphAdvantage.VipFlow3Female -> VipFlow3FemaleFragment.newInstance()
            VipMorphAdvantage.VipFlow2Tasks60 -> VipFlow2Tasks60Fragment.newInstance()
            VipMorphAdvantage.VipFlow2Tasks100 -> VipFlow2Tasks100Fragment.newInstance()
            VipMorphAdvantage.VipFlow2TasksEnd -> VipFlow2TasksEndFragment.newInstance()
            VipMorphAdvantage.VipFlow4Sale18h -> VipFlow4Sale18hFragment.newInstance()
            VipMorphAdvantage.VipFlow5Sale24h -> VipFlow4Sale24hFragment.newInstance()
            VipMorphAdvantage.VipAdventCalendar -> VipAdventCalendarFragment.newInstance()
            VipMorphAdvantage.AdvList -> VipMorphAdvFragment.newInstance()
            VipMorphAdvantage.AdvListV1 -> VipMorphAdvV1Fragment.newInstance()
            VipMorphAdvantage.AdvListV2 -> VipMorphAdvV2Fragment.newInstance()
            VipMorphAdvantage.No -> VipMorphMainFragment.newInstance()
            VipMorphAdvantage.NoV1 -> VipMorphNoV1Fragment.newInstance()
            VipMorphAdvantage.NoV2 -> VipMorphNoV2Fragment.newInstance()

            VipMorphAdvantage.Onboard -> VipMorphOnboardFragment.newInstance()
            VipMorphAdvantage.OnboardV1 -> VipMorphOnboardV1Fragment.newInstance()
            VipMorphAdvantage.OnboardV2 -> VipMorphOnboardV2Fragment.newInstance()

            VipMorphAdvantage.Bonus -> VipMorphBonusFragment.newInstance()
            VipMorphAdvantage.AdvBonus -> VipMorphAdvBonusFragment.newInstance()

            // Shares the main paywall with No.
            VipMorphAdvantage.RecommendationsDeleted -> VipMorphMainFragment.newInstance()
        }
    }

    // endregion Navigation @property

    private fun getModifiedArgs(baseBundle: Bundle?): Bundle {
        // Writes into the fragment's own bundle when it has one, so existing arguments are kept
        // and these four keys overwrite any with the same name.
        return (baseBundle ?: bundleOf()).also {
            it.putString("vip_source", source)
            it.putSerializable("vip_advantage", advantage)
            it.putParcelable("vip_color_scheme", colorScheme)
            it.putSerializable("adv_skip_mode", advSkipMode)
        }
    }

    /**
     * No animation or back stack entry is used, because this sets the root screen.
     * commitAllowingStateLoss is used because routing often finishes in a network callback,
     * possibly after state was saved.
     */
    private fun openFirstScreen(fragment: Fragment, tag: String) {
        fragment.arguments = getModifiedArgs(fragment.arguments)

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, fragment, tag)
            commitAllowingStateLoss()
        }
    }

    /**
     * Animated like openNextScreen but with no back stack entry, so the old screen cannot be
     * returned to.
     */
    private fun replaceScreen(fragment: Fragment, tag: String) {
        fragment.arguments = getModifiedArgs(fragment.arguments)

        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                    R.anim.slideinleft,
                    R.anim.slideoutleft,
                    R.anim.slideinright,
                    R.anim.slideoutright
            )
            replace(R.id.fragmentContainer, fragment, tag)
            commitAllowingStateLoss()
        }
    }

    private fun openNextScreen(fragment: Fragment, tag: String) {
        fragment.arguments = getModifiedArgs(fragment.arguments)

        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                    R.anim.slideinleft,
                    R.anim.slideoutleft,
                    R.anim.slideinright,
                    R.anim.slideoutright
            )
            replace(R.id.fragmentContainer, fragment, tag)
            // The back stack entry lets back pop to the earlier screen, and it makes
            // backStackEntryCount non-zero, so onBackPressed no longer blocks back in skip mode.
            addToBackStack(tag)
            commitAllowingStateLoss()
        }
    }

    // endregion Navigation @property

    // region Loading @property

    fun showLoading() {
        // Network callbacks can arrive after destroy; the guard keeps the binding from being used
        // then.
        if (isDestroyed) {
            return
        }

        binding.spinner.visible()
    }

    fun hideLoading() {
        if (isDestroyed) {
            return
        }

        binding.spinner.gone()
    }

    // endregion Loading @property

    private fun getAdvantage(intentAdvantage: VipMorphAdvantage): VipMorphAdvantage {
        // The order is: an unpurchased bonus feature first (except for Onboard), then the store
        // source unchanged, then the server flow status. Missing feature data makes the comparison
        // false, so that step is skipped.
        if (configManager.isFeatureActive(KnownFeatures.VipWithBonus)) {
            val data = KnownFeatures.VipWithBonus.getData(configManager)

            if (data?.vipPurchased == false && intentAdvantage != VipMorphAdvantage.Onboard) {
                return if (advSkipMode) VipMorphAdvantage.AdvBonus else VipMorphAdvantage.Bonus
            }
        }

        // Opens from the store keep the requested advantage and ignore the flow status.
        if (source == "store") return getAbTestV1V2Advantage(intentAdvantage)

        val vipFlow = VipFlowStatus.from(configManager.getConfig()?.vipFlow?.status)

        var newIntentAdvantage = intentAdvantage

        // Skip mode maps four statuses; others, including the task statuses, keep the request,
        // except that No becomes AdvList. Example: FLOW_2_TASK_60 with No gives AdvList here but
        // VipFlow2Tasks60 outside skip mode.
        if (advSkipMode) {
            when (vipFlow) {
                VipFlowStatus.FLOW_1_SALE -> newIntentAdvantage = VipMorphAdvantage.VipFlow1Sale
                VipFlowStatus.FLOW_2_LIKE_VIP -> newIntentAdvantage = VipMorphAdvantage.VipFlow2TasksEnd
                VipFlowStatus.FLOW_4_18H -> newIntentAdvantage = VipMorphAdvantage.VipFlow4Sale18h
                VipFlowStatus.FLOW_5_24H -> newIntentAdvantage = VipMorphAdvantage.VipFlow5Sale24h
                else -> {
                    when (newIntentAdvantage) {
                        VipMorphAdvantage.No -> newIntentAdvantage = VipMorphAdvantage.AdvList
                        else -> {
                            // noop
                        }
                    }
                }
            }
        } else {
            when (vipFlow) {
                VipFlowStatus.FLOW_1_SALE -> newIntentAdvantage = VipMorphAdvantage.VipFlow1Sale
                VipFlowStatus.FLOW_2_TASK_60 -> newIntentAdvantage = VipMorphAdvantage.VipFlow2Tasks60
                VipFlowStatus.FLOW_2_TASK_100 -> newIntentAdvantage = VipMorphAdvantage.VipFlow2Tasks100
                VipFlowStatus.FLOW_2_LIKE_VIP -> newIntentAdvantage = VipMorphAdvantage.VipFlow2TasksEnd
                VipFlowStatus.FLOW_4_18H -> newIntentAdvantage = VipMorphAdvantage.VipFlow4Sale18h
                VipFlowStatus.FLOW_5_24H -> newIntentAdvantage = VipMorphAdvantage.VipFlow5Sale24h
                // With no active flow the requested advantage is kept.
                VipFlowStatus.NONE -> {
                    // noop
                }
            }
        }

        return getAbTestV1V2Advantage(newIntentAdvantage)
    }

    /**
     * Returns the given advantage unchanged, so every caller's value passes straight through.
     */
    private fun getAbTestV1V2Advantage(baseAdvantage: VipMorphAdvantage): VipMorphAdvantage {
        return baseAdvantage
    }
}
