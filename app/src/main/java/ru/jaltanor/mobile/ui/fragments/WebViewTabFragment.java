/*
 * A tab fragment that opens a one-off URL when one has been set, otherwise its start page, and
 * reloads the start page when the user taps its own tab again. forceUrl is used once: it is
 * cleared right after it is loaded, whether that happens at view creation or when the tab is
 * shown.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.os.Bundle;
import android.view.View;

public class WebViewTabFragment extends WebViewFragment implements TabInterface {


    private String forceUrl;

    public void setForceUrl(String forceUrl) {
        this.forceUrl = forceUrl;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // При первом создании фрагмента загружает forceUrl, а если его нет, стартовую страницу
        loadUrl(forceUrl != null ? forceUrl : getStartUrl());
        forceUrl = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // A URL set while the tab is hidden waits here until the tab is shown; hiding the tab
        // never triggers a load.
        if (forceUrl != null && !hidden) {
            loadUrl(forceUrl);
            forceUrl = null;
        }
    }

    @Override
    public void onUserClickSameTab() {
        loadUrl(getStartUrl());
    }
}
