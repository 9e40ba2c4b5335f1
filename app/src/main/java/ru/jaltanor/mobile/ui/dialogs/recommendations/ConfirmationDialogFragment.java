/*
 * Shows a bottom-sheet confirmation whose title, hint, hint gravity, button labels, back-button
 * visibility and request code come from its arguments bundle. onCreate reads the arguments and
 * onCreateView applies them to the views. The host, either the activity or the parent fragment, is
 * found in onAttach. Each choice button dismisses the sheet and then reports onConfirm or onChange
 * with the request code. The back button just dismisses without a callback.
 */
package ru.jaltanor.mobile.ui.dialogs.recommendations;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;

public class ConfirmationDialogFragment extends BottomSheetDialogFragment{

    /**
     * Bundle keys shared by the newInstance factories and onCreate.
     */
    public static final String TITLE = "title";
    public static final String HINT = "hint";
    public static final String HIDE_BACK_BTN = "need_back_btn";
    public static final String HINT_GRAVITY = "hint_gravity";
    public static final String BTN_NO_TEXT = "btn_no_text";
    public static final String BTN_YES_TEXT = "btn_yes_text";
    public static final String REQUEST_CODE = "request_code";

    /**
     * The request code lets one host tell apart several confirmations it has shown.
     */
    public interface OnConfirmationButtonsClick {
        void onConfirm(int requestCode);
        void onChange(int requestCode);
    }

    private OnConfirmationButtonsClick confirmationButtonsClick;

    private String title;
    private String hint;
    /**
     * When true, the back button is hidden and the sheet cannot be cancelled, forcing a choice
     * between the two buttons.
     */
    private Boolean hideBackBtn = false;
    private String btnYesText;
    private String btnNoText;
    private int requestCode;
    private int hintGravity;

    private ImageButton ibBack;
    private TextView tvTitle;
    private TextView tvHint;
    private Button btnChange;
    private Button btnConfirm;

    /**
     * Sets only the title and hint. onCreate then uses the default labels, centred hint, visible
     * back button and request code 0.
     */
    public static ConfirmationDialogFragment newInstance(String title, String hint){
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(HINT, hint);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves the hint gravity unset, so onCreate falls back to Gravity.CENTER.
     */
    public static ConfirmationDialogFragment newInstance(String title,
                                                         String hint,
                                                         String btnNo,
                                                         String btnYes,
                                                         boolean hideBackButton,
                                                         int requestCode){
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(HINT, hint);
        bundle.putString(BTN_NO_TEXT, btnNo);
        bundle.putString(BTN_YES_TEXT, btnYes);
        bundle.putBoolean(HIDE_BACK_BTN, hideBackButton);
        bundle.putInt(REQUEST_CODE, requestCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Full form: the caller also chooses the hint gravity.
     */
    public static ConfirmationDialogFragment newInstance(String title,
                                                         String hint,
                                                         int hintGravity,
                                                         String btnNo,
                                                         String btnYes,
                                                         boolean hideBackButton,
                                                         int requestCode){
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(HINT, hint);
        bundle.putInt(HINT_GRAVITY, hintGravity);
        bundle.putString(BTN_NO_TEXT, btnNo);
        bundle.putString(BTN_YES_TEXT, btnYes);
        bundle.putBoolean(HIDE_BACK_BTN, hideBackButton);
        bundle.putInt(REQUEST_CODE, requestCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resolves the callback target with the activity checked before the parent fragment, and
     * throws if neither implements OnConfirmationButtonsClick.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnConfirmationButtonsClick) {
            confirmationButtonsClick = (OnConfirmationButtonsClick) context;
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof OnConfirmationButtonsClick) {
                confirmationButtonsClick = (OnConfirmationButtonsClick) getParentFragment();
            } else {
                throw new ClassCastException("Activity must implements OnConfirmationButtonsClick");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogAppTheme);
        // Without arguments, these fields keep their field defaults: null texts, gravity 0 and
        // request code 0.
        if(this.getArguments() != null){
            title = this.getArguments().getString(TITLE, null);
            hint = this.getArguments().getString(HINT, null);
            hintGravity = this.getArguments().getInt(HINT_GRAVITY, Gravity.CENTER);
            // Missing button labels fall back to the "change" and "confirm" string resources.
            btnNoText = this.getArguments().getString(BTN_NO_TEXT, getString(R.string.recommendations_dialog_confirmation_change));
            btnYesText = this.getArguments().getString(BTN_YES_TEXT, getString(R.string.recommendations_dialog_confirmation_confirm));
            hideBackBtn = this.getArguments().getBoolean(HIDE_BACK_BTN, false);
            hideBackBtn = this.getArguments().getBoolean(HIDE_BACK_BTN, false);
            requestCode = this.getArguments().getInt(REQUEST_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_recommendations_confirmation, container, false);

        ibBack = (ImageButton) rootView.findViewById(R.id.ibBack);
        tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        tvHint = (TextView) rootView.findViewById(R.id.tvHint);
        btnChange = (Button) rootView.findViewById(R.id.btnChange);
        btnConfirm = (Button) rootView.findViewById(R.id.btnConfirm);

        tvTitle.setText(title);
        tvHint.setText(hint);
        tvHint.setGravity(hintGravity);
        btnChange.setText(btnNoText);
        btnConfirm.setText(btnYesText);

        // When the back button is hidden, back presses and outside taps also cannot dismiss the
        // sheet.
        if(hideBackBtn){
            ibBack.setVisibility(View.GONE);
            setCancelable(false);
        } else {
            ibBack.setVisibility(View.VISIBLE);
            setCancelable(true);
        }

        // Closes without calling either callback, so the host is not told of any choice.
        ibBack.setOnClickListener(v -> {
            dismiss();
        });

        // Dismisses first with state loss allowed, so this does not throw if the host's state was
        // already saved. Then it reports the request code to the host.
        btnChange.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            confirmationButtonsClick.onChange(requestCode);
        });

        // Same order as the change button: close the sheet, then call onConfirm with the stored
        // request code.
        btnConfirm.setOnClickListener(v ->{
            dismissAllowingStateLoss();
            confirmationButtonsClick.onConfirm(requestCode);
        });

        return rootView;
    }
}
