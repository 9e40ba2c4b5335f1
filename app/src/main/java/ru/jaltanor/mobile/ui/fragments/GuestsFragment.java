/*
 * Shows the current user's guests in a two-column grid, or an empty or no-photo layout when there
 * are none. onAttach injects the managers, onCreate creates the item list and its adapter, and
 * onCreateView binds the views, wires profile clicks and pagination flags, then calls initialize.
 * initialize first fetches the user's own info, stores its meta and refreshes badges, and only
 * then calls getListData, which fills the list and chooses the layout to show. The
 * loadingInProgress and hasLoadedAllItems flags are shared with the Paginate callbacks, and the
 * guests badge is reset to zero in onDestroy.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.content.Context;
import android.content.Intent;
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
import com.safedk.android.utils.Logger;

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
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.GuestsResponse;
import ru.jaltanor.mobile.api.response.pojo.CommonUser;
import ru.jaltanor.mobile.api.response.pojo.Guest;
import ru.jaltanor.mobile.api.response.pojo.MeetingMeta;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.ui.activities.LikesActivity2;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.ui.activities.main.MainActivityCallback;
import ru.jaltanor.mobile.ui.adapters.GuestsAdapter;
import ru.jaltanor.mobile.ui.adapters.OnListItemClick;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class GuestsFragment extends BaseFragment {
    /**
     * Set by GuestsFragment_MembersInjector during onAttach; read to choose the profile screen and
     * to update badges.
     */
    @Inject ConfigManager configManager;
    @Inject BadgeManager badgeManager;
    private View mView;
    private GuestsAdapter listAdapter;
    /**
     * Assigned only when the host activity implements MainActivityCallback and stays null
     * otherwise, which is why onClickOpenFeed checks it before use.
     */
    private MainActivityCallback mainActivityCallback;

    @BindView(R.id.rvGuests) ShimmerRecyclerView rvGuests;
    @BindView(R.id.rlStateList) RelativeLayout rlStateList;
    @BindView(R.id.llStateNoPhoto) LinearLayout llStateNoPhoto;
    @BindView(R.id.llStateEmpty) LinearLayout llStateEmpty;

    /**
     * The same list instance is given to the adapter in onCreate, so it is changed in place with
     * clear and add and the adapter is notified afterwards; assigning a new list would leave the
     * adapter showing the old one.
     */
    private List<Guest> items;
    /**
     * Comes from the meta of the user-info response in initialize; getListData reads its photo
     * moderation status when the guest list comes back empty.
     */
    private MeetingMeta meetingMeta;
    private CommonUser commonUser;

    private static int LIMIT = 50;
    /**
     * Static, so all instances of this fragment share it; while it is 0, getListData replaces the
     * list contents instead of appending to them.
     */
    private static int OFFSET = 0;

    /**
     * Reported to Paginate through isLoading; it is set true before each request and set back to
     * false in each response and error branch.
     */
    private boolean loadingInProgress = false;
    private boolean hasLoadedAllItems = false;

    @Override
    public void onAttach(Context context) {
        // Runs before super.onAttach, so configManager and badgeManager are already set when the
        // base class's attach code runs.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);

        if (context instanceof MainActivityCallback) {
            mainActivityCallback = (MainActivityCallback)context;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate rather than onCreateView, so the list and adapter outlive a
        // recreated view and are reattached to the new RecyclerView.
        items = new ArrayList<>();
        listAdapter = new GuestsAdapter(items);

    }

    @Override
    public void onDestroy() {
        // Sets the guests counter in the likes badge group to zero when the fragment is destroyed.
        badgeManager.setValue("likes", "guests", 0);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_guests, container, false);
        // Must run before rvGuests or the state layouts are touched, because ButterKnife assigns
        // those fields here.
        ButterKnife.bind(this, mView);

        Fotostrana.getStatManager().addEvent("mblm_mutual_sympathy_show", "MobileMeeting");
        Fotostrana.getStatManager().metricaEvent("view", "{\"Guests\": \"Guests\"}");

        rvGuests.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvGuests.setAdapter(listAdapter);

        listAdapter.setOnProfileClicked(new OnListItemClick() {
            @Override
            public void onItemClicked(int position) {
                // Marks the tapped guest through setNew(true) and rebinds only that cell before
                // opening the profile.
                items.get(position).setNew(true);
                listAdapter.notifyItemChanged(position);
                // A config flag chooses between ProfileNewActivity and ProfileActivity; both get
                // the guest id as a string and "guests" as the source.
                if (configManager.getConfig().isNew_profile_enabled()) {
                    startActivityLogged(GuestsFragment.this, ProfileNewActivity.newIntent(getContext(), String.valueOf(items.get(position).getId()), "guests"));
                } else {
                    startActivityLogged(GuestsFragment.this, ProfileActivity.newIntent(getContext(), String.valueOf(items.get(position).getId()), "guests"));
                }
                Fotostrana.getStatManager().metricaEvent("view", "{\"Guests\": \"Click Profile\"}");
            }
        });

        // Paginate polls isLoading and hasLoadedAllItems to decide whether onLoadMore may be
        // called as the user scrolls.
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

        // The threshold of 5 fires the load check when five or fewer items remain past the visible
        // ones; no loading row is added to the list.
        Paginate.with(rvGuests, callbacks)
                .setLoadingTriggerThreshold(5)
                .addLoadingListItem(false)
                .build();

        initialize();

        return mView;
    }

    // Logs the call through SafeDK and starts the activity unless there is no intent.
    private static void startActivityLogged(GuestsFragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/fragments/GuestsFragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    /**
     * Resets the screen to the list state with a shimmer placeholder, then requests the user's own
     * info with the stored access token; on success it chains into getListData, and on a network
     * or server error it clears the loading flag, hides the shimmer and shows a toast.
     */
    public void initialize(){
        rlStateList.setVisibility(View.VISIBLE);
        llStateNoPhoto.setVisibility(View.GONE);
        loadingInProgress = true;
        rvGuests.showShimmerAdapter();
        Fotostrana.getClient().getUserMeInfo(SharedPrefs.getInstance().get("accessToken")).enqueue(new JSONApiCallback<ResponseBody>(CommonUser.class) {
            @Override
            public void onSuccess(Call<ResponseBody> call, JSONApiObject data) {
                // Takes the first entry of the response data as the user, and re-parses the raw
                // meta JSON into MeetingMeta with Gson.
                commonUser = (CommonUser) data.getData().get(0);
                meetingMeta = new Gson().fromJson(data.getMeta().toString(), MeetingMeta.class);
                updateBadges(meetingMeta);
                // The guests request starts only after meetingMeta is set, because getListData
                // reads it when the list comes back empty.
                getListData();
            }

            @Override
            public void onError(Call<ResponseBody> request, Throwable throwable, Response<ResponseBody> response) {
                loadingInProgress = false;
                rvGuests.hideShimmerAdapter();
                showToast(R.string.network_error);
            }

            @Override
            public void onServerError(BaseError serverError, Response<ResponseBody> response) {
                loadingInProgress = false;
                rvGuests.hideShimmerAdapter();
                showToast(R.string.network_error);
            }
        });
    }

    private void updateBadges(MeetingMeta meetingMeta){
        badgeManager.updateBadgesFromMeetingMeta(meetingMeta, configManager);
    }

    /**
     * Requests the guest list and merges it into items; the adapter is notified once after all
     * guests are added, not once per guest.
     */
    public void getListData(){
        loadingInProgress = true;
        Fotostrana.getClient().getGuests(SharedPrefs.getInstance().get("accessToken")).enqueue(new Callback<GuestsResponse>() {
            @Override
            public void onResponse(Call<GuestsResponse> call, Response<GuestsResponse> response) {
                loadingInProgress = false;
                // Only a response whose body and result are both non-null changes the list or the
                // visible layout.
                if (response.body() != null && response.body().getResult() != null){
                    if (OFFSET == 0) {
                        items.clear();
                    }
                    for (Guest guest : response.body().getResult().getGuests()) {
                        items.add(guest);
                    }
                    listAdapter.notifyDataSetChanged();
                    rvGuests.hideShimmerAdapter();
                    // For an empty result, the list container is hidden; a photo moderation status
                    // of EMPTY or BAD shows the upload-photo layout, and any other status shows
                    // the plain empty layout.
                    if (items.size() <= 0){
                        rlStateList.setVisibility(View.GONE);
                        if (meetingMeta.getPhoto_moderation_status() == MeetingMeta.MODERATION_STATUS_EMPTY || meetingMeta.getPhoto_moderation_status() == MeetingMeta.MODERATION_STATUS_BAD){
                            llStateNoPhoto.setVisibility(View.VISIBLE);
                        } else {
                            llStateEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<GuestsResponse> call, Throwable t) {
                loadingInProgress = false;
                rvGuests.hideShimmerAdapter();
                showToast(R.string.network_error);
            }
        });
    }

    @OnClick(R.id.btnUploadPhoto)
    public void onClickUploadPhoto() {
        showPhotoUploader("Guests");
    }

    @OnClick(R.id.btnOpenFeed)
    public void onClickOpenFeed() {
        // In MainActivity3 this switches the bottom tab to Meetings; in LikesActivity2 it goes
        // back; any other host activity gets no action.
        if (getActivity() instanceof MainActivity3) {
            if (mainActivityCallback != null) {
                mainActivityCallback.selectTab(FsBottomNavigationTab.Meetings.INSTANCE);
            }
        } else if (getActivity() instanceof LikesActivity2) {
            getActivity().onBackPressed();
        }
    }

    @Override
    protected BaseFragment.OnPhotoUploadListener getPhotoUploadListener() {
        // Reruns the whole two-step load after a photo upload, so the no-photo layout can give way
        // to the list.
        return () -> {
            initialize(); // Инициализация после загрузки фото.
            Fotostrana.getStatManager().metricaEvent("registration", "{\"Step Complete\": \"Photo\"}");
        };
    }
}
