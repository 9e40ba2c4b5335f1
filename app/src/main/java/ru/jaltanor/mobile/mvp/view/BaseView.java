/*
 * Shared view contract that adds nothing beyond MvpView.
 */
package ru.jaltanor.mobile.mvp.view;

import com.arellomobile.mvp.MvpView;

public interface BaseView extends MvpView {
}
