/*
 * Renders a CardLast item as a card with a countdown built from its ttlSeconds, a gender-specific
 * limit text, and a buy button that appears only for a positive price. The fingerprint gives the
 * adapter diffing, type matching and inflation, and its inner view holder does the binding. Each
 * bind restarts the holder's single CountDownTimer, which calls onTimerEnd when it runs out.
 * Rebinding or detaching the view cancels that timer, so onTimerEnd fires only while the card
 * stays bound and attached.
 */
package ru.jaltanor.mobile.ui.adapters.meetings.fingerprints

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.models.meetings.CardLast
import ru.yoomoney.sdk.gui.utils.extensions.setVisible

@Deprecated("Using: showLimitOverlay in MeetingFragment")
class LastCardFingerprint(
    private val onBuyClicked: () -> Unit,
    private val onTimerEnd: () -> Unit

) : ItemFingerprint<CardLast> {

    /**
     * Identity rests on ttlSeconds alone, so cards with different TTLs are different items and
     * DiffUtil reports a TTL change as a remove plus an insert; with equal TTLs, full equality
     * decides whether to rebind.
     */
    override val diffUtil = object : DiffUtil.ItemCallback<CardLast>() {
        override fun areItemsTheSame(oldItem: CardLast, newItem: CardLast): Boolean {
            return oldItem.ttlSeconds == newItem.ttlSeconds
        }

        override fun areContentsTheSame(oldItem: CardLast, newItem: CardLast): Boolean = oldItem == newItem
    }

    override fun isRelativeItem(item: Item): Boolean = item is CardLast

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<CardLast> {
        return LastCardViewHolder(layoutInflater.inflate(layoutId, parent, false))
    }


    override val layoutId: Int get() = R.layout.list_item_meetings_last_card

    inner class LastCardViewHolder(view: View) : BaseViewHolder<CardLast>(view) {

        // Formats a remaining duration, so no local time zone offset may be applied
        val timeFormatter = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /**
         * Holds the countdown of the current binding; at most one runs per holder because onBind
         * cancels the old one and detaching clears it.
         */
        private var timer: CountDownTimer? = null

        val tvLastTime: TextView? = itemView.findViewById(R.id.tvLastTime)
        private val tvCost: TextView? = itemView.findViewById(R.id.tvCost)
        private val btnCost: LinearLayout? = itemView.findViewById(R.id.btnCost)
        private val tvLimitText: TextView? = itemView.findViewById(R.id.tvLimitText)

        init {
            // Set once at creation rather than in onBind, since the click only forwards to the
            // fingerprint's callback and does not depend on the bound item.
            btnCost?.setOnClickListener { onBuyClicked() }
        }

        override fun onBind(item: CardLast) {
            super.onBind(item)

            // The when is used as a value with no else branch, so it must cover every Gender
            // constant; adding a constant would stop this from compiling.
            val limitTextId = when (UserInfoManager.getInstance().getGender()) {
                Gender.MALE -> R.string.title_user_limit_m
                Gender.FEMALE -> R.string.title_user_limit_w
            }
            tvLimitText?.setText(limitTextId)

            // Holders are reused, so without this cancel a previous item's timer would keep
            // writing into tvLastTime and later call onTimerEnd a second time.
            timer?.cancel()
            // Ticks once a second from ttlSeconds converted to milliseconds; for ttlSeconds = 90
            // the text starts near 01:30 and onFinish follows about 90 s after start.
            timer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(item.ttlSeconds), TimeUnit.SECONDS.toMillis(1)) {
                override fun onFinish() {
                    onTimerEnd()
                }

                override fun onTick(millisUntilFinished: Long) {
                    tvLastTime?.text = timeFormatter.format(millisUntilFinished)
                }
            }.apply { start() }

            // Elvis binds tighter than the comparison, so a null price counts as 0 and, like 0 or
            // a negative price, hides the buy button.
            if (item.price ?: 0 > 0) {
                tvCost?.text = itemView.context.getString(R.string.last_card_continue_price, item.price)
                btnCost?.setVisible(true)
            } else {
                btnCost?.setVisible(false)
            }
        }

        /**
         * Stops the countdown when the view is detached, so no ticks or onTimerEnd call happen for
         * a card that is off screen; a later onBind starts a fresh timer.
         */
        override fun onViewDetached() {
            super.onViewDetached()
            timer?.cancel()
            timer = null
        }
    }
}
