/*
 * Shows the signed-in user's profile screen: name, city and age, balance, avatar, a VIP offer and
 * four photo slots. When the view is created it starts two independent asynchronous requests, one
 * for user info and one for the first four photos, and each callback fills its own part of the
 * layout through layoutProfileData or layoutPhotosData. Taps open web pages, the photo viewer, the
 * photo grid, settings or the VIP screen, mostly for a result, and any of the five known request
 * codes reloads both requests on return. A picked image is uploaded, and the upload's response
 * also reloads both requests.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.JSONApiCallback;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.FileUploadResponse;
import ru.jaltanor.mobile.api.response.MyUserInfoResponse;
import ru.jaltanor.mobile.api.response.pojo.CommonPhoto;
import ru.jaltanor.mobile.api.response.pojo.MyUser;
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.PhotosGridActivity;
import ru.jaltanor.mobile.ui.activities.ProfilePhotoViewerActivity;
import ru.jaltanor.mobile.ui.activities.ProfileWebViewActivity;
import ru.jaltanor.mobile.ui.activities.SettingsActivity;
import ru.jaltanor.mobile.ui.activities.vip.VipGoldActivity;

import timber.log.Timber;

public class MyProfileFragment extends BaseFragment implements TabInterface {

    /**
     * Argument key set by newInstance; when it holds true, onViewCreated opens the full photo grid
     * at once.
     */
    private static final String EXTRA_OPEN_PHOTOS = "extra_open_photos";

    /**
     * Request codes for the screens started for a result; onActivityResult reloads on all five and
     * ignores the result code, so even a cancelled screen triggers a refresh.
     */
    private static final int REQUEST_CODE_EDIT_PROFILE = 1;
    private static final int REQUEST_CODE_FINANCE = 2;
    private static final int REQUEST_CODE_VIP = 3;
    private static final int REQUEST_CODE_PHOTO = 4;
    private static final int REQUEST_CODE_ALL_PHOTOS = 5;

    @BindView(R.id.ivPhoto1)
    ImageView ivPhoto1;
    @BindView(R.id.ivPhoto2)
    ImageView ivPhoto2;
    @BindView(R.id.ivPhoto3)
    ImageView ivPhoto3;
    @BindView(R.id.ivPhoto4)
    ImageView ivPhoto4;

    @BindView(R.id.rlPhotoPlaceholder1)
    RelativeLayout rlPhotoPlaceholder1;
    @BindView(R.id.rlPhotoPlaceholder2)
    RelativeLayout rlPhotoPlaceholder2;
    @BindView(R.id.rlPhotoPlaceholder3)
    RelativeLayout rlPhotoPlaceholder3;
    @BindView(R.id.rlPhotoPlaceholder4)
    RelativeLayout rlPhotoPlaceholder4;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCityAge)
    TextView tvCityAge;
    @BindView(R.id.ivEditProfile)
    ImageView ivEditProfile;
    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.ivChangeAvatar)
    ImageView ivChangeAvatar;

    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvFinance)
    TextView tvFinance;
    @BindView(R.id.llGetVipWrapper)
    LinearLayout llGetVipWrapper;
    @BindView(R.id.btnGetVip)
    Button btnGetVip;
    @BindView(R.id.tvAllPhotos)
    TextView tvAllPhotos;

    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rlLoader)
    RelativeLayout rlLoader;

    /**
     * Latest user info from the server; null until the first successful info response, which is
     * why the settings tap checks it.
     */
    private MyUser myUser;
    /**
     * Replaced with a new empty list at the start of each photo load, and the success callback
     * appends to whichever list is current at that moment.
     */
    private List<CommonPhoto> photos = new ArrayList<>();
    /**
     * Total count from the response meta; it is left unchanged when meta lacks the key and set to
     * 0 when the value cannot be read as an int.
     */
    private int photosCount;

    /**
     * A null openPhotos leaves the key out of the bundle, which onViewCreated then reads as false.
     */
    public static MyProfileFragment newInstance(Boolean openPhotos) {
        Bundle args = new Bundle();
        if (openPhotos != null) {
            args.putBoolean(EXTRA_OPEN_PHOTOS, openPhotos);
        }

        MyProfileFragment fragment = new MyProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Dependencies are injected before super.onAttach runs.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setTag(null);

        // Binding must come before the loads, because loadProfileData toggles rlContent and
        // rlLoader right away and both callbacks write to bound views.
        ButterKnife.bind(this, view);

        loadProfileData();
        loadPhotosData();

        Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"My Profile\"}");

        // With openPhotos true, the grid for the session user starts right after both loads begin;
        // returning from it reloads both sections like any other known request code.
        if (getArguments() != null) {
            boolean openPhotos = getArguments().getBoolean(EXTRA_OPEN_PHOTOS, false);
            if (openPhotos) {
                startActivityForResult(
                        PhotosGridActivity.newIntent(getContext(), FsOapiSession.getInstance().getUserId()),
                        REQUEST_CODE_ALL_PHOTOS);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every screen started here for a result can change profile or photo data, so both
        // sections reload whenever one of them returns.
        if (requestCode == REQUEST_CODE_EDIT_PROFILE || requestCode == REQUEST_CODE_FINANCE ||
            requestCode == REQUEST_CODE_VIP || requestCode == REQUEST_CODE_PHOTO ||
            requestCode == REQUEST_CODE_ALL_PHOTOS) {

            loadProfileData();

            loadPhotosData();
        }

    }

    /**
     * Hides the content behind the loader, then asks for the balance, admin_url and is_vip fields.
     * Both callbacks return early once the fragment is detached, because the context and views are
     * no longer usable. Otherwise they restore the content and either store and lay out the user
     * or show an error toast when the body or its result is null.
     */
    private void loadProfileData() {
        rlContent.setVisibility(View.GONE);
        rlLoader.setVisibility(View.VISIBLE);

        Fotostrana.getClient()
            .getMyInfo("balance,admin_url,is_vip")
            .enqueue(new Callback<MyUserInfoResponse>() {
                @Override
                public void onResponse(Call<MyUserInfoResponse> call,
                                       Response<MyUserInfoResponse> response) {
                    if (!isAdded()) {
                        return;
                    }

                    rlContent.setVisibility(View.VISIBLE);
                    rlLoader.setVisibility(View.GONE);

                    if (response.body() == null || response.body().getResult() == null) {
                        Toast.makeText(getContext(), "Ошибка!", Toast.LENGTH_SHORT).show();
                    } else {
                        myUser = response.body().getResult();
                        layoutProfileData();
                    }
                }

                @Override
                public void onFailure(Call<MyUserInfoResponse> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }

                    rlContent.setVisibility(View.VISIBLE);
                    rlLoader.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "Ошибка!", Toast.LENGTH_SHORT).show();
                }
            });
    }

    /**
     * Fills the header from myUser: with age 25 and city Paris the second line reads "25, Paris",
     * and with no age it shows only the city.
     */
    private void layoutProfileData() {
        tvName.setText(myUser.getFirstName());

        if (myUser.getAge() != null) {
            tvCityAge.setText(String.format("%s, %s", myUser.getAge(), myUser.getCity()));
        } else {
            tvCityAge.setText(myUser.getCity());
        }
        // The string resource is a format pattern that receives the balance value.
        tvBalance.setText(String.format(getString(R.string.my_profile_balance_value), myUser.getBalance()));

        Glide.with(getContext()).load(myUser.getAvatar().getUrl()).into(ivAvatar);

        // The VIP offer is hidden for VIP users and shown to everyone else.
        llGetVipWrapper.setVisibility(myUser.isVip() ? View.GONE : View.VISIBLE);
    }

    /**
     * Requests 4 photos from offset 0 for the session user, using its token and user id, and
     * parses the JSON:API payload with CommonPhoto as the item class.
     */
    private void loadPhotosData() {
        photos = new ArrayList<>();

        Fotostrana.getClient()
            .getProfilePhotos(FsOapiSession.getInstance().getToken(),
                FsOapiSession.getInstance().getUserId(),
                4,
                0)
            .enqueue(new JSONApiCallback<ResponseBody>(CommonPhoto.class) {
                @Override
                public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
                    if (!isAdded()) {
                        return;
                    }

                    if (jsonApiObject.getData() != null && jsonApiObject.getData().size() > 0) {
                        for (int i = 0; i < jsonApiObject.getData().size(); i++) {
                            // The cast depends on the callback being built for CommonPhoto.class
                            // above.
                            CommonPhoto photo = (CommonPhoto) jsonApiObject.getData().get(i);
                            photos.add(photo);
                        }
                    }

                    JSONObject meta = jsonApiObject.getMeta();
                    if (meta != null && meta.has("photos_count")) {
                        try {
                            photosCount = meta.getInt("photos_count");
                        } catch (JSONException e) {
                            photosCount = 0;
                        }
                    }

                    // Layout runs even when no photos came back, so every slot then switches to
                    // its placeholder.
                    layoutPhotosData();
                }

                @Override
                public void onError(Call<ResponseBody> call, Throwable t,
                                    Response<ResponseBody> response) {
                    // Errors are only logged: the slots keep whatever they showed before, and this
                    // request never touches the loader.
                    Timber.d("getProfileUserData onError");
                }

                @Override
                public void onServerError(BaseError error, Response<ResponseBody> response) {
                    Timber.d("getProfileUserData onServerError");
                }
            });
    }

    /**
     * Slot n shows photo n-1 when the list holds more than n-1 items and its placeholder
     * otherwise; with two photos, slots 1 and 2 show images while slots 3 and 4 show placeholders.
     * Each image is loaded at its 360x640 URL.
     */
    private void layoutPhotosData() {
        if (photos.size() > 0) {
            CommonPhoto photo1 = photos.get(0);
            Glide.with(getContext()).load(photo1.getUrl_360x640()).into(ivPhoto1);
            ivPhoto1.setVisibility(View.VISIBLE);
            rlPhotoPlaceholder1.setVisibility(View.GONE);
        } else {
            ivPhoto1.setVisibility(View.GONE);
            rlPhotoPlaceholder1.setVisibility(View.VISIBLE);
        }

        if (photos.size() > 1) {
            CommonPhoto photo1 = photos.get(1);
            Glide.with(getContext()).load(photo1.getUrl_360x640()).into(ivPhoto2);
            ivPhoto2.setVisibility(View.VISIBLE);
            rlPhotoPlaceholder2.setVisibility(View.GONE);
        } else {
            ivPhoto2.setVisibility(View.GONE);
            rlPhotoPlaceholder2.setVisibility(View.VISIBLE);
        }

        if (photos.size() > 2) {
            CommonPhoto photo1 = photos.get(2);
            Glide.with(getContext()).load(photo1.getUrl_360x640()).into(ivPhoto3);
            ivPhoto3.setVisibility(View.VISIBLE);
            rlPhotoPlaceholder3.setVisibility(View.GONE);
        } else {
            ivPhoto3.setVisibility(View.GONE);
            rlPhotoPlaceholder3.setVisibility(View.VISIBLE);
        }

        if (photos.size() > 3) {
            CommonPhoto photo1 = photos.get(3);
            Glide.with(getContext()).load(photo1.getUrl_360x640()).into(ivPhoto4);
            ivPhoto4.setVisibility(View.VISIBLE);
            rlPhotoPlaceholder4.setVisibility(View.GONE);
        } else {
            ivPhoto4.setVisibility(View.GONE);
            rlPhotoPlaceholder4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for all bound taps; every branch starts its screen or upload first and then
     * sends a stats event naming the action.
     */
    @OnClick({
        R.id.ivEditProfile, R.id.ivChangeAvatar,
        R.id.ivPhoto1, R.id.ivPhoto2, R.id.ivPhoto3, R.id.ivPhoto4,
        R.id.rlPhotoPlaceholder1, R.id.rlPhotoPlaceholder2, R.id.rlPhotoPlaceholder3, R.id.rlPhotoPlaceholder4,
        R.id.tvAllPhotos,
        R.id.ivSettings,
        R.id.llFinanceWrapper,
        R.id.btnGetVip
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivEditProfile:
                // The edit page is a web page on the configured web view domain, opened for a
                // result so that saved edits show up on return.
                String url = "https://" + Fotostrana.getWebviewDomain() + "/myprofile/edit/";
                startActivityForResult(
                    ProfileWebViewActivity.newIntent(getContext(), url,
                        getString(R.string.edit_profile_toolbar_title)),
                    REQUEST_CODE_EDIT_PROFILE);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click Change my profile\"}");
                break;
            case R.id.ivChangeAvatar:
                // true marks the upload as the avatar; the placeholder taps pass false for an
                // ordinary photo.
                showPhotoUpoader(true);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click change profile photo\"}");
                break;

            case R.id.ivSettings:
                // If no info response has succeeded yet, myUser is null and settings gets a null
                // admin URL.
                startActivity(SettingsActivity.newIntent(getContext(), myUser != null ? myUser.getAdminUrl() : null));
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click Settings\"}");
                break;

            // Each photo slot opens the viewer at its own index, 0 to 3, matching the order used
            // in layoutPhotosData.
            case R.id.ivPhoto1:
                startActivityForResult(
                    ProfilePhotoViewerActivity
                        .newIntent(getContext(), FsOapiSession.getInstance().getUserId(), 0),
                    REQUEST_CODE_PHOTO);

                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click photo\"}");
                break;

            case R.id.ivPhoto2:
                startActivityForResult(
                    ProfilePhotoViewerActivity
                        .newIntent(getContext(), FsOapiSession.getInstance().getUserId(), 1),
                    REQUEST_CODE_PHOTO);

                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click photo\"}");
                break;

            case R.id.ivPhoto3:
                startActivityForResult(
                    ProfilePhotoViewerActivity
                        .newIntent(getContext(), FsOapiSession.getInstance().getUserId(), 2),
                    REQUEST_CODE_PHOTO);

                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click photo\"}");
                break;

            case R.id.ivPhoto4:
                startActivityForResult(
                    ProfilePhotoViewerActivity
                        .newIntent(getContext(), FsOapiSession.getInstance().getUserId(), 3),
                    REQUEST_CODE_PHOTO);

                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click photo\"}");
                break;

            // All empty slots lead to the same ordinary upload, whichever placeholder was tapped.
            case R.id.rlPhotoPlaceholder1:
            case R.id.rlPhotoPlaceholder2:
            case R.id.rlPhotoPlaceholder3:
            case R.id.rlPhotoPlaceholder4:
                showPhotoUpoader(false);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click upload photo\"}");
                break;

            case R.id.llFinanceWrapper:
                // Finance is a web page opened for a result, so a changed balance is reloaded on
                // return.
                String financeUrl = "https://" + Fotostrana.getWebviewDomain() + "/finance/";
                startActivityForResult(
                    ProfileWebViewActivity.newIntent(getContext(), financeUrl,
                        getString(R.string.finance_toolbar_title)),
                    REQUEST_CODE_FINANCE);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click Finance\"}");
                break;

            case R.id.btnGetVip:
                // "my_profile" and No (deeplink key 0) are passed to the VIP screen as given.
                startActivityForResult(
                    VipGoldActivity.newIntent(getContext(), "my_profile", VipMorphAdvantage.No),
                    REQUEST_CODE_VIP);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click Buy VIP\"}");
                break;

            // Shows every photo of the session user; on return both sections reload.
            case R.id.tvAllPhotos:
                startActivityForResult(
                    PhotosGridActivity
                        .newIntent(getContext(), FsOapiSession.getInstance().getUserId()),
                    REQUEST_CODE_ALL_PHOTOS);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click My photos\"}");
                break;
        }
    }

    /**
     * Casts the host activity to BaseActivity for its image chooser. Only a single selected file
     * leads to an upload; multiple files, cancel and error do nothing.
     */
    private void showPhotoUpoader(boolean isAvatar) {
        ((BaseActivity) getActivity()).chooseImageV2(new BaseActivity.FileChooserCallback() {
            @Override
            public void onFileSelected(File file) {
                uploadPhoto(file, isAvatar);
            }

            @Override
            public void onFilesSelected(File[] files) {

            }

            @Override
            public void onCancel() {
                //do nothing
            }

            @Override
            public void onError() {
                //do nothing
            }
        });
    }

    /**
     * Shows the loader over the current content and posts the file as multipart field "file" named
     * image.jpg with type image/jpeg, whatever its real format. The isAvatar flag is sent along
     * with the file.
     */
    private void uploadPhoto(File imageFile, boolean isAvatar) {
        rlLoader.setVisibility(View.VISIBLE);

        MultipartBody.Part filePart =
            MultipartBody.Part.createFormData("file", "image.jpg", RequestBody.create(
                MediaType.parse("image/jpeg"), imageFile));

        Fotostrana.getClient().uploadPhoto(isAvatar, filePart)
            .enqueue(new Callback<FileUploadResponse>() {
                @Override
                public void onResponse(Call<FileUploadResponse> call,
                                       Response<FileUploadResponse> response) {
                    // Any response, an HTTP error included, reloads both sections while the view
                    // still exists; loadProfileData's callbacks then hide the loader again.
                    if (getView() == null) {
                        return;
                    }

                    loadProfileData();
                    loadPhotosData();
                }

                @Override
                public void onFailure(Call<FileUploadResponse> call, Throwable t) {
                    // On a network failure the loader is hidden and an error toast is shown only
                    // while the fragment is attached.
                    rlLoader.setVisibility(View.GONE);
                    if (isAdded()) {
                        Toast.makeText(getContext(), "Ошибка!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }

    /**
     * Empty body: tapping the already selected tab has no effect on this screen.
     */
    @Override
    public void onUserClickSameTab() {
        // do nothing
    }
}
