/*
 * Lets the user send an email address through the client's changeEmail call. On success it stores
 * the returned access token and hw cookie and swaps the form for a panel showing that address. A
 * text watcher mirrors the input into the email field and enables submit from six characters.
 * Server errors are shown as numbered or specific messages on the input layout. The logout button
 * clears the session locally, and the abort link confirms before a deleteProfile request. Both
 * then restart at WelcomeActivity with a cleared task.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import dagger.Lazy;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity;
import ru.jaltanor.mobile.ui.activities.base.SuperActivity;
import ru.jaltanor.mobile.utils.LayoutTools;
import ru.jaltanor.mobile.utils.SharedPrefs;

/**
 * Экран для разлогиненых хитов
 * Отправка почты и дальнейшее  разлогинивание пользователя
 */
public class LogoutEmailActivity extends SuperActivity {

    /**
     * Lazy, so each manager is obtained only on its first get(); the cookie manager is needed only
     * after a successful submit.
     */
    @Inject
    Lazy<CookieWrapperManager> cookieWrapper;
    @Inject
    Lazy<LoginManager> loginManager;

    @BindView(R.id.btnSubmit)
    Button mBtnSubmit;
    @BindView(R.id.etEmail)
    EditText mEtEmail;
    @BindView(R.id.ivAvatar)
    ImageView mIvAvatar;
    @BindView(R.id.llLoader)
    LinearLayout mLlLoader;
    @BindView(R.id.rlForm)
    RelativeLayout mRlForm;
    @BindView(R.id.rlSent)
    RelativeLayout mRlSent;
    @BindView(R.id.tilEmail)
    TextInputLayout mTilEmail;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvAbort)
    TextView mTvAbort;
    @BindView(R.id.tvChangeEmail)
    TextView mTvChangeEmail;
    @BindView(R.id.tvEmail)
    TextView mTvEmail;

    /**
     * Copy of the input's text, refreshed by the watcher on every change. It stays null until the
     * user types and is what onSubmit sends and the sent panel displays.
     */
    String email = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_logout_email;
    }

    @Override
    protected void onCreateActivity(@Nullable final Bundle savedInstanceState) {
        Fotostrana.getAppComponent().inject(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String strAvatarUrl = SharedPrefs.getInstance().get("avatarUrl");
        // With no saved avatar URL, null or empty, nothing is loaded and the image view keeps what
        // the layout gives it.
        if (!TextUtils.isEmpty(strAvatarUrl)) {
            // Corner radius of 50 dp in pixels, e.g. 50 * 480 / 160 = 150 px on a 480 dpi screen,
            // applied after centre-cropping an image requested at 250 px.
            int borderPixel = (int) convertDpToPixel(50.0F);
            Glide.with(mIvAvatar).load(strAvatarUrl)
                    .apply(new RequestOptions().override(250).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(borderPixel)))
                    .into(mIvAvatar);
        }

        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears any shown error before each edit, so a server message never stays beside
                // changed input.
                mTilEmail.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                if (charSequence.length() >= 6) {
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setEnabled(false);
                }

                email = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        Fotostrana.getStatManager().addEvent("regless_logout_form", "Mobile");
        Fotostrana.getStatManager().metricaEventWithSubEvent("Logout email link", "Email", "Opened");
    }

    private float convertDpToPixel(float dp) {
        Context context = Fotostrana.getAppContext();
        // The cast makes the division floating-point; densityDpi over the 160 dpi baseline is the
        // scale, so 320 dpi gives 2.0.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @OnClick(R.id.btnSubmit)
    void onSubmit() {

        // Focus and keyboard are dropped and the loader shown before the request; both callbacks
        // below hide the loader again.
        mEtEmail.clearFocus();
        LayoutTools.hideKeyboard(this);
        showLoader();

        // Retrofit on Android delivers these callbacks on the main thread, which lets them touch
        // views directly.
        Fotostrana.getClient().changeEmail(email, "regless_logout").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoader();
                try {
                    // For a non-success HTTP status Retrofit leaves body() null, so this throws
                    // and the catch passes errorBody() on. A success body that is not JSON takes
                    // the same path with errorBody() null, ending in the code3 message.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.has("result")) {
                        Fotostrana.getStatManager().metricaEventWithSubEvent("Logout email link", "Email", "Sent");
                        JSONObject result = jsonObject.getJSONObject("result");
                        parseSuccessResponse(result);
                    } else {
                        mTilEmail.setError(getString(R.string.logout_error_code1));
                    }
                } catch (Throwable ex) {
                    parseErrorResponse(response.errorBody());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                // Reached when the call produced no HTTP response; the form stays as it was, so
                // the user can resend.
                dismissLoader();
                Snackbar.make(mTilEmail,
                        R.string.network_error,
                        Snackbar.LENGTH_SHORT)
                        .show();
            }
        });
    }

    private void parseSuccessResponse(JSONObject result) {
        // в самом лучшем случае у нас есть токен и куки
        try {
            // Both keys are required; with either missing nothing is stored and the form stays
            // visible.
            if (!result.has("access_token") || !result.has("hw")) {
                mTilEmail.setError(getString(R.string.error));
                return;
            }
            loginManager.get().setToken(result.getString("access_token"));
            // Example: hw "abc" and domain d give the cookie string "hw=abc; path=/; domain=d",
            // stored under that same domain.
            cookieWrapper.get().setCookie(Fotostrana.getFsDomain(), String.format("hw=%s; path=/; domain=%s", result.getString("hw"), Fotostrana.getFsDomain()));

            mRlForm.setVisibility(View.GONE);
            mRlSent.setVisibility(View.VISIBLE);
            mTvEmail.setText(email);
        } catch (Throwable ex) {
            mTilEmail.setError(getString(R.string.logout_error_code2));
        }
    }

    /**
     * Expects {"error":{"description":...}}. The numbered messages show where parsing stopped:
     * code4 with no error object, code5 with no description, code6 for an unknown description,
     * code3 when the body is missing or not JSON.
     */
    private void parseErrorResponse(ResponseBody responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            if (jsonObject.has("error")) {
                JSONObject errorBody = jsonObject.getJSONObject("error");
                if (errorBody.has("description")) {
                    switch (errorBody.getString("description")) {
                        case "invalid_email":
                            mTilEmail.setError(getString(R.string.logout_error_wrong_email));
                            break;
                        case "too_many_attempts":
                            mTilEmail.setError(getString(R.string.logout_error_to_many_attemps));
                            break;
                        case "existing_email":
                            mTilEmail.setError(getString(R.string.logout_error_email_in_use));
                            break;
                        default:
                            mTilEmail.setError(getString(R.string.logout_error_code6));
                            break;
                    }
                } else {
                    mTilEmail.setError(getString(R.string.logout_error_code5));
                }
            } else {
                mTilEmail.setError(getString(R.string.logout_error_code4));
            }

        } catch (Throwable ex) {
            mTilEmail.setError(getString(R.string.logout_error_code3));
        }
    }

    @OnClick(R.id.tvAbort)
    void onAbort() {
        //то самое окно с удалением профиля и прилетом на экран авторизации
        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.logout_dialog_title);
        builder.setMessage(getString(R.string.logout_dialog_text));
        // The roles are swapped: the positive button only closes the dialog, and the negative one
        // starts deleteProfile.
        builder.setPositiveButton(R.string.logout_dialog_cancel, (dialog, which) -> {
        });
        builder.setNegativeButton(R.string.logout_dialog_submit, (dialog, which) -> deleteProfile());
        AlertDialog dialog = builder.create();

        // Colours are set on show because getButton returns null before the dialog is shown.
        dialog.setOnShowListener(arg0 -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#27b6ef"));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#565656"));
        });
        dialog.show();
    }

    /**
     * Any HTTP response, whatever its status or body, counts as done: the session is cleared and
     * the app restarts at WelcomeActivity. The loader is left up because this activity finishes.
     */
    void deleteProfile() {

        showLoader();

        Fotostrana.getClient().deleteProfile("regless_logout").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                Fotostrana.getStatManager().metricaError("logout", "Logout from delete");
                loginManager.get().logout();
                Intent i = new Intent(Fotostrana.getAppContext(), WelcomeActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task before WelcomeActivity starts, so Back
                // cannot return to this screen.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                dismissLoader();
                Snackbar.make(mTilEmail,
                        getString(R.string.network_error),
                        Snackbar.LENGTH_SHORT)
                        .show();
            }
        });
    }

    @OnClick(R.id.tvChangeEmail)
    void onChangeEmail() {
        // Returns to the form without clearing it; the field and email still hold the last address
        // sent.
        mRlForm.setVisibility(View.VISIBLE);
        mRlSent.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnLogout)
    void onLogout() {
        // Logs out locally with no server call, then restarts the same way as after a profile
        // deletion.
        Fotostrana.getStatManager().metricaEventWithSubEvent("Logout email link", "Email", "Logout");
        loginManager.get().logout();
        Intent i = new Intent(Fotostrana.getAppContext(), WelcomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void showLoader() {
        mLlLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoader() {
        mLlLoader.setVisibility(View.GONE);
    }
}
