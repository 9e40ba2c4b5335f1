/*
 * Uploads photo files through the repository and publishes the results in listPhotos as a pair of
 * the expected count and the mapped domain items. A single upload posts a complete one-item pair.
 * A batch first sets an empty list with the batch size, then appends each item as its upload
 * returns, so observers can compare the list length with the count.
 */
package ru.jaltanor.mobile.ui.common.photoupload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import javax.inject.Inject
import ru.jaltanor.mobile.core.base.BaseViewModel
import ru.jaltanor.mobile.core.extensions.modifyValueSync
import ru.jaltanor.mobile.models.domain.PhotoUploadDomain
import ru.jaltanor.mobile.models.mapper.toDomain
import ru.jaltanor.mobile.repositories.photo.PhotoUploadRepository

class PhotoUploadViewModel @Inject constructor(
    private val photoUploadRepository: PhotoUploadRepository
) : BaseViewModel() {

    /**
     * The first value is the number of uploads expected; the second holds the results received so
     * far.
     */
    private var _listPhotos = MutableLiveData<Pair<Int, List<PhotoUploadDomain>>>()
    val listPhotos: LiveData<Pair<Int, List<PhotoUploadDomain>>>
        get() = _listPhotos

    fun uploadPhoto(isAvatar: Boolean, file: File) {
        launch(
            photoUploadRepository,
            PhotoUploadRepository.Params(isAvatar, file)
        ) {
            _listPhotos.postValue(1 to listOf(it.toDomain()))
        }
    }

    fun uploadPhotoList(maxCount: Int, files: Array<File>) {
        val list = files.take(maxCount)
        val size = list.size
        // The empty list is set synchronously before any upload starts, so observers see the
        // target count first; for example, three files with maxCount 5 give 3 to an empty list.
        _listPhotos.value = (size to listOf())

        list.forEach {
            launch(
                photoUploadRepository,
                PhotoUploadRepository.Params(false, it)
            ) { response ->
                _listPhotos.modifyValueSync {
                    // The count stays fixed while each response is appended, so results arrive in
                    // completion order rather than file order.
                    size to second.plus(response.toDomain())
                }
            }
        }
    }
}
