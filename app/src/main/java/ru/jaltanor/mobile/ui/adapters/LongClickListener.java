/*
 * Callback that hands a long-pressed item of type T to its receiver.
 */
package ru.jaltanor.mobile.ui.adapters;

public interface LongClickListener<T> {
    void onItemLongClicked(T item);
}
