/*
 * Shows a paged list of one user's friends and opens a friend's profile when a row is tapped.
 * onCreate reads the user id that newIntent put in the intent, wires the list to the adapter and
 * to this activity as scroll and click listener, and fetches the first page at offset 0. onScroll
 * and the paging fields decide when to ask for the next page of PER_PAGE users. Each successful
 * response appends users to the adapter and refreshes the friend count header. Analytics events
 * are sent on view, friend click and back.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.JSONApiCallback;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.pojo.CommonUser;
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;
import ru.jaltanor.mobile.ui.adapters.FriendsAdapter;
import ru.jaltanor.mobile.utils.SharedPrefs;

import timber.log.Timber;

public class ProfileFriendsActivity extends BaseAppCompatActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    @BindView(R.id.lvFriends)
    ListView mLvFriends;
    @BindView(R.id.tvFriends)
    TextView mTvFriends;

    private FriendsAdapter mFriendsAdapter;
    private String mUserId;
    /**
     * Starts true so that early onScroll calls cannot send a second request before the first page
     * arrives; it is cleared only once the list has grown.
     */
    private boolean mLoading = true;
    private static final int PER_PAGE = 24;
    /**
     * How many rows may remain below the visible window before the next page is requested.
     */
    private int visibleThreshold = 5;
    /**
     * currentPage counts pages received so far, and previousTotal is the list size when the last
     * page arrived; together they give the next offset.
     */
    private int currentPage = 0;
    private int previousTotal = 0;

    public static Intent newIntent(Context context, String userId) {
        Timber.d("newIntent userId:" + userId);
        Intent intent = new Intent(context, ProfileFriendsActivity.class);
        // The key must match the one read back in onCreate.
        intent.putExtra("user_id", userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_friends);
        ButterKnife.bind(this);
        mUserId = getIntent().getStringExtra("user_id");
        mFriendsAdapter = new FriendsAdapter(this);
        mLvFriends.setAdapter(mFriendsAdapter);
        mLvFriends.setOnScrollListener(this);
        mLvFriends.setOnItemClickListener(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getFriendsData(0);

        Fotostrana.getStatManager().metricaEvent("view", "{\"Profile Friends\": \"Profile Friends\"}");
    }

    /**
     * Requests PER_PAGE users starting at offset with the stored access token; the result arrives
     * later on the callback, which appends to the adapter.
     */
    public void getFriendsData(int offset) {
        Timber.d("getFriendsData " + mUserId);
        Fotostrana.getClient().getFriends(SharedPrefs.getInstance().get("accessToken"), mUserId, PER_PAGE, offset).enqueue(new JSONApiCallback<ResponseBody>(CommonUser.class) {
            @Override
            public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {

                // A missing or empty page adds nothing, so the list stops growing and onScroll
                // never clears mLoading again, which ends paging.
                if (jsonApiObject.getData() != null && jsonApiObject.getData().size() > 0) {
                    List<CommonUser> list = new ArrayList<>();
                    for (int i = 0; i < jsonApiObject.getData().size(); i++) {
                        CommonUser d = (CommonUser) jsonApiObject.getData().get(i);
                        list.add(d);
                    }
                    mFriendsAdapter.addData(list);
                    Timber.d("add friends to adapter " + mFriendsAdapter.getCount());
                }
                JSONObject meta = jsonApiObject.getMeta();
                // The header changes only when meta carries friends_count; a non-integer value
                // falls back to 0 and picks the zero plural form.
                if (meta != null && meta.has("friends_count")) {
                    int friends_count = 0;
                    try {
                        friends_count = meta.getInt("friends_count");
                    } catch (JSONException ignored) {
                    }
                    mTvFriends.setText(getResources().getQuantityString(R.plurals.friends_count, friends_count, friends_count));
                }
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable throwable, Response<ResponseBody> response) {
                // Failures are only logged; the list does not grow, so onScroll sends no further
                // request.
                Timber.d("getFriendsData onError");
            }

            @Override
            public void onServerError(BaseError baseError, Response<ResponseBody> response) {
                Timber.d("getFriendsData onServerError");
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: the first page brings 24 rows, so 24 > previousTotal 0, mLoading becomes false,
        // previousTotal 24 and currentPage 1.
        if (mLoading && (totalItemCount > previousTotal)) {
            mLoading = false;
            previousTotal = totalItemCount;
            currentPage++;
        }
        // With 10 rows visible out of 24, this fires once firstVisibleItem reaches 24 - 10 - 5 = 9
        // and asks for offset 1 * 24 = 24. Setting mLoading then makes later scroll events wait
        // until that page grows the list.
        if (!mLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            getFriendsData(currentPage * PER_PAGE);
            mLoading = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen; the item is still handed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item skips navigation, but the click event is logged either way.
        CommonUser item = mFriendsAdapter.getItem(position);
        if (item != null) {
            startActivityLogged(this, ProfileActivity.newIntent(this, item.getId(), "profile-friends"));
        }
        Fotostrana.getStatManager().metricaEvent("view", "{\"Profile Friends\": \"Click Friend\"}");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Fotostrana.getStatManager().metricaEvent("view", "{\"Profile Friends\": \"Go Back\"}");
    }

    // Logs the call through SafeDK and skips null intents
    public static void startActivityLogged(ProfileFriendsActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/activities/ProfileFriendsActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Starts the intent on the activity passed in, since the method is static and has no
        // instance of its own.
        activity.startActivity(intent);
    }
}
