package ru.jaltanor.mobile.ui.adapters.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a view inside a list row: the holder, an id telling which view it was, and the
 * adapter position.
 */
public interface RecycleViewListener {
    void onViewClick(RecyclerView.ViewHolder holder, int id, int position);
}
