/*
 * Shows the store screen as two tabs. One tab puts StoreTabFmFragment into R.id.container through
 * the child fragment manager, and the other puts StoreTabPointsFragment there. The companion
 * builders store the launch options in the arguments bundle under fixed keys, and onCreate reads
 * them back with defaults. The same bundle is then passed on to whichever child is shown. The view
 * binding must exist before any tab switch, so onCreateView runs first and onViewCreated then
 * picks the starting tab. Tab clicks and outside changeTab calls all go through the same two
 * switch methods.
 */
package ru.jaltanor.mobile.ui.fragments.store

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.FragmentStoreRootBinding
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.ui.fragments.TabInterface
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment
import ru.yoomoney.sdk.gui.utils.extensions.setVisible

class StoreTabsFragment : BaseFragment(),
    TabInterface, StoreChangeTabListener {
    private lateinit var binding: FragmentStoreRootBinding
    private var listener: Delegate? = null
    private var showBackButton = false
    /**
     * Any value other than the two known tab constants falls back to the FM tab wherever it is
     * read.
     */
    private var openTab = StoreArgs.OPEN_TAB_FM
    private var source: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The default applies only when the key is missing. A bundle from newInstance(null)
            // then logs the event "store_open_from_unknown".
            source = it.getString("store_source", "unknown")
            showBackButton = it.getBoolean("store_back_button", false)
            openTab = it.getInt("store_card_open", StoreArgs.OPEN_TAB_FM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentStoreRootBinding.inflate(inflater, container, false)

        binding.tabFm.setTitle(getString(R.string.piggybox_tab_fm))
        binding.tabFm.setOnClickListener {
            Fotostrana.getStatManager().sendEvent("PointsBox", "points_box_go_store_tab_fm")
            onFmClick()
        }
        binding.tabPoints.setTitle(getString(R.string.piggybox_tab_points))
        binding.tabPoints.setOnClickListener {
            onPointsClick()
        }

        if (showBackButton) {
            binding.ibBack.setVisible(true)
            binding.ibBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Source is interpolated as-is, so each distinct source string produces its own event
        // name.
        Fotostrana.getStatManager().sendEvent("AndroidStore", "store_open_from_$source")
        when (openTab) {
            StoreArgs.OPEN_TAB_FM -> {
                onFmClick()
            }

            StoreArgs.OPEN_TAB_PIGGY_BOX -> {
                onPointsClick()
            }

            else -> {
                onFmClick()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host activity implements Delegate. Otherwise
        // openMeetingsClick does nothing.
        if (context is Delegate) {
            listener = context
        }
    }

    /**
     * The enabled flag marks the selected tab, so the transaction runs only when the points tab is
     * not already marked. This means repeated clicks do not recreate the child.
     */
    private fun onPointsClick() {
        if (!binding.tabPoints.isEnabled) {
            binding.tabPoints.isEnabled = true
            binding.tabFm.isEnabled = false
            // The fragment's own arguments are passed through unchanged, so child tabs see the
            // same keys, such as promo_code_input.
            val fragment = StoreTabPointsFragment.newInstance(arguments)
            // Because the commit allows state loss, a switch made after the state is saved can be
            // dropped on restore.
            childFragmentManager.beginTransaction().replace(R.id.container, fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * This is the mirror of onPointsClick. It reads binding, so calling it before onCreateView
     * throws for the uninitialized lateinit property.
     */
    private fun onFmClick() {
        if (!binding.tabFm.isEnabled) {
            binding.tabPoints.isEnabled = false
            binding.tabFm.isEnabled = true
            val fragment = StoreTabFmFragment.newInstance(arguments)
            childFragmentManager.beginTransaction().replace(R.id.container, fragment)
                .commitAllowingStateLoss()
        }
    }

    fun openMeetingsClick() {
        listener?.openMeetingsFromStoreClick()
    }

    interface Delegate {
        fun openMeetingsFromStoreClick()
        fun openLikesIncomingFromStoreClick()
        fun openLikesOutgoingFromStoreClick()
        fun onBillingResult(isSuccess: Boolean, androidBuy: AndroidBuy?)
    }

    /**
     * Uses the same mapping as the starting-tab choice in onViewCreated, so an unknown value
     * selects FM.
     */
    override fun changeTab(selectTab: Int) {
        when (selectTab) {
            StoreArgs.OPEN_TAB_FM -> {
                onFmClick()
            }

            StoreArgs.OPEN_TAB_PIGGY_BOX -> {
                onPointsClick()
            }

            else -> {
                onFmClick()
            }
        }
    }

    override fun onUserClickSameTab() {
    }

    companion object {

        @JvmStatic
        fun newInstance(isBackButton: Boolean, openCard: Int, source: String): StoreTabsFragment {
            return StoreTabsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("store_back_button", isBackButton)
                    putString("store_source", source)
                    putInt("store_card_open", openCard)
                }
            }
        }

        @JvmStatic
        fun newInstance(isBackButton: Boolean, bundle: Bundle): StoreTabsFragment {
            return StoreTabsFragment().apply {
                this.arguments = Bundle().apply {
                    putBoolean("store_back_button", isBackButton)
                    putAll(bundle)
                }
            }
        }

        fun newInstance(bundle: Bundle?): StoreTabsFragment {
            return StoreTabsFragment().apply {
                // A null bundle becomes an empty one, so onCreate's defaults apply: no back
                // button, the FM tab and source "unknown".
                this.arguments = bundle ?: bundleOf()
            }
        }

        /**
         * Returns the same keys as the three-argument newInstance, for callers that build the
         * fragment from a bundle later.
         */
        fun createBundle(
            isBackButton: Boolean,
            openCard: Int,
            source: String,
        ): Bundle {
            return Bundle().apply {
                putBoolean("store_back_button", isBackButton)
                putString("store_source", source)
                putInt("store_card_open", openCard)
            }
        }
        /**
         * Always opens the FM tab without a back button. An omitted code is stored as an empty
         * string rather than left absent.
         */
        fun createBundlePromoCode(inputCode: String = "", source: String): Bundle {
            return Bundle().apply {
                putBoolean("store_back_button", false)
                putInt("store_card_open", StoreArgs.OPEN_TAB_FM)
                putString("store_source", source)
                putString("promo_code_input", inputCode)
            }
        }
    }
}
