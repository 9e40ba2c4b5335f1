/*
 * Shows another user's profile. onCreate checks that a config is loaded, binds views and adapters,
 * reads the user id and source from the intent, requests the profile and preloads the exit ad. The
 * profile request fills mProfile and mMeta. The meta decides whether banner ads and avatar gifts
 * are set up, and setUserDataToView then fills the views from mProfile. Click handlers open chat,
 * gifts, photos and friends, send friend requests, reports and gift purchases, and several of them
 * request the profile again through getProfileUserData. Ad place events arrive in
 * adPlaceStatusDidChange, which shows the banner and finishes the screen after the exit ad once
 * back was pressed.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.api.oapi.JSONApiCallback;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.pojo.CommonGift;
import ru.jaltanor.mobile.api.response.pojo.CommonPhoto;
import ru.jaltanor.mobile.api.response.pojo.CommonUser;
import ru.jaltanor.mobile.api.response.pojo.NameValue;
import ru.jaltanor.mobile.api.response.pojo.Profile;
import ru.jaltanor.mobile.api.response.pojo.ProfileGiftOffer;
import ru.jaltanor.mobile.api.response.pojo.ProfileMeta;
import ru.jaltanor.mobile.billing.core.AddPurchaseCallback;
import ru.jaltanor.mobile.billing.core.FsBillingError;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.PlaceName;
import ru.jaltanor.mobile.fsAd.providers.FsMyTargetNativeBannerProvider;
import ru.jaltanor.mobile.fsAd.providers.FsYandexNativeBannerProvider;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.adapters.ProfileFriendsAdapter;
import ru.jaltanor.mobile.ui.adapters.ProfilePhotosAdapter;
import ru.jaltanor.mobile.utils.DateTime;
import ru.jaltanor.mobile.utils.Events;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.StringTools;

import timber.log.Timber;

/**
 * Implements the dialog click listener with an empty body, and the ad place status listener, which
 * is registered in onCreate and removed in onDestroy.
 */
public class ProfileActivity extends BaseActivity implements DialogInterface.OnClickListener, FsAdManager.FsAdPlaceStatusChangeListener {
    private Profile mProfile;
    private ProfileMeta mMeta;
    private String mProfileUserId;
    private ProfilePhotosAdapter mProfilePhotosAdapter;
    private ProfileFriendsAdapter mProfileFriendsAdapter;
    /**
     * Source tag of the screen. onCreate replaces this default with the "extra_source" extra, and
     * openChat, addFriendDialog and the metric mapping in setUserDataToView compare against it.
     */
    private String mSource = "profile";
    /**
     * Index of the reason checked in the report dialog. It is reset to -1 before each dialog, so
     * submitting without a choice makes sendStrikeRequest send reason 0.
     */
    private int mStrikeReason = 0;

    public static final String SOURCE_MEETING = "meeting";
    /**
     * When a result with this request code returns code 200, onActivityResult opens chat with the
     * returned user and reloads the profile.
     */
    private static final int REQUEST_CODE_BUY_GIFT = 303;
    /**
     * Request code for the web gift room; a result code of 1 from it reloads the profile.
     */
    private static final int REQUEST_CODE_GIFTROOM_WEB = 304;
    public static final int REQUEST_CODE_VIP = 305;
    public static final int REQUEST_CODE_GIFT_OR_VIP = 306;

    /**
     * Set by onBackPressed. Exit ad FAILED or CLOSED events finish the screen only while this is
     * true, so an ad event before back is pressed leaves the screen open.
     */
    private boolean mBackIsPressed = false;
    private boolean mBackAdIsFailed = false;

    /**
     * Minimum gap in milliseconds between exit ads: 3 * 60 * 1000 = 180000, three minutes. It is
     * replaced by the meta ad_cooldown when that value is positive.
     */
    private int profileAdCooldown = 3 * 60 * 1000;
    /**
     * Sticky banner state. Inserted turns true once the ad has been presented into its container
     * and stays true; Visible follows the scroll direction and threshold.
     */
    private boolean mFloatBannerVisible = false;
    private boolean mFloatBannerInserted = false;

    @Inject
    FsAdManager adManager;
    @Inject
    ABTestManager abTestManager;
    @Inject
    FsBillingManager fsBillingManager;
    @Inject
    ConfigManager configManager;
    @Inject
    VipRunner vipRunner;

    @BindView(R.id.my_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.profileImage)
    ImageView mImage;
    @BindView(R.id.tvProfileName)
    TextView mTvName;
    /**
     * Several header views have a hidden twin (name, online, city); setUserDataToView writes the
     * same text to both.
     */
    @BindView(R.id.tvProfileNameHidden)
    TextView mTvNameHidden;
    @BindView(R.id.tvProfileOnline)
    TextView mTvProfileOnline;
    @BindView(R.id.tvProfileOnlineHidden)
    TextView mTvProfileOnlineHidden;
    @BindView(R.id.tvProfileCity)
    TextView mTvCity;
    @BindView(R.id.tvProfileCityHidden)
    TextView mTvCityHidden;
    @BindView(R.id.tvProfileAbout)
    TextView mTvAbout;
    @BindView(R.id.tvProfileAboutAuto)
    TextView mTvAboutAuto;
    @BindView(R.id.tvProfileAboutAim)
    TextView mTvAboutAim;
    @BindView(R.id.tvProfileAboutHeader)
    TextView mTvAboutHeader;
    @BindView(R.id.tvProfileFriends)
    TextView mTvProfileFriends;
    @BindView(R.id.tvProfileBirthdayInfo)
    TextView mTvProfileBirthdayInfo;
    @BindView(R.id.btnProfileBuyGift)
    Button mBtnProfileBuyGift;
    @BindView(R.id.btnProfileSendMessage)
    Button mBtnSendMsg;
    @BindView(R.id.ibProfileAddFriend)
    ImageButton mIbProfileAddFriend;
    @BindView(R.id.gvProfilePhotos)
    GridView mGvProfilePhotos;
    @BindView(R.id.gvProfileFriends)
    GridView mGvProfileFriends;
    @BindView(R.id.llProfileBirthday)
    LinearLayout mLlProfileBirthday;
    @BindView(R.id.tvProfileStrike)
    TextView mTvStrike;
    @BindView(R.id.rlProfile)
    RelativeLayout mRlProfile;
    @BindView(R.id.llProfileOnline)
    LinearLayout mLlOnline;
    @BindView(R.id.llProfileOnlineHidden)
    LinearLayout mLlOnlineHidden;
    @BindView(R.id.llProfilePreloader)
    LinearLayout mLlProfilePreloader;
    @BindView(R.id.llProfileContent)
    LinearLayout mLlContent;
    @BindView(R.id.llProfileHiddenBlock)
    LinearLayout mLlProfileHiddenBlock;
    @BindView(R.id.tvHideBanBlock)
    TextView mTvHideBanBlock;
    @BindView(R.id.llAdContainer)
    LinearLayout mLlAdContainer;
    @BindView(R.id.flAdContainer)
    FrameLayout mFlAdContainer;
    @BindView(R.id.tvCloseAd)
    TextView mTvCloseAd;
    @BindView(R.id.ivProfileGift)
    ImageView mIvProfileGift;
    @BindView(R.id.tvProfileGiftTitle)
    TextView mProfileGiftTitle;
    @BindView(R.id.nsvProfile)
    NestedScrollView mNsvProfileBlock;
    @BindView(R.id.llHideBanBlock)
    LinearLayout mLlHideBanBlock;
    @BindView(R.id.llGiftsBlock)
    LinearLayout mLlGiftsBlock;
    @BindView(R.id.rlSendVipGift)
    RelativeLayout mRlSendVipGift;
    @BindView(R.id.rlVipGiftWrapper)
    RelativeLayout mRlVipGiftWrapper;
    @BindView(R.id.llFloatBannerContainer)
    LinearLayout mLlStickyAdContainer;
    @BindView(R.id.tvUserId)
    TextView mTvUserId;

    /**
     * Avatar gift slots: layoutAvatarGifts fills slots 1 to 6, and slot 7 holds the VIP gift. A
     * click on any of them opens the gift room.
     */
    @BindView(R.id.ivGift1)
    ImageView mIvGift1;
    @BindView(R.id.ivGift2)
    ImageView mIvGift2;
    @BindView(R.id.ivGift3)
    ImageView mIvGift3;
    @BindView(R.id.ivGift4)
    ImageView mIvGift4;
    @BindView(R.id.ivGift5)
    ImageView mIvGift5;
    @BindView(R.id.ivGift6)
    ImageView mIvGift6;
    @BindView(R.id.ivGift7)
    ImageView mIvGift7;

    @BindView(R.id.rlProfileTransparent)
    RelativeLayout mRlTransparent;

    @BindView(R.id.rlAvatarGiftsWrapper)
    RelativeLayout rlAvatarGiftsWrapper;

    /**
     * Builds the launch intent. The "user_id" and "extra_source" keys are the ones onCreate reads
     * back.
     */
    public static Intent newIntent(Context context, String profileUserId, String source) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("user_id", profileUserId);
        intent.putExtra("extra_source", source);
        Timber.d("newIntent user:" + profileUserId + ", source: " + source);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because configManager is read on the next line.
        Fotostrana.getAppComponent().inject(this);

        // Without a loaded config the screen is restarted at WelcomeActivity with a cleared task.
        // The method returns before the layout is set or any view is bound.
        if (configManager.getConfig() == null) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }

        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        Fotostrana.getStatManager().metricaEvent("view", "{\"Profile\": \"Profile\"}");

        // After a successful VIP purchase the profile is requested again, so meta values such as
        // has_vip and the message permission are fetched anew.
        vipRunner.init(this, new VipRunner.VipResultListener() {
            @Override
            public void vipBuySuccess() {
                getProfileUserData();
            }
        });

        mProfilePhotosAdapter = new ProfilePhotosAdapter(this);
        mProfileFriendsAdapter = new ProfileFriendsAdapter(this);
        mGvProfilePhotos.setAdapter(mProfilePhotosAdapter);
        mGvProfileFriends.setAdapter(mProfileFriendsAdapter);

        mProfileUserId = getIntent().getStringExtra("user_id");
        mSource = getIntent().getStringExtra("extra_source");

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }

        // The request is asynchronous. Until it succeeds mProfile is null, which onViewClicked and
        // onBuyClicked check before acting.
        getProfileUserData();

        // The listener is registered before the exit ad load, so status events for that place
        // reach adPlaceStatusDidChange. The ad is only loaded here; presentAdOnExit presents it
        // later.
        adManager.addPlaceStatusChangeListener(this);
        adManager.getAd().load(this,
                PlaceName.ProfileExit.getPlaceName(),
                adManager.getPlaceId(FsAdManager.PLACE_PROFILE_EXIT),
                false,
                "native-profile-provider",
                "none");
    }

    /**
     * Fills every view from mProfile, so it must only run after mProfile is set, as in the profile
     * request's success path. It also sends view statistics each time it runs, so each reload
     * counts again.
     */
    private void  setUserDataToView() {
        // An age of 0 or below is left out. With age 25 the name reads "Name, 25"; otherwise only
        // the name is shown.
        if (mProfile.getAge() > 0) {
            mTvName.setText(String.format("%s, %d", Html.fromHtml(mProfile.getName()), mProfile.getAge()));
            mTvNameHidden.setText(String.format("%s, %d", Html.fromHtml(mProfile.getName()), mProfile.getAge()));
        } else {
            mTvName.setText(Html.fromHtml(mProfile.getName()));
            mTvNameHidden.setText(Html.fromHtml(mProfile.getName()));
        }

        if (mProfile.isOnline()) {
            mLlOnline.setVisibility(View.VISIBLE);
            mLlOnlineHidden.setVisibility(View.VISIBLE);
            mTvProfileOnline.setText(R.string.profile_now_online);
            mTvProfileOnlineHidden.setText(R.string.profile_now_online);
        } else {
            mLlOnline.setVisibility(View.GONE);
            mLlOnlineHidden.setVisibility(View.GONE);
            // Offline users get a "last seen" text built from the last online seconds, with the
            // wording chosen by gender.
            mTvProfileOnline.setText(DateTime.formatOfflineSeconds(mProfile.getLastOnline(), mProfile.isFemale()));
            mTvProfileOnlineHidden.setText(DateTime.formatOfflineSeconds(mProfile.getLastOnline(), mProfile.isFemale()));
        }

        mTvCity.setText(mProfile.getCity_name());
        mTvCityHidden.setText(mProfile.getCity_name());

        mTvAbout.setText(Html.fromHtml(mProfile.getAbout()));
        mTvAbout.setVisibility(!TextUtils.isEmpty(mProfile.getAbout()) ? View.VISIBLE : View.GONE);

        mTvAboutAuto.setText(mProfile.getAboutAuto());
        mTvAboutAuto.setVisibility(!TextUtils.isEmpty(mProfile.getAboutAuto()) ? View.VISIBLE : View.GONE);

        mTvAboutAim.setText(mProfile.getAboutAim());
        mTvAboutAim.setVisibility(!TextUtils.isEmpty(mProfile.getAboutAim()) ? View.VISIBLE : View.GONE);

        // The about header is hidden only when all three about texts are empty; this method never
        // makes it visible again.
        if (TextUtils.isEmpty(mProfile.getAbout()) &&
                        TextUtils.isEmpty(mProfile.getAboutAuto()) &&
                        TextUtils.isEmpty(mProfile.getAboutAim())) {
            mTvAboutHeader.setVisibility(View.GONE);
        }

        mTvProfileBirthdayInfo.setText(String.format("%s (%s)", mProfile.getBirthday(), mProfile.getZodiacSign()));

        // The photo grid needs at least four photos and then shows the first four along with the
        // total count. With three photos the grid is hidden.
        if (mProfile.getPhotos().size() < 4) {
            mGvProfilePhotos.setVisibility(View.GONE);
        } else {
            mGvProfilePhotos.setVisibility(View.VISIBLE);
            mProfilePhotosAdapter.setData(mProfile.getPhotos().subList(0, 4), mProfile.getPhotosCount());
        }

        // Friends are shown only when the list is non-empty and the config is not simple. With
        // fewer than five listed friends the label counts the list, for example 3. Otherwise it
        // uses the total, so five listed out of 120 shows 120.
        if (mProfile.getFriends().size() != 0 && !configManager.getConfig().isIs_simple_fs()) {
            int count = mProfile.getFriendsCount();
            if (mProfile.getFriends().size() < 5) {
                count = mProfile.getFriends().size();
            }

            mProfileFriendsAdapter.setData(mProfile.getFriends(), count);
            mTvProfileFriends.setText(getResources().getQuantityString(R.plurals.friends_count, count, count));
        } else {
            mTvProfileFriends.setVisibility(View.GONE);
            mGvProfileFriends.setVisibility(View.GONE);
        }

        addFriendButtons();

        // Images load asynchronously. This step expects the profile to carry a user and a gift
        // offer that contains a gift.
        ImageLoader.getInstance().displayImage(mProfile.getUser().getAvatar_url_x600(), mImage);
        ImageLoader.getInstance().displayImage(mProfile.getGiftOffer().getGift().getImg_x300(), mIvProfileGift);

        mBtnProfileBuyGift.setText(String.format(getString(R.string.profile_send_gift_price), mProfile.getGiftOffer().getPrice()));
        mProfileGiftTitle.setText(mProfile.isFemale()
                ? R.string.profile_gift_title_f
                : R.string.profile_gift_title_m);

        // Banned, hidden or blacklisted profiles get a notice in place of the scroll content. The
        // text is checked in the order banned, hidden, blacklisted, so a profile that is both
        // banned and hidden shows the banned text.
        if (mProfile.isBanned() || mProfile.isHidden() || mProfile.isBlacklisted()) {
            mNsvProfileBlock.setVisibility(View.GONE);
            mLlProfileHiddenBlock.setVisibility(View.VISIBLE);
            if (mProfile.isBanned()) {
                mTvHideBanBlock.setText(R.string.profile_banned);
            } else {
                if (mProfile.isHidden()) {
                    mTvHideBanBlock.setText(R.string.profile_hidden);
                } else {
                    if (mProfile.isBlacklisted()) {
                        mTvHideBanBlock.setText(R.string.profile_blacklisted);
                    }
                }
            }
        }

        // The preloader is hidden only here, so it stays up until a profile request succeeds.
        mLlProfilePreloader.setVisibility(View.GONE);

        mTvUserId.setText(getString(R.string.profile_title_user_id, mProfileUserId));

        // In simple mode the avatar gifts block and the friend button are hidden;
        // getProfileUserData also skips layoutAvatarGifts in that mode.
        if (configManager.getConfig().isIs_simple_fs()) {
            rlAvatarGiftsWrapper.setVisibility(View.GONE);
            mIbProfileAddFriend.setVisibility(View.GONE);

        }

        // Maps the source to a metric code: "profile" and "profile-friends" give "6",
        // "meeting_profile" gives "2", "chat" gives "3", and any other value, including "meeting",
        // gives "0".
        String metricSource;
        if (mSource.equals("profile") || mSource.equals("profile-friends")) {
            metricSource = "6";
        } else if (mSource.equals("meeting_profile")) {
            metricSource = "2";
        } else if (mSource.equals("chat")) {
            metricSource = "3";
        } else {
            metricSource = "0";
        }

        // Two events are sent: one without an owner and one tagged with the viewed user's id.
        Fotostrana.getStatManager().addEvent("mblp_view", "MobileProfile", null, metricSource);
        Fotostrana.getStatManager().addEvent("mblp_owner_view", "MobileProfile", mProfileUserId, metricSource);

        HashMap<String, Object> info = new HashMap<>();
        info.put("user_id", mProfileUserId);
        Events.sendEvent("3", info);
    }

    /**
     * Chooses the friend button icon from the friendship status. Both pending directions share the
     * waiting icon, and a status that matches none of the four constants leaves the icon
     * unchanged. It is called again after each friend request response.
     */
    private void addFriendButtons() {
        if (mProfile.getFriendshipStatus() == Profile.FRIEND_NOT) {
            if (mProfile.isFriendshipAvailable()) {
                mIbProfileAddFriend.setImageResource(R.drawable.ic_profile_friend_add);
            } else {
                mIbProfileAddFriend.setImageResource(R.drawable.ic_profile_friend_disabled);
            }
        } else if (mProfile.getFriendshipStatus() == Profile.FRIEND_REQUEST_ME) {
            mIbProfileAddFriend.setImageResource(R.drawable.ic_profile_friend_waiting);
        } else if (mProfile.getFriendshipStatus() == Profile.FRIEND_REQUEST_TO) {
            mIbProfileAddFriend.setImageResource(R.drawable.ic_profile_friend_waiting);
        } else if (mProfile.getFriendshipStatus() == Profile.FRIEND_ACCEPT) {
            mIbProfileAddFriend.setImageResource(R.drawable.ic_profile_friend_added);
        }
    }

    /**
     * Loads the sticky native ad and toggles it while scrolling. It is called only when the meta
     * says the viewer has no VIP.
     */
    private void  initFloatBanner() {
        final int placeId = adManager.getPlaceId(FsAdManager.PLACE_PROFILE_STICKY);
        // Scroll threshold of 100 dp in pixels, for example 300 px at a density of 3.
        final float dpAdHeight = dpToPx(100);

        mAdManager.getAd().load(
                this,
                PlaceName.ProfileNative.getPlaceName(),
                placeId,
                FsAdPlace.BannerSize.HEIGHT_250,
                "sticky-profile",
                "sticky-profile"
        );

        mNsvProfileBlock.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, x, y, oldX, oldY) -> {

            // The banner shows while scrolling down or once the offset reaches the threshold, and
            // hides on scrolling up while still above it. With a 300 px threshold, a move from 250
            // to 200 hides it, while a move from 400 to 350 keeps it.
            if (y > oldY || y >= dpAdHeight) {
                if (!mFloatBannerVisible) {
                    // The ad is presented into the container only once, and only after its place
                    // reports LOADED. Until then each qualifying scroll checks again.
                    if (!mFloatBannerInserted) {
                        if (mAdManager.getAd().getPlaceStatus(PlaceName.ProfileNative.getPlaceName()) == FsAdPlace.PlaceStatus.LOADED) {
                            mLlStickyAdContainer.setVisibility(View.VISIBLE);

                            Bundle option = new Bundle();
                            // Layout options for the native renderers, keyed by the provider
                            // classes' constants.
                            option.putInt(FsMyTargetNativeBannerProvider.LAYOUT_ID, R.layout.view_mytarget_native_96);
                            option.putInt(FsYandexNativeBannerProvider.LAYOUT_ID_CONTENT, R.layout.view_yandex_native_96_content);
                            option.putInt(FsYandexNativeBannerProvider.LAYOUT_ID_APP_INSTALL, R.layout.view_yandex_native_96_install);
                            option.putInt(FsYandexNativeBannerProvider.LAYOUT_ID_IMAGE, R.layout.view_yandex_native_96_image);
                            mAdManager.getAd().present(PlaceName.ProfileNative.getPlaceName(), mLlStickyAdContainer, option);
                            mFloatBannerInserted = true;
                        }
                    }

                    // Visible is set to true only after an insert, so scrolling before the ad has
                    // loaded leaves the container as it was.
                    if (mFloatBannerInserted) {
                        mLlStickyAdContainer.setVisibility(View.VISIBLE);
                        mFloatBannerVisible = true;
                    }
                }
            } else {
                if (mFloatBannerVisible) {
                    mLlStickyAdContainer.setVisibility(View.GONE);
                    mFloatBannerVisible = false;
                }
            }
        });
    }

    /**
     * Loads the inline banner; adPlaceStatusDidChange shows it when its place reports LOADED.
     */
    private void initBanner() {
        mAdManager.getAd().load(this, PlaceName.ProfileBanner.getPlaceName(), adManager.getPlaceId(FsAdManager.PLACE_PROFILE_BANNER),
                FsAdPlace.BannerSize.HEIGHT_250, "banner-profile", "banner-profile");
    }

    /**
     * Converts density-independent pixels to pixels using the app context's display metrics.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Fotostrana.getAppContext().getResources().getDisplayMetrics());
    }

    /**
     * Requests the profile for mProfileUserId with the stored access token. The JSON:API callback
     * is given the resource classes it may map. It is called on create and again after a VIP
     * purchase, a gift purchase and some activity results.
     */
    private void getProfileUserData() {
        Timber.d("getProfileUserData " + mProfileUserId);

        Fotostrana.getClient().getProfile(SharedPrefs.getInstance().get("accessToken"), mProfileUserId)
                .enqueue(new JSONApiCallback<ResponseBody>(Profile.class,
                        CommonPhoto.class, CommonUser.class,
                        ProfileGiftOffer.class, CommonGift.class) {
                    @Override
                    public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
                        // Only the first data element is used, cast to Profile.
                        mProfile = (Profile) jsonApiObject.getData().get(0);
                        if (jsonApiObject.getMeta() != null) {
                            Gson gson = new Gson();
                            // The meta is parsed again from its string form into ProfileMeta.
                            mMeta = gson.fromJson(jsonApiObject.getMeta().toString(), ProfileMeta.class);
                             if (mMeta != null) {
                                 // A cooldown of 0 or less keeps the three-minute default.
                                 if (mMeta.getAd_cooldown() > 0) {
                                     profileAdCooldown = mMeta.getAd_cooldown();
                                 }
                                 if (!mMeta.isHas_vip()) {
                                     initFloatBanner();
                                     initBanner();
                                 }
                                 if (!configManager.getConfig().isIs_simple_fs()) {
                                     layoutAvatarGifts();
                                 }
                             }
                        }
                        // This runs after the meta handling, so the ads and avatar gifts are set
                        // up before the views are filled. It also runs when there is no meta.
                        setUserDataToView();
                        if (mProfile.isOnline()) {
                            Fotostrana.getStatManager().metricaEvent("view", "{\"Profile\": \"Is Online\"}");
                        }
                        // The bio event checks only that the auto text is non-null, and the
                        // gallery event needs more than one photo.
                        if (mProfile.getAboutAuto() != null) {
                            Fotostrana.getStatManager().metricaEvent("view", "{\"Profile\": \"Has Bio\"}");
                        }
                        if (mProfile.getPhotosCount() > 1) {
                            Fotostrana.getStatManager().metricaEvent("view", "{\"Profile\": \"Has Gallery\"}");
                        }
                        Fotostrana.getStatManager().metricaEvent("profile", "{\"View\": \""  + mProfile.getUserId() + "\"}");
                    }

                    @Override
                    public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
                        // Failures are only logged, so the preloader stays visible and mProfile
                        // keeps its earlier value.
                        Timber.d("getProfileUserData onError " + t.getMessage());
                    }

                    @Override
                    public void onServerError(BaseError baseError, Response<ResponseBody> response) {
                        Timber.d("getProfileUserData onServerError");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in onCreate. It then posts CLOSED for ad places left
        // opened or clicked, and also rewarded for the banner only.
        adManager.removePlaceStatusChangeListener(this);
        int placeBannerId = adManager.getPlaceId(FsAdManager.PLACE_PROFILE_BANNER);
        int placeStickyId = adManager.getPlaceId(FsAdManager.PLACE_PROFILE_STICKY);
        FsAdPlace.PlaceStatus placeBannerStatus = mAdManager.getAd().getPlaceStatus(PlaceName.ProfileBanner.getPlaceName());
        FsAdPlace.PlaceStatus placeStickyStatus = mAdManager.getAd().getPlaceStatus(PlaceName.ProfileNative.getPlaceName());
        if (placeBannerStatus == FsAdPlace.PlaceStatus.OPENED ||
                placeBannerStatus == FsAdPlace.PlaceStatus.CLICKED ||
                placeBannerStatus == FsAdPlace.PlaceStatus.REWARDED) {
            mAdManager.getAd().getPlace(placeBannerId).postStatus(FsAdPlace.PlaceStatus.CLOSED, null, false);
        }
        if (placeStickyStatus == FsAdPlace.PlaceStatus.OPENED ||
                placeStickyStatus == FsAdPlace.PlaceStatus.CLICKED) {
            mAdManager.getAd().getPlace(placeStickyId).postStatus(FsAdPlace.PlaceStatus.CLOSED, null, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fades the content from transparent to opaque over 300 ms on every resume.
        Animation animationFade = new AlphaAnimation(0f, 1f);  //to fade the content in
        animationFade.setInterpolator(new DecelerateInterpolator()); //to slow down the transition effect
        animationFade.setDuration(300);
        mLlContent.setAnimation(animationFade);

        Animation animationContent = AnimationUtils.loadAnimation(this, R.anim.slide_up_in);
        animationContent.setStartOffset(400);
    }

    /**
     * One handler for the profile actions; each action is ignored until the profile has loaded.
     */
    @OnClick({R.id.btnProfileSendMessage,
            R.id.llProfileGiftChooseOther,
            R.id.ibProfileAddFriend,
            R.id.rlProfileTransparent,
            R.id.tvUserId,
            R.id.rlSendVipGift,
            R.id.tvProfileStrike,
            R.id.ivGift1,
            R.id.ivGift2,
            R.id.ivGift3,
            R.id.ivGift4,
            R.id.ivGift5,
            R.id.ivGift6,
            R.id.ivGift7
        })
    public void onViewClicked(View v) {
        if (mProfile == null)
            return;

        switch (v.getId()) {
            case R.id.btnProfileSendMessage:
                Fotostrana.getStatManager().metricaEvent("view", "{\"Profile\": \"Click Message\"}");
                openChat();
                break;
            case R.id.ibProfileAddFriend:
                Fotostrana.getStatManager().metricaEvent("view", "{\"Profile\": \"Click Add Friend\"}");
                addFriendDialog();
                break;
            case R.id.ivGift1:
            case R.id.ivGift2:
            case R.id.ivGift3:
            case R.id.ivGift4:
            case R.id.ivGift5:
            case R.id.ivGift6:
            case R.id.ivGift7:
                Fotostrana.getStatManager().metricaEvent("view", "{\"Profile\": \"Click Avatar Gift\"}");
                openGiftRoom();
                break;
            case R.id.llProfileGiftChooseOther:
                Fotostrana.getStatManager().metricaEvent("view", "{\"Profile\": \"Click Choose Gift\"}");
                openGiftRoom();
                break;
            case R.id.rlProfileTransparent:
                // The photo viewer opens at index 0 only for profiles that are not hidden, banned
                // or blacklisted.
                if (!mProfile.isHidden() && !mProfile.isBanned() && !mProfile.isBlacklisted()){
                    startActivity(ProfilePhotoViewerActivity.newIntent(this, mProfileUserId, 0));
                }
                break;
            case R.id.rlSendVipGift:
                Fotostrana.getStatManager().metricaEvent("view", "{\"Profile\": \"Click Avatar Vip Gift\"}");
                openGiftRoom();
                break;
            case R.id.tvProfileStrike:
                // The reasons are listed in the order that sendStrikeRequest maps by index. The
                // last one picks its text by gender.
                String[] reasons = new String[] {
                        getString(R.string.profile_strike_reason_ad),
                        getString(R.string.profile_strike_reason_ava),
                        getString(R.string.profile_strike_reason_pic),
                        getString(R.string.profile_strike_reason_mat),
                        getString(mProfile.isFemale()
                                ? R.string.profile_strike_reason_other_f
                                : R.string.profile_strike_reason_other_m)
                };

                // Resetting to -1 makes a submit without a selection fall through to reason 0 in
                // sendStrikeRequest.
                mStrikeReason = -1;
                new AlertDialog.Builder(this)
                        .setTitle(R.string.profile_strike_dialog_title)
                        .setPositiveButton(R.string.profile_strike_button, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendStrikeRequest();
                            }
                        })
                        .setSingleChoiceItems(reasons, -1,
                                (dialog, which) -> ProfileActivity.this.mStrikeReason = which
                        )
                        .create()
                        .show();
                break;
            case R.id.tvUserId:
                // Copies the user id to the clipboard. Any failure is swallowed, and then no toast
                // is shown.
                ClipboardManager clipboard =
                        (ClipboardManager) Fotostrana.getAppContext().getSystemService (Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("id пользователя", mProfileUserId);
                try {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this, "id скопирован в буфер обмена", Toast.LENGTH_LONG).show();
                } catch (Throwable ignored) {

                }
                break;
        }
    }

    /**
     * Opens the web gift room with the meta URL when there is one. Otherwise it builds a relative
     * path from the user id, so user 42 gives /giftroom/gift/select?source=native&usersIds=42.
     */
    private void openGiftRoom() {
        String gift_room_url = mMeta != null ? mMeta.getGift_room_url() : null;
        startActivityForResult(GiftRoomWebActivity.newIntent(
                this,
                gift_room_url == null
                        ? String.format("/giftroom/gift/select?source=native&usersIds=%s", mProfileUserId)
                        : gift_room_url),
                REQUEST_CODE_GIFTROOM_WEB);
    }


    /**
     * Sends a blacklist request with a reason code chosen by dialog index: 0 gives 11, 1 gives 8,
     * 2 gives 21 and 3 gives 15. The last option, or no selection (-1), gives 0.
     */
    private void sendStrikeRequest() {
        int reason = 0;

        if (mStrikeReason == 0) {
            reason = 11;
        } else if (mStrikeReason == 1) {
            reason = 8;
        } else if (mStrikeReason == 2) {
            reason = 21;
        } else if (mStrikeReason == 3) {
            reason = 15;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("reason", reason);
        Fotostrana.getClient().addToBlacklist(SharedPrefs.getInstance().get("accessToken"), mProfileUserId,
                params)
                .enqueue(new Callback<ResponseBody>() {
                    // Any response, whatever its HTTP code, shows the blocked toast; a network
                    // failure shows nothing.
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Toast.makeText(ProfileActivity.this,
                                R.string.profile_blocked,
                                Toast.LENGTH_LONG)
                                .show();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Viewers who came from the meeting source and are not allowed to message get the VIP screen
     * instead. Otherwise direct chat opens when it is available, and the gift-for-chat screen
     * opens when it is not.
     */
    private void openChat() {
        if (mSource.equals(SOURCE_MEETING) && !mMeta.isSend_message_allowed()) {
            showVipBlock("profile-chat");
            return;
        }

        if (mProfile.isDirectChatAvailable()) {
            Fotostrana.getStatManager().addEvent("mblp_send_message", "MobileProfile", null, mSource);
            Fotostrana.getStatManager().addEvent("mblp_owner_receive_message", "MobileProfile", mProfile.getUserId(), mSource);
            startActivity(ChatActivity.newIntent(this, mProfile.getUserId(), "profile_send_message_btn"));
        } else {
            startActivity(ChatGiftActivity.newIntent(this, mProfileUserId, mSource));
        }
    }

    /**
     * Acts by friendship status after the same meeting-source VIP check as openChat. FRIEND_NOT
     * sends a request or explains that it is unavailable. REQUEST_ME offers only a cancel, which
     * sends false. REQUEST_TO offers accept (true) or decline (false), and ACCEPT offers removal
     * (false).
     */
    private void addFriendDialog() {
        if (mSource.equals("meeting") && !mMeta.isSend_message_allowed()) {
            showVipBlock("profile-friend");
            return;
        }

        if (mProfile.getFriendshipStatus() == Profile.FRIEND_NOT) {
            if (mProfile.isFriendshipAvailable()) {
                addFriendRequest(true);
            } else {
                String message;
                message = String.format(getString(mProfile.isFemale()
                        ? R.string.profile_friendship_unavailable_f
                        : R.string.profile_friendship_unavailable_f),
                    mProfile.getName()
                );

                new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                    (dialog, which) -> dialog.cancel()
                    )
                    .create()
                    .show();
            }
        } else if (mProfile.getFriendshipStatus() == Profile.FRIEND_REQUEST_ME) {
            new AlertDialog.Builder(this)
                    .setMessage(String.format(
                            getString(R.string.profile_you_send_request),
                            mProfile.getName()))
                    .setNegativeButton(R.string.cancel,
                            (dialog, which) ->
                                    addFriendRequest(false)
                    )
                    .create()
                    .show();
            } else if (mProfile.getFriendshipStatus() == Profile.FRIEND_REQUEST_TO) {
            String message = String.format(getString(
                    mProfile.isFemale()
                            ? R.string.profile_you_got_request_f
                            : R.string.profile_you_got_request_m),
                    mProfile.getName());

            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(R.string.btn_profile_accept_request,
                            (dialog, which) -> addFriendRequest(true))
                    .setNegativeButton(R.string.btn_profile_decline_request,
                            (dialog, which) -> addFriendRequest(false))
                    .create()
                    .show();
        } else if (mProfile.getFriendshipStatus() == Profile.FRIEND_ACCEPT) {
            new AlertDialog.Builder(this)
                    .setMessage(String.format(getString(R.string.profile_name_in_friends), mProfile.getName()))
                    .setNegativeButton(R.string.btn_profile_remove_friend,
                            (dialog, which) -> addFriendRequest(false))
                    .create()
                    .show();
        }
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @OnItemClick(R.id.gvProfilePhotos)
    public void onPhotoClick(AdapterView<?> parent, int position) {
        Fotostrana.getStatManager().metricaEvent("view", "{\"Profile\": \"Click Open Gallery\"}");

        startActivity(ProfilePhotoViewerActivity.newIntent(this, mProfileUserId, position));
    }

    /**
     * The fifth cell (position 4) opens the full friends list. Other cells open that friend's
     * profile with source "profile".
     */
    @OnItemClick(R.id.gvProfileFriends)
    public void onFriendClick(AdapterView<?> parent, int position) {
        CommonUser user = mProfileFriendsAdapter.getItem(position);
        if (position == 4) {
            Fotostrana.getStatManager().metricaEvent("view", "{\"Profile\": \"Click Friends List\"}");
            startActivity(ProfileFriendsActivity.newIntent(this, mProfileUserId));
        } else {
            Fotostrana.getStatManager().metricaEvent("view", "{\"Profile\": \"Click Friend\"}");
            startActivity(ProfileActivity.newIntent(this, user.getId(), "profile"));
        }
    }

    /**
     * Sends friendship_status 4 to add or accept and 0 to remove, decline or cancel. The local
     * status is then derived from the old status and toAdd: 0 becomes 1 with an undo snackbar, 1
     * stays 1 or becomes 0, 2 and 4 become 4 or 0, and any other old value gives 0.
     */
    private void addFriendRequest(boolean toAdd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("friendship_status", toAdd ? 4 : 0);
        Fotostrana.getClient().addFriend(SharedPrefs.getInstance().get("accessToken"), mProfileUserId,
                params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The new status is computed on any response, whatever its HTTP code. A
                        // network failure leaves the status and the icon unchanged.
                        int newStatus = 0;
                        switch (mProfile.getFriendshipStatus()) {
                            case 0:
                                newStatus = 1;
                                // The undo action sends a removal, which then arrives with old
                                // status 1 and toAdd false, giving 0 and the cancelled message.
                                Snackbar.make(mRlProfile,
                                        R.string.profile_friend_request_sent,
                                        Snackbar.LENGTH_LONG)
                                        .setAction(R.string.cancel, (view) ->
                                                addFriendRequest(false)
                                        )
                                        .show();
                                break;
                            case 1:
                                newStatus = toAdd ? 1 : 0;
                                if (newStatus == 0) {
                                    Snackbar.make(mRlProfile,
                                            R.string.profile_friend_request_cancelled,
                                            Snackbar.LENGTH_LONG).show();
                                }
                                break;
                            case 2:
                                newStatus = toAdd ? 4 : 0;
                                break;
                            case 4:
                                newStatus = toAdd ? 4 : 0;
                                if (!toAdd) {
                                    String message = String.format(
                                            getString(mProfile.isFemale()
                                                    ? R.string.profile_friend_deleted_f
                                                    : R.string.profile_friend_deleted_m),
                                            mProfile.getName());
                                    Snackbar.make(mRlProfile, message, Snackbar.LENGTH_LONG).show();
                                }
                                break;
                        }

                        mProfile.setFriendshipStatus(newStatus);
                        addFriendButtons();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Buys the profile's gift offer through billing. The payload is the offer's billing params
     * plus the recipient, the source tag and a confirmation flag, serialized as JSON.
     */
    @OnClick(R.id.btnProfileBuyGift)
    void onBuyClicked() {
        if (mProfile == null)
            return;
        Fotostrana.getStatManager().metricaEvent("view", "{\"Profile\": \"Click Send Gift\"}");
        Timber.d("Buy for " + mProfileUserId);

        HashMap<String, String> params = new HashMap<>();
        for (NameValue nameValue : mProfile.getGiftOffer().getBilling_params()) {
            params.put(StringTools.get(nameValue.getKey(), "\\[", "]"), nameValue.getValue());
        }
        // These fixed entries are put after the offer's params, so they replace any equal keys
        // from it.
        params.put("transactionConfirm", "1");
        params.put("recipient_id", mProfileUserId);
        params.put("from", "gift_source_mobile_profile_native");

        // serviceId is taken out of the map, so it is passed on its own and left out of the JSON
        // payload.
        String serviceId = params.get("serviceId");
        params.remove("serviceId");
        String payload = new Gson().toJson(params);

        fsBillingManager.buyWithAddPurchase(this,
                serviceId,
                payload,
                new AddPurchaseCallback() {
                    @Override
                    public void onPending() {
                        showToast(R.string.store_error_buy_pending);
                    }

                    @Override
                    public void onError(FsBillingError error) {
                        showToast(R.string.store_error_buy);
                    }

                    // The redirect is handled as success: it logs the quick gift events, opens
                    // chat with the recipient and reloads the profile.
                    @Override
                    public void goTo(String redirectUrl) {
                        Fotostrana.getStatManager().addEvent(
                                "mblp_send_gift_quick",
                                "MobileProfile",
                                null,
                                "6"
                        );
                        Fotostrana.getStatManager().addEvent(
                                "mblp_owner_get_gift_quick",
                                "MobileProfile",
                                mProfileUserId,
                                "6"
                        );
                        startActivity(ChatActivity.newIntent(ProfileActivity.this, mProfileUserId, "profile_buy_gift_result"));
                        getProfileUserData();
                    }

                    @Override
                    public void onExternal() {
                        showToast(R.string.billing_external_toast);
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 200 for a gift purchase opens chat with the user id from "extra_id" and reloads.
        // A gift room result of 1, or RESULT_OK for gift-or-VIP, only reloads.
        if (requestCode == REQUEST_CODE_BUY_GIFT && resultCode == 200) {
            final String userId = data.getStringExtra("extra_id");
            Fotostrana.getStatManager().addEvent("mblp_send_gift_quick", "MobileProfile", null, "6");
            Fotostrana.getStatManager().addEvent("mblp_owner_get_gift_quick", "MobileProfile", userId, "6");
            startActivity(ChatActivity.newIntent(this, userId, "profile_buy_gift_result"));
            getProfileUserData();
        } else if (requestCode == REQUEST_CODE_GIFTROOM_WEB && resultCode == 1) {
            getProfileUserData();
        } else if (requestCode == REQUEST_CODE_GIFT_OR_VIP && resultCode == RESULT_OK) {
            getProfileUserData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed, so it also passes through the exit ad logic.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does not call super. The screen finishes in presentAdOnExit, or later when the exit ad fails
     * or closes.
     */
    @Override
    public void onBackPressed() {
        mBackIsPressed = true;
        presentAdOnExit();
    }

    @OnClick(R.id.tvCloseAd)
    void onAdCloseClick() {
        mLlAdContainer.setVisibility(View.GONE);
    }

    /**
     * Finishes without an ad for VIP viewers and within the cooldown. Example: with the last ad at
     * T and a 180000 ms cooldown, back at T+60000 finishes at once, while back at T+200000
     * presents the ad and stores the new time. A stored 0 means no ad has been shown yet.
     */
    private void presentAdOnExit() {
        if (mMeta != null && mMeta.isHas_vip()) {
            finish();
            return;
        }

        long lastShown = Long.parseLong(SharedPrefs.getInstance().get("key_profile_ad_cooldown_timer", "0"));
        if (lastShown > 0 && lastShown + profileAdCooldown > System.currentTimeMillis()) {
            finish();
            return;
        }
        int placeId = adManager.getPlaceId(FsAdManager.PLACE_PROFILE_EXIT);
        adManager.trackIntent(PlaceName.ProfileExit.getPlaceName());
        // Presenting does not finish the screen; adPlaceStatusDidChange does that on CLOSED or
        // FAILED.
        adManager.getAd().present(PlaceName.ProfileExit.getPlaceName(), this, null);
        SharedPrefs.getInstance().set("key_profile_ad_cooldown_timer", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void adPlaceStatusDidChange(FsAdPlace adPlace, FsAdPlace.PlaceStatus placeStatus) {
        int bannerPlaceId = adManager.getPlaceId(FsAdManager.PLACE_PROFILE_BANNER);
        int exitPlaceId = adManager.getPlaceId(FsAdManager.PLACE_PROFILE_EXIT);

        if (adPlace.getId() == bannerPlaceId) {
            switch (placeStatus) {
                case LOADED:
                    // The banner container becomes visible only once the ad has loaded, and the ad
                    // is then placed into its frame.
                    mLlAdContainer.setVisibility(View.VISIBLE);
                    adManager.getAd().present(adPlace.getName(), mFlAdContainer, new Bundle());
                    break;
                case FAILED:
                    break;
                case OPENED:
                    break;
                case REWARDED:
                    break;
                case CLOSED:
                    break;
                case CLICKED:
                    break;
            }
        } else if (adPlace.getId() == exitPlaceId) {
            switch (placeStatus) {
                case LOADED:
                    break;
                case FAILED:
                    // Once back has been pressed, a failed exit ad finishes the screen; without
                    // this the back press would have no effect. Before back is pressed the failure
                    // is only recorded.
                    mBackAdIsFailed = true;
                    if (mBackIsPressed) {
                        finish();
                    }
                    break;
                case OPENED:
                    break;
                case REWARDED:
                    break;
                case CLOSED:
                    if (mBackIsPressed) {
                        finish();
                    }
                    break;
                case CLICKED:
                    break;
            }
        }
    }

    /**
     * Fills gift slots 1 to 6 from the meta avatar gifts by index and hides the slots past the end
     * of the list, so two gifts show slots 1 and 2. Slot 7 shows the VIP gift when the meta has
     * one and hides the send-VIP-gift button; otherwise that button is shown.
     */
    private void layoutAvatarGifts() {
        for (int i = 0; i < 6; i++) {
            ImageView iv;
            switch (i) {
                case 0: iv = findViewById(R.id.ivGift1);
                    break;
                case 1: iv = findViewById(R.id.ivGift2);
                    break;
                case 2: iv = findViewById(R.id.ivGift3);
                    break;
                case 3: iv = findViewById(R.id.ivGift4);
                    break;
                case 4: iv = findViewById(R.id.ivGift5);
                    break;
                case 5: iv = findViewById(R.id.ivGift6);
                    break;
                default: iv = findViewById(R.id.ivGift1);
                    break;
            }
            if (mMeta != null && mMeta.getAvatar_gifts() != null && mMeta.getAvatar_gifts().size() > i) {
                iv.setVisibility(View.VISIBLE);
                ProfileMeta.Gift gift = mMeta.getAvatar_gifts().get(i);
                Glide.with(iv).load(gift.getImage_url_x256()).into(iv);

            } else {
                iv.setVisibility(View.GONE);
            }
        }
        if (mMeta != null && mMeta.getAvatar_vip_gift() != null) {
            mRlSendVipGift.setVisibility(View.GONE);
            mRlVipGiftWrapper.setVisibility(View.VISIBLE);
            ProfileMeta.Gift gift = mMeta.getAvatar_vip_gift();
            Glide.with(mIvGift7).load(gift.getImage_url_x256()).into(mIvGift7);
        } else {
            mRlVipGiftWrapper.setVisibility(View.GONE);
            mRlSendVipGift.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the VIP offer with the chat advantage and the given source. A purchase reloads the
     * profile through the listener set in onCreate.
     */
    private void showVipBlock(String src) {
        vipRunner.openVip(VipMorphAdvantage.Chat, src);
    }
}
