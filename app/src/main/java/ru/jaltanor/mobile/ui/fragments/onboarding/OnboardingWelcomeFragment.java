/*
 * Shows a screen with one button; tapping it calls two SharedPrefs setters and then leaves through
 * the activity's back handling.
 */
package ru.jaltanor.mobile.ui.fragments.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.utils.SharedPrefs;

@Deprecated
public class OnboardingWelcomeFragment extends BaseFragment {
    public static final String TAG = "OnboardingWelcomeFragment";

    Button next;

    public static OnboardingWelcomeFragment newInstance() {
        return new OnboardingWelcomeFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so any injected fields are already in place when
        // the base class's attach logic runs.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_welcome, container, false);
        next = view.findViewById(R.id.next);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // next is assigned in onCreateView, which the fragment lifecycle runs before
        // onViewCreated, so it is set by the time the listener is attached.
        next.setOnClickListener(view1 -> {
            SharedPrefs.getInstance().setCompletedMeetingTime();
            SharedPrefs.getInstance().setTutorSwipeShown(true);
            // Both preference writes are issued before the back press, so they happen even if the
            // back press closes the activity.
            getActivity().onBackPressed();
        });
    }
}
