/*
 * Turns a mixed list into two row kinds. getItemViewType picks the kind by the item's class,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder and the item to the same pair. Block holders get the listener once, when they are
 * created, so recycled holders keep it.
 */
package ru.jaltanor.mobile.ui.adapters.editprofile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profileedit.BlockItem;
import ru.jaltanor.mobile.models.profileedit.HeaderItem;
import ru.jaltanor.mobile.ui.adapters.base.RecycleViewListener;
import ru.jaltanor.mobile.ui.adapters.editprofile.holders.BlockHolder;
import ru.jaltanor.mobile.ui.adapters.editprofile.holders.HeaderHolder;

/**
 * Profile edit list: group headers and field blocks. The list is held by reference; the owner
 * changes it and calls notify. Clicks on a block go to the listener.
 */
public class ProfileEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two values only need to differ from each other.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_BLOCK = 2;

    private final List<Object> items;
    private final RecycleViewListener listener;

    public ProfileEditAdapter(List<Object> items, RecycleViewListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a HeaderItem, null included, becomes TYPE_BLOCK. An item of any
        // other class then fails the BlockItem cast in onBindViewHolder.
        return items.get(position) instanceof HeaderItem ? TYPE_HEADER : TYPE_BLOCK;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.list_item_profile_edit_header, parent, false));
        }
        return new BlockHolder(inflater.inflate(R.layout.list_item_profile_edit_block, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The holder's class follows the view type chosen for this position, so the item cast
        // always pairs with it.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind((HeaderItem) item);
        } else {
            ((BlockHolder) holder).bind((BlockItem) item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
