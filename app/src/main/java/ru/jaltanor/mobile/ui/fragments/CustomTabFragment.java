/*
 * A web tab whose start URL is the parent's start URL followed by a base URL set from outside. It
 * resets the custom_tab badge to zero when its view is shown.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.managers.BadgeManager;

public class CustomTabFragment extends WebViewTabFragment {
    private String baseUrl;
    @Inject
    BadgeManager badgeManager;

    /**
     * Injection runs before super.onAttach, so badgeManager and the parent's injected fields are
     * already set when the parent's attach code runs.
     */
    @Override
    public void onAttach(Context context) {
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public String getStartUrl() {
        return super.getStartUrl() + baseUrl;
    }

    public void setBaseUrl(String url) {
        this.baseUrl = url;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(null);
        badgeManager.setValue("custom_tab", 0);
    }

}
