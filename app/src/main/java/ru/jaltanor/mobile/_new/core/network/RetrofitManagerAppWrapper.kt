/*
 * Holds a RetrofitManager reference in a var property that can be reassigned.
 */
package ru.jaltanor.mobile._new.core.network

class RetrofitManagerAppWrapper (
    var retrofitManager: RetrofitManager
)
