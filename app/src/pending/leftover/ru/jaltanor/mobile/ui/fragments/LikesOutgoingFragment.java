/*
 * Shows the user's outgoing likes as a paged list. initialize resets paging and shows a shimmer
 * placeholder, then fetches the current user with its meta, updates the badge counters, rebinds
 * Paginate and loads the first page. getListData fetches LIMIT items at OFFSET and appends them to
 * the items list that listAdapter renders. Paginate's callbacks read the loadingInProgress and
 * hasLoadedAllItems flags that these requests set. Photo upload and VIP purchase rerun initialize,
 * while successBuy updates a single row; views must be bound before initialize runs, which
 * onCreateView ensures.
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
import ru.jaltanor.mobile.ui.activities.MainActivity2;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity;
import ru.jaltanor.mobile.ui.adapters.LikesIncomingOutgoingV2Adapter;
import ru.jaltanor.mobile.ui.adapters.LikesOutgoingAdapter;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;

import timber.log.Timber;

public class LikesOutgoingFragment extends LikesPointsBaseFragment {
  /**
   * Price, product id and balance go into the arguments through the base class's getBundle. They
   * are read back through getPrice and getBalance.
   */
  public static LikesOutgoingFragment newInstance(Integer price, Integer productId, Integer balance) {
    LikesOutgoingFragment fragment = new LikesOutgoingFragment();
    Bundle bundle = getBundle(price, productId, balance);
    fragment.setArguments(bundle);
    return fragment;
  }

  private LikesIncomingOutgoingV2Adapter listAdapter;
  /**
   * The same list instance is handed to listAdapter in onCreate, so it is changed in place
   * (cleared and appended) and must never be replaced.
   */
  private List<MeetingNotification> items;

  private LinearLayoutManager layoutManager;

  @BindView(R.id.rvLikes)
  ShimmerRecyclerView mRvLikes;
  @BindView(R.id.rlStateList)
  RelativeLayout rlStateList;
  @BindView(R.id.llStateNoPhoto)
  LinearLayout llStateNoPhoto;
  @BindView(R.id.llStateEmpty)
  LinearLayout llStateEmpty;

  private CommonUser commonUser;
  private MeetingMeta meetingMeta;

  /**
   * LIMIT is the page size and also the full-page test. OFFSET is the index the next page starts
   * at: initialize resets it to 0, and each successful page sets it to items.size().
   */
  private int LIMIT = 50;
  private int OFFSET = 0;

  private Paginate paginate;
  /**
   * Set true while a request is running and false when a page arrives or a request fails. Paginate
   * reads it through isLoading and skips onLoadMore while it is true.
   */
  private boolean loadingInProgress = false;
  private boolean hasLoadedAllItems = false;

  private View mView;

  @Inject
  BadgeManager badgeManager;
  @Inject
  ConfigManager configManager;

  /**
   * Paginate calls onLoadMore when the list scrolls within 5 items of its end, the threshold set
   * in initialize, unless isLoading or hasLoadedAllItems returns true.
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

  @Override
  protected BaseFragment.OnPhotoUploadListener getPhotoUploadListener() {
    // After a photo upload the whole list reloads from offset zero, which may replace the no-photo
    // panel with real items.
    return () -> {
      hasLoadedAllItems = false;
      initialize();
      Fotostrana.getStatManager().metricaEvent("registration", "{\"Step Complete\": \"Photo\"}");
    };
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach, so badgeManager and configManager are set before any
    // later lifecycle callback.
    Fotostrana.getAppComponent().inject(this);
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    items = new ArrayList<>();
    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    String string = getString(R.string.likes_common_buy, getPrice());
    listAdapter = new LikesIncomingOutgoingV2Adapter(items, string, false);
    // Affordability is fixed here from the argument values: for example, balance 30 and price 50
    // gives false. successBuy recomputes it after a purchase.
    listAdapter.setEnoughMoney(getBalance() >= getPrice());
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

    mRvLikes.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRvLikes.setAdapter(listAdapter);


    listAdapter.setListener(new LikesOutgoingAdapter.Listener() {
      @Override
      public void onItemClick(MeetingNotification meetingNotification, int pos) {
        // Only rows already opened lead to a profile; tapping a closed row does nothing here.
        // Buying goes through onBuyClick instead.
        if (meetingNotification.isOpened()) {
          items.get(pos).setIs_read(true);
          listAdapter.notifyItemChanged(pos);

          // A config flag chooses between the two profile screens. Both receive the decrypted id
          // that successBuy may have stored on the row.
          if (configManager.getConfig().isNew_profile_enabled()) {
            startActivity(ProfileNewActivity.newIntent(getContext(), items.get(pos).getMeeting_user().getDecrypted_id(), "likes_outgoing"));
          } else {
            startActivity(ProfileActivity.newIntent(getContext(), items.get(pos).getMeeting_user().getDecrypted_id(), "likes_outgoing"));
          }

          String type = hasVip() ? "vip" : "points";
          Fotostrana.getStatManager().metricaEventUniversal("view", "Outgoing Likes", "Open Profile", type);
        }
      }

      @Override
      public void onBuyClick(MeetingNotification meetingNotification, int pos) {
        // The row position is passed to buy, so the matching successBuy call can update that same
        // row.
        buy(meetingNotification.getMeeting_user().getId(), pos);
      }
    });

    initialize();

    return mView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  public void initialize() {
    rlStateList.setVisibility(View.VISIBLE);
    llStateNoPhoto.setVisibility(View.GONE);
    llStateEmpty.setVisibility(View.GONE);

    OFFSET = 0;
    hasLoadedAllItems = false;
    loadingInProgress = true;
    // The shimmer stays visible until the first page arrives or a request fails. The callbacks
    // hide it.
    mRvLikes.showShimmerAdapter();

    Fotostrana.getClient().getUserMeInfo(FsOapiSession.getInstance().getToken()).enqueue(new JSONApiCallback<ResponseBody>(CommonUser.class) {
      @Override
      public void onSuccess(Call<ResponseBody> call, JSONApiObject response) {
        // The first data resource is taken as the current user. The meta is parsed by turning it
        // into a string and passing that through Gson.
        commonUser = (CommonUser) response.getData().get(0);
        meetingMeta = new Gson().fromJson(response.getMeta().toString(), MeetingMeta.class);
        updateBadges(meetingMeta);

        // The previous paginator is unbound first, so repeated initialize calls do not leave two
        // paginators on the same RecyclerView.
        if (paginate != null) {
          paginate.unbind();
        }

        paginate = Paginate.with(mRvLikes, paginateCallbacks)
            .setLoadingTriggerThreshold(5)
            .addLoadingListItem(false)
            .build();

        // The first page is requested only after meetingMeta is set, because the empty-list branch
        // of getListData reads its photo moderation status.
        getListData();
      }

      @Override
      public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
        // The flag is cleared before the isAdded check, so paging state resets even if the
        // fragment has already been detached.
        loadingInProgress = false;
        if (!isAdded()) return;
        // The actual adapter differs from the current adapter only while the shimmer placeholder
        // is showing, so the placeholder is hidden only in that case.
        if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) {
          mRvLikes.hideShimmerAdapter();
        }
        showToast(R.string.network_error);
      }

      @Override
      public void onServerError(BaseError baseError, Response<ResponseBody> response) {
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
    int incomingCount = meetingMeta.getCounters().getEvent().getNewEvents();
    int mutualCount = meetingMeta.getCounters().getMutual().getNewMutual();

    // The tab id depends on the simple-mode flag. Only in simple mode is the guests counter also
    // written, under the likes tab.
    String bottomNavTabId = configManager.getConfig().isIs_simple_fs() ? "likes" : "meeting";
    badgeManager.setValue(bottomNavTabId, "likes_incoming", incomingCount);
    badgeManager.setValue(bottomNavTabId, "likes_mutual", mutualCount);

    if (configManager.getConfig().isIs_simple_fs()) {
      int guestCount = meetingMeta.getNew_guests_counter().getCount();
      badgeManager.setValue("likes", "guests", guestCount);
    }
  }

  public void getListData() {
    Timber.d("getListData: hasLoadedAllItems= " + hasLoadedAllItems);
    // Once a short page has arrived, further onLoadMore calls return here without sending a
    // request.
    if (hasLoadedAllItems) return;
    Timber.d("getListData: offset= " + OFFSET);

    loadingInProgress = true;

    Fotostrana.getClient().getOutgoingNotifications(FsOapiSession.getInstance().getToken(), LIMIT, OFFSET).enqueue(
        new JSONApiCallback<ResponseBody>(MeetingNotification.class, MeetingUser.class, Photo.class) {
          @Override
          public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
            if (!isAdded()) return;
            if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) {
              mRvLikes.hideShimmerAdapter();
            }

            // A page smaller than LIMIT ends paging: 50 items keeps it open, while 37 items closes
            // it.
            hasLoadedAllItems = (jsonApiObject.getData().size() < LIMIT);
            // An offset of 0 means a fresh load, so old rows are cleared and the whole adapter
            // refreshes. Otherwise only the new range is announced: with 50 rows and 50 more
            // arriving, 50 insertions are reported starting at index 50.
            if (OFFSET == 0) {
              items.clear();
            }
            int fromIndex = items.size();
            for (Resource resource : jsonApiObject.getData()) {
              items.add((MeetingNotification) resource);
            }
            if (OFFSET == 0) {
              listAdapter.notifyDataSetChanged();
            } else {
              listAdapter.notifyItemRangeInserted(fromIndex, items.size() - fromIndex);
            }
            if (items.size() > 0) {
              readNotifications();
            } else {
              rlStateList.setVisibility(View.GONE);
              // The moderation status values -1 and 3 show the upload-photo panel. Any other
              // status shows the plain empty panel.
              if (meetingMeta.getPhoto_moderation_status() == -1 || meetingMeta.getPhoto_moderation_status() == 3) {
                llStateNoPhoto.setVisibility(View.VISIBLE);
                Fotostrana.getStatManager().metricaEventUniversal("view", "Outgoing Likes", "Show no photo");
              } else {
                llStateEmpty.setVisibility(View.VISIBLE);
              }
            }

            // The next page starts after the last loaded row.
            OFFSET = items.size();
            loadingInProgress = false;
          }

          @Override
          public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
            loadingInProgress = false;
            if (!isAdded()) return;
            if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) {
              mRvLikes.hideShimmerAdapter();
            }
            showToast(R.string.network_error);
          }

          @Override
          public void onServerError(BaseError baseError, Response<ResponseBody> response) {
            loadingInProgress = false;
            if (!isAdded()) return;
            if (mRvLikes.getActualAdapter() != mRvLikes.getAdapter()) {
              mRvLikes.hideShimmerAdapter();
            }
            showToast(R.string.network_error);
          }
        }
    );
  }

  public void readNotifications() {
    // The ids of every loaded row are sent, not just those of the newest page. The response and
    // any failure are ignored.
    ArrayList ids = new ArrayList<>();
    for (MeetingNotification notification : items) {
      ids.add(notification.getMeeting_user().getId());
    }
    if (ids.isEmpty()) return;
    Callback<ResponseBody> callback = new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {

      }
    };
    Fotostrana.getClient().readNotifications(FsOapiSession.getInstance().getToken(), ids).enqueue(callback);
  }

  @OnClick(R.id.btnUploadPhoto)
  public void onClickUploadPhoto() {
    showPhotoUploader("Likes: Outgoing");
  }

  @OnClick(R.id.btnOpenFeed)
  public void onClickOpenFeed() {
    // In simple mode the host activity is cast to MainActivity2 to switch tabs. Otherwise the
    // fragment leaves through a back press.
    if (configManager.getConfig().isIs_simple_fs()) {
      ((MainActivity2) getActivity()).selectTab(1, null);
    } else {
      getActivity().onBackPressed();
    }
  }

  @Override
  public int getPointsHeaderText() {
    return R.string.likes_points_header_outgoing;
  }

  @Override
  public void successBuy(int randomLikesCounter, int position, String decryptedId) {
    // Without a decrypted id the row stays closed.
    if (TextUtils.isEmpty(decryptedId)) {
      return;
    }

    Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "Likes", "BuySuccess", "OutgoingLike");
    // Storing the id and marking the row opened lets a later tap in onItemClick open the profile.
    // The money check then uses the balance as it stands now.
    items.get(position).getMeeting_user().setDecrypted_id(decryptedId);
    items.get(position).setOpened(true);
    listAdapter.notifyItemChanged(position);
    listAdapter.setEnoughMoney(getBalance() >= getPrice());
  }

  @Override
  public void errorBuy() {
    showToast(R.string.network_error);
  }

  /**
   * These overrides return this screen's fixed values for the VIP and points headers.
   */
  @Override
  public VipMorphAdvantage getVipAdvantage() {
    return VipMorphAdvantage.OutgoingLikes;
  }

  @Override
  public void onVipBuySuccess() {
    // A VIP purchase reloads the list from the start.
    initialize();
  }

  @Override
  public int getVipHeaderText() {
    return R.string.likes_outgoing_vip_header_text;
  }

  @Override
  public String getVipSource() {
    return "outgoing_likes";
  }
}
