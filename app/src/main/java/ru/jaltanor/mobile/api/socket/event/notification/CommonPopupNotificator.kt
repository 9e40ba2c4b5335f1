package ru.jaltanor.mobile.api.socket.event.notification

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.utils.Deeplinks
import ru.jaltanor.mobile.utils.LifecycleHandler

/**
 * The app's common in-app popup: an icon (resource or url), a title, a text and a button in the
 * given colour that follows a deep link.
 */
object CommonPopupNotificator {

    data class CommonPopupData(
        @DrawableRes val iconRes: Int?,
        val iconUrl: String?,
        val title: String,
        val info: String,
        val buttonTitle: String,
        val buttonColor: String,
        val deeplink: String?
    )

    /**
     * Shows the popup at the top of the anchor's window, topPaddingDp below its top; the button
     * routes the deep link and closes the popup.
     */
    fun showCommonPopup(anchor: View, data: CommonPopupData, topPaddingDp: Int) {
        val context = anchor.context
        val view = createView(context, data)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        view.findViewById<Button>(R.id.btnCommonPopup).setOnClickListener {
            Deeplinks.route(data.deeplink, context)
            popup.dismiss()
        }
        val offset = (topPaddingDp * context.resources.displayMetrics.density).toInt()
        popup.showAtLocation(anchor, Gravity.TOP, 0, offset)
    }

    /**
     * For callers without a screen (background work): shows the popup as [showCommonPopup] does,
     * over the screen in front, as soon as the app has one.
     */
    fun showCommonPopupFromLifecycle(data: CommonPopupData) {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        val front = LifecycleHandler.getResumedActivity()
        if (front != null) {
            // the screen's content (whose context is the screen) in its window, which a screen
            // just resumed gets after this: the popup waits for it
            val anchor = front.findViewById<View>(android.R.id.content)
            anchor.post { showCommonPopup(anchor, data, 0) }
        } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // between two screens
            Handler(Looper.getMainLooper()).postDelayed({ showCommonPopupFromLifecycle(data) }, 100)
        } else {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    lifecycle.removeObserver(this)
                    showCommonPopupFromLifecycle(data)
                }
            })
        }
    }

    private fun createView(context: Context, data: CommonPopupData): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_common_popup, null)
        val icon = view.findViewById<ImageView>(R.id.ivCommonPopupIcon)
        when {
            data.iconUrl != null -> Glide.with(context.applicationContext).load(data.iconUrl).into(icon)
            data.iconRes != null -> icon.setImageResource(data.iconRes)
            else -> icon.visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.tvCommonPopupTitle).text = data.title
        view.findViewById<TextView>(R.id.tvCommonPopupInfo).text = data.info
        view.findViewById<Button>(R.id.btnCommonPopup).apply {
            text = data.buttonTitle
            runCatching { Color.parseColor(data.buttonColor) }.getOrNull()?.let {
                backgroundTintList = ColorStateList.valueOf(it)
            }
        }
        return view
    }
}
