package ru.jaltanor.mobile.ui.fragments.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.jaltanor.mobile.R;

/**
 * Registration step that picks the gender with two buttons and hands "m" or "w" to the delegate.
 */
public class RegistrationGenderFragment extends Fragment {

    private Delegate delegate;

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_gender, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.btnGenderMale)
    void onMaleClicked() {
        delegate.onComplete("m");
    }

    @OnClick(R.id.btnGenderFemale)
    void onFemaleClicked() {
        delegate.onComplete("w");
    }

    /**
     * onComplete receives "m" or "w". onValueChanged fires when the choice changes.
     */
    public interface Delegate {
        void onComplete(String gender);

        void onValueChanged();
    }
}
