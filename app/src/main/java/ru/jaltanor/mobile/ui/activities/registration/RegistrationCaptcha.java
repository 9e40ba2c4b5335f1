/*
 * Captcha entry step of registration. It shows a toolbar with an Up arrow and watches the captcha
 * field, so the Next button follows whether the field is empty, and the input layout shows an
 * error message after every edit.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import ru.jaltanor.mobile.R;

/**
 * Captcha step of registration.
 */
public class RegistrationCaptcha extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.etCaptcha)
    TextView mEtCaptcha;
    @BindView(R.id.btnNext)
    Button mBtnNext;
    @BindView(R.id.tilCaptcha)
    TextInputLayout mTilCaptcha;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        // getSupportActionBar() returns the toolbar only because setSupportActionBar ran on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mEtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next is enabled only while the field holds at least one character.
                if(s.toString().length() > 0) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }
                String errorText = "Введенный текст не соответствует картинке";
                // The error is set on every text change, empty field included, and nothing here
                // clears it.
                mTilCaptcha.setError(errorText);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    protected int getContentViewId() {
        // This layout must hold the toolbar, etCaptcha, btnNext and tilCaptcha ids with these view
        // types, or the binding constructor throws.
        return R.layout.activity_registration_captcha;
    }
}
