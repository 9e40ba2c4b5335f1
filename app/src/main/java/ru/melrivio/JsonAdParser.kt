/*
 * Turns each creative in an ad response into a banner, native or in-stream video item, picked by
 * the response's ad type, by reading fields from the creative's JSON content. Native and video
 * parsing also load VAST data through VastParser. They merge its first creative's media, click and
 * tracking URLs with the URLs listed in the JSON. Each parser catches any exception, logs it and
 * returns null, so mapNotNull drops a malformed creative and keeps the rest.
 */
package ru.melrivio

import java.io.ByteArrayInputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import ru.melrivio.data.entity.BuzzoolaAd
import ru.melrivio.data.entity.BuzzoolaCreative
import ru.melrivio.data.entity.Events

internal class JsonAdParser(
    private val json: kotlinx.serialization.json.Json,
) : BuzzoolaAdMapper {

    /**
     * Decodes through JsonAnySerializer. Callers cast the result to Int or String, so a value of
     * another kind throws a ClassCastException, which the calling parser catches.
     */
    fun decodeElement(element: JsonElement): Any? = json.decodeFromJsonElement(JsonAnySerializer, element)

    override suspend fun mapToAds(response: BuzzoolaAd): List<AdItem> {
        return response.creatives.mapNotNull { creative ->
            when (response.adType) {
                "banner" -> parseBanner(creative)
                "native" -> parseNativeAd(creative)
                "video" -> parseVideoAd(creative)
                else -> {
                    AdsLogger.debug("Unknown ad type")
                    // Because mapNotNull is inline, this return leaves mapToAds itself. An unknown
                    // adType therefore yields an empty list for the whole response, not just one
                    // skipped creative. An empty creatives list returns empty without logging
                    // anything.
                    return emptyList()
                }
            }
        }
    }

    private fun parseBanner(ad: BuzzoolaCreative): BannerAdItem? {
        return try {
            val jsonObj = ad.content
            // A missing or non-object creative_settings makes this cast throw, and the catch then
            // drops the creative. The fields marked with !! or cast with a hard cast are required.
            // Only domain is optional, because it uses as?.
            val settings = jsonObj.jsonObject["creative_settings"] as JsonObject
            BannerAdItem(
                id = decodeElement(settings["creative_id"]!!) as Int,
                bid = ad.bid,
                markup = decodeElement(jsonObj.jsonObject["markup"]!!) as String,
                width = decodeElement(jsonObj.jsonObject["width"]!!) as Int,
                height = decodeElement(jsonObj.jsonObject["height"]!!) as Int,
                domain = settings["adomain"]?.let { decodeElement(it) } as? String,
                juristicInfo = decodeElement(settings["juristic_info"]!!) as String
            )
        } catch (e: Exception) {
            // Logging and returning null here is how a bad creative is filtered out of the result.
            AdsLogger.debug(e)
            return null
        }
    }


    private suspend fun parseNativeAd(ad: BuzzoolaCreative): NativeAdItem? {
        return try {
            val jsonObj = ad.content
            val settings = jsonObj.jsonObject["creative_settings"] as JsonObject
            val assets = jsonObj.jsonObject["assets"] as JsonArray
            val eventUrls = jsonObj.jsonObject["event_urls"] as JsonObject

            // The VAST document named by the video_vast_url asset supplies the creative whose
            // media files, click-through, titles and tracking URLs take priority over the JSON
            // assets.
            val vast = VastParser().parseUrl(findAssetValue(assets, "video_vast_url"))
            val vastCreative = vast?.creatives?.firstOrNull()

            // JSON lists come first and VAST lists follow under the same key. For example, JSON
            // start ["a"] plus VAST start ["b"] gives start to ["a","b"]. Empty JSON lists are
            // filtered out, so they never add a key.
            val mediaEvents = buildTrackingEvents(vastCreative, eventUrls)

            // Media is chosen in this order: VAST media files, then the video_file_url asset, then
            // the image asset. If none of these is present, the throw drops the creative. Both
            // video branches share the merged mediaEvents.
            val media = when {
                vastCreative?.mediaFiles?.isNotEmpty() == true -> {
                    VideoMedia(vastCreative.mediaFiles, mediaEvents)
                }

                findAssetValue(assets, "video_file_url") != null -> {
                    VideoMedia(listOf(MediaFile(findAssetValue(assets, "video_file_url")!!)), mediaEvents)
                }

                findAssetValue(assets, "image") != null -> ImageMedia(findAssetValue(assets, "image")!!)
                else -> throw Exception("Can't handle media")
            }

            // Link order: the VAST click-through, then the settings link if it decodes to a
            // String. Without either, the creative is dropped.
            val link = vastCreative?.clickThrough
                ?: (settings["link"]?.let { decodeElement(it) } as? String)
                ?: throw Exception("no link")

            // Impression URLs join the JSON impression list with the VAST urls, and click URLs
            // join the JSON click list with the VAST clickTracking. The JSON entries come first in
            // both. Title and description fall back to the VAST values when the asset is absent.
            NativeAdItem(
                id = decodeElement(settings["creative_id"]!!) as Int,
                bid = ad.bid,
                domain = settings["adomain"]?.let { decodeElement(it) } as? String,
                link = link,
                systemLink = settings["ad_system_link"]?.let { decodeElement(it) } as? String,
                logo = findAssetValue(assets, "logo"),
                media = media,
                title = findAssetValue(assets, "title") ?: vast?.adTitle,
                description = findAssetValue(assets, "description") ?: vast?.description,
                age = findAssetValue(assets, "age"),
                adFormat = decodeElement(jsonObj.jsonObject["ad_format"]!!) as String,
                actionButton = findAssetValue(assets, "button"),
                juristicInfo = decodeElement(settings["juristic_info"]!!) as String,
                events = Events(
                    load = getUrls(eventUrls, "load"),
                    impression = getUrls(eventUrls, "impression") + vast?.urls.orEmpty(),
                    click = getUrls(eventUrls, "click") + vastCreative?.clickTracking.orEmpty()
                )
            )
        } catch (e: Exception) {
            AdsLogger.debug(e)
            return null
        }
    }

    /**
     * Returns the value of the first asset whose type matches. An asset lacking a type, or a
     * matching asset lacking a value, fails a cast and aborts the whole native parse.
     */
    private fun findAssetValue(assets: JsonArray, name: String) = assets
        .find { (it.jsonObject["type"] as JsonPrimitive).content == name }
        ?.let { getStringValue(it) }

    /**
     * A missing key gives an empty list. A single primitive becomes a one-element list.
     */
    private fun getUrls(events: JsonObject, name: String): List<String> =
        events[name]?.toStringList().orEmpty()

    private suspend fun parseVideoAd(ad: BuzzoolaCreative): InstreamAdItem? {
        return try {
            val jsonObj = ad.content
            val settings = jsonObj.jsonObject["creative_settings"] as JsonObject
            val markup = jsonObj.jsonObject["markup"] as JsonPrimitive

            // For video ads the markup string itself is the VAST XML, encoded as UTF-8 bytes for
            // the stream parser.
            val vast = ByteArrayInputStream(markup.content.toByteArray(Charsets.UTF_8)).let {
                VastParser().parseStream(it)
            }

            // Only the first VAST creative is used. Its media files and tracking events are taken
            // as is, with no JSON tracking URLs merged in.
            val creative = vast?.creatives?.firstOrNull()
                ?: throw Exception("Can't handle media. No Video files")

            val media = VideoMedia(creative.mediaFiles, creative.trackingEvents)

            val link = creative.clickThrough
                ?: (settings["link"]?.let { decodeElement(it) } as? String)
                ?: throw Exception("no link")

            val id = decodeElement(settings["creative_id"]!!) as Int

            // Video events carry only impression and click URLs from the VAST data. No load URLs
            // are passed.
            InstreamAdItem(
                id = id,
                bid = ad.bid,
                type = jsonObj.jsonObject["ad_format"]?.let {
                    // The ad format is optional here, unlike for native ads, where a missing
                    // ad_format throws.
                    decodeElement(it)
                } as? String,
                domain = settings["adomain"]?.let { decodeElement(it) } as? String,
                title = vast.adTitle,
                description = vast.description,
                link = link,
                juristicInfo = decodeElement(settings["juristic_info"]!!) as String,
                skipOffset = creative.skipOffset,
                media = media,
                events = Events(
                    impression = vast.urls,
                    click = creative.clickTracking
                )
            )
        } catch (e: Exception) {
            AdsLogger.debug(e)
            return null
        }
    }

    /**
     * The content of a JsonPrimitive is the raw text, so a JSON string comes back without quotes.
     */
    private fun getStringValue(element: JsonElement): String =
        (element.jsonObject["value"] as JsonPrimitive).content

    /**
     * Each array element must be a primitive, otherwise the cast throws. An object yields an empty
     * list.
     */
    private fun JsonElement.toStringList(): List<String> = when (this) {
        is JsonArray -> map { (it as JsonPrimitive).content }
        is JsonPrimitive -> listOf(content)
        else -> emptyList()
    }

    // URLs for the same event from the settings and from the VAST creative are concatenated
    private fun buildTrackingEvents(
        creative: LinearAd?,
        events: JsonObject,
    ): Map<String, List<String>> =
        (
                mapOf(
                    PlayerEvent.START.eventName to getUrls(events, "start"),
                    PlayerEvent.FIRST_QUARTILE.eventName to getUrls(events, "first_quartile"),
                    PlayerEvent.MIDPOINT.eventName to getUrls(events, "midpoint"),
                    PlayerEvent.THIRD_QUARTILE.eventName to getUrls(events, "third_quartile"),
                    PlayerEvent.COMPLETE.eventName to getUrls(events, "complete")
                ).filterValues { it.isNotEmpty() }.asSequence()
                        + (creative?.trackingEvents ?: emptyMap()).asSequence()
                )
            .groupBy({ it.key }, { it.value })
            .mapValues { (_, lists) -> lists.flatten() }


}
