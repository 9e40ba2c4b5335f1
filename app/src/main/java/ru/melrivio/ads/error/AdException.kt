/*
 * Message-only exception that playback and native-ad failure callbacks receive.
 */
package ru.melrivio.ads.error

class AdException(msg: String) : Exception(msg)
