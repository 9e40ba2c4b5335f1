/*
 * Prepares fragment shared-element transitions. One helper sets the leaving fragment's exit
 * transition, and the other sets the arriving fragment's shared-element enter transition; each
 * maps the first shared-element name to a view supplied lazily. Both postpone the fragment's enter
 * transition, so transitionFragmentReady must be called once its views are ready.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.transition.TransitionInflater
import android.view.View
import androidx.annotation.TransitionRes
import androidx.core.app.SharedElementCallback
import androidx.fragment.app.Fragment

fun Fragment.transitionFragmentClosePrepare(
    @TransitionRes transitionCloseRes: Int,
    transitionViewFrom: () -> View?,
) {
    exitTransition = TransitionInflater.from(context).inflateTransition(transitionCloseRes)
    setExitSharedElementCallback(object : SharedElementCallback() {
        override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
            // The view lambda runs at mapping time. Returning null leaves the existing mapping,
            // and names must hold at least one entry.
            transitionViewFrom()?.let { view -> sharedElements[names[0]] = view }
        }
    })
    postponeEnterTransition()
}

fun Fragment.transitionFragmentOpenPrepare(
    @TransitionRes transitionOpenRes: Int,
    transitionViewTo: () -> View?,
) {
    sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(transitionOpenRes)
    setEnterSharedElementCallback(object : SharedElementCallback() {
        override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
            transitionViewTo()?.let { view -> sharedElements[names[0]] = view }
        }
    })
    postponeEnterTransition()
}

fun Fragment.transitionFragmentReady() {
    startPostponedEnterTransition()
}
