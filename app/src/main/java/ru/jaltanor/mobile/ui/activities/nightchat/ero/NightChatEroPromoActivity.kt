/*
 * Shows a promo screen for the night chat feature: it lets the user subscribe to a push topic,
 * keeps the subscribe button tied to the notification permission, and shows a countdown built from
 * a remote config date. initScreen sets everything up once: it reports an open event, prepares the
 * permission helper, checks notification state, applies the current subscription state and renders
 * the timer. onResume checks the permission again on every return, so granting it in system
 * settings re-enables the button and dismisses the warning popup held in pw. The subscription
 * result arrives in a callback and is ignored once the activity is finishing or destroyed.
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
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setSystemBarsColorRes
import ru.jaltanor.mobile._new.core.extensions.showPopupWindow
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.permissions.NotificationsPermission
import ru.jaltanor.mobile._new.core.utils.config.ConfigField
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig
import ru.jaltanor.mobile.databinding.ActivityNightChatEroPromoBinding
import ru.jaltanor.mobile.databinding.PopupNightChatEroPromoNotificationsNotAvailableBinding
import ru.jaltanor.mobile.databinding.PopupNightChatEroPromoSubscribeSuccessBinding
import ru.jaltanor.mobile.managers.FirebaseTopicManager
import ru.jaltanor.mobile.ui.activities.base.BaseBindingActivity

class NightChatEroPromoActivity : BaseBindingActivity(R.layout.activity_night_chat_ero_promo) {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    private val binding: ActivityNightChatEroPromoBinding by viewBinding(ActivityNightChatEroPromoBinding::bind)

    /**
     * Holds only the notifications-not-available popup set in showNotificationPopup; the
     * subscribe-success popup is never stored here, so the dismiss calls in this class do not
     * close it.
     */
    private var pw: PopupWindow? = null

    private val notificationsPermission = NotificationsPermission()

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initScreen() {
        Fotostrana.getStatManager().metricaEventUniversal(
            "AnonChat",
            "EroChat",
            "Promo",
            "Open"
        )
        // The helper is initialized before checkNotificationEnabled first calls checkPermission on
        // it.
        notificationsPermission.init(this)
        checkNotificationEnabled()
        setSystemBarsColorRes(R.color.night_chat_dark_bg_dark, false)
        // The button or the subscribed label is chosen from the stored topic state before any
        // click.
        subscribeState(FirebaseTopicManager.isSubscribed("night_chat_ero_promo", true))
        binding.ibToolbarBack.setOnClickListener { finish() }
        binding.btnSubscribe.setOnClickListener { clickSubscribe() }
        showTimer()
    }

    private fun clickSubscribe() {
        FirebaseTopicManager.subscribeTopic("night_chat_ero_promo", true){
            // The callback can arrive after the user has left, so binding and popups are touched
            // only while the activity is still alive.
            if (!isFinishing && !isDestroyed){
                if (it){
                    subscribeState(true)
                    binding.toolbar.showPopupWindow(
                        getBinding = { inflater ->
                            PopupNightChatEroPromoSubscribeSuccessBinding.inflate(inflater)
                        },
                        showMode = PopupWindowShowMode.Bottom(
                            marginTopDp = 12,
                            paramsWidth = ViewGroup.LayoutParams.MATCH_PARENT
                        ),
                    ) { binding, pw ->
                        binding.ivClose.setOnClickListener {
                            // This pw is the lambda's own popup, which shadows the field.
                            pw.dismiss()
                        }
                    }
                }else{
                    // On failure the subscription state is left as it was, so the button stays
                    // visible for a retry.
                    showStyledToastError(R.string.myprofile_toast_server_error)
                }
            }
        }
        // Sent right away on every click, outside the callback, so it counts attempts whatever
        // their result.
        Fotostrana.getStatManager().metricaEventUniversal(
            "AnonChat",
            "EroChat",
            "Promo",
            "SubscribeClick"
        )
    }

    override fun onResume() {
        super.onResume()
        // No callback is passed, so a missing permission here only disables the button and no
        // popup is shown.
        checkNotificationPermission()
    }


    private fun checkNotificationEnabled() {
        notificationsPermission.checkPermission(
            this,
            object : NotificationsPermission.NotificationListener {
                override fun showBlockedUi() {
                    // The button is disabled at once, while the popup, posted again inside
                    // showNotificationPopup, appears on a later frame; its action button opens the
                    // app's settings.
                    binding.toolbar.post {
                        showNotificationPopup {
                            notificationsPermission.goToSettings(this@NightChatEroPromoActivity)
                        }
                    }

                    binding.btnSubscribe.isEnabled = false
                }

                override fun hideBlockedUi() {
                    // The popup appears only if the runtime permission is still missing; its
                    // button runs the whole check again so the user can be asked anew.
                    checkNotificationPermission {
                        showNotificationPopup {
                            checkNotificationEnabled()
                        }
                    }
                }
            }
        )
    }

    /**
     * Granted enables the button and closes the stored warning popup; otherwise the button is
     * disabled and onNotGranted runs.
     */
    private fun checkNotificationPermission(onNotGranted: () -> Unit = {}) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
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
            // The earlier warning popup is closed first, so only one is open and pw always refers
            // to the newest.
            pw?.dismiss()
            binding.toolbar.showPopupWindow(
                getBinding = { inflater ->
                    PopupNightChatEroPromoNotificationsNotAvailableBinding.inflate(inflater)
                },
                showMode = PopupWindowShowMode.Bottom(
                    marginTopDp = 12,
                    paramsWidth = ViewGroup.LayoutParams.MATCH_PARENT
                ),
                dismissOnTouchOutside = false,
            ) { binding, pw ->
                this.pw = pw
                // The action does not close the popup; it stays until a later permission check
                // finds the permission granted or a new popup replaces it.
                binding.btnAction.setOnClickListener {
                    action.invoke()
                }
            }
        }

    }


    private fun subscribeState(isSubscribed: Boolean) {
        // Exactly one of the button and the label is visible after each call.
        if (isSubscribed) {
            binding.btnSubscribe.gone()
            binding.tvSubscribed.visible()
        } else {
            binding.btnSubscribe.visible()
            binding.tvSubscribed.gone()
        }
    }

    /**
     * Runs once from initScreen, so the value shown is not updated while the screen stays open; a
     * blank date, a past date or a parse error all show groupSoon instead.
     */
    private fun showTimer() {
        val startDateStr: String =
            remoteConfig.getString(field = ConfigField.AnonChatEroStartDate)
        if (startDateStr.isBlank()) {
            binding.groupSoon.visible()
            return
        }

        try {
            // A string that cannot be parsed into a zoned date-time throws and ends in the catch
            // below.
            val endDate = ZonedDateTime.parse(startDateStr, DateTimeFormatter.ISO_DATE_TIME)
            val currentDate = ZonedDateTime.now(ZoneOffset.UTC)

            // Whole seconds from now until the configured instant; zero or below means the date
            // has passed.
            val diff = ChronoUnit.SECONDS.between(currentDate, endDate)
            if (diff <= 0) {
                binding.groupSoon.visible()
                return
            }

            // The first unit whose limit diff stays under is used, and the count is truncated:
            // 5400 seconds is under a day but not under an hour, so it shows 1 hour; 90000 seconds
            // shows 1 day.
            val (timeLeftStr, periodStr) = when {
                diff < TimeUnit.MINUTES.toSeconds(1) -> {
                    val leftSeconds = diff
                    leftSeconds.toString() to
                        resources.getQuantityString(
                            R.plurals.common_seconds,
                            leftSeconds.toInt()
                        )
                }

                diff < TimeUnit.HOURS.toSeconds(1) -> {
                    val leftMinutes = TimeUnit.SECONDS.toMinutes(diff)
                    leftMinutes.toString() to
                        resources.getQuantityString(
                            R.plurals.common_minutes,
                            leftMinutes.toInt()
                        )
                }

                diff < TimeUnit.DAYS.toSeconds(1) -> {
                    val leftHours = TimeUnit.SECONDS.toHours(diff)
                    leftHours.toString() to
                        resources.getQuantityString(
                            R.plurals.common_hours,
                            leftHours.toInt()
                        )
                }

                else -> {
                    val leftDays = TimeUnit.SECONDS.toDays(diff)
                    leftDays.toString() to
                            resources.getQuantityString(
                                R.plurals.common_days,
                                leftDays.toInt()
                            )
                }
            }

            // groupTimer is shown only on this path, and none of the branches hide either group.
            binding.groupTimer.visible()
            binding.tvTimerLeft.text = timeLeftStr
            binding.tvTimerPeriod.text = periodStr
        } catch (e: Exception) {
            binding.groupSoon.visible()
        }
    }

}
