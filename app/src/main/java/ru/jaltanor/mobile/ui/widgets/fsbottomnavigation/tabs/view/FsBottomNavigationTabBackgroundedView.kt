/*
 * Bottom-navigation tab made of a background image with an icon on top and a badge, but no title,
 * since both setText overloads do nothing. Only the vertical padding is overridden, to 4 dp, so
 * start and end padding come from the base class. The background, not the icon, is the view
 * returned by getViewForMenu, and selection is applied to both.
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
import ru.jaltanor.mobile.databinding.ViewFsBottomNavigationTabBackgroundedBinding
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTabView

class FsBottomNavigationTabBackgroundedView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FsBottomNavigationTabView(context, attrs, defStyleAttr) {

  lateinit var binding: ViewFsBottomNavigationTabBackgroundedBinding

  init {
    initView(context)
  }

  override val topPadding get() = 4.dpToPx
  override val bottomPadding get() = 4.dpToPx


  private fun initView(context: Context) {
    val layoutInflater = LayoutInflater.from(context)
    binding = ViewFsBottomNavigationTabBackgroundedBinding.inflate(layoutInflater, this)

    // Lets children draw beyond this view's bounds; clipToPadding is left at its default here,
    // unlike in the other tab views.
    clipChildren = false
  }

  override fun getViewForMenu(): ImageView {
    return binding.ivBackground
  }

  override fun setText(text: String) {
    // Not implemented
  }

  override fun setText(textRes: Int) {
    // Not implemented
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

  override fun setBadge(count: Int) {
    val tvBadge = binding.tvBadge
    if (count > 0) {
      tvBadge.visible()
      tvBadge.text = count.toString()
    } else {
      tvBadge.gone()
    }
  }

  /**
   * Both views get the same state, so selector drawables on either one switch together.
   */
  override fun select(isSelected: Boolean) {
    binding.ivBackground.isSelected = isSelected
    binding.ivIcon.isSelected = isSelected
  }
}
