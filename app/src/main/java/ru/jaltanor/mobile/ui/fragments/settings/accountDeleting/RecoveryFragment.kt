/*
 * Shows how long the account can still be restored, taken from the fragment arguments as a count
 * of seconds, and offers either a restore request or a full logout. instance(ttl) puts the value
 * into the arguments bundle, and initViews reads it into ttl before showTimer formats it, so that
 * order matters. The restore call matches the defrosting screen except for the analytics label and
 * the success toast. Success requires a 2xx response with result true; otherwise an error toast
 * appears.
 */
package ru.jaltanor.mobile.ui.fragments.settings.accountDeleting

import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.databinding.FragmentRecoveryBinding
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment

class RecoveryFragment : BaseBindingFragment<FragmentRecoveryBinding>(R.layout.fragment_recovery) {

    override val binding by viewBinding(FragmentRecoveryBinding::bind)

    @Inject
    lateinit var retrofitManager: RetrofitManager

    /**
     * Remaining time in seconds. It stays 0 until getInstanceData runs, and any value of 0 or less
     * is shown as "0" seconds.
     */
    private var ttl: Long = 0

    override fun inject() = Fotostrana.getAppComponent().inject(this)

    override fun initViews() {
        getInstanceData()
        withBindingSafe {
            showTimer()
            btnRecovery.setOnClickListener { recovery() }
            btnExit.setOnClickListener { startFullLogout() }
        }
    }

    private fun recovery() {
        showProgress()
        retrofitManager.userApi.restore().enqueue(object: Callback<BaseResultResponse<Boolean>> {
            override fun onResponse(call: Call<BaseResultResponse<Boolean>>, response: Response<BaseResultResponse<Boolean>>) {
                hideProgress()
                if (response.isSuccessful && response.body()?.result == true) {
                    Fotostrana.getStatManager().metricaEventUniversal("AccountDeleting", "Recovered")
                    showStyledToast(R.string.recovery_toast_success)
                    restartApp()
                } else showStyledToastError(R.string.error_try_again)
            }

            override fun onFailure(call: Call<BaseResultResponse<Boolean>>, t: Throwable) {
                hideProgress()
                showStyledToastError(R.string.error_try_again)
            }
        })
    }

    // Shows the remaining time in the largest whole unit (days, hours, minutes or seconds)
    private fun showTimer() {
        if (ttl > 0) {
            ttl.let {
                // Each unit is a truncated whole count, and only the first nonzero unit is shown.
                // For example, 90000 s gives 1 day with the extra hour dropped, and 5400 s gives 1
                // hour.
                val days = TimeUnit.SECONDS.toDays(it)
                when {
                    days > 0 -> {
                        bindingSafe?.tvTimerValue?.text = days.toString()
                        bindingSafe?.tvTimerValue2?.text = resources.getQuantityString(R.plurals.common_days, days.toInt())
                    }
                    else -> {
                        val hours = TimeUnit.SECONDS.toHours(it)
                        when {
                            hours > 0 -> {
                                bindingSafe?.tvTimerValue?.text = hours.toString()
                                bindingSafe?.tvTimerValue2?.text = resources.getQuantityString(R.plurals.common_hours, hours.toInt())
                            }
                            else -> {
                                val minutes = TimeUnit.SECONDS.toMinutes(it)
                                when {
                                    minutes > 0 -> {
                                        bindingSafe?.tvTimerValue?.text = minutes.toString()
                                        bindingSafe?.tvTimerValue2?.text = resources.getQuantityString(R.plurals.common_minutes, minutes.toInt())
                                    }
                                    else -> {
                                        // Under 60 seconds the raw value is shown as it is, so 59
                                        // gives "59" with the seconds plural.
                                        bindingSafe?.tvTimerValue?.text = it.toString()
                                        bindingSafe?.tvTimerValue2?.text = resources.getQuantityString(R.plurals.common_seconds, it.toInt())
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // A zero or negative ttl, including one from missing arguments, shows "0" with the
            // zero form of the seconds plural.
            bindingSafe?.tvTimerValue?.text = "0"
            bindingSafe?.tvTimerValue2?.text = resources.getQuantityString(R.plurals.common_seconds, 0)
        }
    }

    private fun getInstanceData() {
        // A missing arguments bundle or a missing key gives 0, which showTimer renders as zero
        // seconds.
        ttl = arguments?.getLong(ARG_TTL) ?: 0L
    }

    companion object {

        const val ARG_TTL = "ARG_TTL"

        /**
         * Factory that stores ttl in the arguments, where it survives recreation of the fragment
         * by the system. A fragment created any other way keeps ttl at 0.
         */
        fun instance(ttl: Long) = RecoveryFragment().apply {
            arguments = bundleOf(ARG_TTL to ttl)
        }

    }

}
