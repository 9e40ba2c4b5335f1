/*
 * Lets the user pick one string from a list in a bottom sheet. newInstance stores the title, list
 * and preselected position in the arguments, onCreate reads them back into fields, and
 * onCreateView builds a single-choice ListView from them. onAttach must find an OnSelect on the
 * activity or the parent fragment. A row tap closes the sheet before reporting the chosen index.
 */
package ru.jaltanor.mobile.ui.dialogs.editprofile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;

/**
 * Bottom sheet listing strings of which one can be chosen. Tapping a row passes its position to
 * the host's OnSelect.
 */
public class SelectSingleDialog extends BottomSheetDialogFragment {

    private static final String ARGUMENT_TITLE = "argument_title";
    private static final String ARGUMENT_LIST = "argument_list";
    private static final String ARGUMENT_SELECTED_POS = "argument_selected_pos";

    private String title;
    private ArrayList<String> stringsList;
    /**
     * -1 means no row is preselected; it is also the default when the argument is missing.
     */
    private int selectedPos = -1;
    private OnSelect onSelect;

    public static SelectSingleDialog newInstance(String title, ArrayList<String> stringsList) {
        return newInstance(title, stringsList, -1);
    }

    public static SelectSingleDialog newInstance(String title, ArrayList<String> stringsList, int selectedPos) {
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_TITLE, title);
        arguments.putStringArrayList(ARGUMENT_LIST, stringsList);
        arguments.putInt(ARGUMENT_SELECTED_POS, selectedPos);
        SelectSingleDialog fragment = new SelectSingleDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity is checked before the parent fragment, so when both implement OnSelect the
        // activity receives the choice; when neither does, attaching throws.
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
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogAppTheme);
        // Without arguments the title, list and position keep their defaults: null, null and -1.
        if (getArguments() != null) {
            title = getArguments().getString(ARGUMENT_TITLE);
            stringsList = getArguments().getStringArrayList(ARGUMENT_LIST);
            selectedPos = getArguments().getInt(ARGUMENT_SELECTED_POS, -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_select_single, container, false);

        ImageButton back = root.findViewById(R.id.ibBack);
        TextView titleTv = root.findViewById(R.id.title);
        ListView list = root.findViewById(R.id.list);

        // Going back closes the sheet without calling onSelect, so the host hears nothing when
        // nothing is chosen.
        back.setOnClickListener(v -> dismissAllowingStateLoss());
        titleTv.setText(title);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, stringsList));
        // A negative position checks no row; any other value goes to the ListView as is, so it has
        // to be a valid index into stringsList.
        if (selectedPos >= 0) list.setItemChecked(selectedPos, true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The reported position is the row index into stringsList as given to newInstance, so
            // tapping the third string reports 2.
            dismissAllowingStateLoss();
            onSelect.onSingleSelect(position);
        });

        return root;
    }

    public interface OnSelect {
        void onSingleSelect(int pos);
    }
}
