/*
 * Wraps the system dialog that asks for one runtime permission as an activity result contract.
 * createIntent puts the single permission into the standard request intent and keeps the input.
 * parseResult reads the returned grant array and echoes that permission and its fromRationale flag
 * into a FsPermissionContractResult.
 */
package ru.jaltanor.mobile._new.core.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import timber.log.Timber

class FsPermissionContract: ActivityResultContract<FsPermissionContractInput, FsPermissionContractResult>() {

  private var input: FsPermissionContractInput? = null

  override fun createIntent(context: Context, input: FsPermissionContractInput): Intent {
    val permission = arrayOf(input.permission)
    // Kept so parseResult can echo the permission and fromRationale. A contract made again after
    // the activity was recreated never ran createIntent: it reads the permission from the result.
    this.input = input
    return Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
      .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permission)
  }

  override fun parseResult(resultCode: Int, intent: Intent?): FsPermissionContractResult {
    Timber.d("resultCode = $resultCode")
    // If no input was stored, the permission comes from the result intent, or orEmpty() if that is
    // absent, and fromRationale defaults to false.
    val input = input ?: FsPermissionContractInput(intent?.getStringArrayExtra(
      ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS)?.firstOrNull().orEmpty(), false)
    return if (intent != null && resultCode == Activity.RESULT_OK) {
      val grantResults: IntArray? = intent.getIntArrayExtra(
        ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)

      // Only one permission is requested, so any() reports that permission's outcome; a missing
      // array counts as not granted.
      val isGranted = grantResults?.any { it == PackageManager.PERMISSION_GRANTED } ?: false

      FsPermissionContractResult(input.permission, isGranted, input.fromRationale)
    } else {
      // A cancelled request or a missing intent is reported as a denial of the same permission.
      FsPermissionContractResult(input.permission, false, input.fromRationale)
    }
  }
}
