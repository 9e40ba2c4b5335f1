/*
 * Provides a zero-argument callback whose invocation does nothing at all.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import kotlin.Unit

internal object AddNewMessageAction : Function0<Unit> by {}
