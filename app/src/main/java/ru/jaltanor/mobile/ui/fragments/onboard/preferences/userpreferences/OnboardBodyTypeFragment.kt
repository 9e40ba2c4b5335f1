/*
 * An onboarding step where the user picks any number of body types from five cards, each tied to a
 * numeric id held in selectedCards. Tapping a card toggles its id and redraws every card, and the
 * redraw enables the next button only while at least one id is picked. Pressing next saves the
 * sorted ids as a comma-joined string through onboardLocalStepsManager and sends an analytics
 * event. It then passes the incoming UserPreferencesData, with bodyType set to that string, to the
 * next step under the same bundle key.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.addOrRemoveInList
import ru.jaltanor.mobile._new.core.extensions.setColor
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.data.remote.model.UserPreferencesData
import ru.jaltanor.mobile.databinding.FragmentOnboardBodyTypeBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams

class OnboardBodyTypeFragment :
    BaseBindingOnboardFragment<FragmentOnboardBodyTypeBinding>(R.layout.fragment_onboard_body_type) {

    override val binding: FragmentOnboardBodyTypeBinding by viewBinding(FragmentOnboardBodyTypeBinding::bind)
    override val nextButton: Button
        get() = binding.btnNextStep

    override val stepTag = TAG


    /**
     * Ids in tap order. Output methods sort a copy, so this order never reaches storage or
     * analytics. The list is a fragment field, so it lasts as long as the fragment instance, not
     * just the view.
     */
    private val selectedCards = mutableListOf<Int>()

    companion object {
        const val TAG = "OnboardBodyTypeFragment"

        private const val NORMAL_BODY_ID = 1
        private const val SLIM_BODY_ID = 2
        private const val SPORT_BODY_ID = 3
        private const val FAT_BODY_ID = 4
        private const val OTHER_BODY_ID = 5
        fun newInstance(bundle: Bundle) = OnboardBodyTypeFragment().apply { arguments = bundle }

        // Fallback for a skippable step left empty: joined by getSelectedCardsString, it gives
        // "1,2,3,4,5".
        val allBodies: List<Int>
            get() = listOf(NORMAL_BODY_ID, SLIM_BODY_ID, SPORT_BODY_ID, FAT_BODY_ID, OTHER_BODY_ID)
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendOnboardingStepEvent("User preferred body type")
    }

    override fun initViews() {

        binding.tvBodyTypeTitle.setFsSpan(R.string.onboard_body_type_title)

        setupNextBtnClickListener()

        setupBodyTypeCards()
        // Runs once before any tap, so cards show the current list and the next button starts
        // disabled when nothing is picked.
        updateCardsSelection()
    }

    /**
     * Builds analytics keys as "id: name" with Unit values. For example, picks [3, 1] give the
     * keys "1: normal" and "3: sporty". Sorting fixes insertion order only, since HashMap does not
     * keep it.
     */
    private fun getSelectedCardsMap(): HashMap<String, Unit> {
        val selectedCardsMap = HashMap<String, Unit>()
        selectedCards.sorted().forEach { cardIndex ->
            selectedCardsMap["$cardIndex: ${getBodyTypeByIndex(cardIndex)}"] = Unit
        }
        return selectedCardsMap
    }

    /**
     * Picks [4, 2] give "2,4". With no picks on a skippable step, it gives all five ids. With no
     * picks on a step that cannot be skipped, it gives an empty string.
     */
    fun getSelectedCardsString(): String {
        return if (selectedCards.isEmpty() && onboardConfigStepsManager.isStepSkippable(TAG)) allBodies.sorted()
            .joinToString(separator = ",")
        else selectedCards.sorted().joinToString(separator = ",")
    }

    private fun setupNextBtnClickListener() {
        // Read once when the listener is set up, so every click copies this same snapshot rather
        // than re-reading the arguments.
        val userPreferences = extractUserPreferences()
        binding.btnNextStep.setOnClickListener {
            onboardLocalStepsManager.updatePreferredBodyType(getSelectedCardsString())

            sendOnboardingStepEventWithParams(
                "User preferred body type", hashMapOf("bodyType" to getSelectedCardsMap())
            )

            // The lambda fills the bundle for the next step and must return it. The key matches
            // the one extractUserPreferences reads, so preferences flow through each step.
            openNextStep { bundle ->
                bundle.putParcelable(
                    "arg_user_purpose",
                    userPreferences.copy(bodyType = getSelectedCardsString())
                )
                bundle
            }
        }

    }


    private fun setupBodyTypeCards() {
        binding.llBodyNormalCard.setOnClickListener {
            selectedCards.addOrRemoveInList(NORMAL_BODY_ID)
            updateCardsSelection()
        }
        binding.llBodySlimCard.setOnClickListener {
            selectedCards.addOrRemoveInList(SLIM_BODY_ID)
            updateCardsSelection()
        }
        binding.llBodySportCard.setOnClickListener {
            selectedCards.addOrRemoveInList(SPORT_BODY_ID)
            updateCardsSelection()
        }
        binding.llBodyFatCard.setOnClickListener {
            selectedCards.addOrRemoveInList(FAT_BODY_ID)
            updateCardsSelection()
        }
        binding.llBodyOtherCard.setOnClickListener {
            selectedCards.addOrRemoveInList(OTHER_BODY_ID)
            updateCardsSelection()
        }
    }

    private fun updateCardsSelection() {
        with(binding) {
            selectOnboardCard(llBodyNormalCard, selectedCards.contains(NORMAL_BODY_ID), tvBodyNormalTitle)
            selectOnboardCard(llBodySlimCard, selectedCards.contains(SLIM_BODY_ID), tvBodySlimTitle)
            selectOnboardCard(llBodySportCard, selectedCards.contains(SPORT_BODY_ID), tvBodySportTitle)
            selectOnboardCard(llBodyFatCard, selectedCards.contains(FAT_BODY_ID), tvBodyFatTitle)
            LinearLayout(requireContext())
            selectOnboardCard(llBodyOtherCard, selectedCards.contains(OTHER_BODY_ID), tvBodyOtherTitle)
        }
        // Ties the next button to a non-empty selection after every toggle.
        setNextButtonEnabled(selectedCards.isNotEmpty())
    }

    private fun selectOnboardCard(card: LinearLayout, isSelected: Boolean, cardTitle: TextView) {
        card.isSelected = isSelected
        cardTitle.setColor(if (isSelected) R.color.onboard_pick_card_unselected_color else R.color.onboard_pick_card_selected_color)
    }

    private fun extractUserPreferences(): UserPreferencesData {
        return arguments?.let {
            // A typed read that yields null when the key is absent or the arguments are null, in
            // which case a default UserPreferencesData is used.
            BundleCompat.getParcelable(it, "arg_user_purpose", UserPreferencesData::class.java)
        } ?: UserPreferencesData()
    }

    /**
     * Turns ids into analytics names. Id 5 and any id outside 1–4 fall to "other".
     */
    private fun getBodyTypeByIndex(index: Int): String {
        return when (index) {
            NORMAL_BODY_ID -> "normal"
            SLIM_BODY_ID -> "fit"
            SPORT_BODY_ID -> "sporty"
            FAT_BODY_ID -> "fat"
            else -> "other"
        }
    }
}
