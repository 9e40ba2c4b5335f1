/*
 * Installs a span lookup that asks getSpan for each position, passing the adapter's fingerprint at
 * that position, which may be null.
 */
package ru.jaltanor.mobile._new.core.extensions

import androidx.recyclerview.widget.GridLayoutManager
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint

fun GridLayoutManager.spanSizeByFingerprint(
    adapter: FingerprintAdapter,
    getSpan: (Int, ItemFingerprint<*>?) -> Int,
) {
    // Assigning replaces any earlier lookup; the captured adapter instance is queried even if the
    // RecyclerView later gets another adapter.
    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) =
            getSpan(position, adapter.getFingerprintByPos(position))
    }
}
