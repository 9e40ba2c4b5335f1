/*
 * Adapts the fragment's noNeedOpenPack call into a no-argument callback for template-card swipes.
 */
package ru.jaltanor.mobile.ui.main.meetings

internal class CardSwipeTemplateCallback(private val fragment: Meeting2Fragment) : Function0<Unit> {
    override fun invoke() {
        fragment.noNeedOpenPack()
    }
}
