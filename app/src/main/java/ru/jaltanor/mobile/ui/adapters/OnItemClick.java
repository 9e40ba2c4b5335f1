/*
 * Single-method callback that delivers one value of type T on a click.
 */
package ru.jaltanor.mobile.ui.adapters;

public interface OnItemClick<T> {
    void onItemClick(T data);
}
