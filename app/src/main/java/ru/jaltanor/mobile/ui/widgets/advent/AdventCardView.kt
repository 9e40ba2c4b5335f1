/*
 * A FrameLayout card that renders one advent calendar day. updateUi clears the card, cancels any
 * running countdown and inflates one layout chosen by the day's DayStatus, wiring its action
 * button to the listener set through onButtonClicked. For an incomplete task with a ttl, a
 * CountDownTimer keeps the button disabled and shows the remaining time. Each tick is stored in
 * lastTickMillis, so a later updateUi resumes from that value instead of the full ttl, until
 * requestUpdated clears it.
 */
package ru.jaltanor.mobile.ui.widgets.advent

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import java.util.concurrent.TimeUnit
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.animateLayoutChanges
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile._new.core.extensions.setTint
import ru.jaltanor.mobile.api.response.advent.AdventTask
import ru.jaltanor.mobile.api.response.advent.DayStatus
import ru.jaltanor.mobile.databinding.ViewAdventCalendarCardFutureBinding
import ru.jaltanor.mobile.databinding.ViewAdventCalendarCardMissedBinding
import ru.jaltanor.mobile.databinding.ViewAdventCalendarCardNoPhotoBinding
import ru.jaltanor.mobile.databinding.ViewAdventCalendarCardRewardedBinding
import ru.jaltanor.mobile.databinding.ViewAdventCalendarCardTodayCompletedBinding
import ru.jaltanor.mobile.databinding.ViewAdventCalendarCardTodayIncompleteBinding
import ru.jaltanor.mobile.databinding.ViewAdventCalendarCardUnknownBinding
import ru.jaltanor.mobile.ui.adapters.advent.calendar.AdventCalendarDayItem
import ru.jaltanor.mobile.utils.DateTimeKt

class AdventCardView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet,
   @AttrRes defStyleAttr: Int = 0,
   @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

   init {
      // Runs before the property initializers declared below, so initView must not rely on
      // listener, timer or lastTickMillis.
      initView(context, attrs)
   }

   /**
    * No-op default, so clicks before onButtonClicked is called do nothing.
    */
   private var listener: (DayStatus, AdventTask) -> Unit = { _, _ -> }

   private var timer: CountDownTimer? = null
   /**
    * Remaining millis from the most recent onTick; null means the next incomplete-task render
    * starts from the full ttl.
    */
   private var lastTickMillis: Long? = null

   override fun onDetachedFromWindow() {
      super.onDetachedFromWindow()
      // Stops ticks from writing into views of a card that is no longer attached.
      timer?.cancel()
   }

   private fun initView(
      context: Context,
      attrs: AttributeSet
   ) {
      animateLayoutChanges()
      // Replaces any inflated params: full width, height of the content, centered.
      layoutParams = LayoutParams(context, attrs).apply {
         width = LayoutParams.MATCH_PARENT
         height = LayoutParams.WRAP_CONTENT
         gravity = Gravity.CENTER
      }
      // Only the layout preview gets placeholder content here; at runtime the card stays empty
      // until updateUi.
      if (isInEditMode) {
         initUnknown()
      }
   }

   private fun initUnknown(
      day: AdventCalendarDayItem? = null
   ) {
      val viewBinding =
         ViewAdventCalendarCardUnknownBinding.inflate(LayoutInflater.from(context), this, true)
      // In the preview day is null, so task is null and the label text becomes the string "null".
      val task: AdventTask? = day?.findCurrentTask()
      // The task id label is visible only in dev builds; every init method repeats this.
      viewBinding.tvDebugDayTaskId.isGone = BuildConfig.DEV_BUILD.not()
      viewBinding.tvDebugDayTaskId.text = task?.dayTaskId.toString()
   }

   private fun initNoPhoto(
      day: AdventCalendarDayItem
   ) {
      val viewBinding =
         ViewAdventCalendarCardNoPhotoBinding.inflate(LayoutInflater.from(context), this, true)
      val task = day.findCurrentTask()
      viewBinding.tvDebugDayTaskId.isGone = BuildConfig.DEV_BUILD.not()
      viewBinding.tvDebugDayTaskId.text = task.dayTaskId.toString()
      viewBinding.mbAction.setOnClickListener {
         listener(DayStatus.TodayNoPhoto, task)
      }
   }

   private fun initMissed(
      day: AdventCalendarDayItem
   ) {
      val viewBinding =
         ViewAdventCalendarCardMissedBinding.inflate(LayoutInflater.from(context), this, true)
      val task = day.findCurrentTask()
      viewBinding.tvDebugDayTaskId.isGone = BuildConfig.DEV_BUILD.not()
      viewBinding.tvDebugDayTaskId.text = task.dayTaskId.toString()
      viewBinding.mbAction.setOnClickListener {
         listener(DayStatus.PastDayMissed, task)
      }
   }

   private fun initTodayIncomplete(
      day: AdventCalendarDayItem
   ) {
      val viewBinding = ViewAdventCalendarCardTodayIncompleteBinding.inflate(
         LayoutInflater.from(context),
         this,
         true
      )
      val task = day.findCurrentTask()
      viewBinding.tvDebugDayTaskId.isGone = BuildConfig.DEV_BUILD.not()
      viewBinding.tvDebugDayTaskId.text = task.dayTaskId.toString()
      // The counter shows only for tasks of more than one step, e.g. progress 2 and count 5 gives
      // "2/5".
      viewBinding.tvCount.isVisible = task.count > 1
      viewBinding.tvCount.text = "${task.progress}/${task.count}"
      viewBinding.tvInfo.text = task.text
      viewBinding.sivIcon.glide(task.icon, false)
      viewBinding.sivIcon.setTint(R.color.white)
      task.ttl?.also { ttl ->
         // Resume from the last tick if the timer was already running
         val lastTickMillis = lastTickMillis ?: TimeUnit.SECONDS.toMillis(ttl)
         // A ttl of 0 gives 0 here, so the button starts enabled with the arrow icon.
         val isTimerActive = lastTickMillis > 0
         viewBinding.mbAction.isEnabled = isTimerActive.not()
         viewBinding.mbAction.setIconResource(
            if (isTimerActive) R.drawable.ic_recommendations_clock
            else R.drawable.ic_settings_arrow_right
         )
         viewBinding.mbAction.updateTime(lastTickMillis)
         // Ticks every second; the new timer replaces the reference that updateUi cancelled just
         // before. A duration of 0 makes CountDownTimer call onFinish straight away.
         timer = object : CountDownTimer(lastTickMillis, 1000) {
            override fun onTick(
               millisInFuture: Long
            ) {
               // Stored so that a re-render of the same card resumes the countdown rather than
               // restarting it.
               this@AdventCardView.lastTickMillis = millisInFuture
               viewBinding.mbAction.updateTime(millisInFuture)
            }

            // Unlocks the button and swaps the time text for the normal label.
            override fun onFinish() {
               viewBinding.mbAction.isEnabled = true
               viewBinding.mbAction.setIconResource(R.drawable.ic_settings_arrow_right)
               viewBinding.mbAction.setText(R.string.advent_calendar_card_today_incomplete_button)
            }
         }.start()
      }
      // While the countdown runs the button is disabled, so this listener fires only after it ends
      // or when there is no ttl.
      viewBinding.mbAction.setOnClickListener {
         listener(DayStatus.TodayTaskIncomplete, task)
      }
   }

   private fun MaterialButton.updateTime(
      millisInFuture: Long
   ) {
      val timer = DateTimeKt.getTimerData(millisInFuture)
      // A positive minutes field is shown one higher, e.g. 4 becomes "5" minutes; otherwise only
      // the seconds field is shown.
      text = if (timer.minutes > 0) {
         resources.getQuantityString(
            R.plurals.timer_minutes,
            timer.minutes + 1,
            timer.minutes + 1
         )
      } else {
         resources.getQuantityString(
            R.plurals.timer_seconds,
            timer.seconds,
            timer.seconds
         )
      }
   }

   private fun initFuture(
      day: AdventCalendarDayItem
   ) {
      val viewBinding =
         ViewAdventCalendarCardFutureBinding.inflate(LayoutInflater.from(context), this, true)
      val task = day.findCurrentTask()
      viewBinding.tvDebugDayTaskId.isGone = BuildConfig.DEV_BUILD.not()
      viewBinding.tvDebugDayTaskId.text = task.dayTaskId.toString()
   }

   private fun initTaskComplete(
      day: AdventCalendarDayItem
   ) {
      val viewBinding =
         ViewAdventCalendarCardTodayCompletedBinding.inflate(LayoutInflater.from(context), this, true)
      val task = day.findCurrentTask()
      viewBinding.tvDebugDayTaskId.isGone = BuildConfig.DEV_BUILD.not()
      viewBinding.tvDebugDayTaskId.text = task.dayTaskId.toString()
      viewBinding.mbAction.setOnClickListener {
         listener(DayStatus.TodayTaskComplete, task)
      }
   }

   private fun initRewarded(
      day: AdventCalendarDayItem
   ) {
      val viewBinding =
         ViewAdventCalendarCardRewardedBinding.inflate(LayoutInflater.from(context), this, true)
      val task = day.findCurrentTask()
      viewBinding.tvDebugDayTaskId.isGone = BuildConfig.DEV_BUILD.not()
      viewBinding.tvDebugDayTaskId.text = task.dayTaskId.toString()
      viewBinding.mbAction.setOnClickListener {
         // Passes the day's own status, so the listener can tell TodayRewarded from
         // PastDayRewarded.
         listener(day.status, task)
      }
   }

   fun updateUi(
      day: AdventCalendarDayItem
   ) {
      // Each init method inflates with attachToRoot true, so the previous layout must be removed
      // first or layouts would stack.
      removeAllViews()
      // Without this, the old timer would keep ticking into the removed button and overwriting
      // lastTickMillis.
      timer?.cancel()
      // Any status not listed falls to else and leaves the card empty.
      when (day.status) {
         DayStatus.Unknown -> initUnknown(day)
         DayStatus.PastDayMissed -> initMissed(day)
         DayStatus.TodayTaskIncomplete -> initTodayIncomplete(day)
         DayStatus.FutureDay -> initFuture(day)
         DayStatus.PastDayComplete,
         DayStatus.TodayTaskComplete -> initTaskComplete(day)
         DayStatus.TodayRewarded,
         DayStatus.PastDayRewarded -> initRewarded(day)
         DayStatus.TodayNoPhoto -> initNoPhoto(day)
         else -> Unit
      }
   }

   fun requestUpdated() {
      // Makes the next updateUi start the countdown from the full ttl.
      lastTickMillis = null
   }

   fun onButtonClicked(
      click: (DayStatus, AdventTask) -> Unit
   ) {
      // Button lambdas read listener when clicked, so a new listener also applies to a layout that
      // is already inflated.
      listener = click
   }
}
