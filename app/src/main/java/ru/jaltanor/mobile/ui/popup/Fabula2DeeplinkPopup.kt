/*
 * Shows a popup that sends the user to the photo grid screen and tags that visit with a source
 * string. The secondary constructor turns a top-or-bottom flag into a show mode. initViews hides
 * the title, fills the info text and the button, makes the action button open the grid, and makes
 * the close icon dismiss the popup.
 */
package ru.jaltanor.mobile.ui.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.databinding.PopupFabula2FromOtherBinding
import ru.jaltanor.mobile.ui.activities.PhotosGridV2Activity

class Fabula2DeeplinkPopup(
    view: View,
    val source: String = "source_unknown",
    showMode: PopupWindowShowMode,
) : BasePopup<PopupFabula2FromOtherBinding>(view, showMode) {

    @JvmOverloads
    constructor(
        view: View,
        source: String = "source_unknown",
        isTop: Boolean = true,
    ) : this(view, source, if (isTop) {
        PopupWindowShowMode.Top(20, paramsWidth = ViewGroup.LayoutParams.MATCH_PARENT)
    } else {
        // When isTop is false, the popup is placed at the bottom and still matches the parent's
        // width.
        PopupWindowShowMode.Bottom(0, 8, ViewGroup.LayoutParams.MATCH_PARENT)
    })

    override fun inflateBinding(inflater: LayoutInflater) =
        PopupFabula2FromOtherBinding.inflate(inflater)

    override fun initViews(binding: PopupFabula2FromOtherBinding, pw: PopupWindow) {
        // Visibility is set explicitly here instead of relying on the layout's defaults.
        binding.tvTitle.gone()
        binding.tvInfo.setText(R.string.fabula2_popup_info)
        binding.btnAction.visible()
        binding.btnAction.setText(R.string.fabula2_popup_button)

        binding.btnAction.setOnClickListener {
            // The button's own context starts the screen, and the popup is dismissed afterwards so
            // it does not stay open.
            binding.btnAction.context.run {
                // The grid screen receives the source this popup was created with, which is
                // "source_unknown" when no source is given.
                startActivity(PhotosGridV2Activity.newIntent(this, source))
                pw.dismiss()
            }
        }
        binding.ivClose.setOnClickListener {
            pw.dismiss()
        }
    }
}
