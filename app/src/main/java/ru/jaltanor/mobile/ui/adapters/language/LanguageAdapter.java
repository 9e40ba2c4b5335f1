/*
 * Shows every Language constant as a selectable row and reports taps on any row other than the
 * current one. The constructor reads the saved choice from LocaleManager once, submits the full
 * enum list and keeps that choice fixed for the adapter's lifetime. Each bound row is highlighted
 * by comparing its language with that choice. A tap travels from the view holder as a binding
 * position, the adapter turns it into a Language, and the supplied ClickListener receives it.
 */
package ru.jaltanor.mobile.ui.adapters.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.language.Language;
import ru.jaltanor.mobile.managers.language.LocaleManager;
import ru.jaltanor.mobile.ui.adapters.ClickListener;

public class LanguageAdapter extends ListAdapter<Language, LanguageAdapter.LanguageViewHolder> {

    private final ClickListener<Language> clickListener;
    /**
     * Resolved once in the constructor. Rows keep highlighting this language, even after a
     * different one is clicked, until a new adapter is created.
     */
    private final Language selectedLanguage;

    public LanguageAdapter(ClickListener<Language> listener) {
        super(new DiffUtil.ItemCallback<Language>() {
            @Override
            public boolean areItemsTheSame(@NonNull Language oldItem, @NonNull Language newItem) {
                // Rows are matched by ISO code, so when DiffUtil compares lists, two entries with
                // the same code count as one item.
                return oldItem.getIso().equals(newItem.getIso());
            }

            @Override
            public boolean areContentsTheSame(@NonNull Language oldItem, @NonNull Language newItem) {
                return oldItem.equals(newItem);
            }
        });
        clickListener = listener;

        // Holds all enum constants in declaration order, and that order is the row order.
        List<Language> list = Arrays.asList(Language.values());
        selectedLanguage = LocaleManager.getLanguagePrefs().getSelected(list);

        submitList(list);
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        // The holder reports only a position and the adapter maps it to an item here, so the
        // holder needs no reference to the list.
        return new LanguageViewHolder(view, position -> {
            Language language = getItem(position);
            // Tapping the language that is already selected does nothing; only a different one
            // reaches the listener.
            if (selectedLanguage != language) {
                clickListener.onItemClicked(language);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        Language language = getItem(position);
        holder.bind(language, language.isSelected(selectedLanguage));
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {

        private final ClickListener<Integer> listener;

        public LanguageViewHolder(@NonNull View itemView, ClickListener<Integer> listener) {
            super(itemView);
            this.listener = listener;
        }

        public void bind(Language language, boolean isSelected) {

            //Bind views
            ConstraintLayout background = itemView.findViewById(R.id.background);
            TextView title = itemView.findViewById(R.id.title);
            ImageView selected = itemView.findViewById(R.id.selected);

            //Bind data
            itemView.setOnClickListener(view -> listener.onItemClicked(getBindingAdapterPosition()));
            background.setSelected(isSelected);
            selected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            title.setTextColor(ContextCompat.getColor(itemView.getContext(), isSelected ? R.color.white : R.color.text_dark));
            title.setText(language.getTitle());
        }

    }

}
