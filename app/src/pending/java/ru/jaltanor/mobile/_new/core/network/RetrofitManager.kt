package ru.jaltanor.mobile._new.core.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.jaltanor.mobile._new.data.remote.repo.AdventCalendarApi
import ru.jaltanor.mobile._new.data.remote.repo.BillingApi
import ru.jaltanor.mobile._new.data.remote.repo.EroBotApi
import ru.jaltanor.mobile._new.data.remote.repo.FabulaAiApi
import ru.jaltanor.mobile._new.data.remote.repo.MobileMeetingApi
import ru.jaltanor.mobile._new.data.remote.repo.NewApi
import ru.jaltanor.mobile._new.data.remote.repo.NightChatApi
import ru.jaltanor.mobile._new.data.remote.repo.NspkApi
import ru.jaltanor.mobile._new.data.remote.repo.OnboardApi
import ru.jaltanor.mobile._new.data.remote.repo.PackApi
import ru.jaltanor.mobile._new.data.remote.repo.PhotoApi
import ru.jaltanor.mobile._new.data.remote.repo.PromoCodesApi
import ru.jaltanor.mobile._new.data.remote.repo.StatApi
import ru.jaltanor.mobile._new.data.remote.repo.TasksApi
import ru.jaltanor.mobile._new.data.remote.repo.TestApi
import ru.jaltanor.mobile._new.data.remote.repo.UserApi
import ru.jaltanor.mobile._new.data.remote.repo.VipApi
import ru.jaltanor.mobile.api.BillingSuspendApi
import ru.jaltanor.mobile.api.CaptchaService
import ru.jaltanor.mobile.api.MeetingSuspendApi
import ru.jaltanor.mobile.api.NetworkService
import ru.jaltanor.mobile.api.PhotoSuspendApi
import ru.jaltanor.mobile.api.PointsBoxSuspendApi
import timber.log.Timber

@Singleton
class RetrofitManager @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val serverStorage: ServerStorage
) {

    /**
     * Both fields are assigned in the init block, so every getter can use them right after
     * construction.
     */
    private lateinit var retrofit: Retrofit
    private lateinit var retrofitNspk: Retrofit


    /**
     * The main client is built from the domain that serverStorage holds at construction time; the
     * NSPK client defaults to the QR host.
     */
    init {
        init()
        initNspk()
    }

    /**
     * Each getter builds a new service proxy. A proxy keeps the base URL of the Retrofit instance
     * it was created from, so proxies obtained before recreate() or initNspk() still use the old
     * host.
     */
    fun getPackApi(): PackApi {
        return retrofit.create(PackApi::class.java)
    }

    fun getOldApi(): NetworkService {
        return retrofit.create(NetworkService::class.java)
    }

    fun getNewApi(): NewApi {
        return retrofit.create(NewApi::class.java)
    }

    fun getTasksApi(): TasksApi {
        return retrofit.create(TasksApi::class.java)
    }

    fun getOnboardApi(): OnboardApi {
        return retrofit.create(OnboardApi::class.java)
    }

    fun getMeetingApi(): MobileMeetingApi {
        return retrofit.create(MobileMeetingApi::class.java)
    }

    fun getNspkApi(): NspkApi {
        return retrofitNspk.create(NspkApi::class.java)
    }

    fun getBillingApi(): BillingApi {
        return retrofit.create(BillingApi::class.java)
    }

    fun getStatApi(): StatApi {
        return retrofit.create(StatApi::class.java)
    }

    fun getPhotoApi(): PhotoApi {
        return retrofit.create(PhotoApi::class.java)
    }

    fun getNightChatApi(): NightChatApi {
        return retrofit.create(NightChatApi::class.java)
    }

    fun getEroBotApi(): EroBotApi {
        return retrofit.create(EroBotApi::class.java)
    }

    fun getFabulaAiApi(): FabulaAiApi {
        return retrofit.create(FabulaAiApi::class.java)
    }

    fun getCaptchaApi(): CaptchaService {
        return retrofit.create(CaptchaService::class.java)
    }

    fun getUserApi(): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    fun getVipApi(): VipApi {
        return retrofit.create(VipApi::class.java)
    }

    fun getPromoCodesApi(): PromoCodesApi {
        return retrofit.create(PromoCodesApi::class.java)
    }

    fun getAdventCalendarApi(): AdventCalendarApi {
        return retrofit.create(AdventCalendarApi::class.java)
    }

    /**
     * Built directly rather than through Retrofit, so recreate() has no effect on it.
     */
    fun getTestApi(): TestApi {
        return TestApi()
    }

    fun getPhotoSuspendApi(): PhotoSuspendApi {
        return retrofit.create(PhotoSuspendApi::class.java)
    }

    fun getMeetingSuspendApi(): MeetingSuspendApi {
        return retrofit.create(MeetingSuspendApi::class.java)
    }

    fun getPointsBoxSuspendApi(): PointsBoxSuspendApi {
        return retrofit.create(PointsBoxSuspendApi::class.java)
    }

    fun getBillingSuspendApi(): BillingSuspendApi {
        return retrofit.create(BillingSuspendApi::class.java)
    }

    /**
     * Replaces the NSPK client: true selects the QR host, false the subscription host.
     */
    fun initNspk(isQr: Boolean = true): Retrofit {
        val url = if (isQr) "https://qr.nspk.ru" else "https://sub.nspk.ru"

        retrofitNspk = setupRetrofit(url)
        Timber.d("Create retrofit: $url")

        return retrofitNspk
    }

    fun init(): Retrofit {
        val url = serverStorage.getFsDomainForApi()

        retrofit = setupRetrofit(url)
        Timber.d("Create retrofit: $url")

        return retrofit
    }

    /**
     * Swaps the main client for the domain chosen by isSimple. Only services fetched after this
     * call use the new URL.
     */
    fun recreate(isSimple: Boolean?): Retrofit {
        val url = serverStorage.getFsDomainForApi(isSimple)

        retrofit = setupRetrofit(url)
        Timber.d("Recreate retrofit: $url, simple = $isSimple")

        return retrofit
    }

    /**
     * All clients share one OkHttpClient, so its interceptors and connection pool apply to every
     * host.
     */
    private fun setupRetrofit(baseUrl: String): Retrofit {
        // serializeNulls sends null fields as JSON null instead of leaving them out of request
        // bodies.
        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(UInt::class.java, NullableUIntJson())
            .create()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    class NullableUIntJson : JsonSerializer<UInt?>, JsonDeserializer<UInt?> {

        override fun serialize(
            src: UInt?,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {

            if (src == null) {
                return JsonNull.INSTANCE
            }

            // The value is written as a non-negative number in 0..4294967295. For example,
            // 4294967295u is sent as 4294967295, not -1.
            return JsonPrimitive(src.toLong() and 0xffffffffL)
        }

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): UInt? {
            if (json.isJsonNull) return null // Return null when is null
            // Long.toUInt keeps the low 32 bits. For example, -1 becomes 4294967295 and 4294967296
            // becomes 0, and no error is thrown. A non-numeric value makes asLong throw.
            return json.asLong.toUInt()
        }
    }
}
