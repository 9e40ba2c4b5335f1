package ru.jaltanor.mobile._new.core.extensions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse

/**
 * Экстеншен для [Call], сразу возвращает только [body],
 * все проверки выполняются автоматически.
 *
 * В случае неудачи (неуспешный код ответа или [body] == null) автоматически вызывается [onFailure]
 */
fun <T : Any?> Call<T>.enqueue(
    onFailure: (Throwable?) -> Unit = {},
    onResponse: (T) -> Unit = {}
) {
    // A null Throwable always means a non-2xx code or a null body. A non-null one comes only from
    // Retrofit's own failure callback. A null body never reaches onResponse, even though T may be
    // nullable.
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                response.body()?.also(onResponse::invoke)

                // если null - сразу вызываем [onFailure]
                    ?: onFailure(null)
            } else {
                // The error body is not read here, so callers get no details about a non-2xx
                // response.
                onFailure(null)
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            onFailure.invoke(t)
        }
    })
}

/**
 * Аналог [enqueue] для запросов, чей [body] имеет вложенную [T]
 * в поле [result]; в [onResponse] передается только вложенный объект.
 */
fun <T : Any?> Call<BaseResultResponse<T>>.enqueueBase(
    onFailure: (Throwable?) -> Unit = {},
    onResponse: (T) -> Unit = {}
) {
    enqueue(object : Callback<BaseResultResponse<T>> {
        override fun onFailure(call: Call<BaseResultResponse<T>>, t: Throwable) {
            onFailure.invoke(t)
        }

        override fun onResponse(
            call: Call<BaseResultResponse<T>>,
            response: Response<BaseResultResponse<T>>
        ) {
            if (response.isSuccessful) {
                // A null body and a null result both end in onFailure(null). The two cases cannot
                // be told apart.
                response.body()?.result?.also(onResponse::invoke)

                // если null - сразу вызываем [onFailure]
                    ?: onFailure(null)
            } else {
                onFailure(null)
            }
        }
    })
}
