/*
 * Shows a night chat promo screen: whether the user is subscribed to the "night_chat_promo" push
 * topic, buttons to subscribe or hide the promo, and a countdown to a remotely configured start
 * date. Notification permission gates subscribing. initScreen sets up the permission helper and
 * runs the first check, and onResume rechecks the runtime permission, so returning from settings
 * can re-enable the button and close the blocking popup. That popup is kept in pw so that a newer
 * popup or a granted permission can dismiss it. Hiding the promo, or subscribing successfully,
 * stores a preference that turns the promo off.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.dark

import android.Manifest
import android.content.pm.PackageManager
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
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setSystemBarsColorRes
import ru.jaltanor.mobile._new.core.extensions.showPopupWindow
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.permissions.NotificationsPermission
import ru.jaltanor.mobile._new.core.utils.config.ConfigField
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig
import ru.jaltanor.mobile.databinding.ActivityNightChatDarkPromoBinding
import ru.jaltanor.mobile.databinding.PopupNightChatPromoNotificationsNotAvailableBinding
import ru.jaltanor.mobile.databinding.PopupNightChatPromoSubscribeSuccessBinding
import ru.jaltanor.mobile.managers.FirebaseTopicManager
import ru.jaltanor.mobile.ui.activities.base.BaseBindingActivity
import ru.jaltanor.mobile.utils.SharedPrefs

class NightChatDarkPromoActivity : BaseBindingActivity(R.layout.activity_night_chat_dark_promo) {
    private val binding by viewBinding(ActivityNightChatDarkPromoBinding::bind)

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Created with the activity; initScreen calls init(this) on it before checkNotificationEnabled
     * uses it.
     */
    val notificationsPermission = NotificationsPermission()

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    /**
     * Only showNotificationPopup assigns this, so it refers to the latest notifications popup; the
     * subscribe success popup is never stored here.
     */
    var pw: PopupWindow? = null

    override fun onDestroy() {
        super.onDestroy()
        // Logged on every destroy, whichever button or gesture closed the screen.
        Fotostrana.getStatManager().metricaEventUniversal("NightChat", "Promo", "Closed")
    }

    override fun initScreen() {
        notificationsPermission.init(this)
        checkNotificationEnabled()
        setSystemBarsColorRes(R.color.night_chat_dark_bg_dark, false)
        // The initial button layout comes from the topic manager's answer at startup, before any
        // subscribe click.
        subscribeState(FirebaseTopicManager.isSubscribed("night_chat_promo", true))

        binding.ibToolbarBack.setOnClickListener { finish() }
        binding.btnSubscribe.setOnClickListener { clickSubscribe() }
        binding.btnHide.setOnClickListener {
            // Hide turns the promo off without subscribing, so this screen is not meant to show
            // again.
            SharedPrefs.getInstance().setShowNightChatPromo(false)
            finish()
        }
        showTimer()
    }

    private fun clickSubscribe() {
        // The callback's boolean reports success. On success the promo is switched off as with
        // Hide, the buttons give way to the subscribed label, and a dismissable success popup
        // appears under the toolbar.
        FirebaseTopicManager.subscribeTopic("night_chat_promo", true) {
            if (it) {
                SharedPrefs.getInstance().setShowNightChatPromo(false)
                subscribeState(true)
                binding.toolbar.showPopupWindow(
                    getBinding = PopupNightChatPromoSubscribeSuccessBinding::inflate,
                    showMode = PopupWindowShowMode.Bottom(12, 0, -1),
                ) { popupBinding, popupWindow ->
                    popupBinding.ivClose.setOnClickListener { popupWindow.dismiss() }
                }
            } else {
                showStyledToastError(R.string.myprofile_toast_server_error)
            }
        }
        // Logged on every click, whatever the subscription result.
        Fotostrana.getStatManager().metricaEventUniversal("NightChat", "Promo", "SubscribeClick")
    }

    override fun onResume() {
        super.onResume()
        // No onNotGranted is passed here, so a still-denied permission only keeps the button
        // disabled without reopening the popup.
        checkNotificationPermission()
    }

    internal fun checkNotificationEnabled() {
        notificationsPermission.checkPermission(this, object : NotificationsPermission.NotificationListener {
            override fun showBlockedUi() {
                // Posted to the toolbar so the popup is anchored after the view is laid out; its
                // button sends the user to settings.
                binding.toolbar.post {
                    showNotificationPopup {
                        notificationsPermission.goToSettings(this@NightChatDarkPromoActivity)
                    }
                }
                binding.btnSubscribe.isEnabled = false
            }

            override fun hideBlockedUi() {
                // Even when the helper reports no block, the runtime permission may be missing;
                // the popup's action then reruns the whole check instead of opening settings.
                checkNotificationPermission() {
                    showNotificationPopup {
                        checkNotificationEnabled()
                    }
                }
            }

        })
    }

    /**
     * Granted enables subscribing and closes any stored popup; denied disables the button and runs
     * onNotGranted, which does nothing by default.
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
            onNotGranted.invoke()
        }
    }

    internal fun showNotificationPopup(action: () -> Unit) {
        binding.toolbar.post {
            // Dismissing the previous popup first keeps at most one stored notifications popup on
            // screen.
            pw?.dismiss()
            binding.toolbar.showPopupWindow(
                getBinding = PopupNightChatPromoNotificationsNotAvailableBinding::inflate,
                showMode = PopupWindowShowMode.Bottom(12, 0, -1),
            ) { popupBinding, popupWindow ->
                popupWindow.isClippingEnabled = false
                pw = popupWindow
                popupBinding.btnAction.setOnClickListener { action.invoke() }
            }
        }
    }

    /**
     * The subscribed label and the two buttons are mutually exclusive.
     */
    private fun subscribeState(isSubscribed: Boolean) {
        if (isSubscribed) {
            binding.btnSubscribe.gone()
            binding.btnHide.gone()
            binding.tvSubscribed.visible()
        } else {
            binding.btnSubscribe.visible()
            binding.btnHide.visible()
            binding.tvSubscribed.gone()
        }
    }

    // Shows the time left until the configured start date, or "soon" if it is missing, past or invalid
    private fun showTimer() {
        // A blank value means no date is configured.
        val date = remoteConfig.getString(ConfigField.AnonChatStartDate)
        if (date.isBlank()) {
            binding.groupSoon.visible()
            return
        }

        try {
            // Any parse failure, including a text the formatter rejects, goes to the catch block
            // and shows "soon".
            val future = ZonedDateTime.parse(date, DateTimeFormatter.ISO_DATE_TIME)
            val now = ZonedDateTime.now(ZoneOffset.UTC)
            // Whole seconds, truncated; a start time now or in the past gives zero or less and
            // falls back to "soon".
            val result = ChronoUnit.SECONDS.between(now, future)

            if (result <= 0) {
                binding.groupSoon.visible()
                return
            }

            val time: String
            val period: String
            // Uses the largest unit that is at least 1, truncated. For example, 5400 s is under a
            // day, so it shows 1 hour; 90000 s shows 1 day.
            when {
                result < TimeUnit.MINUTES.toSeconds(1) -> {
                    time = result.toString()
                    // Here result is below 60, so toInt cannot overflow.
                    period = resources.getQuantityString(R.plurals.common_seconds, result.toInt())
                }
                result < TimeUnit.HOURS.toSeconds(1) -> {
                    time = TimeUnit.SECONDS.toMinutes(result).toString()
                    period =
                        resources.getQuantityString(R.plurals.common_minutes, time.toInt())
                }
                result < TimeUnit.DAYS.toSeconds(1) -> {
                    time = TimeUnit.SECONDS.toHours(result).toString()
                    period = resources.getQuantityString(R.plurals.common_hours, time.toInt())
                }
                else -> {
                    time = TimeUnit.SECONDS.toDays(result).toString()
                    period = resources.getQuantityString(R.plurals.common_days, time.toInt())
                }
            }

            // Only reached with a positive remaining time; every other path shows groupSoon
            // instead.
            binding.groupTimer.visible()
            binding.tvTimerLeft.text = time
            binding.tvTimerPeriod.text = period
        } catch (e: Exception) {
            binding.groupSoon.visible()
        }
    }
}
