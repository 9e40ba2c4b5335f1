/*
 * Shows the photos passed in the launching Intent one at a time, full size, with previous and next
 * buttons for stepping through them. onCreate binds the views, reads the start index and photo
 * list, loads the current photo and sets the arrow visibility, in that order. The prev and next
 * handlers move currentIndex within bounds and repeat the load and visibility update. Tapping the
 * image area toggles the overlay controls, using one Handler shared by the show and hide
 * runnables. The back button delegates to onBackPressed.
 */
package ru.jaltanor.mobile.ui.chat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.PhotoMessage;

public class ImageViewActivity extends MvpAppCompatActivity {

    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.controls)
    RelativeLayout controls;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.infoMessage)
    TextView info;
    @BindView(R.id.prev)
    ImageButton prevButton;
    @BindView(R.id.next)
    ImageButton nextButton;

    /**
     * Keys for the launch Intent extras: the start index is read as an int and the photo list as a
     * parcelable ArrayList.
     */
    public static String EXTRA_IMAGE_START_INDEX = "extraImageUrl";
    public static String EXTRA_ALL_PHOTOS = "extraAllPhotosUrl";
    public static String EXTRA_MESSAGE_ID = "extraMessageId";

    /**
     * Position in photos of the image on screen; prev and next keep it between 0 and size minus 1.
     */
    private int currentIndex = 0;
    /**
     * Starts as an empty list so the size checks still work when the Intent carries no photo list.
     */
    private List<PhotoMessage.Photo> photos = new ArrayList<>();

    /**
     * A no-argument Handler posts to the looper of the thread that constructs the activity.
     */
    private final Handler hideHandler = new Handler();
    /**
     * The runnables are held as fields so removeCallbacks can cancel exactly the instance that was
     * posted.
     */
    private final Runnable hideRunnable = () -> controls.setVisibility(View.GONE);

    private final Runnable showRunnable = () -> controls.setVisibility(View.VISIBLE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        ButterKnife.bind(this);
        getData();
        loadImage();
        updateButtonsVisible();
    }

    private void getData() {
        // Falls back to the first photo when no start index is given.
        currentIndex = getIntent().getIntExtra(EXTRA_IMAGE_START_INDEX, 0);
        ArrayList<PhotoMessage.Photo> tmp = getIntent().getParcelableArrayListExtra(EXTRA_ALL_PHOTOS);
        // A missing extra leaves the empty list in place rather than storing null.
        if (tmp != null) {
            photos = tmp;
        }
    }

    @OnClick(R.id.prev)
    void prevClicked() {
        if (currentIndex > 0) {
            currentIndex--;
            loadImage();
            updateButtonsVisible();
        }
    }

    @OnClick(R.id.next)
    void nextClicked() {
        // With 4 photos, index 3 is the last, so 3 < 3 fails and nothing changes; with an empty
        // list the bound is -1 and the index never advances.
        if (currentIndex < photos.size() - 1) {
            currentIndex++;
            loadImage();
            updateButtonsVisible();
        }
    }

    private void updateButtonsVisible() {
        // With 3 photos, index 0 hides prev and index 2 hides next. With one photo, both arrows
        // are hidden. INVISIBLE keeps the buttons' layout space, so the arrows do not shift.
        if (currentIndex == 0) {
            prevButton.setVisibility(View.INVISIBLE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
        }

        if (currentIndex == photos.size() - 1) {
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    private void loadImage() {
        // Returns early so photos.get is not called on an empty list.
        if (photos.isEmpty()) {
            return;
        }

        // Bypasses the in-memory cache but keeps the decoded image on disk, so revisiting a photo
        // can be served from disk.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this)
                .load(photos.get(currentIndex).fullSizeUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        info.setText(R.string.unknown_error);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Clears any error left from an earlier photo once this one is ready.
                        info.setText("");
                        return false;
                    }
                })
                .into(imageView);
    }

    @OnClick({R.id.backButton, R.id.content})
    void onClick(View v) {
        // A tap on the image area toggles the controls, and the back button acts like the system
        // back key.
        switch (v.getId()) {
            case R.id.content:
                toggle();
                break;

            case R.id.backButton:
                onBackPressed();
        }
    }

    private void toggle() {
        if (controls.getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    private void hide() {
        // Hides at once and drops any pending show, so a show posted just before cannot bring the
        // controls back.
        controls.setVisibility(View.GONE);
        hideHandler.removeCallbacks(showRunnable);
    }

    private void show() {
        // Posted rather than applied directly, so a hide() that runs before the post executes can
        // still cancel it.
        hideHandler.post(showRunnable);
    }

    /**
     * Removing the pending hide first means repeated calls restart the delay instead of queuing
     * several hides.
     */
    private void delayedHide(int delayMillis) {
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, delayMillis);
    }

}
