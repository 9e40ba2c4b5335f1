package ru.jaltanor.mobile.ui.dialogs.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.jaltanor.mobile.R

/**
 * A binding dialog without a title or window background: its layout draws the card, full width
 * and as high as its content.
 */
abstract class BaseBindingTransparentDialogFragment(@LayoutRes layoutRes: Int) : BaseBindingDialogFragment(layoutRes) {

    override fun getTheme(): Int = R.style.DialogTransparent

    protected open val windowHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight)
        }
    }
}
