/*
 * Presenter for the new registration screen that only holds an injected Context. Its constructor
 * injects itself through the app-wide component, and its resume and pause hooks do nothing.
 */
package ru.jaltanor.mobile.mvp.presenter;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.mvp.view.NewRegistrationView;

@InjectViewState
public class NewRegistrationPresenter extends MvpPresenter<NewRegistrationView> {

    @Inject
    Context context;

    public NewRegistrationPresenter() {
        Fotostrana.getAppComponent().inject(this);
    }

    public void onViewResumed() {
    }

    public void onViewPaused() {
    }
}
