/*
 * Shows a loading indicator as a dialog: onCreateView inflates the layout and binds mAvi, and
 * onDestroyView releases that binding, so each view lifetime gets its own binding.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;

import ru.jaltanor.mobile.R;

/**
 * The loader the screens show over themselves while a request runs. The user can't dismiss it;
 * the screen that showed it does.
 */
public class ProgressDialogFragment extends DialogFragment {

    @BindView(R.id.avi)
    AVLoadingIndicatorView mAvi;

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off cancelling, so back presses and outside taps leave the dialog open.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mAvi so the destroyed view is not held; unbinder comes from the most recent
        // onCreateView.
        unbinder.unbind();
    }
}
