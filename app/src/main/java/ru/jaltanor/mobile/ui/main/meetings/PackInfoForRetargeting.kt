/*
 * Receives a PackInfo and passes it, with the bound card's id and position, to the listener's
 * pack-card tracking.
 */
package ru.jaltanor.mobile.ui.main.meetings

import ru.jaltanor.mobile._new.data.domain.pack.PackInfo
import ru.jaltanor.mobile._new.data.domain.pack.TemplateRetargetingCard
import ru.jaltanor.mobile._new.ui.core.adapter.Item

internal class PackInfoForRetargeting(private val listener: Meeting2FragmentCardStackListener, private val item: Item, private val position: Int) : Function1<PackInfo, Unit> {
    override fun invoke(it: PackInfo) {
        // The cast throws if item is not a TemplateRetargetingCard, a null id becomes an empty
        // string, and the zero-based position is sent one-based: 0 becomes 1.
        listener.trackPackCard(it.id, it.title, (item as TemplateRetargetingCard).id.orEmpty(), "RetargetingCard", position + 1)
    }
}
