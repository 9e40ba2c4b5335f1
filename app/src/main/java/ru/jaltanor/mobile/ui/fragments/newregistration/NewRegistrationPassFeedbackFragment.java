/*
 * Shows the confirmation screen after a password reminder has been sent to a contact. The contact
 * comes from the arguments and is put into the formatted subtitle. Back goes to the registration
 * activity's back handling, and the change link opens its email-change screen.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;

public class NewRegistrationPassFeedbackFragment extends NewRegistrationBaseFragment {

    /**
     * Bundle key that newInstance writes and onCreate reads back, so the contact survives
     * re-creation of the fragment.
     */
    private static String ARG_CONTACT = "contact";
    private String contact;

    public static NewRegistrationPassFeedbackFragment newInstance(String contact) {

        Bundle args = new Bundle();
        args.putString(ARG_CONTACT, contact);

        NewRegistrationPassFeedbackFragment fragment = new NewRegistrationPassFeedbackFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contact stays null when no arguments were set.
        if (getArguments() != null) contact = getArguments().getString(ARG_CONTACT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pass_feedback_new, container, false);
        TextView sentContact = view.findViewById(R.id.sentContact);
        TextView changeContact = view.findViewById(R.id.changeContact);
        ImageButton ibBack = view.findViewById(R.id.ibBack);

        // String.format uses the device's default locale to fill the subtitle format with the
        // contact.
        sentContact.setText(String.format(getString(R.string.new_registration_pass_feedback_subtitle), contact));

        ibBack.setOnClickListener(v -> {
            getRegistrationActivity().onBackPressed();
        });

        changeContact.setOnClickListener(v -> {
            getRegistrationActivity().openChangeEmail();
        });

        // Logged in onCreateView, so the event fires again whenever the view is re-created, not
        // only once per fragment.
        Fotostrana.getStatManager().metricaEventWithSubEvent("Auth", "Forgot pass Email", "Sent");

        return view;
    }
}
