/*
 * Extension functions that set a TextView's text from HTML, FsSpannable markup, string templates
 * and drawables, and change its colours and paint flags. The resource-id overloads resolve their
 * ids and pass the resulting strings to the String overloads. Those overloads build the spanned
 * text and assign it. setCDATA reuses setLinkColor for its link colour, and a null colour or
 * drawable argument leaves that property unset.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import ru.jaltanor.mobile._new.ui.FsSpannable

fun TextView.setTextHtml(htmlText: String?) {
    // Null input sets the text to null, which clears the view. Legacy mode separates block
    // elements such as paragraphs with blank lines.
    text = htmlText?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
}

fun TextView.setTextOrHide(text: String?) {
    // A null or whitespace-only value hides the view (isVisible = false means GONE) and leaves the
    // previous text in place. Only non-blank text is assigned.
    if (text.isNullOrBlank()) {
        isVisible = false
    } else {
        isVisible = true
        this.text = text
    }
}

fun TextView.stroke() {
    // OR-ing adds strike-through and keeps any other paint flags, so calling it twice has no
    // further effect.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.setColorHex(colorHex: String?) {
    // If colorHex() yields null, the current text colour stays as it is.
    colorHex.colorHex()?.let { setTextColor(it) }
}

fun TextView.setColor(@ColorRes res: Int) {
    setTextColor(ContextCompat.getColor(context, res))
}

fun TextView.setHintColor(@ColorRes res: Int) {
    setHintTextColor(ContextCompat.getColor(context, res))
}

fun TextView.setCDATA(@StringRes res: Int, @ColorRes linkColorRes: Int? = null) {
    text = HtmlCompat.fromHtml(context.getString(res), HtmlCompat.FROM_HTML_MODE_LEGACY)
    // Without LinkMovementMethod the links parsed from the HTML are shown but do not respond to
    // taps.
    movementMethod = LinkMovementMethod.getInstance()
    setLinkColor(linkColorRes)
}

fun TextView.setLinkColor(@ColorRes linkColorRes: Int? = null) {
    // Null means the existing link colour is kept.
    linkColorRes?.let { setLinkTextColor(ContextCompat.getColor(context, it)) }
}

fun TextView.setFsSpan(@StringRes res: Int) {
    setFsSpan(context.getString(res))
}
fun TextView.setFsSpan(@StringRes res: Int, vararg args: Any?) {
    setFsSpan(context.getString(res, *args))
}

fun TextView.setFsSpan(spanText: String?) {
    // SPANNABLE makes the TextView store the spans produced by FsSpannable. Null input clears the
    // text.
    setText(spanText?.let { FsSpannable.parseToSpan(it) }, TextView.BufferType.SPANNABLE)
}

fun TextView.setSpanColor(@StringRes templateTextRes: Int, spannedText: String, @ColorRes colorRes: Int) = getString(templateTextRes, spannedText).let { template ->
    SpannableString(template).apply {
        // The span covers the first occurrence of spannedText only. With template "Hi %s!" and
        // "Bob", "Bob" is coloured. If
        // the template text already contains spannedText earlier, colouring starts there. If it is
        // absent, indexOf gives -1 and setSpan throws.
        setSpan(ForegroundColorSpan(getColor(colorRes)), template.indexOf(spannedText), template.indexOf(spannedText) + spannedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }.let { text = it }
}

fun TextView.setSpanColor(@StringRes templateTextRes: Int, @StringRes spannedTextRes: Int, @ColorRes colorRes: Int) {
    setSpanColor(templateTextRes, getString(spannedTextRes), colorRes)
}

fun TextView.setSpans(@StringRes templateTextRes: Int, spannedText: String, vararg spans: Any) = getString(templateTextRes, spannedText).let { template ->
    SpannableString(template).apply {
        // Every span gets the same range as in setSpanColor: the first occurrence only,
        // throwing if spannedText is absent.
        for (span in spans) setSpan(span, template.indexOf(spannedText), template.indexOf(spannedText) + spannedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }.let { text = it }
}

fun TextView.setSpans(@StringRes templateTextRes: Int, @StringRes spannedTextRes: Int, vararg spans: Any) {
    setSpans(templateTextRes, getString(spannedTextRes), *spans)
}

fun TextView.setDrawable(
    @DrawableRes drawableResLeft: Int? = null,
    @DrawableRes drawableResTop: Int? = null,
    @DrawableRes drawableResRight: Int? = null,
    @DrawableRes drawableResBottom: Int? = null
) {
    // A null resource gives a null drawable, so that side is cleared by the call below.
    val drawableLeft = drawableResLeft?.let { ContextCompat.getDrawable(context, it) }
    val drawableTop = drawableResTop?.let { ContextCompat.getDrawable(context, it) }
    val drawableRight = drawableResRight?.let { ContextCompat.getDrawable(context, it) }
    val drawableBottom = drawableResBottom?.let { ContextCompat.getDrawable(context, it) }

    // Each drawable is drawn at its own intrinsic size.
    setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom)
}

fun TextView.setTextWithDrawable(@StringRes stringRes: Int, @DrawableRes drawableRes: Int, getPos: (String) -> Int) = setTextWithDrawable(getString(stringRes), drawableRes, getPos)

fun TextView.setTextWithDrawable(string: String, @DrawableRes drawableRes: Int, getPos: (String) -> Int) {
    val spannableString = SpannableString(string)
    // The bounds must be set before the drawable goes into an ImageSpan, or the span has no size
    // to draw.
    val drawable = ContextCompat.getDrawable(context, drawableRes)?.also { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
    val placeholder = if (drawable != null) ImageSpan(drawable, 1) else null
    // getPos returns the index of the single character the image replaces. For example, with "Pay
    // @ now" and getPos returning 4, the "@" at [4, 5) is drawn as the icon. An index outside the
    // string makes setSpan throw.
    getPos(string).let {
        spannableString.setSpan(placeholder, it, it + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    text = spannableString
}

fun TextView.setText(@StringRes stringRes: Int, vararg args: Any?) {
    text = getString(stringRes, *args)
}
