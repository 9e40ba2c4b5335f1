/*
 * Callback that takes no argument and returns nothing.
 */
package ru.jaltanor.mobile.utils.funcs;

@FunctionalInterface
public interface Func {
    void run();
}
