/*
 * Binds one profile-edit row to a BlockItem: the constructor finds the ProfileEditView and
 * forwards its clicks to the shared listener, and bind fills it with the item's title, value, hint
 * and blocked flag.
 */
package ru.jaltanor.mobile.ui.adapters.editprofile.holders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profileedit.BlockItem;
import ru.jaltanor.mobile.ui.adapters.base.RecycleViewListener;
import ru.jaltanor.mobile.ui.widgets.ProfileEditView;

public class BlockHolder extends RecyclerView.ViewHolder {

    private ProfileEditView profileEditView;

    public BlockHolder(@NonNull View itemView, RecycleViewListener listener) {
        super(itemView);
        this.profileEditView = itemView.findViewById(R.id.peView);
        // Reports event code 1 with the position read at click time, so the position still holds
        // after moves; it can be RecyclerView.NO_POSITION while the row is being removed.
        profileEditView.setOnClickListener(view -> listener.onViewClick(this, 1, getBindingAdapterPosition()));
    }

    public void bind(BlockItem item) {
        profileEditView.initialize(item.getTitle(), item.getValue(), item.getHint(), item.isBlocked());
    }
}
