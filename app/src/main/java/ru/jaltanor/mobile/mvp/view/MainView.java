/*
 * Declares what the main screen can be told to do: set, select and count bottom bar items, show or
 * hide the bar, show or hide a page loading indicator, open a chat, and show toasts, load URLs or
 * run scripts.
 */
package ru.jaltanor.mobile.mvp.view;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import ru.jaltanor.mobile.models.navigation.BottomBarItem;

public interface MainView extends BaseView {

    void setBottomBarItems(List<BottomBarItem> items);

    void selectBottomBarItem(BottomBarItem item, int index);

    void removeSelection();

    void setBottomBarItemCounter(int index, int counter);

    void showPageLoadingIndicator(String serviceName);

    void showPageLoadingIndicator();

    void hidePageLoadingIndicator();

    void showBottomBar();

    void hideBottomBar();

    void showChatFragment(String login);

    /**
     * Methods without an annotation use Moxy's default AddToEndStrategy; these three use
     * SkipStrategy so they are not replayed on attach.
     */
    @StateStrategyType(SkipStrategy.class)
    void showToast(String message);

    @StateStrategyType(SkipStrategy.class)
    void loadUrl(String url);

    @StateStrategyType(SkipStrategy.class)
    void runJsInWebView(String js);
}
