/*
 * Shows the current user's incoming likes as a paged list, with a panel for the no-photo, no-VIP
 * or empty case in place of the list. initialize first requests the user's own info, which fills
 * commonUser and meetingMeta and updates badge counters. It then binds a Paginate instance to the
 * list and loads the first page. Later pages come from Paginate's scroll callbacks through
 * loadNextItems, and offset, loadingInProgress and hasLoadedAllItems are shared between all these
 * callbacks. Each page marks its unread entries as read on the server, and a paid unlock opens a
 * hidden entry in place.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.ui.activities.MainActivity2;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity;
import ru.jaltanor.mobile.ui.adapters.LikesIncomingOutgoingV2Adapter;
import ru.jaltanor.mobile.ui.adapters.LikesOutgoingAdapter;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.utils.SharedPrefs;

/**
 * Overrides hooks of LikesPointsBaseFragment such as successBuy, errorBuy and onVipBuySuccess so
 * that purchases update or reload this list.
 */
public class LikesIncomingFragment extends LikesPointsBaseFragment {

    @BindView(R.id.rvLikes)
    ShimmerRecyclerView mRvLikes;
    /**
     * rlStateList holds the list and is the default state; when the first page comes back empty it
     * is hidden and one of the three panels below is shown.
     */
    @BindView(R.id.rlStateList)
    RelativeLayout rlStateList;

    @BindView(R.id.llStateVip)
    LinearLayout llStateVip;
    @BindView(R.id.llStateNoPhoto)
    LinearLayout llStateNoPhoto;
    @BindView(R.id.llStateEmpty)
    LinearLayout llStateEmpty;
    @Inject
    ConfigManager configManager;
    @Inject
    BadgeManager badgeManager;
    @Inject
    ToxicShowRules toxicShowRules;

    private View mView;

    private LikesIncomingOutgoingV2Adapter listAdapter;
    private List<MeetingNotification> items;
    private LinearLayoutManager layoutManager;
    private CommonUser commonUser;
    private MeetingMeta meetingMeta;
    private Paginate paginate;
    /**
     * Page size sent to the server; a page shorter than this means no more pages exist.
     */
    private int limit = 50;
    /**
     * Start index of the next page, equal to the number of items already held; 0 means the next
     * page replaces the list.
     */
    private int offset = 0;
    /**
     * Paginate reads these two flags through paginateCallbacks, so every success and failure path
     * must update them, or paging stops or requests pages twice.
     */
    private boolean loadingInProgress = false;
    private boolean hasLoadedAllItems = false;

    /**
     * price, productId and balance are packed into the fragment arguments through the inherited
     * getBundle.
     */
    public static LikesIncomingFragment newInstance(Integer price, Integer productId, Integer balance) {
        LikesIncomingFragment fragment = new LikesIncomingFragment();
        fragment.setArguments(getBundle(price, productId, balance));
        return fragment;
    }

    @Override
    protected BaseFragment.OnPhotoUploadListener getPhotoUploadListener() {
        // After a photo upload the list reloads from the first page, because only the first page
        // decides whether the no-photo panel is shown.
        return () -> {
            hasLoadedAllItems = false;
            initialize();
            Fotostrana.getStatManager().metricaEvent("registration", "{\"Step Complete\": \"Photo\"}");
        };
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so configManager and the other injected fields are
        // set before any later lifecycle step reads them.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list and adapter are built in onCreate, not onCreateView, so a recreated view
        // reattaches the same adapter; items is later changed in place and followed by adapter
        // notify calls.
        items = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext());

        String buyText = getString(R.string.likes_common_buy, getPrice());
        listAdapter = new LikesIncomingOutgoingV2Adapter(items, buyText, true);
        // The adapter is told whether the balance covers the price; for example, balance 30 and
        // price 50 gives false.
        listAdapter.setEnoughMoney(getBalance() >= getPrice());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Leaving the screen clears the incoming-likes badge, in section "likes" in simple mode
        // and "meeting" otherwise, as in updateBadges; the null checks skip this if config is not
        // available.
        if (configManager != null && configManager.getConfig() != null) {
            String section = configManager.getConfig().isIs_simple_fs() ? "likes" : "meeting";
            badgeManager.setValue(section, "likes_incoming", 0);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_likes_incoming, container, false);
        // Binding has to come first, because the code below and initialize use mRvLikes and the
        // state panels.
        ButterKnife.bind(this, mView);

        Fotostrana.getStatManager().addEvent("mblm_income_sympathy_show", "MobileMeeting");
        Fotostrana.getStatManager().metricaEvent("view", "{\"Incoming Likes\": \"My Likes\"}");

        mRvLikes.setLayoutManager(layoutManager);
        mRvLikes.setAdapter(listAdapter);

        listAdapter.setListener(new LikesOutgoingAdapter.Listener() {
            @Override
            public void onItemClick(MeetingNotification item, int pos) {
                // Hidden entries ignore taps, since unlocking goes through onBuyClick; an open
                // entry is marked read and its row redrawn before the profile opens.
                if (!item.isOpened()) return;
                items.get(pos).setIs_read(true);
                listAdapter.notifyItemChanged(pos);
                // The config flag picks the profile screen; both screens get the decrypted id,
                // which successBuy fills in for bought entries.
                if (configManager.getConfig().isNew_profile_enabled()) {
                    startActivity(ProfileNewActivity.newIntent(getContext(),
                                    items.get(pos).getMeeting_user().getDecrypted_id(),
                                    "likes_mutual"));
                } else {
                    startActivity(ProfileActivity.newIntent(getContext(),
                                    items.get(pos).getMeeting_user().getDecrypted_id(),
                                    "likes_mutual"));
                }
                String vip = hasVip() ? "vip" : "points";
                Fotostrana.getStatManager().metricaEventUniversal("view", "Incoming Likes", "Open Profile", vip);
            }

            @Override
            public void onBuyClick(MeetingNotification item, int pos) {
                // buy receives the liker's id and the row position.
                buy(item.getMeeting_user().getId(), pos);
            }
        });
        // initialize runs on every view creation, so coming back to this fragment reloads from the
        // first page.
        initialize();

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A user without VIP may be sent straight to the VIP screen, depending on the toxic show
        // rules.
        if (!hasVip() && toxicShowRules.getVipToxicRules().needShowVipIncomingLikesOpen()) {
            vipRunner.openVip(VipMorphAdvantage.IncomingLikes, "incoming_likes_open");
        }
    }

    public void initialize() {
        // Resets to the list state with the shimmer placeholder; offset 0 makes the next page
        // replace the current contents.
        rlStateList.setVisibility(View.VISIBLE);
        llStateVip.setVisibility(View.GONE);
        llStateNoPhoto.setVisibility(View.GONE);
        llStateEmpty.setVisibility(View.GONE);
        offset = 0;
        hasLoadedAllItems = false;
        // Setting loadingInProgress while the user info loads keeps an already bound Paginate from
        // requesting a page with the reset offset during the reload.
        loadingInProgress = true;
        mRvLikes.showShimmerAdapter();
        Fotostrana.getClient().getUserMeInfo(SharedPrefs.getInstance().get("accessToken"))
            .enqueue(new JSONApiCallback<ResponseBody>(CommonUser.class) {
                @Override
                public void onSuccess(Call<ResponseBody> call, JSONApiObject object) {
                    // The first data element is the current user; the meta block is parsed with
                    // Gson from its string form, and loadNextItems later needs both values to
                    // choose the empty-state panel, so paging starts only after this succeeds.
                    commonUser = (CommonUser) object.getData().get(0);
                    meetingMeta = new Gson().fromJson(object.getMeta().toString(), MeetingMeta.class);
                    updateBadges(meetingMeta);
                    // The previous instance is unbound so that repeated initialize calls do not
                    // leave two of them on the list; a new page is requested when 5 items remain
                    // below the visible ones, and no loading row is added.
                    if (paginate != null) {
                        paginate.unbind();
                    }
                    paginate =
                        Paginate.with(mRvLikes, paginateCallbacks).setLoadingTriggerThreshold(5)
                            .addLoadingListItem(false).build();
                    loadNextItems();
                }

                @Override
                public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> unformedResponse) {
                    // A failure only clears the loading flag, so paging stays unbound until
                    // initialize runs again; the isAdded guard skips view work after detach, and
                    // the shimmer is hidden only while it is shown, that is, while the displayed
                    // adapter is not the real one.
                    loadingInProgress = false;
                    if (isAdded() == false) return;
                    if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) mRvLikes.hideShimmerAdapter();
                    showToast(R.string.network_error);
                }

                @Override
                public void onServerError(BaseError error, Response<ResponseBody> rawResponse) {
                    loadingInProgress = false;
                    if (isAdded() == false) return;
                    if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) mRvLikes.hideShimmerAdapter();
                    showToast(R.string.network_error);
                }
            });
    }

    private void updateBadges(MeetingMeta meetingMeta) {
        // Both counters come from the meta block; the guests badge is set only in simple mode.
        int count = meetingMeta.getCounters().getEvent().getNewEvents();
        int meetingCount = meetingMeta.getCounters().getMutual().getNewMutual();
        String section = configManager.getConfig().isIs_simple_fs() ? "likes" : "meeting";
        badgeManager.setValue(section, "likes_incoming", count);
        badgeManager.setValue(section, "likes_mutual", meetingCount);
        if (configManager.getConfig().isIs_simple_fs()) {
            badgeManager.setValue("likes", "guests", meetingMeta.getNew_guests_counter().getCount());
        }
    }

    /**
     * Paginate calls onLoadMore near the end of the list only while isLoading and
     * hasLoadedAllItems both return false.
     */
    private Paginate.Callbacks paginateCallbacks = new Paginate.Callbacks() {
        @Override
        public void onLoadMore() {
            loadNextItems();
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

    public void loadNextItems() {
        // Also called directly from initialize after it resets offset and hasLoadedAllItems.
        if (hasLoadedAllItems) return;
        loadingInProgress = true;

        Fotostrana.getClient().getEventNotifications(SharedPrefs.getInstance()
            .get("accessToken"), limit, offset)
            .enqueue(new JSONApiCallback<ResponseBody>(MeetingNotification.class, MeetingUser.class, Photo.class) {
                @Override
                public void onSuccess(Call<ResponseBody> call, JSONApiObject object) {
                    loadingInProgress = false;
                    if (isAdded() == false) return;
                    if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) mRvLikes.hideShimmerAdapter();
                    // With limit 50, a page of 50 means another page may follow, while a page of
                    // 30 or an empty page ends paging.
                    if (object.getData().size() < limit) {
                        hasLoadedAllItems = true;
                    } else {
                        hasLoadedAllItems = false;
                    }

                    // A first page replaces the list and redraws it fully; a later page is
                    // appended and announced as a range, for example 50 new items after 50 old
                    // ones insert positions 50 to 99.
                    if (offset == 0) {
                        items.clear();
                    }
                    final int old_count = items.size();

                    final List<MeetingNotification> notifications = new ArrayList<>();
                    for (Resource event : object.getData()) {
                        items.add((MeetingNotification) event);
                        notifications.add((MeetingNotification) event);
                    }
                    if (offset == 0) {
                        listAdapter.notifyDataSetChanged();
                    } else {
                        listAdapter.notifyItemRangeInserted(old_count, notifications.size());
                    }

                    // The empty state is chosen only from the first page: photo moderation status
                    // -1 or 3 shows the no-photo panel, then no VIP shows the VIP panel, and
                    // otherwise the plain empty panel is shown.
                    if (offset == 0) {
                        if (items.size() > 0) {
                            Fotostrana.getStatManager().addEvent("mblm_income_sympathy_has_income", "MobileMeeting");
                            commonUser.isHas_vip();
                        } else {
                            rlStateList.setVisibility(View.GONE);
                            if (meetingMeta.getPhoto_moderation_status() == -1 || meetingMeta.getPhoto_moderation_status() == 3) {
                                llStateNoPhoto.setVisibility(View.VISIBLE);
                                Fotostrana.getStatManager().metricaEventUniversal("view", "Incoming Likes", "Show no photo");
                            } else if (!commonUser.isHas_vip()) {
                                llStateVip.setVisibility(View.VISIBLE);
                            } else {
                                llStateEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // For example, pages of 50 and then 30 leave offset at 80.
                    offset = items.size();
                    // Only this page's entries are passed on, so earlier pages are not marked
                    // twice.
                    readNotifications(notifications);
                }

                @Override
                public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> unformedResponse) {
                    loadingInProgress = false;
                    if (isAdded() == false) return;
                    if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) mRvLikes.hideShimmerAdapter();
                    showToast(R.string.network_error);
                }

                @Override
                public void onServerError(BaseError error, Response<ResponseBody> rawResponse) {
                    loadingInProgress = false;
                    if (isAdded() == false) return;
                    if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) mRvLikes.hideShimmerAdapter();
                    showToast(R.string.network_error);
                }
            });
    }

    /**
     * Collects the meeting-user ids of entries not yet read and sends none if all are read; the
     * reply and failure are ignored, and the local is_read flags stay unchanged either way.
     */
    public void readNotifications(List<MeetingNotification> items) {
        ArrayList<String> ids = new ArrayList<>();
        for (MeetingNotification item : items) {
            if (item.isIs_read()) continue;
            ids.add(item.getMeeting_user().getId());
        }
        if (ids.isEmpty()) {
            return;
        }
        Fotostrana.getClient().readNotifications(FsOapiSession.getInstance().getToken(), ids)
            .enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
    }

    @OnClick(R.id.btnGetVipEmpty)
    public void onClickGetVipList() {
        showVip();
    }

    @OnClick(R.id.btnUploadPhoto)
    public void onClickUploadPhoto() {
        showPhotoUploader("Likes: Incoming");
    }

    @OnClick(R.id.btnOpenFeed)
    public void onClickOpenFeed() {
        // In simple mode the host, cast to MainActivity2, switches to tab 1; otherwise the screen
        // is closed with a back press.
        if (configManager.getConfig().isIs_simple_fs()) {
            ((MainActivity2) getActivity()).selectTab(1, null);
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void successBuy(int balance, int itemPosition, String uid) {
        // An empty or null uid leaves the row locked; otherwise the row gets the decrypted id that
        // onItemClick needs, is opened, redrawn, and the money check is recomputed from the
        // current balance.
        if (!TextUtils.isEmpty(uid)) {
            Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "Likes", "BuySuccess", "IncomingLike");
            items.get(itemPosition).getMeeting_user().setDecrypted_id(uid);
            items.get(itemPosition).setOpened(true);
            listAdapter.notifyItemChanged(itemPosition);
            listAdapter.setEnoughMoney(getBalance() >= getPrice());
        }
    }

    @Override
    public void errorBuy() {
        showToast(R.string.network_error);
    }

    @Override
    public VipMorphAdvantage getVipAdvantage() {
        return VipMorphAdvantage.IncomingLikes;
    }

    @Override
    public void onVipBuySuccess() {
        // After a VIP purchase the list reloads from scratch so that its entries and panels
        // reflect the new status.
        initialize();
    }

    @Override
    public int getPointsHeaderText() {
        return R.string.likes_points_header_incoming;
    }

    @Override
    public int getVipHeaderText() {
        return R.string.likes_incoming_vip_header_text;
    }

    @Override
    public String getVipSource() {
        return "incoming_likes";
    }

}
