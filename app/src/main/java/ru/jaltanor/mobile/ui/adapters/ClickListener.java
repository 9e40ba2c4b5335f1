/*
 * Generic callback that receives the item a list row stands for when that row is clicked.
 */
package ru.jaltanor.mobile.ui.adapters;

public interface ClickListener<T> {
    void onItemClicked(T item);
}
