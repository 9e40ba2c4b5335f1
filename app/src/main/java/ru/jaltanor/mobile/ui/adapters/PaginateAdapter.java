package ru.jaltanor.mobile.ui.adapters;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter that asks PaginateHelper to load more when a bound row is near either end. S is the item
 * type.
 */
public abstract class PaginateAdapter<T extends RecyclerView.ViewHolder, S> extends RecyclerView.Adapter<T> {

    private PaginateHelper paginateHelper;
    private Handler handler = new Handler();

    protected PaginateAdapter(PaginateHelper paginateHelper) {
        this.paginateHelper = paginateHelper;
        // Registers itself with the helper it will query.
        paginateHelper.setAdapter(this);
    }

    @Override
    public void onBindViewHolder(T holder, final int position) {
        // Checks are posted to run after the current bind. An observer that changes the data then
        // doesn't alter the adapter mid-layout.
        handler.post(() -> {
            paginateHelper.checkHistoryThresholdPassed(getItemCount(), position);
            paginateHelper.checkNewThresholdPassed(getItemCount(), position);
        });
    }

    /**
     * Stores whether more history is available and notifies about the inserted history items
     *
     * @param position Position
     * @param count    Count
     */
    public void notifyHistoryItemRangeInserted(int position, int count, boolean isMoreHistoryAvailable) {
        // The flag is stored before notifying, so checks from the resulting binds see it.
        paginateHelper.setMoreHistoryAvailable(isMoreHistoryAvailable);
        notifyItemRangeInserted(position, count);
    }

    /**
     * Stores whether more newest items are available and notifies about the inserted newest items
     *
     * @param position Position
     * @param count    Count
     */
    public void notifyNewestItemRangeInserted(int position, int count, boolean isMoreNewestAvailable) {
        paginateHelper.setMoreNewestAvailable(isMoreNewestAvailable);
        notifyItemRangeInserted(position, count);
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    /**
     * Backing list. getItemCount reads its size.
     */
    protected abstract List<S> items();
}
