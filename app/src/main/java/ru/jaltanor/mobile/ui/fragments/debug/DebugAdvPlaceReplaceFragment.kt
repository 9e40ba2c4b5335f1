/*
 * Lets a debug user view and rewrite the local ad place overrides held by FsLocalAdsManagerV2.
 * initViews adds one row per stored place into llPlaces, plus an empty row for each tap on the add
 * button; each row holds a place id, a block id, a provider spinner and a type spinner. On save
 * the stored places are cleared first and then rebuilt by reading every row back, so the rows on
 * screen become the whole new set.
 */
package ru.jaltanor.mobile.ui.fragments.debug

import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile._new.core.extensions.toast
import ru.jaltanor.mobile.databinding.FragmentDebugAdvReplacePlaceBinding
import ru.jaltanor.mobile.databinding.ItemDebugAdvReplacePlaceBinding
import ru.jaltanor.mobile.managers.adslocal.FsLocalAdsManagerV2
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment

class DebugAdvPlaceReplaceFragment : BaseBindingFragment<FragmentDebugAdvReplacePlaceBinding>(R.layout.fragment_debug_adv_replace_place) {
    override val binding by viewBinding(FragmentDebugAdvReplacePlaceBinding::bind)

    private val localAdManager = FsLocalAdsManagerV2
    /**
     * Provider ids offered in the spinner; they are shown as strings and parsed back with toInt on
     * save.
     */
    private val providersList = listOf(1, 37)
    private val typesList = listOf("interstitial", "rewarded", "native", "banner")

    override fun initViews() {
        localAdManager.getPlaces().forEach { place ->
            val placeView = ItemDebugAdvReplacePlaceBinding.inflate(layoutInflater)
            placeView.etPlaceId.setText(place.placeId.toString())
            placeView.etBlockId.setText(place.blockId)

            // A stored provider id missing from providersList, such as 5, finds no index in
            // setupSpinner, so the spinner keeps its first entry and saving would write provider
            // 1.
            placeView.spinProvider.setupSpinner(providersList.map(Int::toString), place.providerId.toString())
            placeView.spinType.setupSpinner(typesList, place.adsType)

            binding.llPlaces.addView(placeView.root)
        }


        binding.btnAdd.setOnClickListener {
            val placeView = ItemDebugAdvReplacePlaceBinding.inflate(layoutInflater)
            placeView.spinProvider.setupSpinner(providersList.map(Int::toString))
            placeView.spinType.setupSpinner(typesList)
            binding.llPlaces.addView(placeView.root)
        }

        binding.btnSave.setOnClickListener {
            onSaveClick()
        }
    }

    private fun onSaveClick() {
        // Clearing before reading the rows means a row that fails the checks below is dropped from
        // the stored set rather than kept at its old value.
        localAdManager.clearPlaces()

        // The range includes childCount itself; getChildAt returns null for that index and ?.let
        // skips it.
        for (i in 0..binding.llPlaces.childCount) {
            binding.llPlaces.getChildAt(i)?.let { placeView ->
                val bind = ItemDebugAdvReplacePlaceBinding.bind(placeView)

                val placeId = bind.etPlaceId.text.toString()
                val blockId = bind.etBlockId.text.toString()
                val providerId = bind.spinProvider.selectedItem as? String
                val adsType = bind.spinType.selectedItem as? String
                val placeIdInt = placeId.toIntOrNull()
                // A place id such as "12a" gives null from toIntOrNull, and that row is not saved.
                if (placeIdInt != null && placeId.isNotNullAndBlank() && blockId.isNotNullAndBlank() && providerId.isNotNullAndBlank() && adsType.isNotNullAndBlank()) {
                    localAdManager.overridePlace(placeIdInt, blockId, providerId!!.toInt(), adsType!!)
                }
            }
        }

        // The toast appears even when some rows were skipped.
        toast("Сохранено")
    }

    /**
     * Fills the spinner from list and preselects selectedItem by exact string match; with null or
     * no match the spinner stays at its default first position.
     */
    private fun AppCompatSpinner.setupSpinner(list: List<String>, selectedItem: String? = null) {
        this.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list)
        if (selectedItem != null) {
            val indexOfSelectedItem = list.indexOf(selectedItem)
            if (indexOfSelectedItem != -1) {
                setSelection(indexOfSelectedItem)
            }
        }
    }
}
