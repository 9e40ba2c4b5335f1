/*
 * Holds the raw result code and the returned intent, which may be null.
 */
package ru.jaltanor.mobile._new.core.vip

import android.content.Intent

data class VipBuyContractResult(val resultCode: Int, val data: Intent?) {
}
