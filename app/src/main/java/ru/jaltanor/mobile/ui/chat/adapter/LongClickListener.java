/*
 * Callback that receives the item whose view was long-pressed.
 */
package ru.jaltanor.mobile.ui.chat.adapter;

public interface LongClickListener<T> {
    void onItemLongClicked(T item);
}
