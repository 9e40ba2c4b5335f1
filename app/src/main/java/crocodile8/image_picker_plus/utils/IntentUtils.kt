package crocodile8.image_picker_plus.utils

import android.content.ClipData
import android.content.Intent
import android.net.Uri

/**
 * Puts [uris] on [intent] as its ClipData, the way a multiple pick returns them (nothing for an
 * empty list).
 */
internal fun putListAsClipData(intent: Intent, uris: List<Uri>) {
    if (uris.isEmpty()) return
    val clipData = ClipData.newRawUri(null, uris[0])
    for (i in 1 until uris.size) {
        clipData.addItem(ClipData.Item(uris[i]))
    }
    intent.clipData = clipData
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
