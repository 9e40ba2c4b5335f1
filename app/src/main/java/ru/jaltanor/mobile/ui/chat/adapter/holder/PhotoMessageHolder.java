/*
 * Shows a message with a grid of photo thumbnails, optional text, the time, a state icon and an
 * upload progress bar. show resizes the grid to exactly one ImageView per photo and loads each
 * thumbnail into the matching child through Glide. It then applies the shared layout, the upload
 * progress and the state icon. Tapping a thumbnail opens ImageViewActivity at that photo's index
 * with the full photo list; a long press on a thumbnail goes straight to the shared long-press
 * handler.
 */
package ru.jaltanor.mobile.ui.chat.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.vanniktech.emoji.EmojiTextView;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.chat.PhotoMessage;
import ru.jaltanor.mobile.models.chat.event.repository.EventType;
import ru.jaltanor.mobile.ui.chat.ImageViewActivity;
import ru.jaltanor.mobile.ui.chat.adapter.LongClickListener;

import timber.log.Timber;

public class PhotoMessageHolder extends BaseChatHolder<PhotoMessage> {

    /**
     * This field and stateImage hide the base class fields of the same name. Both bindings look up
     * the same view ids, so base methods and this class work on the same views.
     */
    @BindView(R.id.messageLayout) LinearLayout messageLayout;
    @BindView(R.id.messageTime) TextView messageTime;
    @BindView(R.id.messageText) EmojiTextView messageText;
    @BindView(R.id.imageGrid) GridLayout imageGrid;
    @BindView(R.id.stateImage) ImageView stateImage;
    @BindView(R.id.uploadProgress) MaterialProgressBar uploadProgressBar;

    /**
     * Pixel width and height given to each thumbnail view added to the grid.
     */
    @BindDimen(R.dimen.chat_photo_message_image_size) int imageSize;

    View view;

    public PhotoMessageHolder(View itemView, LongClickListener<PhotoMessage> longClickListener) {
        super(itemView, longClickListener);
        this.view = itemView;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void show(PhotoMessage item) {
        super.show(item);
        messageTime.setText(item.time);

        // The plain text is shown here, not a span.
        if (item.text.isEmpty()) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(item.text);
        }

        // prepareGrid must run before loadImage, which assumes child i exists for photo i.
        prepareGrid(item.photos.size());
        loadImage(item.photos);
        updateLayout(item);
        updateState(item);
    }

    /**
     * Reads upload data from currentItem, which super.show has already set to this same item. The
     * bar shows only for own messages whose upload is in progress, using uploadPercent as its
     * progress; in every other case it is removed.
     */
    @Override
    void updateLayout(BaseChatMessage baseChatItem) {
        super.updateLayout(baseChatItem);
        if (baseChatItem.isFromMe) {
            if (((PhotoMessage) currentItem).uploadStatus == EventType.UploadStatus.IN_PROGRESS) {
                Timber.d("Uploaded percents %s", String.valueOf(((PhotoMessage) currentItem).uploadPercent));
                uploadProgressBar.setVisibility(View.VISIBLE);
                uploadProgressBar.setProgress(((PhotoMessage) currentItem).uploadPercent);
            } else {
                uploadProgressBar.setVisibility(View.GONE);
            }
        } else {
            uploadProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Each thumbnail is requested at 120 pixels and center-cropped, with only the transformed
     * result kept on disk and a broken-image drawable shown on failure.
     */
    private void loadImage(List<PhotoMessage.Photo> links) {
        if (links.isEmpty()) return;

        for (int i = 0; i < links.size(); i++) {
            ImageView imageView = (ImageView) imageGrid.getChildAt(i);
            PhotoMessage.Photo photo = links.get(i);
            RequestOptions options = new RequestOptions()
                    .override(120)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.image_broken_placeholder);
            Glide.with(view)
                    .load(photo.miniSizeUrl)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * Reuses existing children and only adds or removes the difference. Example: 5 children and 2
     * photos remove 3 views starting at index 2; 1 child and 3 photos add 2 square views of
     * imageSize. Listeners are then set on every child, including reused ones.
     */
    private void prepareGrid(int loadingPhotoCount) {
        int childCount = imageGrid.getChildCount();
        if (loadingPhotoCount == childCount) {
            updateClickListeners();
            return;
        } else if (childCount < loadingPhotoCount) {
            int needToAdd = loadingPhotoCount - childCount;
            for (int i = 0; i < needToAdd; i++) {
                ImageView imageView = new ImageView(view.getContext());
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                lp.width = imageSize;
                lp.height = imageSize;
                imageView.setLayoutParams(lp);
                imageGrid.addView(imageView);
            }
        } else {
            imageGrid.removeViews(loadingPhotoCount, childCount - loadingPhotoCount);
        }
        updateClickListeners();
    }

    /**
     * Each child's index in the grid equals its photo's index, which messageClicked relies on.
     * Long presses call onLongClickListener directly, so the base class's row view-type check does
     * not apply to them.
     */
    private void updateClickListeners() {
        for (int i = 0; i < imageGrid.getChildCount(); i++) {
            imageGrid.getChildAt(i).setOnClickListener((view) -> messageClicked(view));
            imageGrid.getChildAt(i).setOnLongClickListener(this::onLongClickListener);
        }
    }

    private void messageClicked(View view) {
        openBigPhoto(imageGrid.indexOfChild(view));
    }

    /**
     * Sends the whole photos list so the viewer can page through every photo, starting at the
     * tapped one.
     */
    private void openBigPhoto(int imageStartIndex) {
        Intent intent = new Intent(view.getContext(), ImageViewActivity.class);
        intent.putExtra(ImageViewActivity.EXTRA_IMAGE_START_INDEX, imageStartIndex);
        intent.putParcelableArrayListExtra(ImageViewActivity.EXTRA_ALL_PHOTOS, ((PhotoMessage) currentItem).photos);
        view.getContext().startActivity(intent);
    }

    /**
     * Clears click handlers and images on every thumbnail, plus both texts. Long-press handlers,
     * grid size and the progress bar stay until the next show resets them.
     */
    @Override
    public void recycle() {
        for (int i = 0; i < imageGrid.getChildCount(); i++) {
            ImageView imageView = (ImageView) imageGrid.getChildAt(i);
            imageView.setOnClickListener(null);
            imageView.setImageDrawable(null);
        }
        messageText.setText(null);
        messageTime.setText(null);
    }
}
