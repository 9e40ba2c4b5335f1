package ru.telvolin.analytics.sdk

import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * HTTP calls to the SDK's servers: event batches are POSTed (protobuf) to the config's endPoint,
 * the cookie-matching key is sent to its techUrl. When [serverUrl] is set (a server on this
 * machine), both go to that scheme, host and port with their own paths. A failed connection
 * gives code 0, not sent.
 */
internal class NetworkDataSource(
    private val serverUrl: String?,
    private val client: OkHttpClient = OkHttpClient(),
) : ResultStore {

    @Volatile
    private var configuration = NetworkConfiguration()

    override fun updateConfig(configuration: NetworkConfiguration) {
        this.configuration = configuration
    }

    override fun sendRequest(request: UploadRequest, flowId: String): UploadResult {
        val endPoint = configuration.endPoint ?: return UploadResult(0, false)
        return call(
            Request.Builder()
                .url(resolve(endPoint))
                .header(FLOW_ID_HEADER, flowId)
                .post(request.body.toRequestBody(PROTOBUF))
                .build()
        )
    }

    override fun fetchByKey(key: String): UploadResult = call(
        Request.Builder()
            .url(resolve(configuration.techUrl).newBuilder().addQueryParameter("key", key).build())
            .header(FLOW_ID_HEADER, configuration.flowId)
            .get()
            .build()
    )

    private fun call(request: Request): UploadResult = try {
        client.newCall(request).execute().use { UploadResult(it.code, it.isSuccessful) }
    } catch (e: IOException) {
        Logger.d("NETWORK", "Request ${request.url} failed:$e")
        UploadResult(0, false)
    }

    private fun resolve(url: String) = url.toHttpUrl().let { original ->
        serverUrl?.toHttpUrl()?.let { local ->
            original.newBuilder().scheme(local.scheme).host(local.host).port(local.port).build()
        } ?: original
    }

    companion object {
        const val FLOW_ID_HEADER = "X-Flow-Id"
        private val PROTOBUF = "application/x-protobuf".toMediaType()
    }
}
