/*
 * Compares this build's version code with caller-supplied force and recommended thresholds and,
 * when an update is due, shows a dialog whose skip and update clicks come back to this object.
 * checkForUpdate must run first, because it stores the onNoUpdates callback that both click
 * handlers later invoke. Each check overwrites that stored callback.
 */
package ru.jaltanor.mobile.managers.inappupdate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import ru.jaltanor.mobile.ui.dialogs.inappupdate.InAppShitDialog
import ru.jaltanor.mobile.utils.DialogUtils

object InAppUpdateManager : InAppShitDialog.Listener {


    private var onNoUpdates: (() -> Unit)? = null

    fun init(context: Context) {

    }

    fun initStartUpdate(activity: Activity) {

    }

    fun attachUpdateListener(listener: UpdateProcessListener) {

    }

    fun showDownloadedDialog(activity: Activity) {

    }
    fun completeUpdate() {

    }

    fun checkForUpdate(
        activity: FragmentActivity,
        recommendedVersion: Int,
        forceVersion: Int,
        onNoUpdates: () -> Unit = {}
    ) {
        // A destroyed activity cannot host the dialog, so the check ends as if no update exists.
        if (activity.isDestroyed) {
            onNoUpdates()
            return
        }

        this.onNoUpdates = onNoUpdates

        // Version code of this build
        val nowVersion = 1403

        // Force is checked before recommended. With version 1403, force 1500 gives FORCE, while
        // recommended 1403 gives no dialog because both comparisons are strict.
        if (nowVersion < forceVersion) {
            showUpdateDialog(activity, InAppShitDialog.Type.FORCE)
        } else if (nowVersion < recommendedVersion) {
            showUpdateDialog(activity, InAppShitDialog.Type.RECOMMENDED)
        } else {
            onNoUpdates()
        }
    }

    private fun showUpdateDialog(activity: FragmentActivity, type: InAppShitDialog.Type) {
        val dialog = InAppShitDialog.newInstance(type)
        // Registering this object routes the dialog's skip and update clicks to the handlers
        // below.
        dialog.listener = this
        DialogUtils.showAllowingStateLoss(activity.supportFragmentManager, dialog, "iaupdate")
    }

    override fun onSkipClick() {
        onNoUpdates?.invoke()
    }

    override fun onUpdateClick(activity: FragmentActivity?, type: InAppShitDialog.Type) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://apps.rustore.ru/app/ru.jaltanor.mobile")
            activity?.startActivity(intent)
        } catch (e: Exception) {
            // Reached when starting the view intent throws, for example when no app handles it;
            // the flow then continues as if skipped.
            if (activity != null && !activity.isDestroyed) {
                Toast.makeText(activity, "RuStore not found!", Toast.LENGTH_LONG).show()
            }
            onNoUpdates?.invoke()
        }
    }
}
