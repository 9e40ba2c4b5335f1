/*
 * Supplies the Moxy view state for RecommendationsListPresenter; each call builds a new
 * RecommendationsListView$$State that buffers view commands for attached views.
 */
package ru.jaltanor.mobile.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.jaltanor.mobile.mvp.view.RecommendationsListView$$State;

public class RecommendationsListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RecommendationsListView$$State();
    }
}
