/*
 * Exposes an empty static configTimber; calling it does nothing.
 */
package ru.jaltanor.mobile.utils

object TimberUtils {

    @JvmStatic
    fun configTimber() {
    }

}
