/*
 * Runs the onboarding step where the user picks one or more preferred partner height ranges from
 * six cards. Every card tap edits the selectedCards id list, then updateCardsSelection redraws all
 * cards from that list and enables the next button only while it holds at least one id. The "any"
 * card and the range cards exclude each other: picking "any" clears the ranges, and picking a
 * range drops "any". On next, the same selection is reported as an analytics event and as a custom
 * attribute before openNextStep is called.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.addOrRemoveInList
import ru.jaltanor.mobile._new.core.extensions.setColor
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.identification.GalveNorTools
import ru.jaltanor.mobile.databinding.FragmentOnboardHeightPriorityBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams

class OnboardHeightPriorityFragment :
    BaseBindingOnboardFragment<FragmentOnboardHeightPriorityBinding>(R.layout.fragment_onboard_height_priority) {

    override val binding: FragmentOnboardHeightPriorityBinding by viewBinding(FragmentOnboardHeightPriorityBinding::bind)

    /**
     * Ids of the chosen cards, taken from the companion's ID constants; it is the single state
     * that every click handler edits and updateCardsSelection reads.
     */
    private val selectedCards: MutableList<Int> = mutableListOf()
    /**
     * Built fresh on every read: each selected id, in ascending order, becomes a key of the form
     * id, colon, label, with Unit as the value. For ids 4 and 2 the keys are "2: up to 150 cm" and
     * "4: 161-170 cm"; an empty selection gives an empty map.
     */
    private val selectedCardsMap: HashMap<String, Any>
        get() {
            val resultMap = HashMap<String, Any>()

            selectedCards.sorted().forEach {
                resultMap["$it: ${getHeightByIndex(it)}"] = Unit
            }

            return resultMap
        }

    override fun inject() = Fotostrana.getAppComponent().inject(this)

    override val nextButton: Button get() = binding.btnNextStep

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the step once per fragment creation, before any selection is made.
        sendOnboardingStepEvent("User preferred height")
    }

    override fun initViews() {
        binding.tvHeightPriorityTitle.setFsSpan(R.string.onboard_height_priority_title)

        setupNextBtnClickListener()
        setupHeightPriorityCards()

        // Draws the initial state; with an empty list no card is selected and the next button
        // starts disabled.
        updateCardsSelection()
    }

    private fun setupNextBtnClickListener() {
        binding.btnNextStep.setOnClickListener {
            // Reports the selection under the same step name as onCreate, with the map nested
            // under the height key.
            sendOnboardingStepEventWithParams(
                "User preferred height",
                hashMapOf("height" to selectedCardsMap)
            )

            // Both reports read selectedCardsMap before openNextStep, so they describe the
            // selection at the moment of the tap.
            sendGalveNor()
            openNextStep { it }
        }
    }

    private fun sendGalveNor() {
        // Sends only the map's keys, so the attribute carries the id-and-label strings without the
        // Unit values.
        GalveNorTools.sendCustomAttribute(
            "Mobile.SetSbsField",
            "sbsPartnerHeight" to selectedCardsMap.keys
        )
    }

    private fun setupHeightPriorityCards() {
        binding.llAnyHeightCard.setOnClickListener {
            // Drops every range id but keeps ANY_ID, so the following call acts on "any" depending
            // only on whether it was already picked.
            selectedCards.removeItemIf { it != ANY_ID }
            selectedCards.addOrRemoveInList(ANY_ID)
            updateCardsSelection()
        }
        binding.llHeightUpTo150Card.setOnClickListener {
            // A range choice cancels "any", keeping the two kinds of choice apart.
            removeAnyHeightIfPicked()
            selectedCards.addOrRemoveInList(UP_TO_150_ID)
            updateCardsSelection()
        }
        binding.llHeightFrom151To160Card.setOnClickListener {
            removeAnyHeightIfPicked()
            selectedCards.addOrRemoveInList(FROM_151_TO_160_ID)
            updateCardsSelection()
        }
        binding.llHeightFrom161To170Card.setOnClickListener {
            removeAnyHeightIfPicked()
            selectedCards.addOrRemoveInList(FROM_161_TO_170_ID)
            updateCardsSelection()
        }
        binding.llHeightFrom171To180Card.setOnClickListener {
            removeAnyHeightIfPicked()
            selectedCards.addOrRemoveInList(FROM_171_TO_180_ID)
            updateCardsSelection()
        }
        binding.llHeightAbove180Card.setOnClickListener {
            removeAnyHeightIfPicked()
            selectedCards.addOrRemoveInList(ABOVE_180_ID)
            updateCardsSelection()
        }
    }

    /**
     * Removes in place through the list's own iterator, which avoids the
     * ConcurrentModificationException that a removal inside forEach would raise.
     */
    private fun <T> MutableList<T>.removeItemIf(predicate: (T) -> Boolean) {
        val iterator = iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (predicate(next)) {
                iterator.remove()
            }
        }
    }

    /**
     * Does nothing when ANY_ID is absent, so range taps behave the same whether or not "any" was
     * picked.
     */
    private fun removeAnyHeightIfPicked() {
        if (selectedCards.contains(ANY_ID)) {
            selectedCards.remove(ANY_ID)
        }
    }

    /**
     * Recomputes all six cards from selectedCards rather than changing only the tapped one, so the
     * views always match the list.
     */
    private fun updateCardsSelection() {
        binding.llAnyHeightCard.selectOnboardCard(
            isSelect = selectedCards.contains(ANY_ID),
            cardTitle = binding.tvAnyHeightTitle
        )
        binding.llHeightUpTo150Card.selectOnboardCard(
            isSelect = selectedCards.contains(UP_TO_150_ID),
            cardTitle = binding.tvHeightUpTo150Title
        )
        binding.llHeightFrom151To160Card.selectOnboardCard(
            isSelect = selectedCards.contains(FROM_151_TO_160_ID),
            cardTitle = binding.tvHeightFrom151To160Title
        )
        binding.llHeightFrom161To170Card.selectOnboardCard(
            isSelect = selectedCards.contains(FROM_161_TO_170_ID),
            cardTitle = binding.tvHeightFrom161To170Title
        )
        binding.llHeightFrom171To180Card.selectOnboardCard(
            isSelect = selectedCards.contains(FROM_171_TO_180_ID),
            cardTitle = binding.tvHeightFrom171To180Title
        )
        binding.llHeightAbove180Card.selectOnboardCard(
            isSelect = selectedCards.contains(ABOVE_180_ID),
            cardTitle = binding.tvHeightAbove180Title
        )

        // The next step is reachable only with at least one card chosen; emptying the list
        // disables the button again.
        setNextButtonEnabled(selectedCards.isNotEmpty())
    }

    /**
     * Marks the card through the view's selected state and sets its title colour from the same
     * flag.
     */
    private fun LinearLayout.selectOnboardCard(isSelect: Boolean, cardTitle: TextView) {
        isSelected = isSelect

        cardTitle.setColor(
            if (isSelect) {
                R.color.onboard_pick_card_unselected_color
            } else {
                R.color.onboard_pick_card_selected_color
            }
        )
    }

    override val stepTag: String get() = TAG

    /**
     * Maps a card id to the label used in the reported keys; an unknown id falls back to the same
     * "any" label as ANY_ID.
     */
    private fun getHeightByIndex(index: Int): String {
        return when (index) {
            ANY_ID -> "any"
            UP_TO_150_ID -> "up to 150 cm"
            FROM_151_TO_160_ID -> "151-160 cm"
            FROM_161_TO_170_ID -> "161-170 cm"
            FROM_171_TO_180_ID -> "171-180 cm"
            ABOVE_180_ID -> "above 180 cm"
            else -> "any"
        }
    }

    companion object {
        const val TAG = "OnboardHeightPriorityFragment"

        /**
         * Card ids start at 1, and their numeric order is the order in which selectedCardsMap
         * sorts its keys.
         */
        private const val ANY_ID = 1
        private const val UP_TO_150_ID = 2
        private const val FROM_151_TO_160_ID = 3
        private const val FROM_161_TO_170_ID = 4
        private const val FROM_171_TO_180_ID = 5
        private const val ABOVE_180_ID = 6

        /**
         * Hands the given bundle to the fragment as its arguments; this class itself never reads
         * them.
         */
        fun newInstance(bundle: Bundle) = OnboardHeightPriorityFragment().apply { arguments = bundle }
    }
}
