/*
 * Click callback that reports only the position of the clicked list item.
 */
package ru.jaltanor.mobile.ui.adapters;

public interface OnListItemClick<T> {
    void onItemClicked(int position);
}
