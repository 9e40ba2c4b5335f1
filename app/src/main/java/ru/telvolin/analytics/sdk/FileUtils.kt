package ru.telvolin.analytics.sdk

import android.content.Context
import java.io.File

/**
 * The crash files of the SDK: files named "crash_*" in the app's files dir.
 */
internal object FileUtils {
    fun listFiles(context: Context): List<File>? =
        context.filesDir.listFiles { file -> file.isFile && file.name.startsWith("crash_") }?.toList()

    fun deleteFile(file: File): Boolean = file.delete()

    /** true when [file] is older than [period] milliseconds at [now]. */
    fun isExpired(file: File, now: Long, period: Long): Boolean = now - file.lastModified() > period
}
