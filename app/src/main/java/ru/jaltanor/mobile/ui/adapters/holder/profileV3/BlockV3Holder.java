/*
 * Common base type for the profile block list's view holders, letting an adapter handle them under
 * one type; it adds nothing to RecyclerView.ViewHolder.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BlockV3Holder extends RecyclerView.ViewHolder {

    public BlockV3Holder(@NonNull View itemView) {
        super(itemView);
    }
}
