/*
 * Describes where showPopupWindow places a popup relative to its anchor and what size the window
 * gets. Each subclass takes its margins in dp, passes them through dpToPx and stores the results
 * in marginX and marginY. showPopupWindow picks the placement formula with a when over this sealed
 * hierarchy, so adding a subclass means adding a branch there.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.view.ViewGroup

/**
 * marginX and marginY hold the converted values; paramsWidth and paramsHeight go unchanged to the
 * PopupWindow constructor, so WRAP_CONTENT, MATCH_PARENT or an exact pixel size can be passed.
 */
sealed class PopupWindowShowMode(
    val marginX: Int,
    val marginY: Int,
    val paramsWidth: Int,
    val paramsHeight: Int
) {
    class Default(
        marginStartDp: Int = 0,
        marginTopDp: Int = 0,
        paramsWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        paramsHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ) : PopupWindowShowMode(
        marginStartDp.dpToPx,
        marginTopDp.dpToPx,
        paramsWidth,
        paramsHeight
    )

    class Center(
        marginStartDp: Int = 0,
        marginTopDp: Int = 0,
        paramsWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        paramsHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ) : PopupWindowShowMode(
        marginStartDp.dpToPx,
        marginTopDp.dpToPx,
        paramsWidth,
        paramsHeight
    )

    /**
     * Unlike Default, Center and End, the top margin comes first, so positional arguments swap
     * meaning; because this mode measures y from the bottom, a positive top margin raises the
     * popup.
     */
    class Top(
        marginTopDp: Int = 0,
        marginStartDp: Int = 0,
        paramsWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        paramsHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ) : PopupWindowShowMode(
        marginStartDp.dpToPx,
        marginTopDp.dpToPx,
        paramsWidth,
        paramsHeight
    )

    /**
     * The x and y margins map directly; as with Top, a positive y margin moves the popup upward.
     */
    class TopCenter(
        marginXdp: Int = 0,
        marginYdp: Int = 0,
        paramsWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        paramsHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ) : PopupWindowShowMode(
        marginXdp.dpToPx,
        marginYdp.dpToPx,
        paramsWidth,
        paramsHeight
    )

    /**
     * The top margin comes first here as well, and it is added below the anchor's bottom edge.
     */
    class Bottom(
        marginTopDp: Int = 0,
        marginStartDp: Int = 0,
        paramsWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        paramsHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ) : PopupWindowShowMode(
        marginStartDp.dpToPx,
        marginTopDp.dpToPx,
        paramsWidth,
        paramsHeight
    ) {
        // Kotlin calls with exactly two Ints resolve here because no defaults are needed, and Java
        // gets a two-argument constructor; the result matches the primary with its default sizes.
        constructor(marginTopDp: Int, marginStartDp: Int) : this(
            marginTopDp,
            marginStartDp,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    class End(
        marginStartDp: Int = 0,
        marginTopDp: Int = 0,
        paramsWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        paramsHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ) : PopupWindowShowMode(
        marginStartDp.dpToPx,
        marginTopDp.dpToPx,
        paramsWidth,
        paramsHeight
    )

    /**
     * Float margins allow fractional dp; the converted value is truncated by toInt, so 12.7
     * becomes 12.
     */
    class Over(
        marginTopDp: Float = 0F, //положительное число смещает вниз, отрицательное вверх
        marginStartDp: Float = 0F, //положительное вправо, отрицательное - влево
        paramsWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        paramsHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ) : PopupWindowShowMode(
        marginStartDp.dpToPx.toInt(),
        marginTopDp.dpToPx.toInt(),
        paramsWidth,
        paramsHeight
    )

    /**
     * The bottom margin becomes marginY, which ParentBottom subtracts from y, so a larger value
     * moves the popup up.
     */
    class ParentBottom(
        marginBottomDp: Int = 0,
        marginStartDp: Int = 0,
        paramsWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        paramsHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ) : PopupWindowShowMode(
        marginStartDp.dpToPx,
        marginBottomDp.dpToPx,
        paramsWidth,
        paramsHeight
    )
}
