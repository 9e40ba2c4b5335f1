/*
 * Assigns the holder's three view fields from views in the source by ID. Each view must exist and
 * have the declared type, or the lookup fails. ButterKnife.bind in the holder's constructor
 * creates this class. unbind clears the fields and the binding's own target reference.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import ru.jaltanor.mobile.R;

public class AvatarHolderAb1_ViewBinding implements Unbinder {
    private AvatarHolderAb1 target;

    public AvatarHolderAb1_ViewBinding(AvatarHolderAb1 target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
        target.ibFabula2 = Utils.findRequiredViewAsType(source, R.id.ibFabula2, "field 'ibFabula2'", ImageButton.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", MaterialCardView.class);
    }

    @Override
    public void unbind() {
        AvatarHolderAb1 target = this.target;
        // The target is nulled on the first unbind, so a second call ends here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.ibFabula2 = null;
        target.cardView = null;
    }
}
