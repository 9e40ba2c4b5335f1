package ru.jaltanor.mobile.models.store

/**
 * Represents crown promotion item in store feed
 */

class StoreCrownBannerItem
