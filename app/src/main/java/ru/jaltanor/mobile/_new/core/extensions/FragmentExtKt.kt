/*
 * Extension functions that let a fragment forward system-bar colouring and back-press handling to
 * its host activity, find a callback interface on its host, run fragment replace transactions with
 * slide animations, show dialogs, and read typed arguments. The open helpers all funnel into
 * openFragment; the root variants first clear the back stack, and the child variants swap in this
 * fragment's own childFragmentManager.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.utils.DialogUtils

/**
 * Uses activity?, so this and the other forwarders below do nothing while the fragment has no
 * activity.
 */
fun Fragment.setStatusBarColorRes(@ColorRes res: Int, isLight: Boolean = true) {
    activity?.setStatusBarColorRes(res, isLight)
}

fun Fragment.setNavigationBarColorRes(@ColorRes res: Int, isLight: Boolean = true) {
    activity?.setNavigationBarColorRes(res, isLight)
}

fun Fragment.setSystemBarsColorRes(@ColorRes res: Int, isLight: Boolean = true) {
    activity?.setSystemBarsColorRes(res, isLight)
}

fun Fragment.setStatusBarColor(@ColorInt color: Int, isLight: Boolean = true) {
    activity?.setStatusBarColor(color, isLight)
}

fun Fragment.setNavigationBarColor(@ColorInt color: Int, isLight: Boolean = true) {
    activity?.setNavigationBarColor(color, isLight)
}

fun Fragment.setSystemBarsColor(@ColorInt color: Int, isLight: Boolean = true) {
    activity?.setSystemBarsColor(color, isLight)
}

fun Fragment.clearStatusBarColor() {
    activity?.clearStatusBarColor()
}

/**
 * Reified so the is Callback check works at runtime. The context is checked first, then the parent
 * fragment. withThrow defaults to BuildConfig.DEV_BUILD, so dev builds throw a ClassCastException
 * and other builds get null.
 */
inline fun <reified Callback> Fragment.attachCallback(
    context: Context,
    withThrow: Boolean = BuildConfig.DEV_BUILD
): Callback? {
    if (context is Callback) return context
    if (this.parentFragment != null && this.parentFragment is Callback) return this.parentFragment as Callback
    if (withThrow) throw ClassCastException("Activity/Fragment must implements ${Callback::class.java}")
    return null
}

/**
 * The default tag is the calling fragment's simple class name, not the new fragment's. It serves
 * as both the fragment tag and the back stack entry name, which popUpToInclusive relies on.
 */
fun Fragment.openFragment(
    fragment: Fragment,
    tag: String = this::class.java.simpleName,
    @IdRes containerId: Int = R.id.container,
    addToBackStack: Boolean = true,
    fragmentManager: FragmentManager = parentFragmentManager
) {
    fragmentManager.beginTransaction().apply {
        setCustomAnimations(
            R.anim.slideinleft,
            R.anim.slideoutleft,
            R.anim.slideinright,
            R.anim.slideoutright
        )
        // Replace removes whatever fragment currently sits in containerId.
        replace(
            containerId,
            fragment,
            tag
        )
        if (addToBackStack) addToBackStack(tag)
        setReorderingAllowed(true)
        // Commits even after the state has been saved, so the transaction may be lost if the
        // activity is later restored.
        commitAllowingStateLoss()
    }
}

fun Fragment.openFragmentRoot(
    fragment: Fragment,
    tag: String = this::class.java.simpleName,
    @IdRes containerId: Int = R.id.container,
    fragmentManager: FragmentManager = parentFragmentManager
) {
    // A null name with the inclusive flag pops every back stack entry. The pop is queued before
    // the replace, so the new fragment ends up as the only screen and is not added to the stack.
    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    openFragment(fragment, tag, containerId, false, fragmentManager)
}

fun Fragment.openFragmentChild(
    fragment: Fragment,
    tag: String = this::class.java.simpleName,
    @IdRes containerId: Int = R.id.container,
    addToBackStack: Boolean = true
) {
    // Uses this fragment's child manager, so containerId must be a view inside this fragment's
    // layout.
    openFragment(fragment, tag, containerId, addToBackStack, childFragmentManager)
}

fun Fragment.openFragmentRootChild(
    fragment: Fragment,
    tag: String = this::class.java.simpleName,
    @IdRes containerId: Int = R.id.container
) {
    openFragmentRoot(fragment, tag, containerId, childFragmentManager)
}

fun FragmentManager.popUpToInclusive(tag: String) {
    popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

fun Fragment.showDialog(dialogFragment: Fragment?) {
    // The child manager is only used while the fragment is added. The class name serves as the
    // tag, so dialogs of the same class share one tag.
    if (!isAdded) return
    dialogFragment?.let {
        DialogUtils.showAllowingStateLoss(
            childFragmentManager,
            it,
            it.javaClass.name
        )
    }
}

fun Fragment.getStringArray(@ArrayRes arrayId: Int): Array<String> {
    return resources.getStringArray(arrayId)
}

fun Fragment.onBackPress() {
    activity?.onBackPress()
}

fun Fragment.addOnBackPressCallback(
    owner: LifecycleOwner? = null,
    onBackPressed: (OnBackPressedCallback) -> Unit
): OnBackPressedCallback? {
    return activity?.addOnBackPressCallback(owner, onBackPressed)
}

/**
 * Long.MAX_VALUE marks a missing key, so an argument whose stored value is Long.MAX_VALUE also
 * comes back as null.
 */
fun Fragment.getArgumentsLongOrNull(argName: String): Long? =
    arguments?.getLong(argName, Long.MAX_VALUE)?.takeIf { it != Long.MAX_VALUE }

fun Fragment.getArgumentsLong(argName: String, defaultValue: Long): Long =
    arguments?.getLong(argName, defaultValue) ?: defaultValue

/**
 * Same sentinel rule with Int.MAX_VALUE: a stored 2147483647 reads as null.
 */
fun Fragment.getArgumentsIntOrNull(argName: String): Int? =
    arguments?.getInt(argName, Int.MAX_VALUE)?.takeIf { it != Int.MAX_VALUE }

fun Fragment.getArgumentsInt(argName: String, defaultValue: Int): Int =
    arguments?.getInt(argName, defaultValue) ?: defaultValue

fun Fragment.getArgumentsStringOrNull(argName: String): String? =
    arguments?.getString(argName)

/**
 * Falls back to defaultValue when there are no arguments, the key is absent, or the stored string
 * is null.
 */
fun Fragment.getArgumentsString(argName: String, defaultValue: String): String =
    arguments?.getString(argName, defaultValue) ?: defaultValue

fun Fragment.getArgumentsBoolean(argName: String, defaultValue: Boolean = false): Boolean =
    arguments?.getBoolean(argName, defaultValue) ?: defaultValue
