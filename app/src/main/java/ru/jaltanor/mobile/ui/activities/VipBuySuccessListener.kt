/*
 * Subclasses VipRunner.VipResultListener, overriding its vipBuySuccess callback with no action.
 */
package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile._new.core.vip.VipRunner

class VipBuySuccessListener : VipRunner.VipResultListener() {

    override fun vipBuySuccess() {
    }
}
