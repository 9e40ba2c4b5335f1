/*
 * Handles the shared setup for Mintegral-based ad providers. It splits the unit's block id into a
 * placement id and a unit id. It also wraps a rendered ad view in a full-width container with a
 * small sponsored label. Subclasses read placementId and unitId in their own init blocks, which
 * works because this class's init runs before theirs.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit
import ru.jaltanor.mobile.utils.LayoutTools

abstract class FsMintegralBaseProvider(ad: FsAd?, place: FsAdPlace, unit: FsAdUnit) : FsAdProvider(ad, place, unit) {

    protected var placementId: String? = null

    protected var unitId: String? = null

    init {
        // blockId is split on "/": "123/456" gives placementId "123" and unitId "456". With no
        // slash, unitId is null, and a null blockId leaves both null; segments after the second
        // are ignored.
        placementId = unit.blockId?.split("/")?.getOrNull(0)
        unitId = unit.blockId?.split("/")?.getOrNull(1)
    }

    /**
     * Returns a new RelativeLayout holding advView centred horizontally. The label is added after
     * the ad view, so it is drawn on top of the ad's bottom-start corner. advView must not already
     * have a parent, or addView throws.
     */
    protected fun wrapAdvView(advView: View): View {
        val context = advView.context

        val mainLayout = RelativeLayout(context)
        mainLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        mainLayout.addView(advView)
        // Read after addView because RelativeLayout replaces missing or foreign layout params with
        // its own LayoutParams type, so this cast holds.
        val advLayoutParams = (advView.layoutParams as RelativeLayout.LayoutParams)
        advLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)

        // Создаем текст Рекламы и добавляем в главный layout
        val tvSponsored = TextView(context)
        val tvLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        tvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        tvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        tvSponsored.layoutParams = tvLayoutParams
        tvSponsored.text = context.getString(R.string.adv_sponsored)
        val paddingHorizontal = LayoutTools.convertDpToPixel(4f)
        // Integer division gives half the horizontal padding, e.g. 8px and 4px at a 2x density.
        val paddingVertical = paddingHorizontal / 2
        tvSponsored.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        tvSponsored.setTextColor(ContextCompat.getColor(context, R.color.black))
        // DIP units keep the label at a fixed 10dp, unaffected by the user's font scale setting.
        tvSponsored.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        tvSponsored.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        tvSponsored.setBackgroundResource(R.drawable.bg_ad_banner_mintegral)
        mainLayout.addView(tvSponsored)

        return mainLayout
    }

}
