/*
 * Enables the sign-in controls only while the rules checkbox is checked. onCreateActivity installs
 * a listener on chbRules. Each change recolors the checkbox and the rules text, then calls
 * enableAll. enableAll toggles the enabled state of the login buttons and labels and adds or
 * clears a color filter on their icons. A tap on the registration link opens
 * RegistrationMainActivity. The view fields are assigned by LoginActivity_ViewBinding, and
 * getContentViewId names the layout they come from.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ru.jaltanor.mobile.R;

@Deprecated
public class LoginActivity extends SuperActivity {

    /**
     * mBtnVk and mBtnGoogle are LinearLayout containers, so their icons (mIvVk, mIvGoogle) and
     * labels (mTvVk, mTvGoogle) are bound as separate fields for enableAll to disable and tint.
     */
    @BindView(R.id.llVk)
    LinearLayout mBtnVk;
    @BindView(R.id.llGoogle)
    LinearLayout mBtnGoogle;
    @BindView(R.id.btnMail)
    ImageButton mBtnMail;
    @BindView(R.id.btnFb)
    ImageButton mBtnFb;
    @BindView(R.id.btnOk)
    ImageButton mBtnOk;
    @BindView(R.id.btnYandex)
    ImageButton mBtnYandex;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;
    @BindView(R.id.ivVk)
    ImageView mIvVk;
    @BindView(R.id.ivGoogle)
    ImageView mIvGoogle;
    @BindView(R.id.tvGoogle)
    TextView mTvGoogle;
    @BindView(R.id.tvVk)
    TextView mTvVk;
    @BindView(R.id.chbRules)
    CheckBox chbRules;
    @BindView(R.id.tvRules)
    TextView mTvRules;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        // Nothing calls enableAll before the first change. Until the user toggles the box, the
        // controls keep the enabled state and colors given by the layout.
        chbRules.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    chbRules.setTextColor(Color.parseColor("#bbbbbb"));
                    chbRules.setLinkTextColor(Color.parseColor("#bbbbbb"));
                    // The checkbox tint comes from a color state list resource, colorSelected or
                    // colorUnselected, rather than from a parsed literal like the text colors.
                    chbRules.setButtonTintList(ContextCompat.getColorStateList(LoginActivity.this, R.color.colorSelected));
                    mTvRules.setTextColor(Color.parseColor("#bbbbbb"));
                    mTvRules.setLinkTextColor(Color.parseColor("#bbbbbb"));
                    enableAll(true);
                } else {
                    chbRules.setTextColor(Color.parseColor("#333333"));
                    chbRules.setLinkTextColor(Color.parseColor("#333333"));
                    chbRules.setButtonTintList(ContextCompat.getColorStateList(LoginActivity.this, R.color.colorUnselected));
                    mTvRules.setTextColor(Color.parseColor("#333333"));
                    mTvRules.setLinkTextColor(Color.parseColor("#333333"));
                    enableAll(false);
                }
            }
        });

        // Without LinkMovementMethod, links in the mTvRules text are drawn but taps on them do
        // nothing.
        mTvRules.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.tvRegistration)
    void onRegistrationClicked() {
        Intent intent = new Intent(this, RegistrationMainActivity.class);
        startActivity(intent);
    }

    /**
     * Applies one enabled flag to every login control. The icons also get a color filter when the
     * flag is false and have it cleared when it is true. For the two LinearLayout containers, the
     * filter goes on their inner ImageViews mIvVk and mIvGoogle, since a layout has no color
     * filter.
     */
    private void enableAll(boolean value) {
        mBtnVk.setEnabled(value);
        mBtnGoogle.setEnabled(value);
        mBtnMail.setEnabled(value);
        mBtnFb.setEnabled(value);
        mBtnOk.setEnabled(value);
        mBtnYandex.setEnabled(value);
        mBtnLogin.setEnabled(value);
        mTvGoogle.setEnabled(value);
        mTvVk.setEnabled(value);
        if(value) {
            mIvVk.clearColorFilter();
            mIvGoogle.clearColorFilter();
            mBtnMail.clearColorFilter();
            mBtnFb.clearColorFilter();
            mBtnOk.clearColorFilter();
            mBtnYandex.clearColorFilter();
        } else {
            mIvVk.setColorFilter(Color.parseColor("#a8efefef"));
            mIvGoogle.setColorFilter(Color.parseColor("#a8efefef"));
            mBtnMail.setColorFilter(Color.parseColor("#a8efefef"));
            mBtnFb.setColorFilter(Color.parseColor("#a8efefef"));
            mBtnOk.setColorFilter(Color.parseColor("#a8efefef"));
            mBtnYandex.setColorFilter(Color.parseColor("#a8efefef"));
        }
    }

    /**
     * Returns the layout resource used as this screen's content view.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }
}
