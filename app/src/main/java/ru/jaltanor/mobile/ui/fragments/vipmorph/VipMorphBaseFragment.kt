/*
 * Base for VIP morph screens that reads its parameters lazily from fragment arguments, falling
 * back to defaults, and keeps a weak reference to the host VipMorphActivity to show and hide its
 * loading indicator. The companion keys are the argument names these readers expect.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph

import android.os.Build
import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

import java.lang.ref.WeakReference

import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.core.vip.VipMorphColorScheme
import ru.jaltanor.mobile.ui.activities.vipmorph.VipMorphActivity
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment

abstract class VipMorphBaseFragment<Binding : ViewBinding> (@LayoutRes layoutId: Int) : BaseBindingFragment<Binding>(layoutId) {

    companion object {
        const val BASE_VIP_SOURCE = "vip_source"
        const val BASE_VIP_ADVANTAGE = "vip_advantage"
        const val BASE_ADV_SKIP_MODE = "adv_skip_mode"
        const val BASE_VIP_COLOR_SCHEME = "vip_color_scheme"
    }

    /**
     * Set in onCreate. Any read before that throws UninitializedPropertyAccessException. It holds
     * null when the host is not a VipMorphActivity.
     */
    private lateinit var mActivity: WeakReference<VipMorphActivity?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = WeakReference(activity as? VipMorphActivity)
    }

    protected fun vipActivity(): VipMorphActivity? {
        return mActivity.get()
    }

    /**
     * Lazy, so the first read caches the value and later changes to the arguments are ignored.
     * Missing arguments or a missing key give "unknown".
     */
    val source: String by lazy {
        arguments?.getString(BASE_VIP_SOURCE, "unknown") ?: "unknown"
    }

    /**
     * Uses the typed getter from API 33 and a cast on older versions. Missing arguments or a
     * missing value give VipMorphAdvantage.No.
     */
    val advantage: VipMorphAdvantage by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(BASE_VIP_ADVANTAGE) as VipMorphAdvantage?
            } else {
                it.getSerializable(BASE_VIP_ADVANTAGE, VipMorphAdvantage::class.java)
            }
        } ?: VipMorphAdvantage.No
    }

    val advSkipMode: Boolean by lazy {
        // Defaults to false when the arguments or the key are missing.
        arguments?.getBoolean(BASE_ADV_SKIP_MODE) ?: false
    }

    /**
     * Falls back to White1 when the arguments or the parcel are missing.
     */
    val colorScheme: VipMorphColorScheme by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable<VipMorphColorScheme>(BASE_VIP_COLOR_SCHEME)
            } else {
                it.getParcelable(BASE_VIP_COLOR_SCHEME, VipMorphColorScheme::class.java)
            }
        } ?: VipMorphColorScheme.White1
    }

    /**
     * Does nothing when the fragment is not added or the host is gone or is not a
     * VipMorphActivity. hideLoading follows the same rule.
     */
    fun showLoading() {
        if (!isAdded) {
            return
        }

        mActivity.get()?.showLoading()
    }

    fun hideLoading() {
        if (!isAdded) {
            return
        }

        mActivity.get()?.hideLoading()
    }
}
