/*
 * Shows the signed-in user's mutual likes in a two-column shimmer grid, with a photo-moderation,
 * VIP-upsell or plain empty state when there are none. Loading is two chained requests: initialize
 * fetches the current user and meeting meta, then getListData fetches the notifications, fills the
 * items list the adapter holds, and marks unread ones read on the server. The loadingInProgress
 * and hasLoadedAllItems flags are shared with the Paginate callbacks. A photo upload or a VIP
 * purchase re-runs initialize, so the whole screen is rebuilt from fresh server data.
 */
package ru.jaltanor.mobile.ui.fragments.likes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.gson.Gson;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage;
import ru.jaltanor.mobile.api.oapi.JSONApiCallback;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.pojo.CommonUser;
import ru.jaltanor.mobile.api.response.pojo.MeetingMeta;
import ru.jaltanor.mobile.api.response.pojo.MeetingNotification;
import ru.jaltanor.mobile.api.response.pojo.MeetingUser;
import ru.jaltanor.mobile.api.response.pojo.Photo;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.ui.activities.LikesActivity2;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.ui.activities.main.MainActivityCallback;
import ru.jaltanor.mobile.ui.adapters.likes.LikesMutualAdapter;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.ui.widgets.ListEmptyHolder;
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class LikesMutualFragment extends LikesVipHeaderBaseFragment {

    /**
     * Page size sent with each request; a response with fewer items than this marks the list as
     * fully loaded.
     */
    private static int LIMIT = 50;
    /**
     * Offset sent with each request; when it is 0, a response replaces the list rather than
     * appending to it, and the VIP placeholder may be inserted.
     */
    private static int OFFSET = 0;

    private View mView;
    private LikesMutualAdapter listAdapter;
    /**
     * Backing list shared by reference with listAdapter, so changes here show only after a notify
     * call; it is created in onCreate, before onCreateView binds the adapter.
     */
    private List<MeetingNotification> items;
    /**
     * Current user set by initialize; getListData and showVipState read its VIP flag, so both
     * depend on initialize's first request having succeeded.
     */
    private CommonUser commonUser;

    /**
     * Set while either request runs; Paginate reads it through isLoading.
     */
    private boolean loadingInProgress = false;
    private boolean hasLoadedAllItems = false;

    @BindView(R.id.rvLikes)
    ShimmerRecyclerView mRvLikes;
    @BindView(R.id.rlStateList)
    RelativeLayout rlStateList;
    @BindView(R.id.llStateEmpty)
    LinearLayout llStateEmpty;
    @BindView(R.id.levPhoto)
    ListEmptyHolder emptyHolder;

    @Inject
    ConfigManager configManager;

    @Inject
    BadgeManager badgeManager;

    private MainActivityCallback mainActivityCallback;
    /**
     * Meta parsed from the user-info response; its photo moderation status picks the empty state
     * when the list is empty.
     */
    private MeetingMeta meetingMeta;
    @Override
    protected BaseFragment.OnPhotoUploadListener getPhotoUploadListener() {
        // Runs after a photo upload: it reloads everything so the empty state reflects the new
        // photo status, then logs the registration step.
        return () -> {
            initialize();
            String value = "{\"Step Complete\": \"Photo\"}";
            Fotostrana.getStatManager().metricaEvent("registration", value);
        };
    }
    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so configManager and badgeManager are already set
        // when the base class's attach logic and every later lifecycle step run.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        // Only a host that implements MainActivityCallback can switch tabs; otherwise the field
        // stays null and onClickOpenFeed skips that path.
        if (context instanceof MainActivityCallback) {
            mainActivityCallback = (MainActivityCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        listAdapter = new LikesMutualAdapter(items);
    }


    @Override
    public void onDestroy() {
        // Resets the mutual-likes badge to 0 on the way out, but only once a config has been
        // loaded.
        if(configManager != null && configManager.getConfig() != null) {
            badgeManager.setValue("likes", "likes_mutual", 0);
        }

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_likes_mutual, container, false);

        ButterKnife.bind(this, mView);

        Fotostrana.getStatManager().addEvent("mblm_mutual_sympathy_show", "MobileMeeting");
        String value = "{\"Mutual Likes\": \"Mutual Likes\"}";
        Fotostrana.getStatManager().metricaEvent("view", value);

        // Two columns, so the VIP placeholder at index 2 becomes the first cell of the second row.
        mRvLikes.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvLikes.setAdapter(listAdapter);

        listAdapter.setListener(new LikesMutualAdapter.Listener() {
            @Override
            public void onItemClick(MeetingNotification item, int position) {
                // Marks the item read locally and redraws just that cell, so a later
                // readNotifications pass skips it.
                items.get(position).setIs_read(true);
                listAdapter.notifyItemChanged(position);
                // The config flag chooses which profile screen opens; both get the liked user's id
                // and the "likes_mutual" source.
                if (configManager.getConfig().isNew_profile_enabled()) {
                    startActivity(ProfileNewActivity.newIntent(
                        getContext(),
                        items.get(position).getMeetingUser().getDecrypted_id(),
                        "likes_mutual"));
                } else {
                    startActivity(ProfileActivity.newIntent(
                        getContext(),
                        items.get(position).getMeetingUser().getDecrypted_id(),
                        "likes_mutual"));
                }

                String value = "{\"Mutual Likes\": \"Click Profile\"}";
                Fotostrana.getStatManager().metricaEvent("view", value);

                // A superlike sends an extra metric on top of the click event.
                if(items.get(position).isSuperlike()){
                    Fotostrana.getStatManager().metricaEventUniversal("Superlike", "ClickUserInLikes");
                }
            }

            @Override
            public void onVipClick() {
                showVip();
            }
        });

        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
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
        // Paginate polls the two flags; with a threshold of 5 it asks for more when the scroll
        // comes within five items of the end, and no loading row is appended.
        Paginate
            .with(mRvLikes, callbacks)
            .setLoadingTriggerThreshold(5)
            .addLoadingListItem(false)
            .build();

        initialize();

        return mView;
    }

    /**
     * Resets the view to its list state with a shimmer, then loads the user. getListData runs only
     * from the success callback, because it needs commonUser and meetingMeta. Any failure ends in
     * onLoadFailed.
     */
    public void initialize() {
        rlStateList.setVisibility(View.VISIBLE);
        emptyHolder.setVisibility(View.GONE);
        loadingInProgress = true;

        mRvLikes.showShimmerAdapter();

        Fotostrana.getClient()
            .getUserMeInfo(SharedPrefs.getInstance().get("accessToken"))
            .enqueue(new JSONApiCallback<ResponseBody>(CommonUser.class) {
                @Override
                public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
                    // The user request returns a single resource, so the first element is the
                    // current user.
                    LikesMutualFragment.this.commonUser = (CommonUser) jsonApiObject.getData().get(0);

                    Gson gson = new Gson();
                    // The meta arrives as a JSON tree; it is turned back into text and parsed
                    // again into MeetingMeta with Gson.
                    String metaStr = jsonApiObject.getMeta().toString();
                    meetingMeta = gson.fromJson(metaStr, MeetingMeta.class);
                    updateBadges(meetingMeta);

                    getListData();
                }

                @Override
                public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
                    onLoadFailed();
                }

                @Override
                public void onServerError(BaseError error, Response<ResponseBody> response) {
                    onLoadFailed();
                }
            });
    }
    private void updateBadges(MeetingMeta meetingMeta) {
        badgeManager.updateBadgesFromMeetingMeta(meetingMeta, configManager);
    }

    /**
     * Loads one page of mutual-like notifications at LIMIT and OFFSET, then rebuilds the grid or
     * an empty state from the result.
     */
    public void getListData() {
        loadingInProgress = true;
        Fotostrana.getClient().getMutualNotifications(SharedPrefs.getInstance().get("accessToken"), LIMIT, OFFSET).enqueue(
            new JSONApiCallback<ResponseBody>(MeetingNotification.class, MeetingUser.class, Photo.class) {
                @Override
                public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
                    loadingInProgress = false;

                    // Example: 30 results against a LIMIT of 50 set hasLoadedAllItems to true;
                    // exactly 50 leave it false, so more pages remain possible.
                    if (jsonApiObject.getData().size() < LIMIT) {
                        hasLoadedAllItems = true;
                    } else {
                        hasLoadedAllItems = false;
                    }

                    if (OFFSET == 0) {
                        items.clear();
                    }

                    MeetingNotification item;
                    for (Resource itemObj : jsonApiObject.getData()) {
                        item = (MeetingNotification) itemObj;
                        // Each item gets the mutual-like row layout, which lets the adapter tell
                        // it apart from the VIP placeholder.
                        item.setListItemType(R.layout.list_item_like_mutual);
                        items.add(item);
                    }

                    // Add VIP
                    if (OFFSET == 0 && items.size() >= 2 && !commonUser.isHas_vip()) {
                        // For a non-VIP user with at least two likes, a blank notification with
                        // the VIP layout goes in at index 2. For example, 5 likes give 6 items,
                        // with the placeholder third.
                        item = new MeetingNotification();
                        item.setListItemType(R.layout.list_item_like_vip);
                        items.add(2, item);
                    }

                    listAdapter.notifyDataSetChanged();
                    // The shimmer is hidden only after the adapter has the new data, so the real
                    // items replace the placeholders at once.
                    mRvLikes.hideShimmerAdapter();

                    // When there are items, the event is logged and any unread ones are marked
                    // read on the server.
                    if (items.size() > 0) {
                        Fotostrana.getStatManager().addEvent("mblm_income_sympathy_has_income", "MobileMeeting");
                        readNotifications();
                    } else {
                        // When there are none, the list container hides and the first matching
                        // state wins: photo status first, then the VIP motivator, then the plain
                        // empty view.
                        rlStateList.setVisibility(View.GONE);
                        if (showPhotoStatus(meetingMeta.getPhoto_moderation_status())) {
                            return;
                        }
                        if (showVipState()) {
                            return;
                        }
                        llStateEmpty.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
                    onLoadFailed();
                }

                @Override
                public void onServerError(BaseError error, Response<ResponseBody> response) {
                    onLoadFailed();
                }
            });
    }

    /**
     * Shared failure path for both requests: it clears the loading flag, drops the shimmer and
     * shows a network-error toast, leaving the current list as it is.
     */
    private void onLoadFailed() {
        loadingInProgress = false;
        mRvLikes.hideShimmerAdapter();
        showToast(R.string.network_error);
    }

    /**
     * Returns true after showing the VIP motivator, whose button opens the VIP screen, for a
     * non-VIP user. A VIP user gets false, so the caller shows the plain empty view.
     */
    private boolean showVipState() {
        if (!commonUser.isHas_vip()) {
            emptyHolder.setVisibility(View.VISIBLE);
            emptyHolder.setup(R.drawable.ic_store_vip_gold,
                R.string.likes_common_vip_motivator_title,
                R.string.likes_common_vip_motivator_cta,
                ListEmptyHolder.ButtonStyle.YELLOW,
                () -> {
                    showVip();
                    return null;
                }
            );
            return true;
        }
        return false;
    }

    /**
     * Returns true when a photo state was shown, which stops the caller's checks. An approved
     * photo hides the holder and returns false, as does any status not listed here.
     */
    private boolean showPhotoStatus(int photoStatus) {
        switch (photoStatus) {
            case MeetingMeta.MODERATION_STATUS_EMPTY:
                // Нет фото, базовый статус
                emptyHolder.setVisibility(View.VISIBLE);
                emptyHolder.setup(R.drawable.ic_empty_list_no_photo,
                    R.string.likes_common_photo_motivator_title,
                    R.string.likes_common_photo_motivator_cta,
                    () -> {
                        showPhotoUploader("Likes: Mutual");
                        return null;
                    });
                Fotostrana.getStatManager().metricaEventUniversal("view", "Mutual Likes", "Show no photo");
                return true;
            case MeetingMeta.MODERATION_STATUS_OK:
                // Фото одобрено
                emptyHolder.setVisibility(View.GONE);
                return false;
            // There is no break here: both moderation-in-progress statuses share one screen, whose
            // button opens the feed.
            case MeetingMeta.MODERATION_STATUS_PROGRESS:
                // Фото на модерации
            case MeetingMeta.MODERATION_STATUS_PROGRESS_ONCHANGE:
                emptyHolder.setVisibility(View.VISIBLE);
                emptyHolder.setup(R.drawable.ic_empty_list_photo_moderation,
                    R.string.likes_common_photo_moderation_title,
                    R.string.likes_common_photo_moderation_cta,
                    () -> {
                        onClickOpenFeed();
                        return null;
                    }
                );
                Fotostrana.getStatManager().metricaEventUniversal("view", "Mutual Likes", "Show Photo moderation");
                return true;
            case MeetingMeta.MODERATION_STATUS_BAD:
                // Фото отклонено
                emptyHolder.setVisibility(View.VISIBLE);
                emptyHolder.setup(R.drawable.ic_empty_list_no_photo,
                    R.string.likes_common_photo_motivator_title_rejected,
                    R.string.likes_common_photo_motivator_cta,
                    () -> {
                        showPhotoUploader("Likes: Mutual");
                        return null;
                    });
                Fotostrana.getStatManager().metricaEventUniversal("view", "Mutual Likes", "Show Photo rejected");
                return true;
        }
        return false;
    }

    /**
     * Отправляет запрос, отмечающий непрочитанные уведомления прочитанными
     */
    public void readNotifications() {
        // Ids come from each item's user, not from the notification itself. Null items, items
        // without a user, null ids and items already read are skipped.
        List<String> notificationIds = new ArrayList<>();
        for (MeetingNotification meetingNotification : items) {
            if (meetingNotification == null) {
                continue;
            }
            MeetingUser meetingUser = meetingNotification.getMeetingUser();
            if (meetingUser == null) {
                continue;
            }
            String notificationId = meetingUser.getId();
            if (notificationId != null && !meetingNotification.isIs_read()) {
                notificationIds.add(notificationId);
            }
        }

        // When nothing is unread, no request is sent.
        if (notificationIds.isEmpty()) {
            return;
        }

        // Uses the OAPI session token rather than the stored accessToken used for loading; the
        // response and any failure are not handled.
        Fotostrana.getClient()
            .readNotifications(FsOapiSession.getInstance().getToken(), notificationIds)
            .enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
    }

    /**
     * In MainActivity3 it switches to the Meetings tab; inside LikesActivity2 it goes back. The
     * moderation-state button also calls it.
     */
    @OnClick(R.id.btnOpenFeed)
    public void onClickOpenFeed() {
        if(getActivity() instanceof MainActivity3) {
            if (mainActivityCallback != null) {
                mainActivityCallback.selectTab(FsBottomNavigationTab.Meetings.INSTANCE);
            }
        } else if (getActivity() instanceof LikesActivity2) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public VipMorphAdvantage getVipAdvantage() {
        return VipMorphAdvantage.No;
    }

    @Override
    public void onVipBuySuccess() {
        // Reloads the screen so that, once the refreshed user has VIP, the VIP placeholder and
        // motivator no longer appear.
        initialize();
    }

    @Override
    public String getVipSource() {
        return "mutual_likes";
    }
}
