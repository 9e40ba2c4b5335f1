/*
 * Describes one subscription offer, deserialized with Gson, on top of BaseBillingProduct, whose
 * rubAmount, rubAmountSale and badges drive the price helpers. The VIP checks and period texts
 * branch on subsType, which is derived from type and period.
 */
package ru.jaltanor.mobile.models.store

import android.content.Context

import com.google.gson.annotations.SerializedName

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.vip.SubsType
import ru.jaltanor.mobile.models.store.v2.BaseBillingProduct

data class SubscriptionItem(
        @SerializedName("active")
        val isActive: Boolean,//Купил подписку на VIP и доходил до половины срока
        val type: String,//Тип услуги
        val period: Int,//Срок действия подписки в днях для данного срока

        var vipActive: Boolean = false,//Действует VIP по другой услуге (чтобы не показывать W)

        var advantagesCount: Int = 5,

        var trialAvailable: Boolean = false,

        var isSelected: Boolean = false //Поле для отображения выбранного элемента
): BaseBillingProduct() {

  fun isVipActive() = if (subsType.isVip()) this.isActive || this.vipActive else this.vipActive //Если текущая услуга VIP, вернуть флаг "вип уже куплен" || "вип активен по другой по услуге"

  val subsType get() = SubsType.from(this.type, this.period)

  fun isVip(): Boolean{
    return this.type == "vip"
  }
  fun isOneWeeksVip(): Boolean{
    return this.isVip() && this.period == 7
  }

  fun isPopularBadge(): Boolean = this.badges.contains("popular")

  fun getSalePercent(): String? {
    return rubAmountSale?.let {
      // A lower sale price gives a negative figure: 500 against 1000 gives ceil(-50.0), so "-50%".
      // Returns null without a sale price.
      val percent = ceil((it / this.rubAmount - 1.0f) * 100.0f).toInt()
      return "$percent%"
    }
  }

  fun getPriceInWeek(): Int {
    // Scales the effective price (sale price if set, else full) from period days to 7 days, e.g.
    // 900 over 30 days gives 210.
    return ((rubAmountSale ?: rubAmount) / period * 7).roundToInt()
  }

  fun getFormattedPeriod(context: Context?): String?{
    // VIP week, month and year types use SubsType.count; every other type uses the raw day count.
    // Returns null without a context.
    return when (subsType){
      SubsType.VipWeeks -> subsType.count.let {
        context?.resources?.getQuantityString(R.plurals.period_weeks, it, it)
      }
      SubsType.VipMonths -> subsType.count.let {
        context?.resources?.getQuantityString(R.plurals.period_months, it, it)
      }
      SubsType.VipYears -> subsType.count.let {
        context?.resources?.getQuantityString(R.plurals.period_years, it, it)
      }
      else -> period.let {
        context?.resources?.getQuantityString(R.plurals.period_days, it, it)
      }
    }
  }

  /**
   * Same branching as getFormattedPeriod, but it also returns the count, which stays set when the
   * text is null.
   */
  fun getPeriodAndText(context: Context?): Pair<Int, String?>{
    return when (subsType){
      SubsType.VipWeeks -> subsType.count.let { count ->
        Pair(count, context?.resources?.getQuantityString(R.plurals.period_weeks, count, count))
      }
      SubsType.VipMonths -> subsType.count.let { count ->
        Pair(count, context?.resources?.getQuantityString(R.plurals.period_months, count, count))
      }
      SubsType.VipYears -> subsType.count.let { count ->
        Pair(count, context?.resources?.getQuantityString(R.plurals.period_years, count, count))
      }
      else -> period.let { count ->
        Pair(count, context?.resources?.getQuantityString(R.plurals.period_days, count, count))
      }
    }
  }

  /**
   * Returns the absolute gap to a reference weekly price, so a dearer plan also gives a positive
   * number: 210 against 300 gives |(0.7 - 1) * 100| = 30.
   */
  fun economyInPercent(initialPriceWeek: Int?): Int? {
    val priceInWeek = (rubAmountSale ?: rubAmount) / period * 7//сколько стоит вип в неделю со скидкой
    return initialPriceWeek?.let {
      val calculatedEconomy = ((priceInWeek / it.toFloat()- 1.0f) * 100.0f).roundToInt()
      abs(calculatedEconomy)
    }
  }
}
