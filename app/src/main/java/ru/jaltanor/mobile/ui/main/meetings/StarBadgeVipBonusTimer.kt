/*
 * Counts down a VIP bonus on a star badge. Each interval it rewrites a text view with a formatted
 * string built from a fixed first line and the hours and minutes left. When time runs out it hides
 * a separate view.
 */
package ru.jaltanor.mobile.ui.main.meetings

import android.os.CountDownTimer
import android.widget.TextView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile.utils.DateTime

class StarBadgeVipBonusTimer(

    private val millis: Long,

    private val interval: Long,

    private val tv: TextView,

    private val firstLine: String,

    private val hiddenView: TextView

) : CountDownTimer(millis, interval) {

    override fun onTick(millisUntilFinished: Long) {
        tv.setFsSpan(
            R.string.meeting_feature_badge_vip_bonus,
            firstLine,
            DateTime.millisToHhMm(millisUntilFinished)
        )
    }

    override fun onFinish() {
        // Only hiddenView is hidden, and tv keeps its last text.
        hiddenView.gone()
    }
}
