/*
 * Shows a non-cancelable, full-screen white dialog holding a Lottie animation as a blocking
 * loader. The window is sized to match the parent both when the dialog is built and again at
 * start. The animation plays only while the fragment is resumed and pauses when it leaves that
 * state.
 */
package ru.jaltanor.mobile.ui.fragments.onboard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import ru.jaltanor.mobile.databinding.DialogHeartLoaderBinding

class ProgressHeartDialogFragment() : DialogFragment() {

    private lateinit var binding: DialogHeartLoaderBinding

    override fun onStart() {
        super.onStart()
        // Applied again after super.onStart has shown the dialog, so the full-screen size holds
        // once the window is on screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.let { window ->
            isCancelable = false
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            window.setGravity(Gravity.CENTER)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding is assigned only here, so onResume and onPause depend on the view
        // having been created first.
        binding = DialogHeartLoaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.lottieLoaderView.playAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.lottieLoaderView.pauseAnimation()
    }

}
