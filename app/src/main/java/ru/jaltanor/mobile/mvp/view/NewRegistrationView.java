/*
 * Declares no methods beyond those inherited from BaseView.
 */
package ru.jaltanor.mobile.mvp.view;

public interface NewRegistrationView extends BaseView {
}
