/*
 * Lets the user pick one or more meeting purposes from five onboarding cards and passes the choice
 * on to the next step. Card taps toggle numeric indices in selectedCards and then redraw every
 * card and the Next button from that list. On Next, the incoming UserPreferencesData is read from
 * the arguments and the sorted index string is stored in the local steps manager. The fragment
 * then sends an analytics event keyed by index and purpose name, and forwards a copy of the
 * preferences with purpose replaced.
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
import ru.jaltanor.mobile.databinding.FragmentOnboardPurposeBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams

class OnboardPurposeFragment : BaseBindingOnboardFragment<FragmentOnboardPurposeBinding>(R.layout.fragment_onboard_purpose) {
    override val binding by viewBinding(FragmentOnboardPurposeBinding::bind)

    override val stepTag: String get() = TAG

    /**
     * Holds card indices in tap order; every reader sorts it first, so tap order never reaches the
     * stored string or the analytics keys.
     */
    private val selectedCards = mutableListOf<Int>()

    private val selectedCardsMap: HashMap<String, Any>
        get() {
            val purposeMap = hashMapOf<String, Any>()
            // Sorting by the numeric index means GAMES_INDEX (2) comes before
            // ONLINE_CONVERSATIONS_INDEX (3). For selection [4, 1] the keys are "1: relationships"
            // and "4: flirt", each mapped to Unit.
            selectedCards.sorted().forEach { index ->
                val key = "$index: ${getPurposeByIndex(index)}"
                purposeMap[key] = Unit
            }
            return purposeMap
        }

    /**
     * A skippable step left empty yields every index, so "1,2,3,4,5"; a selection of [4, 1] yields
     * "1,4"; an empty, non-skippable step yields "".
     */
    val selectedCardsString: String
        get() = if (selectedCards.isEmpty() && onboardConfigStepsManager.isStepSkippable(stepTag)) {
            getAllPurposes().sorted().joinToString(",")
        } else {
            selectedCards.sorted().joinToString(",")
        }

    override val nextButton: Button get() = binding.btnNextStep

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The step-opened event is sent from onCreate, so it goes out once per fragment creation
        // rather than on each view rebuild.
        sendOnboardingStepEvent("User meet purpose")
    }

    override fun initViews() {
        binding.tvPurposeTitle.setFsSpan(R.string.onboard_purpose_title)
        setupPurposeCards()
        // Applies the current selection when the view is built, so the cards and the Next button
        // match selectedCards before any tap.
        updateCardsSelection()
        setupNextBtnClickListener()
    }

    private fun setupNextBtnClickListener() {
        binding.btnNextStep.setOnClickListener {
            // Read before openNextStep so the forwarded copy starts from the preferences this step
            // received.
            val userPreferences = extractUserPreferences()
            // Stores the same string that is forwarded below, so local state and the next step's
            // arguments agree.
            onboardLocalStepsManager.updateMeetPurposes(
                selectedCardsString
            )
            sendOnboardingStepEventWithParams(
                stepName = "User meet purpose",
                params = hashMapOf(
                    "purpose" to selectedCardsMap,
                )
            )
            // The lambda receives the bundle for the next step and must return it, hence the
            // trailing it.
            openNextStep {
                // The incoming preferences are forwarded under the same key, with only purpose
                // replaced.
                it.putParcelable(
                    "arg_user_purpose",
                    userPreferences.copy(
                        purpose = selectedCardsString
                    )
                )
                it
            }
    }
    }

    private fun setupPurposeCards() {
        with(binding) {
            llRelationshipsCard.setOnClickListener {
                // Each tap passes the card's index to addOrRemoveInList, then redraws every card
                // and the Next button.
                selectedCards.addOrRemoveInList(RELATIONSHIPS_INDEX)
                updateCardsSelection()
            }
            llMeetingsCard.setOnClickListener {
                selectedCards.addOrRemoveInList(MEETINGS_INDEX)
                updateCardsSelection()
            }
            llFlirtCard.setOnClickListener {
                selectedCards.addOrRemoveInList(FLIRT_INDEX)
                updateCardsSelection()
            }
            llOnlineConversationsCard.setOnClickListener {
                selectedCards.addOrRemoveInList(ONLINE_CONVERSATIONS_INDEX)
                updateCardsSelection()
            }
            llGamesCard.setOnClickListener {
                selectedCards.addOrRemoveInList(GAMES_INDEX)
                updateCardsSelection()
            }
        }
    }

    private fun updateCardsSelection() {
        with(binding) {
            llRelationshipsCard.selectOnboardCard(
                selectedCards.contains(RELATIONSHIPS_INDEX),
                tvRelationshipsTitle
            )
            llMeetingsCard.selectOnboardCard(
                selectedCards.contains(MEETINGS_INDEX),
                tvMeetingsTitle
            )
            llFlirtCard.selectOnboardCard(selectedCards.contains(FLIRT_INDEX), tvFlirtTitle)
            llOnlineConversationsCard.selectOnboardCard(
                selectedCards.contains(ONLINE_CONVERSATIONS_INDEX),
                tvOnlineConversationsTitle
            )
            llGamesCard.selectOnboardCard(selectedCards.contains(GAMES_INDEX), tvGamesTitle)

            // Next stays disabled until at least one card is selected.
            setNextButtonEnabled(selectedCards.isNotEmpty())
        }
    }

    /**
     * isSelected drives the card's selected state; the title colour is picked from the same flag,
     * so both always change together.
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

    private fun extractUserPreferences(): UserPreferencesData {
        // Falls back to a default UserPreferencesData when there are no arguments or no parcel
        // under "arg_user_purpose".
        return arguments?.let {
            // BundleCompat takes the class explicitly, so the typed lookup also works where the
            // single-argument getParcelable is deprecated.
            BundleCompat.getParcelable(it, "arg_user_purpose", UserPreferencesData::class.java)
        } ?: UserPreferencesData()
    }

    /**
     * Any index not matched above falls to "games", which covers GAMES_INDEX (2).
     */
    private fun getPurposeByIndex(index: Int): String {
        return when (index) {
            RELATIONSHIPS_INDEX -> "relationships"
            MEETINGS_INDEX -> "meetings"
            FLIRT_INDEX -> "flirt"
            ONLINE_CONVERSATIONS_INDEX -> "online conversations"
            else -> "games"
        }
    }

    companion object {

        /**
         * Also returned as stepTag, which is the key used to ask onboardConfigStepsManager whether
         * this step can be skipped.
         */
        const val TAG = "OnboardPurposeFragment"

        /**
         * These values go into the stored and sent purpose string and into the analytics keys, so
         * changing one changes what downstream consumers receive.
         */
        private const val RELATIONSHIPS_INDEX = 1
        private const val GAMES_INDEX = 2
        private const val ONLINE_CONVERSATIONS_INDEX = 3
        private const val FLIRT_INDEX = 4
        private const val MEETINGS_INDEX = 5

        /**
         * Callers pass the bundle from the previous step, and the fragment keeps it as its
         * arguments object.
         */
        fun newInstance(
            bundle: Bundle,
        ): OnboardPurposeFragment {
            val fragment = OnboardPurposeFragment()
            // The bundle should carry the "arg_user_purpose" parcel that extractUserPreferences
            // reads.
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The list is not in numeric order; selectedCardsString sorts it, so the skipped-step
         * result is "1,2,3,4,5".
         */
        private fun getAllPurposes(): List<Int> {
            return listOf(
                RELATIONSHIPS_INDEX,
                MEETINGS_INDEX,
                FLIRT_INDEX,
                ONLINE_CONVERSATIONS_INDEX,
                GAMES_INDEX,
            )
        }
    }
}
