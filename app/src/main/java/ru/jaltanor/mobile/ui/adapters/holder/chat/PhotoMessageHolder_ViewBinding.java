/*
 * Fills a photo holder's six view fields and its two size fields from the row layout, and nulls
 * the view fields on unbind. The holder's ButterKnife.bind call creates this object, so these
 * fields are set before show first runs.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;

public class PhotoMessageHolder_ViewBinding extends BaseChatHolder_ViewBinding {
    private PhotoMessageHolder target;

    public PhotoMessageHolder_ViewBinding(PhotoMessageHolder target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // a layout mismatch fails when the row is created rather than inside show.
        target.messageLayout = Utils.findRequiredViewAsType(source, R.id.messageLayout, "field 'messageLayout'", LinearLayout.class);
        target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", EmojiTextView.class);
        target.imageGrid = Utils.findRequiredViewAsType(source, R.id.imageGrid, "field 'imageGrid'", GridLayout.class);
        target.stateImage = Utils.findRequiredViewAsType(source, R.id.stateImage, "field 'stateImage'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize turns the dimension resources into whole pixels, which prepareGrid
        // assigns directly as cell width and height.
        target.imageSizeOne = res.getDimensionPixelSize(R.dimen.chat_photo_message_image_size_one);
        target.imageSizeGrid = res.getDimensionPixelSize(R.dimen.chat_photo_message_image_size_grid);
    }

    @Override
    public void unbind() {
        PhotoMessageHolder target = this.target;
        // Clearing target first makes a repeated unbind throw; the two size fields are left as
        // they are since they hold no views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.messageLayout = null;
        target.messageTime = null;
        target.messageText = null;
        target.imageGrid = null;
        target.stateImage = null;
        target.ivAvatar = null;

        super.unbind();
    }
}
