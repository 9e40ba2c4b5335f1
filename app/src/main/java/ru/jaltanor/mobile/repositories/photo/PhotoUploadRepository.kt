/*
 * Uploads one image file as a multipart part, together with an avatar flag, and returns the photo
 * API's result wrapped in a Resource by the base class execute.
 */
package ru.jaltanor.mobile.repositories.photo

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.core.repository.ParallelRepository
import ru.jaltanor.mobile.core.repository.Resource
import ru.jaltanor.mobile.models.remote.response.PhotoUploadResponse

class PhotoUploadRepository @Inject constructor(
    private val retrofitManager: RetrofitManager
) : ParallelRepository<PhotoUploadResponse, PhotoUploadRepository.Params>() {

    override suspend fun run(params: Params): Resource<PhotoUploadResponse> {
        return execute {
            // The part name "file", the filename "image.jpg" and the type image/jpeg stay the same
            // whatever the file holds. The file is read when the body is sent, so it must still
            // exist then.
            val multiPart: MultipartBody.Part = MultipartBody.Part.createFormData(
                "file",
                "image.jpg", params.file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            )
            retrofitManager.photoSuspendApi.photoUpload(params.isAvatar, multiPart).result
        }
    }

    data class Params(
        val isAvatar: Boolean,
        val file: File
    )

}
