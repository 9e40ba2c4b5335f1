/*
 * A ConstraintLayout widget that inflates its view binding into itself when constructed. It
 * exposes a current minimum and maximum that start at 0 and 100; outside code can read them but
 * only this class can change them.
 */
package ru.jaltanor.mobile.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.jaltanor.mobile.databinding.ViewNightChatFilterBinding

class NightChatFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                                                    defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    lateinit var binding: ViewNightChatFilterBinding

    private var minValue = 0
    private var maxValue = 100

    var currentMinValue = minValue
        private set

    var currentMaxValue = 100
        private set

    init {
        init(context)
    }

    private fun init(context: Context) {
        // Passing this as the parent attaches the inflated layout to this view. Because it runs
        // from the init block, the lateinit binding is set before any caller can read it.
        binding = ViewNightChatFilterBinding.inflate(LayoutInflater.from(context), this)
    }

}
