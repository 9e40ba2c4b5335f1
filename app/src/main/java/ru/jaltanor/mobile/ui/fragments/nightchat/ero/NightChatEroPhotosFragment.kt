/*
 * Shows a bot's photo album as a list and opens a full-screen viewer with a shared-element
 * animation. initViews reads the arguments, logs an album-open event and wires a fingerprint
 * adapter whose callbacks open the viewer, open the gifts sheet or call transitionFragmentReady.
 * Photos come from two chained manager calls, details then album, and are kept in photos so a
 * rebuilt view can reuse them. The static NightChatEroPhotosActivity.currentPos is shared state:
 * openViewer writes it, and the exit shared-element callback and scrollToPosition read it to match
 * and reveal the photo the viewer last showed.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import android.content.Context
import android.transition.TransitionInflater
import android.transition.TransitionSet
import android.view.View
import android.widget.ImageView
import androidx.core.app.SharedElementCallback
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.getArgumentsLongOrNull
import ru.jaltanor.mobile._new.core.extensions.onBackPress
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.transitionFragmentReady
import ru.jaltanor.mobile._new.data.mapper.toPresentation
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.FragmentNightChatEroPhotosBinding
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager
import ru.jaltanor.mobile.ui.activities.base.ToolbarTitleListener
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPhotosActivity
import ru.jaltanor.mobile.ui.adapters.nightchat.photos.NightChatEroPhotoFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.photos.NightChatEroPhotoItem
import ru.jaltanor.mobile.ui.dialogs.nightchat.ero.NightChatEroGiftsBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment

class NightChatEroPhotosFragment :
    BaseBindingFragment<FragmentNightChatEroPhotosBinding>(R.layout.fragment_night_chat_ero_photos),
    NightChatEroGiftsBottomSheetDialogFragment.Listener {

    companion object {
        const val SOURCE_Popup_PhotoOpened = "SOURCE_Popup_PhotoOpened"
        const val SOURCE_MessagePhoto_Photo = "SOURCE_MessagePhoto_Photo"
        const val SOURCE_MessageLocal_Photo = "SOURCE_MessageLocal_Photo"
        const val SOURCE_Toolbar = "SOURCE_Toolbar"

        private const val SOURCE_Unknown = "SOURCE_Unknown"
        private const val ARG_BOT_ID = "ARG_BOT_ID"
        private const val ARG_SOURCE = "ARG_SOURCE"

        /**
         * Packs botId and source into the arguments, which getInstanceData reads back in
         * initViews.
         */
        fun instance(botId: Long, source: String) = NightChatEroPhotosFragment().apply {
            arguments = bundleOf(ARG_BOT_ID to botId, ARG_SOURCE to source)
        }
    }

    override val binding: FragmentNightChatEroPhotosBinding by viewBinding(FragmentNightChatEroPhotosBinding::bind)
    /**
     * Holds the last loaded list. It is handed to the viewer and resubmitted by initViews, so a
     * recreated view does not fetch the album again.
     */
    var photos: ArrayList<NightChatEroPhotoItem> = arrayListOf()

    private var botId: Long? = null
    private var source: String = SOURCE_Unknown

    @Inject
    lateinit var eroBotBartManager: EroBotBartManager

    lateinit var fingerprint: NightChatEroPhotoFingerprint
    lateinit var adapter: FingerprintAdapter

    private var listener: ToolbarTitleListener? = null

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is looked up on the host context first, then on the parent fragment. A dev
        // build throws if neither implements it; otherwise title updates are skipped.
        listener = when {
            context is ToolbarTitleListener -> context
            parentFragment is ToolbarTitleListener -> parentFragment as ToolbarTitleListener
            BuildConfig.DEV_BUILD -> throw ClassCastException("Activity/Fragment must implements ${ToolbarTitleListener::class.java}")
            else -> null
        }
    }

    override fun initViews() {
        getInstanceData()

        Fotostrana.getStatManager().metricaEvent("AnonChat", hashMapOf<String, Any>(
            "EroChat" to hashMapOf(
                "Album" to hashMapOf("Open" to hashMapOf(
                    "BotId" to botId,
                    "Source" to source,
                ))
            )
        ))

        // The first callback receives the tapped position and row view, the second opens the gifts
        // sheet, and the third calls transitionFragmentReady.
        fingerprint = NightChatEroPhotoFingerprint(
            { _, pos, view -> openViewer(pos, view) },
            { showDialog(NightChatEroGiftsBottomSheetDialogFragment()) },
            { transitionFragmentReady() }
        )

        adapter = FingerprintAdapter(fingerprint).apply {
            binding.rvPhotos.adapter = this
        }
        // An empty list means nothing has loaded yet, so it fetches; otherwise the kept list is
        // shown without a request.
        if (photos.isEmpty()) updatePhotos()
        else adapter.submitList(photos)

        TransitionInflater.from(context).inflateTransition(R.transition.transition_close).also {
            exitTransition = it
        }
        // When the album is left or re-entered, the first shared-element name is mapped to the
        // ivPhoto of the row at currentPos. If that row has no view holder, the default mapping is
        // kept.
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: List<String>, sharedElements: MutableMap<String, View>) {
                val vh = binding.rvPhotos.findViewHolderForAdapterPosition(NightChatEroPhotosActivity.currentPos)
                vh?.itemView?.findViewById<View>(R.id.ivPhoto)?.let { sharedElements[names[0]] = it }
            }
        })
        postponeEnterTransition()

        // With no argument this reveals the row at currentPos, the photo last opened in the
        // viewer.
        scrollToPosition()
    }

    /**
     * Re-runs both requests after a gift purchase so the shown album reflects the new state.
     */
    override fun onGiftBuySuccess() = updatePhotos()

    /**
     * Does nothing without a bot id. The details response supplies the toolbar title, the gift
     * total and the album id that the photos request needs. A failed details call only hides
     * progress and shows a toast. A failed photos call also leaves the screen through onBackPress.
     */
    private fun updatePhotos() {
        val id = botId ?: return
        showProgress()
        eroBotBartManager.getBotDetails(
            id,
            {
                hideProgress()
                eroBotBartManager.showToastError(context)
            },
            { details ->
                // The response may arrive after the fragment has been detached
                if (!isAdded) return@getBotDetails
                listener?.setToolbarTitle(details.name)
                fingerprint.setMaxGiftsCount(details.giftProgress.total)

                eroBotBartManager.getBotPhotos(
                    id,
                    details.album.id,
                    {
                        hideProgress()
                        eroBotBartManager.showToastError(context)
                        onBackPress()
                    },
                    { items ->
                        if (!isAdded) return@getBotPhotos
                        hideProgress()
                        val photos = items.map { it.toPresentation() }
                        // Scroll to the first new photo, or to the start if there is none
                        val currentItem = photos.indexOfFirst { it.isNew }
                            .takeIf { pos -> pos != -1 }
                            ?: 0
                        this.photos = ArrayList(photos)
                        // The scroll is scheduled in the commit callback, so it targets the list
                        // that was just submitted.
                        adapter.submitList(photos) { scrollToPosition(currentItem) }
                    })
            })
    }

    /**
     * Waits for the next layout so findViewByPosition sees laid-out rows. The listener removes
     * itself first, so it fires once. A scroll happens only when the row is absent or
     * isViewPartiallyVisible reports it cut off.
     */
    internal fun scrollToPosition(pos: Int = NightChatEroPhotosActivity.currentPos) {
        binding.rvPhotos.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    binding.rvPhotos.removeOnLayoutChangeListener(this)
                    binding.rvPhotos.layoutManager?.let { layoutManager ->
                        val view = layoutManager.findViewByPosition(pos)
                        if (view == null || layoutManager.isViewPartiallyVisible(view, false, true)) {
                            // Posting moves the scroll out of the layout callback and into a later
                            // frame.
                            binding.rvPhotos.post {
                                layoutManager.scrollToPosition(pos)
                            }
                        }
                    }
                }
            }
        )
    }

    private fun openViewer(pos: Int, view: View) {
        // Stored before the transaction so the shared-element callback and the later scroll back
        // use this position.
        NightChatEroPhotosActivity.currentPos = pos
        (exitTransition as? TransitionSet)?.excludeTarget(view, true)
        val sharedElement = view.findViewById<ImageView>(R.id.ivPhoto)
        // Reordering is allowed for the shared-element transition. The back-stack entry makes Back
        // return to this album.
        parentFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .addSharedElement(sharedElement, sharedElement.transitionName)
            .replace(R.id.container, NightChatEroPhotosViewerFragment.instance(photos), NightChatEroPhotosViewerFragment::class.simpleName)
            .addToBackStack(null)
            .commit()
    }

    private fun getInstanceData() {
        // Stays null when the argument is missing, which makes updatePhotos return early.
        botId = getArgumentsLongOrNull(ARG_BOT_ID)
        source = arguments?.getString(ARG_SOURCE) ?: SOURCE_Unknown
    }
}
