/*
 * A single-method callback that receives a snap position as an int.
 */
package ru.jaltanor.mobile.utils.recycler.snap;

public interface OnSnapPositionChangeListener {
    void onSnapPositionChange(int position);
}
