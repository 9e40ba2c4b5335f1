/*
 * Runs a registration step where the user picks one image to upload as their avatar, or skips it
 * when remote config allows. Dependency injection runs in onAttach, so remoteConfig is set before
 * onViewCreated reads it to show or hide the skip link. The upload button opens the activity's
 * image chooser. A chosen file goes to uploadPhoto, which sends it in the background. Any server
 * reply leads to the main screen, while a network failure keeps the user here with a toast. Both
 * buttons first turn off the welcome-screen flag in SharedPrefs.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.utils.config.ConfigField;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.api.response.FileUploadResponse;
import ru.jaltanor.mobile.managers.UserInfoManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;
import ru.jaltanor.mobile.utils.SharedPrefs;

/**
 * Фрагмент загрузки аватара
 */
@Deprecated
public class AddAvatarFragment extends NewRegistrationBaseFragment {

    public static final String TAG = "AddAvatarFragment";

    /**
     * Set by AddAvatarFragment_MembersInjector during the inject call in onAttach. It is read once
     * in onViewCreated to decide whether the skip link is shown.
     */
    @Inject
    RemoteConfig remoteConfig;

    private Button upload;
    private TextView skip;


    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so every later lifecycle callback sees
        // remoteConfig already assigned.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_avatar, container, false);
        upload = v.findViewById(R.id.upload);
        skip = v.findViewById(R.id.skip);

        upload.setOnClickListener(view -> {
            SharedPrefs.getInstance().setNeedShowWelcomeScreen(false);
            getRegistrationActivity().chooseImageV2(false, new BaseActivity.FileChooserCallback() {
                @Override
                public void onFileSelected(File file) {
                    // The "Unknown" channel is passed on, but this class's uploadPhoto does not
                    // read it.
                    uploadPhoto(file, "Unknown");
                }

                @Override
                public void onFilesSelected(File[] files) {

                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError() {
                }
            });
        });

        skip.setOnClickListener(view -> {
            SharedPrefs.getInstance().setNeedShowWelcomeScreen(false);
            Fotostrana.getStatManager().metricaEventWithSubEvent("Regless", "Photo", "Skipped");
            openMainScreenCheckProfile();
        });

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean isSkippable = remoteConfig.getBoolean(ConfigField.RegPhotoSkippable);

        if (isSkippable) {
            skip.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the link but keeps its space in the layout, so the upload button
            // does not shift compared with the visible case.
            skip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void uploadPhoto(File file, String channel) {
        // The loading indicator is hidden in both callbacks, but only while the fragment is still
        // added.
        showLoading();
        // The part is always named "file", with file name image.jpg and type image/jpeg, whatever
        // the chosen file actually is.
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "file", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), file));
        Fotostrana.getClient().uploadPhoto(true, part).enqueue(new Callback<FileUploadResponse>() {
            @Override
            public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {
                // A reply that arrives after the fragment is detached is dropped. Otherwise the UI
                // and navigation calls below would run without a host.
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                // Any reply, including an HTTP error with an empty body, goes on to the stats and
                // the main screen. The stored avatar URL changes only when both the body and its
                // result are present.
                if (response.body() != null && response.body().getResult() != null)
                    UserInfoManager.getInstance().updateUserAvatar(response.body().getResult().getUrl_max());
                Fotostrana.getStatManager().metricaEventWithSubEvent("Regless", "Photo", "Selected");
                Fotostrana.getStatManager().metricaTrafficEvent("Photo_ReglessUploaded");
                openMainScreenCheckProfile();
            }

            @Override
            public void onFailure(Call<FileUploadResponse> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                // The error toast leaves the user on this screen, so they can retry the upload or
                // skip.
                showToast(R.string.add_avatar_upload_error);
            }
        });
    }
}
