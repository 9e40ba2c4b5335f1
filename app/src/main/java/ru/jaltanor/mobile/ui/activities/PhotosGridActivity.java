/*
 * Shows a user's photos in a three-column grid that pages in from the server and lets the user add
 * a photo. Paginate watches the RecyclerView and calls loadNextItems through paginateCallbacks,
 * which report loadingInProgress and hasLoadedAllItems. Each page asks for limit items starting at
 * offset, appends them to photos and sets offset to the new list size. photos, offset and both
 * flags are shared by paging, by the viewer result, which can drop photos, and by a finished
 * upload, which clears the grid and reloads from the start.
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

public class PhotosGridActivity extends BaseActivity {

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
     * Page size for every request; a reply with fewer items than this is taken as the last page.
     */
    private int limit = 50;
    /**
     * Start index of the next request, kept equal to photos.size() after each page, removal and
     * reset.
     */
    private int offset = 0;
    private boolean loadingInProgress = false;
    private boolean hasLoadedAllItems = false;
    private List<CommonPhoto> photos = new ArrayList<>();
    private Paginate paginate;
    /**
     * Paginate asks isLoading and hasLoadedAllItems before it calls onLoadMore, so these two flags
     * alone decide whether scrolling starts another request.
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
        Intent intent = new Intent(context, PhotosGridActivity.class);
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

        // The clicked position is passed to the viewer together with userId, and the viewer's
        // result comes back to onActivityResult under REQUEST_CODE_PHOTO.
        adapter.setOnClickListener(position -> {
            startActivityForResultSafely(this, ProfilePhotoViewerActivity.newIntent(this, userId, position), REQUEST_CODE_PHOTO);
        });
        rvPhotos.setAdapter(adapter);
        rvPhotos.setLayoutManager(layoutManager);

        // Paginate calls onLoadMore once the user scrolls within 5 items of the end, and no
        // loading row is added to the grid.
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
        if (requestCode == PhotosGridActivity.REQUEST_CODE_PHOTO) {
            // Nothing changes when the viewer returns no Intent, and the result code is not
            // consulted at all.
            if (data == null) return;

            String removedPhotos = data.getStringExtra("ru.jaltanor.m.EXTRA_REMOVED_PHOTOS");
            if (removedPhotos != null) {
                // The extra is a comma-separated list of ids, and each id removes every loaded
                // photo that has it. For example, "a,b" over photos a, b, c leaves only c.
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
                // With 50 photos loaded and 2 removed, the next request starts at 48, right after
                // what is still shown.
                offset = photos.size();
            }
        }
    }

    private void loadNextItems() {

        // Covers direct calls such as the reload after an upload, which do not go through
        // Paginate's checks.
        if (hasLoadedAllItems) {
            return;
        }

        // Set before the request is queued, so isLoading turns true at once and no second
        // overlapping request can start.
        loadingInProgress = true;

        String token = SharedPrefs.getInstance().get("accessToken");

        Call<ResponseBody> call = Fotostrana.getClient().getProfilePhotos(token, userId, limit, offset);
        call.enqueue(new JSONApiCallback<ResponseBody>(CommonPhoto.class) {

            @Override
            public void onSuccess(Call<ResponseBody> call, JSONApiObject data) {
                loadingInProgress = false;
                // For example, 50 items keep paging open, while 49 or fewer mark the end.
                if (data.getData().size() < limit) {
                    hasLoadedAllItems = true;
                } else {
                    hasLoadedAllItems = false;
                }

                for (int i = 0; i < data.getData().size(); i++) {
                    CommonPhoto photo = (CommonPhoto) data.getData().get(i);
                    photos.add(photo);
                }

                // offset still holds the list size from before this page, which is the first
                // inserted index. A first page, or a reload after clearing, refreshes the whole
                // grid instead.
                if (offset == 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(offset, data.getData().size());
                }

                offset = photos.size();
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
                // On either kind of error only the loading flag is reset. offset and
                // hasLoadedAllItems are kept, so the next Paginate trigger asks for the same page
                // again.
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
        // Only a single chosen file leads to an upload; multiple files, errors and cancel do
        // nothing.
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
        RequestBody photoRequestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part photoMultipartBody = MultipartBody.Part.createFormData("file", "image.jpg", photoRequestFile);

        Call<FileUploadResponse> call = Fotostrana.getClient().uploadPhoto(false, photoMultipartBody);
        call.enqueue(new retrofit2.Callback<FileUploadResponse>() {
            @Override
            public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {
                // The reply can arrive after the screen is destroyed, and returning here keeps it
                // from touching views or starting a load.
                if (isDestroyed()) return;

                // Retrofit calls onResponse for any HTTP reply, error codes included, so the grid
                // is reloaded whatever the status.
                rlLoader.setVisibility(View.GONE);
                photos.clear();
                adapter.notifyDataSetChanged();
                // Both resets must come before loadNextItems. A true hasLoadedAllItems would make
                // it return early, and offset 0 both requests the first page and makes the reply
                // refresh the whole grid.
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
    public static void startActivityForResultSafely(PhotosGridActivity activity, Intent intent, int requestCode) {
        // This log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/activities/PhotosGridActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
