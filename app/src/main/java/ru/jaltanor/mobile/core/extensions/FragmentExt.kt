/*
 * Gives fragments one-call access to factory-built ViewModels scoped either to the fragment itself
 * or to its host activity, so sibling fragments can share one instance.
 */
package ru.jaltanor.mobile.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> Fragment.viewModel(factory: ViewModelProvider.Factory) : T{
    return ViewModelProvider(this, factory).get(T::class.java)
}

inline fun <reified T : ViewModel> Fragment.activityViewModel(factory: ViewModelProvider.Factory) : T{
    // Throws when the fragment is not attached, because activity is null then.
    return activity?.let {
        return@let ViewModelProvider(it, factory).get(T::class.java)
    } ?: throw Exception("no activity vm")
}
