/*
 * Base for fragments that show a header offering VIP to users who do not yet have it. onCreate
 * registers a result listener with the injected VipRunner, and that listener forwards a successful
 * VIP purchase to onVipBuySuccess. onViewCreated checks the config once: VIP users get a hidden
 * header, while others get texts from the subclass string resources and a button that opens VIP
 * with the subclass's source and advantage. The points header's close button hides it and stores a
 * flag in SharedPrefs keyed by the subclass name.
 */
package ru.jaltanor.mobile.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton

import javax.inject.Inject

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.core.vip.VipRunner
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment
import ru.jaltanor.mobile.utils.SharedPrefs

abstract class LikesVipHeaderBaseFragment : BaseFragment() {

    companion object {
        protected const val REQUEST_CODE_VIP = 0x01
    }

    /**
     * Both fields must be injected before onCreate runs, because vipRunner is used there.
     */
    @Inject
    lateinit var config: ConfigManager
    @Inject
    lateinit var vipRunner: VipRunner

    /**
     * These views are assigned only in onViewCreated when the user has no VIP; reading one when
     * hasVip is true throws UninitializedPropertyAccessException.
     */
    lateinit var flHeader: ViewGroup
    lateinit var vipRoot: ViewGroup
    lateinit var pointsRoot: ViewGroup
    lateinit var tvVipText: TextView
    lateinit var btnBuyVip: AppCompatButton
    lateinit var tvPointsText: TextView
    lateinit var ibPointsClose: AppCompatImageButton

    /**
     * Kept as a field so the one listener instance is given to vipRunner.init.
     */
    private val vipListener = object : VipRunner.VipResultListener() {
        override fun vipBuySuccess() {
            onVipBuySuccess()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vipRunner.init(this, vipListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        flHeader = view.findViewById(R.id.flHeader)

        // Checked only once per view creation, so VIP gained later does not hide the header until
        // the view is recreated.
        val hasVip = hasVip()
        if (hasVip) {
            flHeader.visibility = View.GONE
        } else if(!hasVip) {
            flHeader.visibility = View.VISIBLE

            vipRoot = view.findViewById(R.id.vipHeaderRoot)
            pointsRoot = view.findViewById(R.id.clLikesPointsHeaderRoot)

            tvVipText = view.findViewById(R.id.tvVipHeader)
            btnBuyVip = view.findViewById(R.id.btnVipHeader)

            tvPointsText = view.findViewById(R.id.tvLikesPointsHeaderText)
            ibPointsClose = view.findViewById(R.id.ibLikesPointsHeaderClose)

            tvVipText.setText(getVipHeaderText())
            btnBuyVip.setOnClickListener { showVip() }

            tvPointsText.setText(getPointsHeaderText())
            ibPointsClose.setOnClickListener { onPointsHeaderClose() }

            // Otherwise pointsRoot keeps whatever visibility the layout gives it.
            if (needShowPointsHeader()) {
                pointsRoot.visibility = View.VISIBLE
            }
        }
    }

    private fun onPointsHeaderClose() {
        // The key ends with the subclass's simple name, so each subclass keeps its own flag.
        SharedPrefs.getInstance().set("show_likes_tutor_" + javaClass.simpleName, false)
        pointsRoot.visibility = View.GONE
    }

    protected fun showVip() {
        openVip(getVipSource(), getVipAdvantage())
    }

    private fun openVip(source: String, advantage: VipMorphAdvantage) {
        // The runner takes advantage first and source second, the reverse of this method's
        // parameters.
        vipRunner.openVip(advantage, source)
    }

    fun hasVip(): Boolean {
        // A null config counts as no VIP.
        return config.config?.isIs_vip ?: false
    }

    @StringRes
    abstract fun getVipHeaderText(): Int

    @StringRes
    abstract fun getPointsHeaderText(): Int

    abstract fun getVipSource(): String

    abstract fun getVipAdvantage(): VipMorphAdvantage

    abstract fun onVipBuySuccess()

    private fun needShowPointsHeader(): Boolean {
        return false
    }
}
