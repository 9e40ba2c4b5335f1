/*
 * Media asset holding an optional aspect ratio, writable only within the module.
 */
package ru.melrivio.ads.nativeads

class NativeAdMedia(aspectRation: Float? = null) {

    var aspectRation: Float? = aspectRation
        internal set

}
