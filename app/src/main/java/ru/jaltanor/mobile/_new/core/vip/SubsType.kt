package ru.jaltanor.mobile._new.core.vip

/**
 * The kind of a store subscription and its length in that kind's units: a VIP of 3 days, 2 weeks,
 * 1 month, 1 year..., or another service ([Other], counted in days). Two values are equal when
 * their kind is, whatever the count, so `subsType == SubsType.VipWeeks` asks "a VIP counted in
 * weeks?" and `subsType.count` tells how many.
 */
sealed class SubsType(val count: Int, private val kind: String) {

    class VipDays(count: Int) : SubsType(count, KIND_DAYS) {
        companion object : SubsType(0, KIND_DAYS)
    }

    class VipWeeks(count: Int) : SubsType(count, KIND_WEEKS) {
        companion object : SubsType(0, KIND_WEEKS)
    }

    class VipMonths(count: Int) : SubsType(count, KIND_MONTHS) {
        companion object : SubsType(0, KIND_MONTHS)
    }

    class VipYears(count: Int) : SubsType(count, KIND_YEARS) {
        companion object : SubsType(0, KIND_YEARS)
    }

    class Other(count: Int) : SubsType(count, KIND_OTHER) {
        companion object : SubsType(0, KIND_OTHER)
    }

    fun isVip(): Boolean = kind != KIND_OTHER

    fun isVipWeek(): Boolean = kind == KIND_WEEKS

    override fun equals(other: Any?): Boolean = other is SubsType && other.kind == kind

    override fun hashCode(): Int = kind.hashCode()

    override fun toString(): String = "$kind($count)"

    companion object {
        private const val KIND_DAYS = "VipDays"
        private const val KIND_WEEKS = "VipWeeks"
        private const val KIND_MONTHS = "VipMonths"
        private const val KIND_YEARS = "VipYears"
        private const val KIND_OTHER = "Other"

        /**
         * The subscription of [type] ("vip" for VIP) lasting [period] days: 365 days and its
         * multiples count in years, 30 in months, 7 in weeks, the rest in days (e.g. 14 gives
         * VipWeeks(2), 10 gives VipDays(10)).
         */
        @JvmStatic
        fun from(type: String?, period: Int): SubsType = when {
            type != "vip" -> Other(period)
            period > 0 && period % 365 == 0 -> VipYears(period / 365)
            period > 0 && period % 30 == 0 -> VipMonths(period / 30)
            period > 0 && period % 7 == 0 -> VipWeeks(period / 7)
            else -> VipDays(period)
        }
    }
}
