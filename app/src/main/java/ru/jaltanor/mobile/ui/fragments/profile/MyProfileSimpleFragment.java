/*
 * Shows the signed-in user's own profile: name, city and age, balance, avatar, up to four photo
 * thumbnails, and either a VIP offer or a ban notice. Creating the view starts two independent
 * requests, one for the profile and one for the photos, and each callback redraws only its own
 * part of the layout when it returns. Taps open edit, photo, store, settings and VIP screens.
 * Returning from any screen started for a result reloads both parts, and so do a completed VIP
 * purchase and a successful upload. Uploads go through the host activity's image chooser, so the
 * host must be a BaseActivity.
 */
package ru.jaltanor.mobile.ui.fragments.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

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
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.api.oapi.JSONApiCallback;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.FileUploadResponse;
import ru.jaltanor.mobile.api.response.MyUserInfoResponse;
import ru.jaltanor.mobile.api.response.pojo.CommonPhoto;
import ru.jaltanor.mobile.api.response.pojo.MyUser;
import ru.jaltanor.mobile.managers.UserInfoManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.ui.activities.MyProfileEditActivity;
import ru.jaltanor.mobile.ui.activities.PhotosGridActivity;
import ru.jaltanor.mobile.ui.activities.ProfilePhotoViewerActivity;
import ru.jaltanor.mobile.ui.activities.SettingsActivity;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.store.StoreActivity;
import ru.jaltanor.mobile.ui.fragments.TabInterface;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.utils.StringTools;

import timber.log.Timber;

@Deprecated
public class MyProfileSimpleFragment extends BaseFragment implements TabInterface {

    /**
     * Argument key read once in onViewCreated; when it is true, the photo grid opens as soon as
     * the profile is first shown.
     */
    private static final String EXTRA_OPEN_PHOTOS = "extra_open_photos";
    /**
     * Request codes for screens started for a result; onActivityResult treats all four alike and
     * reloads profile and photos.
     */
    private static final int REQUEST_CODE_EDIT_PROFILE = 1;
    private static final int REQUEST_CODE_FINANCE = 2;
    private static final int REQUEST_CODE_PHOTO = 4;
    private static final int REQUEST_CODE_ALL_PHOTOS = 5;

    /**
     * Bound by ButterKnife in onViewCreated; none of these views can be touched before that call,
     * so both loaders must run after it.
     */
    @BindView(R.id.ivChangeAvatar) ImageView ivChangeAvatar;
    @BindView(R.id.ivEditProfile) ImageView ivEditProfile;
    @BindView(R.id.ivAvatar) RoundedImageView ivAvatar;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvCityAge) TextView tvCityAge;

    /**
     * While the profile request runs, rlContent is hidden and rlLoader shown; uploads also show
     * rlLoader.
     */
    @BindView(R.id.rlContent) RelativeLayout rlContent;
    @BindView(R.id.rlLoader) RelativeLayout rlLoader;
    @BindView(R.id.tvBalance) TextView tvBalance;
    @BindView(R.id.tvFinance) TextView tvFinance;

    /**
     * Four fixed thumbnail slots, each paired with a placeholder below; after layoutPhotosData
     * exactly one view of each pair is visible.
     */
    @BindView(R.id.ivPhoto1) ImageView ivPhoto1;
    @BindView(R.id.ivPhoto2) ImageView ivPhoto2;
    @BindView(R.id.ivPhoto3) ImageView ivPhoto3;
    @BindView(R.id.ivPhoto4) ImageView ivPhoto4;
    @BindView(R.id.tvAllPhotos) TextView tvAllPhotos;

    @BindView(R.id.rlPhotoPlaceholder1) RelativeLayout rlPhotoPlaceholder1;
    @BindView(R.id.rlPhotoPlaceholder2) RelativeLayout rlPhotoPlaceholder2;
    @BindView(R.id.rlPhotoPlaceholder3) RelativeLayout rlPhotoPlaceholder3;
    @BindView(R.id.rlPhotoPlaceholder4) RelativeLayout rlPhotoPlaceholder4;
    /**
     * The VIP offer is hidden for VIP users, and the ban panel appears only for one specific error
     * reply.
     */
    @BindView(R.id.llGetVipWrapper) LinearLayout llGetVipWrapper;
    @BindView(R.id.btnGetVip) Button btnGetVip;
    @BindView(R.id.llBan) LinearLayout llBan;
    @BindView(R.id.tvBan) TextView tvBan;

    /**
     * Set in onAttach before super is called; vipRunner must exist before onCreate registers its
     * purchase listener.
     */
    @Inject ABTestManager abTestManager;
    @Inject VipRunner vipRunner;

    /**
     * Last profile received; null until the first successful reply, and read by layoutProfileData.
     */
    private MyUser myUser;

    /**
     * Set from the "photos_count" key in the photos reply meta; left as it was when the key is
     * absent, and set to 0 when the value is not an int.
     */
    private int photosCount;
    /**
     * Replaced as a whole by each photos reply; layoutPhotosData shows at most its first four
     * entries.
     */
    private List<CommonPhoto> photos = new ArrayList<>();

    /**
     * Time in milliseconds of the last accepted finance tap; taps less than one second later are
     * dropped, and the starting value of 0 lets the first tap through.
     */
    private long storeLastClickTime = 0;

    /**
     * Метод создания компонента.
     * @param openPhotos Требуется ли открыть сразу экран фотографий (опционально).
     */

    public static MyProfileSimpleFragment newInstance(Boolean openPhotos) {

        // A Bundle is always attached, even without the flag, so getArguments is non-null for
        // fragments created here. A null openPhotos leaves the key out, and it is then read as
        // false.
        Bundle args = new Bundle();

        if (openPhotos != null) {
            args.putBoolean(EXTRA_OPEN_PHOTOS, openPhotos);
        }

        MyProfileSimpleFragment fragment = new MyProfileSimpleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Fields are injected before super.onAttach, so they are ready for onCreate and every
        // later callback.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a successful VIP purchase, profile and photos are reloaded so the VIP offer can
        // hide itself.
        vipRunner.init(this, new VipRunner.VipResultListener() {
            @Override
            public void vipBuySuccess() {
                loadProfileData();
                loadPhotosData();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(null);

        // Binding has to come before the two loads, because loadProfileData switches rlContent and
        // rlLoader right away.
        ButterKnife.bind(this, view);
        loadProfileData();
        loadPhotosData();

        Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"My Profile\"}");
        // Fragment arguments live as long as the fragment does, so the flag is cleared once used
        // and a recreated view does not open the photo grid again.
        if (getArguments() != null && getArguments().getBoolean(EXTRA_OPEN_PHOTOS, false)) {
            getArguments().putBoolean(EXTRA_OPEN_PHOTOS, false);
            // Started for a result, so coming back from the grid refreshes profile and photos
            // through onActivityResult.
            startActivityForResult(PhotosGridActivity.newIntent(getContext(), FsOapiSession.getInstance().getUserId()), REQUEST_CODE_ALL_PHOTOS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled screen also triggers a full reload.
        if (requestCode == REQUEST_CODE_EDIT_PROFILE
                || requestCode == REQUEST_CODE_FINANCE
                || requestCode == REQUEST_CODE_PHOTO
                || requestCode == REQUEST_CODE_ALL_PHOTOS) {
            loadProfileData();
            loadPhotosData();
        }

    }

    /**
     * Hides content, shows the loader and asks for the user's own info. A good reply redraws the
     * header. An error body matching the ban code shows the ban panel, and any other outcome shows
     * a generic toast. Content stays hidden on every non-success path.
     */
    private void loadProfileData() {
        rlContent.setVisibility(View.GONE);
        rlLoader.setVisibility(View.VISIBLE);

        // Asks for balance and VIP status along with the basic fields; layoutProfileData reads
        // both.
        Fotostrana.getClient().getMyInfo("balance,admin_url,is_vip").enqueue(new retrofit2.Callback<MyUserInfoResponse>() {
            @Override
            public void onResponse(Call<MyUserInfoResponse> call, Response<MyUserInfoResponse> response) {
                // The reply can arrive after the fragment is detached, and getString and
                // getContext below need it attached.
                if (!isAdded()) {
                    return;
                }
                rlLoader.setVisibility(View.GONE);
                // Both the body and its result must be present before myUser is replaced and
                // drawn.
                if (response.body() != null && response.body().getResult() != null) {
                    rlContent.setVisibility(View.VISIBLE);
                    myUser = response.body().getResult();
                    layoutProfileData();
                } else if (response.errorBody() != null) {
                    try {
                        // Reading the error body can throw; that case and any other exception end
                        // in the generic toast below.
                        String error = response.errorBody().string();
                        // если бан
                        if (error.contains("\"code\":15")) {
                            Fotostrana.getStatManager().metricaEventUniversal("view", "My Profile", "Banned", "Show");
                            llBan.setVisibility(View.VISIBLE);
                            String id = FsOapiSession.getInstance().getUserId();
                            // The ban message is filled with the support address and the session
                            // user id, so the user can quote the id.
                            tvBan.setText(getString(R.string.simple_profile_ban, "support@service.example", id));
                        } else {
                            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // There is neither a usable body nor an error body, so the generic toast is
                    // shown.
                    Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MyUserInfoResponse> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // Only the loader is hidden; content stays hidden until a later load succeeds.
                rlLoader.setVisibility(View.GONE);
                Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Needs a non-null myUser and a non-null avatar. The last name is appended after a space only
     * when it is non-empty, so first "A" and last "B" give "A B", while an empty last name gives
     * just "A".
     */
    private void layoutProfileData() {
        String name = myUser.getFirstName();
        if (!TextUtils.isEmpty(myUser.getLastName())) {
            name += " " + myUser.getLastName();
        }

        tvName.setText(StringTools.spannedEmojiHtml(name));

        // With an age, the text reads "age, city", for example "30, " followed by the city.
        // Without an age only the city is shown, and it is not passed through spannedEmojiHtml.
        if (myUser.getAge() != null) {
            tvCityAge.setText(String.format("%s, %s", myUser.getAge(), StringTools.spannedEmojiHtml(myUser.getCity())));
        } else {
            tvCityAge.setText(myUser.getCity());
        }

        // The balance is placed into a format string taken from resources.
        String balanceText = String.format(getString(R.string.my_profile_balance_value), myUser.getBalance());
        tvBalance.setText(balanceText);

        Glide.with(getContext()).load(myUser.getAvatar().getUrl()).into(ivAvatar);

        // The VIP offer is shown or hidden on every redraw, so a purchase followed by a reload
        // hides it.
        if (myUser.isVip()) {
            llGetVipWrapper.setVisibility(View.GONE);
        } else {
            llGetVipWrapper.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fetches photos for the session user with arguments 4 and 0; the thumbnails can show at most
     * four. Errors are only logged, and the slots keep whatever they showed before.
     */
    private void loadPhotosData() {

        // A fresh list is assigned before the request. The callback fills a list of its own and
        // assigns it to the field once it is complete.
        photos = new ArrayList<>();

        Fotostrana.getClient().getProfilePhotos(FsOapiSession.getInstance().getToken(),
                FsOapiSession.getInstance().getUserId(), 4, 0).enqueue(new JSONApiCallback<ResponseBody>(CommonPhoto.class) {
            @Override
            public void onSuccess(Call<ResponseBody> call, JSONApiObject result) {
                // Same detach guard as the profile reply; layoutPhotosData needs a context for
                // Glide.
                if (!isAdded()) {
                    return;
                }
                // Results go into a local list first, and the field is swapped only once the list
                // is complete.
                List<CommonPhoto> loadedPhotos = new ArrayList<>();
                if (result.getData() != null && result.getData().size() > 0) {

                    for (int i = 0; i < result.getData().size(); i++) {
                        // The cast matches the CommonPhoto class given to the callback's
                        // constructor.
                        CommonPhoto photo = (CommonPhoto) result.getData().get(i);
                        loadedPhotos.add(photo);
                    }
                }
                photos = loadedPhotos;
                JSONObject meta = result.getMeta();
                if (meta != null && meta.has("photos_count")) {
                    try {
                        photosCount = meta.getInt("photos_count");
                    } catch (JSONException e) {
                        photosCount = 0;
                    }
                }

                // Redraws all four slots from the new list, including an empty one.
                layoutPhotosData();
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
                Timber.d("getProfileUserData onError");
            }

            @Override
            public void onServerError(BaseError baseError, Response<ResponseBody> response) {
                Timber.d("getProfileUserData onServerError");
            }
        });
    }


    /**
     * Slot n shows an image when the list has more than n-1 entries and its placeholder otherwise.
     * For example, with 2 photos slots 1 and 2 show images and slots 3 and 4 show placeholders.
     * Images load from each photo's 360x640 URL.
     */
    private void layoutPhotosData() {

        if (photos.size() > 0) {
            CommonPhoto photo = photos.get(0);
            Glide.with(getContext()).load(photo.getUrl_360x640()).into(ivPhoto1);
            ivPhoto1.setVisibility(View.VISIBLE);
            rlPhotoPlaceholder1.setVisibility(View.GONE);
        } else {
            ivPhoto1.setVisibility(View.GONE);
            rlPhotoPlaceholder1.setVisibility(View.VISIBLE);
        }

        if (photos.size() > 1) {
            CommonPhoto photo = photos.get(1);
            Glide.with(getContext()).load(photo.getUrl_360x640()).into(ivPhoto2);
            ivPhoto2.setVisibility(View.VISIBLE);
            rlPhotoPlaceholder2.setVisibility(View.GONE);
        } else {
            ivPhoto2.setVisibility(View.GONE);
            rlPhotoPlaceholder2.setVisibility(View.VISIBLE);
        }

        if (photos.size() > 2) {
            CommonPhoto photo = photos.get(2);
            Glide.with(getContext()).load(photo.getUrl_360x640()).into(ivPhoto3);
            ivPhoto3.setVisibility(View.VISIBLE);
            rlPhotoPlaceholder3.setVisibility(View.GONE);
        } else {
            ivPhoto3.setVisibility(View.GONE);
            rlPhotoPlaceholder3.setVisibility(View.VISIBLE);
        }

        if (photos.size() > 3) {
            CommonPhoto photo = photos.get(3);
            Glide.with(getContext()).load(photo.getUrl_360x640()).into(ivPhoto4);
            ivPhoto4.setVisibility(View.VISIBLE);
            rlPhotoPlaceholder4.setVisibility(View.GONE);
        } else {
            ivPhoto4.setVisibility(View.GONE);
            rlPhotoPlaceholder4.setVisibility(View.VISIBLE);
        }
    }


    /**
     * One handler for every tappable view. Thumbnails open the viewer at index 0 to 3. Any
     * placeholder starts a normal photo upload, and the avatar button starts an avatar upload.
     */
    @OnClick({R.id.ivEditProfile, R.id.ivChangeAvatar, R.id.tvAllPhotos, R.id.rlPhotoPlaceholder1, R.id.rlPhotoPlaceholder2, R.id.rlPhotoPlaceholder3, R.id.rlPhotoPlaceholder4, R.id.ivPhoto1, R.id.ivPhoto2, R.id.ivPhoto3, R.id.ivPhoto4, R.id.ivSettings, R.id.llFinanceWrapper, R.id.btnGetVip, R.id.ivSettingsBan, R.id.btnEmail})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivEditProfile:
                startActivityForResult(new Intent(getActivity(), MyProfileEditActivity.class), REQUEST_CODE_EDIT_PROFILE);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click Change my profile\"}");
                break;
            case R.id.ivChangeAvatar:
                showPhotoUpoader(true);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click change profile photo\"}");
                break;
            case R.id.tvAllPhotos:
                startActivityForResult(PhotosGridActivity.newIntent(getContext(), FsOapiSession.getInstance().getUserId()), REQUEST_CODE_ALL_PHOTOS);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click My photos\"}");
                break;
            case R.id.ivPhoto1:
                startActivityForResult(ProfilePhotoViewerActivity.newIntent(getContext(), FsOapiSession.getInstance().getUserId(), 0), REQUEST_CODE_PHOTO);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click photo\"}");
                break;
            case R.id.ivPhoto2:
                startActivityForResult(ProfilePhotoViewerActivity.newIntent(getContext(), FsOapiSession.getInstance().getUserId(), 1), REQUEST_CODE_PHOTO);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click photo\"}");
                break;
            case R.id.ivPhoto3:
                startActivityForResult(ProfilePhotoViewerActivity.newIntent(getContext(), FsOapiSession.getInstance().getUserId(), 2), REQUEST_CODE_PHOTO);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click photo\"}");
                break;
            case R.id.ivPhoto4:
                startActivityForResult(ProfilePhotoViewerActivity.newIntent(getContext(), FsOapiSession.getInstance().getUserId(), 3), REQUEST_CODE_PHOTO);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click photo\"}");
                break;
            case R.id.rlPhotoPlaceholder1:
            case R.id.rlPhotoPlaceholder2:
            case R.id.rlPhotoPlaceholder3:
            case R.id.rlPhotoPlaceholder4:
                showPhotoUpoader(false);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click upload photo\"}");
                break;
            case R.id.ivSettings:
                startActivity(SettingsActivity.newIntent(getContext()));
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click Settings\"}");
                break;
            case R.id.ivSettingsBan:
                startActivity(SettingsActivity.newIntent(getContext(), true));
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click Settings\"}");
                break;
            case R.id.llFinanceWrapper:
                // Debounce example: taps at 10000 and 10600 ms differ by 600, so the second is
                // dropped and the stored time stays 10000; a tap at 11200 differs by 1200 and goes
                // through.
                if (System.currentTimeMillis() - storeLastClickTime < 1000) {
                    return;
                }
                storeLastClickTime = System.currentTimeMillis();
                // Started for a result, so the balance is refreshed on return.
                startActivityForResult(StoreActivity.newIntent(getContext(), "profile"), REQUEST_CODE_FINANCE);
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click Finance\"}");
                break;
            case R.id.btnGetVip:
                // A finished purchase comes back through the listener registered in onCreate.
                vipRunner.openVip(VipMorphAdvantage.No, "my_profile");
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Profile\": \"Click Buy VIP\"}");
                break;
            case R.id.btnEmail:
                emailSupport();
                break;
        }
    }

    /**
     * Opens a mail app addressed to support, with a subject and a body holding the app name and
     * user id. ACTION_SENDTO with a bare mailto: URI matches only mail handlers. A detached
     * fragment returns quietly after the click is logged. A missing handler shows one toast, and
     * any thrown exception is logged and shows another.
     */
    private void emailSupport() {
        Fotostrana.getStatManager().metricaEventUniversal("view", "My Profile", "Banned", "Support", "Click email");
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            Uri data = Uri.parse("mailto:");
            String emailSubject = getString(R.string.simple_profile_ban_email_subject);
            String mailTo = "support@service.example";
            String emailText = getString(R.string.dialog_support_email_text, getString(R.string.app_name), FsOapiSession.getInstance().getUserId());

            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo});
            intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            intent.putExtra(Intent.EXTRA_TEXT, emailText);
            intent.setData(data);

            if (getActivity() == null) {
                return;
            }

            // Checking for a handler first avoids an exception from startActivity when no mail app
            // is installed.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
                Fotostrana.getStatManager().metricaEventUniversal("view", "My Profile", "Banned", "Support", "Email app: Opened");
            } else {
                showToast(R.string.toast_error_email_intent_error);
                Fotostrana.getStatManager().metricaEventUniversal("view", "My Profile", "Banned", "Support", "Email app: Open error");
            }
        } catch (Exception e) {
            Timber.e(e);
            showToast(R.string.toast_error_email_intent_exception);
            Fotostrana.getStatManager().metricaError("Email intent", e);
            Fotostrana.getStatManager().metricaEventUniversal("view", "My Profile", "Banned", "Support", "Email app: Open exception");
        }
    }

    /**
     * Casts the host activity to BaseActivity, so any other host fails here. Only a single chosen
     * file leads to an upload; multiple files, cancel and error do nothing.
     */
    private void showPhotoUpoader(final boolean isAvatar) {
        ((BaseActivity) getActivity()).chooseImageV2(new BaseActivity.FileChooserCallback() {
            @Override
            public void onFilesSelected(File[] files) {

            }

            @Override
            public void onFileSelected(File file) {
                uploadPhoto(file, isAvatar);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void uploadPhoto(File file, final boolean isAvatar) {
        rlLoader.setVisibility(View.VISIBLE);
        // The file is sent as the multipart part "file", named image.jpg and labelled image/jpeg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), file));
        Fotostrana.getClient().uploadPhoto(isAvatar, body).enqueue(new retrofit2.Callback<FileUploadResponse>() {
            @Override
            public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {
                // A null view means the bound views are gone, so the reply is ignored.
                if (getView() == null) {
                    return;
                }
                // An error reply hides the loader and shows a toast. The cached avatar is updated
                // only for avatar uploads that return a result, and profile and photos are reloaded.
                if (!response.isSuccessful() || response.body() == null) {
                    rlLoader.setVisibility(View.GONE);
                    showToast(R.string.myprofile_toast_server_error);
                    return;
                }
                // The cached user avatar is updated with the largest-size URL from the reply;
                // normal photos skip this.
                if (isAvatar && response.body() != null && response.body().getResult() != null) {
                    UserInfoManager.getInstance().updateUserAvatar(response.body().getResult().getUrl_max());
                }
                // The loader stays visible here; loadProfileData hides it when its own reply
                // arrives.
                loadProfileData();
                loadPhotosData();
            }

            @Override
            public void onFailure(Call<FileUploadResponse> call, Throwable t) {
                // A failed upload hides the loader and shows a toast, and the content is not
                // reloaded.
                rlLoader.setVisibility(View.GONE);
                showToast(R.string.network_error);
            }
        });
    }

    /**
     * Selecting this tab again while it is already shown does nothing.
     */
    @Override
    public void onUserClickSameTab() {

    }
}
