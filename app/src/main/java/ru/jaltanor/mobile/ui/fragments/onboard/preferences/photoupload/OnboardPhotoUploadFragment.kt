/*
 * Onboarding step where the user uploads profile photos into one card or six cards, chosen by a
 * remote config flag. initViews first fills photoCards with image/card pairs for the chosen
 * layout, then wires the listeners. A tap on an empty card opens the photo picker, whose file
 * arrives in uploadPhoto. On success the server's URL is appended to photoUrls and drawn into the
 * card at the same index, so both lists share positions. The next button passes the first uploaded
 * URL to the following step.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.utils.config.ConfigField
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig
import ru.jaltanor.mobile.api.response.FileUploadResponse
import ru.jaltanor.mobile.databinding.FragmentOnboardPhotoUploadBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent

class OnboardPhotoUploadFragment :
    BaseBindingOnboardFragment<FragmentOnboardPhotoUploadBinding>(R.layout.fragment_onboard_photo_upload) {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var retrofitManager: RetrofitManager

    override val binding: FragmentOnboardPhotoUploadBinding by viewBinding(FragmentOnboardPhotoUploadBinding::bind)

    /**
     * URLs returned by the server, in upload order; index i belongs to the card at photoCards[i].
     */
    private val photoUrls = mutableListOf<String>()
    /**
     * Image view and clickable card per slot, refilled by the invalidate functions before any
     * listener is set.
     */
    private val photoCards = mutableListOf<Pair<ImageView, MaterialCardView>>()

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override val nextButton: Button
        get() = binding.btnNextStep

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendOnboardingStepEvent("User photo upload")
    }

    override fun initViews() {
        // Skip button shows only in dev builds and moves on even with no photo.
        binding.btnSkipBeta.isVisible = BuildConfig.DEV_BUILD
        binding.btnSkipBeta.setOnClickListener { navigateToNextStep() }

        if (remoteConfig.getBoolean(ConfigField.OnbUploadPhotoSingle)) {
            initSingleUpload()
        } else {
            initMultipleUpload()
        }

        setupNextBtnClickListener()
        // Must follow the invalidate call above, because it iterates photoCards and would find it
        // empty otherwise.
        setUploadCardsListeners()
    }

    private fun initMultipleUpload() {
        binding.tvUploadPhotoTitle.setFsSpan(R.string.onboard_upload_photo_title)
        binding.groupSingle.gone()
        binding.clMultipleUpload.visible()
        invalidateMultiplePhotoCards()
    }

    private fun initSingleUpload() {
        binding.tvSingleUploadPhotoTitle.setFsSpan(R.string.onboard_single_upload_photo_title)
        binding.groupSingle.visible()
        binding.clMultipleUpload.gone()
        invalidateSinglePhotoCards()
    }

    private fun setupNextBtnClickListener() {
        binding.btnNextStep.setOnClickListener { navigateToNextStep() }
    }

    private fun navigateToNextStep() {
        // Null when nothing was uploaded, in which case no avatar argument is put and the args go
        // on unchanged.
        val photoUrl = photoUrls.firstOrNull()
        // Pass the first uploaded photo on to the next step, if any
        openNextStep { args ->
            args.apply { photoUrl?.let { putString("arg_arg_avatar_url", it) } }
        }
    }

    private fun setUploadCardsListeners() {
        // A slot whose index already has a URL is redrawn and made unclickable. An empty slot gets
        // a click listener that opens the uploader.
        photoCards.forEachIndexed { index, (_, card) ->
            val photo = photoUrls.getOrNull(index)

            photo?.let {
                addUploadedPhoto(photoUrl = it, index = index)
            } ?: run {
                card.setOnClickListener { showPhotoUploader(false, "Onboard: upload photo") }
            }
        }
    }

    override fun uploadPhoto(file: File?, source: String?) {
        showHeartLoader()
        file?.let {
            val requestFile = it.asRequestBody("image/jpeg".toMediaType())
            val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", "image.jpg", requestFile)

            // The first argument is true only while no photo has been uploaded yet in this
            // fragment.
            retrofitManager.oldApi.uploadPhoto(photoUrls.isEmpty(), body)
                .enqueue(object : Callback<FileUploadResponse> {

                    override fun onResponse(call: Call<FileUploadResponse>, response: Response<FileUploadResponse>) {
                        dismissHeartLoader()
                        // No body or no image_max counts as an error, which includes non-2xx
                        // responses, where Retrofit's body() is null.
                        val maxImage = response.body()?.result?.image_max
                        maxImage?.let {
                            photoUrls.add(maxImage)
                            // The new URL takes the last index, so with two photos already stored
                            // the third goes to index 2, the third card. In single mode a second
                            // upload gets index 1, which has no card, so only the marker and next
                            // button update.
                            addUploadedPhoto(photoUrl = maxImage, index = photoUrls.lastIndex)
                        } ?: run {
                            showStyledToastError(R.string.add_avatar_upload_error)
                        }
                    }

                    override fun onFailure(call: Call<FileUploadResponse>, t: Throwable) {
                        dismissHeartLoader()
                        showStyledToastError(R.string.add_avatar_upload_error)
                    }
                })
        }
    }

    private fun addUploadedPhoto(photoUrl: String, index: Int) {
        // The callback can arrive after the fragment is detached, and the binding must not be
        // touched then.
        if (!isAdded) return

        // An empty URL hides the avatar marker and disables the next button, and a non-empty one
        // does the reverse.
        val visibleOverlay = photoUrl.isNotEmpty()

        binding.ivAvatarMarker.isVisible = visibleOverlay
        setNextButtonEnabled(visibleOverlay)

        val (view, card) = photoCards.getOrNull(index) ?: return
        // A filled slot stops opening the uploader.
        card.isClickable = false

        view.let {
            Glide.with(it)
                .load(photoUrl)
                .centerCrop()
                .dontAnimate()
                .into(it)
        }
    }

    private fun invalidateMultiplePhotoCards() {
        // Clearing first keeps repeated initViews calls from stacking duplicate pairs.
        photoCards.clear()
        photoCards.addAll(
            listOf(
                binding.ivPhoto1 to binding.llPhotoUploadCard1,
                binding.ivPhoto2 to binding.llPhotoUploadCard2,
                binding.ivPhoto3 to binding.llPhotoUploadCard3,
                binding.ivPhoto4 to binding.llPhotoUploadCard4,
                binding.ivPhoto5 to binding.llPhotoUploadCard5,
                binding.ivPhoto6 to binding.llPhotoUploadCard6,
            )
        )
    }

    private fun invalidateSinglePhotoCards() {
        // Single mode has exactly one slot, so only index 0 can show a photo.
        photoCards.clear()
        photoCards.add(binding.ivSinglePhoto to binding.llSinglePhotoUploadCard)
    }

    override val stepTag: String get() = TAG

    companion object {
        const val TAG = "OnboardPhotoUploadFragment"

        /**
         * The given bundle becomes the fragment's arguments.
         */
        fun newInstance(bundle: Bundle): OnboardPhotoUploadFragment {
            return OnboardPhotoUploadFragment().apply {
                arguments = bundle
            }
        }
    }
}
