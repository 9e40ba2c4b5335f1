/*
 * Exception type with the three standard Exception constructors; it adds no fields or behavior.
 */
package ru.jaltanor.mobile._new.data.local.exeptions

class AdmediatorBodyNullException : Exception {
    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
