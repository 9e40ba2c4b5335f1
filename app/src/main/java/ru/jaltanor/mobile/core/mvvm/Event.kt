package ru.jaltanor.mobile.core.mvvm

/**
 * A value sent once through LiveData (a failure, a navigation...): its observer takes it only the
 * first time, so it isn't shown again when the screen is recreated.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
