/*
 * Base for picker sources that turn an activity result into one callback with a URI list and an
 * optional error. Each instance registers three result launchers while it is being built: a plain
 * intent launcher, and single and multiple system photo-picker launchers. The picker launchers
 * repack their output into an Intent, so every path ends in the subclass's onActivityResult.
 * Subclasses then report through onSuccess, onSuccessList or onError. Registration happens in
 * field initializers, and AndroidX requires it before the activity is STARTED, so the Provider
 * must be created early, for example in onCreate.
 */
package crocodile8.image_picker_plus.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import crocodile8.image_picker_plus.PickRequest
import crocodile8.image_picker_plus.utils.putListAsClipData

abstract class Provider(
    activity: ComponentActivity,
    protected val request: PickRequest,
    private val onResult: (List<Uri>, Throwable?) -> Unit,
) {

    protected val context: Context = activity.applicationContext
    protected val packageManager: PackageManager = context.packageManager

    protected val launcher: ActivityResultLauncher<Intent>
        = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onActivityResult(result.resultCode, result.data)
    }

    // Nothing picked is reported with Int.MIN_VALUE as the result code
    protected val launcherGoogleSingle: ActivityResultLauncher<PickVisualMediaRequest> = activity.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        if (uri != null) {
            // A picked URI is set as the intent's data, so subclasses read it the same way as a
            // result from the plain launcher.
            val intent = Intent()
            intent.data = uri
            onActivityResult(Activity.RESULT_OK, intent)
        } else {
            onActivityResult(Int.MIN_VALUE, null)
        }
    }

    protected val launcherGoogleMultiple: ActivityResultLauncher<PickVisualMediaRequest> = activity.registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { uris ->
        if (uris.isNotEmpty()) {
            val intent = Intent()
            // All picked URIs travel in one intent through putListAsClipData, so the multiple-pick
            // path can be read like an intent result.
            putListAsClipData(intent, uris)
            onActivityResult(Activity.RESULT_OK, intent)
        } else {
            onActivityResult(Int.MIN_VALUE, null)
        }
    }

    protected fun onSuccess(uri: Uri) {
        onResult(listOf(uri), null)
    }

    protected fun onSuccessList(uris: List<Uri>) {
        onResult(uris, null)
    }

    /**
     * Failure and cancellation both arrive as an empty list, and the throwable may be null.
     */
    protected fun onError(throwable: Throwable? = null) {
        onResult(emptyList(), throwable)
    }

    protected abstract fun onActivityResult(resultCode: Int, intent: Intent?)

    abstract fun onCreate(savedInstanceState: Bundle?)

    open fun onSaveInstanceState(outState: Bundle) {}
}
