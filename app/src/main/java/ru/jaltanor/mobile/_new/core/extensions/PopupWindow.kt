/*
 * Shows a PopupWindow anchored to a view. The caller's binding factory inflates the content,
 * `init` configures the binding and the popup, and then the content is measured and the window is
 * placed by a when over the PopupWindowShowMode variant. Each mode starts from the anchor's screen
 * coordinates and adds its pixel margins, except that ParentBottom ignores the anchor's x and uses
 * marginX alone. TopCenter and Over also use the measured content size. The popup is dismissed
 * after autoDismissAfter milliseconds when that is positive, and when the view tree's lifecycle
 * owner reaches onDestroy.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding

@JvmOverloads
fun <VB : ViewBinding> View.showPopupWindow(
    getBinding: (LayoutInflater) -> VB,
    showMode: PopupWindowShowMode = PopupWindowShowMode.Default(),
    focusable: Boolean = false,
    touchable: Boolean = true,
    dismissOnTouchOutside: Boolean = true,
    autoDismissAfter: Long = 0L,
    init: (VB, PopupWindow) -> Unit
) {
    // Nothing is inflated or shown when isUsable rejects the context; the call simply returns.
    if (!context.isUsable()) {
        return
    }
    val inflater = LayoutInflater.from(context)
    val binding = getBinding(inflater)

    val popup = PopupWindow(
        binding.root,
        showMode.paramsWidth,
        showMode.paramsHeight,
        focusable
    )
    popup.isOutsideTouchable = dismissOnTouchOutside
    popup.isTouchable = touchable
    // init runs before the background is set, so any background it assigns is replaced by the
    // transparent ColorDrawable below.
    init(binding, popup)
    popup.setBackgroundDrawable(ColorDrawable(0))
    // Measuring with UNSPECIFIED specs yields the content's natural size, which TopCenter and Over
    // need before the window has been laid out.
    binding.root.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val contentSize = Size(
        popup.contentView.measuredWidth,
        popup.contentView.measuredHeight
    )

    val anchorLoc = IntArray(2)
    // Screen coordinates of the anchor's top-left corner, the base for each mode's x and y below
    // (ParentBottom uses only y).
    getLocationOnScreen(anchorLoc)

    // Zero or a negative value disables the timer; the dismissal is posted on the anchor view and
    // skipped if the context is no longer usable.
    if (autoDismissAfter > 0L) {
        this.postDelayed({
            if (context.isUsable()) {
                popup.dismiss()
            }
        }, autoDismissAfter)
    }

    // Without a lifecycle owner in the view tree, the popup is not dismissed on destroy.
    findViewTreeLifecycleOwner()?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            popup.dismiss()
        }
    })

    val anchorX = anchorLoc[0]
    val anchorY = anchorLoc[1]

    when (showMode) {
        is PopupWindowShowMode.Default ->
            popup.showAtLocation(
                this,
                Gravity.NO_GRAVITY,
                anchorX + showMode.marginX,
                anchorY + showMode.marginY
            )

        is PopupWindowShowMode.Center -> {
            // The popup's top-left corner, not its centre, lands on the anchor's centre: a 200×80
            // anchor at (100, 300) gives (200, 340).
            val x = anchorX + (width / 2)
            val y = anchorY + (height / 2)
            popup.showAtLocation(
                this,
                Gravity.NO_GRAVITY,
                x + showMode.marginX,
                y + showMode.marginY
            )
        }

        is PopupWindowShowMode.End ->
            popup.showAtLocation(
                this,
                Gravity.NO_GRAVITY,
                anchorX + width + showMode.marginX,
                anchorY + showMode.marginY
            )

        is PopupWindowShowMode.Bottom ->
            popup.showAtLocation(
                this,
                Gravity.NO_GRAVITY,
                anchorX + showMode.marginX,
                anchorY + height + showMode.marginY
            )

        is PopupWindowShowMode.Top -> {
            val activity = context as? Activity
            val navBarHeight = activity?.navigationBarHeightCompat() ?: navigationBarHeightSlow()
            // With Gravity.BOTTOM, y counts upward from the bottom edge, so a positive marginY
            // lifts the popup; for example displayHeight 2000, anchorY 1500 and navBarHeight 100
            // give y = 600; contexts that are not an Activity use navigationBarHeightSlow.
            val y = displayHeight() - anchorY + navBarHeight
            popup.showAtLocation(
                this,
                Gravity.BOTTOM,
                anchorX + showMode.marginX,
                y + showMode.marginY
            )
        }

        is PopupWindowShowMode.TopCenter -> {
            val centerX = anchorX + width / 2
            // Centres the measured content over the anchor: anchorX 100, width 200 and content
            // width 120 give x = 140.
            val x = centerX - contentSize.width / 2
            val activity = context as? Activity
            val navBarHeight = activity?.navigationBarHeightCompat() ?: navigationBarHeightSlow()
            val y = displayHeight() - anchorY + navBarHeight
            popup.showAtLocation(
                this,
                Gravity.BOTTOM or Gravity.START,
                x + showMode.marginX,
                y + showMode.marginY
            )
        }

        is PopupWindowShowMode.Over -> {
            val centerX = anchorX + width / 2
            val x = centerX - contentSize.width / 2
            // y puts the popup's bottom on the anchor's bottom: anchorY 500, height 80 and content
            // height 200 give y = 380, ending at 580.
            popup.showAtLocation(
                this,
                Gravity.NO_GRAVITY,
                x + showMode.marginX,
                anchorY - contentSize.height + height + showMode.marginY
            )
        }

        is PopupWindowShowMode.ParentBottom ->
            popup.showAtLocation(
                this,
                Gravity.NO_GRAVITY,
                showMode.marginX,
                height - anchorY - showMode.marginY
            )
    }
}
