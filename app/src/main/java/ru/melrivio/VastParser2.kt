package ru.melrivio

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

internal class VastParser2 {

    /**
     * Parses the VAST response from the provided InputStream and returns a VastResponse object.
     *
     * @param inputStream The InputStream containing the VAST response to be parsed.
     *
     * @return The parsed VastResponse object, or null if the stream cannot be parsed.
     */
    fun parseResponse(inputStream: InputStream): VastResponse? = try {
        streamInputResponse(inputStream)
    } catch (error: Exception) {
        AdsLogger.debug("Read vast error message: ${error.message}")
        null
    }

    /**
     * Parses an InputStream containing the VAST response and returns a VastResponse object.
     *
     * @param inputStream The InputStream containing the VAST response to be parsed.
     *
     * @return The parsed VastResponse object.
     */
    private fun streamInputResponse(inputStream: InputStream): VastResponse = inputStream.use { _ ->
        val parser = Xml.newPullParser().apply {
            setInput(inputStream, null)
        }
        val errors: MutableList<String> = mutableListOf()
        val ads: MutableList<VastAd> = mutableListOf()
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "Error" -> {
                        errors.addAll(listOfNotNull(parser.readText()))
                    }
                    "Ad" -> {
                        var ad: VastAd? = null
                        parser.forEachChildTag { innerTag ->
                            when (innerTag) {
                                "Wrapper" -> {
                                    ad = parseWrapper(parser)
                                }
                                "InLine" -> {
                                    ad = parseInline(parser)
                                }
                                else -> {
                                    parser.skipElement()
                                }
                            }
                        }
                        ad?.let {
                            ads.add(it)
                        }
                    }
                    else -> {
                        parser.skipElement()
                    }
                }
            }
            parser.next()
        }

        VastResponse(errors, ads)
    }

    /**
     * Parses a linear blok from the XML parser and returns a LinearAd object.
     *
     * @param parser The XmlPullParser to retrieve the linear blok from.
     *
     * @return The parsed LinearAd object.
     */
    private fun parseLinear(parser: XmlPullParser): LinearAd {
        val linearAd = LinearAd(
            skipOffset = parser.getAttributeValue(null, "skipoffset")
        )
        val trackingEvents = mutableMapOf<String, List<String>>()
        parser.forEachChildTag {
            when (parser.name) {
                "ClickThrough" -> {
                    linearAd.clickThrough = parser.readText()
                }
                "ClickTracking" -> {
                    parser.readText()?.let {
                        linearAd.clickTracking += it
                    }
                }
                "Tracking" -> {
                    val type = parser.getAttributeValue(null, "event")
                    val url = parser.readText()
                    if (type.isNullOrEmpty() || url.isNullOrEmpty()) {
                        return@forEachChildTag
                    }
                    trackingEvents[type] = trackingEvents[type]?.plus(listOf(url)) ?: listOf(url)
                }
                "MediaFile" -> {
                    val mediaFile = MediaFile(
                        delivery = parser.getAttributeValue(null, "delivery"),
                        type = parser.getAttributeValue(null, "type"),
                        width = parser.getAttributeValue(null, "width")?.toInt(),
                        height = parser.getAttributeValue(null, "height")?.toInt(),
                        url = parser.readText() ?: ""
                    )
                    if (mediaFile.url.isNotEmpty()) {
                        linearAd.mediaFiles += mediaFile
                    }
                }
                else -> {
                }
            }
        }
        linearAd.trackingEvents = trackingEvents
        return linearAd
    }

    /**
     * Parses a list of linear elements from the XML parser and returns a list of LinearAd objects.
     *
     * @param parser The XmlPullParser to retrieve the linear elements from.
     *
     * @return The parsed list of LinearAd objects.
     */
    private fun parseLinears(parser: XmlPullParser): MutableList<LinearAd> {
        val linears = mutableListOf<LinearAd>()
        parser.forEachChildTag {
            if (parser.name == "Linear") {
                linears += parseLinear(parser)
            }
        }
        return linears
    }

    /**
     * Parses the inline element from the XML parser and returns a InlineAd object.
     *
     * @param parser The XmlPullParser to retrieve the inline element from.
     *
     * @return The parsed InlineAd object, or null if it has no creatives.
     */
    private fun parseInline(parser: XmlPullParser): InlineAd? {
        val inlineAd = InlineAd()
        parser.forEachChildTag {
            when (parser.name) {
                "Error" -> {
                    inlineAd.trackers += listOfNotNull(parser.readText())
                }

                "Creatives" -> {
                    inlineAd.creatives = parseLinears(parser).filter { linear ->
                        linear.mediaFiles.isNotEmpty()
                    }
                }

                "Impression" -> {
                    inlineAd.urls += listOfNotNull(parser.readText())
                }

                "AdTitle" -> {
                    inlineAd.adTitle = parser.readText()
                }

                "Description" -> {
                    inlineAd.description = parser.readText()
                }

                else -> {
                    parser.skipElement()
                }
            }
        }
        return if (inlineAd.creatives.isEmpty()) null else inlineAd
    }

    /**
     * Parses the wrapper from the XML parser and returns a WrapperAd object.
     *
     * @param parser The XmlPullParser to retrieve the wrapper from.
     *
     * @return The parsed WrapperAd object, or null if it has no redirect URL.
     */
    private fun parseWrapper(parser: XmlPullParser): WrapperAd? {
        val wrapperAd = WrapperAd()
        parser.forEachChildTag {
            when (parser.name) {
                "Error" -> {
                    wrapperAd.trackers += listOfNotNull(parser.readText())
                }
                "Creatives" -> {
                    wrapperAd.creatives = parseLinears(parser)
                }
                "VASTAdTagURI" -> {
                    parser.readText()?.let {
                        wrapperAd.redirectUrl = it
                    }
                }
                "Impression" -> {
                    wrapperAd.urls += listOfNotNull(parser.readText())
                }
                else -> {
                    parser.skipElement()
                }
            }
        }

        return if (wrapperAd.redirectUrl.isEmpty()) null else wrapperAd
    }

    /**
     * Invokes [onInnerTag] with the name of every start tag met from the current tag up to its end tag.
     *
     * @param onInnerTag A function that specifies the action to be performed on each inner tag.
     */
    private fun XmlPullParser.forEachChildTag(onInnerTag: (String) -> Unit) {
        val outerDepth = depth
        while (eventType != XmlPullParser.END_TAG || depth != outerDepth) {
            if (eventType == XmlPullParser.START_TAG) {
                onInnerTag(name)
            }

            next()
        }
    }

    /**
     * Gets the text value of the current tag in the XML parser.
     *
     * @return The text value of the current tag, or null if there is no text value.
     */
    private fun XmlPullParser.readText(): String? {
        var result: String? = null
        while (eventType != XmlPullParser.END_TAG) {
            if (eventType == XmlPullParser.TEXT) {
                result = text.trim()
            }
            next()
        }
        return result
    }

    /**
     * Advances the parser while it is neither on an end tag nor back at the starting depth.
     */
    private fun XmlPullParser.skipElement() {
        val outerDepth = depth
        while (eventType != XmlPullParser.END_TAG && depth != outerDepth) {
            next()
        }
    }
}
