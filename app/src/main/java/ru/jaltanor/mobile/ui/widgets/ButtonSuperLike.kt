/*
 * A super-like button with a count badge, inflated through view binding. Taps on the inner image
 * button are passed on to this view's own click handling. The badge starts hidden and is shown
 * only for positive counts.
 */
package ru.jaltanor.mobile.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.databinding.ViewButtonSuperlikeBinding

class ButtonSuperLike: FrameLayout {
    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    lateinit var binding: ViewButtonSuperlikeBinding

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = ViewButtonSuperlikeBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvSlCount.gone()

        binding.ibSuperLike.setOnClickListener {
            // performClick fires the OnClickListener set on this FrameLayout, so callers register
            // on the outer view rather than on the binding.
            performClick()
        }

        if (isInEditMode) {
            // In the layout editor a sample count of 99 makes the badge visible.
            setSuperLikeCount(99)
        }
    }

    fun setSuperLikeCount(count: Int) {
        // The text is updated even for counts of 0 or less, but the badge is then hidden.
        binding.tvSlCount.text = "$count"

        if(count <= 0) {
            binding.tvSlCount.gone()
        } else {
            binding.tvSlCount.visible()
        }
    }
}
