/*
 * Base RecyclerView holder that stores the bound row in item on either onBind. Subclasses override
 * the binds and call super so item is set before they read it; onViewDetached is an empty hook.
 */
package ru.jaltanor.mobile._new.ui.core.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<I : Item>(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var item: I
    open fun onBind(item: I) {
        this.item = item
    }

    open fun onBind(
        item: I,
        payloads: List<Any>
    ) {
        this.item = item
    }

    open fun onViewDetached() {}
}
