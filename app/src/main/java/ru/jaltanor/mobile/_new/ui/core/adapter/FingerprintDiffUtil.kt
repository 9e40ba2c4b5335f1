/*
 * Lets one adapter diff a list that mixes Item types: every DiffUtil question is forwarded to the
 * callback of the first fingerprint whose isRelativeItem accepts the old item.
 */
package ru.jaltanor.mobile._new.ui.core.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two items with the diffUtil of the fingerprint that shows them; items that different
 * fingerprints show are never the same.
 */
internal class FingerprintDiffUtil(
    private val fingerprints: List<ItemFingerprint<out Item>>
) : DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        // Items of different runtime classes, or an item no fingerprint claims, are never the
        // same, so DiffUtil treats the pair as a removal plus an insertion.
        if (oldItem::class != newItem::class) return false
        return getItemCallback(oldItem)?.areItemsTheSame(oldItem, newItem) ?: false
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        if (oldItem::class != newItem::class) return false
        return getItemCallback(oldItem)?.areContentsTheSame(oldItem, newItem) ?: false
    }

    override fun getChangePayload(oldItem: Item, newItem: Item): Any? {
        if (oldItem::class != newItem::class) return null
        return getItemCallback(oldItem)?.getChangePayload(oldItem, newItem)
    }

    /**
     * List order decides which callback is used when several fingerprints match.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getItemCallback(item: Item): DiffUtil.ItemCallback<Item>? =
        fingerprints.firstOrNull { it.isRelativeItem(item) }?.diffUtil as DiffUtil.ItemCallback<Item>?
}
