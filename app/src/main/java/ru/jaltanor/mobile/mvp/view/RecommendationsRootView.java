/*
 * Declares the calls a presenter makes on the recommendations root screen: switching to
 * fill-profile or to recommendations, toggling a loader and showing an error, each queued with
 * AddToEndStrategy.
 */
package ru.jaltanor.mobile.mvp.view;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface RecommendationsRootView extends BaseView {
    @StateStrategyType(AddToEndStrategy.class)
    void onStateFillProfile();

    @StateStrategyType(AddToEndStrategy.class)
    void onShowRecommendations();

    @StateStrategyType(AddToEndStrategy.class)
    void onShowLoader(boolean show);

    @StateStrategyType(AddToEndStrategy.class)
    void onShowError(String message);
}
