/*
 * Click callbacks with empty defaults, so subclasses override only the sides they need.
 */
package ru.jaltanor.mobile.ui.components;

public abstract class SwipeControllerActions {
    public void onLeftClicked(int position) {}
    public void onRightClicked(int position) {}
}
