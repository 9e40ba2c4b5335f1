/*
 * Bottom-navigation tab showing an icon, a title and a numeric badge, with 12 dp padding on every
 * side. The constructor inflates the item layout into this view, and every setter then writes
 * straight into the held binding. Icons come from a resource or from a URL loaded by Glide, and
 * selection is passed only to the icon.
 */
package ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.bumptech.glide.Glide
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.databinding.ViewFsBottomNavigationMenuItemBinding
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTabView

class FsBottomNavigationMenuItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FsBottomNavigationTabView(context, attrs, defStyleAttr) {

  /**
   * Assigned once in initView during construction; because it is lateinit, reading it any earlier
   * throws.
   */
  lateinit var binding: ViewFsBottomNavigationMenuItemBinding

  init {
    initView()
  }

  /**
   * These are getters with no backing field, so each read converts 12 dp to pixels again and still
   * gives a value if read before this class's init block runs.
   */
  override val startPadding get() = 12.dpToPx
  override val topPadding get() = 12.dpToPx
  override val endPadding get() = 12.dpToPx
  override val bottomPadding get() = 12.dpToPx


  private fun initView() {
    val layoutInflater = LayoutInflater.from(context)
    binding = ViewFsBottomNavigationMenuItemBinding.inflate(layoutInflater, this)

    clipChildren = false
    clipToPadding = false
  }

  override fun getViewForMenu(): ImageView {
    return binding.ivIcon
  }

  override fun setText(text: String) {
    binding.tvTitle.text = text
  }

  override fun setText(textRes: Int) {
    binding.tvTitle.setText(textRes)
  }

  override fun setIcon(iconRes: Int) {
    binding.ivIcon.setImageResource(iconRes)
  }

  override fun setIcon(url: String) {
    val iv = binding.ivIcon
    Glide.with(iv.context)
      .load(url)
      .into(iv)
  }

  /**
   * A count of 3 shows "3"; a count of 0 or any negative count hides the badge instead.
   */
  override fun setBadge(count: Int) {
    val tvBadge = binding.tvBadge
    if (count > 0) {
      tvBadge.visible()
      tvBadge.text = count.toString()
    } else {
      tvBadge.gone()
    }
  }

  override fun select(isSelected: Boolean) {
    binding.ivIcon.isSelected = isSelected
  }
}
