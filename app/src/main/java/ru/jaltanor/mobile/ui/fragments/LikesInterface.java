/*
 * Callback a host implements to learn the likes list changed.
 */
package ru.jaltanor.mobile.ui.fragments;

public interface LikesInterface {

    void onLikesUpdated();

}
