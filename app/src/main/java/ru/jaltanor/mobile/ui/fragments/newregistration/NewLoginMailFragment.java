/*
 * Collects a login that may be either an email or a phone number and passes it to the password
 * step. The next button is enabled once the field is non-empty. On click, the trimmed text is
 * checked by validateEmail, with plus signs stripped when it holds only digits and pluses. A valid
 * value goes to openNewLoginPass; an invalid one shows an error on the input layout.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;

public class NewLoginMailFragment extends NewRegistrationBaseFragment {

    ImageView back;
    TextInputLayout tilMail;
    EditText etMail;
    Button btnNext;

    @Override
    public void onAttach(Context context) {
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_mail_new, container, false);

        back = rootView.findViewById(R.id.back);
        tilMail = rootView.findViewById(R.id.tilMail);
        etMail = rootView.findViewById(R.id.etMail);
        btnNext = rootView.findViewById(R.id.btnNext);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        back.setOnClickListener(view1 -> getRegistrationActivity().onBackPressed());

        etMail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error shown by a failed validation.
                btnNext.setEnabled(s.toString().length() > 0);
                tilMail.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnNext.setOnClickListener(view1 -> {
            String email;
            // Only digits and pluses count as a number, so "+79001234567" becomes "79001234567",
            // while "+7 900" keeps its plus and goes to the email check.
            if(isNumber(etMail.getText().toString().trim())){
                email = etMail.getText().toString().trim().replace("+","");
            }
            else{
                email = etMail.getText().toString().trim();
            }
            if(validateEmail(email)){
                getRegistrationActivity().openNewLoginPass(email);
            }
            else{
                tilMail.setError(getString(R.string.new_login_mail_error));
            }
        });
    }

    private boolean validateEmail(String email) {
        // Any non-empty run of digits and pluses passes without the email pattern, so "123" is
        // accepted; everything else must match the platform's email address pattern.
        if(email.matches("[0-9+]+")) return true;
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private boolean isNumber(String text){
        // True only for a non-empty string made entirely of digits and plus signs; spaces, dashes
        // or brackets make it false.
        return text.matches("[0-9+]+");
    }
}
