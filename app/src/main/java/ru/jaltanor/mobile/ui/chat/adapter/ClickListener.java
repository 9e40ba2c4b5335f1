/*
 * Callback that receives the item whose view was clicked.
 */
package ru.jaltanor.mobile.ui.chat.adapter;

public interface ClickListener<T> {
    void onItemClicked(T item);
}
