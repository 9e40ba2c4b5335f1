/*
 * Shows a swipeable full-screen gallery of photos passed in the fragment arguments, sharing the
 * current page index through NightChatEroPhotosActivity.currentPos: the pager opens at that index
 * and every page change writes it back. onAttach looks up the toolbar-title listener. initViews
 * then reads the photos, builds the pager and prepares the opening transition, which is released
 * once the first image loads. Each selected page updates the "n/total" title and may send a view
 * metric for new or default photos.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import android.content.Context
import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.transitionFragmentOpenPrepare
import ru.jaltanor.mobile._new.core.extensions.transitionFragmentReady
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.FragmentNightChatEroPhotosViewerBinding
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager
import ru.jaltanor.mobile.ui.activities.base.ToolbarTitleListener
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPhotosActivity
import ru.jaltanor.mobile.ui.adapters.nightchat.photos.NightChatEroPhotoItem
import ru.jaltanor.mobile.ui.adapters.nightchat.photos.NightChatEroPhotoViewerFingerprint
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment

class NightChatEroPhotosViewerFragment :
    BaseBindingFragment<FragmentNightChatEroPhotosViewerBinding>(R.layout.fragment_night_chat_ero_photos_viewer) {

    companion object {
        const val ARG_PHOTOS = "ARG_PHOTOS"

        /**
         * Photos travel as a parcelable list under ARG_PHOTOS and are read back in
         * getInstanceData, so both sides must use the same key and item type.
         */
        fun instance(photos: ArrayList<NightChatEroPhotoItem>): NightChatEroPhotosViewerFragment =
            NightChatEroPhotosViewerFragment().apply {
                this.arguments = bundleOf(ARG_PHOTOS to photos)
            }
    }

    /* Inject */
    @Inject
    lateinit var eroBotBartManager: EroBotBartManager

    /* Listener for send title to activity. */
    private var listener: ToolbarTitleListener? = null

    override val binding: FragmentNightChatEroPhotosViewerBinding by viewBinding(FragmentNightChatEroPhotosViewerBinding::bind)

    /* Collect ero photos for view. */
    private var photos = ArrayList<NightChatEroPhotoItem>()

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is checked before the parent fragment. With neither, dev builds throw
        // so the wiring fault shows early, while other builds run without title updates.
        when {
            context is ToolbarTitleListener -> {
                listener = context
            }
            parentFragment is ToolbarTitleListener -> {
                listener = parentFragment as ToolbarTitleListener
            }
            BuildConfig.DEV_BUILD -> {
                throw ClassCastException("Activity/Fragment must implements " + ToolbarTitleListener::class.java)
            }
            else -> listener = null
        }
    }

    override fun initViews() {
        // Photos must be loaded before initViewPager, which submits them to the adapter and uses
        // their count in the title.
        getInstanceData()
        initViewPager()
        // The lambda picks the shared-element target. The pager's first child is treated as its
        // RecyclerView, and the holder at currentPos supplies ivFullscreenPhoto; the result is
        // null if that page is not bound yet.
        transitionFragmentOpenPrepare(R.transition.transition_open) {
            val adapterView = binding.root[0] as? RecyclerView
            adapterView?.findViewHolderForAdapterPosition(NightChatEroPhotosActivity.currentPos)
                ?.itemView?.findViewById<View>(R.id.ivFullscreenPhoto)
        }
    }

    /* Show collect photo. */
    private fun initViewPager() {
        val adapterViewPager = FingerprintAdapter(
            NightChatEroPhotoViewerFingerprint(
                onTap = {},
                onFirstImageLoad = {
                    transitionFragmentReady()
                },
            )
        ).apply {
            submitList(photos)
        }
        // The title is 1-based, so currentPos 0 with 5 photos shows "1/5".
        listener?.setToolbarTitle("${NightChatEroPhotosActivity.currentPos + 1}/${photos.size}")
        binding.root.apply {
            adapter = adapterViewPager
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    sendStat(position)
                    NightChatEroPhotosActivity.currentPos = position
                    listener?.setToolbarTitle("${position + 1}/${photos.size}")
                }
            })
            // Without smooth scroll, the pager jumps straight to the stored page instead of
            // animating there from the first one.
            setCurrentItem(NightChatEroPhotosActivity.currentPos, false)
        }
    }

    private fun sendStat(pos: Int) {
        // Without a current bot id, no page sends a metric.
        val bot = eroBotBartManager.currentBotId ?: return
        val photo = photos[pos]
        if (photo.isNew) {
            // The event key includes the photo id, giving each photo its own key. Because this
            // branch is checked first, a photo flagged both new and default is reported only as
            // new.
            Fotostrana.getStatManager().metricaEventIfChanged(
                "night_chat_ero_view_new_photo_${photo.id}",
                "AnonChat",
                hashMapOf("EroChat" to hashMapOf("PhotoViewer" to hashMapOf("View new photo" to bot.toString())))
            )
        } else if (photo.isDefault) {
            Fotostrana.getStatManager().metricaEventIfChanged(
                "night_chat_ero_view_default_photo_${photo.id}",
                "AnonChat",
                hashMapOf("EroChat" to hashMapOf("PhotoViewer" to hashMapOf("View default photo" to bot.toString())))
            )
        }
    }

    /* Get instance info. */
    private fun getInstanceData() {
        // The typed getParcelableArrayList overload exists only from TIRAMISU on, so older
        // versions use the untyped call. Missing arguments or a missing list give an empty list,
        // so the pager shows no pages and the title total is 0.
        photos = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> arguments?.getParcelableArrayList<NightChatEroPhotoItem>(ARG_PHOTOS)
            else -> arguments?.getParcelableArrayList(
                ARG_PHOTOS,
                NightChatEroPhotoItem::class.java
            )
        } ?: ArrayList()
    }

}
