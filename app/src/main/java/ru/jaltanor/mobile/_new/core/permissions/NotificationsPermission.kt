/*
 * Asks for the notification permission and builds in-app banners that point the user to system
 * notification settings. checkPermission sends POST_NOTIFICATIONS through PermissionsTool on
 * Android 13 and later and maps its callbacks onto NotificationListener.hideBlockedUi or
 * showBlockedUi. Every path, including older Android versions, ends with
 * GalveNorTools.updateNotificationPermissionStatus. One of the init overloads must be called
 * before checkPermission so the tool has a launcher. The banner views for meetings and chat share
 * getBlockView, which stops offering a banner once the user has closed it as many times as its
 * PlaceSettings limit allows.
 */
package ru.jaltanor.mobile._new.core.permissions

import android.Manifest
import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.identification.GalveNorTools
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.utils.SharedPrefs

class NotificationsPermission {

    private val permissionsTool = PermissionsTool()

    /**
     * AndroidX requires registerForActivityResult before the owner reaches STARTED, so call this
     * while the activity is being created.
     */
    fun init(componentActivity: ComponentActivity) {
        permissionsTool.init(componentActivity)
    }

    fun init(fragment: Fragment) {
        permissionsTool.init(fragment)
    }

    fun checkPermission(componentActivity: ComponentActivity, listener: NotificationListener) {
        // Below Android 13 notifications need no runtime grant, so the blocked UI is simply
        // hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            permissionsTool.requestPermission(
                activity = componentActivity,
                permission = Manifest.permission.POST_NOTIFICATIONS,
                listener = object : PermissionsTool.Listener {
                    // The blocked UI is hidden after the dialog whether the permission was granted
                    // or denied; only onPermanentBlocked shows it.
                    override fun onResult(granted: Boolean) {
                        listener.hideBlockedUi()
                        GalveNorTools.updateNotificationPermissionStatus()
                    }

                    override fun onRationale(rationaleInterface: PermissionsTool.RationaleInterface) {
                        // The rationale is skipped: the request is launched again at once with
                        // fromRationale = true, so a second denial can be recognised as permanent.
                        rationaleInterface.requestPermission()
                        GalveNorTools.updateNotificationPermissionStatus()
                    }

                    override fun onPermanentBlocked() {
                        listener.showBlockedUi()
                        GalveNorTools.updateNotificationPermissionStatus()
                    }
                }
            )
        } else {
            listener.hideBlockedUi()
            GalveNorTools.updateNotificationPermissionStatus()
        }
    }

    @TargetApi(26)
    fun goToSettings(componentActivity: ComponentActivity) {
        // The app notification settings action and EXTRA_APP_PACKAGE exist from API 26, so older
        // devices do nothing here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val i = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        i.putExtra(Settings.EXTRA_APP_PACKAGE, componentActivity.packageName)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        componentActivity.startActivity(i)
    }

    @TargetApi(26)
    private fun getBlockView(
        activity: ComponentActivity?,
        placeSettings: PlaceSettings,
        @LayoutRes layout: Int,
        isMan: Boolean
    ): View? {
        // A null result means no banner is shown: the API level is too low, the activity is gone,
        // or the close limit is reached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null
        if (activity?.isDestroyed == true) return null

        // The block is shown until the user has closed it placeSettings.limit times
        val showsKey = "perm_notif_reject_shows_${placeSettings.prefsName}"
        val shows = SharedPrefs.getInstance().getInt(showsKey, 0)
        // With limit 2, a banner is built while shows is 0 or 1; after the second close shows is 2
        // and null is returned. Tapping the allow button does not count.
        if (shows >= placeSettings.limit) return null

        return activity?.let { currentActivity ->
            val blockView = LayoutInflater.from(currentActivity).inflate(layout, null, false)

            val closeBtn = blockView.findViewById<ImageButton>(R.id.ibClose)
            val allowBtn = blockView.findViewById<Button>(R.id.btnPermission)
            val tvText = blockView.findViewById<TextView>(R.id.tvNotification)

            closeBtn.setOnClickListener {
                Fotostrana.getStatManager().metricaEventUniversal(
                    "view",
                    "Permissions: notifications",
                    "Close",
                    placeSettings.prefsName
                )
                // shows was read when the view was built, so each banner can add only one close to
                // the count.
                SharedPrefs.getInstance().set(showsKey, shows + 1)
                blockView.visibility = View.GONE
            }

            allowBtn.setOnClickListener {
                Fotostrana.getStatManager().metricaEventUniversal(
                    "view",
                    "Permissions: notifications",
                    "Open Settings",
                    placeSettings.prefsName
                )
                goToSettings(currentActivity)
                blockView.visibility = View.GONE
            }

            // The text resource is chosen by the gender flag.
            tvText.setText(if (isMan) placeSettings.text4Male else placeSettings.text4Female)

            // Show is logged when the view is built, not when it is attached or seen.
            Fotostrana.getStatManager().metricaEventUniversal(
                "view",
                "Permissions: notifications",
                "Show",
                placeSettings.prefsName
            )

            blockView
        }
    }

    fun getMeetingsBlockedView(componentActivity: ComponentActivity?): View? {
        // The meetings banner reads gender from UserInfoManager, while the chat banner takes it
        // from the caller.
        val isMan = UserInfoManager.getInstance().getGender() == Gender.MALE
        return getBlockView(
            componentActivity,
            PlaceSettings.Meetings,
            R.layout.view_notification_permission,
            isMan
        )
    }

    fun getChatBlockedView(isMale: Boolean, componentActivity: ComponentActivity?): View? {
        return getBlockView(
            componentActivity,
            PlaceSettings.Chat,
            R.layout.view_notification_permission_chat,
            isMale
        )
    }

    interface NotificationListener {
        fun hideBlockedUi()
        fun showBlockedUi()
    }

    /**
     * One set of settings per banner place: the close limit, a name used in both the prefs key and
     * the stat events, and the text for each gender.
     */
    private sealed class PlaceSettings(
        val limit: Int,
        val prefsName: String,
        val text4Male: Int,
        val text4Female: Int
    ) {
        object Meetings: PlaceSettings(2, "meetings", R.string.permissions_notifications_meetings_for_man, R.string.permissions_notifications_meetings_for_woman)
        object Chat: PlaceSettings(2, "chat", R.string.permissions_notifications_chat_for_woman, R.string.permissions_notifications_chat_for_man)
    }
}
