/*
 * Measures how long an ad view is opaque, VISIBLE and at least half on screen, and calls
 * onImpression on the main thread once that time adds up to one second. startTracking runs a Timer
 * every 200 ms that notes when a visible stretch begins and adds its length when it ends.
 * stopTracking cancels the timer and keeps any running stretch, so time adds up across several
 * start/stop cycles. Both methods and the timer task lock on the tracker, so the two timing fields
 * change together. The view is held weakly, so once it is collected it counts as both invisible
 * and covered.
 */
package ru.melrivio

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import kotlin.math.min

internal class ViewImpressionTracker(
    adView: View,
    val onImpression: () -> Unit
) {
    private val adViewRef = WeakReference(adView)
    private var timer: Timer? = null
    /**
     * Zero means no visible stretch is running; otherwise it holds the wall-clock ms when the
     * current one began.
     */
    private var visibleSince = 0L
    private var accumulatedVisibleTime = 0L
    /**
     * Read from the platform dimen resource; it is 0 if the view is already gone or the resource
     * is missing.
     */
    private val statusBarHeight: Int = run {
        val res = adViewRef.get()?.context?.resources ?: return@run 0

        val resourceId: Int = res.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            res.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
    /**
     * Adding the status bar height puts the bottom bound in the same frame as the statusBarHeight
     * top bound used in isHalfVisible.
     */
    private val screenHeight = adView.resources.displayMetrics.heightPixels + statusBarHeight
    private val screenWidth = adView.resources.displayMetrics.widthPixels

    /**
     * начать отслеживать показ, если еще не до конца отследили
     */
    @Synchronized
    fun startTracking() {
        //если уже просмотрено, то отслеживать ничего не надо
        if (accumulatedVisibleTime >= TimeConstants.MILLIS_PER_SECOND) return
        //если уже отслеживаем, но пока не насчитали, то не заводим бесконечное кол-во Timer
        if (timer != null) return
        //не отсчитываем показ, если довольно таки точно его заведомо не будет, можно и сэкономить ресурсы
        if (isCovered()) return

        val newTimer = Timer()
        timer = newTimer
        // The first visible tick only records the start time, so counting starts from the tick
        // after it.
        visibleSince = 0L
        newTimer.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() = synchronized<Unit>(this@ViewImpressionTracker) {
                    when {
                        isVisibleNow() -> {
                            when (visibleSince) {
                                0L -> {
                                    AdsLogger.debug("View is visible ${this@ViewImpressionTracker}")
                                    visibleSince = System.currentTimeMillis()
                                }
                                else -> {
                                    //ну посчитаем немного, постепенно - это ж таймер
                                    notifyImpressionIfDue()
                                }
                            }
                        }
                        else -> {
                            /**
                             * Ситуация, когда стали не видны
                             */
                            if (visibleSince != 0L) {
                                AdsLogger.debug("View isn't visible ${this@ViewImpressionTracker}")
                                // Adds the finished stretch to the total, so short visible periods
                                // still add up to one second.
                                accumulatedVisibleTime += System.currentTimeMillis() - visibleSince
                                visibleSince = 0L
                            }
                        }
                    }
                }
            },
            0,
            CHECK_INTERVAL_MS
        )
    }

    /**
     * остановить отслеживание показа
     */
    @Synchronized
    fun stopTracking() {
        timer?.run {
            cancel()
            timer = null
            if (visibleSince != 0L) {
                AdsLogger.debug("View isn't visible ${this@ViewImpressionTracker}")
                accumulatedVisibleTime += System.currentTimeMillis() - visibleSince
                visibleSince = 0L
            }
        }
    }

    /**
     * Example: 700 ms already counted plus 300 ms in the current stretch reaches 1000. The timer
     * is then cancelled and the total becomes 1000, so later startTracking calls return early.
     */
    private fun notifyImpressionIfDue() {
        val currentVisibleTime = System.currentTimeMillis() - visibleSince
        if (accumulatedVisibleTime + currentVisibleTime >= TimeConstants.MILLIS_PER_SECOND) {
            timer?.cancel()
            visibleSince = 0L
            accumulatedVisibleTime += currentVisibleTime
            // Timer ticks run on the timer's own thread, so the callback is posted to the main
            // looper.
            Handler(Looper.getMainLooper()).post {
                onImpression()
            }
        }
    }

    private fun isVisibleNow(): Boolean {
        val adView = adViewRef.get()
        return adView != null &&
                adView.alpha == 1f &&
                adView.visibility == View.VISIBLE &&
                isHalfVisible(adView)
    }

    private fun isCovered(): Boolean {
        // A view that has been collected counts as covered, so no timer is started.
        val adView = adViewRef.get() ?: return true
        val rect = Rect()
        adView.getGlobalVisibleRect(rect)
        return isCoveredByOtherView(adView, rect)
    }

    /**
     * должна быть видна хотя бы половина по ширине и по длине
     */
    private fun isHalfVisible(adView: View): Boolean {
        val rect = Rect()
        adView.getGlobalVisibleRect(rect)
        return when {
            rect.isEmpty -> false
            else -> {
                // Example: with left -100, right 300 and a 1080 px screen, 300 px are visible, and
                // a 400 px wide view needs at least 200.
                val widthVisible = min(rect.right, screenWidth) - max(rect.left, 0)
                val heightVisible = min(rect.bottom, screenHeight) - max(rect.top, statusBarHeight)
                widthVisible >= adView.width / 2 && heightVisible >= adView.height / 2
            }
        }
    }

    /**
     * A sibling counts as covering when it is drawn above the view, either with a higher z or with
     * the same z and a later child index. It must also be visible, have alpha above zero and
     * overlap the view's rect. The check then climbs through the parents until it reaches
     * android.R.id.content.
     */
    private fun isCoveredByOtherView(view: View, parentRect: Rect): Boolean {
        val occluderRect = Rect()
        return (view.parent as? ViewGroup)?.run {
            indexOfChild(view).let { viewIndex ->
                children.withIndex().any { (index, child) ->
                    child.run {
                        //это не мы сами
                        child != view &&
                                //если сверху
                                (z > view.z || (z == view.z && viewIndex < index))
                                //видимые
                                && alpha > 0
                                && visibility == View.VISIBLE
                                //не забыть рассчитать границы, затем проверить, накладываются ли
                                && run {
                                    getGlobalVisibleRect(occluderRect)
                                    // Rect.intersect also shrinks occluderRect, which is fine
                                    // because the rect is refilled for each child.
                                    occluderRect.intersect(parentRect)
                                }
                    }.also { intersected ->
                        if (intersected) AdsLogger.info("View is intersected by $child")
                    }
                }
            } ||
                    //поднимаемся к родителю, пока не дошли до корня контента
                    getId() != android.R.id.content && isCoveredByOtherView(this, parentRect)
        } ?: false
    }

    companion object {
        /**
         * Интервал проверки видимости
         */
        private const val CHECK_INTERVAL_MS = TimeConstants.MILLIS_PER_SECOND / 5L
    }
}
