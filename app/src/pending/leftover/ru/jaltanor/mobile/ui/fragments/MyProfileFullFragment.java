/*
 * Shows the user's own profile as a scrolling list of blocks under a header with name, age and VIP
 * state, and sends each block tap to a web view, store, photo viewer or image picker. Loading is a
 * chain: the photo list is fetched first, then the profile, and only then is the block list
 * rebuilt inside the same list the adapter was given in onCreate. While rebuilding, some blocks
 * are flagged as ad slots. Ads then load one at a time, and each loaded place inserts a block
 * after the first flagged slot and starts the next load. Screens opened for a result can trigger a
 * reload when they return, and a chosen image is uploaded and then followed by a reload.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pl.aprilapps.easyphotopicker.ChooserType;
import pl.aprilapps.easyphotopicker.EasyImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.api.response.FileUploadResponse;
import ru.jaltanor.mobile.api.response.MyPhotosResponse;
import ru.jaltanor.mobile.api.response.MyUserInfoV3Response;
import ru.jaltanor.mobile.api.response.pojo.MyPhoto;
import ru.jaltanor.mobile.api.response.pojo.MyUserV3;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.managers.ABTestManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.models.profileV3.AdvBannerV3Block;
import ru.jaltanor.mobile.models.profileV3.AdvNativeV3Block;
import ru.jaltanor.mobile.models.profileV3.AvatarV3Block;
import ru.jaltanor.mobile.models.profileV3.FriendsFmV3Block;
import ru.jaltanor.mobile.models.profileV3.InfoV3Block;
import ru.jaltanor.mobile.models.profileV3.LikesV3Block;
import ru.jaltanor.mobile.models.profileV3.NoAdvV3Block;
import ru.jaltanor.mobile.models.profileV3.PhotoV3Block;
import ru.jaltanor.mobile.models.profileV3.PhotosV3Block;
import ru.jaltanor.mobile.models.profileV3.ProfileV3Block;
import ru.jaltanor.mobile.ui.activities.BaseActivity;
import ru.jaltanor.mobile.ui.activities.GiftRoomWebActivity;
import ru.jaltanor.mobile.ui.activities.NoAdvActivity;
import ru.jaltanor.mobile.ui.activities.PhotosGridV2Activity;
import ru.jaltanor.mobile.ui.activities.ProfilePhotoViewerV2Activity;
import ru.jaltanor.mobile.ui.activities.ProfileWebViewActivity;
import ru.jaltanor.mobile.ui.activities.store.StoreActivity;
import ru.jaltanor.mobile.ui.activities.vip.VipGoldActivity;
import ru.jaltanor.mobile.ui.adapters.ProfileV3BlocksAdapter;
import ru.jaltanor.mobile.ui.dialogs.ImageChooseDialog;
import ru.jaltanor.mobile.ui.widgets.VipButton;
import ru.jaltanor.mobile.utils.DateTime;
import ru.jaltanor.mobile.utils.LayoutTools;

public class MyProfileFullFragment extends BaseFragment implements FsAdManager.FsAdPlaceStatusChangeListener, ProfileV3BlocksAdapter.OnBlockClickListener {

    private static final String TAG = "MyProfileV3";
    /**
     * Argument key read only in onViewCreated; getInstance writes it only for a positive open
     * type, so a fragment built with 0 has no arguments at all.
     */
    private static final String OPEN_TYPE = "open_type";

    /**
     * Request codes let onActivityResult tell which screen returned; each code is passed by
     * exactly one opener in this class, and the photo code is shared by the viewer and the grid.
     */
    public static final int REQUEST_CODE_PHOTOS = 101;
    private static final int REQUEST_CODE_EDIT_PROFILE = 102;
    private static final int REQUEST_CODE_FINANCE = 103;
    private static final int REQUEST_CODE_VIP = 104;
    private static final int REQUEST_CODE_GIFTS = 105;
    private static final int REQUEST_CODE_FRIENDS = 106;
    private static final int REQUEST_CODE_NO_ADV = 107;

    /**
     * The only open_type value acted on: onViewCreated opens the photo grid right after starting
     * the first load.
     */
    public static final int OPEN_PHOTOS = 1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvProfile)
    RecyclerView rvProfile;
    @BindView(R.id.rlLoader)
    RelativeLayout rlLoader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.btnVip)
    VipButton vipButton;
    @BindView(R.id.ibEdit)
    ImageButton ibEdit;
    @BindView(R.id.ibMore)
    ImageButton ibMore;
    @BindView(R.id.llBtnGift)
    LinearLayout llBtnGift;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Filled by injection in onAttach, so these are null before attach; adManager must be set
     * before the fragment registers itself as a place listener.
     */
    @Inject
    FsAdManager adManager;
    @Inject
    ABTestManager abTestManager;
    @Inject
    ConfigManager configManager;

    /**
     * Null until the first profile reply reaches updateUi; onBuyGiftClicked returns early while it
     * is null, and the friends block that reads it exists only after updateUi.
     */
    private MyUserV3 user;
    /**
     * Replaced with a fresh list on each successful photo reply; fillBlocks and uploadPhoto read
     * it.
     */
    private List<MyPhoto> photos;
    private ProfileV3BlocksAdapter blocksAdapter;
    /**
     * Same list instance the adapter was built with, so fillBlocks and ad insertion change it in
     * place and then notify the adapter instead of assigning a new list.
     */
    private List<ProfileV3Block> blocks;
    /**
     * Ad counters; advBlockCount picks banner or native and numbers the place name, the other two
     * index the place id and are clamped at 5. fillBlocks never resets them, so names keep rising
     * across reloads.
     */
    private volatile int advBlockCount = 0;
    private volatile int advStickyCount = 0;
    private volatile int advBannerCount = 0;
    /**
     * Holds the wrapper built by the gallery and camera helpers until the picker returns.
     */
    private BaseActivity.EasyImageCallback mEasyImageCallback;

    public MyProfileFullFragment() {
    }

    /**
     * An openType of 0 or less leaves arguments unset, so no screen is opened on start.
     */
    public static Fragment getInstance(int openType) {
        MyProfileFullFragment fragment = new MyProfileFullFragment();
        if (openType > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(OPEN_TYPE, openType);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super and before registering the listener, because
        // addPlaceStatusChangeListener is called on the injected adManager.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        // Paired with the removal in onDestroy, so ad place events reach this fragment from attach
        // until destroy.
        adManager.addPlaceStatusChangeListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // List and adapter are made once per fragment instance, so they survive view recreation
        // and onViewCreated can set the same adapter again.
        blocks = new ArrayList<>();
        blocksAdapter = new ProfileV3BlocksAdapter(blocks);
        blocksAdapter.setClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adManager.removePlaceStatusChangeListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_profile_full, container, false);
        // Binds the annotated views from this layout; every view field is null until this runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Open\"}");
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        ibEdit.setOnClickListener(v -> onProfileEditClick());
        ibMore.setOnClickListener(v -> showPopupMenu(v, R.menu.menu_profile_more, item -> {
            if (item.getItemId() == R.id.fullVersion) {
                // Opens the user's web profile in an external browser. If the fragment is detached
                // or no app handles the intent, a toast is shown and false is returned so the menu
                // treats the item as unhandled.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + Fotostrana.getFullFsDomain() + "/user/" + FsOapiSession.getInstance().getUserId() + "/?force=1&from_webapp=1"));
                if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                    return true;
                }
                Toast.makeText(getContext(), R.string.couldnt_start_browser, Toast.LENGTH_LONG).show();
            }
            return false;
        }));
        llBtnGift.setOnClickListener(v -> onBuyGiftClicked());
        // A pull to refresh reruns the whole chain; hideProgress stops the spinner when it ends or
        // fails.
        swipeRefreshLayout.setOnRefreshListener(() -> loadMyPhotos());
        rvProfile.setAdapter(blocksAdapter);
        // The load starts before the photo grid may be opened, so the profile is already loading
        // when the user returns from the grid.
        loadMyPhotos();
        // containsKey is checked first because getInt falls back to OPEN_PHOTOS and would
        // otherwise open the grid for a missing key.
        if (getArguments() != null && getArguments().containsKey(OPEN_TYPE) && getArguments().getInt(OPEN_TYPE, OPEN_PHOTOS) == OPEN_PHOTOS) {
            onAllPhotosClick(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only these reactions need RESULT_OK; a cancelled no-ads screen leaves the config
        // unchanged and does not reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PHOTOS) {
                loadMyPhotos();
            }
            if (requestCode == REQUEST_CODE_VIP) {
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Success Buy VIP \"}");
            }
            if (requestCode == REQUEST_CODE_NO_ADV) {
                configManager.getConfig().setNoAdvEnabled(true);
                loadMyPhotos();
            }
        }
        // The gift screen reports a purchase with result code 1, which is separate from RESULT_OK,
        // so it is checked on its own.
        if (requestCode == REQUEST_CODE_GIFTS && resultCode == 1) {
            Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Success Buy Gift\"}");
        }
        // These screens cause a reload whatever result they return. A VIP return with RESULT_OK
        // logs its metric above and reloads here, once.
        switch (requestCode) {
            case REQUEST_CODE_EDIT_PROFILE:
            case REQUEST_CODE_FINANCE:
            case REQUEST_CODE_VIP:
            case REQUEST_CODE_GIFTS:
            case REQUEST_CODE_FRIENDS:
                loadMyPhotos();
                break;
            default:
                break;
        }

    }

    @Override
    public void onCameraClick(AvatarV3Block block) {
        // A default avatar makes the avatar chooser open; otherwise the chooser with an avatar
        // button is used.
        showPhotoUploader(block.isDefaultAvatar());
    }

    @Override
    public void onAvatarClick(AvatarV3Block block) {

    }

    @Override
    public void onFinanceClick(FriendsFmV3Block block) {
        // In the Store test group the store opens without a request code, so returning from it
        // does not reload; the finance web view uses REQUEST_CODE_FINANCE and does reload.
        if (abTestManager.checkIfInAbTest(ABTestManager.AbTest.Store)) {
            startActivity(StoreActivity.newIntent(getContext(), "profile"));
        } else {
            String url = "https://" + Fotostrana.getWebviewDomain() + "/finance/";
            startActivityForResult(ProfileWebViewActivity.newIntent(getContext(),
                    url, getString(R.string.finance_toolbar_title)), REQUEST_CODE_FINANCE);
        }
        Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click Finance\"}");
    }

    @Override
    public void onFriendsClick(FriendsFmV3Block block) {
        HashMap<String, Object> params = new HashMap<>();
        // user is set here because the friends block is added only by fillBlocks, which runs after
        // updateUi stores the user.
        params.put("user_id", user.getId());
        params.put("type", "all");
        params.put("from_my_profile", 1);

        String data = new Gson().toJson(params);
        Uri.Builder builder = new Uri.Builder();
        String scheme = "https://".replace("://", "");

        String url = builder.scheme(scheme)
                .authority(Fotostrana.getWebviewDomain())
                .appendPath("unifeed")
                .appendPath("rating")
                .appendPath("extend")
                .appendQueryParameter("data", data)
                .appendQueryParameter("extend", "friends")
                .build().toString();

        startActivityForResult(ProfileWebViewActivity.newIntent(getContext(),
                url, getString(R.string.myprofile_friends)), REQUEST_CODE_FRIENDS);
        Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click Friends\"}");
    }

    @Override
    public void onAddPhotoClick() {
        showPhotoUploader();
    }

    @Override
    public void onPhotoClick(PhotosV3Block block, int position) {
        // position indexes the block's own photo list, which is the photos list that fillBlocks
        // passed to PhotosV3Block.from.
        startActivityForResult(ProfilePhotoViewerV2Activity.newIntent(getContext(), FsOapiSession.getInstance().getUserId(),
                block.getPhotoUrls().get(position).getPhoto_id(), null), REQUEST_CODE_PHOTOS);
        Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click photo\"}");
    }

    @Override
    public void onPhotoClick(PhotoV3Block block) {
        startActivityForResult(ProfilePhotoViewerV2Activity.newIntent(getContext(), FsOapiSession.getInstance().getUserId(),
                block.getPhoto().getPhoto_id(), null), REQUEST_CODE_PHOTOS);
        Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click photo\"}");
    }

    @Override
    public void onAllPhotosClick(PhotosV3Block block) {
        // block is ignored, which lets onViewCreated call this with null; returning with RESULT_OK
        // reloads photos.
        startActivityForResult(PhotosGridV2Activity.newIntent(getContext()), REQUEST_CODE_PHOTOS);
        Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click My photos\"}");
    }

    @Override
    public void onDisableAdClick() {

    }

    @Override
    public void adPlaceStatusDidChange(FsAdPlace place, FsAdPlace.PlaceStatus status) {
        // Only places named by loadNextAdvBlock are handled, and only while the block list exists;
        // statuses other than LOADED change nothing, so no further ad load starts from here.
        if ((place.getName().contains("profile-banner-") || place.getName().contains("profile-native-")) && blocks != null) {
            boolean isBanner = place.getName().contains("profile-banner-");
            switch (status) {
                case LOADED:
                    // Finds the first flagged block, inserts the ad right after it and clears its
                    // flag, so each loaded place fills one slot in order from the top. Without the
                    // break, the scan would reach the new ad block and shift later indexes.
                    for (int i = 0; i < blocks.size(); i++) {
                        ProfileV3Block b = blocks.get(i);
                        if (b.isShouldPlaceAdvAfter()) {
                            if (isBanner) {
                                blocks.add(i + 1, new AdvBannerV3Block("adv-" + place.getName(), place.getName()));
                            } else {
                                blocks.add(i + 1, new AdvNativeV3Block("adv-" + place.getName(), place.getName()));
                            }
                            blocks.get(i).setShouldPlaceAdvAfter(false);
                            blocksAdapter.notifyItemInserted(i + 1);
                            // Chains the next load; it returns at once when no flagged block is
                            // left, which ends the chain.
                            loadNextAdvBlock();
                            break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onNoAdvClick(@NotNull View v) {
        // Passes the centre of the tapped view in absolute coordinates to the no-ads screen.
        startActivityForResult(NoAdvActivity.newIntent(getActivity(), "profile_own", LayoutTools.getCenterAbsoluteX(v), LayoutTools.getCenterAbsoluteY(v)), REQUEST_CODE_NO_ADV);
    }

    private void onProfileEditClick() {
        String url = "https://" + Fotostrana.getWebviewDomain() + "/myprofile/edit/";
        startActivityForResult(ProfileWebViewActivity.newIntent(getContext(),
                url, getString(R.string.edit_profile_toolbar_title)), REQUEST_CODE_EDIT_PROFILE);
        Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click Change my profile\"}");
    }

    public void onBuyGiftClicked() {
        if (user == null) {
            return;
        }
        // Relative path with the user's id; GiftRoomWebActivity is given the path, not a full URL.
        String url = "/giftroom/gift/select/?source=native&usersIds=" + user.getId();
        startActivityForResult(GiftRoomWebActivity.newIntent(getActivity(), url), REQUEST_CODE_GIFTS);
        Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click Choose Gift\"}");
    }

    public void onVipClicked() {
        Intent intent = VipGoldActivity.newIntent(getContext(), "my_profile", 0);
        startActivityForResult(intent, REQUEST_CODE_VIP);
        Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click Buy VIP\"}");
    }


    private void showProgress() {
        rlLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Also stops the swipe spinner, so a pull-to-refresh ends on success, error or failure alike.
     */
    private void hideProgress() {
        rlLoader.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    private void loadMyPhotos() {
        // The loader stays up across both requests; loadMyProfile hides it, and this callback
        // hides it only when the photo step fails.
        showProgress();
        Fotostrana.getClient().getMyPhotos(1, 1000, null).enqueue(new Callback<BaseResultResponse<MyPhotosResponse>>() {
            @Override
            public void onResponse(Call<BaseResultResponse<MyPhotosResponse>> call, Response<BaseResultResponse<MyPhotosResponse>> response) {
                Log.d(TAG, "onResponse: ");
                // Replies that arrive after the fragment is detached are dropped, so no toast or
                // view update runs without an attached activity.
                if (!isAdded()) {
                    return;
                }
                // A missing photo list counts as a server error and stops the chain; an empty list
                // passes and the profile still loads.
                if (!response.isSuccessful() || response.body() == null || response.body().getResult() == null || response.body().getResult().getPhotos() == null) {
                    showToast(R.string.myprofile_toast_server_error);
                    hideProgress();
                } else {
                    photos = new ArrayList<>();
                    photos.addAll(response.body().getResult().getPhotos());
                    // Photos must be stored before the profile loads, since fillBlocks reads them
                    // when the profile reply arrives.
                    loadMyProfile();

                }
            }

            @Override
            public void onFailure(Call<BaseResultResponse<MyPhotosResponse>> call, Throwable t) {
                Log.d(TAG, "onResponse: ");
                if (!isAdded()) {
                    return;
                }
                showToast(R.string.myprofile_toast_network_error);
                hideProgress();
            }
        });
    }

    private void loadMyProfile() {
        Fotostrana.getClient().getMyInfoV3WithFields().enqueue(new Callback<MyUserInfoV3Response>() {
            @Override
            public void onResponse(Call<MyUserInfoV3Response> call, Response<MyUserInfoV3Response> response) {
                Log.d(TAG, "onResponse: ");
                if (!isAdded()) {
                    return;
                }
                // The loader is hidden before checking the reply, so it goes away on both success
                // and error.
                hideProgress();
                if (!response.isSuccessful() || response.body() == null || response.body().getResult() == null) {
                    showToast(R.string.myprofile_toast_server_error);
                } else {
                    updateUi(response.body().getResult());
                }
            }

            @Override
            public void onFailure(Call<MyUserInfoV3Response> call, Throwable t) {
                Log.d(TAG, "onResponse: ");
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                showToast(R.string.myprofile_toast_network_error);
            }
        });
    }

    private void updateUi(MyUserV3 user) {
        this.user = user;
        String name = user.getFirst_name() + " " + user.getLast_name();
        tvName.setText(name);
        // With no age the age view keeps its previous text.
        if (user.getAge() != null) {
            tvAge.setText(String.valueOf(user.getAge()));
        }

        // A null or zero VIP level both count as no VIP; both branches open the VIP screen on tap.
        if (user.getVip_level() == null || user.getVip_level() == 0) {
            vipButton.setMode(VipButton.Mode.NO_VIP);
            vipButton.setOnClickListener(v -> onVipClicked());

            ivVip.setVisibility(View.GONE);

        } else {
            // The VIP end time is in seconds and is shown as a date in the button.
            String vipEnd = DateTime.formatSecondsToDate(user.getVip_end());
            vipButton.setMode(VipButton.Mode.from(user.getVip_level()), vipEnd);
            vipButton.setOnClickListener(v -> onVipClicked());

            ivVip.setVisibility(View.VISIBLE);
            tintVipLogo(ivVip, user.getVip_level());
        }

        fillBlocks(user);
    }

    /**
     * Level 4 gives gold, 3 silver, and 2 or any other level the default VIP colour; for example
     * level 3 picks text_vip_silver.
     */
    private void tintVipLogo(ImageView view, @Nullable Integer vipLevel) {
        int color = R.color.text_vip_vip;
        switch (vipLevel) {
            case 4:
                color = R.color.text_vip_gold;
                break;
            case 3:
                color = R.color.text_vip_silver;
                break;
            case 2:
                color = R.color.text_vip_vip;
                break;
        }

        // The colour resource can only be resolved while an activity is attached; otherwise no
        // tint is applied.
        if (getActivity() != null) {
            view.setColorFilter(ContextCompat.getColor(getActivity(), color));
        }
    }

    /**
     * Rebuilds every block from the stored photos and this user. The fixed header blocks come
     * first and are never flagged; checkAdvNeed then marks ad slots among the photo and info
     * blocks, and the last block is always flagged.
     */
    private void fillBlocks(MyUserV3 user) {
        if (blocks != null) {
            blocks.clear();
        } else {
            blocks = new ArrayList<>();
        }
        blocks.add(AvatarV3Block.from(user));
        // The photo strip appears only when there is at least one photo.
        if (photos != null && (photos.size() > 0)) {
            blocks.add(PhotosV3Block.from(photos));
        }
        blocks.add(FriendsFmV3Block.from(user));
        // The no-ads offer appears only while the config's no-ad flag is off; a successful no-ads
        // purchase sets that flag and reloads.
        if (!configManager.getConfig().isNoAdEnabled()) {
            blocks.add(new NoAdvV3Block("noAdv"));
        }
        if (!TextUtils.isEmpty(user.getCity())) {
            blocks.add(new InfoV3Block("location", getString(R.string.myprofile_info_location), user.getCity()));
        }
        blocks.add(LikesV3Block.from(user.getMeeting_likes_count()));
        // Interleave up to two photos before each info block
        int currentPhoto = 0;
        for (int i = 0; i < user.getInfo().size(); i++) {
            int leftIndex = i * 2;
            int rightIndex = i * 2 + 1;
            if (photos.size() > leftIndex) {
                MyPhoto p = photos.get(leftIndex);
                blocks.add(PhotoV3Block.from(p));
                currentPhoto++;
                checkAdvNeed();
            }
            if (photos.size() > rightIndex) {
                MyPhoto p = photos.get(rightIndex);
                blocks.add(PhotoV3Block.from(p));
                currentPhoto++;
                checkAdvNeed();
            }
            InfoV3Block info = InfoV3Block.from(user.getInfo().get(i));
            blocks.add(info);
            checkAdvNeed();
        }
        // Adds photos the interleave did not use. With 5 photos and 1 info entry, photos 0 and 1
        // go before the info block and photos 2 to 4 are added here.
        for (int i = currentPhoto; i < photos.size(); i++) {
            blocks.add(PhotoV3Block.from(photos.get(i)));
            checkAdvNeed();
        }
        // Always flags the final block, so there is at least one slot whenever ads load.
        blocks.get(blocks.size() - 1).setShouldPlaceAdvAfter(true);

        // The whole list was replaced in place, so a full data change is signalled instead of item
        // inserts.
        blocksAdapter.notifyDataSetChanged();
        // Ads start only for non-VIP users with the no-ad flag off; flags set above stay unused
        // otherwise.
        if (!user.isVip()) {
            if (!configManager.getConfig().isNoAdEnabled()) {
                loadNextAdvBlock();
            }
        }

    }

    /**
     * Flags the block just added whenever the list size becomes a multiple of 4. With 6 header
     * blocks, 3 photos and 2 info entries, sizes run 7 to 11, so photo 1 at size 8 is flagged and
     * info 1 is flagged as the last block.
     */
    private void checkAdvNeed() {
        if (((blocks.size() % 4) == 0)) {
            blocks.get(blocks.size() - 1).setShouldPlaceAdvAfter(true);
        }
    }

    /**
     * Loads one ad place only while some block is still flagged; adPlaceStatusDidChange calls this
     * again after each insert, so ads load one after another.
     */
    private void loadNextAdvBlock() {
        boolean shouldLoad = false;
        for (ProfileV3Block block : blocks) {
            if (block.isShouldPlaceAdvAfter()) {
                shouldLoad = true;
                break;
            }
        }
        if (!shouldLoad) {
            return;
        }
        // In Java, -1 % 2 is -1, so count 0 gives a banner, 1 native, 2 banner, 3 native, and so
        // on, alternating from a banner.
        boolean isSticky = (advBlockCount - 1) % 2 == 0;

        // The place name carries the running block count, which adPlaceStatusDidChange matches by
        // prefix; the place id uses the per-kind index.
        adManager.getAd().load(
                getActivity(),
                (isSticky ? "profile-native-" : "profile-banner-") + advBlockCount,
                adManager.getPlaceId((isSticky ? FsAdManager.PLACE_PROFILE_STICKY_LIST : FsAdManager.PLACE_PROFILE_BANNER_LIST) + "_" + (isSticky ? advStickyCount : advBannerCount)),
                true,
                "banner-profile",
                "banner-profile");
        // Each kind's index is used and then raised, but clamped at 5, so ids go from _0 to _5 and
        // later loads of that kind reuse _5.
        if (isSticky) {
            advStickyCount++;
            if (advStickyCount >= 5) {
                advStickyCount = 5;
            }
        } else {
            advBannerCount++;
            if (advBannerCount >= 5) {
                advBannerCount = 5;
            }
        }

        advBlockCount++;
    }

    /**
     * The avatar case starts the chooser and then sets the activity's uploadAvatar flag; the other
     * branch leaves that flag as it is. The upload kind is read from that flag when a file
     * arrives, not from the avatar argument.
     */
    private void showPhotoUploader(boolean avatar) {
        BaseActivity.FileChooserCallback fileChooserCallback = new BaseActivity.FileChooserCallback() {
            @Override
            public void onFilesSelected(File[] files) {

            }

            @Override
            public void onFileSelected(File file) {
                if (!isAdded()) {
                    return;
                }
                // Without an activity the flag cannot be read, so the upload is sent as a normal
                // photo.
                boolean isAvatarUpload = getActivity() != null && ((BaseActivity) getActivity()).uploadAvatar;
                uploadPhoto(file, isAvatarUpload);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        };
        if (avatar) {
            ((BaseActivity) getActivity()).chooseImageV2(fileChooserCallback);
            ((BaseActivity) getActivity()).uploadAvatar = true;
        } else {
            ((BaseActivity) getActivity()).chooseImageWithAvatarButton(fileChooserCallback);

        }
    }

    /**
     * Always uploads the chosen file as a normal photo, whatever the activity's uploadAvatar flag
     * holds.
     */
    private void showPhotoUploader() {
        BaseActivity.FileChooserCallback fileChooserCallback = new BaseActivity.FileChooserCallback() {
            @Override
            public void onFilesSelected(File[] files) {

            }

            @Override
            public void onFileSelected(File file) {
                uploadPhoto(file, false);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        };
        ((BaseActivity) getActivity()).chooseImageV2(fileChooserCallback);
    }

    /**
     * Lets the user pick a source; gallery and camera go to the helpers below, and cancelling the
     * dialog is passed on to the caller's callback.
     */
    public void chooseImage(BaseActivity.FileChooserCallback chooserCallback) {
        ImageChooseDialog dialog = new ImageChooseDialog(getActivity(), new ImageChooseDialog.SelectSourceCallback() {
            @Override
            public void onSelectGallery() {
                chooseGalleryImage(chooserCallback);
            }

            @Override
            public void onSelectCamera() {
                takeCameraPhoto(chooserCallback);
            }

            @Override
            public void onCancel() {
                chooserCallback.onCancel();
            }
        });
        dialog.show();
    }

    /**
     * Builds a single-image EasyImage picker and keeps the callback wrapper in the field before
     * opening the gallery from the activity.
     */
    public void chooseGalleryImage(BaseActivity.FileChooserCallback chooserCallback) {
        EasyImage easyImage = new EasyImage.Builder(Fotostrana.getAppContext())
                .setChooserType(ChooserType.CAMERA_AND_DOCUMENTS)
                .allowMultiple(false)
                .build();
        mEasyImageCallback = new BaseActivity.EasyImageCallback(easyImage, chooserCallback);
        easyImage.openGallery(getActivity());
    }

    /**
     * Same setup as the gallery helper, but opens the camera instead.
     */
    public void takeCameraPhoto(BaseActivity.FileChooserCallback chooserCallback) {
        EasyImage easyImage = new EasyImage.Builder(Fotostrana.getAppContext())
                .setChooserType(ChooserType.CAMERA_AND_DOCUMENTS)
                .allowMultiple(false)
                .build();
        mEasyImageCallback = new BaseActivity.EasyImageCallback(easyImage, chooserCallback);
        easyImage.openCameraForImage(getActivity());
    }

    private void uploadPhoto(File file, boolean avatar) {
        showProgress();

        // Sends the file as a multipart form part named "file" with the file name "image.jpg".
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "image.jpg",
                RequestBody.create(MediaType.parse("image/png"),
                        file));
        Fotostrana.getClient().uploadPhoto(avatar, filePart).enqueue(new Callback<FileUploadResponse>() {
            @Override
            public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {
                if (!isAdded()) {
                    return;
                }
                // A successful reply reloads the whole profile so the new photo appears. An error
                // reply shows a toast. A network failure only hides the loader.
                hideProgress();
                if (!response.isSuccessful() || response.body() == null) {
                    showToast(R.string.myprofile_toast_server_error);
                } else {
                    loadMyPhotos();
                }
            }

            @Override
            public void onFailure(Call<FileUploadResponse> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                hideProgress();
            }
        });
        // These metrics are sent right after the request is queued, so they count attempts; "first
        // photo" means the last loaded photo list was empty or never loaded.
        if (photos == null || photos.isEmpty()) {
            Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Upload first photo\"}");
        }
        if (avatar) {
            Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Upload avatar\"}");
        } else {
            Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Upload photo\"}");
        }
    }

}
