/*
 * Base fragment for likes screens that gives subclasses a VIP purchase entry point. In onCreate
 * the injected VipRunner is bound to this fragment with a listener that passes purchase success to
 * onVipBuySuccess. showVip opens the VIP flow using the advantage and source strings each subclass
 * provides. hasVip reads the VIP flag from the current config. Injection must finish before
 * onCreate, because reading an unset lateinit property throws.
 */
package ru.jaltanor.mobile.ui.fragments.likes

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import javax.inject.Inject

import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.core.vip.VipRunner
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment
import ru.jaltanor.mobile.utils.SharedPrefs

abstract class LikesVipHeaderBaseFragment : BaseFragment() {

    @Inject
    lateinit var vipRunner: VipRunner

    @Inject
    lateinit var config: ConfigManager

    lateinit var pointsRoot: ViewGroup
    lateinit var vipRoot: ViewGroup

    lateinit var ibPointsClose: androidx.appcompat.widget.AppCompatImageButton
    lateinit var tvPointsText: TextView
    lateinit var tvVipText: TextView
    lateinit var btnBuyVip: androidx.appcompat.widget.AppCompatButton

    abstract val vipAdvantage: VipMorphAdvantage

    abstract val vipSource: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // vipListener is declared below, but property initializers run at construction time, so it
        // is already set when onCreate runs.
        vipRunner.init(this, vipListener)

    }

    private val vipListener = object : VipRunner.VipResultListener() {
        override fun vipBuySuccess() {
            onVipBuySuccess()
        }
    }

    private fun needShowPointsHeader(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun onPointsHeaderClose() {
        // The key includes the runtime subclass's simple name, so each concrete likes screen
        // remembers its own dismissal separately.
        SharedPrefs.getInstance().set("show_likes_tutor_${javaClass.simpleName}", false)
        pointsRoot.visibility = View.GONE
    }

    abstract fun onVipBuySuccess()

    protected fun showVip() {
        openVip(vipSource, vipAdvantage)
    }

    private fun openVip(source: String, advantage: VipMorphAdvantage) {
        vipRunner.openVip(advantage, source)
    }

    fun hasVip(): Boolean {
        val webAppConfig: WebAppConfig? = config.config
        // A null config is treated the same as a user without VIP.
        return webAppConfig != null && webAppConfig.isIs_vip
    }

    /**
     * Class consts
     */
    companion object {
        protected const val REQUEST_CODE_VIP = 1
        protected const val VIP_CARD_POS = 2
    }
}
