/*
 * Each getViewState call returns a new ChatView$$State, the Moxy view state through which
 * ChatPresenter's viewState commands reach its views.
 */
package ru.jaltanor.mobile.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.jaltanor.mobile.mvp.view.ChatView$$State;

public class ChatPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChatView$$State();
    }
}
