/*
 * Base for the fragments hosted by the registration activity. It keeps a weak handle to that
 * activity from onCreate. It offers helpers for the activity's loading indicator and the soft
 * keyboard, and one that ends registration. Ending registration subscribes to push and bumps a
 * statistic. When a stored social-sign-in flag is set, it fetches the user's own info to choose
 * between profile completion and the welcome screen; otherwise it goes straight to the welcome
 * screen. The network callbacks check isAdded before any UI work because the fragment may detach
 * while the request is in flight.
 */
package ru.jaltanor.mobile.ui.fragments.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.MyUserInfoV3Response;
import ru.jaltanor.mobile.api.response.pojo.MyUserV3;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity;
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.Statistic;

public abstract class NewRegistrationBaseFragment extends BaseFragment {

    /**
     * Injected; openMainScreenCheckProfile calls it first, so it must be filled before that method
     * runs.
     */
    @Inject
    PushManager pushManager;

    @Inject
    protected LoginManager loginManager;

    @Inject
    protected UserInfoFetcher userInfoFetcher;

    /**
     * A weak reference, so the fragment does not keep the activity alive; get() returns null once
     * the activity is collected.
     */
    private WeakReference<NewRegistrationActivity> mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not a NewRegistrationActivity, and
        // this is the only assignment, so getRegistrationActivity must not be called before
        // onCreate.
        mActivity = new WeakReference<>((NewRegistrationActivity) getActivity());
    }

    public NewRegistrationActivity getRegistrationActivity() {
        return mActivity.get();
    }

    /**
     * Ends registration: subscribes to push, counts statistic 2202, then either checks the profile
     * on the server or opens the welcome screen at once.
     */
    public void openMainScreenCheckProfile() {
        pushManager.tryToSubscribe();

        Statistic.getInstance().increment(2202);

        // Only users flagged as social sign-in get the server check, since their gender or
        // birthday may be unset.
        if (SharedPrefs.getInstance().getBoolean("key_temp_is_social_auth")) {
            showLoading();
            Fotostrana.getClient().getMyInfoV3WithFields().enqueue(new Callback<MyUserInfoV3Response>() {
                @Override
                public void onResponse(Call<MyUserInfoV3Response> call, Response<MyUserInfoV3Response> response) {
                    // hideLoading runs before the isAdded check but guards itself, so it is a
                    // no-op when detached.
                    hideLoading();
                    if (!isAdded()) {
                        return;
                    }
                    // A successful status with a missing body or result is treated like an error
                    // status and shows the server-error toast.
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                        MyUserV3 myUser = response.body().getResult();
                        // If either gender or birthday is null, completion opens with false and
                        // the first name; only when both are present does the welcome screen open.
                        if (myUser.getGender() == null || myUser.getBirthday() == null) {
                            getRegistrationActivity().openCompleteProfile(false, myUser.getFirst_name());
                        } else {
                            openMainScreen();
                        }
                    } else {
                        showToast(R.string.myprofile_toast_server_error);
                    }
                }

                @Override
                public void onFailure(Call<MyUserInfoV3Response> call, Throwable t) {
                    hideLoading();
                    if (!isAdded()) {
                        return;
                    }
                    // A transport failure such as no connection shows a different toast from an
                    // error response.
                    showToast(R.string.myprofile_toast_network_error);
                }
            });
        } else {
            openMainScreen();
        }
    }

    private void openMainScreen() {
        // The welcome activity is started before finishing so the new screen is already queued.
        startActivity(new Intent(getRegistrationActivity(), WelcomeActivity.class));
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so Back from the welcome screen does not return to registration.
        getRegistrationActivity().finishAffinity();
    }

    /**
     * Does not request focus; SHOW_IMPLICIT asks for the keyboard without forcing it, and the
     * request only takes effect when editText already has focus.
     */
    public void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getRegistrationActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showKeyBoardAndFocus(EditText editText) {
        // Focus comes first so that showSoftInput targets the view that now holds focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getRegistrationActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showLoading() {
        // Skipping the call when detached keeps the loading helpers from reaching an activity this
        // fragment no longer belongs to.
        if (!isAdded()) {
            return;
        }
        getRegistrationActivity().showLoading();
    }

    public void hideLoading() {
        if (!isAdded()) {
            return;
        }
        getRegistrationActivity().hideLoading();
    }

}
