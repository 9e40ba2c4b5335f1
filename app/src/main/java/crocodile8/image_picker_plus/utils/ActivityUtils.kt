/*
 * Wraps the activity's check on whether to show a permission rationale.
 */
package crocodile8.image_picker_plus.utils

import androidx.activity.ComponentActivity

fun ComponentActivity.shouldRequestRationale(permission: String): Boolean
    = shouldShowRequestPermissionRationale(permission)
