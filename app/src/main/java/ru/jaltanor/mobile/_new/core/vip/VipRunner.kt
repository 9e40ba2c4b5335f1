/*
 * Opens the VIP purchase screen and turns its result code into listener callbacks. A host first
 * calls an init overload, which registers a result launcher and stores the listener. The
 * launcher-based openVip then starts the screen, and buyResult dispatches the returned code. The
 * Context-based openVip bypasses the launcher, so no result reaches the listener, and both
 * overloads pick colors through getColorScheme.
 */
package ru.jaltanor.mobile._new.core.vip

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.jaltanor.mobile.managers.ab.ABTestManager
import timber.log.Timber

class VipRunner @Inject constructor(
    val abTestManager: ABTestManager
) {

    private var vipBuyLauncher: ActivityResultLauncher<VipBuyContractInput>? = null
    private var vipResultListener: VipResultListener? = null

    /**
     * Must run while the fragment is being created, because AndroidX rejects
     * registerForActivityResult once the owner is STARTED. Calling init again replaces both the
     * launcher and the listener.
     */
    fun init(fragment: Fragment, vipResultListener: VipResultListener) {
        this.vipBuyLauncher = fragment.registerForActivityResult(
            VipBuyContract()
        ) { buyResult(it) }
        this.vipResultListener = vipResultListener
    }

    /**
     * Activity counterpart of the fragment init, with the same registration timing rule.
     */
    fun init(componentActivity: ComponentActivity, vipResultListener: VipResultListener) {
        this.vipBuyLauncher = componentActivity.registerForActivityResult(
            VipBuyContract()
        ) { buyResult(it) }
        this.vipResultListener = vipResultListener
    }

    @JvmOverloads
    fun openVip(
        context: Context,
        advantage: VipMorphAdvantage,
        source: String,
        openAfterSwipes: Boolean = false,
        advSkipMode: Boolean = false,
        forceBuy: Boolean = false
    ) {
        // Plain startActivity, so the result never comes back through buyResult and no listener
        // callback fires.
        context.startActivity(
            VipBuyContract().createIntent(
                context,
                VipBuyContractInput(
                    advantage,
                    source,
                    getColorScheme(advantage),
                    openAfterSwipes,
                    advSkipMode,
                    forceBuy = forceBuy
                )
            )
        )
    }

    @JvmOverloads
    fun openVip(
        advantage: VipMorphAdvantage,
        source: String,
        autoOpenAfterSwipeOrAdv: Boolean = false,
        advSkipMode: Boolean = false,
        forceBuy: Boolean = false
    ) {
        // Does nothing if init was never called, because the launcher is then null.
        vipBuyLauncher?.launch(
            VipBuyContractInput(
                advantage,
                source,
                colorScheme = getColorScheme(advantage),
                autoOpenAfterSwipeOrAdv,
                advSkipMode,
                forceBuy = forceBuy
            )
        )
    }

    /**
     * The three onboarding values map to Onboard. Anything else, including the null default, maps
     * to White1.
     */
    @JvmOverloads
    fun getColorScheme(
        advantage: VipMorphAdvantage? = null,
    ): VipMorphColorScheme = when (advantage) {
        VipMorphAdvantage.Onboard, VipMorphAdvantage.OnboardV1, VipMorphAdvantage.OnboardV2 -> {
            VipMorphColorScheme.Onboard
        }
        else -> {
            VipMorphColorScheme.White1
        }
    }

    private fun buyResult(vipBuyContractResult: VipBuyContractResult?) {
        Timber.d("Vip result " + vipBuyContractResult?.resultCode)
        // A null result and any unknown code fall through to else. For example, a result code of 5
        // calls vipBuyCancel.
        when (vipBuyContractResult?.resultCode) {
            Activity.RESULT_OK ->
                vipResultListener?.vipBuySuccess()
            // the buy screen asks to show an ad instead
            68 ->
                vipResultListener?.vipBuyShowAdv()
            Activity.RESULT_CANCELED ->
                vipResultListener?.vipBuyCancel()
            -2 ->
                vipResultListener?.vipBuyError()
            else -> vipResultListener?.vipBuyCancel()
        }
    }

    /**
     * Only vipBuySuccess must be implemented, and the other callbacks default to no-ops.
     */
    abstract class VipResultListener {
        abstract fun vipBuySuccess()
        open fun vipBuyCancel() {}
        open fun vipBuyShowAdv() {}
        open fun vipBuyError() {}
    }

}
