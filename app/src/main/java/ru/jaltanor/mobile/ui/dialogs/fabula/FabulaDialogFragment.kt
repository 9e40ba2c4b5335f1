/*
 * Shows a dialog with a before and an after photo taken from a FabulaConfig in the fragment
 * arguments, and lets the user pick which one to keep. newInstance puts the config into the
 * arguments bundle, the lazy properties read it back on first use, and initViews loads both images
 * and wires the clicks. Tapping an image opens a comparison activity, while each button sends the
 * order id and the chosen photo id to the photo API with the session token. A spinner shows during
 * the request; on success a stat event is logged, a toast shown and the dialog dismissed,
 * otherwise an error toast appears and the dialog stays open.
 */
package ru.jaltanor.mobile.ui.dialogs.fabula

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.safedk.android.utils.Logger
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.data.remote.model.responses.FabulaConfig
import ru.jaltanor.mobile._new.data.remote.model.responses.Photo
import ru.jaltanor.mobile._new.data.remote.model.responses.SuccessResponse
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.databinding.DialogFabulaBinding
import ru.jaltanor.mobile.ui.activities.ComparePhotosActivity
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingTransparentDialogFragment

class FabulaDialogFragment : BaseBindingTransparentDialogFragment(R.layout.dialog_fabula) {

    override val binding: DialogFabulaBinding by viewBinding(
        { fragment: Fragment -> DialogFabulaBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )

    @Inject
    lateinit var retrofitManager: RetrofitManager

    /**
     * Read once, on first access. The getParcelable overload that takes a class exists only from
     * API 33, so older versions use the untyped overload. The value is null when the fragment has
     * no arguments.
     */
    private val fabulaConfig: FabulaConfig? by lazy {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable<FabulaConfig>(ARG_FABULA_CONFIG)
        } else {
            arguments?.getParcelable(ARG_FABULA_CONFIG, FabulaConfig::class.java)
        }
    }
    /**
     * Both photos derive from the config. A null config makes both null, so the images get null
     * urls and selectPhoto sends a null id.
     */
    private val beforePhoto: Photo? by lazy { fabulaConfig?.beforePhoto }
    private val afterPhoto: Photo? by lazy { fabulaConfig?.afterPhoto }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment flag and the dialog's own flags are all cleared, so back presses and
        // outside taps cannot close it. The dialog closes on its own only after a successful
        // selection.
        this.isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun initViews() {
        Fotostrana.getStatManager().metricaEventUniversal(
            "PhotoAI",
            "ShowDialog",
            "OrderId: ${fabulaConfig?.orderId}"
        )

        binding.sivBefore.glide(beforePhoto?.url)
        binding.sivAfter.glide(afterPhoto?.url)

        binding.sivBefore.setOnClickListener { openComparePhotos() }
        binding.sivAfter.setOnClickListener { openComparePhotos() }

        binding.btnBefore.setOnClickListener { selectPhoto(isAfter = false) }
        binding.btnAfter.setOnClickListener { selectPhoto(isAfter = true) }
    }

    private fun openComparePhotos() {
        safedk_FabulaDialogFragment_startActivity_7e9baaa478d4bfe851c12fa963bed4d2(
            this,
            ComparePhotosActivity.newIntent(context, beforePhoto?.url, afterPhoto?.url)
        )
    }

    private fun selectPhoto(isAfter: Boolean) {
        showLoader()

        val orderId = fabulaConfig?.orderId
        // When isAfter is true, the after photo's id is sent; when it is false, the before photo's
        // id is sent. The same flag picks the stat label "Enhanced" or "Original" below.
        val photoId = if (isAfter) afterPhoto?.id else beforePhoto?.id

        retrofitManager.photoApi
            .setEnhancementResult(FsOapiSession.getInstance().token, orderId, photoId)
            .enqueue(object : Callback<BaseResultResponse<SuccessResponse>> {
                override fun onResponse(
                    call: Call<BaseResultResponse<SuccessResponse>>,
                    response: Response<BaseResultResponse<SuccessResponse>>
                ) {
                    // This runs after the network round trip, when the fragment may already be
                    // detached. hideLoader checks isAdded for that case.
                    hideLoader()
                    // Only a body with a result whose success is exactly true counts. A null body,
                    // a null result or success false all lead to the error toast.
                    val success = response.body()?.result?.success == true
                    if (success) {
                        Fotostrana.getStatManager().metricaEventUniversal(
                            "PhotoAI",
                            "SelectPhoto",
                            if (isAfter) "Enhanced" else "Original"
                        )
                        showToast(R.string.fabula_dialog_select_photo_success)
                        // The response can arrive after the state has been saved, so the
                        // state-loss-tolerant dismiss is used.
                        dismissAllowingStateLoss()
                    } else {
                        showToast(R.string.fabula_dialog_select_photo_error)
                    }
                }

                // Transport or parsing failures end the same way as an unsuccessful result: the
                // spinner is hidden and an error toast shown. The dialog stays open so the user
                // can try again.
                override fun onFailure(
                    call: Call<BaseResultResponse<SuccessResponse>>,
                    t: Throwable
                ) {
                    hideLoader()
                    showToast(R.string.fabula_dialog_select_photo_error)
                }
            })
    }

    private fun showLoader() {
        // The binding needs the fragment's view, so it is touched only while the fragment is
        // added.
        if (!isAdded) return
        binding.spinnerBase.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        if (!isAdded) return
        binding.spinnerBase.visibility = View.GONE
    }

    companion object {
        const val ARG_FABULA_CONFIG = "ARG_FABULA_CONFIG"

        fun newInstance(fabulaConfig: FabulaConfig) =
            FabulaDialogFragment().apply {
                // The config is stored as a Parcelable under ARG_FABULA_CONFIG, which is the key
                // the lazy fabulaConfig reads.
                arguments = bundleOf(ARG_FABULA_CONFIG to fabulaConfig)
            }

        // Logs the call through SafeDK and starts the activity only for a non-null intent
        @JvmStatic
        fun safedk_FabulaDialogFragment_startActivity_7e9baaa478d4bfe851c12fa963bed4d2(
            fragment: FabulaDialogFragment,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/dialogs/fabula/FabulaDialogFragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            fragment.startActivity(intent)
        }
    }
}
