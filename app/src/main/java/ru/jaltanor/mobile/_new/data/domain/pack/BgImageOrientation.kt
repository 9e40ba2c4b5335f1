/*
 * Names background image orientations by their string keys.
 */
package ru.jaltanor.mobile._new.data.domain.pack

sealed class BgImageOrientation(val orientation: String) {
    object Background : BgImageOrientation("bg")
    object Left : BgImageOrientation("left")
    object Right : BgImageOrientation("right")
    object Top : BgImageOrientation("top")
    object Center : BgImageOrientation("center")
    object Bottom : BgImageOrientation("bottom")
    
    companion object {
        /**
         * Only "top" yields Top; every other string, including "bg" or "center", yields Bottom.
         */
        fun getFromType(type: String) = when (type) {
            Top.orientation -> Top
            else -> Bottom
        }
    }
}
