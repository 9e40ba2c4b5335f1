/*
 * Shows a gender-dependent grid of hair-colour cards during onboarding, collects the ids of the
 * cards the user picks, and sends them with the other partner preferences to the server. initViews
 * reads the preferences passed in the arguments, draws the card images and titles for the stored
 * gender, wires the card and next-button listeners, and syncs the initial selection. Each card tap
 * updates the selectedCards list and redraws every card, and the next button is enabled only while
 * that list is non-empty. On a successful response the selection is saved locally, the phase moves
 * to FOUND_PROFILES and the next step opens with the found photos.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.BundleCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.addOrRemoveInList
import ru.jaltanor.mobile._new.core.extensions.setDrawableRes
import ru.jaltanor.mobile._new.core.extensions.setColor
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.identification.GalveNorTools
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.data.remote.model.FoundedPartners
import ru.jaltanor.mobile._new.data.remote.model.UserPreferencesData
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.onboard.GetPhotosResponse
import ru.jaltanor.mobile.databinding.FragmentOnboardHairTypeBinding
import ru.jaltanor.mobile.managers.onboard.OnboardPhase
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams

class OnboardHairTypeFragment :
    BaseBindingOnboardFragment<FragmentOnboardHairTypeBinding>(R.layout.fragment_onboard_hair_type) {

    /**
     * Filled by inject(); postUserPreferences must not run before it, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var retrofitManager: RetrofitManager

    override val binding: FragmentOnboardHairTypeBinding by viewBinding(FragmentOnboardHairTypeBinding::bind)

    override val nextButton: Button
        get() = binding.btnNextStep

    override val stepTag: String
        get() = TAG

    /**
     * Gender string from the incoming preferences; it must be set before
     * setGenderOrientedHairTypeCards runs, because every image and title choice reads it.
     */
    private var userGender = ""
    /**
     * Ids of the picked cards, from the companion constants 1..6, in tap order; every reader sorts
     * it before use.
     */
    private val selectedCards = mutableListOf<Int>()

    /**
     * Keys read like "1: black hair" and "4: red hair". The values are only Unit placeholders,
     * because sendGalveNor uses just the keys.
     */
    private val selectedCardsMap: HashMap<String, Any>
        get() = hashMapOf<String, Any>().also { map ->
            selectedCards.sorted()
                .forEach { index -> map["$index: ${index.getHairTypeByIndex()}"] = Unit }
        }

    /**
     * Worked case: taps on red (4) then black (1) give "1,4". With nothing picked on a skippable
     * step, the result is "1,2,3,4,5,6" from getAllHairTypes.
     */
    private val selectedCardsString: String
        // Если поддерживается скип, но пользователь не выбрал ни 1, то считаем, что он скипнул
        get() = if (selectedCards.isEmpty() && onboardConfigStepsManager.isStepSkippable(TAG)) {
            getAllHairTypes().sorted().joinToString(",")
        } else {
            selectedCards.sorted().joinToString(",")
        }

    /**
     * Dagger injection of retrofitManager through the app component.
     */
    override fun inject() = Fotostrana.getAppComponent().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the step-open event once per fragment creation, before any view exists.
        sendOnboardingStepEvent("User preferred hair type")
    }

    override fun initViews() {
        binding.tvHairTypeTitle.setFsSpan(R.string.onboard_hair_type_title)
        val userPreferencesData = extractUserPreferences()
        // A missing gender becomes "", which onUserGender treats like any non-"m" value.
        userGender = userPreferencesData.gender.orEmpty()

        // The listener captures this prefs instance, so the later POST copies the values as they
        // were when the view was set up.
        setupNextBtnClickListener(userPreferencesData)
        setGenderOrientedHairTypeCards()
        setupHairTypeCards()
        // Applies the empty initial state: all cards unselected and the next button disabled.
        updateCardsSelection()
    }

    private fun setupNextBtnClickListener(prefs: UserPreferencesData) {
        // Логика сохранения и перехода дальше
        binding.btnNextStep.setOnClickListener {
            // логика отправки события
            sendOnboardingStepEventWithParams(
                "User preferred hair type",
                hashMapOf("hairType" to selectedCardsMap)
            )

            // отправка юзер преференсы и переход дальше
            val userPreferencesData = prefs.copy(hairType = selectedCardsString)
            // hairType is replaced with the comma string from selectedCardsString; all other
            // fields are sent as received.
            postUserPreferences(userPreferencesData)
        }
    }

    /**
     * Each card passes its own id to addOrRemoveInList and then redraws all six cards, so the card
     * states and the button state stay in line with selectedCards.
     */
    private fun setupHairTypeCards() {
        with(binding) {
            llHairTypeBlackCard.setOnClickListener {
                selectedCards.addOrRemoveInList(BLACK_HAIR_ID)
                updateCardsSelection()
            }
            llHairTypeWhiteCard.setOnClickListener {
                selectedCards.addOrRemoveInList(WHITE_HAIR_ID)
                updateCardsSelection()
            }
            llHairTypeBrownCard.setOnClickListener {
                selectedCards.addOrRemoveInList(BROWN_HAIR_ID)
                updateCardsSelection()
            }
            llHairTypeRedCard.setOnClickListener {
                selectedCards.addOrRemoveInList(RED_HAIR_ID)
                updateCardsSelection()
            }
            llHairTypeBaldCard.setOnClickListener {
                selectedCards.addOrRemoveInList(BALD_ID)
                updateCardsSelection()
            }
            llHairTypeOtherCard.setOnClickListener {
                selectedCards.addOrRemoveInList(OTHER_HAIR_ID)
                updateCardsSelection()
            }
        }
    }

    /**
     * Recomputes every card from selectedCards instead of changing only the tapped one, so a
     * single call restores the whole grid.
     */
    private fun updateCardsSelection() {
        with(binding) {
            llHairTypeBlackCard.selectOnboardCard(selectedCards.contains(BLACK_HAIR_ID),tvHairTypeBlackTitle)
            llHairTypeWhiteCard.selectOnboardCard(selectedCards.contains(WHITE_HAIR_ID),tvHairTypeWhiteTitle)
            llHairTypeBrownCard.selectOnboardCard(selectedCards.contains(BROWN_HAIR_ID),tvHairTypeBrownTitle)
            llHairTypeRedCard.selectOnboardCard(selectedCards.contains(RED_HAIR_ID),tvHairTypeRedTitle)
            llHairTypeBaldCard.selectOnboardCard(selectedCards.contains(BALD_ID),tvHairTypeBaldTitle)
            llHairTypeOtherCard.selectOnboardCard(selectedCards.contains(OTHER_HAIR_ID),tvHairTypeOtherTitle)
        }

        setNextButtonEnabled(selectedCards.isNotEmpty())
    }

    /**
     * Shows the loader, then enqueues the POST asynchronously; both callbacks dismiss the loader.
     */
    private fun postUserPreferences(userPreferencesData: UserPreferencesData) {
        showHeartLoader()
        retrofitManager.onboardApi.postPreferencesAndGetPhotos(
            userPreferencesData.toPreferencesMapValues()
        ).enqueue(object : Callback<BaseResultResponse<List<GetPhotosResponse>>> {
            override fun onResponse(
                call: Call<BaseResultResponse<List<GetPhotosResponse>>>,
                response: Response<BaseResultResponse<List<GetPhotosResponse>>>
            ) {
                // A null body, such as on an error status, or a null result goes to the error
                // toast; only a non-null result saves the selection and advances the step.
                response.body()?.result?.let { result ->
                    sendGalveNor()
                    onboardLocalStepsManager.apply {
                        updatePreferredHairType(selectedCardsString)
                        updateOnboardPhase(OnboardPhase.FOUND_PROFILES)
                    }
                    openNextStep {
                        it.apply {
                            // The posted preferences go out under the same "arg_user_purpose" key
                            // that extractUserPreferences reads, so the next screen gets them with
                            // hairType already filled.
                            putParcelable("arg_partner_profile_offer", FoundedPartners(result))
                            putParcelable("arg_user_purpose", userPreferencesData)
                        }
                    }
                } ?: showStyledToastError(R.string.error)
                // Runs after either branch, so the loader closes on both success and a missing
                // result.
                dismissHeartLoader()
            }

            // Called for transport failures, not for HTTP error statuses, which reach onResponse.
            override fun onFailure(
                call: Call<BaseResultResponse<List<GetPhotosResponse>>>,
                t: Throwable
            ) {
                dismissHeartLoader()
                showStyledToastError(R.string.network_error)
            }
        })
    }

    /**
     * Sends only the key set of selectedCardsMap, for example "1: black hair" and "4: red hair",
     * as the sbsPartnerHair attribute.
     */
    private fun sendGalveNor() {
        GalveNorTools.sendCustomAttribute(
            "Mobile.SetSbsField",
            "sbsPartnerHair" to selectedCardsMap.keys
        )
    }

    /**
     * Card selection state goes on the LinearLayout through isSelected, and the title colour is
     * chosen from isSelect.
     */
    private fun LinearLayout.selectOnboardCard(isSelect: Boolean, cardTitle: TextView) {
        isSelected = isSelect
        cardTitle.setColor(if(isSelect) R.color.onboard_pick_card_unselected_color else R.color.onboard_pick_card_selected_color)
    }

    /**
     * Turns the preferences into request fields, adding only the non-null ones and renaming
     * purpose to "relAim", bodyType to "physique" and hairType to "hairColor".
     */
    private fun UserPreferencesData.toPreferencesMapValues() =
        mutableMapOf<String, String>().apply {
            gender?.let { this["gender"] = it }
            ageFrom?.let { this["ageFrom"] = it.toString() }
            ageTo?.let { this["ageTo"] = it.toString() }
            purpose?.let { this["relAim"] = it.toString() }
            bodyType?.let { this["physique"] = it }
            hairType?.let { this["hairColor"] = it }
            // "limit" is always sent with the fixed value 80, whatever the preferences hold.
            this["limit"] = "80"
        }

    /**
     * Missing arguments or a missing parcel both give a default UserPreferencesData, so initViews
     * always has an instance.
     */
    private fun extractUserPreferences(): UserPreferencesData =
        arguments?.let { bundle ->
            BundleCompat.getParcelable(bundle, "arg_user_purpose", UserPreferencesData::class.java)
        } ?: UserPreferencesData()

    /**
     * For "m" the first lambda, the woman variant, is picked; any other gender, including "",
     * picks the man variant.
     */
    private fun setGenderOrientedHairTypeCards() {
        val blackHairId =
            userGender.onUserGender({ R.drawable.img_black_haired_woman_emoji }, { R.drawable.img_black_haired_man_emoji })
        val whiteHairId =
            userGender.onUserGender({ R.drawable.img_white_haired_woman_emoji }, { R.drawable.img_white_haired_man_emoji })
        val brownHairId =
            userGender.onUserGender({ R.drawable.img_brown_haired_woman_emoji }, { R.drawable.img_brown_haired_man_emoji })
        val redHairId =
            userGender.onUserGender({ R.drawable.img_red_haired_woman_emoji }, { R.drawable.img_red_haired_man_emoji })
        val baldId =
            userGender.onUserGender({ R.drawable.img_bald_woman_emoji }, { R.drawable.img_bald_man_emoji })
        val otherHairId =
            userGender.onUserGender({ R.drawable.img_other_hair_woman_emoji }, { R.drawable.img_other_hair_man_emoji })

        val blackHairString =
            getString(userGender.onUserGender({ R.string.onboard_hair_type_black_haired_woman }, { R.string.onboard_hair_type_black_haired_man }))
        val whiteHairString =
            getString(userGender.onUserGender({ R.string.onboard_hair_type_white_haired_woman }, { R.string.onboard_hair_type_white_haired_man }))
        val brownHairString =
            getString(userGender.onUserGender({ R.string.onboard_hair_type_brown_haired_woman }, { R.string.onboard_hair_type_brown_haired_man }))
        val redHairString =
            getString(userGender.onUserGender({ R.string.onboard_hair_type_red_haired_woman }, { R.string.onboard_hair_type_red_haired_man }))
        // The bald title does not depend on gender, and the other card's title is not set here, so
        // it keeps the text from the layout.
        val baldString =
            getString(R.string.onboard_hair_type_bald)

        with(binding) {
            ivHairTypeBlackEmoji.setDrawableRes(blackHairId)
            ivHairTypeWhiteEmoji.setDrawableRes(whiteHairId)
            ivHairTypeBrownEmoji.setDrawableRes(brownHairId)
            ivHairTypeRedEmoji.setDrawableRes(redHairId)
            ivHairTypeBaldEmoji.setDrawableRes(baldId)
            ivHairTypeOtherEmoji.setDrawableRes(otherHairId)

            tvHairTypeBlackTitle.text = blackHairString
            tvHairTypeWhiteTitle.text = whiteHairString
            tvHairTypeBrownTitle.text = brownHairString
            tvHairTypeRedTitle.text = redHairString
            tvHairTypeBaldTitle.text = baldString
        }
    }

    //TODO перенести в общий файл с extension
    // Выбор значения по полу пользователя: "m" — onMale, иначе onFemale
    private fun String.onUserGender(onMale: () -> Int, onFemale: () -> Int): Int {
        // Only the exact lower-case string "m" selects the first lambda.
        return if (this == "m") {
            onMale.invoke()
        } else onFemale.invoke()
    }

    /**
     * Turns an id into the label used in selectedCardsMap keys; 6 and any unknown id both map to
     * "other".
     */
    private fun Int.getHairTypeByIndex(): String {
        return when (this) {
            BLACK_HAIR_ID -> "black hair"
            WHITE_HAIR_ID -> "white hair"
            BROWN_HAIR_ID -> "brown hair"
            RED_HAIR_ID -> "red hair"
            BALD_ID -> "bald"
            else -> "other"
        }
    }

    /**
     * Ids are fixed numbers shared by selectedCards, the sent hairType string and the analytics
     * labels, so changing one changes what the server receives.
     */
    companion object {
        const val TAG = "OnboardHairTypeMaleFragment"
        private const val BALD_ID = 5
        private const val BLACK_HAIR_ID = 1
        private const val BROWN_HAIR_ID = 3
        private const val OTHER_HAIR_ID = 6
        private const val RED_HAIR_ID = 4
        private const val WHITE_HAIR_ID = 2

        /**
         * The bundle is expected to carry the preferences under "arg_user_purpose", the key
         * extractUserPreferences reads.
         */
        fun newInstance(bundle: Bundle) = OnboardHairTypeFragment().apply { arguments = bundle }

        /**
         * Listed in card order, not numeric order; selectedCardsString sorts it to get
         * "1,2,3,4,5,6".
         */
        fun getAllHairTypes(): List<Int> =
            listOf(BLACK_HAIR_ID, WHITE_HAIR_ID, BROWN_HAIR_ID, RED_HAIR_ID, BALD_ID, OTHER_HAIR_ID)
    }
}
