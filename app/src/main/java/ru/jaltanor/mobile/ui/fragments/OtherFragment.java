/*
 * Menu tab: loads the menu page under the base start URL and clears the root view tag after the
 * base setup.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.os.Bundle;
import android.view.View;

public class OtherFragment extends WebViewTabFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(null);
    }

    @Override
    public String getStartUrl() {
        return super.getStartUrl() + "/spa/menu/";
    }

}
