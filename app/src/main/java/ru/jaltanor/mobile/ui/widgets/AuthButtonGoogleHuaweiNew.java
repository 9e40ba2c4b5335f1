package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ru.jaltanor.mobile.databinding.ViewAuthBtnGoogleHuaweiNewBinding;

/**
 * The Google / Huawei sign-in button of the new registration screen: it shows
 * view_auth_btn_google_huawei_new; its caller sets the click listener that starts the sign-in.
 */
public class AuthButtonGoogleHuaweiNew extends FrameLayout {

    public AuthButtonGoogleHuaweiNew(Context context) {
        super(context);
        init();
    }

    public AuthButtonGoogleHuaweiNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AuthButtonGoogleHuaweiNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ViewAuthBtnGoogleHuaweiNewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
