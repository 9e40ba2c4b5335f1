/*
 * Holds the rows of a RecyclerView adapter in a list and pairs each change with the matching
 * narrow notify call, so only the affected rows are rebound or animated. Subclasses create and
 * bind the view holders and read the protected list, while getItemCount reports its size. Passing
 * null to addItem, replaceLastItem, replaceItems or addItems clears the whole list through
 * removeItems.
 */
package ru.jaltanor.mobile.utils.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T extends RecyclerView.ViewHolder, Item> extends RecyclerView.Adapter<T> {

    protected ArrayList<Item> items = new ArrayList<>();

    public void addItem(Item item) {

        if (item != null) {
            // The position is read before the add, so with 3 items the new one goes to index 3 and
            // index 3 is the one reported.
            int insertPosition = items.size();
            items.add(item);
            notifyItemInserted(insertPosition);
        } else {
            removeItems();
        }
    }

    public void replaceLastItem(Item item) {

        if (item != null) {
            int insertPosition = items.size();
            int replacePosition = insertPosition-1;
            // An empty list has no last item to replace, so the item is appended at 0 and reported
            // as an insertion, not a change.
            if (insertPosition == 0) {
                items.add(item);
                notifyItemInserted(insertPosition);
            } else {
                items.set(replacePosition, item);
                notifyItemChanged(replacePosition);
            }
        } else {
            removeItems();
        }
    }

    public void replaceItems(List<Item> itemList) {
        if (itemList != null) {
            int curSize = items.size();
            int newSize = itemList.size();

            if (curSize == 0) {
                // When the list is empty, the new items are appended to the existing list and
                // reported as one inserted range starting at 0.
                items.addAll(itemList);
                notifyItemRangeInserted(0, newSize);
            } else {
                // The list is swapped for a copy, the old row count is reported as changed, and
                // the size difference is reported as removed or inserted rows at the tail. For
                // example, 5 rows replaced by 3 reports 5 changed rows, then 2 removed rows
                // starting at index 3.
                items = new ArrayList<>(itemList);
                if (curSize == newSize) {
                    notifyItemRangeChanged(0, curSize);
                } else if (curSize > newSize) {
                    notifyItemRangeChanged(0, curSize);
                    notifyItemRangeRemoved(newSize, curSize - newSize);
                } else {
                    notifyItemRangeChanged(0, curSize);
                    notifyItemRangeInserted(curSize, newSize - curSize);
                }
            }
        } else {
            removeItems();
        }
    }

    public void addItems(List<Item> itemList) {

        if (itemList != null) {
            int insertPosition = items.size();
            items.addAll(itemList);
            notifyItemRangeInserted(insertPosition, itemList.size());
        } else {
            removeItems();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Removes all items and calls notifyItemRangeRemoved(0, size)
     */
    public void removeItems() {
        // The size is read before the list is swapped, so the removal range covers every old row.
        int size = items.size();
        items = new ArrayList<>();
        notifyItemRangeRemoved(0, size);
    }
}
