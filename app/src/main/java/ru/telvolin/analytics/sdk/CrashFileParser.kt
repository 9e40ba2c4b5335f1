package ru.telvolin.analytics.sdk

import java.io.File

/**
 * Reads a crash file; an unreadable or empty file gives null.
 */
internal object CrashFileParser {
    fun parse(file: File): CrashFile? = runCatching { file.readText() }.getOrNull()
        ?.takeIf { it.isNotEmpty() }
        ?.let { CrashFile(file.name, file.lastModified(), it) }
}
