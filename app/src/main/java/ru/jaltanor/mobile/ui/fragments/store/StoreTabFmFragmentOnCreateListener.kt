/*
 * VIP result listener that overrides vipBuySuccess with an empty body, ignoring successful
 * purchases.
 */
package ru.jaltanor.mobile.ui.fragments.store

import ru.jaltanor.mobile._new.core.vip.VipRunner

internal class StoreTabFmFragmentOnCreateListener : VipRunner.VipResultListener() {
    override fun vipBuySuccess() {
    }
}
