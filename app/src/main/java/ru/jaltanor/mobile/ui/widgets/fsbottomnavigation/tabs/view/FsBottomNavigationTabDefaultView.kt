/*
 * Plain bottom-navigation tab with an icon, a text label and a numeric badge, inflated into itself
 * at construction. It overrides no padding, so the base class values apply. Setters write into the
 * binding, URL icons load through Glide, and selection is mirrored onto both the icon and the
 * label.
 */
package ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.bumptech.glide.Glide
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.databinding.ViewFsBottomNavigationTabBinding
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTabView

class FsBottomNavigationTabDefaultView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FsBottomNavigationTabView(context, attrs, defStyleAttr) {

  lateinit var binding: ViewFsBottomNavigationTabBinding

  init {
    initView()
  }

  private fun initView() {
    val layoutInflater = LayoutInflater.from(context)
    binding = ViewFsBottomNavigationTabBinding.inflate(layoutInflater, this)

    clipChildren = false
    // Set together with clipChildren so that children can draw into the padding area and past the
    // view's edges.
    clipToPadding = false
  }

  override fun getViewForMenu(): ImageView {
    return binding.ivIcon
  }

  override fun setText(text: String) {
    binding.tvText.text = text
  }

  override fun setText(textRes: Int) {
    binding.tvText.setText(textRes)
  }

  override fun setIcon(iconRes: Int) {
    binding.ivIcon.setImageResource(iconRes)
  }

  override fun setIcon(url: String) {
    val iv = binding.ivIcon
    // The request is tied to the view's context, so Glide follows that context's lifecycle when
    // loading into the icon.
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

  override fun select(isSelected: Boolean) {
    binding.ivIcon.isSelected = isSelected
    binding.tvText.isSelected = isSelected
  }
}
