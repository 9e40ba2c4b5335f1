/*
 * Holds a swipe count that only grows, logging each new value.
 */
package ru.jaltanor.mobile.managers.ab.swipes

import timber.log.Timber

class SharedSwipesCounter {

    var swipes = 0
        private set

    fun increment() {
        swipes++
        Timber.d("Increment: $swipes")
    }

}
