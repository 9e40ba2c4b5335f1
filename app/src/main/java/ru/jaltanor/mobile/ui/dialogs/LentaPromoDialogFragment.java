/*
 * Shows a promo dialog for the Lenta screen with an optional avatar and text chosen by gender,
 * logs tutorial events, and opens LentaActivity when the main button is tapped. Views and clicks
 * are bound through ButterKnife in onViewCreated, and the caller must assign the avatar URL to the
 * public field before the view is built.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.safedk.android.utils.Logger;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.activities.LentaActivity;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class LentaPromoDialogFragment extends DialogFragment {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvText)
    TextView tvText;

    /**
     * Set by the caller before the dialog is shown; it is not kept in the arguments, so a
     * recreated fragment loads no image.
     */
    public String avatarUrl;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lenta_promo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if(avatarUrl != null) {
            Glide.with(ivAvatar).load(avatarUrl).into(ivAvatar);
        }

        // A null value or "m" picks the male text; any other stored value, including "w", picks
        // the female text.
        String gender = SharedPrefs.getInstance().getString("key_gender");

        if(gender == null || gender.equals("m")){
            tvText.setText(getString(R.string.dialog_lenta_promo_text_m));
        } else {
            tvText.setText(getString(R.string.dialog_lenta_promo_text_w));
        }
        // The event is sent and the promo key is passed to lock as soon as the view is built, so
        // this happens even if the dialog is closed without a tap.
        Fotostrana.getStatManager().metricaEvent("tutorial","{\"Meeting Lenta\": \"Meeting Lenta\"}");
        SharedPrefs.getPersistInstance().lock("key_lenta_promo_showed");
    }

    @OnClick(R.id.tvButton)
    void onButtonClick(){
        Fotostrana.getStatManager().metricaEvent("tutorial","{\"Meeting Lenta\": \"Click Ok\"}");
        dismiss();
        // The intent is built from getContext right after dismiss is requested;
        // startActivitySafely starts nothing if the intent is null.
        startActivitySafely(this, LentaActivity.newIntent(getContext()));
    }

    @OnClick(R.id.ivClose)
    void onCloseClick(){
        dismiss();
    }

    // Logs the call and skips a null intent before starting the activity
    public static void startActivitySafely(LentaPromoDialogFragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/dialogs/LentaPromoDialogFragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    @Override
    public int getTheme() {
        // Supplies the transparent dialog theme that DialogFragment applies when it builds the
        // dialog.
        return R.style.Theme_App_Dialog_Transparent;
    }


}
