/*
 * Adapts the fragment's noNeedOpenPack call into a no-argument callback for product swipes.
 */
package ru.jaltanor.mobile.ui.main.meetings

internal class SwipeProductCallback(private val fragment: Meeting2Fragment) : Function0<Unit> {
    override fun invoke() {
        fragment.noNeedOpenPack()
    }
}
