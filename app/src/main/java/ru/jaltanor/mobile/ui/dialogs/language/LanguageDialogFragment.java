/*
 * Shows the languages LanguageAdapter supplies in a vertical RecyclerView inside a transparent
 * dialog. The pick handler passed to the adapter saves the ISO code through LocaleManager,
 * dismisses the dialog and then notifies the activity.
 */
package ru.jaltanor.mobile.ui.dialogs.language;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.language.LocaleManager;
import ru.jaltanor.mobile.ui.adapters.language.LanguageAdapter;
import ru.jaltanor.mobile.ui.dialogs.TransparentDialogFragment;

/**
 * Lists the app's languages; picking one saves it and tells the activity, which applies it.
 */
public class LanguageDialogFragment extends TransparentDialogFragment {

    public interface OnSelectLanguage {
        void onLanguageChanged();
    }

    public static LanguageDialogFragment newInstance() {
        return new LanguageDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_language, container, false);
        RecyclerView rvLanguages = view.findViewById(R.id.rvLanguages);
        rvLanguages.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvLanguages.setAdapter(new LanguageAdapter(language -> {
            // Saving comes first, so the preference already holds the new code when
            // onLanguageChanged runs.
            LocaleManager.setLocalePrefs(language.getIso());
            dismissAllowingStateLoss();
            // An activity without OnSelectLanguage still gets the saved preference but no call; a
            // parent fragment is never asked.
            if (getActivity() instanceof OnSelectLanguage) {
                ((OnSelectLanguage) getActivity()).onLanguageChanged();
            }
        }));
        return view;
    }
}
