/*
 * Base for swipe callbacks; both handlers default to doing nothing.
 */
package ru.jaltanor.mobile.ui.widgets;

public abstract class SwipeControllerActions {

    public void onRightClicked(int position) {}

    public void onLeftClicked(int position) {}

}
