/*
 * Lets a message row be dragged in one configured direction to reveal a reply icon. Releasing it
 * past a trigger distance reports the row's adapter position through onReplyShow, and the row
 * springs back instead of being swiped away. getMovementFlags loads the icon and enables the
 * swipe. onChildDraw limits the drag, installs a touch listener and draws the icon each frame.
 * That listener sets swipeBack on release, and convertToAbsoluteDirection reads it to cancel the
 * swipe. All distances are in pixels and are negated for Left, so every comparison flips sign with
 * the direction.
 */
package ru.jaltanor.mobile._new.ui.core.adapter

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import kotlin.math.min

class MessageSwipeController(
    @DrawableRes private val drawableRes: Int,
    @IdRes private val viewIdForCenter: Int,
    private val direction: Direction,
    private val disableReplyFor: (RecyclerView.ViewHolder) -> Boolean,
    private val onReplyShow: (Int) -> Unit
) : ItemTouchHelper.Callback() {
    /**
     * These initializers run before the init block below, so initDirection sees the positive
     * values and can negate them for Left.
     */
    private var distanceMax = 130.dpToPx
    private var distanceToTrigger = 100.dpToPx
    private var distanceToShowReply = 36.dpToPx

    /**
     * Set by the touch listener on UP or CANCEL and cleared by the first
     * convertToAbsoluteDirection call that reads it.
     */
    private var swipeBack = false
    private var startTracking = false
    private var isVibrate = false
    /**
     * Icon animation progress from 0 to 1. Each draw moves it by 17/180 (about 0.094), so a full
     * fade-in takes 11 frames: 10 steps reach about 0.944 and the 11th is clamped to 1.
     */
    private var replyButtonProgress = 0f
    private var drawable: Drawable? = null
    private var helperDirection: Int = ItemTouchHelper.RIGHT
    /**
     * Last offset that was passed to the default drawing. It is used to tell whether the finger is
     * moving back toward zero.
     */
    private var dX = 0f
    private var yOld = 0f
    private var yStep = 5
    /**
     * Current drawn icon y. It eases upward by yStep pixels per frame and jumps straight down.
     */
    private var yInterpolate = 0f

    enum class Direction {
        Right,
        Left
    }

    init {
        initDirection()
    }

    private fun initDirection() {
        when (direction) {
            Direction.Right -> helperDirection = ItemTouchHelper.RIGHT
            Direction.Left -> {
                distanceMax = -distanceMax
                distanceToTrigger = -distanceToTrigger
                distanceToShowReply = -distanceToShowReply
                helperDirection = ItemTouchHelper.LEFT
            }
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // The drawable is fetched again every time flags are requested, using the item view's
        // context.
        drawable =
            AppCompatResources.getDrawable(viewHolder.itemView.context, drawableRes)
        // Drag flags are 0, so rows cannot be reordered. Swiping is allowed only in
        // helperDirection, or not at all when disableReplyFor returns true.
        return makeMovementFlags(
            0,
            if (disableReplyFor(viewHolder)) 0 else helperDirection
        )
    }

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        // Returning 0 once after release makes ItemTouchHelper treat the gesture as not swiped, so
        // the row animates back to its place.
        if (swipeBack) {
            swipeBack = false
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // This replaces any OnTouchListener already set on the RecyclerView, and it does so on
            // every swipe frame.
            setTouchListener(recyclerView, viewHolder)
        }
        when (direction) {
            Direction.Right -> {
                // The default drawing sets translationX, so skipping it freezes the row. For
                // example, with Right at translation 140dp past the 130dp cap, dX 150 is ignored,
                // while dX 120 (moving back) is drawn.
                if (viewHolder.itemView.translationX < distanceMax || dX < this.dX) {
                    super.onChildDraw(
                        c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive
                    )
                    this.dX = dX
                    startTracking = true
                }
            }
            Direction.Left -> {
                if (viewHolder.itemView.translationX > distanceMax || dX > this.dX) {
                    super.onChildDraw(
                        c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive
                    )
                    this.dX = dX
                    startTracking = true
                }
            }
        }
        // Called every frame, even when the row's movement was frozen.
        drawReplyButton(c, viewHolder.itemView)
    }

    private fun setTouchListener(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        recyclerView.setOnTouchListener { _, event ->
            if (!disableReplyFor(viewHolder)) {
                // The listener returns false, so RecyclerView and ItemTouchHelper still receive
                // every event.
                swipeBack = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
                if (swipeBack) {
                    when (direction) {
                        Direction.Right -> {
                            if (Math.abs(viewHolder.itemView.translationX) >= distanceToTrigger) {
                                onReplyShow(viewHolder.bindingAdapterPosition)
                            }
                        }
                        Direction.Left -> {
                            // distanceToTrigger is negative for the left direction
                            if (viewHolder.itemView.translationX <= distanceToTrigger) {
                                onReplyShow(viewHolder.bindingAdapterPosition)
                            }
                        }
                    }
                }
            }
            false
        }
    }

    private fun drawReplyButton(canvas: Canvas, view: View) {
        val buttonRootView = view.findViewById<View>(viewIdForCenter)
        val translationX = view.translationX
        val alreadyReplied = when (direction) {
            Direction.Right -> translationX >= distanceToShowReply
            Direction.Left -> translationX <= distanceToShowReply
        }
        // Past distanceToShowReply the icon grows. Back at zero or beyond, all gesture state
        // resets, including the haptic flag. In between, the icon shrinks and snaps to 0 once it
        // falls below 0.1.
        if (alreadyReplied) {
            if (replyButtonProgress < 1.0f) {
                replyButtonProgress += 17 / 180f
                if (replyButtonProgress > 1.0f) {
                    replyButtonProgress = 1.0f
                } else {
                    // Invalidating asks for another draw, so the animation continues even when the
                    // finger is still.
                    view.invalidate()
                }
            }
        } else if (if (direction == Direction.Right) translationX <= 0f else translationX >= 0f) {
            yInterpolate = 0f
            replyButtonProgress = 0f
            startTracking = false
            isVibrate = false
        } else {
            if (replyButtonProgress > 0.0f) {
                replyButtonProgress -= 17 / 180f
                if (replyButtonProgress < 0.1f) {
                    replyButtonProgress = 0f
                } else {
                    view.invalidate()
                }
            }
        }

        val alpha: Float
        val scale: Float
        if (alreadyReplied) {
            // Scale overshoots and settles: progress 0.4 gives 0.6, 0.8 gives 1.2 and 1.0 gives
            // 1.0. Alpha reaches 255 at progress 0.8.
            if (replyButtonProgress <= 0.8f) {
                scale = 1.2f * (replyButtonProgress / 0.8f)
            } else {
                scale = 1.2f - 0.2f * ((replyButtonProgress - 0.8f) / 0.2f)
            }
            alpha = min(255f, 255 * (replyButtonProgress / 0.8f))
        } else {
            scale = replyButtonProgress
            alpha = min(255f, 255 * replyButtonProgress)
        }

        drawable?.alpha = alpha.toInt()

        // Fires the haptic once per gesture, when the trigger distance is crossed. isVibrate is
        // reset only when the row returns to zero.
        if (startTracking && !isVibrate) {
            when (direction) {
                Direction.Right -> {
                    if (translationX >= distanceToTrigger) {
                        view.performHapticFeedback(
                            HapticFeedbackConstants.KEYBOARD_TAP,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                        )
                        isVibrate = true
                    }
                }
                Direction.Left -> {
                    if (translationX <= distanceToTrigger) {
                        view.performHapticFeedback(
                            HapticFeedbackConstants.KEYBOARD_TAP,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                        )
                        isVibrate = true
                    }
                }
            }
        }

        val x = when (direction) {
            // The icon is centred in the revealed gap. For Right, a translation of 80px gives x =
            // 40. Past distanceMax, x stays at distanceMax / 2 (integer division). For Left, x is
            // measured from the right edge.
            Direction.Right -> if (translationX > distanceMax) distanceMax / 2 else (translationX / 2).toInt()
            Direction.Left -> if (translationX < distanceMax) view.measuredWidth + distanceMax / 2 else (view.measuredWidth + translationX / 2).toInt()
        }
        // y is the row's top plus half the height of the viewIdForCenter child.
        val y = (view.top + buttonRootView.measuredHeight / 2).toFloat()

        // On the first draw only yOld is recorded. After that, if yInterpolate is below y it rises
        // by yStep per frame without overshooting; otherwise it jumps to y.
        if (yOld == 0f) {
            yOld = y
        } else {
            if (yInterpolate > y) {
                val newYInterpolate = yInterpolate - yStep
                yInterpolate = if (newYInterpolate > y) newYInterpolate else y
            } else {
                yOld = y
                yInterpolate = y
            }
        }

        // At scale 1 the icon is a 32dp square centred on (x, yInterpolate).
        drawable?.setBounds(
            (x - 16.dpToPx * scale).toInt(),
            (yInterpolate - 16.dpToPx * scale).toInt(),
            (x + 16.dpToPx * scale).toInt(),
            (yInterpolate + 16.dpToPx * scale).toInt()
        )
        drawable?.draw(canvas)
        // Alpha is restored to 255 so this drawable instance is not left translucent for other
        // users.
        drawable?.alpha = 255
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * Completed swipes are turned into a spring-back, and replies are reported from the touch
     * listener instead.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
