package ru.telvolin.analytics.sdk

/**
 * Builds the params map with the id fetched from [provider].
 * @property provider Entity for fetching id.
 */
internal class MfidParamsBuilder(private val provider: IdFetcher) {
    suspend fun build(): Map<String, Any> {
        // The fetched id goes in under the single key "ma_mfid".
        val mfid = provider.fetchId()
        return hashMapOf(
            "ma_mfid" to mfid
        )
    }
}
