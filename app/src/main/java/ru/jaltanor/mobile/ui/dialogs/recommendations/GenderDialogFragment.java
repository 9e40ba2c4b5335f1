/*
 * Lets the user pick a gender in a bottom sheet and save it. Tapping either label stores the
 * choice in isMale and opens a ConfirmationDialogFragment in the child fragment manager. Its
 * onConfirm callback runs postGender, which sends a multipart form to updateMyInfo with the
 * session token. When the call completes or fails, postGender hides the loader, reports the
 * outcome to the host found in onAttach and closes the sheet. isMale is written to the
 * saved-instance bundle and read back in onCreate, so the pending choice survives recreation while
 * the confirmation dialog is open.
 */
package ru.jaltanor.mobile.ui.dialogs.recommendations;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.recommendations.SimpleResult;

/**
 * Bottom sheet with two gender options. After confirmation it posts the choice and reports it to
 * the host.
 */
public class GenderDialogFragment extends BottomSheetDialogFragment implements ConfirmationDialogFragment.OnConfirmationButtonsClick {

    public interface OnGenderSelected {
        void selectedGender(Boolean isMale, String gender);
    }
    private OnGenderSelected onGenderSelected;

    /**
     * Defaults to false. It is set only by the label taps and restored from state, and onConfirm
     * posts whatever it holds at that moment.
     */
    private boolean isMale;

    private ImageButton ibClose;
    private RelativeLayout rlLoader;
    private TextView tvMale;
    private TextView tvFemale;

    public static GenderDialogFragment newInstance(){
        return new GenderDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is taken from the attached context first, then from the parent fragment.
        // Otherwise attaching throws ClassCastException.
        if (context instanceof OnGenderSelected) {
            onGenderSelected = (OnGenderSelected) context;
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof OnGenderSelected) {
                onGenderSelected = (OnGenderSelected) getParentFragment();
            } else {
                throw new ClassCastException("Activity must implements OnGenderSelected");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState; without a saved bundle
            // the field keeps its default.
            isMale = savedInstanceState.getBoolean("isMale");
        }
        // The style is set here in onCreate, before the dialog and its views are built, so the
        // sheet is themed with DialogAppTheme.
        setStyle(STYLE_NORMAL, R.style.DialogAppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_recommendations_gender, container, false);

        ibClose = (ImageButton) rootView.findViewById(R.id.ibClose);
        tvMale = (TextView) rootView.findViewById(R.id.tvMale);
        tvFemale = (TextView) rootView.findViewById(R.id.tvFemale);
        rlLoader = (RelativeLayout) rootView.findViewById(R.id.rlLoader);

        ibClose.setOnClickListener(v -> {
            dismiss();
        });

        tvMale.setOnClickListener(v -> {
            // Kept in a field because the answer arrives later through onConfirm.
            isMale = true;
            showConfirmDialog(getString(R.string.recommendations_dialog_gender_male));
        });

        tvFemale.setOnClickListener(v -> {
            isMale = false;
            showConfirmDialog(getString(R.string.recommendations_dialog_gender_female));
        });

        return rootView;
    }

    public void showConfirmDialog(String gender){
        // The chosen label is passed as a format argument into the title string, and the hint is a
        // fixed string. The dialog is added under the tag "confirmation" with the child manager,
        // so it belongs to this sheet rather than to the host.
        ConfirmationDialogFragment confirmationDialogFragment =
                ConfirmationDialogFragment.newInstance(getString(R.string.recommendations_dialog_confirmation_gender_title, gender),
                        getString(R.string.recommendations_dialog_confirmation_gender_hint));
        confirmationDialogFragment.show(getChildFragmentManager(), "confirmation");
    }

    /**
     * Sent as "1" for male and "2" for female. The callbacks use this parameter, not the field.
     * Any response passes the flag and a localized label. A transport failure passes null for
     * both, which is why the interface takes Boolean.
     */
    public void postGender(boolean isMale){
        // The loader stays visible until one of the callbacks hides it. If the fragment is
        // detached first, neither callback touches it.
        showLoader(true);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("gender", isMale ? "1" : "2");
        MultipartBody body = builder.build();
        // The call is queued asynchronously, and Retrofit on Android delivers both callbacks on
        // the main thread, so they may touch views directly.
        Call<SimpleResult> call = Fotostrana.getClient().updateMyInfo(FsOapiSession.getInstance().getToken(), body);
        call.enqueue(new Callback<SimpleResult>() {
            @Override
            public void onResponse(Call<SimpleResult> call, Response<SimpleResult> response) {
                // The reply can arrive after detach. Returning early avoids getString and view
                // access on a detached fragment.
                if (!isAdded()) return;
                showLoader(false);
                // The label is resolved only now because it needs an attached context, which the
                // isAdded check above guarantees.
                String gender = isMale ? getString(R.string.recommendations_dialog_gender_male) : getString(R.string.recommendations_dialog_gender_female);
                onGenderSelected.selectedGender(isMale, gender);
                dismiss();
            }

            @Override
            public void onFailure(Call<SimpleResult> call, Throwable t) {
                if (!isAdded()) return;
                showLoader(false);
                // Both values are null, so the host can tell a failed request apart from either
                // real choice.
                onGenderSelected.selectedGender(null, null);
                dismiss();
            }
        });
    }

    public void showLoader(boolean isLoading){
        if(isLoading){
            rlLoader.setVisibility(View.VISIBLE);
        } else {
            rlLoader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isMale", isMale);
    }

    @Override
    public void onConfirm(int requestCode) {
        // The requestCode is ignored; any confirmation posts the stored choice.
        postGender(isMale);
    }

    @Override
    public void onChange(int requestCode) {

    }

}
