/*
 * Runs a photo-upload dialog: the user picks images from the gallery or camera through
 * ImagePickerPlus, the chosen files are compressed off the main thread, and they are handed to
 * PhotoUploadViewModel. Button clicks go to pickPhoto, which launches the picker through
 * photoPickerLauncher. parsePickerResult turns the returned intent into URIs, and compressImage
 * starts either a single or a list upload. Upload progress comes back through the listPhotos
 * observation set up in bind, and showProgress updates the bar and, when every photo is done,
 * reports to the host and dismisses. changeMode sets the isAvatar flag, which is read only when a
 * single-photo upload starts.
 */
package ru.jaltanor.mobile.ui.common.photoupload

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import by.kirich1409.viewbindingdelegate.viewBinding

import crocodile8.image_picker_plus.ImageFormat
import crocodile8.image_picker_plus.ImagePickerPlus
import crocodile8.image_picker_plus.ImageTransformation
import crocodile8.image_picker_plus.PickRequest
import crocodile8.image_picker_plus.PickSource
import crocodile8.image_picker_plus.TypeFilter

import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.getArgumentsBoolean
import ru.jaltanor.mobile._new.core.extensions.getArgumentsInt
import ru.jaltanor.mobile._new.core.extensions.getArgumentsString
import ru.jaltanor.mobile._new.core.extensions.isNotNullOrEmpty
import ru.jaltanor.mobile.core.base.dialog.standart.BaseMvvmDialogFragment
import ru.jaltanor.mobile.core.extensions.observe
import ru.jaltanor.mobile.databinding.DialogPhotoUploadBinding
import ru.jaltanor.mobile.models.domain.PhotoUploadDomain
import ru.jaltanor.mobile.utils.async.CompressPhotoAsync
import ru.jaltanor.mobile.utils.async.TaskRunner

class PhotoUploadDialogFragment :
    BaseMvvmDialogFragment(R.layout.dialog_photo_upload) {

    companion object {
        const val ARG_SOURCE = "ARG_SOURCE"

        const val ARG_WITH_CROP = "ARG_WITH_CROP"
        const val ARG_WITH_AVATAR = "ARG_WITH_AVATAR"
        const val ARG_ONLY_AVATAR = "ARG_ONLY_AVATAR"
        const val ARG_MAX_PHOTO_COUNT = "ARG_MAX_PHOTO_COUNT"
        const val ARG_ALLOW_MULTIPLE = "ARG_ALLOW_MULTIPLE"

        /**
         * Stores the options in the arguments bundle so they survive fragment recreation; the
         * defaults here match the fallbacks used by the lazy properties below.
         */
        fun instance(
            source: String = "Unknown",
            withCrop: Boolean = true,
            withAvatar: Boolean = true,
            onlyAvatar: Boolean = false,
            allowMultiple: Boolean = false,
            maxPhotoCount: Int = 6,
        ) =
            PhotoUploadDialogFragment().apply {
                arguments = bundleOf(
                    ARG_SOURCE to source,
                    ARG_WITH_CROP to withCrop,
                    ARG_WITH_AVATAR to withAvatar,
                    ARG_ONLY_AVATAR to onlyAvatar,
                    ARG_MAX_PHOTO_COUNT to maxPhotoCount,
                    ARG_ALLOW_MULTIPLE to allowMultiple,
                )
            }
    }

    //region VARIABLES AND PROPERTIES
    override val binding by viewBinding(DialogPhotoUploadBinding::bind)
    override val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PhotoUploadViewModel::class.java)
    }
    /**
     * Stays null when neither the host activity nor the parent fragment implements the interface
     * in a non-dev build, and then every result and cancel is silently dropped.
     */
    private var callback: PhotoUploadCallback? = null

    /**
     * Lazy so the arguments are read only on first use, after instance has attached the bundle.
     */
    private val source: String by lazy { getArgumentsString(ARG_SOURCE, "Unknown") }
    private val withCrop: Boolean by lazy { getArgumentsBoolean(ARG_WITH_CROP, true) }
    private val withAvatar: Boolean by lazy { getArgumentsBoolean(ARG_WITH_AVATAR, true) }
    private val onlyAvatar: Boolean by lazy { getArgumentsBoolean(ARG_ONLY_AVATAR, false) }
    private val allowMultiple: Boolean by lazy { getArgumentsBoolean(ARG_ALLOW_MULTIPLE, false) }
    private val maxPhotoCount: Int by lazy { getArgumentsInt(ARG_MAX_PHOTO_COUNT, 6) }
    /**
     * Set only by changeMode; a single upload sends its value, while multi-photo uploads ignore
     * it.
     */
    private var isAvatar = false
    //endregion

    private val photoPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::parsePickerResult
        )

    //region OVERRIDE FUNCTIONS
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so when both the activity and the parent fragment
        // implement the callback, the activity receives the results.
        if (context is PhotoUploadCallback) {
            callback = context
        } else if (parentFragment != null && parentFragment is PhotoUploadCallback) {
            callback = parentFragment as PhotoUploadCallback
        } else if (BuildConfig.DEV_BUILD) {
            throw ClassCastException("Activity/Fragment must implements ${PhotoUploadCallback::class.java}")
        } else callback = null
    }

    override fun bind() {
        // Each emission pairs the expected photo count with the photos uploaded so far, and
        // showProgress redraws the whole dialog from it.
        observe(viewModel.listPhotos, ::showProgress)
    }

    override fun initViews() {
        Fotostrana.getStatManager().metricaEventUniversal(
            "PhotoUpload", "GalleryPhotoSelector", "Open", source
        )

        binding.btnAvatar.visibility = if (withAvatar) VISIBLE else GONE
        // Overrides the visibility just set when onlyAvatar is true, because avatar mode hides the
        // avatar button and switches the button labels.
        changeMode(onlyAvatar)

        // Nothing in the dialog switches back out of avatar mode after this tap.
        binding.btnAvatar.setOnClickListener { changeMode(true) }
        binding.btnGallery.setOnClickListener {
            Fotostrana.getStatManager().metricaEventUniversal(
                "PhotoUpload", "GalleryPhotoSelector", "Click Gallery", source
            )
            pickPhoto(PickSource.GALLERY)
        }
        binding.btnCamera.setOnClickListener {
            Fotostrana.getStatManager().metricaEventUniversal(
                "PhotoUpload", "GalleryPhotoSelector", "Click Camera", source
            )
            pickPhoto(PickSource.CAMERA)
        }
    }

    /**
     * Runs on every dismissal, including the dismissAllowingStateLoss calls in showProgress, so
     * after a finished upload the host receives the cancel callback right after the success
     * callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Fotostrana.getStatManager().metricaEventUniversal(
            "PhotoUpload", "GalleryPhotoSelector", "Cancel", source
        )
        callback?.onPhotoUploadCancel()
    }
    //endregion

    private fun changeMode(isAvatar: Boolean) {
        this.isAvatar = isAvatar

        // Hidden once avatar mode is on or when avatars are not offered at all.
        binding.btnAvatar.visibility = if (isAvatar || !withAvatar) GONE else VISIBLE
        binding.btnGallery.setText(if (isAvatar) R.string.myprofile_photo_options_no_avatar_gallery else R.string.myprofile_photo_options_gallery)
        binding.btnCamera.setText(if (isAvatar) R.string.myprofile_photo_options_no_avatar_camera else R.string.myprofile_photo_options_camera)
    }

    private fun pickPhoto(pickSource: PickSource) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.also { context ->
            val photoIntent = ImagePickerPlus.createIntent(
                context, PickRequest(
                    source = pickSource,
                    filter = TypeFilter(),
                    imageTransformation = ImageTransformation(
                        quality = -1,
                        format = ImageFormat.JPEG,
                        aspectRatio = null,
                    ),
                    multipleSelection = allowMultiple,
                    cropping = withCrop,
                    captureVideo = false
                )
            )
            photoPickerLauncher.launch(photoIntent)
        }
    }

    /**
     * A null result or null intent counts as a cancel. A single URI in the intent data takes
     * priority over the list extra, so the list is used only when the data is null.
     */
    private fun parsePickerResult(activityResult: ActivityResult?) {
        activityResult?.data?.let { result ->
            val uri = result.data

            // From API 33 the typed overload is used; older versions need the deprecated untyped
            // call.
            val uriList = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION") result.getParcelableArrayListExtra<Uri>("EXTRA_PHOTO_LIST")
            } else {
                result.getParcelableArrayListExtra("EXTRA_PHOTO_LIST", Uri::class.java)
            }

            if (uri != null) {
                compressImage(arrayListOf(uri))
            } else if (uriList.isNotNullOrEmpty()) {
                compressImage(uriList)
            } else {
                callback?.onPhotoUploadCancel()
            }
        } ?: callback?.onPhotoUploadCancel()
    }

    private fun compressImage(uriArray: ArrayList<Uri>) {
        // Uri.toFile accepts only file-scheme URIs and throws for any other scheme, so the picker
        // must return local file URIs.
        val files = uriArray.map { it.toFile() }
        // The async result pairs the compressed files with a flag saying some input was too small.
        TaskRunner.executeAsync(CompressPhotoAsync(files.toTypedArray())) { result ->
            val images = result.first
            val isTooSmall = result.second
            // The warning is shown even when other images survived compression; the branch below
            // decides by how many files remain.
            if (isTooSmall) {
                showStyledToastError(R.string.toast_error_photo_too_small)
            }

            when {
                // A single image goes through uploadPhoto together with the current avatar mode.
                images.size == 1 -> {
                    images.firstOrNull()?.also { file ->
                        Fotostrana.getStatManager().metricaEventUniversal(
                            "PhotoUpload", "GalleryPhotoSelector", "Photo selected", source
                        )
                        viewModel.uploadPhoto(isAvatar, file)
                    } ?: showToast(R.string.meeting_photo_upload_error)
                }

                // Logs one selection event per image and then uploads them as a list limited by
                // maxPhotoCount, without the avatar flag.
                images.size > 1 -> {
                    images.forEach { _ ->
                        Fotostrana.getStatManager().metricaEventUniversal(
                            "PhotoUpload", "GalleryPhotoSelector", "Photo selected", source
                        )
                    }
                    viewModel.uploadPhotoList(maxPhotoCount, images)
                }

                else -> showToast(R.string.meeting_photo_upload_error)
            }
        }
    }

    /**
     * For example, a pair of 3 and one uploaded photo shows "1 / 3", sets the bar to max 3 and
     * progress 1, and hides the pick buttons. An empty list hides the progress row and shows the
     * buttons again.
     */
    private fun showProgress(result: Pair<Int, List<PhotoUploadDomain>>) {
        val count = result.first
        // Shadows the parameter, so from here on result means the uploaded list.
        val result = result.second

        binding.llProgress.visibility = if (result.isNotNullOrEmpty()) VISIBLE else GONE
        binding.btnAvatar.visibility = if (withAvatar && result.isEmpty() && !onlyAvatar) VISIBLE else GONE

        binding.btnGallery.visibility = if (result.isEmpty()) VISIBLE else GONE
        binding.btnCamera.visibility = if (result.isEmpty()) VISIBLE else GONE

        binding.tvProgressCount.text = ("${result.size} / $count")
        binding.lpiProgress.max = count
        binding.lpiProgress.progress = result.size

        // These statistics are sent on every emission, not only when the upload finishes.
        Fotostrana.getStatManager().metricaEventUniversal(
            "PhotoUpload", "GalleryPhotoSelector", "Photo uploaded", source
        )
        Fotostrana.getStatManager().metricaTrafficEvent("Photo_Uploaded")
        Fotostrana.getStatManager().sendStat2(40)

        // The upload counts as finished only when the uploaded count reaches the expected count. A
        // count of 1 reports the single photo, and any other count reports the whole list.
        if (result.size == count) {
            showStyledToast(R.string.toast_photo_loaded_title, R.string.toast_photo_loaded_message)

            if (count == 1) {
                callback?.onPhotoUploadOne(result.first())
                dismissAllowingStateLoss()
            } else {
                callback?.onPhotoUploadList(result)
                dismissAllowingStateLoss()
            }
        }
    }

    //region INTERFACES
    interface PhotoUploadCallback {
        fun onPhotoUploadOne(result: PhotoUploadDomain)
        fun onPhotoUploadList(result: List<PhotoUploadDomain>)
        /**
         * Called when the picker returns nothing usable and on every dismissal of the dialog.
         */
        fun onPhotoUploadCancel()
    }
    //endregion
}
