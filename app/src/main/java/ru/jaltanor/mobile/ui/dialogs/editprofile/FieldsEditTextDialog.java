/*
 * Shows a bottom sheet with a title and two text fields, and returns both values to its host
 * through OnSelect.onTextEdited. newInstance stores the title, both starting texts and both hints
 * in the arguments. onCreate reads them, onAttach resolves the receiver, and onCreateView binds
 * the views. A watcher on each field keeps confirm enabled only while at least one field holds
 * text. Confirm dismisses the sheet and passes both current strings.
 */
package ru.jaltanor.mobile.ui.dialogs.editprofile;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class FieldsEditTextDialog extends BottomSheetDialogFragment {

    private static final String ARGUMENT_FIRST_HINT = "argument_first_hint";
    private static final String ARGUMENT_SECOND_HINT = "argument_second_hint";
    private static final String ARGUMENT_TITLE = "argument_title";
    private static final String ARGUMENT_FIRST_TEXT = "argument_first_text";
    private static final String ARGUMENT_SECOND_TEXT = "argument_second_text";

    private String title;

    private String firstHint;

    private String secondHint;
    private String firstText;
    private String secondText;
    private OnSelect onSelect;
    private FrameLayout spinner;

    public static FieldsEditTextDialog newInstance(String title, String firstText, String firstHint, String secondText, String secondHint) {
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_TITLE, title);
        arguments.putString(ARGUMENT_FIRST_TEXT, firstText);
        arguments.putString(ARGUMENT_FIRST_HINT, firstHint);
        arguments.putString(ARGUMENT_SECOND_TEXT, secondText);
        arguments.putString(ARGUMENT_SECOND_HINT, secondHint);
        FieldsEditTextDialog fragment = new FieldsEditTextDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The host Activity wins over a parent fragment when both implement OnSelect. If neither does,
     * attaching throws ClassCastException.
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
        // Injection comes before super.onCreate, and setStyle must run here, before the dialog is
        // created, for DialogAppTheme to apply.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogAppTheme);
        if (getArguments() != null) {
            // A missing or null title falls back to select_edit_text_title_default. The texts and
            // hints have no fallback and may be null.
            title = getArguments().getString(ARGUMENT_TITLE, getString(R.string.select_edit_text_title_default));
            firstText = getArguments().getString(ARGUMENT_FIRST_TEXT);
            firstHint = getArguments().getString(ARGUMENT_FIRST_HINT);
            secondText = getArguments().getString(ARGUMENT_SECOND_TEXT);
            secondHint = getArguments().getString(ARGUMENT_SECOND_HINT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_fields_edit_text, container, false);

        ImageButton back = root.findViewById(R.id.ibBack);
        EditText editTextFirst = root.findViewById(R.id.editTextFirst);
        EditText editTextSecond = root.findViewById(R.id.editTextSecond);
        Button confirm = root.findViewById(R.id.confirm);
        TextView titleTv = root.findViewById(R.id.title);

        spinner = root.findViewById(R.id.spinner_base);

        back.setOnClickListener(v -> dismissAllowingStateLoss());
        titleTv.setText(title);
        editTextFirst.setHint(firstHint);
        // Each watcher is added before its field's setText, so the initial setText already runs
        // afterTextChanged and sets confirm's starting state.
        editTextFirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled if either field is non-empty, and each watcher reads the
                // other field so the result reflects both. Example: first "" and second "abc"
                // gives enabled; clearing the second field then disables it.
                confirm.setEnabled(!s.toString().isEmpty() || !editTextSecond.getText().toString().isEmpty());
            }
        });
        // Here the second field has no watcher and has not yet been given secondText, so confirm
        // reflects only the first field. Example: firstText empty and secondText "abc" leaves
        // confirm disabled here, and enabled once the second setText below runs.
        editTextFirst.setText(StringTools.spannedEmojiHtml(firstText));
        editTextSecond.setHint(secondHint);
        editTextSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirm.setEnabled(!s.toString().isEmpty() || !editTextFirst.getText().toString().isEmpty());
            }
        });
        // This setText fires the second watcher, which recomputes confirm from both fields. The
        // state left by onCreateView therefore matches the starting texts.
        editTextSecond.setText(StringTools.spannedEmojiHtml(secondText));
        confirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // The sheet is dismissed first, and both EditTexts stay readable because the lambda
            // holds them. Only plain characters are sent, since toString drops spans.
            onSelect.onTextEdited(editTextFirst.getText().toString(), editTextSecond.getText().toString());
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
     * spinner is assigned in onCreateView, so these must run after it. They also return early on a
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
        void onTextEdited(String first, String second);
    }
}
