/*
 * Shows an empty-list placeholder made of an icon, a message and one action button, inflated once
 * when the view is constructed. Callers fill it in through setup after construction. The
 * four-argument overload forwards a null style, which gives the blue button background.
 */
package ru.jaltanor.mobile.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.ViewListEmptyHolderBinding

class ListEmptyHolder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                                                                 defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: ViewListEmptyHolderBinding


    init {
        init(attrs, defStyleAttr, defStyleRes)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Passing this with attachToParent true adds the inflated layout as a child of this
        // FrameLayout. The attrs and style arguments are not read here.
        binding = ViewListEmptyHolderBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun setup(
        @DrawableRes iconRes: Int,
        @StringRes mainText: Int,
        @StringRes buttonText: Int,
        buttonStyle: ButtonStyle? = null,
        clickAction: () -> (Unit)
    ) {
        binding.icAction.setImageResource(iconRes)
        binding.tvAction.setText(mainText)
        binding.btnAction.setText(buttonText)
        // Each setup call replaces the previous listener, so only the latest clickAction runs.
        binding.btnAction.setOnClickListener { clickAction.invoke() }
        // Both null and DEFAULT fall into else, so YELLOW is the only value that changes the
        // background.
        val backgroundRes = when (buttonStyle) {
            ButtonStyle.YELLOW -> R.drawable.empty_holder_button_yellow
            else -> R.drawable.empty_holder_button_blue
        }
        binding.btnAction.setBackgroundResource(backgroundRes)
    }

    fun setup(
        @DrawableRes iconRes: Int,
        @StringRes mainText: Int,
        @StringRes buttonText: Int,
        clickAction: () -> (Unit)
    ) = setup(iconRes, mainText, buttonText, null, clickAction)

    enum class ButtonStyle {
        DEFAULT, YELLOW
    }
}
