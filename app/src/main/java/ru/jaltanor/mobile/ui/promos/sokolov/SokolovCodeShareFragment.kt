/*
 * Shows the Sokolov code-sharing promo using data that KnownFeatures.SokolovCodeSharing reads from
 * ConfigManager, so configManager must be injected before initViews runs. If that data is missing,
 * the host activity is closed at once. Otherwise the close, share and QR buttons are wired to the
 * data's link and image, and an "Open" stats event is sent with the source label from the fragment
 * arguments. A click whose link or image is null does nothing and sends no event.
 */
package ru.jaltanor.mobile.ui.promos.sokolov

import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment
import ru.jaltanor.mobile.databinding.FragmentSokolovCodeShareBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.ui.dialogs.PromoCodeQrDialogFragment
import ru.jaltanor.mobile.utils.DialogUtils
import ru.jaltanor.mobile.utils.IntentUtils

class SokolovCodeShareFragment : BaseMvvmFragment(R.layout.fragment_sokolov_code_share) {

    private val binding: FragmentSokolovCodeShareBinding by viewBinding(
        FragmentSokolovCodeShareBinding::bind,
    )

    @Inject
    lateinit var configManager: ConfigManager

    /**
     * Reads the key that newInstance writes; a null source passed there also ends up as "unknown".
     */
    private val source: String by lazy {
        arguments?.getString("open_source") ?: "unknown"
    }

    override fun initViews() {
        // A null result means there is nothing to show, so the whole activity is finished and no
        // listeners or open event are set up.
        val data = KnownFeatures.SokolovCodeSharing.getData(configManager)
        if (data != null) {
            with(binding) {
                ibClose.setOnClickListener { onCloseClick() }
                btnShare.setOnClickListener { onShareClick(data.shareLink) }
                btnQr.setOnClickListener { onQrClick(data.qrCodeImage) }
            }
            Fotostrana.getStatManager().metricaEventUniversal(
                "PartnersPromo",
                "SokolovCodeShare",
                "Open",
                source
            )
        } else {
            activity?.finish()
        }
    }

    /**
     * Nothing is observed here; all work happens in initViews.
     */
    override fun bind() = Unit

    private fun onCloseClick() {
        activity?.finish()
    }

    /**
     * The null check guards both the stats event and the share intent, so a config without a link
     * makes the button inert.
     */
    private fun onShareClick(link: String?) {
        if (link != null) {
            context?.let { ctx ->
                Fotostrana.getStatManager().metricaEventUniversal(
                    "PartnersPromo",
                    "SokolovCodeShare",
                    "Click share"
                )
                IntentUtils.shareText(ctx, "", link)
            }
        }
    }

    private fun onQrClick(qrImage: String?) {
        if (qrImage != null) {
            Fotostrana.getStatManager().metricaEventUniversal(
                "PartnersPromo",
                "SokolovCodeShare",
                "Click show QR"
            )
            // The dialog goes to childFragmentManager, so it belongs to this fragment rather than
            // to the activity.
            DialogUtils.showAllowingStateLoss(
                childFragmentManager,
                PromoCodeQrDialogFragment.instance(qrImageUrl = qrImage)
            )
        }
    }

    companion object {
        fun newInstance(source: String?): SokolovCodeShareFragment {
            return SokolovCodeShareFragment().apply {
                arguments = bundleOf("open_source" to source)
            }
        }
    }
}
