/*
 * Shows the user's mutual likes as a list and lets them open a chat or profile, mark an item read
 * or remove it. onCreate builds the item list and its adapter, which outlive the view;
 * onCreateView inflates and binds the layout, attaches the click handlers and pagination
 * callbacks, then calls getData. getData fetches one page with the stored access token and fills
 * the shared list, showing a placeholder text when it ends up empty. Read and remove clicks change
 * the local list at once and then send a request whose response tells the host activity, through
 * LikesInterface, that likes changed.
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
import java.util.List;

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
import ru.jaltanor.mobile.ui.activities.ChatActivity;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.adapters.IncomingLikesAdapter;
import ru.jaltanor.mobile.ui.adapters.OnListItemClick;
import ru.jaltanor.mobile.ui.components.SwipeController;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class MutualLikesFragment extends BaseFragment {

    /**
     * Root of the inflated layout, created in onCreateView.
     */
    private View mView;
    @BindView(R.id.rvLikes)
    ShimmerRecyclerView mRvLikes;
    @BindView(R.id.tvEmpty)
    TextView mTvEmpty;
    private SwipeController swipeController;

    /**
     * Both flags are read by the Paginate callbacks to decide whether another page may be
     * requested.
     */
    private boolean loadingInProgress = false;
    private boolean hasLoadedAllItems = false;
    /**
     * Page size sent to the server and also the cut-off that decides whether the last page has
     * been reached.
     */
    private static int LIMIT = 50;
    /**
     * Static, so shared by every instance of this fragment; when it is 0 a response replaces the
     * list instead of appending to it.
     */
    private static int OFFSET = 0;
    /**
     * The same list instance the adapter was built with, so every change must be followed by a
     * notify call on the adapter.
     */
    private List<MeetingNotification> items;
    private IncomingLikesAdapter mIncomingLikesAdapter;
    private LikesInterface mIncomingLikesInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView, so the list and adapter survive the view being
        // destroyed and recreated.
        items = new ArrayList<>();
        mIncomingLikesAdapter = new IncomingLikesAdapter(items, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement LikesInterface; any other host makes this cast throw.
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
        // Fills the @BindView fields; it must run before mRvLikes or mTvEmpty are used below.
        ButterKnife.bind(this, mView);

        Fotostrana.getStatManager().addEvent("mblm_mutual_sympathy_show", "MobileMeeting");

        mRvLikes.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvLikes.setAdapter(mIncomingLikesAdapter);

        mIncomingLikesAdapter.setOnLikeClicked(new OnListItemClick() {
            @Override
            public void onItemClicked(int position) {
                Fotostrana.getStatManager().addEvent("mblm_mutual_sympathy_write_message_click", "MobileMeeting");
                // position indexes items directly, which holds only while the list and adapter
                // stay in step.
                startActivity(ChatActivity.newIntent(getActivity(), items.get(position).getMeeting_user().getDecrypted_id()));
            }
        });

        mIncomingLikesAdapter.setOnProfileClicked(new OnListItemClick() {
            @Override
            public void onItemClicked(int position) {
                // Marks the item read locally first so the row updates before the server answers.
                items.get(position).setIs_read(true);
                mIncomingLikesAdapter.notifyItemChanged(position);
                readNotifications(items.get(position).getMeeting_user().getId());
                startActivity(ProfileActivity.newIntent(getContext(), items.get(position).getMeeting_user().getDecrypted_id(), "events_list"));
            }
        });

        // Paginate asks isLoading and hasLoadedAllItems whenever the list nears its end and only
        // calls onLoadMore when both are false.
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

        // Threshold 5 means the check runs once the last five rows come into view; no extra
        // loading row is added to the list.
        Paginate.with(mRvLikes, callbacks)
                .setLoadingTriggerThreshold(5)
                .addLoadingListItem(false)
                .build();

        mIncomingLikesAdapter.setOnDeleteClicked(new OnListItemClick() {
            @Override
            public void onItemClicked(int position) {
                // The id is read before removal, because afterwards the same position refers to
                // the next item.
                final String userId = items.get(position).getMeeting_user().getId();
                items.remove(position);
                mIncomingLikesAdapter.notifyItemRemoved(position);
                hideNotifications(userId);
            }
        });

        mIncomingLikesAdapter.setOnReadClicked(new OnListItemClick() {
            @Override
            public void onItemClicked(int position) {
                final String userId = items.get(position).getMeeting_user().getId();
                items.get(position).setIs_read(true);
                mIncomingLikesAdapter.notifyItemChanged(position);
                readNotifications(userId);
            }
        });

        getData();
        return mView;
    }

    public void getData() {
        // Set before the request so Paginate treats the list as busy until one of the callbacks
        // clears it.
        loadingInProgress = true;
        mRvLikes.showShimmerAdapter();
        String token = SharedPrefs.getInstance().get("accessToken");

        Fotostrana.getClient().getMutualNotifications(token, LIMIT, OFFSET)
                .enqueue(new JSONApiCallback<ResponseBody>(MeetingNotification.class, MeetingUser.class, Photo.class) {
                    @Override
                    public void onSuccess(Call<ResponseBody> call, JSONApiObject result) {
                        // Cleared even when the fragment is no longer added, so the flag never
                        // stays stuck.
                        loadingInProgress = false;
                        // A screen left before the answer came has nothing to show it in.
                        if (!isAdded()) return;

                        // With LIMIT 50, a page of 50 items may have more after it, while a page
                        // of 30 means everything is loaded.
                        if (result.getData().size() < LIMIT) {
                            hasLoadedAllItems = true;
                        } else {
                            hasLoadedAllItems = false;
                        }

                        if(OFFSET == 0) items.clear();
                        for (Resource r : result.getData()) {
                            items.add((MeetingNotification) r);
                        }

                        // A full refresh is used because the list may have been cleared and
                        // refilled in one step.
                        mIncomingLikesAdapter.notifyDataSetChanged();
                        mRvLikes.hideShimmerAdapter();
                        // The empty text depends on the whole list, not on this page, so it
                        // appears only when there is nothing to show at all.
                        if(items.size() == 0) {
                            mTvEmpty.setText(getString(R.string.title_no_mutural_likes));
                            mTvEmpty.setVisibility(View.VISIBLE);
                        }
                        else {
                            mTvEmpty.setVisibility(View.GONE);
                        }

                        if(items.size() > 0) {
                            Fotostrana.getStatManager().addEvent("mblm_mutual_sympathy_has_mutual", "MobileMeeting");
                        }
                    }

                    @Override
                    public void onError(Call<ResponseBody> call, Throwable t, @Nullable Response<ResponseBody> error) {
                        // On failure the current items stay as they are; only the loading state
                        // and the shimmer placeholder are reset.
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

    /**
     * Sends a one-element id list; any HTTP response, success or error status, makes the host
     * refresh its like counts, while a transport failure is ignored and the local row stays marked
     * read.
     */
    private void readNotifications(String userId) {
        List<String> ids = Arrays.asList(userId);
        String token = SharedPrefs.getInstance().get("accessToken");
        Fotostrana.getClient()
                .readNotifications(token, ids)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        mIncomingLikesInterface.onLikesUpdated();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Same pattern as readNotifications; the item is already gone from the list, and a transport
     * failure leaves it removed locally without telling the host.
     */
    private void hideNotifications(String userId) {
        List<String> ids = Arrays.asList(userId);
        String token = SharedPrefs.getInstance().get("accessToken");
        Fotostrana.getClient()
                .hideNotifications(token, ids)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        mIncomingLikesInterface.onLikesUpdated();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }
}
