/*
 * Shows a flat list of StoreHistoryItem entries in which some entries are section headers and the
 * rest are history rows, picking the row type from each item's isHeader(). It also serves as the
 * StickHeaderItemDecoration callback: getHeaderPositionForItem walks back to the header above a
 * position, getHeaderLayout gives the layout to inflate, and bindHeaderData fills its title. The
 * pinned header therefore uses the same layout and text as the inline header rows. The backing
 * list `items` comes from BaseAdapter.
 */
package ru.jaltanor.mobile.ui.adapters.store.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.store.history.StoreHistoryItem;
import ru.jaltanor.mobile.utils.recycler.BaseAdapter;
import ru.jaltanor.mobile.utils.recycler.stickyheader.StickHeaderItemDecoration;

public class StoreHistoryAdapter extends BaseAdapter<RecyclerView.ViewHolder, StoreHistoryItem> implements StickHeaderItemDecoration.StickyHeaderInterface {

    public static final int HEADER = 0;
    public static final int ITEM = 1;

    @Override
    public int getItemViewType(int position) {
        // The flag on the item alone decides the view type, so a header row and a history row
        // never share a holder.
        return items.get(position).isHeader() ? HEADER : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns HEADER or ITEM, so the default branch is reached only if
        // another view type is fed in.
        switch (viewType) {
            case HEADER:
                return new StoreHistoryHeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_store_history_header, parent, false));
            case ITEM:
                return new StoreHistoryViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_store_history, parent, false));
            default:
                throw new IllegalArgumentException("Unknown ViewHolder in StoreHistoryAdapter");

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than position; a header holder receives only the
        // header string, while a history holder receives the whole item.
        if (holder instanceof StoreHistoryHeaderViewHolder) {
            ((StoreHistoryHeaderViewHolder) holder).bind(items.get(position).getHeader());

        } else if (holder instanceof StoreHistoryViewHolder) {
            ((StoreHistoryViewHolder) holder).bind(items.get(position));

        } else throw new IllegalArgumentException("Unknown ViewHolder in StoreHistoryAdapter");
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks backwards from the given position to the nearest header. Example: with headers at
        // 0 and 3, position 2 checks 2, 1, 0 and returns 0, and position 4 returns 3. If no header
        // is found, pos drops below zero and is clamped to 0. The starting position must be a
        // valid index, because isHeader reads items.get(pos).
        int pos = itemPosition;

        while (!isHeader(pos)) {
            if (--pos < 0) {
                pos = 0;
                break;
            }
        }

        return pos;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        // The header layout from getHeaderLayout must contain a view with id title, the same id
        // StoreHistoryHeaderViewHolder binds.
        TextView headerView = header.findViewById(R.id.title);
        headerView.setText(items.get(headerPosition).getHeader());
    }

    @Override
    public boolean isHeader(int itemPosition) {
        return items.get(itemPosition).isHeader();
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.item_store_history_header;
    }

    public static class StoreHistoryViewHolder extends RecyclerView.ViewHolder {

        public StoreHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(StoreHistoryItem item) {
            TextView title = itemView.findViewById(R.id.title);
            TextView description = itemView.findViewById(R.id.description);
            TextView time = itemView.findViewById(R.id.time);
            TextView value = itemView.findViewById(R.id.value);

            title.setText(item.getTitle());
            description.setText(item.getDescription());
            time.setText(item.getFormattedTime());
            // Zero and negative amounts use the plain format and positive ones use the plus
            // format. Testing null first keeps the comparison from unboxing a null amount.
            if (item.getAmount() == null || item.getAmount() <= 0) {
                value.setText(itemView.getContext().getString(R.string.store_fm_value, String.valueOf(item.getAmount())));
            } else {
                value.setText(itemView.getContext().getString(R.string.store_fm_value_plus, String.valueOf(item.getAmount())));
            }
            // The text colour comes from the item's own colour resource, independent of which
            // format was chosen above.
            value.setTextColor(ContextCompat.getColor(itemView.getContext(), item.getColorRes()));
        }
    }

    public static class StoreHistoryHeaderViewHolder extends RecyclerView.ViewHolder {

        public StoreHistoryHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(String text) {
            TextView title = itemView.findViewById(R.id.title);
            title.setText(text);
        }
    }
}
