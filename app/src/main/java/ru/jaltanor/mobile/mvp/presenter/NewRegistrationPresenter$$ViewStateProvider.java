/*
 * Supplies the Moxy view state for NewRegistrationPresenter; each call builds a new
 * NewRegistrationView$$State, which buffers view commands and replays them to attached views.
 */
package ru.jaltanor.mobile.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.jaltanor.mobile.mvp.view.NewRegistrationView$$State;

public class NewRegistrationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewRegistrationView$$State();
    }
}
