/*
 * Hosts the onboarding flow in a single fragment container and sets up exit on back. On a fresh
 * start it asks OnboardLocalStepsManager for the last saved step and shows that fragment. After
 * recreation the fragment manager restores the container instead. Back presses go to popping
 * fragments while the back stack has entries. With an empty stack, two presses within two seconds
 * are needed to close the activity.
 */
package ru.jaltanor.mobile.ui.activities.onboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil
import ru.jaltanor.mobile._new.core.vip.VipRunner
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager
import ru.jaltanor.mobile.ui.activities.base.BaseActivity

class OnboardActivity : BaseActivity() {

    @Inject
    lateinit var onboardLocalStepsManager: OnboardLocalStepsManager

    @Inject
    lateinit var vipRunner: VipRunner

    @Inject
    lateinit var installRefUtil: InstallRefUtil

    private val BACK_PRESS_DELAY_MS: Long = 2000
    private var backPressTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means the fields are already set when the base class and
        // any restored fragments run.
        Fotostrana.getAppComponent().inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_onboard)
        // A null bundle means a fresh start; on recreation the restored fragment is kept rather
        // than replaced again.
        if (savedInstanceState == null) {
            openOnboardFirstScreen()
        }
        setupBackPressing()

        installRefUtil.init()
    }

    private fun openOnboardFirstScreen() {
        // The manager returns the fragment and its tag as a destructurable pair.
        val (fragment, tag) = onboardLocalStepsManager.getLastSavedOnboardStep()

        // No addToBackStack here, so the first step is the root and leaves the back stack empty.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slideinleft, R.anim.slideoutleft,
                        R.anim.slideinright, R.anim.slideoutright)
                .replace(R.id.container, fragment, tag)
                .setReorderingAllowed(true)
                .commit()
    }

    private fun setupBackPressing() {
        // Starts enabled only if the back stack is empty, so otherwise the default fragment pop
        // handles back.
        val backPressCallback = object : OnBackPressedCallback(supportFragmentManager.backStackEntryCount == 0) {
            override fun handleOnBackPressed() {
                // Example: first press at 10000 ms with backPressTime 0 shows the toast and stores
                // 10000; a press at 11500 (1500 ≤ 2000) finishes; at 12500 (2500 > 2000) it toasts
                // again and restarts the window.
                if (System.currentTimeMillis() - backPressTime > BACK_PRESS_DELAY_MS) {
                    showToast(R.string.common_exit_back)
                    backPressTime = System.currentTimeMillis()
                } else {
                    finish()
                }
            }
        }

        this.onBackPressedDispatcher.addCallback(this, backPressCallback)

        // Re-evaluates on every back stack change, so the exit handling resumes once the last
        // entry is popped.
        supportFragmentManager.addOnBackStackChangedListener {
            backPressCallback.isEnabled = supportFragmentManager.backStackEntryCount == 0
        }
    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context): Intent =
                Intent(context, OnboardActivity::class.java)
    }
}
