package ru.jaltanor.mobile._new.core.extensions

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.annotation.UiContext
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.utils.DialogUtils

/**
 * The default tag is the host activity's class name, not the fragment's. It names both the
 * fragment and its back stack entry.
 */
fun FragmentActivity.openFragment(
    fragment: Fragment,
    tag: String = this::class.java.simpleName,
    containerId: Int = R.id.container,
    addToBackStack: Boolean = true
) {
    // Without addToBackStack the whole back stack is popped first, so the new fragment replaces
    // everything that was open.
    if (!addToBackStack) supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    supportFragmentManager.beginTransaction().apply {
        // The order is enter, exit, pop-enter, pop-exit. The last two play when this entry is
        // popped.
        setCustomAnimations(
            R.anim.slideinleft,
            R.anim.slideoutleft,
            R.anim.slideinright,
            R.anim.slideoutright
        )
        replace(containerId, fragment, tag)
        if (addToBackStack) addToBackStack(tag)
        setReorderingAllowed(true)
        // Allows a commit after the state is saved instead of throwing. The transaction can then
        // be lost if the activity is restored.
        commitAllowingStateLoss()
    }
}


/** Открытие фрагмента с очисткой бэкстеком **/
fun FragmentActivity.openFragmentRoot(
    fragment: Fragment,
    tag: String = this::class.java.simpleName,
    containerId: Int = R.id.container
) {
    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    openFragment(fragment, tag, containerId, false)
}

/** Статус бар **/
/** Устанавливает цвет статуса бара
 *
 * @param color - Цвет
 * @param isLight - Светлый фон статус бара:
 * true - для темной иконки, false - для светлой иконки
 */
fun Activity?.setStatusBarColor(@ColorInt color: Int, isLight: Boolean = ColorUtils.calculateLuminance(color) > 0.5) {
    if (this != null) {
        // The window draws the status bar color only while this flag is set.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = color
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = isLight
    }
}

/**
 * Устанавливает цвет статуса бара
 *
 * @param res - Резурс цвета
 * @param isLight - Светлый фон статус бара:
 * true - для темной иконки, false - для светлой иконки
 */
fun Activity?.setStatusBarColorRes(@ColorRes res: Int, isLight: Boolean = true) {
    // Unlike setStatusBarColor, isLight defaults to true whatever the resource color is.
    this?.setStatusBarColor(ContextCompat.getColor(this, res), isLight)
}

/** Навигационный бар **/
/** Устанавливает по цвету навигационный бар
 *
 * @param color - Цвет
 * @param isLight - Светлый фон навигационного бара:
 * true - для темной иконки, false - для светлой иконки
 */
fun Activity?.setNavigationBarColor(@ColorInt color: Int, isLight: Boolean = ColorUtils.calculateLuminance(color) > 0.5) {
    if (this != null) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.navigationBarColor = color
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightNavigationBars = isLight
    }
}

/**
 * Устанавливает цвет навигационного бара
 *
 * @param res - Резурс цвета
 * @param isLight - Светлый фон навигационного бара:
 * true - для темной иконки, false - для светлой иконки
 */
fun Activity?.setNavigationBarColorRes(@ColorRes res: Int, isLight: Boolean = true) {
    // Unlike setNavigationBarColor, isLight defaults to true whatever the resource color is.
    this?.setNavigationBarColor(ContextCompat.getColor(this, res), isLight)
}

/** Устанавливает по цвету для навигационного бара и статуса бара
 *
 * @param color - Цвет
 * @param isLight - Светлый фон статус бара:
 * true - для темной иконки, false - для светлой иконки
 */
fun Activity?.setSystemBarsColor(@ColorInt color: Int, isLight: Boolean = true) {
    // One isLight value is used for both bars.
    this?.setStatusBarColor(color, isLight)
    this?.setNavigationBarColor(color, isLight)
}

/**
 * Устанавливает цвет для системных баров (статуса бара и баар навигации)
 *
 * @param res - Резурс цвета
 * @param isLight - Светлый фон статус бара:
 * true - для темной иконки, false - для светлой иконки
 */
fun Activity?.setSystemBarsColorRes(@ColorRes res: Int, isLight: Boolean = true) {
    this?.setStatusBarColorRes(res, isLight)
    this?.setNavigationBarColorRes(res, isLight)
}

@RequiresApi(Build.VERSION_CODES.M)
@Suppress("DEPRECATION")
fun Activity?.clearStatusBarColor() {
    this?.window?.let {
        // Copies the current navigation bar color onto the status bar.
        this?.window?.statusBarColor = it.navigationBarColor
    }
}

/**
 * Возвращает высоту статус бара
 * Для Android 11 и выше меряет через WindowInsets.
 * Иначе (или если WindowInsets ещё нет) берёт верх видимой области окна.
 */
@Suppress("DEPRECATION")
fun @receiver:UiContext Activity.statusBarHeightCompat(): Int {
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         // rootWindowInsets is null until the decor view is attached. In that case the visible
         // frame below is used.
         window.decorView.rootWindowInsets?.let {
             return it.getInsets(WindowInsets.Type.statusBars()).top
         }
     }
     // Top of the visible window area, read as the status bar height.
     return Rect().also { window.decorView.getWindowVisibleDisplayFrame(it) }.top
}
/**
 * Возвращает высоту nav бара
 * Для Android 11 и выше меряет через WindowInsets.
 * Для Android 10 и ниже через WindowInsetsCompat, иначе через navigationBarHeightSlow.
 */
@Suppress("DEPRECATION")
fun @receiver:UiContext Activity.navigationBarHeightCompat(): Int {
     return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
         window.decorView.rootWindowInsets?.getInsets(WindowInsets.Type.navigationBars())?.bottom
             ?: navigationBarHeightSlow()
     else
         ViewCompat.getRootWindowInsets(findViewById(android.R.id.content))
    ?.getInsets(WindowInsetsCompat.Type.navigationBars())
       ?.bottom
       ?: navigationBarHeightSlow()
}

/**
 * Покажет диалог,
 * Если это FragmentActivity
 */
fun FragmentActivity.showDialog(dialogFragment: Fragment?) {
    // A destroyed activity shows no dialog. A null fragment also shows nothing.
    if (isDestroyed) {
        return
    }
    dialogFragment?.let {
        DialogUtils.showAllowingStateLoss(
            supportFragmentManager,
            it,
            it.javaClass.name
        )
    }
}

/**
 * Покажет фрагмент
 * Если родитель это FragmentActivity
 */
fun Activity.showDialog(dialogFragment: Fragment?) {
    // The smart cast makes this call the FragmentActivity overload, not itself. For other
    // activities nothing is shown.
    if (this is FragmentActivity) showDialog(dialogFragment)
}

/** Экструзия для получение массива строк из ресурсов **/
fun Activity.getStringArray(@ArrayRes arrayId: Int): Array<String> =
    if (this is AppCompatActivity) resources.getStringArray(arrayId)
    else resources.getStringArray(arrayId)

fun ComponentActivity.onBackPress() {
    // Goes through the dispatcher, so registered callbacks run before the activity's default Back
    // handling.
    onBackPressedDispatcher.onBackPressed()
}
fun ComponentActivity.addOnBackPressCallback(
    owner: LifecycleOwner? = null,
    onBackPressed: OnBackPressedCallback.() -> Unit,
): OnBackPressedCallback {
    // With a null owner, the callback stays until it is removed through the returned object. With
    // an owner, it is active only while the owner is started.
    return onBackPressedDispatcher.addCallback(owner, onBackPressed = onBackPressed)
}

fun Activity.allowScreenshots(isEnable: Boolean = true) {
    if (isEnable)
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    else
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
