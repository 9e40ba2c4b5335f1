/*
 * A text view that parses its text with FsSpannable.parseToSpan. Text can come from the fsSpanText
 * XML attribute when the view is built, or later from the setFsText overloads. The result is shown
 * as a spannable buffer.
 */
package ru.jaltanor.mobile.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.getString
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.ui.FsSpannable

class TextViewFsSpan : AppCompatTextView {

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Attributes are read only when the view is inflated from XML; a view created in code with a
     * null attrs skips this block.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewFsSpan, defStyleAttr, 0)
            val spanText = typedArray.getString(R.styleable.TextViewFsSpan_fsSpanText)
            // A missing or empty fsSpanText leaves the text as it is, so the view keeps whatever
            // plain text the layout gave it.
            if (!spanText.isNullOrEmpty()) {
                setFsSpan(spanText)
            }

            // Recycling happens only after the attribute has been read, because the typed array
            // must not be used after this call.
            typedArray.recycle()
        }
    }

    fun setFsText(text: String?) {
        // A null text goes through let as null, so setText clears the view instead of parsing
        // anything.
        setText(text?.let { FsSpannable.parseToSpan(it) }, BufferType.SPANNABLE)
    }

    fun setFsText(@StringRes textRes: Int) {
        // If the resource lookup returns null, null reaches setText and the view is cleared.
        setText(getString(textRes)?.let { FsSpannable.parseToSpan(it) }, BufferType.SPANNABLE)
    }

    fun setFsText(@StringRes textRes: Int, vararg args: Any?) {
        // The arguments are formatted into the string before parsing, so any span markup they
        // contain is parsed along with the rest.
        setText(getString(textRes, *args)?.let { FsSpannable.parseToSpan(it) }, BufferType.SPANNABLE)
    }
}
