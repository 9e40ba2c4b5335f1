/*
 * Shows the user's incoming likes in a two-column grid, loads them page by page from the API, and
 * lets the user open hidden likes with points or through VIP. initialize() first fetches the
 * current user's profile and meta, updates badges and rebinds Paginate, then calls
 * loadNextItems(). On the first page, loadNextItems() also inserts a VIP card and a promo card, or
 * it shows a photo, VIP or empty state when no likes came back. The fields loadingInProgress,
 * hasLoadedAllItems and offset are shared with the Paginate callbacks and decide when the next
 * page is requested. After each page, unread likes are reported as read and a tutorial is
 * scheduled on the grid, while purchase callbacks either retry a cached buy or reload the list.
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

import androidx.fragment.app.FragmentActivity;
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
import ru.jaltanor.mobile.managers.ShowcaseManager;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;
import ru.jaltanor.mobile.ui.activities.LikesActivity2;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.ui.activities.main.MainActivityCallback;
import ru.jaltanor.mobile.ui.adapters.likes.LikesIncomingAdapter;
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsStoreDialog;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.ui.widgets.ListEmptyHolder;
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab;
import ru.jaltanor.mobile.utils.DialogUtils;
import ru.jaltanor.mobile.utils.SharedPrefs;

/**
 * Implements the coins store dialog listener so that a finished points purchase can resume the
 * like the user tapped.
 */
public class LikesIncomingFragment extends LikesPointsBaseFragment implements LikesCoinsStoreDialog.Listener {
    /**
     * Root view inflated in onCreateView and returned from it.
     */
    private View mView;

    @BindView(R.id.rvLikes)
    ShimmerRecyclerView mRvLikes;
    @BindView(R.id.llStateEmpty)
    LinearLayout llStateEmpty;
    @BindView(R.id.levPhoto)
    ListEmptyHolder emptyHolder;
    @BindView(R.id.rlStateList)
    RelativeLayout rlStateList;

    private LikesIncomingAdapter listAdapter;
    private List<MeetingNotification> items;
    private CommonUser commonUser;
    private MeetingMeta meetingMeta;
    private GridLayoutManager layoutManager;

    private Paginate paginate;
    private MainActivityCallback mainActivityCallback;

    /**
     * Page size sent to the server, and also the test for the last page: a page shorter than this
     * ends pagination.
     */
    private int limit = 50;
    /**
     * Server offset for the next page. It counts only real like rows, so the VIP and promo rows
     * added locally never shift the paging. initialize() resets it to 0.
     */
    private int offset = 0;

    /**
     * Reported to Paginate through isLoading() so that it does not request overlapping pages while
     * a request is in flight.
     */
    private boolean loadingInProgress = false;
    private boolean hasLoadedAllItems = false;
    /**
     * Set by onCoinsExternal() and consumed once in onResume() to retry the cached purchase after
     * the user returns.
     */
    private boolean updateAfterResume = false;

    private int coinCost = -1;

    //При покупке за очки
    //Pair<id пользователя, позиция лайка>
    private Pair<String, Integer> cacheClick;

    @Inject
    BadgeManager badgeManager;

    @Inject
    ToxicShowRules toxicShowRules;

    @Inject
    ConfigManager configManager;
    @Inject
    FrcPromoManager frcPromoManager;

    /**
     * Builds the fragment with arguments from the inherited getBundle, built from the three promo
     * ids, any of which may be null.
     */
    public static LikesIncomingFragment newInstance(Integer promoId, Integer promoButtonId, Integer promoBgId) {
        final LikesIncomingFragment fragment = new LikesIncomingFragment();
        fragment.setArguments(getBundle(promoId, promoButtonId, promoBgId));
        return fragment;
    }

    @Override
    protected BaseFragment.OnPhotoUploadListener getPhotoUploadListener() {
        // After a photo upload, the list is rebuilt from the first page and a registration step
        // event is logged.
        return () -> {
            hasLoadedAllItems = false;
            initialize();
            Fotostrana.getStatManager().metricaEvent("registration", "{\"Step Complete\": \"Photo\"}");
        };
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected managers are already set for the
        // rest of the lifecycle, including onCreate.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        // Stays null when the host activity does not implement the callback; onClickOpenFeed
        // checks for that.
        if (context instanceof MainActivityCallback) {
            mainActivityCallback = (MainActivityCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is built on this list. Code below changes items directly and then calls the
        // adapter's notify methods, so every change to items needs a matching notify.
        items = new ArrayList<>();
        layoutManager = new GridLayoutManager(getContext(), 2);
        listAdapter = new LikesIncomingAdapter(items, getPrice(), frcPromoManager);
        // Initial affordability flag for the buy buttons; successBuy recomputes it after each
        // purchase.
        listAdapter.setEnoughMoney(getBalance() >= getPrice());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries the points purchase that was interrupted by an external coin purchase, then
        // clears the flag so the retry happens only once per return.
        if (updateAfterResume) {
            onCoinsSuccessBuy();
            updateAfterResume = false;
        }
    }

    @Override
    public void onDestroy() {
        // Resets the incoming likes badge to zero, but only when the config has loaded.
        if (configManager != null && configManager.getConfig() != null) {
            badgeManager.setValue("likes", "likes_incoming", 0);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_likes_incoming, container, false);
        ButterKnife.bind(this, mView);

        // Logged on every view creation, so each time the view is recreated it counts as a new
        // show.
        Fotostrana.getStatManager().addEvent("mblm_income_sympathy_show", "MobileMeeting");
        Fotostrana.getStatManager().metricaEvent("view", "{\"Incoming Likes\": \"My Likes\"}");

        mRvLikes.setLayoutManager(layoutManager);
        mRvLikes.setAdapter(listAdapter);

        listAdapter.setListener(new LikesIncomingAdapter.Listener() {
            @Override
            public void onItemClick(MeetingNotification item, int position) {
                // Closed likes ignore taps; they are opened through the buy or VIP buttons
                // instead.
                if (!item.isOpened()) return;
                // Marks the row read locally and redraws it before leaving for the profile.
                items.get(position).setIs_read(true);
                listAdapter.notifyItemChanged(position);

                // The config flag picks the profile screen. Both use the decrypted id, which
                // successBuy fills in after a paid open.
                if (configManager.getConfig().isNew_profile_enabled()) {
                    startActivity(ProfileNewActivity.newIntent(getContext(), items.get(position).getMeetingUser().getDecrypted_id(), "likes_mutual"));
                } else {
                    startActivity(ProfileActivity.newIntent(getContext(), items.get(position).getMeetingUser().getDecrypted_id(), "likes_mutual"));
                }

                // Tags the event with how the like was opened: by VIP or by points.
                String eventValue = hasVip() ? "vip" : "points";
                Fotostrana.getStatManager().metricaEventUniversal("view", "Incoming Likes", "Open Profile", eventValue);
            }

            @Override
            public void onBuyClick(MeetingNotification item, int position) {
                onClickOpenByCoins(item, position);
            }

            @Override
            public void onVipClick() {
                showVip();
            }
        });

        // Because this runs from onCreateView, every recreation of the view reloads the list from
        // offset 0.
        initialize();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A non-VIP user may get the VIP offer as soon as the screen appears, depending on the
        // show rules.
        if (!hasVip() && toxicShowRules.getVipToxicRules().needShowVipIncomingLikesOpen()) {
            vipRunner.openVip(VipMorphAdvantage.IncomingLikes, "incoming_likes_open");
        }
    }

    /**
     * Resets paging and shows the shimmer placeholder. loadingInProgress stays true until the
     * profile request fails or the first page's request finishes, so any still-bound Paginate does
     * not start a parallel load.
     */
    public void initialize() {
        offset = 0;
        hasLoadedAllItems = false;

        rlStateList.setVisibility(View.VISIBLE);
        emptyHolder.setVisibility(View.GONE);
        loadingInProgress = true;
        mRvLikes.showShimmerAdapter();

        // Получим профиль пользователя
        Fotostrana.getClient().getUserMeInfo(SharedPrefs.getInstance().get("accessToken"))
                .enqueue(new JSONApiCallback<ResponseBody>(CommonUser.class) {
                    @Override
                    public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
                        // The first resource is taken as the current user. The first-page handling
                        // in loadNextItems reads commonUser for the VIP card and the VIP empty
                        // state, so pages are requested only after this call succeeds.
                        commonUser = (CommonUser) jsonApiObject.getData().get(0);
                        // The meta JSON is re-parsed with Gson into MeetingMeta; it feeds the
                        // badges and the photo moderation status used for the empty state.
                        meetingMeta = new Gson().fromJson(jsonApiObject.getMeta().toString(), MeetingMeta.class);

                        updateBadges(meetingMeta);

                        // Any previous pager is unbound first, so a reload never leaves two pagers
                        // on the same RecyclerView.
                        if (paginate != null) paginate.unbind();
                        // Loads more when the user scrolls within 5 items of the end.
                        // addLoadingListItem(false) means no loading row is added to the list.
                        paginate = Paginate.with(mRvLikes, paginateCallbacks)
                                .setLoadingTriggerThreshold(5)
                                .addLoadingListItem(false)
                                .build();

                        // Загрузка элементов
                        loadNextItems();
                    }

                    @Override
                    public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
                        // The loading flag is cleared before the isAdded check, so paging state
                        // stays consistent even if the fragment has detached.
                        loadingInProgress = false;
                        if (!isAdded()) return;
                        // The shimmer is hidden only while it is showing, which is when the
                        // installed adapter differs from the real one.
                        if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) {
                            mRvLikes.hideShimmerAdapter();
                        }
                        showToast(R.string.network_error);
                    }

                    @Override
                    public void onServerError(BaseError error, Response<ResponseBody> response) {
                        loadingInProgress = false;
                        if (!isAdded()) return;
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

    public void loadNextItems() {
        // Once the last page is reached, later Paginate triggers do nothing until initialize()
        // resets the flag.
        if (hasLoadedAllItems) return;

        loadingInProgress = true;

        Fotostrana.getClient().getEventNotifications(SharedPrefs.getInstance().get("accessToken"), limit, offset)
                .enqueue(new JSONApiCallback<ResponseBody>(MeetingNotification.class, MeetingUser.class, Photo.class) {
                    @Override
                    public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
                        loadingInProgress = false;
                        if (!isAdded()) return;
                        // The shimmer placeholder is replaced by the real adapter once the first
                        // page arrives.
                        if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) {
                            mRvLikes.hideShimmerAdapter();
                        }
                        // Объект с пометкой, надо ли продолжать пагинацию
                        if (jsonApiObject.getData().size() < limit){
                            // For example, 30 items with a limit of 50 marks the end. Exactly 50
                            // keeps paging, and a following empty page then ends it.
                            hasLoadedAllItems = true;
                        } else {
                            hasLoadedAllItems = false;
                        }

                        // The first page replaces anything left over from an earlier load.
                        if (offset == 0) {
                            items.clear();
                        }
                        // Size before appending; later pages use it as the start of the inserted
                        // range.
                        int oldSize = items.size();

                        List<MeetingNotification> notificationList = new ArrayList<>();
                        for (Resource resource : jsonApiObject.getData()) {
                            MeetingNotification item = (MeetingNotification) resource;
                            // The row type marks a row as a real like. VIP and promo rows use
                            // other layouts, and calculateOffset and showTutorial count only this
                            // type.
                            item.setListItemType(R.layout.list_item_like_incoming);

                            items.add(item);
                            notificationList.add(item);
                        }

                        // VIP and promo rows are added only on a first page that has likes, so
                        // later pages just append likes.
                        if (offset == 0 && !items.isEmpty()) {
                            // For a non-VIP user with at least two likes, a VIP card goes at index
                            // 2 and shows the second like's user. For example, likes [a, b, c]
                            // become [a, b, VIP(b), c].
                            if (items.size() >= 2 && !commonUser.isHas_vip()) {
                                MeetingNotification vipSecond = new MeetingNotification();
                                vipSecond.setListItemType(R.layout.list_item_like_vip);
                                vipSecond.setMeetingUser(items.get(1).getMeetingUser());
                                items.add(2, vipSecond);
                            }
                            // When the promo manager calls back, the promo row goes at its
                            // configured position if that is inside the list, otherwise at the
                            // end. For example, position 5 with 4 rows appends it as the fifth
                            // row.
                            frcPromoManager.mixIncomingLikes((config, likesPromo) -> {
                                MeetingNotification promoItem = new MeetingNotification();
                                promoItem.setListItemType(R.layout.list_item_like_promo);
                                promoItem.setEventType(config.getId());
                                if (likesPromo.getPosition() != null
                                        && likesPromo.getPosition().intValue() < items.size()) {
                                    items.add(likesPromo.getPosition().intValue(), promoItem);
                                } else {
                                    items.add(promoItem);
                                }
                                return null;
                            });
                            // A full refresh is needed because rows may have been inserted in the
                            // middle.
                            listAdapter.notifyDataSetChanged();
                        } else {
                            // Later pages only append, so the inserted range starts at oldSize and
                            // has the page's like count.
                            listAdapter.notifyItemRangeInserted(oldSize, notificationList.size());
                        }

                        // For an empty first page, the photo moderation state wins first, then the
                        // VIP motivator, then the plain empty view. Those early returns skip the
                        // offset update, the read marking and the tutorial.
                        if (offset == 0) {
                            if (!items.isEmpty()) {
                                Fotostrana.getStatManager().addEvent("mblm_income_sympathy_has_income", "MobileMeeting");
                            } else {
                                rlStateList.setVisibility(View.GONE);

                                if (showPhotoStatus(meetingMeta.getPhoto_moderation_status())) {
                                    Fotostrana.getStatManager().metricaEventUniversal("view", "Incoming Likes", "Show no photo");
                                    return;
                                }

                                if (showVipState()) return;

                                llStateEmpty.setVisibility(View.VISIBLE);
                            }
                        }

                        // For example, a first page of 50 likes plus a VIP card and a promo gives
                        // 52 rows, but the offset becomes 50.
                        offset = calculateOffset();

                        // Only the page just fetched is reported; the tutorial then looks at the
                        // whole list.
                        readNotifications(notificationList);
                        showTutorial();
                    }

                    @Override
                    public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
                        // Unlike the profile request, this path returns before clearing the
                        // loading flag when the fragment is no longer added.
                        if (!isAdded()) return;
                        loadingInProgress = false;
                        if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) {
                            mRvLikes.hideShimmerAdapter();
                        }
                        showToast(R.string.network_error);
                    }

                    @Override
                    public void onServerError(BaseError error, Response<ResponseBody> response) {
                        if (!isAdded()) return;
                        loadingInProgress = false;
                        if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) {
                            mRvLikes.hideShimmerAdapter();
                        }
                        showToast(R.string.network_error);
                    }
                });
    }

    /**
     * Paginate drives loading through these callbacks, which only read and trigger the shared
     * paging fields.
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

    private void onClickOpenByCoins(MeetingNotification item, int position) {
        // If the balance covers the price, the like is bought at once. Otherwise the target user
        // id and row are cached and the coins store opens; onCoinsSuccessBuy or onResume later
        // retries with the cached pair.
        if (getBalance() >= getPrice()) {
            buy(item.getMeetingUser().getId(), position);
        } else {
            cacheClick = new Pair<>(item.getMeetingUser().getId(), position);
            DialogUtils.showAllowingStateLoss(
                    getChildFragmentManager(),
                    LikesCoinsStoreDialog.Companion.newInstance("incoming_likes", getPrice()),
                    "buy"
            );
        }
    }

    @Override
    public VipMorphAdvantage getVipAdvantage() {
        return VipMorphAdvantage.No;
    }

    /**
     * Collects the row positions of all superlikes, whether opened or not, and of closed regular
     * likes. Positions count every row, including VIP and promo rows, so they match the grid.
     */
    private void showTutorial() {
        ArrayList<Integer> superlikes = new ArrayList<>();
        ArrayList<Integer> likes = new ArrayList<>();

        int itemCount = items.size();
        for (int i = 0; i < itemCount; ++i) {
            MeetingNotification notification = items.get(i);

            if (notification.getListItemType() == R.layout.list_item_like_incoming) {
                if (notification.isSuperlike()) {
                    superlikes.add(i);
                } else if (!notification.isOpened()) {
                    likes.add(i);
                }
            }
        }

        // When both kinds exist, the nearest superlike/like pair is chosen, and the superlike
        // tutorial runs first with the like tutorial chained after it.
        if (!superlikes.isEmpty() && !likes.isEmpty()) {
            ArrayList<Integer> closest = findClosestElements(superlikes, likes);

            int superlikePosition = closest.get(0);
            int likePosition = closest.get(1);

            showSuperlikeAndLikeTutorial(superlikePosition, likePosition);
        } else if (!superlikes.isEmpty()) {
            int superlikePosition = superlikes.get(0);
            showSuperlikeTutorial(superlikePosition);
        } else if (!likes.isEmpty()) {
            int likePosition = likes.get(0);
            showLikeTutorial(likePosition);
        }
    }

    /**
     * Compares every pair and keeps the one with the smallest absolute gap, returned as [a, b].
     * Because the test is strict, the first pair found wins a tie. For example, A=[1,7] and
     * B=[4,9] give gaps 3, 8, 3 and 2, so the result is [7, 9]. Callers pass two non-empty lists;
     * with an empty one the result stays empty.
     */
    private ArrayList<Integer> findClosestElements(ArrayList<Integer> A, ArrayList<Integer> B) {
        ArrayList<Integer> closestIndices = new ArrayList<>(2);
        int closestDifference = Integer.MAX_VALUE;
        // Проходим по каждому элементу массива A
        for (int i : A) {
            for (int j : B) {
                // Находим разницу между текущими элементами
                int difference = Math.abs(i - j);

                // Если разница меньше текущей минимальной, обновляем и сохраняем индексы
                if (difference < closestDifference) {
                    closestIndices.clear();
                    closestIndices.add(i);
                    closestIndices.add(j);
                    closestDifference = difference;
                }
            }
        }
        return closestIndices;
    }

    private void showSuperlikeAndLikeTutorial(int superlikePosition, int likePosition) {
        // Scrolling is posted so it runs after the current layout pass, and the 550 ms delay gives
        // the grid time to lay out the target row before its view is looked up.
        mRvLikes.post(() -> {
            layoutManager.scrollToPosition(superlikePosition);

            mRvLikes.postDelayed(() -> {
                View view = layoutManager.findViewByPosition(superlikePosition);
                // With two columns, odd positions are in the right column, so the tutor anchors to
                // the right.
                boolean rightGravity = superlikePosition % 2 == 1;

                ShowcaseManager.showSympathySuperlikeTutor(
                        LikesIncomingFragment.this,
                        view,
                        rightGravity,
                        () -> {
                            // The like tutorial starts only when the superlike tutor reports it
                            // has finished.
                            showLikeTutorial(likePosition);

                            return null;
                        }
                );
            }, 550);
        });
    }

    private void showSuperlikeTutorial(int position) {
        mRvLikes.post(() -> {
            layoutManager.scrollToPosition(position);

            mRvLikes.postDelayed(() -> {
                View view = layoutManager.findViewByPosition(position);
                boolean rightGravity = position % 2 == 1;

                ShowcaseManager.showSympathySuperlikeTutor(
                        LikesIncomingFragment.this,
                        view,
                        rightGravity
                );
            }, 550);
        });
    }

    private void showLikeTutorial(int position) {
        // With no config loaded, the non-VIP tutorial is shown.
        if (configManager.getConfig() != null && configManager.getConfig().isIs_vip()) {
            showLikeVipTutorial(position);
        } else {
            showLikeNotVipTutorial(position);
        }
    }

    private void showLikeNotVipTutorial(int position) {
        mRvLikes.post(() -> {
            layoutManager.scrollToPosition(position);

            mRvLikes.postDelayed(() -> {
                View view = layoutManager.findViewByPosition(position);
                boolean rightGravity = position % 2 == 1;
                FragmentActivity activity = getActivity();

                if (activity != null) {
                    // The tutor also points at the activity's coins view, and its action buys the
                    // like at that position.
                    ShowcaseManager.showSympathyLikeTutor(
                            LikesIncomingFragment.this, view, rightGravity,
                            activity.findViewById(R.id.llCoins),
                            () -> {
                                // The row is read from items when the action fires, not when the
                                // tutorial was scheduled.
                                MeetingNotification item = items.get(position);
                                onClickOpenByCoins(item, position);

                                return null;
                            });
                }
            }, 550);
        });
    }

    private void showLikeVipTutorial(int position) {
        mRvLikes.post(() -> {
            layoutManager.scrollToPosition(position);

            mRvLikes.postDelayed(() -> {
                View view = layoutManager.findViewByPosition(position);
                boolean rightGravity = position % 2 == 1;
                FragmentActivity activity = getActivity();

                if (activity != null) {
                    ShowcaseManager.showSympathyLikeVipTutor(
                            LikesIncomingFragment.this, view, rightGravity,
                            activity.findViewById(R.id.llCoins));}
            }, 550);
        });
    }

    /**
     * Counts only real like rows, which gives the number of server items loaded so far.
     */
    private int calculateOffset() {
        int offset = 0;
        for (MeetingNotification item : items) {
            if (item.getListItemType() == R.layout.list_item_like_incoming) {
                offset++;
            }
        }

        return offset;
    }

    /**
     * Returns true only when it showed the VIP motivator, which happens when the user has no VIP.
     */
    private boolean showVipState() {
        // У пользователя нет VIP
        if (!commonUser.isHas_vip()) {
            emptyHolder.setVisibility(View.VISIBLE);
            emptyHolder.setup(
                    R.drawable.ic_store_vip_gold,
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
     * Returns true when a photo-related holder is shown: a missing, rejected or in-moderation
     * photo. Any other status leaves the plain empty view to the caller.
     */
    private boolean showPhotoStatus(int photoStatus) {
        // Проверим статус фотографии
        switch (photoStatus) {
            case MeetingMeta.MODERATION_STATUS_EMPTY:
                emptyHolder.setVisibility(View.VISIBLE);
                emptyHolder.setup(
                        R.drawable.ic_empty_list_no_photo,
                        R.string.likes_common_photo_motivator_title,
                        R.string.likes_common_photo_motivator_cta,
                        () -> {
                            showPhotoUploader("Likes: Incoming");
                            return null;
                        }
                );
                return true;

            case MeetingMeta.MODERATION_STATUS_BAD:
                emptyHolder.setVisibility(View.VISIBLE);
                emptyHolder.setup(
                        R.drawable.ic_empty_list_no_photo,
                        R.string.likes_common_photo_motivator_title_rejected,
                        R.string.likes_common_photo_motivator_cta,
                        () -> {
                            showPhotoUploader("Likes: Incoming");
                            return null;
                        }
                );
                return true;

            // Both moderation-in-progress statuses show the same holder, whose action opens the
            // feed.
            case MeetingMeta.MODERATION_STATUS_PROGRESS:
            case MeetingMeta.MODERATION_STATUS_PROGRESS_ONCHANGE:
                emptyHolder.setVisibility(View.VISIBLE);
                emptyHolder.setup(
                        R.drawable.ic_empty_list_photo_moderation,
                        R.string.likes_common_photo_moderation_title,
                        R.string.likes_common_photo_moderation_cta,
                        () -> {
                            onClickOpenFeed();
                            return null;
                        }
                );
                return true;

            // An approved photo hides the holder so the caller can go on to the VIP or empty
            // state.
            case MeetingMeta.MODERATION_STATUS_OK:
                emptyHolder.setVisibility(View.GONE);
                return false;

            default:
                return false;
        }
    }

    /**
     * Sends the meeting user ids of the unread likes, skipping null rows, rows without a user and
     * users without an id. The call is fire-and-forget: both the response and any failure are
     * ignored.
     */
    public void readNotifications(List<MeetingNotification> notifications) {
        List<String> notificationIds = new ArrayList<>();
        for (MeetingNotification notification : notifications) {
            if (notification != null) {
                MeetingUser meetingUser = notification.getMeetingUser();
                if (meetingUser != null) {
                    String notificationId = meetingUser.getId();
                    if (notificationId != null && !notification.isIs_read()) {
                        notificationIds.add(notificationId);
                    }
                }
            }
        }

        // Nothing is sent when no unread likes remain.
        if (notificationIds.isEmpty()) return;

        // This request takes its token from the OAPI session, while the list requests read it from
        // SharedPrefs.
        String accessToken = FsOapiSession.getInstance().getToken();
        Fotostrana.getClient().readNotifications(accessToken, notificationIds).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Bound to the empty view and used by the moderation holder. Inside the main activity it
     * switches to the Meetings tab; inside LikesActivity2 it goes back.
     */
    @OnClick(R.id.tvEmpty)
    public void onClickOpenFeed() {
        if (getActivity() instanceof MainActivity3) {
            if (mainActivityCallback != null) {
                mainActivityCallback.selectTab(FsBottomNavigationTab.Meetings.INSTANCE);
            }
        } else if (getActivity() instanceof LikesActivity2) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void successBuy(int itemCount, int position, String recipient) {
        // An empty recipient leaves the row unchanged. On success, the decrypted id is stored so
        // onItemClick can open the profile, the row is marked opened and redrawn, and
        // affordability is recomputed.
        if (!TextUtils.isEmpty(recipient)) {
            Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "Likes", "BuySuccess","IncomingLike");
            items.get(position).getMeetingUser().setDecrypted_id(recipient);
            items.get(position).setOpened(true);
            listAdapter.notifyItemChanged(position);
            listAdapter.setEnoughMoney(getBalance() >= getPrice());
        }
    }

    @Override
    public void errorBuy() {
        // A failed purchase only shows the network error toast; the row stays closed.
        showToast(R.string.network_error);
    }

    @Override
    public void onVipBuySuccess() {
        // A VIP purchase reloads the list from offset 0, which drops the VIP card and shows the
        // likes as the new status allows.
        initialize();
    }

    @Override
    public void onCoinsSuccessBuy() {
        // Retries the purchase the user tapped before topping up, using the cached user id and
        // row.
        if (cacheClick != null) {
            buy(cacheClick.getFirst(), cacheClick.getSecond());
        }
    }

    @Override
    public void onCoinsExternal() {
        // The purchase goes on outside the app, so the retry waits until onResume.
        updateAfterResume = true;
    }

    @Override
    public void onCoinsAdvRewarded() {
        // After a rewarded ad, the host is asked to refresh the config.
        if (getListener() != null) {
            getListener().needUpdateConfig();
        }
    }

    @Override
    public void onVipSuccessBuy() {
        // The config is refreshed before the list is reloaded.
        if (getListener() != null) {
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
        // Source tag passed along with VIP offers opened from this screen.
        return "incoming_likes";
    }
}
