/*
 * Promo screen for night chat updates that lets the user subscribe to a local update topic and
 * shows a countdown to a date read from remote config. initScreen sets up the permission helper,
 * checks notification access, shows the current subscription state, wires the buttons and starts
 * the timer. The subscribe button is enabled only while notification permission is granted.
 * onResume checks again so that returning from system settings updates the button. The pw field
 * holds the latest "notifications not available" popup, so a later successful check can dismiss
 * it.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.ero

import android.Manifest
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setSystemBarsColorRes
import ru.jaltanor.mobile._new.core.extensions.showPopupWindow
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.permissions.NotificationsPermission
import ru.jaltanor.mobile._new.core.utils.config.ConfigField
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig
import ru.jaltanor.mobile.databinding.ActivityNightChatEroPromoUpdatesBinding
import ru.jaltanor.mobile.databinding.PopupNightChatEroUpdatesPromoNotificationsNotAvailableBinding
import ru.jaltanor.mobile.databinding.PopupNightChatEroUpdatesPromoSubscribeSuccessBinding
import ru.jaltanor.mobile.managers.FirebaseTopicManager
import ru.jaltanor.mobile.ui.activities.base.BaseBindingActivity

class NightChatEroPromoUpdatesActivity :
    BaseBindingActivity(R.layout.activity_night_chat_ero_promo_updates) {

    private val binding: ActivityNightChatEroPromoUpdatesBinding by viewBinding(ActivityNightChatEroPromoUpdatesBinding::bind)

    /**
     * Only popups from showNotificationPopup are stored here; the subscribe-success popup is not,
     * so permission checks never dismiss it.
     */
    private var pw: PopupWindow? = null

    @Inject
    lateinit var remoteConfig: RemoteConfig

    private val notificationsPermission = NotificationsPermission()

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initScreen() {
        notificationsPermission.init(this)
        checkNotificationEnabled()

        setSystemBarsColorRes(res = R.color.night_chat_dark_bg_dark, isLight = false)

        // The topic string must match the one in clickSubscribe, or the shown state would not
        // reflect subscriptions made on this screen.
        val isSubscribed = FirebaseTopicManager.isSubscribed("night_chat_ero_promo_update", true)
        subscribeState(isSubscribed = isSubscribed)

        binding.ibToolbarBack.setOnClickListener { finish() }
        binding.btnSubscribe.setOnClickListener { clickSubscribe() }

        showTimer()
    }

    private fun clickSubscribe() {
        // The result callback skips all UI work once the screen is finishing or destroyed. On
        // success it swaps the button for the subscribed label and shows a closable popup under
        // the toolbar; on failure it shows a server-error toast.
        FirebaseTopicManager.subscribeTopic(
            "night_chat_ero_promo_update",
            isLocal = true,
        ) { success ->
            if (!isFinishing && !isDestroyed) {
                if (success) {
                    subscribeState(isSubscribed = true)
                    binding.toolbar.showPopupWindow(
                        getBinding = { PopupNightChatEroUpdatesPromoSubscribeSuccessBinding.inflate(it) },
                        showMode = PopupWindowShowMode.Bottom(12, paramsWidth = ViewGroup.LayoutParams.MATCH_PARENT),
                        init = { popupBinding, popup ->
                            popupBinding.ivClose.setOnClickListener { popup.dismiss() }
                        },
                    )
                } else {
                    showStyledToastError(R.string.myprofile_toast_server_error)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // No onNotGranted callback is passed here, so a denied permission only keeps the button
        // disabled and leaves any popup as it is, while a granted one enables the button and
        // dismisses the stored popup.
        checkNotificationPermission()
    }

    private fun checkNotificationEnabled() {
        notificationsPermission.checkPermission(
            componentActivity = this,
            listener = object : NotificationsPermission.NotificationListener {
                // In the blocked case the popup's button leads to system settings, and the
                // subscribe button stays disabled until a later check finds the permission
                // granted.
                override fun showBlockedUi() {
                    binding.toolbar.post {
                        showNotificationPopup { notificationsPermission.goToSettings(componentActivity = this@NightChatEroPromoUpdatesActivity) }
                    }
                    binding.btnSubscribe.isEnabled = false
                }

                // Even when not blocked, the permission may still be missing; in that case the
                // popup's button runs the whole check again instead of opening settings.
                override fun hideBlockedUi() {
                    checkNotificationPermission {
                        showNotificationPopup { checkNotificationEnabled() }
                    }
                }
            },
        )
    }

    /**
     * The default no-op callback lets onResume reuse this check without showing any popup.
     */
    private fun checkNotificationPermission(onNotGranted: () -> Unit = {}) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.btnSubscribe.isEnabled = true
            pw?.dismiss()
        } else {
            binding.btnSubscribe.isEnabled = false
            onNotGranted()
        }
    }

    private fun showNotificationPopup(action: () -> Unit) {
        binding.toolbar.post {
            // Dismissing first keeps at most one stored popup on screen, since init replaces pw
            // with the new one.
            pw?.dismiss()
            binding.toolbar.showPopupWindow(
                getBinding = { PopupNightChatEroUpdatesPromoNotificationsNotAvailableBinding.inflate(it) },
                showMode = PopupWindowShowMode.Bottom(12, paramsWidth = ViewGroup.LayoutParams.MATCH_PARENT),
                focusable = false,
                init = { popupBinding, popup ->
                    pw = popup
                    popupBinding.btnAction.setOnClickListener { action() }
                }
            )
        }
    }

    /**
     * The button and the subscribed label are always shown one at a time.
     */
    private fun subscribeState(isSubscribed: Boolean) {
        with(binding) {
            if (isSubscribed) {
                btnSubscribe.gone()
                tvSubscribed.visible()
            } else {
                btnSubscribe.visible()
                tvSubscribed.gone()
            }
        }
    }

    /**
     * A blank config value, a target time that is now or past, or any parse failure all show the
     * "soon" group instead of the timer.
     */
    private fun showTimer() {
        val targetDateString = remoteConfig.getString(ConfigField.AnonChatEroUpdateDate)
        if (targetDateString.isBlank()) {
            binding.groupSoon.visible()
        } else {
            try {
                val targetDate =
                    ZonedDateTime.parse(targetDateString, DateTimeFormatter.ISO_DATE_TIME)
                // ChronoUnit.between compares instants, so a target written with any zone offset
                // still gives the correct number of seconds from the current UTC time.
                val now = ZonedDateTime.now(ZoneOffset.UTC)
                val secondsLeft = ChronoUnit.SECONDS.between(now, targetDate)
                if (secondsLeft > 0) {
                    // The largest unit that fits is chosen, and the value is truncated. For
                    // example, 5,400 seconds is below one day but not below one hour, so it shows
                    // 1 hour; 90,000 seconds is at least 86,400, so it shows 1 day.
                    val (quantity, period) = when {
                        secondsLeft < TimeUnit.MINUTES.toSeconds(1) -> {
                            secondsLeft to resources.getQuantityString(
                                R.plurals.common_seconds,
                                secondsLeft.toInt()
                            )
                        }

                        secondsLeft < TimeUnit.HOURS.toSeconds(1) -> {
                            val minutes = TimeUnit.SECONDS.toMinutes(secondsLeft)
                            minutes to resources.getQuantityString(
                                R.plurals.common_minutes,
                                minutes.toInt()
                            )
                        }

                        secondsLeft < TimeUnit.DAYS.toSeconds(1) -> {
                            val hours = TimeUnit.SECONDS.toHours(secondsLeft)
                            hours to resources.getQuantityString(
                                R.plurals.common_hours,
                                hours.toInt()
                            )
                        }

                        else -> {
                            val days = TimeUnit.SECONDS.toDays(secondsLeft)
                            days to resources.getQuantityString(
                                R.plurals.common_days,
                                days.toInt()
                            )
                        }
                    }
                    with(binding) {
                        groupTimer.visible()
                        // The number and the plural unit word go into separate views; the unit
                        // string is chosen from the same truncated count.
                        tvTimerLeft.text = quantity.toString()
                        tvTimerPeriod.text = period
                    }
                } else {
                    binding.groupSoon.visible()
                }
            } catch (e: Exception) {
                // Catching every Exception also covers parse errors caused by a malformed remote
                // value.
                binding.groupSoon.visible()
            }
        }
    }
}
