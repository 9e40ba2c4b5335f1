/*
 * Declares one callback, onBackPressed, which returns a boolean to whoever calls it.
 */
package ru.jaltanor.mobile.ui.fragments;

public interface FragmentBackInterface {
    boolean onBackPressed();
}
