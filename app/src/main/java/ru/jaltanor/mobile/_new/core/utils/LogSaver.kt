/*
 * Dumps the current logcat buffer to a file in the cache directory and offers it to other apps
 * through a share chooser. saveLogToFile does the slow read and write on a private single-thread
 * executor and reports back on the main thread. shareLogFile reads the same fixed file name, so it
 * only has something to send after a successful save.
 */
package ru.jaltanor.mobile._new.core.utils

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import com.safedk.android.utils.Logger
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.Executors

class LogSaver(private val context: Context) {

    /**
     * With a single worker thread, overlapping save requests run one after another instead of
     * writing the file at the same time.
     */
    private val executor = Executors.newSingleThreadExecutor()

    fun saveLogToFile(
        successSave: () -> Unit,
        errorSave: (String) -> Unit
    ) {
        executor.execute {
            try {
                // The -d flag makes logcat print the existing buffer and exit, so the read loop
                // below ends at end of stream instead of blocking.
                val process = Runtime.getRuntime().exec("logcat -d")
                val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))

                val log = StringBuilder()
                var line: String?

                try {
                    while (bufferedReader.readLine().also { line = it } != null) {
                        log.append(line).append("\n")
                    }
                } finally {
                    // Runs even when reading fails, so the stream is closed and the logcat process
                    // is destroyed on every path.
                    bufferedReader.close()
                    process.destroy()
                }

                val logFile = File(context.cacheDir, "logcat.txt")
                val writer = BufferedWriter(FileWriter(logFile))
                writer.use { it.write(log.toString()) }
                Handler(Looper.getMainLooper()).post {
                    successSave()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post {
                    errorSave(e.message ?: "Unknown error")
                }
            }
        }
    }

    fun shareLogFile() {
        val logFile = File(context.cacheDir, "logcat.txt")
        if (logFile.exists()) {
            // The authority is the package name plus a fixed suffix. FileProvider throws if no
            // provider with that authority covers the cache file.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.applicationContext.packageName}.fotostrana.fileprovider",
                logFile
            )

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the chosen app read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                context,
                Intent.createChooser(shareIntent, "Share log file")
            )
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }
    }
}
