/*
 * Turns a string with inline JSON fragments into a SpannableString. Each `{...}` fragment is
 * parsed by Gson into an FsSpan and replaced by its text. That span's styles and an optional click
 * handler are then applied over the replaced range. Fragments that fail to parse are logged and
 * stay in the output as raw text.
 */
package ru.jaltanor.mobile._new.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.google.gson.Gson
import ru.jaltanor.mobile._new.core.extensions.colorHex
import timber.log.Timber

object FsSpannable {
    /**
     * Gson target for one fragment. index is not read from JSON but filled in afterwards with the
     * fragment's start offset in the rewritten string.
     */
    data class FsSpan(
        var index: Int,
        val type: List<String>,
        val value: Float?,
        val valueText: String?,
        val text: String,
        val click: Click?
    ) {
        inner class Click(val id: Int, val type: String?, val url: String?)
    }

    /**
     * Replaces every `{...}` JSON fragment in the string with its text and applies
     * the styles and click handlers it describes.
     * */
    fun parseToSpan(fsSpannableString: String, clickListener: ((Int) -> Unit)? = null): SpannableString {
        var newFsSpannableString = fsSpannableString
        val gson = Gson()

        val listSpan = ArrayList<FsSpan>()

        // Lazy match from a `{` to the first `}`, plus any directly following `}`. So
        // `{"click":{"id":1}}` is captured whole, but a nested object followed by more keys is cut
        // short and fails to parse. `.` does not cross line breaks.
        Regex("(\\{.*?\\}+)")
            .findAll(fsSpannableString)
            .toList()
            .forEach {
                try {
                    val span = gson.fromJson(it.value, FsSpan::class.java)
                    // Earlier fragments are already replaced when this runs, so the offset is in
                    // final-text coordinates. For example, in `ab{"text":"X"}c` the index is 2,
                    // and later replacements only change text after it.
                    span.index = newFsSpannableString.indexOf(it.value)
                    listSpan.add(span)

                    // Literal, not regex, replacement of the first occurrence. This is what the
                    // index just computed points at.
                    newFsSpannableString = newFsSpannableString.replaceFirst(it.value, span.text)

                } catch (e: Exception) {
                    Timber.d(e.localizedMessage)
                }
            }

        val spannableString = SpannableString(newFsSpannableString)

        listSpan.forEach { localSpan ->
            val spanIndex = localSpan.index
            // Declared non-null, but Gson can leave it null when the JSON has no "type" key, hence
            // the nullable view.
            val types: List<String>? = localSpan.type
            // An "s" value is a size factor, so 1.5 gives 150% text. "c" parses valueText through
            // colorHex. An unknown code or a missing value yields null and adds no span.
            types?.forEach { span ->
                val characterStyle: CharacterStyle? = when (span) {
                    "b" -> StyleSpan(Typeface.BOLD)
                    "i" -> StyleSpan(Typeface.ITALIC)
                    "u" -> UnderlineSpan()
                    "st" -> StrikethroughSpan()
                    "s" -> localSpan.value?.run { RelativeSizeSpan(this) }
                    "c" -> localSpan.valueText?.colorHex()?.let { ForegroundColorSpan(it) }
                    else -> null
                }

                characterStyle?.let {
                    spannableString.setSpan(it, spanIndex, spanIndex + localSpan.text.length, 0)
                }
            }

            // The click span covers the same range as the styles. The listener receives click.id,
            // not the clicked View.
            localSpan.click?.let { click ->
                spannableString.setSpan(
                        CustomClickSpan {
                            clickListener?.invoke(click.id)
                        },
                        spanIndex,
                        spanIndex + localSpan.text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }

    /**
     * Without a listener, click spans are still attached, but tapping them does nothing.
     */
    fun parseToSpan(fsSpannableString: String): SpannableString {
        return parseToSpan(fsSpannableString, null)
    }

    /**
     * Adapts a lambda to ClickableSpan, which by default also draws the range underlined in the
     * link colour.
     */
    class CustomClickSpan(private val onClickListener: (View) -> Unit) : ClickableSpan() {
        override fun onClick(view: View) {
            onClickListener.invoke(view)
        }
    }
}
