/*
 * Adds no commands, so no calls are recorded for this view.
 */
package ru.jaltanor.mobile.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class NewRegistrationView$$State extends MvpViewState<NewRegistrationView> implements NewRegistrationView {
}
