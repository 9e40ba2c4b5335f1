/*
 * Describes one kind of list row. isRelativeItem claims rows, layoutId doubles as the adapter view
 * type, getViewHolder builds the holder, and diffUtil compares rows of that kind.
 */
package ru.jaltanor.mobile._new.ui.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil

interface ItemFingerprint<I : Item> {
    val diffUtil: DiffUtil.ItemCallback<I>
    @get:LayoutRes
    val layoutId: Int

    fun isRelativeItem(item: Item): Boolean

    fun getViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<I>
}
