/*
 * Builds and holds two Retrofit instances that share one OkHttpClient and the same Gson setup: the
 * main one on the domain from ServerStorage, and a second one on one of two fixed hosts. The
 * constructor creates both, so the lateinit fields are set before any API getter runs. Each getter
 * reads the current instance on every access. After recreate() or initNspk(), new getter calls use
 * the new base URL, while service objects fetched earlier keep the old one. The nested adapter
 * lets Gson read and write UInt values, including JSON null.
 */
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

    private lateinit var retrofit: Retrofit
    private lateinit var retrofitNspk: Retrofit


    init {
        init()
        initNspk()
    }

    /**
     * Retrofit.create builds a new proxy on every access, so callers that need a stable object
     * should keep the result.
     */
    val packApi: PackApi
        get() = retrofit.create(PackApi::class.java)

    val oldApi: NetworkService
        get() = retrofit.create(NetworkService::class.java)

    val newApi: NewApi
        get() = retrofit.create(NewApi::class.java)

    val tasksApi: TasksApi
        get() = retrofit.create(TasksApi::class.java)

    val onboardApi: OnboardApi
        get() = retrofit.create(OnboardApi::class.java)

    val meetingApi: MobileMeetingApi
        get() = retrofit.create(MobileMeetingApi::class.java)

    /**
     * The only getter bound to retrofitNspk; its host depends on the argument of the most recent
     * initNspk call.
     */
    val nspkApi: NspkApi
        get() = retrofitNspk.create(NspkApi::class.java)

    val billingApi: BillingApi
        get() = retrofit.create(BillingApi::class.java)

    val statApi: StatApi
        get() = retrofit.create(StatApi::class.java)

    val photoApi: PhotoApi
        get() = retrofit.create(PhotoApi::class.java)

    val nightChatApi: NightChatApi
        get() = retrofit.create(NightChatApi::class.java)

    val eroBotApi: EroBotApi
        get() = retrofit.create(EroBotApi::class.java)

    val fabulaAiApi: FabulaAiApi
        get() = retrofit.create(FabulaAiApi::class.java)

    val captchaApi: CaptchaService
        get() = retrofit.create(CaptchaService::class.java)

    val userApi: UserApi
        get() = retrofit.create(UserApi::class.java)

    val vipApi: VipApi
        get() = retrofit.create(VipApi::class.java)

    val promoCodesApi: PromoCodesApi
        get() = retrofit.create(PromoCodesApi::class.java)

    val adventCalendarApi: AdventCalendarApi
        get() = retrofit.create(AdventCalendarApi::class.java)

    /**
     * Not created through Retrofit; each access constructs a fresh TestApi.
     */
    val testApi: TestApi
        get() = TestApi()

    val photoSuspendApi: PhotoSuspendApi
        get() = retrofit.create(PhotoSuspendApi::class.java)

    val meetingSuspendApi: MeetingSuspendApi
        get() = retrofit.create(MeetingSuspendApi::class.java)

    val pointsBoxSuspendApi: PointsBoxSuspendApi
        get() = retrofit.create(PointsBoxSuspendApi::class.java)

    val billingSuspendApi: BillingSuspendApi
        get() = retrofit.create(BillingSuspendApi::class.java)

    /**
     * The default true selects the first host and false selects the other one; the stored instance
     * is also returned.
     */
    fun initNspk(isQr: Boolean = true): Retrofit {
        val url = if (isQr) "https://qr.nspk.ru" else "https://sub.nspk.ru"

        retrofitNspk = setupRetrofit(url)
        Timber.d("Create retrofit: $url")

        return retrofitNspk
    }

    /**
     * Calls getFsDomainForApi without arguments, while recreate passes its isSimple flag, which
     * may be null.
     */
    fun init(): Retrofit {
        val url = serverStorage.getFsDomainForApi()

        retrofit = setupRetrofit(url)
        Timber.d("Create retrofit: $url")

        return retrofit
    }

    /**
     * Replaces only the main instance and leaves retrofitNspk untouched. Service objects already
     * taken from the getters still point at the previous base URL.
     */
    fun recreate(isSimple: Boolean?): Retrofit {
        val url = serverStorage.getFsDomainForApi(isSimple)

        retrofit = setupRetrofit(url)
        Timber.d("Recreate retrofit: $url, simple = $isSimple")

        return retrofit
    }

    /**
     * Each call builds a new Gson and a new Retrofit, and only the OkHttpClient is shared.
     * Retrofit's baseUrl throws for an invalid URL, and from init or initNspk that exception would
     * surface in the constructor.
     */
    private fun setupRetrofit(baseUrl: String): Retrofit {
        // serializeNulls writes null fields as JSON null instead of leaving them out.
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

    /**
     * Maps UInt to a JSON number and back, with JSON null mapped to null in both directions.
     */
    class NullableUIntJson : JsonSerializer<UInt?>, JsonDeserializer<UInt?> {

        override fun serialize(
            src: UInt?,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {

            if (src == null) {
                return JsonNull.INSTANCE
            }

            // toLong widens without a sign, so 4294967295u is written as 4294967295, not -1, and
            // the mask keeps the value within 32 bits.
            return JsonPrimitive(src.toLong() and 0xffffffffL)
        }

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): UInt? {
            if (json.isJsonNull) return null // Return null when is null
            // asLong followed by toUInt keeps the low 32 bits, so 4294967296 becomes 0 and -1
            // becomes 4294967295. A value that is not a number makes asLong throw.
            return json.asLong.toUInt()
        }
    }
}
