package ru.telvolin.analytics.sdk

/**
 * A crash report kept in the app's files dir until it is sent.
 */
data class CrashFile(val name: String, val createdAt: Long, val content: String)
