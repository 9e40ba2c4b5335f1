/*
 * Shows a six-cell photo grid during registration. The grid holds the user's existing photos first
 * (the first one as the avatar cell), then loading cells for uploads in progress, then add-photo
 * button cells. loadMyPhotos builds the grid from the server list. onAddPhotoClick opens the
 * chooser and starts an upload through uploadPhoto for each chosen file. loadingBlocksCount links
 * these steps: upload results and revertLoadingBlock use photos.size() plus that count to find
 * which cell to change. The blocks list is shared with the adapter and the span lookup. The next
 * button logs how many photos the user has and opens the main screen.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.api.response.FileUploadResponse;
import ru.jaltanor.mobile.api.response.MyPhotosResponse;
import ru.jaltanor.mobile.api.response.pojo.MyPhoto;
import ru.jaltanor.mobile.models.photos.BasePhotoGridBlock;
import ru.jaltanor.mobile.models.photos.ButtonBlock;
import ru.jaltanor.mobile.models.photos.LoadingBlock;
import ru.jaltanor.mobile.models.photos.SinglePhotoAvatarBlock;
import ru.jaltanor.mobile.models.photos.SinglePhotoBlock;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.adapters.PhotosGridV2Adapter;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;

import timber.log.Timber;

@Deprecated
public class AdditionalPhotosFragment extends NewRegistrationBaseFragment implements PhotosGridV2Adapter.PhotosGridV2Listener {

    public static final String TAG = "AditionalPhotosFragment";

    private RecyclerView rvPhotos;
    private GridLayoutManager layoutManager;
    private Button next;

    private PhotosGridV2Adapter adapter;
    /**
     * The same list is given to the adapter and read by the span lookup. loadMyPhotos clears and
     * rebuilds it, and upload results replace single entries by index.
     */
    private List<BasePhotoGridBlock> blocks = new ArrayList<>();
    /**
     * Null until the first successful load. uploadPhoto and revertLoadingBlock read its size, so
     * they rely on that load having finished.
     */
    private List<MyPhoto> photos;

    /**
     * The number of cells, placed right after the photos, that show a LoadingBlock for an upload
     * still running.
     */
    private int loadingBlocksCount = 0;

    @Override
    public void onAttach(Context context) {
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_additional_photos, container, false);
        rvPhotos = v.findViewById(R.id.rvPhotos);
        next = v.findViewById(R.id.next);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRvPhotos();
        loadMyPhotos();
        next.setOnClickListener(v -> {
            // The event carries the current photo count, or the text "null photos" if the list was
            // never loaded.
            Fotostrana.getStatManager().metricaEventWithSubEvent("Regless", "Additional Photo", "Uploaded Total: " + (photos != null ? photos.size() : "null photos"));
            openMainScreenCheckProfile();
        });
    }

    private void initRvPhotos() {
        adapter = new PhotosGridV2Adapter(blocks, this);
        // The grid has three columns. Each block reports its own span, so a block can take more
        // than one column.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return blocks.get(position).getSpanCount();
            }
        });
        rvPhotos.setAdapter(adapter);
        rvPhotos.setLayoutManager(layoutManager);
    }

    /**
     * Загружает текущие фотографии пользователя
     */
    private void loadMyPhotos() {
        showLoading();
        Fotostrana.getClient().getMyPhotos(1, 1000, null).enqueue(new Callback<BaseResultResponse<MyPhotosResponse>>() {
            @Override
            public void onResponse(Call<BaseResultResponse<MyPhotosResponse>> call, Response<BaseResultResponse<MyPhotosResponse>> response) {

                Timber.d("onResponse: ");

                if (!isAdded()) {
                    return;
                }

                // Only a successful reply with a photo list rebuilds the grid. Any other reply
                // shows a toast and leaves the current cells as they are.
                if (response.isSuccessful() && response.body() != null && response.body().getResult() != null && response.body().getResult().getPhotos() != null) { // получили от сервера список фото (возможно - пустой)
                    photos = new ArrayList<>();
                    photos.addAll(response.body().getResult().getPhotos());
                    blocks.clear(); // перерисовываем всё

                    int i = 0;
                    for (MyPhoto p : photos) {
                        // The first photo the server returns gets the avatar cell, and every later
                        // photo gets a plain photo cell.
                        if (i == 0)
                            blocks.add(new SinglePhotoAvatarBlock(p));
                        else
                            blocks.add(new SinglePhotoBlock(p));
                        i++;
                    }

                    // добавляем блоки загрузки
                    for (int j = 0; j < loadingBlocksCount; j++) {
                        blocks.add(new LoadingBlock());
                    }

                    // добавляем блоки с кнопкой до общего числа 6
                    int count = 6 - photos.size() - loadingBlocksCount;
                    for (int j = 0; j < count; j++)
                        blocks.add(new ButtonBlock());

                    adapter.notifyDataSetChanged();

                } else {
                    showToast(R.string.myprofile_toast_server_error);
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<BaseResultResponse<MyPhotosResponse>> call, Throwable t) {
                Timber.d("onResponse: ");

                if (!isAdded()) {
                    return;
                }

                showToast(R.string.network_error);
                hideLoading();
            }
        });
    }

    @Override
    public void uploadPhoto(File file, String channel) {
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "file", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), file));
        Fotostrana.getClient().uploadPhoto(false, part).enqueue(new Callback<FileUploadResponse>() {
            @Override
            public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {
                if (response.body() != null && response.body().getResult() != null) {
                    FileUploadResponse.UploadResult uploadResult = response.body().getResult();
                    MyPhoto photo = new MyPhoto();
                    photo.setPhoto_id(uploadResult.getId());
                    photo.setPhoto_url(uploadResult.getUrl());
                    int index;
                    // The new photo takes the cell at the current photo count, which is the first
                    // loading cell, and the index is held at 5 at most. With 2 photos, cell 2
                    // becomes the photo. With 6 or more, cell 5 is overwritten.
                    if (photos.size() >= 6)
                        index = 5;
                    else {
                        index = photos.size();
                    }
                    photos.add(photo);
                    // Decremented on a successful reply. A failed upload releases its slot in
                    // revertLoadingBlock.
                    loadingBlocksCount--;
                    blocks.set(index, new SinglePhotoBlock(photo));
                    adapter.notifyItemChanged(index);
                    Fotostrana.getStatManager().metricaEventWithSubEvent("Regless", "Additional Photo", "Upload success");
                } else {
                    revertLoadingBlock();
                    showToast(R.string.add_avatar_upload_error);
                }
            }

            @Override
            public void onFailure(Call<FileUploadResponse> call, Throwable t) {
                revertLoadingBlock();
                showToast(R.string.add_avatar_upload_error);
            }
        });
    }

    private void revertLoadingBlock() {
        loadingBlocksCount--;
        // After the decrement, the index points at the last loading cell. With 2 photos and 3
        // running uploads, the count drops to 2 and cell 4 turns back into a button. The type
        // check leaves the cell alone if it no longer holds a LoadingBlock.
        int index = photos.size() + loadingBlocksCount;
        if (index < blocks.size() && blocks.get(index) instanceof LoadingBlock) {
            blocks.set(index, new ButtonBlock());
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onAddPhotoClick() {
        getRegistrationActivity().chooseImageV2("Unknown", new BaseActivity.FileChooserCallback() {
            @Override
            public void onFileSelected(File file) {
                // The single-file path only raises the count before the upload starts. The cell is
                // changed later by the upload result.
                loadingBlocksCount++;
                uploadPhoto(file, "Unknown");
            }

            @Override
            public void onFilesSelected(File[] files) {
                // Uploads fill cells from the first one after the existing photos and running
                // uploads up to cell 5. With 4 photos, only the first two chosen files are
                // uploaded.
                int index = photos.size() + loadingBlocksCount;
                for (File file : files) {
                    if (index >= 6)
                        break;
                    uploadPhoto(file, "Unknown");
                    // The cell becomes a loading cell right away, while the upload started just
                    // above runs in the background.
                    adapter.replace(index, new LoadingBlock());
                    index += 1;
                }

                // The count is worked out from where the loop stopped, so it covers earlier
                // running uploads plus the files just started. For example, 2 photos, 1 running
                // upload and 2 new files give index 5 and a count of 3.
                loadingBlocksCount = index - photos.size();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Album taps are ignored on this screen.
     */
    @Override
    public void onAlbumClick(Long albumId, String albumTitle) {

    }

    /**
     * Photo taps are ignored, so existing photos cannot be opened or changed from this grid.
     */
    @Override
    public void onPhotoClick(Long photoId) {

    }
}
