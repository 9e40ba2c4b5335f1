/*
 * Binds a section header in the profile-edit list, setting its text and showing a spacer above
 * every header except the first row.
 */
package ru.jaltanor.mobile.ui.adapters.editprofile.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profileedit.HeaderItem;

public class HeaderHolder extends RecyclerView.ViewHolder {

    private TextView tvHeader;
    private LinearLayout llSpace;

    public HeaderHolder(@NonNull View itemView) {
        super(itemView);
        this.tvHeader = itemView.findViewById(R.id.tvHeader);
        this.llSpace = itemView.findViewById(R.id.llSpace);
    }

    public void bind(HeaderItem item) {
        tvHeader.setText(item.getText());
        // Header at position 0 hides the spacer with GONE; a header at position 3 shows it.
        llSpace.setVisibility(getBindingAdapterPosition() > 0 ? View.VISIBLE : View.GONE);
    }
}
