/*
 * Declares the calls a presenter can make on a recommendations list screen. They cover state
 * switches (search, need-info, fill-profile), the load-more states, the list itself, a loader and
 * an error message. Every method carries AddToEndStrategy, which the $$State class follows by
 * appending each call to its command queue.
 */
package ru.jaltanor.mobile.mvp.view;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import ru.jaltanor.mobile.models.recommendations.RecommendationsItem;

public interface RecommendationsListView extends BaseView {
    @StateStrategyType(AddToEndStrategy.class)
    void onStateSearch();

    @StateStrategyType(AddToEndStrategy.class)
    void onStateNeedInfo();

    @StateStrategyType(AddToEndStrategy.class)
    void onStateFillProfile(int gender, String birthday, String location, boolean isDefaultCity, boolean hasMainPhoto, boolean photoReal, boolean photoModerated);

    @StateStrategyType(AddToEndStrategy.class)
    void onShowTopNeedInfo(boolean needShow);

    @StateStrategyType(AddToEndStrategy.class)
    void onVipUser();

    @StateStrategyType(AddToEndStrategy.class)
    void onLoadMoreAvailable();

    @StateStrategyType(AddToEndStrategy.class)
    void onLoadMoreNotAvailable();

    @StateStrategyType(AddToEndStrategy.class)
    void onLoadMoreLocked(int lock_ttl);

    /**
     * A strategy changed here has to match the $$State class, which names AddToEndStrategy in each
     * command's constructor.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void onShowRecommendationsList(List<RecommendationsItem> recommendationsItems);

    @StateStrategyType(AddToEndStrategy.class)
    void onShowLoader(boolean show);

    @StateStrategyType(AddToEndStrategy.class)
    void onShowError(String message);
}
