/*
 * A RecyclerView adapter base that reports when a bound position comes near either end of the
 * list, so that more items can be loaded. The constructor registers the adapter with its
 * PaginateHelper. Each bind schedules the helper's history and newest threshold checks. Subclasses
 * add loaded pages through the two notify methods, which also tell the helper whether further
 * pages exist. Subclasses supply the item list through items().
 */
package ru.jaltanor.mobile.ui.chat.adapter;

import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class PaginateAdapter<T extends RecyclerView.ViewHolder, S> extends RecyclerView.Adapter<T> {

    private PaginateHelper paginateHelper;
    private Handler handler = new Handler();

    PaginateAdapter(@NonNull PaginateHelper paginateHelper) {
        this.paginateHelper = paginateHelper;
        paginateHelper.setAdapter(this);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        // The checks are posted so that an observer which loads and inserts items does not change
        // the adapter while RecyclerView is still binding. getItemCount is read when the post
        // runs, not at bind time.
        handler.post(() -> {
            paginateHelper.checkHistoryThresholdPassed(getItemCount(), position);
            paginateHelper.checkNewThresholdPassed(getItemCount(), position);
        });
    }

    public void notifyHistoryItemRangeInserted(int positionStart, int itemCount, boolean hasNext) {
        // The flag is set before notifying, so the binds caused by the insertion already see the
        // new availability.
        paginateHelper.setMoreHistoryAvailable(hasNext);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void notifyNewestItemRangeInserted(int positionStart, int itemCount, boolean hasNext) {
        paginateHelper.setMoreNewestAvailable(hasNext);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    protected abstract List<S> items();
}
