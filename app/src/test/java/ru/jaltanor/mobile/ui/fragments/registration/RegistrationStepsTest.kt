package ru.jaltanor.mobile.ui.fragments.registration

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import butterknife.internal.DebouncingOnClickListener
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.R

/**
 * The missing-data registration steps as their screen joins them: each step is put into the
 * container with a delegate, and the delegate receives what the user picked.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationStepsTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.container })
        }
    }

    private val completed = mutableListOf<String>()

    @Before
    fun allowTaps() {
        // ButterKnife re-enables taps from a main-thread post; a post left by an earlier test is
        // dropped with that test's looper, so the shared flag is set back here.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    private fun show(fragment: Fragment): View {
        val activity = Robolectric.setupActivity(HostActivity::class.java)
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun nameStepHandsOnTheTrimmedNameOnceOneIsTyped() {
        val view = show(RegistrationNameFragment().apply {
            setDelegate(object : RegistrationNameFragment.Delegate {
                override fun onComplete(name: String) { completed += name }
                override fun onValueChanged() {}
            })
        })
        val next = view.findViewById<Button>(R.id.btnNext)
        assertFalse(next.isEnabled)

        view.findViewById<EditText>(R.id.etName).setText("  Anna ")
        assertTrue(next.isEnabled)
        next.performClick()

        assertEquals(listOf("Anna"), completed)
    }

    @Test
    fun birthdayStepOpensOnAnAdultYearWithoutTheAgeError() {
        val view = show(RegistrationBirthdayFragment().apply {
            setDelegate(object : RegistrationBirthdayFragment.Delegate {
                override fun onComplete(birthday: String) { completed += birthday }
                override fun onValueChanged() {}
            })
        })

        assertEquals(2000, view.findViewById<NumberPicker>(R.id.npYear).value)
        assertFalse(view.findViewById<View>(R.id.tvAgeError).isShown)
    }

    @Test
    fun genderStepHandsOnTheLetterOfTheTappedButton() {
        val view = show(RegistrationGenderFragment().apply {
            setDelegate(object : RegistrationGenderFragment.Delegate {
                override fun onComplete(gender: String) { completed += gender }
                override fun onValueChanged() {}
            })
        })

        view.findViewById<View>(R.id.btnGenderFemale).performClick()
        // A tap is ignored until the previous one has been handled on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<View>(R.id.btnGenderMale).performClick()

        assertEquals(listOf("w", "m"), completed)
    }
}
