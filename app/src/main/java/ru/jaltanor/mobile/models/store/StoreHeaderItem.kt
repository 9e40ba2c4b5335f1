package ru.jaltanor.mobile.models.store

import androidx.annotation.StringRes

/**
 * A section title of the store (given as text or as a string resource), with the running sale's
 * title and time left, when a sale runs.
 */
class StoreHeaderItem private constructor(val title: String?, @StringRes val titleRes: Int?) {

    constructor(title: String) : this(title, null)

    constructor(@StringRes titleRes: Int) : this(null, titleRes)

    private var saleTitleText: String? = null
    private var timeText: String? = null

    val saleTitle: String?
        get() = saleTitleText

    val time: String?
        get() = timeText

    fun setSaleTitle(saleTitle: String?) {
        saleTitleText = saleTitle
    }

    fun setTime(time: String?) {
        timeText = time
    }
}
