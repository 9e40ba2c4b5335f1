/*
 * Generic wrapper that exposes a single data value through a getter, with no setter.
 */
package ru.jaltanor.mobile.models;

public class Data<DATA> {
    private DATA data;

    public DATA getData() {
        return data;
    }
}
