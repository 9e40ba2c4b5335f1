/*
 * ListAdapter whose rows are described by ItemFingerprints. getItemViewType picks the first
 * fingerprint whose isRelativeItem accepts the row and uses its layoutId as the view type.
 * onCreateViewHolder finds the fingerprint with that layoutId to build the holder. Binding is
 * delegated to BaseViewHolder.onBind, and diffing to FingerprintDiffUtil built from the same list.
 * Fingerprint order matters, because the first match wins in every lookup.
 */
package ru.jaltanor.mobile._new.ui.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class FingerprintAdapter  constructor(
    private val fingerprints: List<ItemFingerprint<out Item>>
) : ListAdapter<Item, BaseViewHolder<Item>>(
    FingerprintDiffUtil(fingerprints)
) {

    constructor(vararg fingerprints: ItemFingerprint<out Item>) : this(fingerprints.toList())

    override fun submitList(list: List<Item>?) {
        super.submitList(list)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Item> {
        val inflater = LayoutInflater.from(parent.context)
        // The cast is unchecked because fingerprints are typed with `out Item`. It relies on the
        // fingerprint chosen by layoutId building a holder for the matching row type.
        return fingerprints.firstOrNull { it.layoutId == viewType }
            ?.getViewHolder(inflater, parent) as BaseViewHolder<Item>?
            ?: throw IllegalArgumentException("View type not found: $viewType")
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Item>, position: Int) {
        holder.onBind(currentList[position])
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Item>, position: Int, payloads: List<Any>) {
        // Empty payloads mean a full rebind, and the base implementation forwards to the
        // two-argument onBindViewHolder. Non-empty payloads go to the holder's partial bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.onBind(currentList[position], payloads)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<Item>) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetached()
    }

    override fun getItemViewType(position: Int): Int {
        return fingerprints.firstOrNull { it.isRelativeItem(currentList[position]) }?.layoutId
            ?: throw IllegalArgumentException("View type not found: ${currentList[position]}")
    }

    /**
     * Same lookup as getItemViewType, but returns null instead of throwing when no fingerprint
     * matches.
     */
    fun getFingerprintByPos(position: Int): ItemFingerprint<out Item>? {
        return fingerprints.firstOrNull { it.isRelativeItem(currentList[position]) }
    }
}
