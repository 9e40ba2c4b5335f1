/*
 * Function that converts a value of type F to one of type T.
 */
package ru.jaltanor.mobile.utils.funcs;

public interface Transform<F,T> {
    T transform(F obj);
}
