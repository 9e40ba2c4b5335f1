/*
 * Chooses whether dropShadow pads the view itself or a new wrapper.
 */
package ru.jaltanor.mobile._new.core.extensions

enum class ShadowPaddingMode {
    Inner,
    Outer
}
