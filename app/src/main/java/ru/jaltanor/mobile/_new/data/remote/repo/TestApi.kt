/*
 * Supplies Retrofit Call objects whose bodies are parsed from fixed JSON text instead of being
 * fetched over the network. Each public method passes a JSON string to ResponseGenerator, which
 * wraps a Gson parse in the lambda of a TestCall. The parse runs only when the call is executed or
 * enqueued, and runs again on every execution. getPromos reads its text from TestApiJson and
 * parses through a plain Class. getConfig carries its text inline and parses through a reified
 * TypeToken, so the nested generic type is kept.
 */
package ru.jaltanor.mobile._new.data.remote.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.PromosResponse
import ru.jaltanor.mobile.api.response.advent.AdventCalendarConfigResponse

/**
 * Holds no state, so every method returns a new TestCall and instances can be shared freely.
 */
class TestApi {
    // Call that is already "executed" and answers synchronously with a locally built response
    private class TestCall<T>(private val getResponse: () -> T) : Call<T> {
        /**
         * Handing back the same instance works because TestCall keeps nothing between runs: the
         * flags below are constants and each execute calls getResponse again.
         */
        override fun clone(): Call<T> = this
        /**
         * Always builds a Retrofit success response (code 200) around the parsed body; if
         * getResponse throws, the exception leaves execute unchanged and no error response is
         * produced.
         */
        override fun execute(): Response<T> = Response.success(getResponse())
        override fun request(): Request = Request.Builder().build()
        override fun timeout(): Timeout = Timeout()
        /**
         * The callback runs on the calling thread before enqueue returns, and only onResponse is
         * ever reached; a parse exception is thrown out of enqueue instead of going to onFailure.
         */
        override fun enqueue(callback: Callback<T>) = callback.onResponse(this, execute())
        override fun cancel() {}
        override fun isCanceled(): Boolean = false
        /**
         * Reports true even before execute or enqueue has been called.
         */
        override fun isExecuted(): Boolean = true
    }

    private class ResponseGenerator {
        companion object {
            val gson: Gson = Gson()

            /**
             * A Class cannot carry type arguments, so this path suits only non-generic targets
             * such as PromosResponse.
             */
            fun <T> fromJson(jsonStr: String, clazz: Class<T>): Call<T> = TestCall { gson.fromJson(jsonStr, clazz) }

            /**
             * Being inline with a reified T lets the anonymous TypeToken capture the full
             * parameterized type, for example BaseResultResponse<AdventCalendarConfigResponse>,
             * which fromJson cannot express.
             */
            inline fun <reified T> parseJson(jsonStr: String) = TestCall {
                try {
                    gson.fromJson<T>(jsonStr, object : TypeToken<T>() {}.type)
                } catch (e: Exception) {
                    // Any parse exception becomes null here, and the following !! turns it into a
                    // NullPointerException thrown from execute, so Gson's own error message does
                    // not reach the caller.
                    null
                }!!
            }
        }
    }

    /**
     * The body comes from TestApiJson.getPromos and is parsed anew each time the returned call
     * runs.
     */
    fun getPromos(access_token: String?): Call<PromosResponse> = ResponseGenerator.fromJson(
        TestApiJson.getPromos,
        PromosResponse::class.java
    )

    /**
     * The explicit type argument fixes what the TypeToken captures. The literal has the same
     * content as TestApiJson.getAdventConfig, but editing one does not change the other.
     */
    fun getConfig(): Call<BaseResultResponse<AdventCalendarConfigResponse>> = ResponseGenerator.parseJson<BaseResultResponse<AdventCalendarConfigResponse>>(
        """
       {
    "result": {
        "calendar": {
            "id": 1,
            "start_time": 1732741200,
            "end_time": 1734210000,
            "reward_end_time": 1734814800,
            "days": [{
                    "id": 1,
                    "calendar_id": 1,
                    "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/days\/ny2025\/1.webp",
                    "title": "1",
                    "tasks": [{
                            "day_task_id": 1,
                            "id": 1,
                            "type": 1,
                            "count": 1,
                            "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/task\/task-adv.webp",
                            "text": "Посмотри рекламу",
                            "has_replacement": true,
                            "progress": 0,
                            "status": 0
                        }
                    ],
                    "status": 1
                }, {
                    "id": 2,
                    "calendar_id": 1,
                    "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/days\/ny2025\/2.webp",
                    "title": "2",
                    "tasks": [{
                            "day_task_id": 2,
                            "id": 2,
                            "type": 2,
                            "count": 5,
                            "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/task\/task-like.webp",
                            "text": "Поставь лайки",
                            "has_replacement": false,
                            "progress": 0,
                            "status": 0
                        }
                    ],
                    "status": 2
                }, {
                    "id": 3,
                    "calendar_id": 1,
                    "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/days\/ny2025\/3.webp",
                    "title": "3",
                    "tasks": [{
                            "day_task_id": 3,
                            "id": 5,
                            "type": 4,
                            "count": 3,
                            "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/task\/task-message.webp",
                            "text": "Отправь сообщения",
                            "has_replacement": false,
                            "progress": 0,
                            "status": 0
                        }
                    ],
                    "status": 3
                }, {
                    "id": 4,
                    "calendar_id": 1,
                    "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/days\/ny2025\/4.webp",
                    "title": "4",
                    "tasks": [{
                            "day_task_id": 4,
                            "id": 4,
                            "type": 1,
                            "count": 3,
                            "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/task\/task-adv.webp",
                            "text": "Посмотри рекламу",
                            "has_replacement": true,
                            "progress": 0,
                            "status": 0
                        }
                    ],
                    "status": 4
                }, {
                    "id": 5,
                    "calendar_id": 1,
                    "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/days\/ny2025\/4.webp",
                    "title": "5",
                    "tasks": [{
                            "day_task_id": 5,
                            "id": 4,
                            "type": 1,
                            "count": 3,
                            "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/task\/task-adv.webp",
                            "text": "Посмотри рекламу",
                            "has_replacement": true,
                            "progress": 0,
                            "status": 0
                        }
                    ],
                    "status": 5
                }, {
                    "id": 6,
                    "calendar_id": 1,
                    "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/days\/ny2025\/4.webp",
                    "title": "6",
                    "tasks": [{
                            "day_task_id": 6,
                            "id": 4,
                            "type": 1,
                            "count": 3,
                            "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/task\/task-adv.webp",
                            "text": "Посмотри рекламу",
                            "has_replacement": true,
                            "progress": 0,
                            "status": 0
                        }
                    ],
                    "status": 6
                }
            ]
        }
    }
}
"""
    )

}
