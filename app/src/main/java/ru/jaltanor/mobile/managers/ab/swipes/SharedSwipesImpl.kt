/*
 * Counts swipes shared across screens and, on each swipe, picks which ad action the loader runs.
 * startWith() stores the activity and preloads ads, setActiveScreen() chooses which ad a multiple
 * of 10 shows, and incrementSwipes() bumps the counter and dispatches. The activity is held only
 * weakly and is read through a getter that hides finishing or destroyed activities.
 */
package ru.jaltanor.mobile.managers.ab.swipes

import android.app.Activity
import android.widget.Toast

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Singleton

import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.ab.ABTestManager

import timber.log.Timber

@Singleton
@Deprecated("Test stopped!")
class SharedSwipesImpl @Inject constructor(
        val abTestManager: ABTestManager,
        val adManager: FsAdManager
) : SharedSwipes {

    private var counter = SharedSwipesCounter()
    private var loader = SharedSwipesLoader(adManager)
    private var isActiveTest: Boolean? = null
    private var screen: SharedSwipes.Screen? = null
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Yields null once the activity is collected, finishing or destroyed, so doOnSwipe() and the
     * toasts then do nothing.
     */
    private var activity: Activity?
        get() = activityRef?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }
        set(value) { activityRef = value?.let { WeakReference(it) } }

    /**
     * Always false. The counting and ad paths below never read it.
     */
    override val isActive: Boolean
        get() = false

    override val swipes: Int
        get() = counter.swipes

    override fun setActiveScreen(screen: SharedSwipes.Screen) {
        this.screen = screen
        Timber.d("Set screen: $screen")
    }

    /**
     * Replaces any activity held before, keeping only a weak reference to the new one.
     */
    override fun startWith(activity: Activity) {
        this.activity = activity
        loader.loadAtStart(activity)
    }

    override fun incrementSwipes(): Int {
        counter.increment()
        Timber.d("Increment from: $screen")

        // Read after increment(), so the returned count includes this swipe.
        val swipes = counter.swipes
        doOnSwipe(swipes)
        return swipes
    }

    /**
     * Swipes still count before startWith(), but no ads run until an activity is set. Multiples of
     * 10 come first. With a null screen they do nothing.
     */
    private fun doOnSwipe(swipes: Int) {
        activity?.let {
            logWithToast("SharedSwipes = $swipes")
            if (swipes % 10 == 0) {
                when (screen) {
                    SharedSwipes.Screen.MEETINGS -> {
                        logWithToast("Show meeting adv")
                        loader.presentAdMeetings(it)
                    }
                    SharedSwipes.Screen.RATING -> {
                        logWithToast("Show rating adv")
                        loader.presentAdRating(it)
                    }
                    null -> {}
                }
            } else if (swipes == 3 || swipes == 15 || swipes == 45) {
                logWithToast("Show additional adv")
                loader.presentAdAdditional(it)
            } else if (swipes % 5 == 0) {
                // The flag is true only below 45, so swipe 35 passes true and swipe 55 passes
                // false.
                loader.loadAdIfFailed(it, swipes < 45)
            }
        }
    }

    private fun logWithToast(msg: String) {
        // The toast appears only in dev builds. The log is always written.
        if (BuildConfig.DEV_BUILD) {
            // Uses the getter, so no toast is shown for a dead or finishing activity.
            activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
        }
        Timber.d(msg)
    }

}
