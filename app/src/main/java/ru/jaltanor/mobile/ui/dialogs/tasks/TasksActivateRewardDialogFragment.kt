/*
 * Shows a reward's icon and title from the fragment arguments and, when the activate button is
 * tapped, passes that reward to a Listener and dismisses itself. The companion's instance stores
 * the reward in the arguments bundle, getInstanceData reads it back inside initViews, and onAttach
 * looks for the Listener on the host context or the parent fragment. The fragment should be
 * created through instance so the reward is there when the views are set up.
 */
package ru.jaltanor.mobile.ui.dialogs.tasks

import android.content.Context
import android.os.Build
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.api.response.tasks.TasksConfigResponseReward
import ru.jaltanor.mobile.databinding.DialogTasksActivateRewardBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingTransparentDialogFragment

class TasksActivateRewardDialogFragment :
    BaseBindingTransparentDialogFragment(R.layout.dialog_tasks_activate_reward) {

    interface Listener {
        fun activateReward(reward: TasksConfigResponseReward?)
    }

    override val binding by viewBinding(DialogTasksActivateRewardBinding::bind)

    private var reward: TasksConfigResponseReward? = null
    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // When this flag is true, a host without a Listener throws ClassCastException; otherwise
        // listener stays null and the button only dismisses.
        val mustImpl = BuildConfig.DEV_BUILD

        when {
            context is Listener -> listener = context
            // Checked only when the context is not a Listener, so the host activity wins over the
            // parent fragment.
            parentFragment != null && parentFragment is Listener -> listener = parentFragment as Listener
            else -> {
                if(mustImpl) {
                    throw ClassCastException("Activity/Fragment must implements ${Listener::class.java}")
                }
                listener = null
            }
        }
    }

    override fun initViews() {
        // The reward must be read before the icon and title use it; with missing arguments or a
        // stored null, both are given null.
        getInstanceData()

        Glide.with(requireContext())
            .load(reward?.icon)
            .into(binding.ivRewardIcon)

        binding.tvRewardName.text = reward?.title

        binding.btnActivate.setOnClickListener {
            // The listener is called before dismissing, so it gets the reward while the dialog is
            // still shown.
            listener?.activateReward(reward)
            dismissAllowingStateLoss()
        }
    }

    private fun getInstanceData() {
        reward = arguments?.let {
            // The typed getParcelable arrived in API 33 (TIRAMISU); older versions use the
            // deprecated untyped overload.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION") it.getParcelable<TasksConfigResponseReward>(
                    ARG_REWARD
                )
            } else {
                it.getParcelable(
                    ARG_REWARD,
                    TasksConfigResponseReward::class.java
                )
            }
        }
    }

    companion object {
        private const val ARG_REWARD = "ARG_REWARD"

        /**
         * A null reward is stored as a null entry, so the dialog then has no title or icon source.
         */
        fun instance(
            reward: TasksConfigResponseReward?
        ): TasksActivateRewardDialogFragment =
            TasksActivateRewardDialogFragment()
                .apply {
                    arguments = bundleOf(
                        ARG_REWARD to reward,
                    )
                }
    }
}
