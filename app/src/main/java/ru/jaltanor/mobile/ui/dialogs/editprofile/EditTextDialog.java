/*
 * Shows a bottom sheet with a title, one text field and a confirm button, and reports the edited
 * text back to its host. newInstance packs the title, starting text and hint into the arguments.
 * onCreate reads them back, onAttach finds the receiver, and onCreateView wires the views. Confirm
 * dismisses the sheet and passes the field's current text to OnSelect.onTextEdited, while back
 * only dismisses.
 */
package ru.jaltanor.mobile.ui.dialogs.editprofile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.utils.StringTools;

public class EditTextDialog extends BottomSheetDialogFragment {

    private static final String ARGUMENT_HINT = "argument_hint";
    private static final String ARGUMENT_TITLE = "argument_title";
    private static final String ARGUMENT_TEXT = "argument_text";

    private String title;
    private String text;
    private String hint;

    private OnSelect onSelect;
    private FrameLayout spinner;

    public static EditTextDialog newInstance(String title, String text, String hint) {
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_TITLE, title);
        arguments.putString(ARGUMENT_TEXT, text);
        arguments.putString(ARGUMENT_HINT, hint);
        EditTextDialog fragment = new EditTextDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The host Activity is checked before the parent fragment, so an Activity that implements
     * OnSelect receives the result even when a parent fragment does too. With neither, attaching
     * throws ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnSelect) {
            onSelect = (OnSelect) context;
        } else if (getParentFragment() != null && getParentFragment() instanceof OnSelect) {
            onSelect = (OnSelect) getParentFragment();
        } else {
            throw new ClassCastException("Activity must implements OnSelect");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate. setStyle is applied here because it only takes
        // effect before the dialog is built.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogAppTheme);
        if (getArguments() != null) {
            // Bundle.getString returns the default for a missing or null title, so
            // newInstance(null, ...) shows select_edit_text_title_default. Text and hint get no
            // fallback, and without arguments all three stay null.
            title = getArguments().getString(ARGUMENT_TITLE, getString(R.string.select_edit_text_title_default));
            text = getArguments().getString(ARGUMENT_TEXT);
            hint = getArguments().getString(ARGUMENT_HINT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_edit_text, container, false);

        ImageButton back = root.findViewById(R.id.ibBack);
        EditText editText = root.findViewById(R.id.editText);
        Button confirm = root.findViewById(R.id.confirm);
        TextView titleTv = root.findViewById(R.id.title);

        spinner = root.findViewById(R.id.spinner_base);

        back.setOnClickListener(v -> dismissAllowingStateLoss());
        titleTv.setText(title);
        editText.setHint(hint);
        // The field starts with the stored text after StringTools.spannedEmojiHtml. On confirm,
        // toString returns only the plain characters, so any spans are dropped.
        editText.setText(StringTools.spannedEmojiHtml(text));
        confirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            onSelect.onTextEdited(editText.getText().toString());
        });

        return root;
    }

    /**
     * Both overloads skip the toast when the fragment is not added, because the string lookup and
     * the Activity context need a host.
     */
    protected void showToast(@StringRes int message) {
        if (this.isAdded()) {
            showToast(getString(message));
        }
    }

    protected void showToast(final String message) {
        if (this.isAdded()) Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * spinner is assigned only in onCreateView, so these must run after it. They return early on a
     * detached fragment.
     */
    private void showLoading() {
        if (!isAdded()) return;
        spinner.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        if (!isAdded()) return;
        spinner.setVisibility(View.GONE);
    }

    public interface OnSelect {
        void onTextEdited(String text);
    }
}
