/*
 * Shows a full-screen dialog listing the countries passed in through its arguments and returns the
 * one the user taps to whoever listens for the fragment result. newInstance stores the list in the
 * bundle, setupCountriesList reads it back into the adapter once the view exists, and a tap posts
 * the country under SELECTED_COUNTRY_RESULT and closes the dialog.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.measureScreenHeight
import ru.jaltanor.mobile._new.core.extensions.measureScreenWidth
import ru.jaltanor.mobile._new.data.remote.model.FoundedCountries
import ru.jaltanor.mobile.databinding.DialogOnboardOtherCountriesBinding
import ru.jaltanor.mobile.ui.fragments.onboard.adapter.CountriesAdapter

class OnboardOtherCountriesDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: DialogOnboardOtherCountriesBinding

    /**
     * Created on first use in setupCountriesList; the callback sends the result before dismissing,
     * so a listener registered for SELECTED_COUNTRY_RESULT still receives the country while the
     * dialog closes.
     */
    private val countriesAdapter: CountriesAdapter by lazy {
        CountriesAdapter { country ->
            setFragmentResult(
                requestKey = SELECTED_COUNTRY_RESULT,
                result = bundleOf(SELECTED_COUNTRY_KEY to country)
            )
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because a DialogFragment's style must be set before its dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogOnboardOtherCountriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCountriesList()
    }

    private fun setupCountriesList() {
        binding.rvCountries.apply {
            adapter = countriesAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        countriesAdapter.submitList(
            extractCountries().countries
        )
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        // Runs on every resume, after the window exists, and sizes the dialog to the measured
        // screen width and height.
        dialog?.window?.setLayout(activity.measureScreenWidth(), activity.measureScreenHeight())
    }

    private fun extractCountries(): FoundedCountries {
        // Missing arguments or a missing parcel both yield an empty FoundedCountries, so the list
        // shows nothing instead of failing.
        return arguments?.let {
            BundleCompat.getParcelable(it, KEY_COUNTRIES, FoundedCountries::class.java)
        } ?: FoundedCountries(emptyList())
    }

    companion object {
        const val TAG = "OtherCountriesDialog"
        /**
         * Request and bundle keys shared with the caller that listens for the chosen country.
         */
        const val SELECTED_COUNTRY_RESULT = "SelectedCountryResult"
        const val SELECTED_COUNTRY_KEY = "SelectedCountryKey"

        /**
         * Only newInstance writes this key and only extractCountries reads it.
         */
        private const val KEY_COUNTRIES = "KeyCountries"

        fun newInstance(countries: FoundedCountries) = OnboardOtherCountriesDialog().apply {
            arguments = Bundle().also {
                it.putParcelable(KEY_COUNTRIES, countries)
            }
        }
    }
}
