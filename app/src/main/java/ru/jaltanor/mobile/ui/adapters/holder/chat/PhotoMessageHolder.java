/*
 * Shows a chat message that carries photos, with optional text, time and avatar. Each show
 * rebuilds the photo grid to the photo count, loads each photo into the cell with the same index,
 * then updates upload progress and state. Cells and photos stay matched by index throughout, so
 * the grid must be rebuilt before anything reads it. The other person's NSFW photos are blurred
 * and covered; a tap on a covered photo unblurs it and records a stat, while a tap on an uncovered
 * one opens the full viewer.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.content.Context;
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.safedk.android.utils.Logger;
import com.vanniktech.emoji.EmojiTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.chat.PhotoMessage;
import ru.jaltanor.mobile.models.chat.event.repository.EventType;
import ru.jaltanor.mobile.ui.chat.ImageViewActivity;
import ru.jaltanor.mobile.ui.adapters.LongClickListener;
import ru.jaltanor.mobile.ui.widgets.chat.PhotoWithNsfwView;
import ru.jaltanor.mobile.utils.LayoutTools;

import timber.log.Timber;

public class PhotoMessageHolder extends BaseChatHolder<PhotoMessage> {

    @BindView(R.id.messageTime)
    TextView messageTime;

    @BindView(R.id.messageText)
    EmojiTextView messageText;

    @BindView(R.id.imageGrid)
    GridLayout imageGrid;

    @BindView(R.id.stateImage)
    ImageView stateImage;

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;

    @BindView(R.id.messageLayout)
    LinearLayout messageLayout;

    @BindDimen(R.dimen.chat_photo_message_image_size_one)
    int imageSizeOne;

    @BindDimen(R.dimen.chat_photo_message_image_size_grid)
    int imageSizeGrid;

    /**
     * Root item view, used as the Glide lifecycle owner, as the context for new cells and the
     * intent, and as the scope for view lookups.
     */
    View view;

    public PhotoMessageHolder(View view, LongClickListener<PhotoMessage> longListener) {
        super(view, longListener);
        this.view = view;
        ButterKnife.bind(this, view);
    }

    @Override
    public void show(PhotoMessage item) {
        super.show(item);

        messageTime.setText(item.time);

        // Empty text hides the caption; otherwise it is made visible again, since a reused holder
        // may have hidden it for an earlier item.
        if (item.text.isEmpty()) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(item.text);
        }


        Glide.with(ivAvatar).load(item.avatarUrl).circleCrop().into(ivAvatar);

        // The grid must be built before loadImage and updateLayout, which both read its cells by
        // index and return early when it has none.
        prepareGrid(item.photos.size());

        loadImage(item.photos);

        updateLayout(item);
        updateState(item);
    }

    @Override
    void updateLayout(BaseChatMessage item) {
        super.updateLayout(item);

        // With no photos the grid is empty, so there is no first cell to show progress on.
        if (imageGrid.getChildCount() <= 0){
            return;
        }

        //Нужно для покрытия загрузки фото
        PhotoWithNsfwView photoWithNsfwView = (PhotoWithNsfwView)imageGrid.getChildAt(0);

        //Управление прогрессом
        if (item.isFromMe){
            //Загружается
            if (((PhotoMessage)currentItem).uploadStatus == EventType.UploadStatus.IN_PROGRESS){
                // Only the first cell shows the uploader, carrying the whole message's
                // uploadPercent while an own message is uploading; any other status, and any
                // incoming message, hides it.
                Timber.d("Uploaded percents %s", String.valueOf(((PhotoMessage) currentItem).uploadPercent));
                photoWithNsfwView.showUploader(true, ((PhotoMessage) currentItem).uploadPercent);
            } else {
                photoWithNsfwView.hideUploader();
            }

        } else {
            photoWithNsfwView.hideUploader();
        }
    }

    private void loadImage(List<PhotoMessage.Photo> photos) {
        // prepareGrid built one cell per photo from this same list, so index i below always has a
        // cell.
        if (photos.isEmpty()) return;
        if (imageGrid.getChildCount() <= 0){
            return;
        }

        //Можем получить количество фоток и передать для обновления соотношения
        boolean isOneImage = photos.size() == 1;

        for (int i = 0; i < photos.size(); i++){
            PhotoWithNsfwView photoWithNsfwView = (PhotoWithNsfwView) imageGrid.getChildAt(i);

            PhotoMessage.Photo photo = photos.get(i);

            // The disk cache keeps the transformed resource, so a blurred result is cached for the
            // blurred request; a failed load shows the broken-image drawable.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.image_broken_placeholder);

            // Only the other person's NSFW photos are blurred and counted as shown, and sendStat
            // runs on every bind of such a photo; the user's own photos load unchanged.
            if (photo.isNsfw() && !((PhotoMessage)currentItem).isFromMe) {
                //Размываем NSFW-фото собеседника
                options = options.transform(new BlurTransformation(24, 5));
                sendStat(photo.photoId, "Show");
            }

            Glide.with(view)
                    .load(photo.miniSizeUrl)
                    .apply(options)
                    .into(photoWithNsfwView.getImageView());

            // Own photos skip showNsfw entirely; messageClicked later reads isNsfwShown to choose
            // between unblurring and opening the viewer.
            if (!((PhotoMessage)currentItem).isFromMe) {
                photoWithNsfwView.showNsfw(photo.isNsfw(), isOneImage);
            }
        }
    }

    /**
     * Reloads one photo with the same cache and error options but no blur, replacing the blurred
     * image in that cell once its overlay is gone.
     */
    private void hideBlur(int index) {
        PhotoWithNsfwView photoWithNsfwView = (PhotoWithNsfwView) imageGrid.getChildAt(index);
        PhotoMessage.Photo photo = ((PhotoMessage) currentItem).photos.get(index);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.image_broken_placeholder);

        Glide.with(view)
                .load(photo.miniSizeUrl)
                .apply(options)
                .into(photoWithNsfwView.getImageView());
    }

    private void prepareGrid(int size) {
        // Cells are recreated on every show, so no overlay, uploader or listener carries over from
        // the item this holder showed before.
        imageGrid.removeAllViews();

        //В 2 дп
        int margins = LayoutTools.convertDpToPixel(2);

        // One photo gets a single imageSizeOne cell; any other count loops instead, so three
        // photos give three imageSizeGrid cells and zero gives none, each with 2 dp margins on all
        // sides.
        if (size == 1){
            PhotoWithNsfwView photoWithNsfwView = new PhotoWithNsfwView(view.getContext());

            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = imageSizeOne;
            lp.height = imageSizeOne;
            lp.setMargins(margins, margins, margins, margins);

            photoWithNsfwView.setLayoutParams(lp);
            imageGrid.addView(photoWithNsfwView);
        } else {

            for (int i = 0; i < size; i++) {
                PhotoWithNsfwView photoWithNsfwView = new PhotoWithNsfwView(view.getContext());

                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                lp.width = imageSizeGrid;
                lp.height = imageSizeGrid;
                lp.setMargins(margins, margins, margins, margins);

                photoWithNsfwView.setLayoutParams(lp);
                imageGrid.addView(photoWithNsfwView);
            }
        }

        updateClickListeners();
    }

    private void updateClickListeners(){
        for (int i = 0; i < imageGrid.getChildCount(); i++){
            // indexOfChild in messageClicked maps a tapped cell back to its photo, e.g. the third
            // cell gives index 2 and photos.get(2).
            imageGrid.getChildAt(i).setOnClickListener(this::messageClicked);
            imageGrid.getChildAt(i).setOnLongClickListener(this::onLongClickListener);
        }
    }

    private void messageClicked(View v){

        int index = imageGrid.indexOfChild(v);

        PhotoWithNsfwView photoWithNsfwView = (PhotoWithNsfwView) imageGrid.getChildAt(index);
        PhotoMessage.Photo photo = ((PhotoMessage) currentItem).photos.get(index);

        // A tap on a covered photo removes the overlay, reloads it unblurred and records a Click
        // stat instead of opening the viewer.
        if (photoWithNsfwView.isNsfwShown()) {
            photoWithNsfwView.hideNsfw();
            hideBlur(index);
            if (photo != null)
                sendStat(photo.photoId, "Click");
        } else {
            openBigPhoto(index);
        }
    }

    private void openBigPhoto(int index) {
        // The viewer gets the author and message ids, the full photo list and the tapped index as
        // its start index.
        Intent intent = new Intent(view.getContext(), ImageViewActivity.class);
        intent.putExtra("extraImageAuthorId", ((PhotoMessage) currentItem).authorId);
        intent.putExtra(ImageViewActivity.EXTRA_IMAGE_START_INDEX, index);
        intent.putExtra(ImageViewActivity.EXTRA_MESSAGE_ID, ((PhotoMessage) currentItem).messageId);
        intent.putParcelableArrayListExtra(ImageViewActivity.EXTRA_ALL_PHOTOS, ((PhotoMessage) currentItem).photos);
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(view.getContext(), intent);
    }

    private void showNsfwCard(){

        MaterialCardView cardView = view.findViewById(R.id.mcvNsfw);

        MaterialButton buttonYes = cardView.findViewById(R.id.btnNsfwCardYes);
        MaterialButton buttonNo = cardView.findViewById(R.id.btnNsfwCardNo);

        cardView.setVisibility(View.VISIBLE);

        buttonYes.setOnClickListener(v -> {
            cardView.setVisibility(View.GONE);
        });

        buttonNo.setOnClickListener(v -> {
            cardView.setVisibility(View.GONE);
        });

    }

    @Override
    public void recycle() {
        // Clears each cell's click listener and image, and both texts; the next show builds fresh
        // cells regardless.
        for (int i = 0; i < imageGrid.getChildCount(); i++) {
            PhotoWithNsfwView photoWithNsfwView = (PhotoWithNsfwView) imageGrid.getChildAt(i);
            photoWithNsfwView.setOnClickListener(null);
            photoWithNsfwView.getImageView().setImageDrawable(null);
        }
        messageText.setText(null);
        messageTime.setText(null);
    }

    private void sendStat(Double photoId, String type) {
        // The Double id is printed with no decimals, e.g. 12345.0 becomes 12345, giving the event
        // name AdultChatPhoto:12345:Show.
        String photoIdString = String.format(Locale.getDefault(),"%.0f", photoId);

        HashMap<String, Object> event = new HashMap<>();
        event.put(type, "");
        Fotostrana.getStatManager().metricaEventOneTime("AdultChatPhoto:" + photoIdString + ":" + type, "AdultChatPhoto", event);
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped rather than passed to startActivity; the log line is written
        // either way.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
