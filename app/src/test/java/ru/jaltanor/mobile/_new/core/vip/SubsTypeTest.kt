/*
 * Checks SubsType.from on a service name and a day count. For vip, the type follows the largest
 * whole unit: 14 gives VipWeeks with count 2, 90 months, 365 years, and 10 stays days, while 30 is
 * not weeks. Other services are not VIP and keep the raw count.
 */
package ru.jaltanor.mobile._new.core.vip

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SubsTypeTest {

    @Test
    fun vipPeriodIsCountedInTheLargestWholeUnit() {
        val twoWeeks = SubsType.from("vip", 14)
        assertEquals(SubsType.VipWeeks, twoWeeks)
        assertEquals(2, twoWeeks.count)
        assertTrue(twoWeeks.isVipWeek())

        assertEquals(SubsType.VipMonths, SubsType.from("vip", 90))
        assertEquals(SubsType.VipYears, SubsType.from("vip", 365))
        assertEquals(SubsType.VipDays, SubsType.from("vip", 10))
        assertNotEquals(SubsType.VipWeeks, SubsType.from("vip", 30))
    }

    @Test
    fun otherServicesAreNoVip() {
        val coins = SubsType.from("fm", 7)
        assertFalse(coins.isVip())
        assertFalse(coins.isVipWeek())
        assertEquals(7, coins.count)
    }
}
