/*
 * Callback run with a single object of type T, returning nothing.
 */
package ru.jaltanor.mobile.utils.funcs;

public interface Iterate<T> {
    void iterate(T obj);
}
