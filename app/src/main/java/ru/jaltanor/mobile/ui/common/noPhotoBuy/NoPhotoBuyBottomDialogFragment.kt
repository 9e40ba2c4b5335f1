/*
 * Shows a bottom sheet telling the user they lack a photo, with text chosen by their photo status
 * and a button to load one. newInstance stores the status in the arguments, and photoStatus reads
 * it back lazily, using the typed getSerializable on Android 13 and later. onAttach resolves a
 * Listener, and the load button calls it before dismissing.
 */
package ru.jaltanor.mobile.ui.common.noPhotoBuy

import android.content.Context
import android.os.Build
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.core.base.dialog.bottom.BaseDaggerBottomSheetDialogFragment
import ru.jaltanor.mobile.databinding.DialogNoPhotoBuyBinding
import ru.jaltanor.mobile.models.UserPhotoStatus

class NoPhotoBuyBottomDialogFragment : BaseDaggerBottomSheetDialogFragment(R.layout.dialog_no_photo_buy) {

    companion object {
        private const val ARGUMENT_PHOTO_STATUS = "argument_photo_status"

        @JvmStatic
        fun newInstance(status: UserPhotoStatus?): NoPhotoBuyBottomDialogFragment =
            NoPhotoBuyBottomDialogFragment().apply {
                arguments = bundleOf(ARGUMENT_PHOTO_STATUS to status)
            }
    }

    override val binding by viewBinding(DialogNoPhotoBuyBinding::bind)

    private var listener: Listener? = null

    private val photoStatus: UserPhotoStatus? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                getSerializable(ARGUMENT_PHOTO_STATUS) as UserPhotoStatus?
            } else {
                getSerializable(ARGUMENT_PHOTO_STATUS, UserPhotoStatus::class.java)
            }
        }
    }

    // The listener is the host activity or, failing that, the parent fragment; dev builds fail fast otherwise.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is Listener) context
        else if (parentFragment != null && (parentFragment == null || parentFragment is Listener)) {
            parentFragment as Listener?
        } else if (BuildConfig.DEV_BUILD) {
            throw ClassCastException(
                "Activity/Fragment must implements ${Listener::class.java}"
            )
        } else null
    }

    override fun initViews() = with(binding) {
        // With no status or no defaultRes, tvInfo keeps the text from its layout.
        photoStatus?.defaultRes?.let(tvInfo::setText)

        btnClose.setOnClickListener { dismissAllowingStateLoss() }
        btnLoad.setOnClickListener {
            listener?.onConfirmLoadPhoto()
            // dismissAllowingStateLoss lets the sheet close even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
    }

    interface Listener {
        fun onConfirmLoadPhoto()
    }
}
