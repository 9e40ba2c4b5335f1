/*
 * Uploads one photo as a multipart POST, sending is_avatar as a true or false query flag and
 * returning the result in a BaseResultResponse.
 */
package ru.jaltanor.mobile.api

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import ru.jaltanor.mobile.models.remote.response.PhotoUploadResponse
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse

interface PhotoSuspendApi {

    @Multipart
    @POST("/oapi/method/photo.upload")
    suspend fun photoUpload(@Query("is_avatar") isAvatar: Boolean,
                    @Part file: MultipartBody.Part): BaseResultResponse<PhotoUploadResponse>

}
