/*
 * Shows a recommendations screen with filter and help buttons, a loading overlay, pull-to-refresh
 * and an inner container. onCreateView inflates and wires the views, then onViewCreated and each
 * swipe ask the presenter to load user info. The presenter answers through the
 * RecommendationsRootView callbacks, which toggle the overlay or show toasts. The filter button
 * opens RecommendationsFilterActivity for a result, and an OK result with the matching code shows
 * a custom toast at the top. onShowRecommendations is empty, so this class never puts anything
 * into flInnerFragment.
 */
package ru.jaltanor.mobile.ui.fragments.recommendations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.safedk.android.utils.Logger;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsRootPresenter;
import ru.jaltanor.mobile.mvp.view.RecommendationsRootView;
import ru.jaltanor.mobile.ui.activities.RecommendationsFilterActivity;
import ru.jaltanor.mobile.ui.dialogs.BottomInfoDialog;
import ru.jaltanor.mobile.ui.fragments.TabInterface;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;

public class RecommendationsProfileFragment extends BaseFragment implements TabInterface, RecommendationsRootView {

    /**
     * Links the launch in onFiltersClick to the check in onActivityResult; both read this one
     * value, 1101.
     */
    private final int REQUEST_CODE_FILTERS = 1101;

    ImageButton ibFilters;
    ImageButton ibHelp;
    RelativeLayout rlLoading;
    FrameLayout flInnerFragment;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Not created in this class: the PresentersBinder assigns it, so it must stay non-private.
     */
    @InjectPresenter
    RecommendationsRootPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_recommendations_root, container, false);

        // ibFilters, ibHelp and srl are used right below, so each id must exist in
        // fragment_recommendations_root or the listener setup fails.
        ibFilters = view.findViewById(R.id.ibFilters);
        ibHelp = view.findViewById(R.id.ibHelp);
        rlLoading = view.findViewById(R.id.rlLoading);
        flInnerFragment = view.findViewById(R.id.flInnerFragment);
        swipeRefreshLayout = view.findViewById(R.id.srl);

        ibFilters.setOnClickListener(v -> onFiltersClick());
        ibHelp.setOnClickListener(v -> onHelpClick());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadUserInfo();
                // Clears the swipe spinner at once instead of after the load; progress then shows
                // only through onShowLoader.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs the first load only after the view exists, so onShowLoader can reach rlLoading.
        presenter.loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled filter screen shows nothing; only RESULT_OK together with request code 1101
        // leads to the toast.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_CODE_FILTERS) {
                showToastFilters();
            }
        }
    }

    @Override
    public void onUserClickSameTab() {
    }

    private void onFiltersClick() {
        safeStartActivityForResult(this, new Intent(getActivity(), RecommendationsFilterActivity.class), REQUEST_CODE_FILTERS);
    }

    private void onHelpClick() {
        BottomInfoDialog.show(getActivity(),
                getString(R.string.recommendations_info_dialog_title),
                getString(R.string.recommendations_info_dialog_text));
    }

    private void showToastFilters() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent, so the toast layout's root layout parameters are not
        // applied.
        View layout = inflater.inflate(R.layout.toast_recommendations, null);

        Toast toast = new Toast(getActivity());
        // Pins the toast to the top edge, stretched to full width, with zero offsets.
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    //RecommendationsRootView
    @Override
    public void onStateFillProfile() {
        // Fixed English text, not a string resource.
        showToast("Fill profile");
    }

    @Override
    public void onShowRecommendations() {

    }

    @Override
    public void onShowLoader(boolean b) {
        // True makes the overlay VISIBLE; false uses GONE rather than INVISIBLE, so the hidden
        // overlay takes no space.
        rlLoading.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShowError(String error) {
        showToast(error);
    }

    // Logs the call and skips a null intent
    public static void safeStartActivityForResult(RecommendationsProfileFragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/fragments/recommendations/RecommendationsProfileFragment;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent returns without starting anything, so onActivityResult is never called for
        // that request.
        if (intent == null) {
            return;
        }
        // Passes the request code through unchanged; that is what onActivityResult later compares.
        fragment.startActivityForResult(intent, requestCode);
    }
}
