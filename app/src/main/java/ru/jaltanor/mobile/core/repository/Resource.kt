package ru.jaltanor.mobile.core.repository

sealed class Resource<out T>(
    val data: T? = null,
    val message: String? = null
) {
    // итоговый статус, если после работы в корутине произошла ошибка
    class Error<out T>(val failure: Failure, data: T? = null) :
        Resource<T>(data = data, message = failure.message)

    // итоговый статус, если корутина отработала без ошибок
    class Success<out T>(data: T) :
        Resource<T>(data = data)

    // статус загрузки
    class Loading<out T>(data: T? = null) :
        Resource<T>(data = data)

    // преобразует данные, сохраняя статус
    fun <B> map(transform: (T?) -> (B)): Resource<B> {
        /**
         * transform also runs for Error and Loading, often with null data.
         */
        return when (this) {
            is Success -> Success(transform(data))
            is Error -> Error(this.failure, transform(data))
            is Loading -> Loading(transform(data))
        }
    }

    // объединяет два статуса
    fun <A, B> mergeWith(another: Resource<A>, transform: (T?, A?) -> (B)): Resource<B> {
        // если в результате ошибка, возвращаем Error
        if (this is Error) {
            // The Error's data is dropped; when both fail, this failure wins.
            return Error<B>(this.failure)
        }
        // если в другом результате ошибка, возвращаем Error
        if (another is Error) {
            // Past here a Loading on either side still yields Success.
            return Error<B>(another.failure)
        }
        // если в любом другом случае слияние возможно, возвращаем Success,
        // каким бы не был исходный статус
        return Success(transform.invoke(data, another.data))
    }
}
