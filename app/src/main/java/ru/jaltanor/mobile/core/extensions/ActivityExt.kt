/*
 * Lets an activity get a factory-built ViewModel of reified type T in one call.
 */
package ru.jaltanor.mobile.core.extensions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Reuses the instance already stored for this activity; otherwise the factory creates one.
 */
inline fun <reified T : ViewModel> ComponentActivity.viewModel(factory: ViewModelProvider.Factory) : T{
    return ViewModelProvider(this, factory).get(T::class.java)
}
