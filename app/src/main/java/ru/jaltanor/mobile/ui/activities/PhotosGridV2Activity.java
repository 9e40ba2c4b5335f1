/*
 * Shows the user's photos in a three-column grid, loaded from the server ten at a time: either all
 * photos below an album list, or the photos of one album. getData picks the path. With no album
 * id, loadAlbums adds an album header and album block and then chains into loadNextItems; with an
 * album id, loadNextItems runs directly. Every step appends to the blocks list that the adapter
 * and the span lookup both read. initData resets paging and bumps dataGeneration, so responses
 * from requests started before a refresh, an upload or a returned child result are discarded.
 */
package ru.jaltanor.mobile.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.paginate.Paginate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.api.response.FileUploadResponse;
import ru.jaltanor.mobile.api.response.MyAlbumsResponse;
import ru.jaltanor.mobile.api.response.MyPhotosResponse;
import ru.jaltanor.mobile.api.response.pojo.DeletedPhoto;
import ru.jaltanor.mobile.api.response.pojo.MyPhoto;
import ru.jaltanor.mobile.api.response.pojo.PhotoAlbum;
import ru.jaltanor.mobile.models.photos.AlbumsBlock;
import ru.jaltanor.mobile.models.photos.BasePhotoGridBlock;
import ru.jaltanor.mobile.models.photos.ButtonBlock;
import ru.jaltanor.mobile.models.photos.HeaderBlock;
import ru.jaltanor.mobile.models.photos.SinglePhotoBlock;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.adapters.PhotosGridV2Adapter;

public class PhotosGridV2Activity extends BaseActivity implements PhotosGridV2Adapter.PhotosGridV2Listener {

    /**
     * onCreate reads these keys back. A null album id is stored as null and read back as the -1
     * default, which onCreate turns into null again.
     */
    public final static String EXTRA_ALBUM_ID = "ru.jaltanor.m.EXTRA_ALBUM_ID";
    public final static String EXTRA_ALBUM_NAME = "ru.jaltanor.m.EXTRA_ALBUM_NAME";
    public final static String EXTRA_SOURCE = "ru.jaltanor.m.EXTRA_SOURCE";

    /**
     * This screen does not branch on the source value; it only forwards it to the album and photo
     * viewer screens it opens.
     */
    public final static String SOURCE_MEETING = "source_meeting";
    public final static String SOURCE_MY_ALBUM = "source_my_album";
    public final static String SOURCE_USER_ALBUM = "source_user_album";
    public final static String SOURCE_UNKNOWN = "source_unknown";

    /**
     * Tell the two child screens apart in onActivityResult; both lead to the same reload.
     */
    public final static int REQUEST_CODE_PHOTO_PAGER = 1233;
    public final static int REQUEST_CODE_ALBUM = 1234;
    /**
     * START_PAGE is the first page number sent to the server. A page with fewer than LIMIT photos
     * marks the end of the list.
     */
    public final static int START_PAGE = 1;
    public final static int LIMIT = 10;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvPhotos)
    RecyclerView rvPhotos;
    @BindView(R.id.rlLoader)
    RelativeLayout rlLoader;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    private GridLayoutManager layoutManager;
    /**
     * The next page to request; it advances only after a page is received, so a failed page is
     * asked for again.
     */
    private int page = START_PAGE;
    private PhotosGridV2Adapter adapter;
    private Paginate paginate;
    /**
     * Set while a photo page is in flight; Paginate reads it so that it does not fire onLoadMore
     * again meanwhile.
     */
    private boolean loadingInProgress = false;
    private boolean hasLoadedAllItems = false;
    /**
     * Each request captures this value, and a callback that sees a different value belongs to data
     * cleared since and returns without touching blocks.
     */
    private int dataGeneration = 0;
    /**
     * The single list behind the grid: adapter positions are indexes into it, and the span lookup
     * reads the same indexes.
     */
    private List<BasePhotoGridBlock> blocks = new ArrayList<>();
    private Long albumId;
    private String albumName;
    private ArrayList<DeletedPhoto> mDeletedPhotos = new ArrayList<>();
    private String source = SOURCE_UNKNOWN;
    private Paginate.Callbacks paginateCallbacks = new Paginate.Callbacks() {
        @Override
        public void onLoadMore() {
            // The first page comes only from getData, directly or after the albums load. Ignoring
            // Paginate while page is still 1 keeps an empty or short list from sending a second
            // first-page request.
            if (page > START_PAGE) {
                loadNextItems();
            }
        }

        @Override
        public boolean isLoading() {
            return loadingInProgress;
        }

        @Override
        public boolean hasLoadedAllItems() {
            return hasLoadedAllItems;
        }
    };

    public static Intent newIntent(Context context, String source) {
        return newIntent(context, null, null, source);
    }

    public static Intent newIntent(Context context) {
        return newIntent(context, null, null, SOURCE_UNKNOWN);
    }

    public static Intent newIntent(Context context, Long albumId, String albumName) {
        return newIntent(context, albumId, albumName, SOURCE_UNKNOWN);
    }

    /**
     * albumId goes in as a boxed Long and may be null, which means all photos with the album list
     * on top.
     */
    public static Intent newIntent(Context context, Long albumId, String albumName, String source) {
        Intent intent = new Intent(context, PhotosGridV2Activity.class);
        intent.putExtra(EXTRA_ALBUM_ID, albumId);
        intent.putExtra(EXTRA_ALBUM_NAME, albumName);
        intent.putExtra(EXTRA_SOURCE, source);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_v2_grid);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        albumId = getIntent().getLongExtra(EXTRA_ALBUM_ID, -1);
        // -1 doubles as "no album", so a real album id of -1 cannot be told apart from no album.
        if (albumId == -1) {
            albumId = null;
        }
        albumName = getIntent().getStringExtra(EXTRA_ALBUM_NAME);
        source = getIntent().getStringExtra(EXTRA_SOURCE);
        if (!TextUtils.isEmpty(albumName)) {
            getSupportActionBar().setTitle(albumName);
        }

        adapter = new PhotosGridV2Adapter(blocks, this);
        // Three columns; the lookup below lets each block choose its width, e.g. a block returning
        // 3 fills a row and one returning 1 takes one cell of three.
        layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return blocks.get(position).getSpanCount();
            }
        });
        rvPhotos.setAdapter(adapter);
        rvPhotos.setLayoutManager(layoutManager);
        // onLoadMore fires once the list scrolls within five items of its end. No loading row is
        // added, since progress is shown through showProgress.
        paginate = Paginate.with(rvPhotos, paginateCallbacks)
                .setLoadingTriggerThreshold(5)
                .addLoadingListItem(false)
                .build();
        // initData must run before getData so that paging starts again at page 1 on an empty list.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
            getData();
        });
        getData();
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
        // After a child screen reports a change, the grid reloads from scratch and RESULT_OK is
        // passed on so that this screen's own caller can refresh too.
        if (requestCode == REQUEST_CODE_PHOTO_PAGER && resultCode == Activity.RESULT_OK) {
            initData();
            getData();
            setResult(Activity.RESULT_OK);
        }

        if (requestCode == REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK) {
            initData();
            getData();
            setResult(Activity.RESULT_OK);
        }
    }

    private void getData() {
        if (albumId == null) {
            loadAlbums();
        } else {
            loadNextItems();
        }
    }

    private void loadAlbums() {
        showProgress();
        final int generation = dataGeneration;
        Fotostrana.getClient().getMyAlbums().enqueue(new Callback<MyAlbumsResponse>() {
            @Override
            public void onResponse(Call<MyAlbumsResponse> call, Response<MyAlbumsResponse> response) {
                // Skips responses that arrive after the activity is gone or after a reset started
                // newer requests.
                if (isDestroyed() || generation != dataGeneration) return;

                // An empty album list takes the error branch: the toast shows and no photos are
                // requested.
                if (response.body() != null && response.isSuccessful() && response.body().getResult() != null
                        && response.body().getResult().size() > 0) {
                    List<PhotoAlbum> photoAlbums = response.body().getResult();
                    blocks.add(new HeaderBlock(photoAlbums.size(), R.string.myprofile_albums_header_format));
                    blocks.add(new AlbumsBlock(photoAlbums));

                    // Progress stays visible here. Because blocks is no longer empty, the first
                    // photo page will add the all-photos header below the albums.
                    loadNextItems();
                } else {
                    hideProgress();
                    Toast.makeText(PhotosGridV2Activity.this, R.string.myprofile_toast_server_error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<MyAlbumsResponse> call, Throwable t) {
                // A stale failure is ignored, so it cannot hide the progress of the newer load.
                if (generation != dataGeneration) return;
                hideProgress();
                Toast.makeText(PhotosGridV2Activity.this, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void loadNextItems() {
        // Once the last page has arrived, further calls do nothing until initData clears the flag.
        if (hasLoadedAllItems) {
            return;
        }
        showProgress();
        // Set before the request goes out, so Paginate's isLoading is already true when the next
        // scroll event arrives.
        loadingInProgress = true;
        final int generation = dataGeneration;

        Fotostrana.getClient().getMyPhotos(page, LIMIT, albumId).enqueue(new Callback<BaseResultResponse<MyPhotosResponse>>() {
            @Override
            public void onResponse(Call<BaseResultResponse<MyPhotosResponse>> call, Response<BaseResultResponse<MyPhotosResponse>> response) {
                if (isDestroyed() || generation != dataGeneration) return;

                hideProgress();
                loadingInProgress = false;
                if (response.body() != null && response.isSuccessful() && response.body().getResult() != null && response.body().getResult().getPhotos() != null) {


                    MyPhotosResponse photos = response.body().getResult();
                    List<MyPhoto> result = photos.getPhotos();
                    // With LIMIT 10, a page of 7 ends paging. A page of exactly 10 keeps it open,
                    // and if the next page returns 0 photos, that call only adds the button.
                    if (result.size() < LIMIT) {
                        hasLoadedAllItems = true;
                    } else {
                        hasLoadedAllItems = false;
                    }

                    // The all-photos header is added only below album blocks. In a single album,
                    // blocks is empty on page 1, so no header appears.
                    if (page == START_PAGE && blocks.isEmpty() == false) {
                        blocks.add(new HeaderBlock(photos.getTotal_count(), R.string.myprofile_all_photos_header_format, true));
                    }

                    // The size before appending is the adapter position of the first new item;
                    // e.g. header, album block, page-1 header and ten photos make 13, so page 2
                    // inserts from 13.
                    int insertStartPosition = blocks.size();
                    for (int i = 0; i < result.size(); i++) {
                        MyPhoto myPhoto = result.get(i);
                        blocks.add(new SinglePhotoBlock(myPhoto));
                    }

                    int itemsSize = result.size();

                    // The button goes after the last photo and is counted in itemsSize, so the
                    // range notification below covers it.
                    if (hasLoadedAllItems) {
                        //add button
                        blocks.add(new ButtonBlock());
                        itemsSize++;
                    }

                    // Page 1 may also have added header and album blocks, so the whole list is
                    // refreshed; later pages report only the appended range.
                    if (page == START_PAGE) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRangeInserted(insertStartPosition, itemsSize);
                    }

                    page++;
                } else {
                    // page and hasLoadedAllItems stay as they were, so the next scroll retries the
                    // same page.
                    Toast.makeText(PhotosGridV2Activity.this, R.string.myprofile_toast_server_error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResultResponse<MyPhotosResponse>> call, Throwable t) {
                if (generation != dataGeneration) return;
                hideProgress();
                loadingInProgress = false;
                Toast.makeText(PhotosGridV2Activity.this, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });

    }

    private void showPhotoUploader() {
        // Only a single chosen file leads to an upload; multi-select, error and cancel do nothing
        // on this screen.
        chooseImageV2(new FileChooserCallback() {
            @Override
            public void onFileSelected(File file) {
                uploadPhoto(file);
            }

            @Override
            public void onFilesSelected(File[] files) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void uploadPhoto(File photoFile) {
        showProgress();
        // Sends the file as form field "file" named image.jpg with a JPEG type, whatever the
        // picked file's real name and type.
        MultipartBody.Part photoBody = MultipartBody.Part.createFormData(
                "file",
                "image.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), photoFile));

        // albumId is null on the all-photos screen and set inside an album.
        Fotostrana.getClient().uploadPhotoToAlbum(false, albumId, photoBody)
                .enqueue(new Callback<FileUploadResponse>() {
                    @Override
                    public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {
                        // Any response, without reading its body, marks the result OK for the
                        // caller and reloads the grid from page 1.
                        if (isDestroyed()) return;

                        setResult(Activity.RESULT_OK);
                        hideProgress();
                        initData();
                        getData();
                    }

                    @Override
                    public void onFailure(Call<FileUploadResponse> call, Throwable t) {
                        hideProgress();
                        Toast.makeText(PhotosGridV2Activity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void initData() {
        // Bumped first so that callbacks of requests already in flight see a new generation and
        // drop their data.
        dataGeneration++;
        loadingInProgress = false;
        blocks.clear();
        // The adapter must learn of the cleared list at once, or the grid could ask the span
        // lookup for indexes that no longer exist.
        adapter.notifyDataSetChanged();
        page = START_PAGE;
        hasLoadedAllItems = false;
    }


    @Override
    public void hideProgress() {
        super.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAlbumClick(Long photoAlbumId, String photoAlbumName) {
        mDeletedPhotos.clear();
        startActivityForResult(newIntent(this, photoAlbumId, photoAlbumName, source), REQUEST_CODE_ALBUM);
    }

    @Override
    public void onPhotoClick(Long photoId) {
        // The viewer gets the current user's id, the tapped photo and this screen's album id,
        // which is null in the all-photos view.
        startActivityForResult(
                ProfilePhotoViewerV2Activity.newIntent(this, FsOapiSession.getInstance().getUserId(), photoId, albumId, source),
                REQUEST_CODE_PHOTO_PAGER);
    }

    @Override
    public void onAddPhotoClick() {
        showPhotoUploader();
    }
}
