/*
 * Runs an onboarding step where the user marks any of six country cards and may also choose one
 * extra country from a dialog. Card choices are held as ids 1 to 6 in selectedCards. The extra
 * country comes back as a fragment result and is shown with its name and flag. The country list is
 * fetched once over Retrofit and cached in loadedCountries. Every change goes through
 * updateCardsSelection, which repaints the cards and enables the next button only when something
 * is chosen.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.addOrRemoveInList
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.setColor
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.data.remote.model.FoundedCountries
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.onboard.GetCountriesResponse
import ru.jaltanor.mobile.databinding.FragmentOnboardCountryPriorityBinding
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent

class OnboardCountryPriorityFragment :
    BaseBindingOnboardFragment<FragmentOnboardCountryPriorityBinding>(R.layout.fragment_onboard_country_priority) {

    companion object {
        const val TAG = "OnboardCountryPriorityFragment"

        /**
         * Each card has its own id from 1 to 6, so a contains check on selectedCards gives that
         * card's state without touching the others.
         */
        private const val FIRST_INDEX = 1
        private const val SECOND_INDEX = 2
        private const val THIRD_INDEX = 3
        private const val FOURTH_INDEX = 4
        private const val FIFTH_INDEX = 5
        private const val SIXTH_INDEX = 6

        fun newInstance(bundle: Bundle): OnboardCountryPriorityFragment {
            val fragment = OnboardCountryPriorityFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override val binding: FragmentOnboardCountryPriorityBinding by viewBinding(FragmentOnboardCountryPriorityBinding::bind)

    @Inject
    lateinit var retrofitManager: RetrofitManager

    @Inject
    lateinit var onboardConfigStepManager: OnboardConfigStepsManager

    override val nextButton: Button
        get() = binding.btnNextStep
    override val stepTag: String
        get() = TAG

    /**
     * Holds the last country returned by the picker dialog, so setupOtherCountryContainer can
     * restore the text and flag when initViews runs again on a new view.
     */
    private var otherCountry: GetCountriesResponse? = null
    /**
     * Holds the ids of the cards that are currently marked. The click handlers change it through
     * addOrRemoveInList, and updateCardsSelection reads it with contains.
     */
    private val selectedCards: MutableList<Int> = mutableListOf()

    /**
     * Stays null until the first successful load. After that, taps on the field open the dialog
     * straight away, with no new request.
     */
    var loadedCountries: FoundedCountries? = null

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendOnboardingStepEvent("User preferred country")
    }

    /**
     * updateCardsSelection runs before setupOtherCountryContainer. If a country is already stored,
     * updateOtherCountry then runs the check again after filling in the text, so the button
     * reflects both sources.
     */
    override fun initViews() {
        binding.tvCountryPriorityTitle.setFsSpan(R.string.onboard_country_priority_title)
        setCountryPickedResultListener()
        setupNextBtnClickListener()
        setupCountryPriorityCards()
        updateCardsSelection()
        setupOtherCountryContainer()
    }

    /**
     * If the result bundle lacks the parcel, otherCountry becomes null and the field is left
     * unchanged.
     */
    private fun setCountryPickedResultListener() =
        setFragmentResultListener("SelectedCountryResult") { _, bundle ->
            otherCountry = BundleCompat.getParcelable(bundle, "SelectedCountryKey", GetCountriesResponse::class.java)
                ?.also { updateOtherCountry(it) }
        }

    private fun setupNextBtnClickListener() {
        binding.btnNextStep.setOnClickListener {
            openNextStep { it }
        }
    }

    private fun setupOtherCountryContainer() {
        otherCountry?.let { updateOtherCountry(it) }
        // Hides the clear icon while nothing is entered, for example on first display when no
        // country has been picked yet.
        if (binding.etOtherCountry.text?.isBlank() == true) {
            binding.etOtherCountryContainer.isEndIconVisible = false
        }
        // Clearing removes the flag and the text, then recomputes the button state. With no cards
        // marked, the next button becomes disabled.
        binding.etOtherCountryContainer.setEndIconOnClickListener {
            binding.etOtherCountryContainer.startIconDrawable = null
            binding.etOtherCountry.setText("")
            updateCardsSelection()
            binding.etOtherCountryContainer.isEndIconVisible = false
        }
        // Tapping the field uses the cached list if there is one. Otherwise it loads the list,
        // wraps it in FoundedCountries and caches it before opening the dialog.
        binding.etOtherCountry.setOnClickListener {
            loadedCountries?.let {
                showOtherCountriesDialog()
            } ?: getCountries {
                loadedCountries = FoundedCountries(it)
                showOtherCountriesDialog()
            }
        }
    }

    private fun showOtherCountriesDialog() {
        OnboardOtherCountriesDialog.newInstance(loadedCountries!!)
            .show(activity!!.supportFragmentManager, "OtherCountriesDialog")
    }

    /**
     * The loader is dismissed on both paths. onCountriesLoaded runs only when the body and its
     * result are both non-null, so an error status or empty body just closes the loader. A
     * transport failure shows the network error toast instead.
     */
    private fun getCountries(onCountriesLoaded: (List<GetCountriesResponse>) -> Unit) {
        showHeartLoader()
        retrofitManager.onboardApi.getCountries().enqueue(object :
            Callback<BaseResultResponse<List<GetCountriesResponse>>> {
            override fun onResponse(
                call: Call<BaseResultResponse<List<GetCountriesResponse>>>,
                response: Response<BaseResultResponse<List<GetCountriesResponse>>>,
            ) {
                dismissHeartLoader()
                response.body()?.result?.let { onCountriesLoaded(it) }
            }

            override fun onFailure(
                call: Call<BaseResultResponse<List<GetCountriesResponse>>>,
                t: Throwable,
            ) {
                dismissHeartLoader()
                showStyledToastError(R.string.network_error)
            }
        })
    }

    /**
     * The text is set before updateCardsSelection so that the non-blank field counts toward
     * enabling the next button. The flag arrives later through Glide and becomes the start icon
     * once it is ready.
     */
    private fun updateOtherCountry(otherCountry: GetCountriesResponse) {
        binding.etOtherCountryContainer.isEndIconVisible = true
        binding.etOtherCountry.setText(otherCountry.name)
        updateCardsSelection()
        Glide.with(binding.etOtherCountryContainer)
            .asDrawable()
            .load(otherCountry.flag)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?
                ) {
                    binding.etOtherCountryContainer.startIconDrawable = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    //ignore
                }
            })
    }

    /**
     * Every card click toggles that card's id and then repaints all six cards, so each card's look
     * always matches selectedCards.
     */
    private fun setupCountryPriorityCards() {
        binding.apply {
            llFirstCountryCard.setOnClickListener {
                selectedCards.addOrRemoveInList(FIRST_INDEX)
                updateCardsSelection()
            }
            llSecondCountryCard.setOnClickListener {
                selectedCards.addOrRemoveInList(SECOND_INDEX)
                updateCardsSelection()
            }
            llThirdCountryCard.setOnClickListener {
                selectedCards.addOrRemoveInList(THIRD_INDEX)
                updateCardsSelection()
            }
            llFourthCountryCard.setOnClickListener {
                selectedCards.addOrRemoveInList(FOURTH_INDEX)
                updateCardsSelection()
            }
            llFifthCountryCard.setOnClickListener {
                selectedCards.addOrRemoveInList(FIFTH_INDEX)
                updateCardsSelection()
            }
            llSixthCountryCard.setOnClickListener {
                selectedCards.addOrRemoveInList(SIXTH_INDEX)
                updateCardsSelection()
            }
        }
    }

    /**
     * Recomputes all six cards from selectedCards on every call, with no per-card bookkeeping.
     */
    private fun updateCardsSelection() {
        binding.apply {
            selectOnboardCard(
                llFirstCountryCard,
                selectedCards.contains(FIRST_INDEX),
                tvFirstCountryTitle,
            )
            selectOnboardCard(
                llSecondCountryCard,
                selectedCards.contains(SECOND_INDEX),
                tvSecondCountryTitle,
            )
            selectOnboardCard(
                llThirdCountryCard,
                selectedCards.contains(THIRD_INDEX),
                tvThirdCountryTitle,
            )
            selectOnboardCard(
                llFourthCountryCard,
                selectedCards.contains(FOURTH_INDEX),
                tvFourthCountryTitle,
            )
            selectOnboardCard(
                llFifthCountryCard,
                selectedCards.contains(FIFTH_INDEX),
                tvFifthCountryTitle,
            )
            selectOnboardCard(
                llSixthCountryCard,
                selectedCards.contains(SIXTH_INDEX),
                tvSixthCountryTitle,
            )
        }

        // For example, no cards marked but the field showing a country name gives an enabled
        // button. No cards and an empty or blank field gives a disabled one.
        setNextButtonEnabled(selectedCards.isNotEmpty() || binding.etOtherCountry.text?.isNotBlank() == true)
    }

    /**
     * Sets the card's selected state, which state-list backgrounds use, and gives the title a
     * colour resource chosen by isSelected.
     */
    private fun selectOnboardCard(
        view: LinearLayout,
        isSelected: Boolean,
        cardTitle: TextView,
    ) {
        view.isSelected = isSelected
        cardTitle.setColor(
            if (isSelected) {
                R.color.onboard_pick_card_unselected_color
            } else {
                R.color.onboard_pick_card_selected_color
            },
        )
    }
}
