/*
 * Notifications tab: loads the notifications page under the base start URL, clears the root view
 * tag, and sets the "news" badge value to 0 each time the fragment is created.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.managers.BadgeManager;

public class NewsFragment extends WebViewTabFragment {

    @Inject
    BadgeManager badgeManager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(null);
    }

    @Override
    public String getStartUrl() {
        return super.getStartUrl() + "/spa/notifications/";
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so badgeManager is already set when onCreate uses
        // it.
        Fotostrana.getAppComponent().inject(this);

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        badgeManager.setValue("news", 0);
    }
}
