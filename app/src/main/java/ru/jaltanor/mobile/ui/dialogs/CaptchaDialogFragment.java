/*
 * Loads a captcha picture over the network, shows it, and passes the typed answer back. onAttach
 * injects the cookie and network managers, and then onCreateView builds the view and starts the
 * first load. Tapping the picture loads a new one. The send button reads the optional request
 * code, closes the dialog, and then gives the text to whichever listener getListener finds.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;

/**
 * Shows the server's captcha picture and hands the typed answer, with the request code it was
 * opened for, back to the parent fragment (or else the activity) through DialogListener.
 */
public class CaptchaDialogFragment extends TransparentDialogFragment {

    /**
     * requestCode is null when the dialog was created with newInstance() and no code.
     */
    public interface DialogListener {
        void onCaptchaEntered(String captchaCode, Integer requestCode);
    }

    /** Relative to the API host; the answer's cookies tie the picture to this session. */
    static final String CAPTCHA_URL = "/captcha/";
    /**
     * This key exists only when newInstance(Integer) was used. Its presence, not its value,
     * decides whether a code is reported.
     */
    private static final String ARG_REQUEST_CODE = "requestCode";

    @Inject
    CookieWrapperManager cookieWrapperManager;
    @Inject
    RetrofitManager retrofitManager;

    private ImageView ivCaptcha;

    public static CaptchaDialogFragment newInstance() {
        return new CaptchaDialogFragment();
    }

    /**
     * requestCode must not be null, because putInt takes a primitive int and unboxing null throws.
     */
    public static CaptchaDialogFragment newInstance(Integer requestCode) {
        CaptchaDialogFragment fragment = new CaptchaDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REQUEST_CODE, requestCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injecting in onAttach means both managers are already set when onCreateView calls
        // loadCaptcha.
        Fotostrana.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_captcha, container, false);
        ivCaptcha = view.findViewById(R.id.ivCaptcha);
        EditText etCaptcha = view.findViewById(R.id.etCaptcha);
        Button btnSend = view.findViewById(R.id.btnSend);
        ivCaptcha.setOnClickListener(v -> loadCaptcha());
        btnSend.setOnClickListener(v -> {
            // The listener and the request code are read before dismissing, while the fragment is
            // still attached to its parent and activity.
            DialogListener listener = getListener();
            Integer requestCode = getArguments() != null && getArguments().containsKey(ARG_REQUEST_CODE)
                    ? getArguments().getInt(ARG_REQUEST_CODE) : null;
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onCaptchaEntered(etCaptcha.getText().toString(), requestCode);
            }
        });
        loadCaptcha();
        return view;
    }

    private DialogListener getListener() {
        // The parent fragment wins over the activity. With neither implementing DialogListener the
        // answer is dropped.
        if (getParentFragment() instanceof DialogListener) return (DialogListener) getParentFragment();
        if (getActivity() instanceof DialogListener) return (DialogListener) getActivity();
        return null;
    }

    /**
     * Every call sends a new request. If several overlap, each response replaces the picture, so
     * the last one to arrive is shown.
     */
    private void loadCaptcha() {
        retrofitManager.getCaptchaApi().getCaptcha(CAPTCHA_URL).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Results that arrive after detaching are ignored, since the view and the
                // resources may no longer be usable.
                if (!isAdded()) return;
                if (!response.isSuccessful() || response.body() == null) {
                    showToast(R.string.captcha_load_error);
                    return;
                }
                try {
                    // bytes() reads the whole body into memory. decodeByteArray returns null for
                    // data it cannot decode, which leaves the image empty without a toast.
                    byte[] bytes = response.body().bytes();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    ivCaptcha.setImageBitmap(bitmap);
                    // This runs only after the body was read successfully. The IOException and
                    // failure paths never flush.
                    cookieWrapperManager.flush();
                } catch (IOException e) {
                    showToast(R.string.captcha_load_error);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                showToast(R.string.captcha_load_error);
            }
        });
    }
}
