package ru.melrivio.ads.nativeads

/**
 * There are two types of native ads
 */
enum class NativeAdType {
    /**
     * getType returns one of these two values.
     */
    APP,
    CONTENT
}
