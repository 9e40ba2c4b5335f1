/*
 * Supplies the MVP library with the view state for RecommendationsRootPresenter, building a new
 * RecommendationsRootView$$State on each getViewState call.
 */
package ru.jaltanor.mobile.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.jaltanor.mobile.mvp.view.RecommendationsRootView$$State;

public class RecommendationsRootPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RecommendationsRootView$$State();
    }
}
