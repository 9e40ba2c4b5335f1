package ru.jaltanor.mobile.ui.dialogs.base

import android.content.Context
import androidx.annotation.LayoutRes

/**
 * A BaseDialogFragment built from a layout, whose subclasses inject their fields in inject(),
 * before super.onAttach.
 */
abstract class BaseBindingDialogFragment(@LayoutRes layoutRes: Int) : BaseDialogFragment(layoutRes) {

    open fun inject() {}

    override fun onAttach(context: Context) {
        inject()
        super.onAttach(context)
    }
}
