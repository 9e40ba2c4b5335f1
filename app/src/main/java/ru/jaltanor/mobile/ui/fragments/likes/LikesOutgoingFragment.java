/*
 * Shows the user's outgoing likes in a two-column grid, loads them page by page and lets the user
 * pay to open profiles that are still hidden. initialize() first fetches the current user together
 * with meta data, which feeds the badge counts and the photo moderation status. It then rebinds
 * Paginate and loads the first page through getListData(), and later pages reuse that method
 * through paginateCallbacks. The items list is the adapter's own list, so every change to it is
 * followed by a notify call. When the balance does not cover the price, a buy click is held in
 * cacheClick and replayed once coins have been bought.
 */
package ru.jaltanor.mobile.ui.fragments.likes;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

import kotlin.Pair;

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
import ru.jaltanor.mobile.ui.adapters.likes.LikesOutgoingAdapter;
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsStoreDialog;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.ui.widgets.ListEmptyHolder;
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab;
import ru.jaltanor.mobile.utils.DialogUtils;

import timber.log.Timber;

public class LikesOutgoingFragment extends LikesPointsBaseFragment implements LikesCoinsStoreDialog.Listener {

    @BindView(R.id.rvLikes)
    ShimmerRecyclerView mRvLikes;

    /**
     * Container for the list; initialize() shows it again and getListData() hides it when the
     * first load returns nothing.
     */
    @BindView(R.id.rlStateList)
    RelativeLayout rlStateList;

    /**
     * Plain empty state, shown only when the list is empty and showPhotoStatus() did not show a
     * photo placeholder.
     */
    @BindView(R.id.llStateEmpty)
    LinearLayout llStateEmpty;

    /**
     * Photo placeholder, set up by showPhotoStatus() and hidden again by initialize().
     */
    @BindView(R.id.levPhoto)
    ListEmptyHolder levPhoto;

    /**
     * Both managers are set in onAttach() through the app component, before any loading starts.
     */
    @Inject
    BadgeManager badgeManager;
    @Inject
    ConfigManager configManager;

    private View mView;

    /**
     * Set only when the host activity implements MainActivityCallback and otherwise stays null, so
     * onClickOpenFeed() checks it.
     */
    private MainActivityCallback mainActivityCallback;

    private CommonUser commonUser;
    /**
     * Parsed from the meta of the user info response in initialize(); getListData() reads its
     * moderation status when the list is empty.
     */
    private MeetingMeta meetingMeta;

    private LikesOutgoingAdapter listAdapter;
    /**
     * The same list object is passed to the adapter in onCreate(), so it must be changed in place
     * and never replaced.
     */
    private List<MeetingNotification> items;
    private GridLayoutManager layoutManager;

    private Paginate paginate;
    /**
     * Page size. A page shorter than LIMIT marks the end: with 50 and then 12 items,
     * hasLoadedAllItems becomes true and OFFSET ends at 62.
     */
    private int LIMIT = 50;
    /**
     * Number of items already loaded, sent as the request offset. Zero means the next response
     * replaces the list instead of adding to it.
     */
    private int OFFSET = 0;

    /**
     * Set true before each request and read by Paginate through isLoading(), so scrolling does not
     * start a second page load while one is pending.
     */
    private boolean loadingInProgress = false;
    private boolean hasLoadedAllItems = false;
    /**
     * Paginate calls onLoadMore() near the end of the list, but only while isLoading() is false
     * and hasLoadedAllItems() is false.
     */
    private Paginate.Callbacks paginateCallbacks = new Paginate.Callbacks() {
        @Override
        public void onLoadMore() {
            getListData();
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

    /**
     * User id and adapter position of a buy click made without enough coins; onCoinsSuccessBuy()
     * passes them to buy().
     */
    private Pair<String, Integer> cacheClick;

    /**
     * Arguments are built by getBundle() from the base class.
     */
    public static LikesOutgoingFragment newInstance(Integer type, Integer unread_sympathy, Integer unread_likes) {
        LikesOutgoingFragment fragment = new LikesOutgoingFragment();
        Bundle bundle = getBundle(type, unread_sympathy, unread_likes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseFragment.OnPhotoUploadListener getPhotoUploadListener() {
        // After a photo upload the list is reloaded from the start, so the photo placeholder can
        // give way to the real list.
        return () -> {
            hasLoadedAllItems = false;
            initialize();

            Fotostrana.getStatManager().metricaEvent("registration", "{\"Step Complete\": \"Photo\"}");
        };
    }

    /**
     * Set by onCoinsExternal() when coins are bought outside this screen; onResume() then replays
     * the pending buy and clears the flag.
     */
    private boolean updateAfterResume = false;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach(), so the injected fields are set before any
        // base-class attach logic runs.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        if (context instanceof MainActivityCallback) {
            mainActivityCallback = (MainActivityCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list, layout manager and adapter are created once per fragment in onCreate(), so a
        // recreated view is bound to the same adapter and data.
        items = new ArrayList<>();
        layoutManager = new GridLayoutManager(getContext(), 2);

        listAdapter = new LikesOutgoingAdapter(items ,getPrice());
        // The adapter is told up front whether the current balance covers one purchase.
        listAdapter.setEnoughMoney(getBalance() >= getPrice());
    }


    @Override
    public void onResume() {
        super.onResume();
        if(updateAfterResume) {
            onCoinsSuccessBuy();
            updateAfterResume = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_likes_outgoing, container, false);

        ButterKnife.bind(this, mView);

        Fotostrana.getStatManager().addEvent("mblm_outgoing_sympathy_show", "MobileMeeting");
        Fotostrana.getStatManager().metricaEvent("view", "{\"Outgoing Likes\": \"Outgoing Likes\"}");

        mRvLikes.setLayoutManager(layoutManager);
        mRvLikes.setAdapter(listAdapter);
        listAdapter.setListener(new LikesOutgoingAdapter.Listener() {
            @Override
            public void onItemClick(MeetingNotification item, int position) {
                // Items that are not yet opened ignore taps; they are opened through onBuyClick().
                if (!item.isOpened()) {
                    return;
                }

                // Marks the item read locally and redraws its card.
                items.get(position).setIs_read(true);
                listAdapter.notifyItemChanged(position);

                // The config flag picks which profile screen opens; both get the decrypted user id
                // and the same source tag.
                if (configManager.getConfig().isNew_profile_enabled()) {
                    startActivity(ProfileNewActivity.newIntent(getContext(), items.get(position).getMeetingUser().getDecrypted_id(),
                        "likes_outgoing"));
                } else {
                    startActivity(ProfileActivity.newIntent(getContext(), items.get(position).getMeetingUser().getDecrypted_id(),
                        "likes_outgoing"));
                }

                String buying_type = hasVip() ? "vip" : "points";
                Fotostrana.getStatManager()
                        .metricaEventUniversal("view", "Outgoing Likes", "Open Profile", buying_type);
            }

            @Override
            public void onBuyClick(MeetingNotification item, int position) {
                // If the balance covers the price, buy() runs at once. Otherwise the click is
                // cached and the coin store dialog is shown under the tag "buy".
                if (getBalance() >= getPrice()) {
                    buy(item.getMeetingUser().getId(), position);
                } else {
                    cacheClick = new Pair<>(item.getMeetingUser().getId(), position);
                    DialogUtils.showAllowingStateLoss(getChildFragmentManager(),
                            LikesCoinsStoreDialog.Companion.newInstance("outgoing_likes", getPrice()),
                            "buy");
                }
            }
        });

        // Runs on every view creation, so a recreated view reloads the list from the start.
        initialize();

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    public void initialize() {
        rlStateList.setVisibility(View.VISIBLE);
        levPhoto.setVisibility(View.GONE);

        // Marks loading and shows the shimmer placeholder before the first request, so Paginate
        // cannot start a page load ahead of the user info request.
        loadingInProgress = true;
        mRvLikes.showShimmerAdapter();
        Fotostrana.getClient()
                .getUserMeInfo(FsOapiSession.getInstance().getToken())
                .enqueue(new JSONApiCallback<ResponseBody>(CommonUser.class) {
                    @Override
                    public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
                        commonUser = (CommonUser) jsonApiObject.getData().get(0);

                        Gson gson = new Gson();
                        // The meta object is turned back into JSON through toString() and then
                        // parsed by Gson into MeetingMeta.
                        meetingMeta = gson.fromJson(jsonApiObject.getMeta().toString(), MeetingMeta.class);
                        updateBadges(meetingMeta);

                        // A previous Paginate binding is unbound first, so a reinitialized list
                        // does not fire onLoadMore() from two scroll listeners.
                        if (paginate != null) {
                            paginate.unbind();
                        }
                        // Loading of the next page starts when the user scrolls within 5 items of
                        // the end; no loading row is added to the list.
                        paginate = Paginate.with(mRvLikes, paginateCallbacks)
                                .setLoadingTriggerThreshold(5)
                                .addLoadingListItem(false)
                                .build();

                        // Resets paging so the next response replaces the whole list.
                        OFFSET = 0;
                        hasLoadedAllItems = false;
                        getListData();
                    }

                    @Override
                    public void onError(Call<ResponseBody> call, Throwable throwable, Response<ResponseBody> response) {
                        // The loading flag is cleared before the isAdded() check, so paging is not
                        // left blocked after a failure. The shimmer is hidden only while it is
                        // still showing, that is, while the actual adapter differs from the one
                        // the view currently holds.
                        loadingInProgress = false;
                        if (!isAdded()) {
                            return;
                        }

                        if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) {
                            mRvLikes.hideShimmerAdapter();
                        }

                        showToast(R.string.network_error);
                    }

                    @Override
                    public void onServerError(BaseError error, Response<ResponseBody> response) {
                        loadingInProgress = false;
                        if (!isAdded()) {
                            return;
                        }

                        if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) {
                            mRvLikes.hideShimmerAdapter();
                        }

                        showToast(R.string.network_error);
                    }
                });
    }

    private void updateBadges(MeetingMeta meetingMeta) {
        badgeManager.updateBadgesFromMeetingMeta(meetingMeta, configManager);
    }

    public void getListData() {
        // Does nothing once the last page has been seen, which also stops later onLoadMore()
        // calls.
        Timber.d("getListData: hasLoadedAllItems= " +hasLoadedAllItems);
        if (hasLoadedAllItems) { return; }

        Timber.d("getListData: offset= " +OFFSET);

        loadingInProgress = true;
        Fotostrana.getClient()
                .getOutgoingNotifications(FsOapiSession.getInstance().getToken(), LIMIT, OFFSET)
                .enqueue(new JSONApiCallback<ResponseBody>(
                        MeetingNotification.class,
                        MeetingUser.class, Photo.class) {
                    @Override
                    public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
                        if (!isAdded()) {
                            return;
                        }

                        if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) {
                            mRvLikes.hideShimmerAdapter();
                        }

                        // The end is inferred from page size: 50 items with LIMIT 50 allows
                        // another request, while 49 or fewer ends paging.
                        hasLoadedAllItems = jsonApiObject.getData().size() < LIMIT;

                        // On the first page the list is replaced and fully redrawn. Later pages
                        // are added at the end: with 50 items present and 12 new ones,
                        // insertPosition is 50 and 12 inserted rows are reported.
                        if (OFFSET == 0) { items.clear(); }
                        int insertPosition = items.size();

                        for (Resource resource : jsonApiObject.getData()) {
                            items.add((MeetingNotification) resource);
                        }

                        if (OFFSET == 0) {
                            listAdapter.notifyDataSetChanged();
                        } else {
                            listAdapter.notifyItemRangeInserted(insertPosition, items.size() - insertPosition);
                        }

                        // A non-empty list triggers read marking. An empty one hides the list and
                        // shows either the photo placeholder or the plain empty state.
                        if (items.size() > 0) {
                            readNotifications();
                        } else {
                            rlStateList.setVisibility(View.GONE);

                            if (showPhotoStatus(meetingMeta.getPhoto_moderation_status())) {
                                Fotostrana.getStatManager()
                                        .metricaEventUniversal("view", "Outgoing Likes", "Show no photo");
                            } else {
                                llStateEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        // The next offset equals the number of items now held, so a page of 12
                        // after 50 gives an offset of 62.
                        OFFSET = items.size();
                        loadingInProgress = false;
                    }

                    @Override
                    public void onError(Call<ResponseBody> call, Throwable throwable, Response<ResponseBody> response) {
                        loadingInProgress = false;
                        if (!isAdded()) {
                            return;
                        }

                        if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) {
                            mRvLikes.hideShimmerAdapter();
                        }

                        showToast(R.string.network_error);
                    }

                    @Override
                    public void onServerError(BaseError error, Response<ResponseBody> response) {
                        loadingInProgress = false;
                        if (!isAdded()) {
                            return;
                        }

                        if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) {
                            mRvLikes.hideShimmerAdapter();
                        }

                        showToast(R.string.network_error);
                    }
                });
    }

    // Shows the photo motivator for the given moderation status; returns true if it is shown
    private boolean showPhotoStatus(int status) {
        // EMPTY and BAD both offer the photo uploader and differ only in title. Both in-progress
        // statuses offer the meetings feed instead. OK and unknown statuses return false, and the
        // caller then shows the plain empty state.
        switch (status) {
            case MeetingMeta.MODERATION_STATUS_EMPTY:
                levPhoto.setVisibility(View.VISIBLE);
                levPhoto.setup(
                        ru.jaltanor.mobile.R.drawable.ic_empty_list_no_photo,
                        R.string.likes_common_photo_motivator_title,
                        R.string.likes_common_photo_motivator_cta,
                        () -> {
                            showPhotoUploader("Likes: Outgoing");
                            return null;
                        }
                );
                return true;

            case MeetingMeta.MODERATION_STATUS_PROGRESS:
            case MeetingMeta.MODERATION_STATUS_PROGRESS_ONCHANGE:
                levPhoto.setVisibility(View.VISIBLE);
                levPhoto.setup(
                        ru.jaltanor.mobile.R.drawable.ic_empty_list_photo_moderation,
                        R.string.likes_common_photo_moderation_title,
                        R.string.likes_common_photo_moderation_cta,
                        () -> {
                            onClickOpenFeed();
                            return null;
                        }
                );
                return true;

            case MeetingMeta.MODERATION_STATUS_BAD:
                levPhoto.setVisibility(View.VISIBLE);
                levPhoto.setup(
                        ru.jaltanor.mobile.R.drawable.ic_empty_list_no_photo,
                        R.string.likes_common_photo_motivator_title_rejected,
                        R.string.likes_common_photo_motivator_cta,
                        () -> {
                            showPhotoUploader("Likes: Outgoing");
                            return null;
                        }
                );
                return true;

            case MeetingMeta.MODERATION_STATUS_OK:
                levPhoto.setVisibility(View.GONE);
                return false;

            default:
                return false;
        }
    }

    /**
     * Collects the user ids of every unread item in the whole list, skipping items whose item,
     * user or id is null, and sends them in one request. No request is made when there are none.
     */
    public void readNotifications() {
        List<String> ids = new ArrayList<>();
        for (MeetingNotification item: items) {
            if (item == null) { continue; }
            MeetingUser meetingUser = item.getMeetingUser();
            if (meetingUser == null) {
                continue;
            }
            String id = meetingUser.getId();
            if (id == null) {
                continue;
            }
            if (!item.isIs_read()) {
                ids.add(id);
            }
        }

        if (ids.isEmpty()) { return; }

        Fotostrana.getClient()
                .readNotifications(FsOapiSession.getInstance().getToken(), ids)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    // BUTTON HANDLERS
    @OnClick(R.id.btnOpenFeed)
    public void onClickOpenFeed() {
        // In the main activity this switches to the meetings tab; in LikesActivity2 it goes back.
        if (getActivity() instanceof MainActivity3) {
            if (mainActivityCallback != null) {
                mainActivityCallback.selectTab(FsBottomNavigationTab.Meetings.INSTANCE);
            }
        } else if (getActivity() instanceof LikesActivity2) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void successBuy(int type, int position, String decryptedId) {
        // An empty decryptedId leaves the item unchanged. Otherwise the item gets the id and is
        // opened, and the enough-money flag is recomputed because the balance has changed.
        if (!TextUtils.isEmpty(decryptedId)) {
            Fotostrana.getStatManager()
                    .metricaEventUniversal("PiggyBox", "Likes", "BuySuccess", "OutgoingLike");

            items.get(position).getMeetingUser().setDecrypted_id(decryptedId);
            items.get(position).setOpened(true);
            listAdapter.notifyItemChanged(position);
            listAdapter.setEnoughMoney(getBalance() >= getPrice());
        }
    }

    @Override
    public void errorBuy() {
        showToast(R.string.network_error);
    }

    @Override
    public VipMorphAdvantage getVipAdvantage() {
        return VipMorphAdvantage.No;
    }

    @Override
    public void onVipBuySuccess() {
        initialize();
    }

    @Override
    public void onCoinsSuccessBuy() {
        // Replays the buy that was cached when coins were lacking; without a cached click nothing
        // happens.
        if(cacheClick != null) {
            buy(cacheClick.getFirst(), cacheClick.getSecond());
        }
    }


    @Override
    public void onCoinsExternal() {
        updateAfterResume = true;
    }

    @Override
    public void onCoinsAdvRewarded() {
        // After a rewarded ad the listener, if present, is asked to refresh the config.
        if(getListener() != null) {
            getListener().needUpdateConfig();
        }
    }

    @Override
    public void onVipSuccessBuy() {
        // After a VIP purchase the config is refreshed when a listener is present, and the list is
        // reloaded from the start.
        if(getListener() != null) {
            getListener().needUpdateConfig();
        }
        initialize();
    }

    @Override
    public void onVipSuccessBuyFromParent() {
        initialize();
    }

    @Override
    public String getVipSource() {
        return "outgoing_likes";
    }
}
