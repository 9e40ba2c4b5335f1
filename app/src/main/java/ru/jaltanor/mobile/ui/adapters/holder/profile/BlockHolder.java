/*
 * Gives the profile block holders a shared RecyclerView.ViewHolder supertype and adds no state of
 * its own.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BlockHolder extends RecyclerView.ViewHolder {

    public BlockHolder(View itemView) {
        super(itemView);
    }

}
