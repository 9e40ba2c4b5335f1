/*
 * Last native sign-up step. It collects the name through RegistrationNameFragment, then opens
 * MainWebViewActivity on a registration URL built from the gender and birthday of earlier steps,
 * the name, a stored track id and a device id. Analytics events fire when the screen opens, on
 * first input, on completion and on back. The birthday extra must be present and dot-separated,
 * because getRegUrlWithParams splits it.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.activities.AuthMainActivity;
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity;
import ru.jaltanor.mobile.ui.fragments.registration.RegistrationNameFragment;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class RegistrationNameActivity extends SuperActivity {


    private String mBday;
    private String mGender;
    /**
     * Limits the "Input Name" event to one per activity instance.
     */
    private boolean mInputTracked = false;

    /**
     * The keys written here are the ones onCreateActivity reads back, so they must match.
     */
    public static Intent newIntent(Context context, String gender, String bday) {
        Intent intent = new Intent(context, RegistrationNameActivity.class);
        intent.putExtra("extra_gender", gender);
        intent.putExtra("extra_bday", bday);
        return intent;
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Name\": \"Registration Name\"}");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBday = getIntent().getStringExtra("extra_bday");
        mGender = getIntent().getStringExtra("extra_gender");
        ((RegistrationNameFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).setDelegate(new RegistrationNameFragment.Delegate() {
            @Override
            public void onComplete(String name) {
                Fotostrana.getStatManager().sendStat2(33);
                Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Name\": \"Go Next\"}");
                Fotostrana.getStatManager().metricaEvent("registration", "{\"Step Complete\": \"Name\"}");
                // The web registration opens in the app's web view, on the site's base.
                Intent intent = new Intent(RegistrationNameActivity.this, MainWebViewActivity.class);
                // The path from getRegUrlWithParams already begins with a slash, so it is appended
                // directly to the domain.
                intent.putExtra(MainWebViewActivity.EXTRA_URL, Fotostrana.getFsDomainForApi() + getRegUrlWithParams(name));
                startActivity(intent);
            }

            @Override
            public void onValueChanged() {
                if (!mInputTracked) {
                    Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Name\": \"Input Name\"}");
                    mInputTracked = true;
                }
            }
        });
    }

    /**
     * Builds the query path. The split pattern escapes the dot because split takes a regex. For
     * example, mBday "05.03.1990" gives "05", "03" and "1990" for day, month and year. Fewer than
     * three parts throws ArrayIndexOutOfBoundsException, and a null mBday throws
     * NullPointerException. Only the name goes through Uri.encode; the track id, device id and
     * gender are inserted as they are.
     */
    private String getRegUrlWithParams(String mNameEd) {
        String bdayStr[] = mBday.split("\\.");
        String mURIWithParams = "/oauth/authorize/external?client_id=YOUR_CLIENT_ID" +
                "&track_id=" + SharedPrefs.getInstance().get("trackId") +
                "&response_type=token&type=9&session[rl_user_id]=" + AuthMainActivity.getDeviceId_2() +
                "&user_name=" + Uri.encode(mNameEd) +
                "&user_sex=" + mGender +
                "&user_birthday_day=" + bdayStr[0] +
                "&user_birthday_month=" + bdayStr[1] +
                "&user_birthday_year=" + bdayStr[2] + "&v=4";
        return mURIWithParams;
    }

    @Override
    public void onBackPressed() {
        // The back event is logged after the default back handling has run.
        super.onBackPressed();
        Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Name\": \"Go Back\"}");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_registration_name;
    }
}
