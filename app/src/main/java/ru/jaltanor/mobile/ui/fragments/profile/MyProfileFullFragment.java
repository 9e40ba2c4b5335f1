/*
 * Shows the signed-in user's own profile as a RecyclerView of blocks, and lets the user refresh
 * it, upload photos and open the edit, store, gift, friends and VIP screens. Every load runs in
 * two steps: loadMyPhotos fills the photos field, and only on success calls loadMyProfile, whose
 * result goes through updateUi into fillBlocks, which rebuilds the block list. fillBlocks flags
 * some blocks as ad slots and may start an ad chain. Each profile ad place that reports LOADED or
 * FAILED through adPlaceStatusDidChange either inserts an ad block after the first flagged slot or
 * is passed over, and then the next ad is requested until no flagged block remains. Results from
 * launched screens, coin and VIP purchases and pull-to-refresh all rerun the same two-step load.
 */
package ru.jaltanor.mobile.ui.fragments.profile;

import android.annotation.SuppressLint;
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

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.api.response.FileUploadResponse;
import ru.jaltanor.mobile.api.response.MyPhotosResponse;
import ru.jaltanor.mobile.api.response.MyUserInfoV3Response;
import ru.jaltanor.mobile.api.response.pojo.MyPhoto;
import ru.jaltanor.mobile.api.response.pojo.MyUserV3;
import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.PlaceName;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.UserInfoManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.models.profileV3.AdvBannerV3Block;
import ru.jaltanor.mobile.models.profileV3.AdvNativeV3Block;
import ru.jaltanor.mobile.models.profileV3.AvatarV3Block;
import ru.jaltanor.mobile.models.profileV3.CoinsFmV3Block;
import ru.jaltanor.mobile.models.profileV3.FriendsV3Block;
import ru.jaltanor.mobile.models.profileV3.InfoV3Block;
import ru.jaltanor.mobile.models.profileV3.LikesFabula2V3Block;
import ru.jaltanor.mobile.models.profileV3.PhotoV3Block;
import ru.jaltanor.mobile.models.profileV3.PhotosV3Block;
import ru.jaltanor.mobile.models.profileV3.ProfileV3Block;
import ru.jaltanor.mobile.ui.activities.GiftRoomWebActivity;
import ru.jaltanor.mobile.ui.activities.MyProfileEditActivity;
import ru.jaltanor.mobile.ui.activities.PhotosGridV2Activity;
import ru.jaltanor.mobile.ui.activities.ProfilePhotoViewerV2Activity;
import ru.jaltanor.mobile.ui.activities.ProfileWebViewActivity;
import ru.jaltanor.mobile.ui.activities.SettingsActivity;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.main.MainActivityCallback;
import ru.jaltanor.mobile.ui.activities.store.StoreActivity;
import ru.jaltanor.mobile.ui.adapters.ProfileV3BlocksAdapter;
import ru.jaltanor.mobile.ui.dialogs.coins.CoinsStoreDialog;
import ru.jaltanor.mobile.ui.fragments.TabInterface;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.ui.widgets.VipButton;
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab;
import ru.jaltanor.mobile.utils.DateTime;
import ru.jaltanor.mobile.utils.DialogUtils;
import ru.jaltanor.mobile.utils.StringTools;

/**
 * Acts as the listener for ad place status changes, block clicks, tab events and the coins dialog,
 * so all of these callbacks arrive in this one class and share its fields.
 */
public class MyProfileFullFragment extends BaseFragment implements
  FsAdManager.FsAdPlaceStatusChangeListener,
  ProfileV3BlocksAdapter.OnBlockClickListener, TabInterface, CoinsStoreDialog.Listener {

	private static final String TAG = "MyProfileV3";
	/**
	 * Request codes tag each activity launch so onActivityResult knows which screen returned. The
	 * photos code reloads only on RESULT_OK, while the edit, finance, gifts and friends codes
	 * reload on any result.
	 */
	public static final int REQUEST_CODE_PHOTOS = 101;
	private static final int REQUEST_CODE_EDIT_PROFILE = 102;
	private static final int REQUEST_CODE_FINANCE = 103;
	private static final int REQUEST_CODE_GIFTS = 105;
	private static final int REQUEST_CODE_FRIENDS = 106;
	private static final int REQUEST_CODE_NO_ADV = 107;

    /**
     * Argument keys read in onViewCreated; a key that is absent counts as false.
     */
    private static final String ARG_OPEN_PHOTOS = "arg_open_photos";
    private static final String ARG_SHOW_ARROW_BACK = "arg_show_arrow_back";
    private static final String ARG_OPEN_EDIT = "arg_open_edit";

    @Inject
    FsAdManager adManager;

    /**
     * ButterKnife binds these views in onCreateView, so network callbacks check isAdded before
     * they touch them.
     */
    @BindView(R.id.ibSettings)
	ImageButton ibSettings;
	@BindView(R.id.rvProfile)
	RecyclerView rvProfile;
	@BindView(R.id.ivVip)
	ImageView ivVip;
	@BindView(R.id.btnVip)
	VipButton vipButton;
	@BindView(R.id.rlLoader)
	RelativeLayout rlLoader;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.llButtons)
	LinearLayout llButtons;
	@BindView(R.id.tvName)
	TextView tvName;
	@BindView(R.id.tvAge)
	TextView tvAge;
	@BindView(R.id.btnGift)
	MaterialButton btnGift;
	@BindView(R.id.ibEdit)
	ImageButton ibEdit;
	@BindView(R.id.srl)
	SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Set only when the host implements MainActivityCallback and null otherwise, which
	 * onLikesClick checks.
	 */
	private MainActivityCallback mainActivityCallback;
	private ProfileV3BlocksAdapter blocksAdapter;
	/**
	 * Last profile loaded. It stays null until the first successful loadMyProfile, so
	 * onBuyGiftClicked does nothing before then.
	 */
	private MyUserV3 user;
	/**
	 * Replaced by a new list on each successful photos response, then read by fillBlocks and by
	 * the first-photo metric in uploadPhoto.
	 */
	private List<MyPhoto> photos;
	/**
	 * Ordered blocks shown through blocksAdapter. fillBlocks rebuilds the list and
	 * adPlaceStatusDidChange inserts ad blocks into it, and each change is followed by a notify
	 * call on the adapter.
	 */
	private List<ProfileV3Block> blocks;
	private BaseActivity.ImageSelectCallback mImageSelectCallback;

	/**
	 * advBlockCount counts every ad request and decides both native versus banner and the place
	 * name index. The other two counters index the sticky and banner place id lists and stop at 5.
	 */
	private volatile int advBlockCount = 0;
	private volatile int advStickyCount = 0;
	private volatile int advBannerCount = 0;

    @Inject
    VipRunner vipRunner;

	/**
	 * Wraps the given bundle, usually one built by createBundle, as the fragment arguments.
	 */
	public static Fragment newInstance(Bundle bundle) {
        MyProfileFullFragment fragment = new MyProfileFullFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    ConfigManager configManager;

    /**
     * Leaves the open-edit key unset, which onViewCreated reads as false.
     */
    public static Bundle createBundle(boolean openPhotos, boolean needBack) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_OPEN_PHOTOS, openPhotos);
        bundle.putBoolean(ARG_SHOW_ARROW_BACK, needBack);
        return bundle;
    }

    public static Bundle createBundle(boolean openPhotos, boolean needBack, boolean openEdit) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_OPEN_PHOTOS, openPhotos);
        bundle.putBoolean(ARG_SHOW_ARROW_BACK, needBack);
        bundle.putBoolean(ARG_OPEN_EDIT, openEdit);
        return bundle;
    }

    @Inject
    ABTestManager abTestManager;

	/**
	 * Injection runs before super.onAttach because adManager is used right away to register this
	 * fragment as a place listener. onDestroy undoes that registration.
	 */
	@SuppressLint("CheckResult")
	@Override
	public void onAttach(Context context) {
        Fotostrana.getAppComponent().inject(this);
		super.onAttach(context);

		if(context instanceof MainActivityCallback) {
			mainActivityCallback = (MainActivityCallback) context;
		}

		adManager.addPlaceStatusChangeListener(this);
	}

	/**
	 * Creates the block list and adapter once per fragment instance, so they outlive view
	 * recreation. vipRunner is set up here so a successful VIP purchase logs a metric and reloads
	 * the profile.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        blocks = new ArrayList<>();
        blocksAdapter = new ProfileV3BlocksAdapter(blocks);
        blocksAdapter.setClickListener(this);

        vipRunner.init(this, new VipRunner.VipResultListener() {
            @Override
            public void vipBuySuccess() {
                Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Success Buy VIP \"}");
                loadMyPhotos();
            }
        });
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		adManager.removePlaceStatusChangeListener(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_profile_full, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Open\"}");

        // The back arrow appears only when requested, and pressing it finishes the whole host
        // activity.
        boolean needBackArrow = getArguments() != null && getArguments().getBoolean(ARG_SHOW_ARROW_BACK);

        if (needBackArrow) {
            toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
            toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        }

		ibEdit.setOnClickListener(v -> onProfileEditClick());
        ibSettings.setOnClickListener(v -> {
            Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click Settings\"}");
            startActivity(SettingsActivity.newIntent(getContext()));
        });

		// When tasks are enabled in the config, the gift button is restyled with the tasks color
		// and icon, but it still calls onBuyGiftClicked.
		if(configManager != null
          && configManager.getConfig() != null
          && configManager.getConfig().isTasksEnabled()
        ) {
			btnGift.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.tasks_mint));
			btnGift.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_tasks_profile_button));
		}

		btnGift.setOnClickListener(v -> onBuyGiftClicked());

		// Pull-to-refresh reruns the full two-step load, and hideProgress stops the spinner when
		// that load ends.
		swipeRefreshLayout.setOnRefreshListener(this::loadMyPhotos);

		// With no item animator, the full rebuild and the ad insertions show up without animation.
		rvProfile.setItemAnimator(null);
		rvProfile.setAdapter(blocksAdapter);

		// The load starts before the open flags launch other screens. Those screens report back
		// through onActivityResult, which may reload again.
		loadMyPhotos();

        if (getArguments() != null && getArguments().containsKey(ARG_OPEN_PHOTOS) && getArguments().getBoolean(ARG_OPEN_PHOTOS)) {
            onAllPhotosClick(null);
        }

        if (getArguments() != null && getArguments().containsKey(ARG_OPEN_EDIT) && getArguments().getBoolean(ARG_OPEN_EDIT)) {
            onProfileEditClick();
        }
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PHOTOS) {
			loadMyPhotos();
		}

		// A gift purchase is counted only when the gift screen returns result code 1; the reload
		// below runs for any result.
		if(requestCode == REQUEST_CODE_GIFTS) {
			if(resultCode == 1) {
				Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Success Buy Gift\"}");
			}
		}

		switch (requestCode) {
			case REQUEST_CODE_EDIT_PROFILE:
			case REQUEST_CODE_FINANCE:
			case REQUEST_CODE_GIFTS:
			case REQUEST_CODE_FRIENDS:
				loadMyPhotos();
				break;
		}
	}

	@Override
	public void onAvatarClick(AvatarV3Block block) {
		onAllPhotosClick(null);
	}

	@Override
	public void onCameraClick(AvatarV3Block block) {
		// A default avatar sends the user to the avatar chooser, and a real one to the chooser
		// that offers an avatar button.
		showPhotoUploaderDialog(block.isDefaultAvatar());
	}

	@Override
	public void onFinanceClick(CoinsFmV3Block block) {
		// The store opens with a "profile" source, and its return reloads the profile whatever the
		// result.
		Intent intent = StoreActivity.newIntent(getContext(), "profile");
		startActivityForResult(intent, REQUEST_CODE_FINANCE);

		Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click Finance\"}");
	}

	@Override
	public void onCoinsClick(CoinsFmV3Block block) {
		// This fragment implements CoinsStoreDialog.Listener, and the three coins methods near the
		// end of the class each reload the screen.
		DialogUtils.showAllowingStateLoss(
          getChildFragmentManager(),
          CoinsStoreDialog.newInstance("my_profile")
        );

        Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click Coins\"}");
	}

	@Override
	public void onFriendsClick(FriendsV3Block block) {
		// The friends page receives the current profile id, the list type and a from-my-profile
		// marker, packed together into one JSON object.
		Map<String, Object> data = new HashMap<>();
		data.put("user_id", user.getId());
		data.put("type", "all");
		data.put("from_my_profile", 1);

		String json = new Gson().toJson(data);

        // Builds a link on the site's base with the user id, list type and source flag as JSON in
        // the data parameter.
        Uri uri = Uri.parse(Fotostrana.getUrlForCookies()).buildUpon()
          .appendPath("unifeed")
          .appendPath("rating")
          .appendPath("extend")
          .appendQueryParameter("data", json)
          .appendQueryParameter("extend", "friends")
          .build();

		Intent intent = ProfileWebViewActivity.newIntent(getContext(),
		  uri.toString(),
		  getString(R.string.myprofile_friends)
		);
		// Any return from the friends page reloads the profile under REQUEST_CODE_FRIENDS.
		startActivityForResult(intent, REQUEST_CODE_FRIENDS);
		Fotostrana.getStatManager().metricaEvent("view",
            "{\"My Native Profile\": \"Click Friends\"}");
	}

	@Override
	public void onAddPhotoClick() {
		showPhotoUploaderDialog();
	}

	@Override
	public void onPhotoClick(PhotosV3Block block, int i) {
		// i indexes the photo strip's list. The viewer opens on that photo for the current session
		// user, and a RESULT_OK return reloads the profile.
		startActivityForResult(
          ProfilePhotoViewerV2Activity.newIntent(getContext(),
            FsOapiSession.getInstance().getUserId(),
            block.getPhotoUrls().get(i).getPhoto_id(),
            null,
            "source_my_album"),
          REQUEST_CODE_PHOTOS
        );

        Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click photo\"}");
    }

	@Override
	public void onPhotoClick(PhotoV3Block block) {
		startActivityForResult(
          ProfilePhotoViewerV2Activity.newIntent(getContext(),
            FsOapiSession.getInstance().getUserId(),
            block.getPhoto().getPhoto_id(),
            null,
            "source_my_album"),
          REQUEST_CODE_PHOTOS
        );
		Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click photo\"}");
	}

	@Override
	public void onAllPhotosClick(PhotosV3Block block) {
		// Also called with a null block, from the avatar, Fabula2 and open-photos paths, so the
		// block argument is not read.
		Intent intent = PhotosGridV2Activity.newIntent(getContext(), "source_my_album");
		startActivityForResult(intent, REQUEST_CODE_PHOTOS);
		Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click My photos\"}");
	}

	@Override
	public void adPlaceStatusDidChange(FsAdPlace place, FsAdPlace.PlaceStatus status) {
		// Ignores any ad place whose name contains neither the profile banner name nor the profile
		// native name.
		if(!(place.getName().contains(PlaceName.ProfileBanner.getPlaceName())
		  || place.getName().contains(PlaceName.ProfileNative.getPlaceName()))) {
			return;
		}

		// Guards against an ad event arriving before onCreate has created the list.
		if (blocks == null) return;

		// The kind of block inserted follows the place name: the banner name gives a banner block
		// and anything else here gives a native block.
		boolean isBanner = place.getName().contains(PlaceName.ProfileBanner.getPlaceName());

		switch (status) {
			case LOADED:
				// Only the first flagged block gets the ad. Its flag is cleared, so the next
				// LOADED event fills the next slot, and loadNextAdvBlock then requests another ad.
				// Example: with flags on blocks 3 and 7, the first ad goes in at 4 and block 3 is
				// cleared. The old block 7 now sits at 8, so the next ad goes in at 9.
				for(int i = 0; i < blocks.size(); ++i) {
					ProfileV3Block block = blocks.get(i);
					if(block.isShouldPlaceAdvAfter()) {
						if (isBanner) {
							AdvBannerV3Block advBannerV3Block = new AdvBannerV3Block("adv-" + place.getName(), place.getName());
							blocks.add(i + 1, advBannerV3Block);
						} else {
							AdvNativeV3Block advNativeV3Block = new AdvNativeV3Block("adv-" + place.getName(), place.getName());
							blocks.add(i + 1, advNativeV3Block);
						}
						blocks.get(i).setShouldPlaceAdvAfter(false);
						blocksAdapter.notifyItemInserted(i + 1);
						loadNextAdvBlock();
						break;
					}
				}
				break;
			// A failed place leaves the flag set, so the next ad request targets the same slot.
			case FAILED:
				loadNextAdvBlock();
				break;
		}
	}

	@Override
	public void onDisableAdClick() {
		// Opens the VIP flow with the no-ads advantage, under the same source tag as the VIP
		// button.
		vipRunner.openVip(VipMorphAdvantage.NoAds, "my_profile");
	}

	@Override
	public void onFabula2Click() {
		onAllPhotosClick(null);
	}

	@Override
	public void onLikesClick() {
        if (mainActivityCallback != null) {
            // Picks the top-level sympathy tab when the config marks the simple layout, and the
            // one under Menu otherwise, including when the config is null.
            mainActivityCallback.selectTab(configManager.getConfig() != null && configManager.getConfig().isIs_simple_fs() ?
                    FsBottomNavigationTab.Sympathy.INSTANCE : FsBottomNavigationTab.Menu.Sympathy.INSTANCE);
        }
    }

	private void onProfileEditClick() {
		Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click Change my profile\"}");

		Intent intent = new Intent(getActivity(), MyProfileEditActivity.class);
		startActivityForResult(intent, REQUEST_CODE_EDIT_PROFILE);
    }

	@SuppressLint("CheckResult")
	public void onBuyGiftClicked() {
		// Does nothing until a profile has loaded, because the gift URL needs the user's id.
		if(user == null) {
			return;
		}
        // The URL is a relative path with the user's own id as recipient. The gift screen's return
        // is handled under REQUEST_CODE_GIFTS.
        String url = "/giftroom/gift/select/?source=native&usersIds=" + this.user.getId();
        Intent webview = GiftRoomWebActivity.newIntent(getActivity(), url);
        startActivityForResult(webview, REQUEST_CODE_GIFTS);

        Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click Choose Gift\"}");
    }

	public void onVipClicked() {
        vipRunner.openVip(VipMorphAdvantage.No, "my_profile");
        Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Click Buy VIP\"}");
    }

	private void showProgress() {
        rlLoader.setVisibility(View.VISIBLE);
    }

	/**
	 * Hides the full-screen loader and also stops the pull-to-refresh spinner, so one call ends
	 * either kind of load.
	 */
	private void hideProgress() {
        rlLoader.setVisibility(View.GONE);
		swipeRefreshLayout.setRefreshing(false);
	}

	private void loadMyPhotos() {
        showProgress();

        Fotostrana.getClient().getMyPhotos(1, 1000, null).enqueue(new Callback<BaseResultResponse<MyPhotosResponse>>() {
            @Override
            public void onResponse(Call<BaseResultResponse<MyPhotosResponse>> call, Response<BaseResultResponse<MyPhotosResponse>> response) {
                Log.d(TAG, "onResponse: ");

                // Responses can arrive after the fragment is detached. Returning early avoids
                // touching views, resources or context then, and leaves the loader as it is.
                if(!isAdded()) {
                    return;
                }

                // Only a full body with a photo list moves on to the profile request. The loader
                // stays visible across both requests and is hidden by the failure branches here or
                // by loadMyProfile's callbacks.
                if (response.isSuccessful()
                  && response.body() != null
                  && response.body().getResult() != null
                  && response.body().getResult().getPhotos() != null) {
                    photos = new ArrayList<>();
                    photos.addAll(response.body().getResult().getPhotos());
                    loadMyProfile();
                } else {
                    showToast(R.string.myprofile_toast_server_error);
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResultResponse<MyPhotosResponse>> call, Throwable t) {
                Log.d(TAG, "onResponse: ");

                if(!isAdded()) {
                    return;
                }

                showToast(R.string.network_error);
                hideProgress();
            }
        });
    }

	private void loadMyProfile() {
        Fotostrana.getClient().getMyInfoV3WithFields().enqueue(new Callback<MyUserInfoV3Response>() {
            @Override
            public void onResponse(Call<MyUserInfoV3Response> call, Response<MyUserInfoV3Response> response) {
                Log.d(TAG, "onResponse: ");

                if(!isAdded()) {
                    return;
                }

                // The loader and the refresh spinner are hidden whether or not the response
                // carried a profile.
                hideProgress();
                if (response.isSuccessful()
                  && response.body() != null
                  && response.body().getResult() != null) {
                    MyUserV3 user = response.body().getResult();
                    updateUi(user);
                } else {
                    showToast(R.string.myprofile_toast_server_error);
                }
            }

            @Override
            public void onFailure(Call<MyUserInfoV3Response> call, Throwable t) {
                Log.d(TAG, "onResponse: ");

                if(!isAdded()) {
                    return;
                }

                hideProgress();
                showToast(R.string.network_error);
            }
        });
    }

	private void updateUi(MyUserV3 user) {
        // The user field is set first so onBuyGiftClicked and onFriendsClick see the new profile.
        this.user = user;
		// First and last name are joined with one space and rendered through the emoji-aware HTML
		// helper.
		String name = user.getFirst_name() + " " + user.getLast_name();
		tvName.setText(StringTools.spannedEmojiHtml(name));
        // A null age leaves whatever text tvAge already held.
        if (user.getAge() != null) {
            tvAge.setText(String.valueOf(user.getAge()));
        }

        // A null or zero VIP level means no VIP: the button shows NO_VIP and the logo is hidden.
        // Any other level sets the button mode with the end time formatted from the vip_end
        // seconds and tints the logo. Both branches open the VIP screen on click.
        if (user.getVip_level() != null && user.getVip_level() != 0) {
            String endTime = DateTime.formatSecondsToDate(user.getVip_end());
            vipButton.setMode(VipButton.Mode.from(user.getVip_level()), endTime);
            vipButton.setOnClickListener((v) -> onVipClicked());
            ivVip.setVisibility(View.VISIBLE);
            tintVipLogo(ivVip, user.getVip_level());
        } else {
            vipButton.setMode(VipButton.Mode.NO_VIP);
            vipButton.setOnClickListener((v) -> onVipClicked());
            ivVip.setVisibility(View.GONE);
        }

		fillBlocks(user);
	}

	private void tintVipLogo(ImageView ivVip, Integer vipLevel) {
        @ColorRes int tint = R.color.text_vip_vip;
        // Level 3 gets the silver color and level 4 gold; level 2 and any other value keep the
        // default VIP color.
        switch (vipLevel) {
            case 2:
                tint = R.color.text_vip_vip;
                break;
            case 3:
                tint = R.color.text_vip_silver;
                break;
            case 4:
                tint = R.color.text_vip_gold;
                break;
        }
        // The tint is skipped when the fragment has no activity, because the color lookup needs a
        // context.
        if (getActivity() != null) {
            ivVip.setColorFilter(ContextCompat.getColor(getActivity(), tint));
        }
    }

	private void fillBlocks(MyUserV3 user) {
        // The block order is fixed: avatar, photo strip when photos exist, likes, coins, location
        // when a city is set, photos interleaved with info entries, any remaining photos, and
        // friends last.
        if(blocks != null) {
            blocks.clear();
        } else {
            blocks = new ArrayList<>();
        }

        // Avatar with info
        blocks.add(AvatarV3Block.from(user));

        // Photos
        if(photos != null && !photos.isEmpty()) {
            ProfileV3Block photoBlock = PhotosV3Block.from(photos);
            blocks.add(photoBlock);
        }

        // Likes and Fabula2
        blocks.add(LikesFabula2V3Block.instance(user.getMeeting_likes_count(),
          user.getAvatar().isFabula2Enabled()
        ));

        // Coins and Finances
        blocks.add(CoinsFmV3Block.from(user));

        // Location
        if(!TextUtils.isEmpty(user.getCity())) {
            blocks.add(new InfoV3Block("location",
                getString(R.string.myprofile_info_location),
                user.getCity()
            ));
        }

        // up to two photos before each info block
        int counter = 0;
        // Info entry i is preceded by photos 2i and 2i+1 when they exist. Example with 5 photos
        // and 2 entries: photos 0 and 1, info 0, photos 2 and 3, info 1. counter is then 4, and
        // the loop below adds photo 4.
        for(int i = 0; i < user.getInfo().size(); ++i) {
            int firstPhotoIndex = i * 2;
            int secondPhotoIndex = firstPhotoIndex + 1;
            if(photos.size() > firstPhotoIndex) {
                MyPhoto photo = photos.get(firstPhotoIndex);
                ProfileV3Block photoBlock1 = PhotoV3Block.from(photo);
                blocks.add(photoBlock1);
                counter++;

                checkAdvNeed();
            }
            if(photos.size() > secondPhotoIndex) {
                MyPhoto photo = photos.get(secondPhotoIndex);
                ProfileV3Block photoBlock2 = PhotoV3Block.from(photo);
                blocks.add(photoBlock2);
                counter++;

                checkAdvNeed();
            }

            InfoV3Block infoBlock = InfoV3Block.from(user.getInfo().get(i));
            blocks.add(infoBlock);

            checkAdvNeed();
        }

        //add last
        for(int i = counter; i< photos.size(); ++i) {
            MyPhoto photo = photos.get(i);
            ProfileV3Block photoBlock = PhotoV3Block.from(photo);
            blocks.add(photoBlock);

            checkAdvNeed();
        }

        //shouldPlaceAdvAfterEnd
        ProfileV3Block end = blocks.get(blocks.size() - 1);
        end.setShouldPlaceAdvAfter(true);

        //add my friends
        blocks.add(FriendsV3Block.from(user));

        blocksAdapter.notifyDataSetChanged();

        // The ad chain starts only when both the first sticky and the first banner place ids are
        // non-zero. Otherwise the flags stay set and no ad is requested.
        if (adManager.getPlaceId(FsAdManager.PLACE_PROFILE_STICKY_LIST + "_0") != 0
          && adManager.getPlaceId(FsAdManager.PLACE_PROFILE_BANNER_LIST + "_0") != 0
          ) {
            loadNextAdvBlock();
        }
    }

	private void checkAdvNeed() {
		// Flags the block just added when the list size reaches a multiple of 4, giving about one
		// ad slot per four blocks. Example: adding a block that makes the size 4 flags index 3,
		// and the next flag comes at size 8. Blocks added without this check, such as the avatar
		// or location, still count toward the size.
		if(blocks.size() % 4 == 0) {
			//ставим ограничитель
			ProfileV3Block photoBlock3 = blocks.get(blocks.size() - 1);
			photoBlock3.setShouldPlaceAdvAfter(true);
		}
	}

	private void loadNextAdvBlock() {
		// Returns when no flagged slot remains, which ends the chain that fillBlocks starts and
		// adPlaceStatusDidChange continues.
		boolean shouldLoad = false;
		for(ProfileV3Block block : blocks) {
			if(block.isShouldPlaceAdvAfter()) {
				shouldLoad = true;
				break;
			}
		}

		if(!shouldLoad) return;

		// Java's remainder keeps the sign, so a count of 0 gives -1 % 2 = -1 and a banner, 1 gives
		// 0 and native, 2 gives 1 and a banner, 3 gives 0 and native. Requests alternate, starting
		// with a banner.
		boolean isNative = (advBlockCount - 1) % 2 == 0;

		FsAd ad = adManager.getAd();
        // The place name is indexed by the total request count, while the place id comes from the
        // sticky or banner list at that kind's own counter.
        ad.load(getActivity(),
            (isNative ? PlaceName.ProfileNative : PlaceName.ProfileBanner).nameWithIndex(advBlockCount),
            adManager.getPlaceId(
                isNative
                    ? FsAdManager.PLACE_PROFILE_STICKY_LIST + "_" + advStickyCount
                    : FsAdManager.PLACE_PROFILE_BANNER_LIST + "_" + advBannerCount),
            FsAdPlace.BannerSize.HEIGHT_250,
            "banner-profile",
            "banner-profile"
        );

		// Each counter stops at 5. Requests of one kind use place id indexes 0 through 5, and from
		// the sixth request of that kind on, index 5 is reused.
		if(isNative) {
			advStickyCount++;
			if(advStickyCount >= 5) advStickyCount = 5;
		} else {
			advBannerCount++;
			if(advBannerCount >= 5) advBannerCount = 5;
		}

		advBlockCount++;
	}

	@Override
	public void onCoinsSuccessBuy() {
        // Coin purchases, external coin flows, rewarded ads and VIP purchases all reload the whole
        // profile to pick up new balances and status.
        loadMyPhotos();
    }

	@Override
	public void onCoinsExternal() {
        loadMyPhotos();
    }

	@Override
	public void onCoinsAdvRewarded() {
        loadMyPhotos();
    }

	@Override
	public void onVipSuccessBuy() {
        loadMyPhotos();
    }

	private void showPhotoUploaderDialog(boolean uploadToAvatar) {
        BaseActivity.FileChooserCallback fileChooserCallback = new BaseActivity.FileChooserCallback() {
            @Override
            public void onFileSelected(File file) {
                // The upload is skipped if the fragment was detached while the chooser was open.
                if (!isAdded()) return;

				// Avatar mode comes from the host activity's uploadAvatar flag at the moment the
				// file arrives, not from the uploadToAvatar argument.
				boolean uploadAvatar = false;
				if (getActivity() != null && ((BaseActivity)getActivity()).uploadAvatar) {
					uploadAvatar = true;
				}

                uploadPhoto(file, uploadAvatar);
            }

            @Override
            public void onFilesSelected(File[] file) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        };

		// For avatar uploads, the plain chooser is launched and the activity flag is set right
		// after. Otherwise the chooser that offers an avatar button is used.
		if (uploadToAvatar) {
			((BaseActivity)getActivity()).chooseImageV2(fileChooserCallback);
			((BaseActivity)getActivity()).uploadAvatar = true;
		} else {
			((BaseActivity) getActivity()).chooseImageWithAvatarButton(fileChooserCallback);
		}
    }

	private void showPhotoUploaderDialog() {
        BaseActivity.FileChooserCallback fileChooserCallback = new BaseActivity.FileChooserCallback() {
            @Override
            public void onFileSelected(File file) {
                // This no-argument variant uploads every chosen file as a regular photo.
                uploadPhoto(file,false);
            }

            @Override
            public void onFilesSelected(File[] file) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        };

		((BaseActivity)getActivity()).chooseImageV2(fileChooserCallback);
	}

	@SuppressLint("CheckResult")
	private void uploadPhoto(File file, boolean isAvatar) {
		showProgress();

		// The file goes as a multipart form part named "file", with the filename image.jpg and
		// type image/jpeg.
		MultipartBody.Part body = MultipartBody.Part.createFormData("file", "image.jpg",
		  RequestBody.create(MediaType.parse("image/jpeg"), file));

		Fotostrana.getClient().uploadPhoto(isAvatar, body).enqueue(new Callback<FileUploadResponse>() {
			@Override
			public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {

				// As with the loads, a detached fragment drops the response without touching the
				// views.
				if(!isAdded()) {
					return;
				}

				if (isAvatar && response.body() != null && response.body().getResult() != null) {
					UserInfoManager.getInstance().updateUserAvatar(response.body().getResult().getUrl_max());
				}

				hideProgress();
				// Reloads after a successful response; an error reply shows a toast. The avatar url
				// goes to UserInfoManager only for avatar uploads whose body carries a result.
				if (!response.isSuccessful() || response.body() == null) {
					showToast(R.string.myprofile_toast_server_error);
				} else {
					loadMyPhotos();
				}
			}

			@Override
			public void onFailure(Call<FileUploadResponse> call, Throwable t) {

				if(!isAdded()) {
					return;
				}

				hideProgress();
				showToast(R.string.network_error);
			}
		});

		// These metrics are sent when the request is queued, not when it succeeds. The first-photo
		// event checks the photos list as it was last loaded.
		if (photos == null || photos.isEmpty())
			Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Upload first photo\"}");

		if (isAvatar)
			Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Upload avatar\"}");
		else
			Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Upload photo\"}");

	}

	@Override
	public void onUserClickSameTab() {

	}
}
