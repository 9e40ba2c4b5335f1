/*
 * Lists one user's photos in a three-column grid loaded page by page from the server, with a
 * button to add a photo. Paginate tracks scrolling and calls loadNextItems through
 * paginateCallbacks, which expose loadingInProgress and hasLoadedAllItems. Each request asks for
 * limit photos starting at offset, appends them to photos and then moves offset to the new list
 * size. Paging, the viewer result that may remove photos, and a finished upload that clears and
 * reloads everything all share photos, offset and the two flags.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.paginate.Paginate;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.JSONApiCallback;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.FileUploadResponse;
import ru.jaltanor.mobile.api.response.pojo.CommonPhoto;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.adapters.PhotosGridAdapter;
import ru.jaltanor.mobile.utils.SharedPrefs;

import timber.log.Timber;

public class PhotosGridActivityBUP extends BaseActivity {

    public static final String EXTRA_USER_ID = "ru.jaltanor.m.EXTRA_USER_ID";

    public static final int REQUEST_CODE_PHOTO = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvPhotos)
    RecyclerView rvPhotos;
    @BindView(R.id.rlLoader)
    RelativeLayout rlLoader;

    private String userId;
    private PhotosGridAdapter adapter;
    private GridLayoutManager layoutManager;

    /**
     * Number of photos asked for per request; a shorter reply means the last page has been
     * reached.
     */
    private int limit = 50;
    /**
     * Index the next request starts from, kept equal to photos.size() after every page, removal
     * and reset.
     */
    private int offset = 0;
    private boolean loadingInProgress = false;
    private boolean hasLoadedAllItems = false;
    private List<CommonPhoto> photos = new ArrayList<>();
    private Paginate paginate;
    /**
     * Paginate consults isLoading and hasLoadedAllItems before calling onLoadMore, so these flags
     * alone control whether scrolling triggers another request.
     */
    private Paginate.Callbacks paginateCallbacks = new Paginate.Callbacks() {

        @Override
        public void onLoadMore() {
            loadNextItems();
        }

        @Override public boolean isLoading() {
            return loadingInProgress;
        }

        @Override public boolean hasLoadedAllItems() {
            return hasLoadedAllItems;
        }
    };

    public static Intent newIntent(Context context, String userId) {
        Intent intent = new Intent(context, PhotosGridActivityBUP.class);
        intent.putExtra(EXTRA_USER_ID, userId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_grid);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userId = getIntent().getStringExtra(EXTRA_USER_ID);

        adapter = new PhotosGridAdapter(photos);
        layoutManager = new GridLayoutManager(this, 3);

        // The tapped position and userId go to the viewer, whose result returns to
        // onActivityResult under REQUEST_CODE_PHOTO.
        adapter.setOnClickListener(position -> {
            startActivityForResultSafely(this, ProfilePhotoViewerActivity.newIntent(this, userId, position), REQUEST_CODE_PHOTO);
        });
        rvPhotos.setAdapter(adapter);
        rvPhotos.setLayoutManager(layoutManager);

        // onLoadMore fires once the user scrolls within 5 items of the end, and no extra loading
        // row is shown.
        paginate = Paginate.with(rvPhotos, paginateCallbacks)
                .setLoadingTriggerThreshold(5)
                .addLoadingListItem(false)
                .build();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PHOTO) {
            // A viewer that returns no Intent leaves the grid as it is, and the result code is
            // ignored.
            if (data == null) return;

            String removedPhotos = data.getStringExtra("ru.jaltanor.m.EXTRA_REMOVED_PHOTOS");
            if (removedPhotos != null) {
                // Each id in the comma-separated extra removes every loaded photo carrying it. For
                // example, "a,b" over a, b, c leaves c alone.
                String[] ids = removedPhotos.split(",");
                for (String id : ids) {
                    Iterator<CommonPhoto> it = photos.iterator();
                    while (it.hasNext()) {
                        CommonPhoto item = it.next();

                        if (item.getId().equals(id)) {
                            it.remove();
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // With 50 loaded and 2 removed, offset becomes 48, so the next page continues
                // right after the remaining photos.
                offset = photos.size();
            }
        }
    }

    private void loadNextItems() {

        // Needed for direct calls such as the reload after an upload, which skip Paginate's own
        // checks.
        if (hasLoadedAllItems) {
            return;
        }

        // Raised before queuing, so isLoading is true at once and Paginate cannot start an
        // overlapping request.
        loadingInProgress = true;

        String token = SharedPrefs.getInstance().get("accessToken");

        Call<ResponseBody> call = Fotostrana.getClient().getProfilePhotos(token, userId, limit, offset);
        call.enqueue(new JSONApiCallback<ResponseBody>(CommonPhoto.class) {

            @Override
            public void onSuccess(Call<ResponseBody> call, JSONApiObject data) {
                loadingInProgress = false;
                // For example, 50 returned items leave paging open, while 49 or fewer end it.
                if (data.getData().size() < limit) {
                    hasLoadedAllItems = true;
                } else {
                    hasLoadedAllItems = false;
                }

                for (int i = 0; i < data.getData().size(); i++) {
                    CommonPhoto photo = (CommonPhoto) data.getData().get(i);
                    photos.add(photo);
                }

                // offset is still the pre-page size and so the first inserted index. The first
                // page, or a reload after clearing, redraws the whole grid.
                if (offset == 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(offset, data.getData().size());
                }

                offset = photos.size();
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
                // Errors reset only the loading flag, leaving offset and hasLoadedAllItems, so the
                // next trigger retries the same page.
                Timber.d("getProfileUserData onError");
                loadingInProgress = false;
            }

            @Override
            public void onServerError(BaseError error, Response<ResponseBody> response) {
                Timber.d("getProfileUserData onServerError");
                loadingInProgress = false;
            }
        });
    }

    @OnClick(R.id.btnAddPhoto)
    void onClickAddPhoto() {
        showPhotoUploader();
    }

    private void showPhotoUploader() {
        // An upload starts only for a single selected file; the other callbacks do nothing.
        chooseImageV2(new BaseActivity.FileChooserCallback() {
            @Override
            public void onFilesSelected(File[] files) {
            }

            @Override
            public void onFileSelected(File file) {
                uploadPhoto(file);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancel() {
            }
        });

    }

    private void uploadPhoto(File file) {
        rlLoader.setVisibility(View.VISIBLE);
        RequestBody photoRequestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part photoMultipartBody = MultipartBody.Part.createFormData("file", "image.jpg", photoRequestFile);

        Call<FileUploadResponse> call = Fotostrana.getClient().uploadPhoto(false, photoMultipartBody);
        call.enqueue(new retrofit2.Callback<FileUploadResponse>() {
            @Override
            public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {
                // A reply arriving after destruction returns here, so no views are touched and no
                // load is started.
                if (isDestroyed()) return;

                // Retrofit delivers every HTTP reply, error statuses included, to onResponse, so
                // the grid reloads regardless of status.
                rlLoader.setVisibility(View.GONE);
                photos.clear();
                adapter.notifyDataSetChanged();
                // Both resets must happen before loadNextItems. Otherwise a true hasLoadedAllItems
                // would stop it, and offset 0 is what fetches the first page and redraws the whole
                // grid.
                offset = 0;
                hasLoadedAllItems = false;
                loadNextItems();
            }

            @Override
            public void onFailure(Call<FileUploadResponse> call, Throwable t) {
                rlLoader.setVisibility(View.GONE);
            }
        });
    }

    // Logs the call and starts the activity only when an intent is given
    public static void startActivityForResultSafely(PhotosGridActivityBUP activity, Intent intent, int requestCode) {
        // The log line is written even when the intent is null and nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/activities/PhotosGridActivityBUP;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
