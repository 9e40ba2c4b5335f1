/*
 * Banner that reports loss and recovery of the chat connection from a BartStatus. connectionStatus
 * sets the title, the info text and the icon. On failure it shows the banner immediately; on
 * recovery it schedules a hide. One shared runnable lets a later failure cancel a pending hide.
 */
package ru.jaltanor.mobile.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import ru.jaltanor.bart.data.BartStatus
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.databinding.ViewNightChatConnectionBinding

class NightChatConnectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: ViewNightChatConnectionBinding

    /**
     * A single instance is kept so that removeCallbacks can cancel exactly the hide posted
     * earlier.
     */
    private val hideRunnable = Runnable { this.binding.root.gone() }

    init {
        initView()
    }

    private fun initView() {
        this.binding = ViewNightChatConnectionBinding.inflate(LayoutInflater.from(this.context), this)
        // connectionStatus never changes this background, so both the failure and the restored
        // messages use it.
        this.binding.root.setBackgroundResource(R.drawable.bg_night_chat_connection_no)
        // Layout previews render the Connected state.
        if (this.isInEditMode) connectionStatus(BartStatus.Connected)
    }

    fun connectionStatus(chatStatus: BartStatus) {
        // Statuses other than Connected and Failed leave the view unchanged.
        when (chatStatus) {
            BartStatus.Connected -> {
                this.binding.tvConnectionTitle.setText(R.string.night_chat_connection_restored_title)
                this.binding.tvConnectionInfo.gone()
                this.binding.ivConnection.setImageResource(R.drawable.ic_settings_positive)
                // Connected never makes the root visible. The restored message is therefore seen
                // only if an earlier failure had already shown the banner.
                showChatStateIndicator(false)
            }
            BartStatus.Failed -> {
                this.binding.tvConnectionTitle.setText(R.string.night_chat_connection_no_title)
                this.binding.tvConnectionInfo.visible()
                this.binding.ivConnection.setImageResource(R.drawable.ic_night_chat_connection_problem)
                showChatStateIndicator(true)
            }
            else -> {}
        }
    }

    private fun showChatStateIndicator(isShow: Boolean = true) {
        if (isShow) {
            with(this.binding.root) {
                // Cancelling first stops a hide scheduled by an earlier recovery from hiding this
                // new failure message.
                removeCallbacks(hideRunnable)
                visible()
            }
        } else {
            // After a reconnect the "restored" message stays visible for 1.6 seconds before the
            // view is hidden, unless the connection fails again first.
            this.binding.root.postDelayed(hideRunnable, 1_600)
        }
    }
}
