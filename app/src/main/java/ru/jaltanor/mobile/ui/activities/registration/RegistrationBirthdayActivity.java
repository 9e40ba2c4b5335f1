/*
 * Runs the birthday step of sign-up. It reads the gender passed in by newIntent and registers
 * itself as delegate of the RegistrationBirthdayFragment found in the layout. When the fragment
 * reports completion, it starts RegistrationNameActivity with the gender and the entered birthday.
 * Analytics events are sent when the screen opens, on first input, on completion and on back.
 * SuperActivity sets the layout and binds views before calling onCreateActivity, so the toolbar
 * and fragment already exist here.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.fragments.registration.RegistrationBirthdayFragment;

public class RegistrationBirthdayActivity extends SuperActivity {


    private String mGender;
    /**
     * Makes the "Input Birthday" event fire at most once per activity instance, however often the
     * value changes.
     */
    private boolean mInputTracked = false;

    /**
     * The gender is stored under "extra_gender", and onCreateActivity reads it back under that
     * same key, so the two must stay in sync.
     */
    public static Intent newIntent(Context context, String gender) {
        Intent intent = new Intent(context, RegistrationBirthdayActivity.class);
        intent.putExtra("extra_gender", gender);
        return intent;
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar just installed by the line above, which is why
        // it can be used directly.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Null if the activity was started without newIntent; the value is passed on unchanged to
        // the next step.
        mGender = getIntent().getStringExtra("extra_gender");
        Fotostrana.getStatManager().sendStat2(31);
        Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Birthday\": \"Registration Birthday\"}");
        ((RegistrationBirthdayFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).setDelegate(new RegistrationBirthdayFragment.Delegate() {
            // The birthday string is forwarded as-is; RegistrationNameActivity later splits it on
            // dots into day, month and year, so the fragment's output format matters here.
            @Override
            public void onComplete(String bday) {
                Fotostrana.getStatManager().sendStat2(32);
                Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Birthday\": \"Go Next\"}");
                Fotostrana.getStatManager().metricaEvent("registration", "{\"Step Complete\": \"Birthday\"}");
                // The next step needs both values because it builds the registration URL from
                // gender, birthday and name together.
                Intent intent = RegistrationNameActivity.newIntent(RegistrationBirthdayActivity.this, mGender, bday);
                startActivity(intent);
            }

            @Override
            public void onValueChanged() {
                if (!mInputTracked) {
                    Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Birthday\": \"Input Birthday\"}");
                    mInputTracked = true;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back event is logged only after the default back handling has run.
        super.onBackPressed();
        Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Birthday\": \"Go Back\"}");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_registration_birthday;
    }
}
