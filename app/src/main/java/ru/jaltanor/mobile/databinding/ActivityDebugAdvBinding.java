/*
 * Gives typed access to the activity_debug_adv layout: a content frame and three TabButtonView
 * tabs, tabLogs, tabPlaceReplace and tabSettings, under a LinearLayout root. inflate builds the
 * layout and then calls bind. bind finds content and the three tabs by id in that order and stops
 * at the first missing one, reporting it in an exception. The resulting binding holds final
 * references that never change.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.TabButtonView;

public final class ActivityDebugAdvBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final TabButtonView tabLogs;

    @NonNull
    public final TabButtonView tabPlaceReplace;

    @NonNull
    public final TabButtonView tabSettings;

    /**
     * The three tab parameters share one type, so swapping any two arguments still compiles and
     * silently mixes up the tabs; bind must pass them in declaration order.
     */
    private ActivityDebugAdvBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
            @NonNull TabButtonView tabLogs, @NonNull TabButtonView tabPlaceReplace,
            @NonNull TabButtonView tabSettings) {
        this.rootView = rootView;
        this.content = content;
        this.tabLogs = tabLogs;
        this.tabPlaceReplace = tabPlaceReplace;
        this.tabSettings = tabSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugAdvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugAdvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params during inflation; attachment, when asked for,
        // is done just below.
        View root = inflater.inflate(R.layout.activity_debug_adv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugAdvBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Each tab is looked up separately, so a layout that lacks one tab fails even if the
            // others are present.
            id = R.id.tabLogs;
            TabButtonView tabLogs = ViewBindings.findChildViewById(rootView, id);
            if (tabLogs == null) {
                break missingId;
            }

            id = R.id.tabPlaceReplace;
            TabButtonView tabPlaceReplace = ViewBindings.findChildViewById(rootView, id);
            if (tabPlaceReplace == null) {
                break missingId;
            }

            id = R.id.tabSettings;
            TabButtonView tabSettings = ViewBindings.findChildViewById(rootView, id);
            if (tabSettings == null) {
                break missingId;
            }

            // The cast to LinearLayout ties this binding to a layout whose top element is a
            // LinearLayout.
            return new ActivityDebugAdvBinding((LinearLayout) rootView, content, tabLogs,
                    tabPlaceReplace, tabSettings);
        }
        // getResourceName turns the saved int id into its resource name; for example, a missing
        // tabPlaceReplace, after content and tabLogs are found, produces a message with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
