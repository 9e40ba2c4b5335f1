/*
 * Declares the callback for a repeated tap on the tab already shown.
 */
package ru.jaltanor.mobile.ui.fragments;

public interface TabInterface {
    void onUserClickSameTab();
}
