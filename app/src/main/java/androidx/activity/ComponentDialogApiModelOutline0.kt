/*
 * Thin static wrappers around Android platform and CoordinatorLayout calls, each doing exactly one
 * read, write or constructor call on its arguments. The object holds no state and its functions
 * can be called in any order. Annotated with @JvmStatic, they are callable from Java as plain
 * static methods. Where a parameter is declared nullable but is then forced with !!, a null
 * argument fails here with a NullPointerException before the platform is reached.
 */
package androidx.activity

import android.app.NotificationChannel
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.media.session.MediaSession
import android.os.Bundle
import android.util.AttributeSet
import android.view.WindowManager
import android.view.inspector.InspectionCompanion
import android.window.OnBackInvokedDispatcher

import androidx.coordinatorlayout.widget.CoordinatorLayout

object ComponentDialogApiModelOutline0 {
    @JvmStatic
    fun getOnBackInvokedDispatcher(componentDialog: ComponentDialog): OnBackInvokedDispatcher? {
        return componentDialog.onBackInvokedDispatcher
    }

    @JvmStatic
    fun noOp(){}

    @JvmStatic
    fun setColorMode(configuration: Configuration?, colorMode: Int) {
        // Writes into the caller's Configuration in place rather than returning a new one; a null
        // configuration throws.
        configuration!!.colorMode = colorMode
    }

    @JvmStatic
    fun setLayoutInDisplayCutoutMode(
        attributes: WindowManager.LayoutParams?,
        layoutInDisplayCutoutMode: Int
    ) {
        attributes!!.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
    }

    @JvmStatic
    fun saveStyleableAttributeData(
        coordinatorLayout: CoordinatorLayout,
        context: Context?,
        attrs: IntArray?,
        attributeSet: AttributeSet?,
        arr: TypedArray,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // Only context and attrs are forced non-null; attributeSet may pass through as null.
        coordinatorLayout.saveAttributeDataForStyleable(
            context!!,
            attrs!!,
            attributeSet,
            arr,
            defStyleAttr,
            defStyleRes
        )
    }

    @JvmStatic
    fun createNotificationChannel(
        id: String,
        name: CharSequence?,
        importance: Int
    ): NotificationChannel {
        return NotificationChannel(id, name, importance);
    }

    @JvmStatic
    fun createJobWorkItem(intent: Intent?): JobWorkItem {
        return JobWorkItem(intent)
    }

    @JvmStatic
    fun createShortcutInfoBuilder(context: Context?, id: String): ShortcutInfo.Builder {
        return ShortcutInfo.Builder(context, id)
    }

    @JvmStatic
    fun createMediaSession(context: Context?, tag: String?, sessionInfo: Bundle?): MediaSession {
        // A null context or tag throws here, while a null sessionInfo Bundle is handed to the
        // constructor unchanged.
        return MediaSession(context!!, tag!!, sessionInfo)
    }

    @JvmStatic
    @Suppress("NewApi")
    fun createUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException {
        return InspectionCompanion.UninitializedPropertyMapException();
    }
}
