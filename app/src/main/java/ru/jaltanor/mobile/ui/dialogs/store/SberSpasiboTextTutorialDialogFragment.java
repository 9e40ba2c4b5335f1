package ru.jaltanor.mobile.ui.dialogs.store;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.dialogs.TransparentDialogFragment;

/**
 * Shows a transparent dialog with a title, a text body and a close button. onAttach finds a
 * Listener on the host activity or the parent fragment. onCreateView inflates the layout and
 * caches the three views, and onViewCreated then colours part of the title and wires the close
 * button. Pressing close first notifies the listener and then dismisses the dialog.
 */
public class SberSpasiboTextTutorialDialogFragment extends TransparentDialogFragment {

    /**
     * Assigned in onAttach and never null after a successful attach, because attach throws when no
     * listener is found.
     */
    private Listener listener;

    public static SberSpasiboTextTutorialDialogFragment newInstance() {
        return new SberSpasiboTextTutorialDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is checked first, so if both the activity and the parent fragment implement
        // Listener, only the activity receives callbacks.
        if (context instanceof SberSpasiboTextTutorialDialogFragment.Listener) {
            listener = (SberSpasiboTextTutorialDialogFragment.Listener) context;
        } else if (getParentFragment() != null && getParentFragment() instanceof SberSpasiboTextTutorialDialogFragment.Listener) {
            listener = (SberSpasiboTextTutorialDialogFragment.Listener) getParentFragment();
        } else {
            throw new ClassCastException("Activity/Fragment must implements SberSpasiboTextTutorialDialogFragment.Listener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private ImageButton ibClose;
    private TextView tvText;
    private TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_sber_spasibo_tutorial_text, container, false);

        ibClose = (ImageButton) view.findViewById(R.id.ibClose);
        tvText = (TextView) view.findViewById(R.id.tvTutorText);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }


    /**
     * Relies on the views cached in onCreateView, so it must run after that method.
     */
    private void initViews() {
        String text = getString(R.string.store_sber_spasibo_dialog_title);
        Spannable spannableTitle = new SpannableString(text);
        // Without an activity there is no context for the colour lookup, and the title keeps the
        // layout's own text.
        if (getActivity() != null) {
            int fColor = ContextCompat.getColor(getActivity(), R.color.text_sber_green);
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(fColor);
            // The span runs from the opening guillemet through the closing one. For the title "a
            // «b» c", the indices 2 and 4+1 colour "«b»". The title string must contain both
            // marks.
            spannableTitle.setSpan(greenSpan, text.indexOf("«"), text.indexOf("»")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableTitle);
        }

        // Lets link spans inside the tutorial text respond to taps.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        ibClose.setOnClickListener(view1 -> {
            listener.onCloseButtonClick(this);
            // Dismissing with state loss allowed lets the close work even after the host's state
            // has been saved.
            dismissAllowingStateLoss();
        });
    }

    public interface Listener {
        void onCloseButtonClick(DialogFragment dialogFragment);
    }

}
