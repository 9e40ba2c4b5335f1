/*
 * Fills PhotoMessageHolder's views and thumbnail size on top of the base binding, and clears them
 * on unbind. The base constructor runs first and sets the optional shared fields, including the
 * base messageLayout and stateImage. This class then sets the same-named fields declared in
 * PhotoMessageHolder, all as required lookups that throw if the layout lacks a view.
 */
package ru.jaltanor.mobile.ui.chat.adapter.holder;

import android.content.Context;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.jaltanor.mobile.R;

public class PhotoMessageHolder_ViewBinding extends BaseChatHolder_ViewBinding {
  private PhotoMessageHolder target;

  @UiThread
  public PhotoMessageHolder_ViewBinding(PhotoMessageHolder target, View source) {
    super(target, source);

    this.target = target;

    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.messageLayout, "field 'messageLayout'", LinearLayout.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", EmojiTextView.class);
    target.imageGrid = Utils.findRequiredViewAsType(source, R.id.imageGrid, "field 'imageGrid'", GridLayout.class);
    target.stateImage = Utils.findRequiredViewAsType(source, R.id.stateImage, "field 'stateImage'", ImageView.class);
    target.uploadProgressBar = Utils.findRequiredViewAsType(source, R.id.uploadProgress, "field 'uploadProgressBar'", MaterialProgressBar.class);
    Context context = source.getContext();
    // Read here during ButterKnife.bind in the holder constructor, so it is ready before the first
    // prepareGrid.
    target.imageSize = context.getResources().getDimensionPixelSize(R.dimen.chat_photo_message_image_size);
  }

  /**
   * Clears this level's fields, then super.unbind clears the base ones; imageSize keeps its value,
   * and a second call throws.
   */
  @Override
  public void unbind() {
    PhotoMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageLayout = null;
    target.messageTime = null;
    target.messageText = null;
    target.imageGrid = null;
    target.stateImage = null;
    target.uploadProgressBar = null;

    super.unbind();
  }
}
