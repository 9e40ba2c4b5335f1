package ru.telvolin.analytics.sdk

/**
 * Build values of the SDK handed to the emitter.
 */
internal class BuildConfig2
