/*
 * Runs an advent calendar screen: it fetches the calendar from the server, maps its days into list
 * items, selects today's day (or the last one) and shows that day's task on a card whose button
 * acts by day status. Ad tasks go through one rewarded ad place: the fragment loads and presents
 * the ad, reports a rewarded view to the server and fetches again, or asks the server to replace
 * the task after repeated load failures. VIP status is saved in shared preferences so the next
 * fetch can notice a lost VIP and pick tutors and styling. initAdv must run before any fetch,
 * because advPlaceId gates every ad load.
 */
package ru.jaltanor.mobile.ui.fragments.advent

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.extensions.getArgumentsStringOrNull
import ru.jaltanor.mobile._new.core.extensions.onBackPress
import ru.jaltanor.mobile._new.core.extensions.setBg
import ru.jaltanor.mobile._new.core.extensions.setNavigationBarColorRes
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.core.vip.VipRunner
import ru.jaltanor.mobile._new.data.mapper.toPresentationDay
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.api.response.advent.AdventCalendar
import ru.jaltanor.mobile.api.response.advent.DayStatus
import ru.jaltanor.mobile.api.response.advent.TaskStatus
import ru.jaltanor.mobile.api.response.advent.TaskType
import ru.jaltanor.mobile.databinding.FragmentAdventCalendarBinding
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.PlaceName
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.ShowcaseManager
import ru.jaltanor.mobile.ui.adapters.advent.calendar.AdventCalendarDayItem
import ru.jaltanor.mobile.ui.adapters.advent.calendar.AdventCalendarFingerprint
import ru.jaltanor.mobile.ui.dialogs.HelpDialog
import ru.jaltanor.mobile.ui.dialogs.advent.AdventCalendarRewardsBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.dialogs.advent.AdventDailyRewardsDialog
import ru.jaltanor.mobile.ui.dialogs.advent.AdventMissedRewardsDialog
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment
import ru.jaltanor.mobile.utils.DateTime
import ru.jaltanor.mobile.utils.Deeplinks
import ru.jaltanor.mobile.utils.SharedPrefs

/**
 * Listens to ad place events to follow the rewarded ad, and takes the missed rewards dialog's
 * callback to open the VIP purchase.
 */
class AdventCalendarFragment :
    BaseBindingFragment<FragmentAdventCalendarBinding>(R.layout.fragment_advent_calendar),
    FsAdManager.FsAdPlaceStatusChangeListener,
    AdventMissedRewardsDialog.Callback {

    override val binding by viewBinding(FragmentAdventCalendarBinding::bind)

    companion object {

        private const val OPEN_SOURCE = "open_source"

        // The source is stored under OPEN_SOURCE, read back by getInstanceData and sent with the
        // calendar open metric.
        fun newInstance(source: String?) = AdventCalendarFragment().apply {
            arguments = bundleOf(OPEN_SOURCE to source)
        }
    }

    private var source: String? = null

    @Inject
    lateinit var retrofitManager: RetrofitManager

    @Inject
    lateinit var adManager: FsAdManager

    @Inject
    lateinit var vipRunner: VipRunner

    /**
     * A tapped day is selected with the VIP flag saved in preferences at the last fetch, not with
     * a fresh server value.
     */
    private val calendarAdapter: FingerprintAdapter by lazy {
        FingerprintAdapter(
            AdventCalendarFingerprint(
                onClick = {
                    select(it, SharedPrefs.getInstance().isAdventLastVipStatus)
                }
            )
        )
    }

    /**
     * Holds the mapped days as fetched, with no selection flag set; select builds its marked copy
     * from this list each time.
     */
    private var calendarList: List<AdventCalendarDayItem> = emptyList()

    /**
     * Only the help button reads this, so help does nothing until the first fetch that returns a
     * calendar.
     */
    private var cacheCalendar: AdventCalendar? = null
    /**
     * Stays 0 when the manager has no place for the calendar, and loadAdv refuses to load while it
     * is 0.
     */
    private var advPlaceId: Int = 0
    /**
     * Consecutive failed loads, reset on LOADED or when the limit is reached.
     */
    private var advReloadCount: Int = 0
    private var advReloadLimit: Int = 2
    /**
     * Non-null only while the user has started an ad task and is waiting for the ad; REWARDED
     * reports this id, and CLOSED or a task replacement clears it.
     */
    private var dayTaskIdForCheckReward: Int? = null

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A successful VIP purchase fetches the calendar again, so styling, the VIP button and the
        // card reflect the new status.
        vipRunner.init(this, object : VipRunner.VipResultListener() {
            override fun vipBuySuccess() {
                Fotostrana.getStatManager()
                    .metricaEventUniversal("AdventCalendar", "Calendar", "Vip Buy")
                getCalendarData()
            }
        })
    }

    override fun initViews() {
        getInstanceData()
        // Must come before getCalendarData below, since updateDays may call loadAdv, which needs
        // advPlaceId already set.
        initAdv()

        setStatusBarColorRes(R.color.advent_calendar_red, false)
        setNavigationBarColorRes(R.color.white)
        binding.rvCalendarList.adapter = calendarAdapter
        // The calendar id label is shown only in dev builds.
        binding.tvDebugCalendarId.isVisible = BuildConfig.DEV_BUILD

        binding.ibBack.setOnClickListener {
            onBackPress()
        }

        binding.srl.setOnRefreshListener {
            getCalendarData()
        }

        binding.mbGifts.setOnClickListener {
            showDialog(AdventCalendarRewardsBottomSheetDialogFragment.instance())
        }

        binding.btnVip.setOnClickListener {
            vipRunner.openVip(VipMorphAdvantage.No, "advent_calendar")
        }

        binding.adventCard.onButtonClicked { status, task ->
            when (status) {
                DayStatus.TodayTaskIncomplete -> {
                    Fotostrana.getStatManager().metricaEventUniversal("AdventCalendar", "Calendar", "Click: Start task")
                    // The day task id is kept so the later REWARDED event knows which task to
                    // report; presentAdv either shows a ready ad or starts loading one.
                    if (task.type == TaskType.Adv.serverCode) {
                        dayTaskIdForCheckReward = task.dayTaskId
                        presentAdv()
                    } else {
                        // Other task types open their deeplink; a task without one does nothing.
                        task.deeplink?.let { Deeplinks.route(it, binding.adventCard.context) }
                    }
                }
                DayStatus.PastDayMissed -> {
                    showDialog(AdventMissedRewardsDialog.instance())
                }
                DayStatus.PastDayComplete,
                DayStatus.TodayTaskComplete -> {
                    giveRewards()
                }
                DayStatus.TodayNoPhoto -> {
                    showPhotoUploader("advent_calendar")
                }
                else -> {}
            }
        }

        binding.ibHelp.setOnClickListener {
            // Nothing happens before a calendar has been cached; the start date is passed twice to
            // fill the help string's format arguments.
            cacheCalendar?.let { calendar ->
                val startDate = DateTime.formatSecondsToDate(calendar.startTime)
                val endDate = DateTime.formatSecondsToDate(calendar.endTime)
                val rewardEndDate = DateTime.formatSecondsToDate(calendar.rewardEndTime)
                val title = getString(R.string.advent_calendar_help_title)
                val text = getString(R.string.advent_calendar_help_text, startDate, endDate, startDate, rewardEndDate)
                showDialog(HelpDialog.newInstance(title, text))
            }
        }

        getCalendarData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with initAdv, which adds the listener only when a place id was found.
        adManager.removePlaceStatusChangeListener(this)
    }

    private fun giveRewards() {
        // On success the calendar is fetched again, and the rewarded tutor waits for that redraw
        // through onDataDrawn, while the rewards dialog opens at once.
        showProgress()
        retrofitManager.adventCalendarApi.giveRewards()
            .enqueueBase(
                onFailure = {
                    hideProgress()
                },
                onResponse = {
                    hideProgress()
                    Fotostrana.getStatManager().metricaEventUniversal("AdventCalendar", "Calendar", "Click: Get gift")
                    getCalendarData {
                        showRewardedTutor()
                    }
                    showDialog(AdventDailyRewardsDialog.instance(it.rewards))
                }
            )
    }

    /**
     * onDataDrawn goes through updateDays, select and updateCard, and runs only when the response
     * has a calendar and the view still exists.
     */
    private fun getCalendarData(onDataDrawn: () -> Unit = {}) {
        showProgress()
        retrofitManager.adventCalendarApi.getConfig()
            .enqueueBase(
                onFailure = {
                    hideProgress()
                    getBindingSafe()?.srl?.isRefreshing = false
                },
                onResponse = { response ->
                    hideProgress()
                    withBindingSafe {
                        srl.isRefreshing = false
                        // A response without a calendar shows the text null here.
                        tvDebugCalendarId.text = response.calendar?.id.toString()
                        adventCard.requestUpdated()
                    }
                    updateVipStatus(response.isVip)
                    response.calendar?.let { calendar ->
                        cacheCalendar = calendar
                        updateDateInfo(calendar)
                        updateDays(calendar, response.isVip, onDataDrawn)
                    }
                }
            )
    }

    private fun updateVipStatus(isVip: Boolean) {
        // Logged on every fetch, including pull-to-refresh and refetches after tasks, not only on
        // first open.
        Fotostrana.getStatManager().metricaEvent(
            "AdventCalendar",
            hashMapOf(
                "Calendar" to hashMapOf(
                    "Open" to hashMapOf(
                        "Source" to source,
                        "Vip" to isVip
                    )
                )
            )
        )
        withBindingSafe {
            setNavigationBarColorRes(if (isVip) R.color.advent_calendar_yellow else R.color.white)
            btnVip.isVisible = !isVip
            flScroll.setBg(if (isVip) R.drawable.bg_advent_yellow_top_corner12 else R.drawable.bg_white_top_corner12)
        }
        // Tutor is shown once the user loses the VIP status they had on the previous visit
        if (SharedPrefs.getInstance().isAdventLastVipStatus && !isVip) {
            showWasVipTutor()
        }
        // Saved after the comparison above, so the next fetch compares against this visit; the
        // adapter's click handler also reads it.
        SharedPrefs.getInstance().isAdventLastVipStatus = isVip
    }

    private fun updateDateInfo(calendar: AdventCalendar) {
        val startDate = DateTime.formatSecondsToDate(calendar.startTime)
        val endDate = DateTime.formatSecondsToDate(calendar.endTime)
        getBindingSafe()?.tvDateInfo?.text = getString(R.string.advent_calendar_main_date_info, startDate, endDate)
    }

    private fun updateDays(calendar: AdventCalendar, isVip: Boolean, onDataDrawn: () -> Unit = {}) {
        calendarList = calendar.days.map { day -> day.toPresentationDay() }
        // Falls back to the last item when no day is flagged as today.
        val currentDay = calendarList.firstOrNull { it.isToday } ?: calendarList.last()
        val currentTask = currentDay.findCurrentTask()

        // Preloads the ad while today's task is an unfinished ad task, so a tap on the card can
        // present it without waiting.
        if (currentTask.type == TaskType.Adv.serverCode && TaskStatus.isIncomplete(currentTask.status)) {
            loadAdv()
        }

        // The callback runs after the list diff is applied; select then submits its own copy with
        // the selected flag, which replaces this one.
        calendarAdapter.submitList(calendarList) {
            showWelcomeTutor(isVip)
            select(currentDay, isVip, onDataDrawn)
        }

        val todayId = calendarList.firstOrNull { it.isToday }?.id

        // Missed rewards dialog is shown at most once per calendar day
        if (calendarList.any { it.isMissed }) {
            val adventLastOpenDay = SharedPrefs.getInstance().adventLastOpenDay

            // With stored day 12 and today 12 the dialog is skipped; today 13 shows it after five
            // seconds. When no day is today, it shows on every open that has missed days.
            if (todayId == null || todayId != adventLastOpenDay) {
                Handler(Looper.getMainLooper()).postDelayed({
                    showDialog(AdventMissedRewardsDialog.instance())
                }, 5000L)
            }
        }

        // Saved after the check above, so that check always compares against the previous open.
        todayId?.let {
            SharedPrefs.getInstance().adventLastOpenDay = it
        }
    }

    private fun select(item: AdventCalendarDayItem, isVip: Boolean = false, onDataDrawn: () -> Unit = {}) {
        // Built from calendarList, which carries no selection, so any earlier selection is cleared
        // and only the tapped day is marked.
        val selectedList = calendarList.map {
            if (it.id == item.id) it.copy(isSelected = true) else it
        }
        calendarAdapter.submitList(selectedList) {
            updateCard(item, isVip, onDataDrawn)
        }
    }

    private fun updateCard(day: AdventCalendarDayItem, isVip: Boolean, onDataDrawn: () -> Unit = {}) {
        getBindingSafe()?.adventCard?.let {
            it.updateUi(day)
            // Non-VIP users whose task today is complete get the reward tutor pointing at the
            // card.
            if (day.status == DayStatus.TodayTaskComplete && !isVip) {
                showRewardTutor()
            }
            // Skipped when the view is gone, so callers' follow-up tutors are skipped too.
            onDataDrawn()
        }
    }

    /**
     * The VIP variant leaves out btnVip, which updateVipStatus hides for VIP users.
     */
    private fun showWelcomeTutor(isVip: Boolean) {
        withBindingSafe {
            if (isVip) {
                ShowcaseManager.showAdventCalendarWelcomeVipTutor(
                    this@AdventCalendarFragment,
                    rvCalendarList,
                    adventCard,
                    mbGifts
                )
            } else {
                ShowcaseManager.showAdventCalendarWelcomeTutor(
                    this@AdventCalendarFragment,
                    rvCalendarList,
                    adventCard,
                    mbGifts,
                    btnVip
                )
            }
        }
    }

    private fun showRewardTutor() {
        withBindingSafe {
            ShowcaseManager.showAdventCalendarRewardTutor(
                this@AdventCalendarFragment,
                adventCard
            )
        }
    }

    private fun showRewardedTutor() {
        withBindingSafe {
            ShowcaseManager.showAdventCalendarRewardedTutor(
                this@AdventCalendarFragment,
                mbGifts
            )
        }
    }

    private fun showWasVipTutor() {
        withBindingSafe {
            ShowcaseManager.showAdventCalendarWasVipTutor(
                this@AdventCalendarFragment,
                btnVip
            )
        }
    }

    /**
     * Called from the missed rewards dialog; opens the purchase with the advent calendar advantage
     * and its own source label.
     */
    override fun onVipClick() {
        vipRunner.openVip(
            VipMorphAdvantage.VipAdventCalendar,
            "advent_calendar_missed_rewards"
        )
    }

    /**
     * Events for other ad places are ignored; a null place or a status other than LOADED, REWARDED,
     * CLOSED or FAILED changes nothing.
     */
    override fun adPlaceStatusDidChange(place: FsAdPlace?, status: FsAdPlace.PlaceStatus?) {
        place?.takeIf { it.id == advPlaceId }?.let {
            when (status) {
                FsAdPlace.PlaceStatus.LOADED -> {
                    // If the user tapped an ad task while the ad was loading, the progress shown
                    // by presentAdv is hidden and the ad is shown now.
                    if (dayTaskIdForCheckReward != null) {
                        hideProgress()
                        presentAdv()
                    }
                    advReloadCount = 0
                }
                FsAdPlace.PlaceStatus.REWARDED -> {
                    // The id is cleared after reporting so later events for the same place cannot
                    // report the task again.
                    checkAdvViewed(dayTaskIdForCheckReward)
                    dayTaskIdForCheckReward = null
                }
                FsAdPlace.PlaceStatus.CLOSED -> {
                    // Closing without a reward just drops the pending task; the server is not
                    // called.
                    dayTaskIdForCheckReward = null
                }
                FsAdPlace.PlaceStatus.FAILED -> {
                    // After too many failed loads the ad task is replaced with another one
                    if (advReloadCount < advReloadLimit) {
                        advReloadCount++
                        loadAdv()
                    } else {
                        advReloadCount = 0
                        if (dayTaskIdForCheckReward != null) {
                            hideProgress()
                            replaceTask(dayTaskIdForCheckReward)
                            dayTaskIdForCheckReward = null
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * A null id does nothing; on success the calendar is fetched again so the task shows as
     * complete.
     */
    private fun checkAdvViewed(dayTaskId: Int?) {
        dayTaskId?.let {
            showProgress()
            retrofitManager.adventCalendarApi.setTaskAction(it)
                .enqueueBase(
                    onFailure = {
                        hideProgress()
                        showStyledToastError(R.string.advent_calendar_adv_error)
                    },
                    onResponse = {
                        hideProgress()
                        getCalendarData()
                    }
                )
        }
    }

    /**
     * A null id does nothing; on success the calendar is fetched again to show the new task.
     */
    private fun replaceTask(dayTaskId: Int?) {
        dayTaskId?.let {
            showProgress()
            retrofitManager.adventCalendarApi.replaceTask(it)
                .enqueueBase(
                    onFailure = {
                        hideProgress()
                        showStyledToastError(R.string.advent_calendar_adv_error)
                    },
                    onResponse = {
                        hideProgress()
                        showStyledToastError(R.string.advent_calendar_adv_replace_task)
                        Fotostrana.getStatManager().metricaEventUniversal("AdventCalendar", "Task", "Replace Adv task")
                        getCalendarData()
                    }
                )
        }
    }

    private fun initAdv() {
        val placeId = adManager.getPlaceId(FsAdManager.PLACE_ADVENT_CALENDAR)
        // A non-positive id means no place exists; then no listener is added and ad loading stays
        // off.
        if (placeId > 0) {
            advPlaceId = placeId
            adManager.addPlaceStatusChangeListener(this)
        }
    }

    private fun loadAdv() {
        val placeName = PlaceName.AdventCalendar.placeName
        val status = adManager.ad.getPlaceStatus(placeName)
        // A place that is already loading or loaded is not restarted; loading starts only when it
        // is absent, failed, closed or never loaded.
        if ((status == null || status == FsAdPlace.PlaceStatus.FAILED || status == FsAdPlace.PlaceStatus.CLOSED || status == FsAdPlace.PlaceStatus.VIRGIN) && advPlaceId > 0) {
            adManager.ad.load(
                activity,
                placeName,
                advPlaceId,
                "advent-calendar-provider",
                "none"
            )
        }
    }

    private fun presentAdv() {
        val placeName = PlaceName.AdventCalendar.placeName
        val status = adManager.ad.getPlaceStatus(placeName)

        // Every other status, a null one included, counts as presentable; presenting casts the
        // host activity to FsAdActivity.
        if (status != FsAdPlace.PlaceStatus.FAILED && status != FsAdPlace.PlaceStatus.CLOSED && status != FsAdPlace.PlaceStatus.VIRGIN) {
            adManager.trackIntent(placeName)
            val bundle = Bundle().apply {
                putBoolean("show_overlay_timer", true)
                putBoolean("extra_use_as_reward", true)
            }
            adManager.ad.present(placeName, (activity as FsAdActivity), bundle)
        } else {
            // The LOADED event later presents the ad, because dayTaskIdForCheckReward was set
            // before this call.
            showProgress()
            loadAdv()
        }
    }

    private fun getInstanceData() {
        // Null when the fragment was created without a source.
        source = getArgumentsStringOrNull(OPEN_SOURCE)
    }
}
