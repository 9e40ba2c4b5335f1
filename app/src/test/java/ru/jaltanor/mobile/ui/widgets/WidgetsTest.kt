/*
 * Builds custom widgets directly on a themed application context under Robolectric, with no server
 * involved. Each test drives a widget through its public setters, clicks or status calls, then
 * checks its visibility, activation or drawable state. The connection banner's test also advances
 * main-looper time, because its hiding is delayed.
 */
package ru.jaltanor.mobile.ui.widgets

import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.os.Looper
import java.time.Duration
import ru.jaltanor.bart.data.BartStatus
import ru.jaltanor.mobile.R

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    /**
     * The wrapper applies the app's theme, so theme attributes in the widgets' layouts resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun smileToggleFlipsOnEachClickAndShowsItsCheckedState() {
        val toggle = ToggleImageButton(context)
        toggle.performClick()
        assertTrue(toggle.isChecked)
        assertTrue(toggle.drawableState.contains(android.R.attr.state_checked))
        toggle.performClick()
        assertFalse(toggle.isChecked)
        // the chat closes the emoji keyboard by unchecking the toggle from code
        toggle.isChecked = true
        toggle.isChecked = false
        assertFalse(toggle.drawableState.contains(android.R.attr.state_checked))
    }

    @Test
    fun photoIndicatorActivatesOnlyTheCurrentPhotoAndIgnoresPositionsPastTheEnd() {
        val indicator = PhotoIndicatorView(context)
        indicator.setCount(3)
        // Index 2 is the last of three zero-based segments; the following setCurrent(3) is past
        // the end and must leave it active, giving false, false, true.
        indicator.setCurrent(2)
        indicator.setCurrent(3)
        val segments = indicator.findViewById<LinearLayout>(R.id.llContainer)
        assertEquals(3, segments.childCount)
        assertEquals(listOf(false, false, true), (0 until 3).map { segments.getChildAt(it).isActivated })
    }

    @Test
    fun disabledPagerLeavesSwipesToTheCardAround() {
        val pager = PagerWSwipe(context)
        // With scrolling disabled, a down event at (10, 10) is neither intercepted nor consumed,
        // so it stays available to the parent card.
        pager.disableScroll(true)
        val now = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        assertFalse(pager.onInterceptTouchEvent(down))
        assertFalse(pager.onTouchEvent(down))
    }

    @Test
    fun photoModerationShowsTheStatePanelAndReportsUploadsAndClosing() {
        val moderation = MeetingPhotoModeration(context)
        var uploadState: MeetingPhotoModeration.State? = null
        moderation.onActionClickListener = object : MeetingPhotoModeration.OnActionClickListener {
            override fun onUploadPhotoClick(state: MeetingPhotoModeration.State) {
                uploadState = state
            }
        }

        moderation.viewState = MeetingPhotoModeration.State.REJECTED
        assertEquals(View.VISIBLE, moderation.visibility)
        assertEquals(View.VISIBLE, moderation.findViewById<View>(R.id.photoModerationReject).visibility)
        assertEquals(View.GONE, moderation.findViewById<View>(R.id.photoModerationNoPhoto).visibility)
        // The second upload button belongs to the reject section, and the listener receives the
        // panel's current state, REJECTED.
        moderation.findViewById<Button>(R.id.photoModerationBtnUploadPhoto2).performClick()
        assertEquals(MeetingPhotoModeration.State.REJECTED, uploadState)

        // a photo under moderation hides the panel
        moderation.viewState = MeetingPhotoModeration.State.MODERATION
        assertEquals(View.GONE, moderation.visibility)

        // Closing from ACCEPTED both hides the panel and moves its state to CLOSED.
        moderation.viewState = MeetingPhotoModeration.State.ACCEPTED
        moderation.findViewById<AppCompatImageButton>(R.id.photoModerationAcIbClose).performClick()
        assertEquals(View.GONE, moderation.visibility)
        assertEquals(MeetingPhotoModeration.State.CLOSED, moderation.state)
    }

    @Test
    fun aFailureRightAfterReconnectingKeepsTheConnectionWarning() {
        // A real activity hosts the view, so it is attached to a window while its status changes
        // run.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val connection = NightChatConnectionView(screen, Robolectric.buildAttributeSet().build())
        screen.setContentView(connection)
        connection.connectionStatus(BartStatus.Failed)
        connection.connectionStatus(BartStatus.Connected)
        // A failure right after reconnecting must win over any hide pending from Connected: two
        // seconds later the warning still shows.
        connection.connectionStatus(BartStatus.Failed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, connection.visibility)
        connection.connectionStatus(BartStatus.Connected)
        // Two seconds of looper time after Connected is enough for the warning to be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, connection.visibility)
    }
}
