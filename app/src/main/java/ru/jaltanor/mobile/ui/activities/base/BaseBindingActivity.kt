/*
 * Fixes the order in which activities are created: inject, the base onCreate, an optional layout,
 * then initScreen. Subclasses override only the hooks they need.
 */
package ru.jaltanor.mobile.ui.activities.base

import android.os.Bundle
import androidx.annotation.LayoutRes

abstract class BaseBindingActivity(
    @LayoutRes private val layoutRes: Int = 0,
) : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)

        // A layoutRes of 0 skips this, so the subclass sets its own content.
        if (layoutRes != 0) {
            setContentView(layoutRes)
        }

        initScreen(savedInstanceState)
    }

    open fun inject() {}

    open fun initScreen() {}

    open fun initScreen(savedInstanceState: Bundle? = null) = initScreen()
}
