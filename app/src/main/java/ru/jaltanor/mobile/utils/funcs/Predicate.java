/*
 * Test on one input; returns a boxed Boolean, so null is possible.
 */
package ru.jaltanor.mobile.utils.funcs;

@FunctionalInterface
public interface Predicate<T> {
    Boolean is(T input);
}
