/*
 * Shows a scrolling feed of users, a featured premium user card and a submit banner, loading them
 * from the API and then refreshing them on a repeating timer. onCreate binds the views, shows the
 * spinner and enqueues the first request. Its response goes to layoutData, which stores the
 * result, fills the adapter and premium card, and reads the refresh interval. onResume and onPause
 * toggle isLentaRefreshEnabled and start or cancel the timer. Each timer run calls refreshLenta,
 * whose response updates the list and card and re-arms the timer. Submit taps finish the screen
 * with a result for the caller.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.LentaUsersResponse;
import ru.jaltanor.mobile.api.response.pojo.LentaUser;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.adapters.LentaFullAdapter;

public class LentaActivity extends BaseActivity {

    @BindView(R.id.rvLenta)                        RecyclerView rvLenta;
    @BindView(R.id.rlLoading)                      RelativeLayout mRlProgress;
    @BindView(R.id.llSubmit)                       LinearLayout llSubmit;
    @BindView(R.id.llPremium)                      LinearLayout llPremium;
    @BindView(R.id.llPremiumUserPlaceholder)       LinearLayout llPremiumUserPlaceholder;
    @BindView(R.id.rlPremiumUserWrapper)           RelativeLayout rlPremiumUserWrapper;
    @BindView(R.id.ivPremiumUserAvatar)            ImageView ivPremiumUserAvatar;
    @BindView(R.id.tvPremiumUserName)              TextView tvPremiumUserName;
    @BindView(R.id.tvPremiumUserCity)              TextView tvPremiumUserCity;
    @BindView(R.id.ivPremiumUserInterest)          ImageView ivPremiumUserInterest;
    @BindView(R.id.tvPremiumUserInterest)          TextView tvPremiumUserInterest;
    @BindView(R.id.rlPremiumUserOnline)            RelativeLayout rlPremiumUserOnline;
    @BindView(R.id.rlPremiumUserRightSide)         RelativeLayout rlPremiumUserRightSide;
    @BindView(R.id.tvSubmitTitle)                  TextView tvSubmitTitle;
    /**
     * Set through LentaActivity_MembersInjector.injectConfigManager and read only when a user is
     * tapped, to choose which profile screen opens.
     */
    @Inject                                        ConfigManager configManager;

    /**
     * Stays 0 until the first response arrives, and is used only inside analytics events from
     * onSubmit.
     */
    private int lentaRegionId;
    /**
     * Defaults to false, so a submit tap before the first load succeeds shows the real-photo error
     * toast.
     */
    private boolean lentaSubmitPermitted;
    /**
     * Set only by layoutData; onPremiumUserClick returns early while it is still null.
     */
    private LentaUsersResponse.Result data;
    private LentaFullAdapter adapter;
    /**
     * Refresh delay in seconds as sent by the server; startLentaRefreshTimer multiplies it by 1000
     * for Timer, and zero or a negative value disables refreshing.
     */
    private int lentaRefreshInterval;
    /**
     * True only between onResume and onPause; responses check it before arming the timer, so a
     * paused screen stops polling.
     */
    private boolean isLentaRefreshEnabled = false;
    /**
     * Null means no refresh is pending; onResume relies on this to decide whether to start one,
     * and onPause and the timer task reset it.
     */
    private Timer lentaRefreshTimer;

    public static Intent newIntent(Context context) {
        return new Intent(context, LentaActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fotostrana.getAppComponent().inject(this);
        setContentView(R.layout.activity_lenta);
        ButterKnife.bind(this);

        // Everything except the spinner stays hidden until layoutData runs; on a transport failure
        // only the spinner is hidden.
        llSubmit.setVisibility(View.GONE);
        llPremium.setVisibility(View.GONE);
        rvLenta.setVisibility(View.GONE);
        mRlProgress.setVisibility(View.VISIBLE);
        // nextInt(999) yields 0 to 998, so the shown count runs from 9000 to 9998; the same number
        // picks the plural form and fills its placeholder, e.g. 9421 gives the text for 9421
        // users.
        int rand = new Random().nextInt(999) + 9000;
        String userText = getResources().getQuantityString(R.plurals.users_count, rand, rand);

        String titleText = String.format(getString(R.string.lenta_submit_motivator_title), userText);
        tvSubmitTitle.setText(titleText);

        adapter = new LentaFullAdapter();
        adapter.setClickListener(user -> {
            // Tapping your own entry does nothing; the user id is turned into a string before it
            // is compared with the session id.
            if (String.valueOf(user.getUser_id()).equals(FsOapiSession.getInstance().getUserId()))
                return;
            Intent intent = configManager.getConfig().isNew_profile_enabled()
                    ? ProfileNewActivity.newIntent(this, String.valueOf(user.getUser_id()), "lenta-activity")
                    : ProfileActivity.newIntent(this, String.valueOf(user.getUser_id()), "lenta-activity");

            startActivity(intent);
            // The payload is JSON built by concatenation, with the interest id as a bare value and
            // Premium set to false to tell feed taps from premium-card taps.
            Fotostrana.getStatManager().metricaEvent("view", "{\"Lenta\": {\"Click User\": {\"Premium\": false, \"Interest\": "
                    + user.getInterest_id()
                    + "} }");
        });
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLenta.setAdapter(adapter);
        rvLenta.setLayoutManager(llm);

        // Uses the same token and argument of 50 as refreshLenta; the callbacks arrive later,
        // possibly after the user has left the screen.
        Fotostrana.getClient()
                .getLentaUsers(FsOapiSession.getInstance().getToken(), 50)
                .enqueue(new Callback<LentaUsersResponse>() {
                    @Override
                    public void onResponse(Call<LentaUsersResponse> call, Response<LentaUsersResponse> response) {
                        LentaUsersResponse lentaUsersResponse = response.body();
                        // Retrofit leaves the body null for non-success codes, so those responses
                        // end here rather than in onFailure, and they change no views.
                        if (lentaUsersResponse == null || lentaUsersResponse.getResult() == null)
                            return;
                        // Skips view updates once the activity is finishing or destroyed.
                        if (!isDestroyed() && !isFinishing()) {
                            layoutData(lentaUsersResponse.getResult());
                        }
                    }

                    @Override
                    public void onFailure(Call<LentaUsersResponse> call, Throwable t) {
                        // Only transport failures reach here; no refresh loop is armed because
                        // layoutData never ran, so lentaRefreshInterval stays 0.
                        mRlProgress.setVisibility(View.GONE);
                        Toast.makeText(LentaActivity.this, getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                });
        Fotostrana.getStatManager().metricaEvent("view", "{\"Lenta\": \"Lenta\"}");
    }

    /**
     * Called once, from the first successful response; later responses go through refreshLenta,
     * which updates the list and premium card but not data, the submit fields or the interval.
     */
    private void layoutData(LentaUsersResponse.Result data) {
        this.data = data;
        mRlProgress.setVisibility(View.GONE);
        rvLenta.setVisibility(View.VISIBLE);
        llSubmit.setVisibility(View.VISIBLE);
        llPremium.setVisibility(View.VISIBLE);
        // The refresh loop is armed only here, after the first successful load, and only while the
        // screen is resumed. Until then lentaRefreshInterval is 0, so onResume does not start a
        // second request next to the one from onCreate.
        lentaRefreshInterval = data.getLenta_refresh_interval();
        // With a null user list the adapter keeps its old content and no timer starts, but the
        // submit fields and premium card are still updated.
        if (data.getLenta_users() != null) {
            adapter.updateUsers(data.getLenta_users());
            if (lentaRefreshInterval > 0 && isLentaRefreshEnabled)
                startLentaRefreshTimer();
        }
        lentaSubmitPermitted = data.isLenta_submit_permitted();
        lentaRegionId = data.getLenta_region_id();
        layoutPremiumUser(data.getPremium_user());
    }

    /**
     * Switches between the filled premium card and the placeholder; the placeholder shares
     * onSubmit with llSubmit and sets the force-VIP extra.
     */
    private void layoutPremiumUser(LentaUser u) {
        if (u == null) {
            rlPremiumUserWrapper.setVisibility(View.GONE);
            llPremiumUserPlaceholder.setVisibility(View.VISIBLE);
        } else {
            rlPremiumUserWrapper.setVisibility(View.VISIBLE);
            llPremiumUserPlaceholder.setVisibility(View.GONE);
            Glide.with(this)
                    .load(u.getAvatar_url_x256())
                    .placeholder(R.drawable.account)
                    .into(ivPremiumUserAvatar);
            tvPremiumUserName.setText(u.getUserTitle());
            tvPremiumUserCity.setText(u.getCity());
            ivPremiumUserInterest.setImageResource(u.getInterestResourceId());
            tvPremiumUserInterest.setText(u.getInterestTitle());
            rlPremiumUserOnline.setVisibility(u.isOnline() ? View.VISIBLE : View.GONE);
            rlPremiumUserRightSide.setVisibility(u.isVip() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag first means a refresh response that lands after the pause will not
        // re-arm the timer.
        isLentaRefreshEnabled = false;
        if (lentaRefreshTimer != null) {
            lentaRefreshTimer.cancel();
            // Nulling the field lets onResume see that no refresh is pending and start one.
            lentaRefreshTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLentaRefreshEnabled = true;
        // lentaRefreshInterval is still 0 until layoutData runs, so the first resume does nothing
        // here; on later resumes a refresh runs at once and its response restarts the timer.
        if (lentaRefreshInterval > 0 && lentaRefreshTimer == null) {
            refreshLenta();
        }
    }

    @OnClick(R.id.btnBack)
    void onClose(){
        finish();
    }

    @OnClick({R.id.llSubmit, R.id.llPremiumUserPlaceholder})
    void onSubmit(View view) {
        // Logged for every tap, denied ones included, with lentaRegionId, which is 0 before the
        // first load.
        Fotostrana.getStatManager().metricaEvent("view", "{\"Lenta\": { \"Click Submit\": {\"Region Id\": " + lentaRegionId + "} }}");
        if (!lentaSubmitPermitted) {
            Toast.makeText(this, R.string.lenta_error_real_photo, Toast.LENGTH_SHORT).show();
            Fotostrana.getStatManager().metricaEvent("view", "{\"Lenta\": {\"Lenta Submit Denied\": {\"Region Id\": " + lentaRegionId + " } }}");
            return;
        }
        // True only when the empty premium placeholder was tapped.
        boolean forceVip = view.getId() == R.id.llPremiumUserPlaceholder;
        Intent intent = new Intent();
        intent.putExtra("ru.jaltanor.m.EXTRA_SHOULD_START_LENTA_SUBMIT", true);
        intent.putExtra("ru.jaltanor.m.EXTRA_LENTA_SUBMIT_FORCE_VIP", forceVip);
        // The result intent names no target; the screen that started this one reads the two extras
        // and decides what to open.
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.rlPremiumUserWrapper)
    void onPremiumUserClick() {
        // Nothing happens until the first load has stored data that includes a premium user.
        if (data == null || data.getPremium_user() == null)
            return;
        LentaUser premiumUser = data.getPremium_user();
        if (String.valueOf(premiumUser.getUser_id()).equals(FsOapiSession.getInstance().getUserId()))
            return;
        Intent intent = configManager.getConfig().isNew_profile_enabled()
                ? ProfileNewActivity.newIntent(this, String.valueOf(premiumUser.getUser_id()), "lenta-activity")
                : ProfileActivity.newIntent(this, String.valueOf(premiumUser.getUser_id()), "lenta-activity");

        startActivity(intent);
        Fotostrana.getStatManager().metricaEvent("view", "{\"Lenta\": {\"Click User\": {\"Premium\": true, \"Interest\": "
                + premiumUser.getInterest_id()
                + "} }");
    }

    /**
     * Repeats the initial request without touching the spinner or the visibility of views.
     * Failures are ignored, and the loop still goes on because the timer task schedules its own
     * next run.
     */
    private void refreshLenta() {
        Fotostrana.getClient()
                .getLentaUsers(FsOapiSession.getInstance().getToken(), 50)
                .enqueue(new Callback<LentaUsersResponse>() {
                    @Override
                    public void onResponse(Call<LentaUsersResponse> call, Response<LentaUsersResponse> response) {
                        LentaUsersResponse lentaUsersResponse = response.body();
                        if (lentaUsersResponse == null || lentaUsersResponse.getResult() == null)
                            return;
                        if (!isDestroyed() && !isFinishing()) {
                            if (lentaUsersResponse.getResult().getLenta_users() != null) {
                                adapter.updateUsers(lentaUsersResponse.getResult().getLenta_users());
                                // Restarting the timer cancels any pending run, so the next
                                // refresh comes one full interval after this response.
                                if (isLentaRefreshEnabled)
                                    startLentaRefreshTimer();
                            }
                            layoutPremiumUser(lentaUsersResponse.getResult().getPremium_user());
                        }
                    }

                    @Override
                    public void onFailure(Call<LentaUsersResponse> call, Throwable t) {
                    }
                });
    }

    private void startLentaRefreshTimer() {
        // Also guards direct calls, for example when the server sends 0.
        if (lentaRefreshInterval <= 0)
            return;
        if (lentaRefreshTimer != null) {
            try {
                lentaRefreshTimer.cancel();
            } catch (Throwable t) {
                // ignored, a new timer replaces the old one below
            }
        }
        // Each Timer runs its task on its own background thread, so refreshLenta and the next
        // scheduling happen off the main thread; only the response callbacks touch views.
        lentaRefreshTimer = new Timer();
        // A one-shot delay of the interval in seconds, e.g. 30 becomes 30000 ms; repetition comes
        // from the task calling startLentaRefreshTimer again.
        lentaRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cleared before rescheduling, then startLentaRefreshTimer stores a fresh Timer in
                // the field.
                lentaRefreshTimer = null;
                refreshLenta();
                startLentaRefreshTimer();
            }
        }, lentaRefreshInterval * 1000);
    }
}
