/*
 * Butter Knife binder that creates a MainActivity_ViewBinding for the given activity and view
 * source, returning it as the Unbinder.
 */
package ru.jaltanor.mobile.ui.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
    @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
        return new MainActivity_ViewBinding<>(target, finder, source);
    }
}
