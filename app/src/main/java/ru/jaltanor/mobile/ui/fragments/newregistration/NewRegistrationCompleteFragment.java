/*
 * Final registration step that greets the user by name and requires gender and birthday before
 * they continue. Both values are edited in child dialogs. The first view creation, and each dialog
 * callback, reload the profile from the server with the session token and write gender and birth
 * date into their rows. After each load the next button is enabled only when both rows are filled,
 * and a temporary social-auth flag is then removed from prefs. Gender loads also log a traffic
 * event, but only while the session is marked as a sign-up.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.recommendations.UserInfo;
import ru.jaltanor.mobile.api.response.recommendations.UserInfoResponse;
import ru.jaltanor.mobile.ui.dialogs.recommendations.BirthdayDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.GenderDialogFragment;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;
import ru.jaltanor.mobile.ui.widgets.ProfileAttributeRow;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.TrafficStatHelper;

public class NewRegistrationCompleteFragment extends NewRegistrationBaseFragment
        implements GenderDialogFragment.OnGenderSelected, BirthdayDialogFragment.OnBirthdaySelected {

    /**
     * Bundle key under which newInstance stores the display name and onCreate reads it back.
     */
    private static String ARG_NAME = "name";

    /**
     * Set in onCreate from the arguments and used only to format the title.
     */
    private String name;

    ImageView back;
    TextView title;
    ProfileAttributeRow parGender;
    ProfileAttributeRow parBirthday;
    Button btnNext;

    /**
     * The name travels in the arguments bundle, so it survives the system recreating the fragment.
     */
    public static NewRegistrationCompleteFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);

        NewRegistrationCompleteFragment ret = new NewRegistrationCompleteFragment();
        ret.setArguments(args);

        return ret;
    }

    @Override
    public void onAttach(Context context) {
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            name = getArguments().getString(ARG_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.fragment_registration_complete, container, false);

        back = ret.findViewById(R.id.back);
        title = ret.findViewById(R.id.title);
        parGender = ret.findViewById(R.id.parGender);
        parBirthday = ret.findViewById(R.id.parBirthday);
        btnNext = ret.findViewById(R.id.btnNext);

        return ret;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        back.setOnClickListener(v -> getRegistrationActivity().onBackPressed());
        title.setText(getString(R.string.new_registration_complete_title, name));

        parGender.setOnActionClickListener(v -> showGenderDialog());
        parBirthday.setOnActionClickListener(v -> showBirthdayDialog());

        btnNext.setOnClickListener((v) -> {
            openMainScreenCheckProfile();
        });

        // Loads the current values straight away, so rows already filled on the server appear at
        // once and can enable the button without any dialog.
        updateInfo();
    }

    private void showGenderDialog() {
        GenderDialogFragment.newInstance().show(getChildFragmentManager(), "gender");
    }

    private void showBirthdayDialog() {
        BirthdayDialogFragment.newInstance().show(getChildFragmentManager(), "birthday");
    }

    @Override
    public void selectedGender(Boolean male, String error) {
        // The male flag and error text are ignored; the profile is re-read from the server and
        // both rows are redrawn from that reply.
        updateInfo();
    }

    @Override
    public void selectedBirthday(String error) {
        updateInfo();
    }

    private void updateInfo() {
        showLoading();
        Fotostrana.getClient().recommendationsGetUserInfo(FsOapiSession.getInstance().getToken())
                .enqueue(new Callback<UserInfoResponse>() {
                    @Override
                    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                        hideLoading();
                        if (!isAdded()) {
                            return;
                        }
                        // A missing body, result or data counts as a failed load and leaves the
                        // rows and the button unchanged.
                        if (response.body() == null || response.body().getResult() == null || response.body().getResult().getData() == null){
                            showToast(R.string.recommendations_error_get_user);
                            return;
                        }
                        UserInfo.Data data = response.body().getResult().getData();

                        // Gender 1 is shown as male and 2 as female; any other value, such as 0,
                        // leaves the row as it was and logs no event.
                        if (data.getGender() == 1){
                            parGender.setValue(getString(R.string.recommendations_profile_gender_value_m));
                            // This runs on every reload, so during sign-up each dialog callback
                            // can log the gender event again.
                            sendStat(TrafficStatHelper.Event.RegistrationMale.INSTANCE);
                        } else if (data.getGender() == 2){
                            parGender.setValue(getString(R.string.recommendations_profile_gender_value_w));
                            sendStat(TrafficStatHelper.Event.RegistrationFemale.INSTANCE);
                        }

                        // The birth date string is shown exactly as the server returns it, with no
                        // formatting here.
                        parBirthday.setValue(data.getBirth_date());

                        checkIsProfileCompleted();
                    }

                    @Override
                    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                        hideLoading();
                        if (!isAdded()) {
                            return;
                        }
                        showToast(R.string.recommendations_error_network);
                    }
                });
    }

    private void sendStat(TrafficStatHelper.Event event) {
        // getIsSignUp returns a Boolean, so null is treated like false and no event is logged.
        if (FsOapiSession.getInstance().getIsSignUp() != null &&
                FsOapiSession.getInstance().getIsSignUp()) {

            TrafficStatHelper.getInstance().logEvent(event);
        }
    }

    private void checkIsProfileCompleted() {
        // Example: gender filled and birthday empty gives false, so the button stays disabled
        // until a later reload finds both rows filled.
        boolean isFieldsFilled = parGender.isFilled() && parBirthday.isFilled();
        btnNext.setEnabled(isFieldsFilled);

        if (isFieldsFilled){
            // The flag is removed only once both fields are filled, so a profile left incomplete
            // keeps it.
            SharedPrefs.getInstance().remove("key_temp_is_social_auth");
        }
    }
}
