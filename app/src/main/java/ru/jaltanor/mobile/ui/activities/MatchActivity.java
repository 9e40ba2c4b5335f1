/*
 * Shows a match screen that pairs the current user's avatar with another user's picture. newIntent
 * puts a MeetingUser under "extra_user"; onCreate logs view statistics, reads that user back and
 * loads both images with Glide. The chat button opens ChatActivity for that user and closes this
 * screen; the close button only finishes.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.MeetingUser;
import ru.jaltanor.mobile.api.response.pojo.Photo;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.UserInfoManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;
import ru.jaltanor.mobile.utils.TrafficStatHelper;

public class MatchActivity extends BaseAppCompatActivity {

    /**
     * onCreate reads the user back with getSerializableExtra under the same "extra_user" key, so
     * the key and type here must stay in step with it.
     */
    public static Intent newIntent(Context context, MeetingUser user) {
        Intent i = new Intent(context, MatchActivity.class);
        i.putExtra("extra_user", user);

        return i;
    }

    @BindView(R.id.ivMe)
    ImageView mIvMe;
    @BindView(R.id.ivUser)
    ImageView mIvUser;
    @BindView(R.id.btnChat)
    Button mBtnChat;
    @BindView(R.id.btnClose)
    ImageView mBtnClose;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    /**
     * Null when the activity starts without the extra; onCreate then leaves the user image empty.
     */
    private MeetingUser user;
    @Inject ABTestManager abTestManager;
    @Inject ConfigManager configManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);

        ButterKnife.bind(this);

        // These statistics fire on every onCreate, so an activity recreated on rotation reports
        // the popup view again.
        Fotostrana.getStatManager().addEvent("mblm_dau", "MobileMeeting");
        Fotostrana.getStatManager().addEvent("mblm_mutual_popup_show", "MobileMeeting");
        Fotostrana.getStatManager().metricaEvent("view", "{\"Mutual Popup\": \"Mutual Popup\"}");
        Fotostrana.getStatManager().metricaEventUniversal("view", "Mutual Popup", "Open", "AutoMessage: true");
        TrafficStatHelper.getInstance().logEvent(TrafficStatHelper.Event.Match.INSTANCE);

        this.user = (MeetingUser) getIntent().getSerializableExtra("extra_user");

        // The current user's avatar comes from the UserInfoManager singleton, not from the intent.
        String meAvatar = UserInfoManager.getInstance().getAvatar();
        Glide.with(mIvMe).load(meAvatar).into(mIvMe);

        if (user != null) {
            String userAvatar = user.getAvatar_url_x258();

            // Prefers the first photo's 360x640 URL and falls back to avatar_url_x258 when the
            // photo list is null or empty or that URL is empty.
            if (user.getPhotos() != null && !user.getPhotos().isEmpty()
                    && !TextUtils.isEmpty(((Photo) user.getPhotos().get(0)).getUrl_360x640())) {
                userAvatar = ((Photo) user.getPhotos().get(0)).getUrl_360x640();
            }

            Glide.with(mIvUser).load(userAvatar).into(mIvUser);
        }
    }

    @OnClick({R.id.btnChat, R.id.btnClose})
    public void onViewClicked(View view) {
        // One handler for both buttons, attached by MatchActivity_ViewBinding; each branch logs
        // its click before acting.
        switch (view.getId()) {
            case R.id.btnChat:
                Fotostrana.getStatManager().addEvent("mblm_mutual_sympathy_popup_write_message_click","MobileMeeting");
                Fotostrana.getStatManager().metricaEventUniversal("view", "Mutual Popup", "Click Chat", "AutoMessage: true");
                openChatAndClose(user.getDecrypted_id());
                break;
            case R.id.btnClose:
                Fotostrana.getStatManager().metricaEvent("view", "{\"Mutual Popup\": \"Click Skip\"}");
                finish();
                break;
        }
    }

    private void openChatAndClose(String userId) {
        // Showing progress and disabling chat stops a second tap from starting another chat before
        // finish takes effect.
        mProgressBar.setVisibility(View.VISIBLE);
        mBtnChat.setEnabled(false);

        String source = "match_send_message_btn_automessage";

        // The source string labels where the chat was opened from; the meaning of the boolean is
        // set by ChatActivity.newIntent.
        startActivity(ChatActivity.newIntent(this, userId, source, true));
        finish();
    }
}
