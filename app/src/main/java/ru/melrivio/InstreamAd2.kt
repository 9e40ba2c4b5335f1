/*
 * Wraps an InstreamAdItem as a VideoAd whose domain, title and description come from the item,
 * with null turned into an empty string, while duration, skip offset and size start at zero and
 * stay mutable.
 */
package ru.melrivio

import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.instream.VideoAd

internal class InstreamAd2(
    info: Info,
    val video: InstreamAdItem,
    override var duration: Float = 0f,
    override var skipOffset: Float = 0f,
    override val domain: String = video.domain.orEmpty(),
    override val title: String = video.title.orEmpty(),
    override val description: String = video.description.orEmpty(),
    override var width: Int = 0,
    override var height: Int = 0
) : BaseAd(info), VideoAd
