/*
 * Loads a tasks config from the server and shows it as a row of reward views plus a list of tasks,
 * and reloads it on swipe-to-refresh, after a photo upload and after a reward is activated.
 * initViews starts getConfig, whose response updates the badge, stores the tasks group and the
 * last-ready-reward flag, rebuilds the reward row, submits the tasks and switches between the list
 * and the all-completed panel. Tapping a ReadyToGet reward opens
 * TasksActivateRewardDialogFragment, which reports back through activateReward. _tasksGroup and
 * isLastNonRewarded hold values from the latest config response, and sendRewardStat reads them
 * later.
 */
package ru.jaltanor.mobile.ui.fragments.tasks

import android.content.Context
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.clearStatusBarColor
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.data.mapper.toPresentation
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.tasks.TasksConfigResponse
import ru.jaltanor.mobile.api.response.tasks.TasksConfigResponseReward
import ru.jaltanor.mobile.api.response.tasks.TasksConfigResponseTask
import ru.jaltanor.mobile.databinding.FragmentTasksBinding
import ru.jaltanor.mobile.managers.BadgeManager
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.ui.adapters.tasks.task.TasksTaskFingerprint
import ru.jaltanor.mobile.ui.adapters.tasks.task.TasksTaskLockedFingerprint
import ru.jaltanor.mobile.ui.adapters.tasks.task.TasksTaskLockedItem
import ru.jaltanor.mobile.ui.dialogs.tasks.TasksActivateRewardDialogFragment
import ru.jaltanor.mobile.ui.dialogs.tasks.TasksInfoDialogFragment
import ru.jaltanor.mobile.ui.dialogs.tasks.TasksTutorDialogFragment
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment
import ru.jaltanor.mobile.ui.widgets.tasks.reward.TasksRewardState
import ru.jaltanor.mobile.ui.widgets.tasks.reward.TasksRewardType
import ru.jaltanor.mobile.ui.widgets.tasks.reward.TasksRewardView
import ru.jaltanor.mobile.utils.DateTime
import ru.jaltanor.mobile.utils.Deeplinks
import ru.jaltanor.mobile.utils.SharedPrefs
import java.util.concurrent.TimeUnit

class TasksFragment :
    BaseBindingFragment<FragmentTasksBinding>(R.layout.fragment_tasks),
    TasksActivateRewardDialogFragment.Listener {

    companion object {

        const val ARG_SHOW_BACK_BUTTON = "arg_show_back_button"

        /**
         * A null argument is stored as a null entry, which getBoolean reads back as its default of
         * false.
         */
        fun newInstance(showBackButton: Boolean? = false) =
            TasksFragment().apply {
                arguments = bundleOf(ARG_SHOW_BACK_BUTTON to showBackButton)
            }
    }

    interface TasksFragmentListener {
        fun onBackClick()
    }

    @Inject lateinit var retrofitManager: RetrofitManager
    @Inject lateinit var configManager: ConfigManager
    @Inject lateinit var badgeManager: BadgeManager

    /**
     * Without arguments this is null, and the == true check in initViews then keeps the back
     * button hidden.
     */
    private val showBackButton: Boolean? by lazy {
        arguments?.getBoolean(ARG_SHOW_BACK_BUTTON, false)
    }

    /**
     * Ordinary tasks route their deeplink, while locked tasks react only for the NoPhoto variant
     * and open the photo uploader.
     */
    private val tasksAdapter: FingerprintAdapter by lazy {
        FingerprintAdapter(
            TasksTaskFingerprint {
                Deeplinks.route(it.deeplink, requireActivity())
            },
            TasksTaskLockedFingerprint {
                if (it is TasksTaskLockedItem.NoPhoto) {
                    showPhotoUploader("Tasks: no photo")
                }
            }
        )
    }

    private var listener: TasksFragmentListener? = null

    override val binding: FragmentTasksBinding by viewBinding(FragmentTasksBinding::bind)

    /**
     * Stays "unknown" until a config response arrives, and is then sent as TasksGroup in the
     * reward statistic.
     */
    private var _tasksGroup: String = "unknown"

    /**
     * Comes from the previous config, so when a reward is activated it tells whether that reward
     * was the only one ready to receive.
     */
    private var isLastNonRewarded: Boolean = false

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    /**
     * The host activity takes priority over the parent fragment, and if neither implements the
     * interface the back button does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is TasksFragmentListener) {
            context
        } else {
            parentFragment as? TasksFragmentListener
        }
    }

    override fun onStart() {
        super.onStart()
        // The mint status bar colour applies only while the fragment is started, and onStop clears
        // it.
        setStatusBarColorRes(R.color.tasks_mint_light)
    }

    override fun onStop() {
        super.onStop()
        clearStatusBarColor()
    }

    override fun initViews() {
        // The request starts before the views are wired, so the spinner appears at once.
        getConfig()

        with(binding) {
            swipeRefresh.setOnRefreshListener {
                getConfig()
            }

            ivInfo.setOnClickListener {
                showDialog(TasksInfoDialogFragment())
            }

            llSubscribeUpdates.setOnClickListener {
                // Toggling the switch fires its checked-change listener, which saves the new
                // value.
                switchSubscribeUpdates.toggle()
            }
            // The saved state is set before the listener is attached, so restoring it does not
            // write it back to preferences.
            switchSubscribeUpdates.isChecked = SharedPrefs.getInstance().isTasksUpdateSubscribed()
            switchSubscribeUpdates.setOnCheckedChangeListener { _, isChecked ->
                SharedPrefs.getInstance().setTasksUpdateSubscribe(isChecked)
            }

            rvTasks.adapter = tasksAdapter

            if (!SharedPrefs.getInstance().isTasksTutorShown()) {
                showDialog(TasksTutorDialogFragment())
            }

            if (showBackButton == true) {
                ibBack.visible()
                ibBack.setOnClickListener {
                    listener?.onBackClick()
                }
            }
        }
    }

    private fun getConfig() {
        showLoading()
        retrofitManager.tasksApi.getTasksConfig().enqueue(object : Callback<BaseResultResponse<TasksConfigResponse>> {
            override fun onResponse(
                call: Call<BaseResultResponse<TasksConfigResponse>>,
                response: Response<BaseResultResponse<TasksConfigResponse>>
            ) {
                hideLoading()
                // A missing body or result ends the update after the spinner is hidden, and the
                // previous content stays on screen.
                val result = response.body()?.result ?: return

                badgeManager.setValue("tasks", result.rewardsToReceive)

                _tasksGroup = result.tasksGroup
                // True when exactly one reward is left ready to be received
                isLastNonRewarded = result.rewards.filter { it.status == TasksRewardState.ReadyToGet.status }.size == 1

                // Rewards are rebuilt first, then tasks, then the completed panel is toggled.
                // all() is true on an empty reward list, so no rewards also shows the completed
                // panel.
                addRewards(result.rewards)
                addTasks(result.tasks)

                allRewardsCompleted(
                    result.rewards.all { it.status == TasksRewardState.Rewarded.status },
                    result.nextRewardsAvailableTimestamp
                )
            }

            // A failure only hides the spinner, with no message and no change to what is shown.
            override fun onFailure(call: Call<BaseResultResponse<TasksConfigResponse>>, t: Throwable) {
                hideLoading()
            }
        })
    }

    /**
     * The row is cleared and rebuilt on every response. For example, orders 3, 1, 2 are added as
     * 1, 2, 3, and only order 3 has no connecting line. If two rewards share the highest order,
     * neither has a line, and an empty list adds nothing.
     */
    private fun addRewards(rewards: List<TasksConfigResponseReward>) {
        if (!isAdded) return
        binding.llRewards.removeAllViews()
        val lastRewardOrder = rewards.maxOfOrNull { it.order }
        rewards.sortedBy { it.order }.forEach {
            binding.llRewards.addView(createRewardView(it, lastRewardOrder == it.order))
        }
    }

    private fun createRewardView(configReward: TasksConfigResponseReward, isLast: Boolean) =
        TasksRewardView(requireContext()).apply {
            initFromConfig(configReward)
            showLine(!isLast)
            // A click that reports a null state or a null reward is ignored.
            setClickListener { state, reward ->
                clickReward(state ?: return@setClickListener, reward ?: return@setClickListener)
            }
        }

    private fun clickReward(state: TasksRewardState, reward: TasksConfigResponseReward) {
        // Only a reward that is ready to receive opens the activation dialog, and other states do
        // nothing.
        when (state) {
            TasksRewardState.ReadyToGet -> {
                showActivateDialog(reward)
            }
            else -> {}
        }
    }

    private fun showActivateDialog(reward: TasksConfigResponseReward) {
        val dialog = TasksActivateRewardDialogFragment.instance(reward)
        showDialog(dialog)
    }

    /**
     * Called back by the activation dialog, and a null reward is ignored. Only a true result
     * counts as success: the statistic is sent, the VIP type also reloads the app config, and then
     * the tasks config is reloaded so the reward row shows new states.
     */
    override fun activateReward(reward: TasksConfigResponseReward?) {
        reward?.let {
            showLoading()
            retrofitManager.tasksApi.giveReward(it.id).enqueue(object : Callback<BaseResultResponse<Boolean>> {
                override fun onResponse(
                    call: Call<BaseResultResponse<Boolean>>,
                    response: Response<BaseResultResponse<Boolean>>
                ) {
                    hideLoading()
                    if (response.body()?.result == true) {
                        sendRewardStat(it, isLastNonRewarded)
                        if (it.type == TasksRewardType.Vip.serverType) {
                            activateVip()
                        }
                        getConfig()
                    }
                }

                override fun onFailure(call: Call<BaseResultResponse<Boolean>>, t: Throwable) {
                    hideLoading()
                }
            })
        }
    }

    private fun sendRewardStat(reward: TasksConfigResponseReward, isLastNonRewarded: Boolean) {
        // The statistic name joins the server type and the enum name, in the form "type:EnumName".
        val rewardStatName = TasksRewardType.from(reward).let { "${reward.type}:${it.name}" }
        // The event nests as Reward, then Activated, then a map with AllRewarded, Type and
        // TasksGroup.
        val params: HashMap<String, Any> = hashMapOf(Pair("Reward", hashMapOf(Pair("Activated",
            hashMapOf(
                Pair("AllRewarded", isLastNonRewarded),
                Pair("Type", rewardStatName),
                Pair("TasksGroup", _tasksGroup))))))
        Fotostrana.getStatManager().metricaEvent("Tasks", params)
    }

    private fun activateVip() {
        configManager.loadConfig(null)
    }

    private fun addTasks(tasks: List<TasksConfigResponseTask>) {
        tasksAdapter.submitList(tasks.map { it.toPresentation() })
    }

    /**
     * Shows either the task list or the completed panel. The timer text is set either way, even
     * when the panel is hidden.
     */
    private fun allRewardsCompleted(allCompleted: Boolean, nextRewardsAvailableTimestamp: Long) {
        if (!isAdded) return
        binding.rvTasks.isVisible = !allCompleted
        binding.llRewardsCompleted.isVisible = allCompleted
        binding.tvRewardsReceivedInfo.text = getTextForTimer(nextRewardsAvailableTimestamp)
    }

    /**
     * For example, 1 day 5 h 30 min gives days 1 and remaining hours 5, and prints as days plus
     * hours with the minutes dropped. 2 h 15 min prints as hours plus minutes, and 45 min prints
     * as minutes only. Under one minute, or a negative duration, returns the zero text.
     */
    private fun getTextForTimer(nextRewardsAvailableTimestamp: Long): String {
        val timeDuration = DateTime.serverDateUntilTimestamp(nextRewardsAvailableTimestamp)
        val timeMinutesLeft = TimeUnit.MILLISECONDS.toMinutes(timeDuration).toInt()
        if (timeMinutesLeft <= 0) {
            return getString(R.string.tasks_rewards_completed_info_zero)
        }

        val timeDaysLeft = TimeUnit.MILLISECONDS.toDays(timeDuration).toInt()
        val timeHoursLeft = TimeUnit.MILLISECONDS.toHours(timeDuration).toInt()
        val timeLeftText = buildString {
            if (timeDaysLeft > 0) {
                // The whole days are subtracted so that only the leftover hours are shown.
                val timeDuration1 = timeDuration - TimeUnit.DAYS.toMillis(timeDaysLeft.toLong())
                val timeHoursLeftAfterDays = TimeUnit.MILLISECONDS.toHours(timeDuration1).toInt()
                append(resources.getQuantityString(R.plurals.timer_days, timeDaysLeft, timeDaysLeft))
                append(' ')
                append(resources.getQuantityString(R.plurals.timer_hour, timeHoursLeftAfterDays, timeHoursLeftAfterDays))
            } else {
                if (timeHoursLeft > 0) {
                    // The whole hours are subtracted so that only the leftover minutes are shown.
                    val timeDuration1 = timeDuration - TimeUnit.HOURS.toMillis(timeHoursLeft.toLong())
                    val timeMinutesLeftAfterHours = TimeUnit.MILLISECONDS.toMinutes(timeDuration1).toInt()
                    append(resources.getQuantityString(R.plurals.timer_hour, timeHoursLeft, timeHoursLeft))
                    append(' ')
                    append(resources.getQuantityString(R.plurals.timer_minutes, timeMinutesLeftAfterHours, timeMinutesLeftAfterHours))
                } else {
                    append(resources.getQuantityString(R.plurals.timer_minutes, timeMinutesLeft, timeMinutesLeft))
                }
            }
        }

        return getString(R.string.tasks_rewards_completed_info, timeLeftText)
    }

    override fun getPhotoUploadListener(): BaseFragment.OnPhotoUploadListener {
        // A finished photo upload reloads the config, so tasks locked for having no photo can
        // update.
        return BaseFragment.OnPhotoUploadListener { getConfig() }
    }

    private fun showLoading() {
        // Network callbacks may arrive after the fragment leaves its activity, so the views are
        // touched only while it is added.
        if (!isAdded) return
        binding.spinner.visible()
    }

    private fun hideLoading() {
        if (!isAdded) return
        binding.spinner.gone()
        // Also stops the swipe indicator, so one call ends both the initial load and a swipe
        // refresh.
        binding.swipeRefresh.isRefreshing = false
    }
}
