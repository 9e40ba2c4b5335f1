package ru.melrivio

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Gives the name of the mobile network operator, or null when there is none.
 */
internal class ContextStringProvider(private val context: Context) : StringProvider {
    override fun getValue(): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
}
