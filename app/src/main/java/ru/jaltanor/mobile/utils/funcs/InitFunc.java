/*
 * Callback that receives a component of type T, returning nothing.
 */
package ru.jaltanor.mobile.utils.funcs;

@FunctionalInterface
public interface InitFunc<T> {
    void init(T component);
}
