/*
 * Resizes a BottomSheetDialogFragment's sheet to a share of the display height below the status
 * bar. It also sets the behavior's peek height to the same value so the sheet opens at that size.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.jaltanor.mobile.R

fun BottomSheetDialogFragment.getBehavior(): BottomSheetBehavior<FrameLayout> {
    // The cast throws if the dialog is null or is not a BottomSheetDialog, so the dialog must
    // already exist.
    val dialog = dialog as BottomSheetDialog
    return dialog.behavior
}

fun BottomSheetDialogFragment.getBottomSheetView(): View? {
    return dialog?.findViewById(R.id.design_bottom_sheet)
}

/** Установка исходной высоты на 100% экрана*/
fun BottomSheetDialogFragment.setFullScreenHeight() = setPercentScreenHeight(100)

fun BottomSheetDialogFragment.setPercentScreenHeight(screenPercent: Int) {
    // Out-of-range input is clamped, so 150 becomes 100 and -5 becomes 0.
    val percent = screenPercent.coerceIn(0, 100)
    val statusBarHeight = activity?.statusBarHeightCompat() ?: 0

    // With a display height of 2000, a status bar of 80 and 50 percent, this gives (2000 - 80) *
    // 50 / 100 = 960. Multiplying before dividing avoids losing precision to integer division.
    val percentHeight = (displayHeight() - statusBarHeight) * percent / 100
    getBottomSheetView()?.let { sheet ->
        sheet.layoutParams = sheet.layoutParams.apply {
            height = percentHeight
        }
    }
    // The peek height is set even when no sheet view was found.
    getBehavior().peekHeight = percentHeight
}
