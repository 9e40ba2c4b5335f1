/*
 * Shows the user's mutual likes. On view creation, initialize fetches the current user's info and
 * pushes its counters into the badges. Its success callback then calls getListData, which loads
 * one page of mutual notifications into the list that backs the adapter and marks them read on the
 * server. An empty result hides the list and shows either a photo-status panel or the empty panel,
 * which is why meetingMeta must already be set when getListData succeeds. The Paginate callbacks
 * only read the loadingInProgress and hasLoadedAllItems flags that these loads maintain.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import ru.jaltanor.mobile.ui.activities.MainActivity2;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity;
import ru.jaltanor.mobile.ui.adapters.LikesMutualAdapter;
import ru.jaltanor.mobile.ui.adapters.OnListItemClick;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.utils.SharedPrefs;

/**
 * The layout holds the list container and the no-photo and empty panels, which the load results
 * toggle between.
 */
public class LikesMutualFragment extends BaseFragment {

    @BindView(R.id.rvLikes)
    ShimmerRecyclerView mRvLikes;
    @BindView(R.id.rlStateList)
    RelativeLayout rlStateList;
    @BindView(R.id.llStateNoPhoto)
    LinearLayout llStateNoPhoto;
    @BindView(R.id.llStateEmpty)
    LinearLayout llStateEmpty;
    @BindView(R.id.btnUploadPhoto)
    Button btnUploadPhoto;
    @BindView(R.id.tvNoPhoto)
    TextView tvNoPhoto;

    @Inject
    ConfigManager configManager;
    @Inject
    BadgeManager badgeManager;

    private LikesMutualAdapter listAdapter;
    /**
     * The adapter is built over this list in onCreate and is only notified of changes, so the list
     * is changed in place and never reassigned.
     */
    private List<MeetingNotification> items;

    /**
     * LIMIT is the page size: a page shorter than LIMIT marks the list as fully loaded.
     */
    private static int LIMIT = 100;
    /**
     * OFFSET is private and static, and no method here changes it, so each request asks for the
     * first page and each successful load replaces the list rather than appending.
     */
    private static int OFFSET = 0;
    /**
     * Both flags are reported to Paginate through its callbacks in onCreateView.
     */
    private boolean loadingInProgress = false;
    private boolean hasLoadedAllItems = false;

    private View mView;

    /**
     * Set by initialize's success callback and read by getListData when the list comes back empty,
     * so getListData relies on an earlier successful initialize.
     */
    private MeetingMeta meetingMeta;
    private CommonUser commonUser;

    @Override
    protected OnPhotoUploadListener getPhotoUploadListener() {
        // After a photo upload the whole load runs again, so the refreshed meta decides which
        // photo-status panel, if any, is shown.
        return () -> {
            initialize();

            Fotostrana.getStatManager().metricaEvent("registration", "{\"Step Complete\": \"Photo\"}");
        };
    }

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach means configManager and badgeManager are set before any
        // later lifecycle callback reads them.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        // The cast holds because items was created as an ArrayList on the line above.
        listAdapter = new LikesMutualAdapter((ArrayList<MeetingNotification>) items);
    }

    @Override
    public void onDestroy() {
        // The config may not be loaded yet, so the mutual badge is reset to 0 only when it is. The
        // mode key is chosen the same way as in updateBadges.
        if (configManager != null && configManager.getConfig() != null) {
            String mode = configManager.getConfig().isIs_simple_fs() ? "likes" : "meeting";
            badgeManager.setValue(mode, "likes_mutual", 0);
        }

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_likes_mutual, container, false);
        ButterKnife.bind(this, mView);

        // Track screen
        Fotostrana.getStatManager().addEvent("mblm_mutual_sympathy_show", "MobileMeeting");
        Fotostrana.getStatManager().metricaEvent("view", "{\"Mutual Likes\": \"Mutual Likes\"}");

        mRvLikes.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvLikes.setAdapter(listAdapter);
        // A tap marks that row read locally and redraws it, then opens one of two profile screens
        // depending on the config flag, passing "likes_mutual" as the source.
        listAdapter.setOnProfileClicked(new OnListItemClick() {
            @Override
            public void onItemClicked(int pos) {
                items.get(pos).setIs_read(true);
                listAdapter.notifyItemChanged(pos);
                if (configManager.getConfig().isNew_profile_enabled()) {
                    startActivity(ProfileNewActivity.newIntent(getContext(), items.get(pos).getMeeting_user().getDecrypted_id(), "likes_mutual"));
                } else {
                    startActivity(ProfileActivity.newIntent(getContext(), items.get(pos).getMeeting_user().getDecrypted_id(), "likes_mutual"));
                }

                Fotostrana.getStatManager().metricaEvent("view", "{\"Mutual Likes\": \"Click Profile\"}");

                if (items.get(pos).isSuperlike()) {
                    Fotostrana.getStatManager().metricaEventUniversal("Superlike", "ClickUserInLikes");
                }
            }
        });

        // onLoadMore does nothing, so a page is only ever requested by getListData. Paginate
        // merely reads the two flags and shows no loading row.
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() { }

            @Override
            public boolean isLoading() { return loadingInProgress; }

            @Override
            public boolean hasLoadedAllItems() { return hasLoadedAllItems;  }
        };
        Paginate.with(mRvLikes, callbacks)
                .setLoadingTriggerThreshold(5)
                .addLoadingListItem(false)
                .build();

        initialize();

        return mView;
    }

    /**
     * User info is fetched first because its meta provides the badge counters and the photo
     * moderation status that getListData's empty branch reads. On a failure the shimmer is hidden
     * and a network error is shown.
     */
    public void initialize() {
        // Resets the list panel to visible and hides the no-photo panel before a reload.
        rlStateList.setVisibility(View.VISIBLE);
        llStateNoPhoto.setVisibility(View.GONE);
        loadingInProgress = true;
        mRvLikes.showShimmerAdapter();

        Fotostrana.getClient().getUserMeInfo(SharedPrefs.getInstance().get("accessToken")).enqueue(new JSONApiCallback<ResponseBody>(CommonUser.class) {
            @Override
            public void onSuccess(Call<ResponseBody> call, JSONApiObject response) {
                // The first data resource is taken as the current user. The meta is turned into
                // MeetingMeta by serialising it to a JSON string and parsing that with Gson.
                commonUser = (CommonUser) response.getData().get(0);
                meetingMeta = new Gson().fromJson(response.getMeta().toString(), MeetingMeta.class);
                updateBadges(meetingMeta);
                getListData();
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
                onLoadFailed();
            }

            @Override
            public void onServerError(BaseError baseError, Response<ResponseBody> response) {
                onLoadFailed();
            }
        });
    }

    /**
     * Copies the meta counters into the badges under the "likes" or "meeting" mode. For example,
     * with 3 new events and 2 new mutuals in simple mode, likes_incoming becomes 3 and
     * likes_mutual becomes 2, and the guests badge is also set.
     */
    private void updateBadges(MeetingMeta meetingMeta) {
        int likeCounter = meetingMeta.getCounters().getEvent().getNewEvents();
        int mutualCounter = meetingMeta.getCounters().getMutual().getNewMutual();

        String mode = configManager.getConfig().isIs_simple_fs() ? "likes" : "meeting";
        badgeManager.setValue(mode, "likes_incoming", likeCounter);
        badgeManager.setValue(mode, "likes_mutual", mutualCounter);
        if (configManager.getConfig().isIs_simple_fs()) {
            badgeManager.setValue("likes", "guests", meetingMeta.getNew_guests_counter().getCount());
        }
    }

    public void getListData() {
        this.loadingInProgress = true;

        Fotostrana.getClient().getMutualNotifications(
                SharedPrefs.getInstance().get("accessToken"), LIMIT, OFFSET
        ).enqueue(new JSONApiCallback<ResponseBody>(MeetingNotification.class, MeetingUser.class, Photo.class) {
            @Override
            public void onSuccess(Call<ResponseBody> call, JSONApiObject response) {
                loadingInProgress = false;
                // With LIMIT 100, a page of 40 sets hasLoadedAllItems to true, while a page of
                // exactly 100 leaves it false.
                if (response.getData().size() < LIMIT) {
                    hasLoadedAllItems = true;
                } else {
                    hasLoadedAllItems = false;
                }

                // OFFSET is 0 here, so the list is cleared before the new page is added.
                if (OFFSET == 0) {
                    items.clear();
                }
                for (Resource item : response.getData()) {
                    items.add((MeetingNotification) item);
                }
                listAdapter.notifyDataSetChanged();
                mRvLikes.hideShimmerAdapter();

                // A non-empty list is reported to the server as read. An empty one hides the list
                // and shows the photo-status panel, or the empty panel when the status has no case
                // of its own.
                if (items.size() > 0) {
                    Fotostrana.getStatManager().addEvent("mblm_income_sympathy_has_income", "MobileMeeting");

                    readNotifications();
                } else {
                    rlStateList.setVisibility(View.GONE);

                    if (!showPhotoStatus(meetingMeta.getPhoto_moderation_status())) {
                        llStateEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
                onLoadFailed();
            }

            @Override
            public void onServerError(BaseError baseError, Response<ResponseBody> response) {
                onLoadFailed();
            }
        });
    }

    /**
     * loadingInProgress is cleared before the isAdded check so Paginate does not stay stuck
     * loading. The shimmer and toast are only touched while the fragment is attached.
     */
    private void onLoadFailed() {
        loadingInProgress = false;
        if (!isAdded()) return;
        mRvLikes.hideShimmerAdapter();
        showToast(R.string.network_error);
    }

    /**
     * Returns true when it has shown a panel. -1 shows the no-photo text with the upload button; 1
     * and 2 show the moderation text without the button; 3 shows the rejected text with the
     * button. Any other status returns false and leaves the caller to show the empty panel.
     */
    private boolean showPhotoStatus(int photoId) {
        switch (photoId) {
            case -1:
                llStateNoPhoto.setVisibility(View.VISIBLE);
                btnUploadPhoto.setVisibility(View.VISIBLE);
                tvNoPhoto.setText(R.string.likes_mutual_photo_motivator_title_no_photo);

                Fotostrana.getStatManager().metricaEventUniversal("view", "Mutual Likes", "Show no photo");
                return true;
            case 1:
            case 2:
                llStateNoPhoto.setVisibility(View.VISIBLE);
                btnUploadPhoto.setVisibility(View.GONE);
                tvNoPhoto.setText(R.string.likes_mutual_photo_motivator_title_moderation);

                Fotostrana.getStatManager().metricaEventUniversal("view", "Mutual Likes", "Show Photo moderation");
                return true;
            case 3:
                llStateNoPhoto.setVisibility(View.VISIBLE);
                btnUploadPhoto.setVisibility(View.VISIBLE);
                tvNoPhoto.setText(R.string.likes_mutual_photo_motivator_title_rejected);

                Fotostrana.getStatManager().metricaEventUniversal("view", "Mutual Likes", "Show Photo rejected");
                return true;
        }

        return false;
    }

    /**
     * Sends the meeting-user id of every item in the list, not only unread ones, using the
     * FsOapiSession token. Both the response and a failure are ignored.
     */
    public void readNotifications() {
        ArrayList<String> ids = new ArrayList<>();
        for (MeetingNotification notif : items) {
            ids.add(notif.getMeeting_user().getId());
        }
        Fotostrana.getClient().readNotifications(FsOapiSession.getInstance().getToken(), ids).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) { }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) { }
        });
    }

    @OnClick(R.id.btnUploadPhoto)
    public void onClickUploadPhoto() {
        showPhotoUploader("Likes: Mutual");
    }

    @OnClick(R.id.btnOpenFeed)
    public void onClickOpenFeed() {
        // In simple mode the host is cast to MainActivity2 and switched to tab 1. Otherwise the
        // screen is left with a back press.
        if (configManager.getConfig().isIs_simple_fs()) {
            ((MainActivity2) getActivity()).selectTab(1, null);
        } else {
            getActivity().onBackPressed();
        }
    }
}
