/*
 * Callback for an item click, carrying the view, an id, a shared view, the position and an
 * achievement value.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.View;

public interface OnItemViewClick<T> {
    void onItemClick(View view, String id, View sharedView, int position, int achievement);
}
