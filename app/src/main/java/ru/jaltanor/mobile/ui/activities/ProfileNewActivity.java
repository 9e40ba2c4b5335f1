/*
 * Shows one user's profile. onCreate reads the user id and source from the intent built by
 * newIntent, wires the block adapter and the bottom buttons, then loadProfile fetches the profile
 * with the stored access token. On success, showProfile fills the header views, rebuilds the
 * blocks list shared with the adapter, and notifies the adapter. Clicks from the blocks and
 * buttons route to postEvent for like, super-like and dislike, to openChat, to openGifts or to the
 * photo viewer. Every network callback checks isFinishing before touching views. The profile and
 * meta fields stay null until the first successful load.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.api.jsonapi.callbacks.ProfileCallback;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.pojo.CommonPhoto;
import ru.jaltanor.mobile.api.response.pojo.Profile;
import ru.jaltanor.mobile.api.response.pojo.ProfileMeta;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.models.MeetingEventType;
import ru.jaltanor.mobile.models.profile.AvatarBlock;
import ru.jaltanor.mobile.models.profile.BannedBlock;
import ru.jaltanor.mobile.models.profile.ButtonsBlock;
import ru.jaltanor.mobile.models.profile.GiftBlock;
import ru.jaltanor.mobile.models.profile.InfoBlock;
import ru.jaltanor.mobile.models.profile.LikesBlock;
import ru.jaltanor.mobile.models.profile.PhotosGridBlock;
import ru.jaltanor.mobile.models.profile.ProfileBlock;
import ru.jaltanor.mobile.models.profile.SinglePhotoBlock;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.adapters.ProfileBlocksAdapter;
import ru.jaltanor.mobile.ui.widgets.ButtonSuperLike;
import ru.jaltanor.mobile.utils.SharedPrefs;

/**
 * Another user's profile as a list of blocks (avatar, buttons, likes, about, gifts, photos), the
 * variant the main screen opens when the config enables the new profile. The bottom buttons like,
 * super-like, write or send a gift.
 */
public class ProfileNewActivity extends BaseActivity implements ProfileBlocksAdapter.OnBlockClickListener {

    /**
     * Intent extra keys: newIntent writes them and onCreate reads them back.
     */
    private static final String EXTRA_USER_ID = "user_id";
    private static final String EXTRA_SOURCE = "extra_source";

    @BindView(R.id.prNewProfile)
    RelativeLayout mRlProfile;
    @BindView(R.id.tvProfileOnline)
    TextView mTvProfileOnline;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnAdvDebug)
    Button btnAdvDebug;
    @BindView(R.id.btnAdvDebugBlocks)
    Button btnAdvDebugBlocks;
    @BindView(R.id.tvAdvDebug)
    TextView tvAdvDebug;
    @BindView(R.id.rvBlocks)
    RecyclerView rvBlocks;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.online)
    View online;
    @BindView(R.id.clButtons)
    LinearLayout clButtons;
    @BindView(R.id.llParentButtons)
    LinearLayout llParentButtons;
    @BindView(R.id.superlikeIcon)
    ImageView superlikeIcon;
    @BindView(R.id.flGiftsClip)
    FrameLayout flGiftsClip;
    @BindView(R.id.btnGifts)
    Button btnGifts;
    @BindView(R.id.btnLike)
    ImageButton btnLike;
    @BindView(R.id.btnSuperLike)
    ButtonSuperLike btnSuperLike;

    @Inject
    FsAdManager adManager;
    @Inject
    ConfigManager configManager;
    @Inject
    FsBillingManager fsBillingManager;
    @Inject
    ABTestManager abTestManager;
    @Inject
    PackManager packManager;
    @Inject
    VipRunner vipRunner;
    @Inject
    RemoteConfig remoteConfig;
    @Inject
    RetrofitManager retrofitManager;

    /**
     * userId is used for the profile fetch, the meeting events, the chat, the gift room and the
     * photo viewer.
     */
    private String userId;
    private String source;
    private Profile profile;
    private ProfileMeta meta;
    /**
     * The same list instance is handed to the adapter, so showProfile edits it in place and then
     * notifies. Assigning a new list here would leave the adapter showing the old one, which is
     * why the field is final.
     */
    private final List<ProfileBlock> blocks = new ArrayList<>();
    private ProfileBlocksAdapter adapter;

    public static Intent newIntent(Context context, String userId, String source) {
        Intent intent = new Intent(context, ProfileNewActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_SOURCE, source);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so the @Inject fields are already set when super.onCreate runs.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_new);
        // Must follow setContentView, because the required @BindView ids are looked up in the
        // inflated layout. This call also attaches the @OnClick handlers.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The up arrow is handled in onOptionsItemSelected by finishing the activity.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        source = getIntent().getStringExtra(EXTRA_SOURCE);

        adapter = new ProfileBlocksAdapter(blocks, configManager, false);
        // Block clicks come back to the OnBlockClickListener methods at the end of this class.
        adapter.setClickListener(this);
        rvBlocks.setLayoutManager(new LinearLayoutManager(this));
        rvBlocks.setAdapter(adapter);

        // The buttons show once the profile is there.
        llParentButtons.setVisibility(View.GONE);
        // Both buttons go through postEvent, which records the result on the profile and disables
        // the like button.
        btnLike.setOnClickListener(v -> postEvent(MeetingEventType.Like));
        btnSuperLike.setOnClickListener(v -> postEvent(MeetingEventType.Superlike));

        // Runs last because its callback calls showProfile, which needs the adapter and the bound
        // views already set up.
        loadProfile();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item just finishes the activity instead of navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadProfile() {
        // Uses the access token kept in SharedPrefs and the user id taken from the intent.
        Fotostrana.getClient().getProfile(SharedPrefs.getInstance().get("accessToken"), userId)
                .enqueue(new ProfileCallback() {
                    @Override
                    public void onSuccess(Profile loaded, ProfileMeta loadedMeta) {
                        // The activity is closing, so neither the views nor a toast are touched.
                        if (isFinishing()) return;
                        // A success callback with no profile is treated like a network error; the
                        // fields keep their earlier values.
                        if (loaded == null) {
                            showToast(R.string.network_error);
                            return;
                        }
                        profile = loaded;
                        // meta is kept as well, because openChat and openGifts read it later.
                        meta = loadedMeta;
                        showProfile();
                    }

                    @Override
                    public void onError(boolean isServerError, BaseError serverError, Throwable exception) {
                        if (!isFinishing()) showToast(R.string.network_error);
                    }
                });
    }

    private void showProfile() {
        tvName.setText(profile.getName());
        // A non-positive age shows empty text; for example, age 0 gives "" and age 27 gives "27".
        tvAge.setText(profile.getAge() > 0 ? String.valueOf(profile.getAge()) : "");
        ivVip.setVisibility(profile.isIs_vip() ? View.VISIBLE : View.GONE);
        online.setVisibility(profile.isOnline() ? View.VISIBLE : View.GONE);
        mTvProfileOnline.setVisibility(profile.isOnline() ? View.VISIBLE : View.GONE);
        superlikeIcon.setVisibility(profile.isSuperlike() ? View.VISIBLE : View.GONE);

        // Cleared before rebuilding, so a repeated showProfile does not duplicate blocks.
        blocks.clear();
        // A banned, hidden or blacklisting profile shows nothing but the notice.
        if (profile.isBanned() || profile.isHidden() || profile.isBlacklisted()) {
            // Only the notice block is shown, and the bottom buttons are hidden.
            blocks.add(new BannedBlock(profile));
            llParentButtons.setVisibility(View.GONE);
        } else {
            // Blocks are shown in the order they are added: avatar, buttons, likes, then the
            // optional ones.
            blocks.add(new AvatarBlock(profile, meta));
            blocks.add(new ButtonsBlock(profile));
            blocks.add(new LikesBlock(profile));
            // TextUtils.isEmpty also covers null, so a missing about text adds no block.
            if (!TextUtils.isEmpty(profile.getAbout())) {
                blocks.add(new InfoBlock(getString(R.string.profile_new_about), profile.getAbout()));
            }
            if (profile.getGiftOffer() != null) {
                blocks.add(new GiftBlock(profile));
            }
            // The avatar is the first photo; the others follow, one alone, two or more in a grid.
            List<CommonPhoto> photos = profile.getPhotos();
            // With one photo, no photo block is added. With two, photo index 1 becomes a single
            // block at position 1. With five, the grid holds the four photos from index 1 and
            // starts at position 1.
            if (photos != null && photos.size() == 2) {
                blocks.add(new SinglePhotoBlock(photos.get(1), 1));
            } else if (photos != null && photos.size() > 2) {
                // The subList view is copied, so the grid does not depend on the profile's own
                // list staying structurally unchanged.
                blocks.add(new PhotosGridBlock(1, new ArrayList<>(photos.subList(1, photos.size()))));
            }
            llParentButtons.setVisibility(View.VISIBLE);
            // The like button stays disabled when the profile is already liked.
            btnLike.setEnabled(!profile.isMeeting_i_like());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Likes or super-likes the user the way the meetings feed does.
     */
    private void postEvent(MeetingEventType type) {
        // The request carries the target user id and the event type string.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("type", type.getType());
        Fotostrana.getClient().postEvent(Fotostrana.userAgent, SharedPrefs.getInstance().get("accessToken"), params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (isFinishing()) return;
                        if (response.isSuccessful()) {
                            // A successful Superlike sets the super-like flag and a Like sets the
                            // like flag; a Dislike changes neither. Any success other than Dislike
                            // disables btnLike, including after a super-like.
                            if (type == MeetingEventType.Superlike) profile.setMeetingISuperLike(true);
                            else if (type == MeetingEventType.Like) profile.setMeeting_i_like(true);
                            if (type != MeetingEventType.Dislike) btnLike.setEnabled(false);
                        } else {
                            // A non-2xx response only shows a toast; the profile flags and the
                            // button are left unchanged.
                            showToast(R.string.network_error);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failure, as opposed to a server reply.
                        if (!isFinishing()) showToast(R.string.network_error);
                    }
                });
    }

    protected void showToast(int textRes) {
        Toast.makeText(this, textRes, Toast.LENGTH_SHORT).show();
    }

    private void openChat() {
        // With no meta the chat opens directly. Only an explicit refusal from meta opens the VIP
        // screen, with the Chat advantage.
        if (meta != null && !meta.isSend_message_allowed()) {
            vipRunner.openVip(VipMorphAdvantage.Chat, "profile-chat");
            return;
        }
        startActivity(ChatActivity.newIntent(this, userId, "profile"));
    }

    private void openGifts() {
        // Prefers the gift room URL from meta; without it, the gift room intent is built from the
        // user id.
        String url = meta != null ? meta.getGift_room_url() : null;
        startActivity(url != null
                ? GiftRoomWebActivity.newIntent(this, url)
                : GiftRoomWebActivity.newIntentFromUserId(this, userId, "profile"));
    }

    @OnClick(R.id.btnMessage)
    void onBtnMessageClick() {
        openChat();
    }

    @OnClick(R.id.btnGifts)
    void onBtnGiftsClick() {
        openGifts();
    }

    @OnClick(R.id.btnAdvDebug)
    void onShowAdvDebug() {
        // Toggles the debug text between shown and gone.
        tvAdvDebug.setVisibility(tvAdvDebug.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.btnAdvDebugBlocks)
    void onClickAdvDebugBlocks() {
        StringBuilder text = new StringBuilder();
        // Lists each block's type on its own line; a profile with four blocks gives four lines.
        for (ProfileBlock block : blocks) text.append(block.getType()).append('\n');
        tvAdvDebug.setText(text);
        tvAdvDebug.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAvatarClick(AvatarBlock avatarBlock) {
        // Opens the photo viewer at index 0, which the block layout in showProfile gives to the
        // avatar.
        startActivity(ProfilePhotoViewerActivity.newIntent(this, userId, 0));
    }

    @Override
    public void onAvatarLikeClicked(AvatarBlock avatarBlock) {
        postEvent(MeetingEventType.Like);
    }

    @Override
    public void onAvatarDislikeClicked(AvatarBlock avatarBlock) {
        postEvent(MeetingEventType.Dislike);
    }

    /**
     * Handled the same way as a plain avatar tap.
     */
    @Override
    public void onAvatarFabula2Click(AvatarBlock avatarBlock) {
        onAvatarClick(avatarBlock);
    }

    @Override
    public void onButtonMessagesClick(ButtonsBlock buttonsBlock) {
        openChat();
    }

    @Override
    public void onButtonGiftsClick(ButtonsBlock buttonsBlock) {
        openGifts();
    }

    @Override
    public void onAllGiftsClicked(GiftBlock giftBlock) {
        openGifts();
    }

    @Override
    public void onBuyGiftClicked(GiftBlock giftBlock) {
        openGifts();
    }

    @Override
    public void onSinglePhotoClick(SinglePhotoBlock singlePhotoBlock) {
        // For a SinglePhotoBlock built in showProfile the position is 1, the second photo.
        startActivity(ProfilePhotoViewerActivity.newIntent(this, userId, singlePhotoBlock.getPosition()));
    }

    @Override
    public void onGridPhotoClick(PhotosGridBlock photosGridBlock, int position) {
        // Adds the tapped cell to the grid's start index; for example, start 1 and position 2 open
        // index 3.
        startActivity(ProfilePhotoViewerActivity.newIntent(this, userId, photosGridBlock.getStartPhotoPosition() + position));
    }

    @Override
    public void onDisableAdClick() {
        // Opens the VIP screen with the NoAds advantage.
        vipRunner.openVip(VipMorphAdvantage.NoAds, "profile");
    }

    @Override
    public void onSingleFabula2Click(SinglePhotoBlock singlePhotoBlock) {
        // Handled the same way as a plain single-photo tap.
        onSinglePhotoClick(singlePhotoBlock);
    }
}
