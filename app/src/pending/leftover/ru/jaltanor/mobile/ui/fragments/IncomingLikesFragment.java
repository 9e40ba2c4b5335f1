/*
 * Lists incoming likes as MeetingNotification items in a shimmer list, fetched in one request of
 * up to LIMIT entries. The items list is the same instance the adapter shows, so each row action
 * edits it in place and then notifies the adapter. Liking, reading and hiding each send a request
 * whose response tells the host through LikesInterface. The host context must implement
 * LikesInterface, because onAttach casts it. getData runs on every view creation and replaces the
 * list while OFFSET is 0.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.JSONApiCallback;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.pojo.MeetingNotification;
import ru.jaltanor.mobile.api.response.pojo.MeetingUser;
import ru.jaltanor.mobile.api.response.pojo.Photo;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.adapters.IncomingLikesAdapter;
import ru.jaltanor.mobile.ui.adapters.OnListItemClick;
import ru.jaltanor.mobile.ui.components.SwipeController;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class IncomingLikesFragment extends BaseFragment {

    /**
     * Neither value is changed by this class, so every getData asks for the first 50 items.
     */
    private static int LIMIT = 50;
    private static int OFFSET = 0;

    @BindView(R.id.rvLikes)
    ShimmerRecyclerView mRvLikes;

    @BindView(R.id.tvEmpty)
    TextView mTvEmpty;

    private IncomingLikesAdapter mIncomingLikesAdapter;

    private View mView;
    /**
     * Shared with the adapter from onCreate onward; mutate it in place, since reassigning it would
     * leave the adapter showing the old list.
     */
    private List<MeetingNotification> items;

    /**
     * Both flags are read by the Paginate callbacks; getData is the only place that sets them.
     */
    private boolean loadingInProgress = false;
    private boolean hasLoadedAllItems = false;
    private LikesInterface mIncomingLikesInterface;

    private SwipeController swipeController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        // Built once per fragment instance and reattached in each onCreateView, so it outlives any
        // one view.
        mIncomingLikesAdapter = new IncomingLikesAdapter(items, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement LikesInterface.
        mIncomingLikesInterface = (LikesInterface) context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_incoming_mutual_likes, container, false);
        // Fills mRvLikes and mTvEmpty, so it must come before they are used below.
        ButterKnife.bind(this, mView);
        Fotostrana.getStatManager().addEvent("mblm_income_sympathy_show", "MobileMeeting");

        mRvLikes.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvLikes.setAdapter(mIncomingLikesAdapter);

        mIncomingLikesAdapter.setOnLikeClicked(new OnListItemClick() {
            @Override
            public void onItemClicked(int position) {
                // The id is read before the removal; after remove, the same position points to the
                // next item.
                postEvent(items.get(position).getMeeting_user().getId());
                items.remove(position);
                mIncomingLikesAdapter.notifyItemRemoved(position);
            }
        });

        mIncomingLikesAdapter.setOnProfileClicked(new OnListItemClick() {
            @Override
            public void onItemClicked(int position) {
                // The row is marked read locally before the request, so it looks read even if the
                // request fails.
                items.get(position).setIs_read(true);
                mIncomingLikesAdapter.notifyItemChanged(position);
                readNotifications(items.get(position).getMeeting_user().getId());
                startActivity(ProfileActivity.newIntent(
                        getContext(),
                        items.get(position).getMeeting_user().getDecrypted_id(),
                        "events_list"
                ));
            }
        });

        // onLoadMore requests nothing; Paginate only reads the two flags below to decide whether
        // to call it.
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
        // Triggers onLoadMore when the list is within 5 items of its end, and adds no loading row
        // to the adapter.
        Paginate.with(mRvLikes, callbacks).setLoadingTriggerThreshold(5).addLoadingListItem(false).build();

        mIncomingLikesAdapter.setOnDeleteClicked(new OnListItemClick() {
            @Override
            public void onItemClicked(int position) {
                // The id is captured first because the item is gone from the list once it is
                // removed.
                String id = items.get(position).getMeeting_user().getId();
                items.remove(position);
                mIncomingLikesAdapter.notifyItemRemoved(position);
                hideNotifications(id);
            }
        });

        mIncomingLikesAdapter.setOnReadClicked(new OnListItemClick() {
            @Override
            public void onItemClicked(int position) {
                String id = items.get(position).getMeeting_user().getId();
                items.get(position).setIs_read(true);
                mIncomingLikesAdapter.notifyItemChanged(position);
                readNotifications(id);
            }
        });

        // Starts the first load each time the view is created, replacing whatever the list held.
        getData();

        return mView;
    }

    public void getData(){
        // Set before the request so Paginate treats a load as running until a callback clears it.
        loadingInProgress = true;
        mRvLikes.showShimmerAdapter();
        Fotostrana.getClient().getEventNotifications(
                SharedPrefs.getInstance().get("accessToken"),
                LIMIT, OFFSET)
                .enqueue(new JSONApiCallback<ResponseBody>(MeetingNotification.class, MeetingUser.class, Photo.class) {

                    @Override
                    public void onSuccess(Call<ResponseBody> call, JSONApiObject object) {
                        loadingInProgress = false;
                        // A full page, e.g. 50 of LIMIT 50, means more may exist; a short page,
                        // e.g. 12, marks everything loaded.
                        if (!(object.getData().size() < LIMIT)) {
                            hasLoadedAllItems = false;
                        } else {
                            hasLoadedAllItems = true;
                        }
                        // With OFFSET at 0 the response replaces the list instead of adding to it.
                        if (OFFSET == 0) items.clear();
                        for (Resource resourceProfile : object.getData()) {
                            // The cast assumes every data resource is a MeetingNotification; any
                            // other type throws ClassCastException.
                            MeetingNotification mutualLike = (MeetingNotification) resourceProfile;
                            items.add(mutualLike);
                        }
                        mIncomingLikesAdapter.notifyDataSetChanged();
                        mRvLikes.hideShimmerAdapter();
                        // The empty message appears only after a successful load; an error leaves
                        // it as it was.
                        if (items.size() == 0) {
                            mTvEmpty.setText(R.string.title_no_new_likes);
                            mTvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mTvEmpty.setVisibility(View.GONE);
                        }
                        if (items.size() > 0)
                            Fotostrana.getStatManager().addEvent("mblm_income_sympathy_has_income", "MobileMeeting");

                    }

                    @Override
                    public void onError(Call<ResponseBody> call, Throwable error, @Nullable Response<ResponseBody> response) {
                        // On either failure path the list and hasLoadedAllItems stay unchanged,
                        // and only the loading state and shimmer are reset.
                        loadingInProgress = false;
                        mRvLikes.hideShimmerAdapter();
                    }

                    @Override
                    public void onServerError(BaseError error, Response<ResponseBody> response) {
                        loadingInProgress = false;
                        mRvLikes.hideShimmerAdapter();
                    }
                });
    }

    private void readNotifications(String id) {
        Fotostrana.getClient().readNotifications(
                SharedPrefs.getInstance().get("accessToken"),
                Arrays.asList(id))
                .enqueue(new Callback<ResponseBody>() {
                             @Override
                             public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                 // Retrofit calls onResponse for any HTTP reply, including error
                                 // status codes, so the host is notified for those too.
                                 mIncomingLikesInterface.onLikesUpdated();
                             }

                             // Network failures are ignored; the row stays marked read locally.
                             @Override
                             public void onFailure(Call<ResponseBody> call, Throwable t) {

                             }
                         }
                );
    }

    /**
     * Tells the server to hide one notification; the row has already been removed from the list by
     * the caller.
     */
    private void hideNotifications(String id) {
        Fotostrana.getClient().hideNotifications(
                SharedPrefs.getInstance().get("accessToken"),
                Arrays.asList(id))
                .enqueue(new Callback<ResponseBody>() {
                             @Override
                             public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                 mIncomingLikesInterface.onLikesUpdated();
                             }

                             @Override
                             public void onFailure(Call<ResponseBody> call, Throwable t) {

                             }
                         }
                );
    }

    /**
     * Records two stat events and sends a like for the given profile; the caller has already
     * removed the row.
     */
    private void postEvent(String idProfile) {
        Fotostrana.getStatManager().addEvent("mblm_income_sympathy_yes_click", "MobileMeeting");
        Fotostrana.getStatManager().addEvent("mblm_yes_click", "MobileMeeting");
        Map<String, String> fields = new HashMap<>();
        fields.put("id", idProfile);
        fields.put("type", "like");

        Fotostrana.getClient().postEvent(
                Fotostrana.userAgent,
                SharedPrefs.getInstance().get("accessToken"),
                fields)
                .enqueue(new JSONApiCallback<ResponseBody>(MeetingUser.class, Photo.class) {
                    @Override
                    public void onSuccess(Call<ResponseBody> call, JSONApiObject object) {
                        mIncomingLikesInterface.onLikesUpdated();
                    }

                    @Override
                    public void onError(Call<ResponseBody> call, Throwable error, @Nullable Response<ResponseBody> response) {
                        // On failure the list is reloaded from the server, so a row removed
                        // locally reappears if the server still holds it.
                        getData();
                    }

                    @Override
                    public void onServerError(BaseError error, Response<ResponseBody> response) {
                        getData();
                    }

                });
    }
}
