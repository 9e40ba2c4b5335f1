/*
 * Butter Knife binder that creates a GameActivity_ViewBinding for the given activity and view
 * source, returning it as the Unbinder.
 */
package ru.jaltanor.mobile.ui.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameActivity_ViewBinder implements ViewBinder<GameActivity> {
    @Override public Unbinder bind(Finder finder, GameActivity target, Object source) {
        return new GameActivity_ViewBinding<>(target, finder, source);
    }
}
