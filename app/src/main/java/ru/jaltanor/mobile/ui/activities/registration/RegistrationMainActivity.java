/*
 * First sign-up screen. The user must tick the rules checkbox, which enables the two gender
 * buttons; picking a gender starts RegistrationBirthdayActivity with that gender code, and a login
 * link leads to AuthMainActivity instead. Ticking or unticking recolours the checkbox tint and the
 * rules text. Each state change and click also sends analytics events. Click handlers are attached
 * by the binding class, while the checkbox listener is set in onCreateActivity.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.activities.AuthMainActivity;

public class RegistrationMainActivity extends SuperActivity {

    /**
     * These codes travel as "extra_gender" through the birthday step and end up as user_sex in the
     * URL built by RegistrationNameActivity.
     */
    public static final String GENDER_MALE = "m";
    public static final String GENDER_FEMALE = "w";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @BindView(R.id.chbRules)
    CheckBox chbRules;

    @BindView(R.id.btnWoman)
    Button mBtnWoman;

    @BindView(R.id.btnMan)
    Button mBtnMan;

    @BindView(R.id.tvRules)
    TextView mTvRules;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {

        Fotostrana.getStatManager().sendStat2(29);
        Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Start\": \"Registration Start\"}");
        // Only changes made after this listener is attached are handled, so the buttons' enabled
        // state before the first toggle comes from the layout.
        chbRules.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Start\": \"Checked Rules\"}");
                    // setButtonTintList exists only from API 21, so older devices keep the default
                    // checkbox tint while the text colours still change.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        chbRules.setButtonTintList(ContextCompat.getColorStateList(RegistrationMainActivity.this, R.color.reg_main_rules_color_selected));
                    mTvRules.setTextColor(getResources().getColor(R.color.reg_main_rules_color_selected));
                    mTvRules.setLinkTextColor(getResources().getColor(R.color.reg_main_rules_color_selected));
                } else {
                    Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Start\": \"Unchecked Rules\"}");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        chbRules.setButtonTintList(ContextCompat.getColorStateList(RegistrationMainActivity.this, R.color.reg_main_rules_color_unselected));
                    mTvRules.setTextColor(getResources().getColor(R.color.reg_main_rules_color_unselected));
                    mTvRules.setLinkTextColor(getResources().getColor(R.color.reg_main_rules_color_unselected));
                }
                // The gender buttons are usable only while the rules are ticked; unticking
                // disables them again.
                mBtnMan.setEnabled(isChecked);
                mBtnWoman.setEnabled(isChecked);
            }
        });
        // Without a movement method, links inside the rules text would not respond to taps.
        mTvRules.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.btnMan)
    void onManClicked() {
        Fotostrana.getStatManager().sendStat2(30);
        Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Sex\": \"Select Male\"}");
        Fotostrana.getStatManager().metricaEvent("registration", "{\"Step Complete\": \"Sex\"}");
        startActivity(RegistrationBirthdayActivity.newIntent(this, GENDER_MALE));
    }

    /**
     * Same stat and step event as onManClicked; only the label and the gender code differ.
     */
    @OnClick(R.id.btnWoman)
    void onWomanClicked() {
        Fotostrana.getStatManager().sendStat2(30);
        Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Sex\": \"Select Female\"}");
        Fotostrana.getStatManager().metricaEvent("registration", "{\"Step Complete\": \"Sex\"}");
        startActivity(RegistrationBirthdayActivity.newIntent(this, GENDER_FEMALE));
    }

    @OnClick(R.id.tvLogin)
    void onLoginClicked() {
        Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Start\": \"Click Login\"}");
        startActivity(new Intent(this, AuthMainActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_registration_main;
    }
}
