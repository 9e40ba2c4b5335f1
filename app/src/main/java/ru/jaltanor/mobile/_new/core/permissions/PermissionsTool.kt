/*
 * Requests one runtime permission and sorts the outcome into granted, denied or permanently
 * blocked. An init overload registers a launcher that uses FsPermissionContract. requestPermission
 * keeps the listener and then grants at once, offers a rationale, or launches the dialog.
 * processingGrantResult uses the rationale state and a persisted per-permission flag to choose the
 * callback. The tool keeps one launcher and one listener, so only the latest caller hears about a
 * result. If init was not called first, nothing is launched and the listener is never called.
 */
package ru.jaltanor.mobile._new.core.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ru.jaltanor.mobile.utils.SharedPrefs
import timber.log.Timber

class PermissionsTool {

    /**
     * This stays null until init gets a non-null owner, and passing null to init clears it.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<FsPermissionContractInput>? = null
    private var listener: Listener? = null

    fun init(componentActivity: ComponentActivity?) {
        if (componentActivity != null) {
            requestPermissionLauncher =
                componentActivity.registerForActivityResult(FsPermissionContract()) { result ->
                    processingGrantResult(result, componentActivity)
                }
        } else {
            requestPermissionLauncher = null
        }
    }

    fun init(fragment: Fragment?) {
        if (fragment != null) {
            requestPermissionLauncher =
                fragment.registerForActivityResult(FsPermissionContract()) { result ->
                    fragment.activity?.let {
                        processingGrantResult(result, it)
                    }
                }
        } else {
            requestPermissionLauncher = null
        }
    }

    private fun processingGrantResult(result: FsPermissionContractResult, activity: Activity) {
        Timber.d(result.toString())

        if (result.isGranted) {
            listener?.onResult(granted = true)
        } else {
            // When no rationale would be shown after a denial, the denial is taken as permanent.
            val permanent = !ActivityCompat.shouldShowRequestPermissionRationale(
                activity, result.permission
            )

            // The persisted flag is keyed by the raw permission string.
            val isFirstPermanentReject = SharedPrefs.getPersistInstance().getBoolean(result.permission, false)

            // For example, a first plain denial gives onResult(false). The next request offers a
            // rationale and is relaunched with fromRationale true. If that is denied with no
            // rationale left, the flag is stored and onPermanentBlocked fires, and every later
            // denial fires it through the flag.
            if (result.fromRationale && permanent) {
                SharedPrefs.getPersistInstance().set(result.permission, true)
                listener?.onPermanentBlocked()
            } else if (isFirstPermanentReject) {
                listener?.onPermanentBlocked()
            } else {
                listener?.onResult(granted = false)
            }
            Timber.d("permanent = $permanent")
        }
    }

    fun requestPermission(
        activity: ComponentActivity,
        permission: String,
        listener: Listener
    ) {
        // A later call replaces the listener used for results of any request still in flight.
        this.listener = listener
        if (ContextCompat.checkSelfPermission(activity, permission) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                listener.onRationale(object : RationaleInterface {
                    override fun requestPermission() {
                        // With no launcher registered, this call does nothing.
                        requestPermissionLauncher?.launch(
                            FsPermissionContractInput(
                                permission = permission,
                                fromRationale = true
                            )
                        )
                    }
                })
            } else {
                requestPermissionLauncher?.launch(
                    FsPermissionContractInput(
                        permission = permission,
                        fromRationale = false
                    )
                )
            }
        } else {
            listener.onResult(granted = true)
        }
    }

    interface Listener {
        fun onResult(granted: Boolean)
        fun onRationale(rationaleInterface: RationaleInterface)
        fun onPermanentBlocked()
    }

    interface RationaleInterface {
        fun requestPermission()
    }
}
