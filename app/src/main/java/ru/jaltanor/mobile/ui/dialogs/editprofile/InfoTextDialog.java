/*
 * Shows a bottom sheet with a title and an info text in which one substring can be tapped; tapping
 * it reports that substring to the host and closes the sheet. newInstance stores the title, the
 * info text and the clickable substring. onCreate reads them, onAttach finds the Listener, and
 * onCreateView builds a SpannableString with a ClickableSpan over the substring. Back only
 * dismisses.
 */
package ru.jaltanor.mobile.ui.dialogs.editprofile;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;

public class InfoTextDialog extends BottomSheetDialogFragment {

    private static final String ARGUMENT_TITLE = "argument_title";
    private static final String ARGUMENT_INFO = "argument_info";
    private static final String ARGUMENT_CLICKABLE = "argument_clickable";

    private String title;
    private String info;
    private String clickable;
    private Listener onClickListener;

    public static InfoTextDialog newInstance(String title, String info, String clickable) {
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_TITLE, title);
        arguments.putString(ARGUMENT_INFO, info);
        arguments.putString(ARGUMENT_CLICKABLE, clickable);
        InfoTextDialog fragment = new InfoTextDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection precedes super.onCreate, and setStyle runs before the dialog exists so
        // DialogAppTheme applies. Unlike in the edit dialogs, the title has no default here.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogAppTheme);
        if (getArguments() != null) {
            title = getArguments().getString(ARGUMENT_TITLE);
            info = getArguments().getString(ARGUMENT_INFO);
            clickable = getArguments().getString(ARGUMENT_CLICKABLE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The Activity is preferred over a parent fragment as the Listener. If neither implements
        // Listener, attaching throws ClassCastException.
        if (context instanceof Listener) {
            onClickListener = (Listener) context;
        } else if (getParentFragment() != null && getParentFragment() instanceof Listener) {
            onClickListener = (Listener) getParentFragment();
        } else {
            throw new ClassCastException("Activity must implements OnSelect");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_info_text, container, false);

        ImageButton back = root.findViewById(R.id.ibBack);
        TextView title = root.findViewById(R.id.title);
        TextView infoTv = root.findViewById(R.id.info);

        back.setOnClickListener(v -> dismissAllowingStateLoss());

        // The local TextView named title shadows the field, so this.title is the string argument.
        title.setText(this.title);
        SpannableString spannableString = new SpannableString(info);
        // The span keeps the link color set by super.updateDrawState but turns off the underline.
        ClickableSpan click = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                onClickListener.onDialogSpanClick(clickable);
                // The listener is told first, then dismiss() closes the sheet with a normal
                // commit, not the state-loss-allowing one the back button uses.
                dismiss();
            }
        };
        // Precondition: info and clickable are non-null and clickable occurs in info. Only its
        // first occurrence gets the span. Example: info "Read the rules here" with clickable
        // "rules" gives start 9 and end 14.
        int start = info.indexOf(clickable);
        int end = start + clickable.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
        spannableString.setSpan(click, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoTv.setText(spannableString);
        // LinkMovementMethod delivers taps to the ClickableSpan; without it onClick never runs.
        // The transparent highlight hides the tint shown on tap.
        infoTv.setMovementMethod(LinkMovementMethod.getInstance());
        infoTv.setHighlightColor(Color.TRANSPARENT);

        return root;
    }

    /**
     * Toasts are skipped once the fragment is detached, since the string lookup and the Activity
     * context need a host.
     */
    protected void showToast(@StringRes int message) {
        if (this.isAdded()) {
            showToast(getString(message));
        }
    }

    protected void showToast(final String message) {
        if (this.isAdded()) Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    public interface Listener {
        void onDialogSpanClick(@NonNull String clickable);
    }
}
