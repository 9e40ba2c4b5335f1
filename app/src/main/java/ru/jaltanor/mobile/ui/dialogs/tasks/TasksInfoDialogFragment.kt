/*
 * Shows an info dialog whose title has the part between « and » coloured with tasks_mint, plus a
 * close button that dismisses it.
 */
package ru.jaltanor.mobile.ui.dialogs.tasks

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.DialogTasksInfoBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingTransparentDialogFragment

class TasksInfoDialogFragment :
    BaseBindingTransparentDialogFragment(R.layout.dialog_tasks_info) {

    override val binding by viewBinding(DialogTasksInfoBinding::bind)

    override fun initViews() {
        initSpans()

        binding.ibClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun initSpans() {
        val text = getString(R.string.tasks_info_title)

        val spanned = SpannableString(text)

        // Colour the quoted part of the title, including the guillemets
        val textColor = ContextCompat.getColor(requireContext(), R.color.tasks_mint)
        // The title string must contain « before ». For "Do «Jobs» now", start is 3 and end is 9,
        // so the span covers both marks. A missing « gives -1 and a missing » gives 0, which are
        // not valid span bounds.
        val start = text.indexOf("«")
        val end = text.indexOf("»") + 1

        spanned.setSpan(
            ForegroundColorSpan(textColor),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvTitle.text = spanned
        // This lets clickable spans in the title react to taps; the colour span itself is not
        // clickable.
        binding.tvTitle.movementMethod = LinkMovementMethod.getInstance()
    }
}
