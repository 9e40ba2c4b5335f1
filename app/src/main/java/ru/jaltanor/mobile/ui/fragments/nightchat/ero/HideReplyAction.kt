/*
 * Hides the reply layout it was built with, via the gone extension, each time it is invoked.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import android.widget.RelativeLayout

import ru.jaltanor.mobile._new.core.extensions.gone

internal class HideReplyAction(
    private val layout: RelativeLayout,
) : () -> Unit {

    override fun invoke() {
        layout.gone()
    }
}
