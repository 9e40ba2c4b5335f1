/*
 * Shows one task reward: an icon loaded by Glide, an optional title, and an action button whose
 * look and text follow a TasksRewardState. initFromConfig stores the config and applies its icon,
 * title and derived state. changeState first resets shared visuals and stops any countdown, then
 * styles the circle, line and button for the new state. A blocked reward with a positive timestamp
 * shows a once-per-second countdown on the button and switches to InProgress when it ends. The
 * timer stops on detach and is rebuilt from the stored state on reattach.
 */
package ru.jaltanor.mobile.ui.widgets.tasks.reward

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.api.response.tasks.TasksConfigResponseReward
import ru.jaltanor.mobile.databinding.ViewTasksRewardBinding
import ru.jaltanor.mobile.ui.widgets.tasks.reward.TasksRewardState.Blocked
import ru.jaltanor.mobile.ui.widgets.tasks.reward.TasksRewardState.InProgress
import ru.jaltanor.mobile.ui.widgets.tasks.reward.TasksRewardState.ReadyToGet
import ru.jaltanor.mobile.ui.widgets.tasks.reward.TasksRewardState.Rewarded
import ru.jaltanor.mobile.utils.DateTime

/**
 * Кастомная вью, вознаграждения.
 * [initFromConfig] - устанавливает все необходимые значения из конфига.
 * [changeState] - устанавливает текущее состояние.
 */
class TasksRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    lateinit var binding: ViewTasksRewardBinding
    /**
     * Null until changeState or initFromConfig runs, so the click callback may receive null.
     */
    private var currentState: TasksRewardState? = null
    /**
     * Set only by initFromConfig, so a view driven by changeState alone passes null to the click
     * callback.
     */
    private var configReward: TasksConfigResponseReward? = null
    /**
     * Holds at most one countdown; stopTimer cancels it and clears the reference.
     */
    private var timer: CountDownTimer? = null


    init {
        initView()
    }


    private fun initView() {
        binding = ViewTasksRewardBinding.inflate(LayoutInflater.from(context), this)
    }

    fun initFromConfig(configResponseReward: TasksConfigResponseReward) {
        configReward = configResponseReward

        setIcon(configResponseReward.icon)
        setText(configResponseReward.title)
        changeState(TasksRewardState.from(configResponseReward))
    }

    fun changeState(state: TasksRewardState) {
        currentState = state
        // Stopping first means a countdown from an earlier Blocked state cannot overwrite the new
        // state's button text.
        stopTimer()

        // These resets undo Blocked and InProgress styling, so only InProgress ends up with a
        // button icon.
        binding.ivBlocked.gone()
        binding.llCircleContent.alpha = 1f
        binding.btnRewardAction.setIcon(null)

        // Blocked is a data class and needs a type check; the other states are singletons matched
        // by equality.
        when (state) {
            is Blocked -> {
                binding.ivBlocked.visible()
                binding.llCircleContent.alpha = 0.5f

                binding.vLine.isSelected = false
                binding.flCircle.isSelected = false
                binding.btnRewardAction.apply {
                    // Blocked keeps the button enabled, so taps still reach the click callback.
                    // InProgress and Rewarded disable it.
                    isEnabled = true
                    isSelected = false
                }

                blockedButtonTextFromTimestamp(state.untilTimestamp)
            }

            InProgress -> {
                binding.flCircle.isSelected = true
                binding.vLine.isSelected = false
                binding.btnRewardAction.apply {
                    isEnabled = false
                    isSelected = false
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_tasks_reward_action_button)
                    setText(R.string.tasks_reward_state_inProgress)
                }
            }

            ReadyToGet -> {
                binding.flCircle.isSelected = true
                binding.vLine.isSelected = false
                binding.btnRewardAction.apply {
                    isEnabled = true
                    isSelected = true
                    setText(R.string.tasks_reward_state_readyToGet)
                }
            }

            Rewarded -> {
                binding.flCircle.isSelected = true
                // Only Rewarded selects the line.
                binding.vLine.isSelected = true
                binding.btnRewardAction.apply {
                    isEnabled = false
                    isSelected = true
                    setText(R.string.tasks_reward_state_rewarded)
                }
            }
        }
    }

    fun setIcon(iconUrl: String) {
        Glide.with(context)
            .load(iconUrl)
            .into(binding.ivRewardIcon)
    }

    /**
     * [onClickListener] - слушает клики по кнопке.
     */
    fun setClickListener(onClickListener: (TasksRewardState?, TasksConfigResponseReward?) -> Unit) {
        binding.btnRewardAction.setOnClickListener {
            // The state and config are read when the click happens, not when the listener is set.
            onClickListener(currentState, configReward)
        }
    }


    fun setText(text: String?) {
        binding.tvRewardName.text = text
        // A null or blank title hides the name view instead of leaving an empty gap.
        binding.tvRewardName.isVisible = !text.isNullOrBlank()
    }


    fun showLine(isShow: Boolean = true) {
        binding.vLine.isVisible = isShow
    }


    private fun blockedButtonTextFromTimestamp(untilTimestamp: Long?) {
        // Branches are tried top to bottom. Null gives the "later" text and a positive value
        // starts a countdown. Otherwise the DateTime checks choose the tomorrow or after-tomorrow
        // text, and anything else falls back to "later".
        when {
            // Blocked forever
            untilTimestamp == null -> binding.btnRewardAction.setText(R.string.tasks_reward_state_blocked_later)

            // Blocked with timer
            untilTimestamp > 0 -> restartTimer(untilTimestamp)

            // Blocked with custom date
            DateTime.isTomorrow(untilTimestamp) -> binding.btnRewardAction.setText(R.string.tasks_reward_state_blocked_tomorrow)
            DateTime.isAfterTomorrow(untilTimestamp) -> binding.btnRewardAction.setText(R.string.tasks_reward_state_blocked_after_tomorrow)

            // Blocked forever
            else -> binding.btnRewardAction.setText(R.string.tasks_reward_state_blocked_later)
        }
    }

    private fun startTimer(untilTimestamp: Long) {
        // The countdown length in milliseconds comes from DateTime.serverDateUntilTimestamp, and
        // ticks fire every 1000 ms.
        val millisInFutureFromServerDate = DateTime.serverDateUntilTimestamp(untilTimestamp)
        timer = object : CountDownTimer(millisInFutureFromServerDate, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnRewardAction.setText(DateTime.formatMillisBy("HH:mm:ss", millisUntilFinished, true))
            }

            override fun onFinish() {
                // When the countdown ends, the reward moves to InProgress, and changeState then
                // clears this finished timer.
                changeState(InProgress)
            }
        }.apply { start() }
    }


    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val state = currentState
        // Detaching stopped any countdown, so a Blocked state rebuilds its button text and timer
        // from the stored timestamp. Other states keep their text.
        if (state is Blocked) blockedButtonTextFromTimestamp(state.untilTimestamp)
    }


    override fun onDetachedFromWindow() {
        // Cancelling here stops ticks from updating the view while it is off the window.
        stopTimer()
        super.onDetachedFromWindow()
    }


    private fun restartTimer(untilTimestamp: Long) {
        // Stopping first keeps a single timer writing to the button.
        stopTimer()
        startTimer(untilTimestamp)
    }
}
