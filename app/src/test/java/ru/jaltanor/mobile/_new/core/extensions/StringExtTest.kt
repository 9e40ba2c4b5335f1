/*
 * Checks three String extensions: the email check against a full address, an address with no
 * domain, and a null receiver; md5's hex output; and HTML reduced to text, with the tags dropped
 * and the entity decoded.
 */
package ru.jaltanor.mobile._new.core.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringExtTest {

    @Test
    fun emailCheckAcceptsOnlyAddresses() {
        assertTrue("anna@example.org".isEmailCorrect())
        assertFalse("anna@".isEmailCorrect())
        assertFalse((null as String?).isEmailCorrect())
    }

    @Test
    fun md5KeepsLeadingZeros() {
        // md5("jk8ssl") starts with a zero byte
        assertEquals("0000000018e6137ac2caab16074784a6", "jk8ssl".md5())
    }

    @Test
    fun htmlIsReducedToText() {
        assertEquals("a & b", "<b>a</b> &amp; b".fromHtmlCompat())
    }
}
