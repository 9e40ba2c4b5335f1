/*
 * Shows a bottom sheet list of strings from which the user picks several entries, and returns the
 * picks to its host. The newInstance overloads store the title, subtitle and strings, plus
 * optional starting selected positions. onCreate reads them and onAttach finds the OnSelect
 * receiver. onCreateView builds a SelectMultiAdapter seeded with those positions and fills it with
 * the strings. Confirm dismisses the sheet and passes adapter.getSelected() to onMultiSelect; back
 * only dismisses.
 */
package ru.jaltanor.mobile.ui.dialogs.editprofile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.adapters.editprofile.SelectMultiAdapter;

public class SelectMultiDialog extends BottomSheetDialogFragment {

    private static final String ARGUMENT_TITLE = "argument_title";
    private static final String ARGUMENT_SUBTITLE = "argument_subtitle";
    private static final String ARGUMENT_LIST = "argument_list";
    private static final String ARGUMENT_SELECTED_POS = "argument_selected_pos";

    private String title;
    private String subtitle;
    private List<String> stringsList;
    /**
     * Null when the dialog was made by the three-argument newInstance, since getIntegerArrayList
     * returns null for a missing key.
     */
    private List<Integer> selectedPos;
    private OnSelect onSelect;
    /**
     * Set in onCreateView and read by the confirm listener. A new adapter replaces it each time
     * the view is built.
     */
    private SelectMultiAdapter adapter;
    private FrameLayout spinner;

    /**
     * No ARGUMENT_SELECTED_POS is stored, so the adapter is constructed with null instead of a
     * list of positions.
     */
    public static SelectMultiDialog newInstance(String title, String subtitle, ArrayList<String> stringsList) {
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_TITLE, title);
        arguments.putString(ARGUMENT_SUBTITLE, subtitle);
        arguments.putStringArrayList(ARGUMENT_LIST, stringsList);
        SelectMultiDialog fragment = new SelectMultiDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * selected is stored as ARGUMENT_SELECTED_POS and later handed unchanged to the adapter
     * constructor.
     */
    public static SelectMultiDialog newInstance(String title, String subtitle, ArrayList<String> stringsList, ArrayList<Integer> selected) {
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_TITLE, title);
        arguments.putString(ARGUMENT_SUBTITLE, subtitle);
        arguments.putStringArrayList(ARGUMENT_LIST, stringsList);
        arguments.putIntegerArrayList(ARGUMENT_SELECTED_POS, selected);
        SelectMultiDialog fragment = new SelectMultiDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The Activity is tried before a parent fragment. Without an OnSelect in either, attaching
        // throws ClassCastException.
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
        // Injection precedes super.onCreate, and setStyle runs before the dialog is built so
        // DialogAppTheme applies.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogAppTheme);
        if (getArguments() != null) {
            // A missing or null title falls back to select_multi_title_default. The subtitle, list
            // and positions have no fallback.
            title = getArguments().getString(ARGUMENT_TITLE, getString(R.string.select_multi_title_default));
            subtitle = getArguments().getString(ARGUMENT_SUBTITLE);
            stringsList = getArguments().getStringArrayList(ARGUMENT_LIST);
            selectedPos = getArguments().getIntegerArrayList(ARGUMENT_SELECTED_POS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_select_multi, container, false);

        ImageButton back = root.findViewById(R.id.ibBack);
        RecyclerView list = root.findViewById(R.id.list);
        Button confirm = root.findViewById(R.id.confirm);
        TextView titleTv = root.findViewById(R.id.title);
        TextView subtitleTv = root.findViewById(R.id.subtitle);

        spinner = root.findViewById(R.id.spinner_base);

        back.setOnClickListener(v -> dismissAllowingStateLoss());
        titleTv.setText(title);
        subtitleTv.setText(subtitle);
        // The adapter is seeded from the arguments each time the view is built, so this code does
        // not carry over picks made on an earlier view.
        list.setAdapter(adapter = new SelectMultiAdapter(selectedPos));
        adapter.submitList(stringsList);
        confirm.setOnClickListener(v -> {
            // The sheet is dismissed first. The result is whatever adapter.getSelected() returns
            // at the moment of the tap.
            dismissAllowingStateLoss();
            onSelect.onMultiSelect(adapter.getSelected());
        });

        return root;
    }

    /**
     * Toasts are skipped when the fragment is not added, because the string lookup and the
     * Activity context need a host.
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
     * spinner exists only after onCreateView. These return early on a detached fragment.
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
        void onMultiSelect(List<Integer> stringsList);
    }
}
