/*
 * Open base that keeps an ad's Info for SDK-internal code.
 */
package ru.melrivio.ads.common

open class BaseAd internal constructor(internal val info: Info)
