/*
 * Keeps crash files in the app's files directory as an EventStore. getAll prunes the directory
 * listing, parses each remaining file with CrashFileParser and drops those that fail to parse. It
 * returns null instead of an empty list. Pruning sorts the files with FileComparator and deletes
 * files on disk by their sorted position, so reading also removes files.
 */
package ru.telvolin.analytics.sdk

import android.content.Context

import java.io.File

import ru.telvolin.analytics.sdk.logger.Logger

class CrashFileManager(
    private val context: Context,
    private val timeSource: TimeSource
) : EventStore<CrashFile> {

    private val crashFileLimits = CrashConfiguration()

    override fun getAll(): ArrayList<CrashFile>? {
        return getFilesWithinLimits()
            ?.mapNotNullTo(ArrayList(), CrashFileParser::parse)
            ?.takeIf { it.isNotEmpty() } ?: run {
            Logger.v("CRASHES", "Has no files")
            null
        }
    }

    /**
     * An empty name is refused because File(filesDir, "") would name the directory itself.
     */
    override fun delete(fileName: String): Boolean = if (fileName.isEmpty()) {
        Logger.d("FILES", "Can't delete empty file name")
        false
    } else {
        FileUtils.deleteFile(File(context.filesDir, fileName))
    }

    // Deletes files over the limit and expired files past the non-removable count
    private fun getFilesWithinLimits(): List<File>? {
        return FileUtils.listFiles(context)
            ?.sortedWith(FileComparator())
            ?.mapIndexed { index, file ->
                when {
                    // Example with amountOfFiles 10 and nonRemovableExpiredFiles 3: positions 0–2
                    // are kept at any age, positions 3–9 only if not expired, and position 10 and
                    // up are deleted.
                    index >= crashFileLimits.amountOfFiles -> {
                        Logger.v("CRASHES", "To much files, i:$index")
                        FileUtils.deleteFile(file)
                        return@mapIndexed null
                    }
                    index >= crashFileLimits.nonRemovableExpiredFiles -> {
                        if (FileUtils.isExpired(file, timeSource.now(), crashFileLimits.keepFilesPeriod)) {
                            FileUtils.deleteFile(file)
                            return@mapIndexed null
                        }
                    }
                }
                file
            }
            ?.filterNotNull()
    }
}
