package ru.jaltanor.mobile.ui.dialogs.base

import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * A transparent binding dialog that covers the whole screen.
 */
abstract class BaseBindingTransparentFullscreenDialogFragment(@LayoutRes layoutRes: Int) :
    BaseBindingTransparentDialogFragment(layoutRes) {

    override val windowHeight: Int = ViewGroup.LayoutParams.MATCH_PARENT
}
