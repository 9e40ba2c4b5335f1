/*
 * Shows a transparent dialog with a QR image, taken from one of two arguments. When the text
 * argument is non-blank, it is encoded to a bitmap on a background thread and posted back to the
 * main thread. Otherwise a non-blank URL is loaded into the same ImageView through the glide
 * extension.
 */
package ru.jaltanor.mobile.ui.dialogs

import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.concurrent.Executors
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile.databinding.DialogPromocodeQrBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingTransparentDialogFragment

class PromoCodeQrDialogFragment : BaseBindingTransparentDialogFragment(R.layout.dialog_promocode_qr) {

    override val binding by viewBinding(DialogPromocodeQrBinding::bind)

    private val qrText: String? by lazy { arguments?.getString(ARG_QR_TEXT) }
    private val qrImageUrl: String? by lazy { arguments?.getString(ARG_QR_IMAGE_URL) }

    override fun initViews() {
        when {
            // Text takes priority over the URL, and when neither is set the ImageView is left
            // untouched.
            qrText.isNotNullAndBlank() -> generateQr(qrText!!, BarcodeFormat.QR_CODE)
            qrImageUrl.isNotNullAndBlank() -> loadQr(qrImageUrl!!)
        }
    }

    private fun loadQr(qrImageUrl: String) {
        with(binding) {
            ivQR.glide(qrImageUrl)
        }
    }

    private fun generateQr(text: String, format: BarcodeFormat) {
        // A fresh single-thread executor is made per call, and shutdown() right after execute lets
        // the queued encode finish and then ends the thread.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        executor.execute {
            val bitmap = try {
                // The bitmap is 460 by 460 pixels, and any encoding exception becomes null, so
                // nothing is shown.
                BarcodeEncoder().encodeBitmap(text, format, 460, 460)
            } catch (e: Exception) {
                null
            }

            handler.post {
                // The post may run after the dialog is gone, so the bitmap is applied only while
                // the fragment is still added.
                if (isAdded && bitmap != null) {
                    with(binding) {
                        ivQR.setImageBitmap(bitmap)
                    }
                }
            }
        }
        executor.shutdown()
    }

    companion object {

        const val ARG_QR_TEXT = "ARG_QR_TEXT"
        const val ARG_QR_IMAGE_URL = "ARG_QR_IMAGE_URL"

        /**
         * Arguments left out are stored as null, which initViews treats like blank.
         */
        fun instance(qrText: String? = null, qrImageUrl: String? = null): PromoCodeQrDialogFragment {
            return PromoCodeQrDialogFragment().apply {
                arguments = bundleOf(
                    ARG_QR_TEXT to qrText,
                    ARG_QR_IMAGE_URL to qrImageUrl
                )
            }
        }
    }
}
