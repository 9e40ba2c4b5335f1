/*
 * Declares the two calls a login screen accepts: show a user, or hide the user layout.
 */
package ru.jaltanor.mobile.mvp.view;

import ru.jaltanor.mobile.models.User;

public interface LightLoginView extends BaseView {
    void showUser(User user);

    void hideUserLayout();
}
