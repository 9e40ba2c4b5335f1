/*
 * Value holder for native ad content; every field may be null, and data-class equality compares
 * all fourteen fields.
 */
package ru.melrivio.ads.nativeads

data class NativeAdAssets(
    val title: String?,
    val domain: String?,
    val age: String?,
    val description: String?,
    val actionTitle: String?,
    val warning: String?,
    val sponsored: String?,
    val price: String?,
    val rating: Float?,
    val reviewCount: String?,
    val media: NativeAdMedia?,
    val image: NativeAdImage?,
    val icon: NativeAdImage?,
    val favicon: NativeAdImage?
)
