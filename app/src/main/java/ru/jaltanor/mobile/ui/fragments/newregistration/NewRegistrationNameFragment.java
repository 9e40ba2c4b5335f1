/*
 * Collects the name typed into etName and passes it, trimmed, to the parent fragment through
 * Delegate when Next is pressed. The delegate is found in onAttach, the views are bound in
 * onViewCreated, and the click handler relies on both having run.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;

/**
 * First step of the registration form: the user's name, handed to a parent fragment implementing
 * Delegate. An empty name shows an error instead.
 */
public class NewRegistrationNameFragment extends NewRegistrationBaseFragment {

    @BindView(R.id.etName)
    EditText mEtName;
    @BindView(R.id.btnNext)
    Button mBtnNext;
    @BindView(R.id.tilName)
    TextInputLayout mTilName;

    private Delegate delegate;

    public interface Delegate {
        void onNameComplete(String name);
    }

    @Override
    public void onAttach(final Context context) {
        // Injection runs before super.onAttach, so fields the app component fills are already set
        // when the base class's onAttach executes.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);

        // Only a parent fragment is consulted; a hosting activity that implements Delegate is not
        // picked up.
        if (getParentFragment() instanceof Delegate) {
            delegate = (Delegate) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_name_new, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The @BindView fields stay null until this bind call, so nothing may touch them before
        // onViewCreated.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.btnNext)
    void onNextClicked() {
        // Trimming makes a blank entry count as empty, e.g. "  Anna " becomes "Anna" and "   "
        // becomes "".
        final String name = mEtName.getText().toString().trim();
        if (name.isEmpty()) {
            mTilName.setError(getString(R.string.reg_name_error));
            return;
        }
        // Clears any error left by an earlier empty attempt before handing the name on.
        mTilName.setError(null);
        delegate.onNameComplete(name);
    }
}
