/*
 * Maps region names to fixed IP strings. A null ip on DEFAULT means no specific address is set.
 */
package ru.jaltanor.mobile._new.data.local

/**
 *  Это значения — стандартные IP для разных регионов.
 * */

enum class XForwardedForIp(
    val ip: String?
) {
    DEFAULT(null),
    RU("203.0.113.1"),
    INT("203.0.113.2"),
    REG_CAPTCHA("203.0.113.3");

    companion object {

        /**
         * Reverse lookup by exact string match; null or any unmatched value yields DEFAULT.
         */
        fun from(customIp: String?): XForwardedForIp {
            return when (customIp) {
                RU.ip -> RU
                INT.ip -> INT
                REG_CAPTCHA.ip -> REG_CAPTCHA
                else -> DEFAULT
            }
        }
    }
}
