/*
 * Factory function object that creates a new LentaSmallAdapter on every invocation.
 */
package ru.jaltanor.mobile.ui.main.meetings

import ru.jaltanor.mobile.ui.adapters.LentaSmallAdapter

internal object LentaAdapterProvider : Function0<LentaSmallAdapter> {
    override fun invoke(): LentaSmallAdapter = LentaSmallAdapter()
}
