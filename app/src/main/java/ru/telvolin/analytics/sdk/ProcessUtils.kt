package ru.telvolin.analytics.sdk

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Which process of the app the SDK runs in.
 */
object ProcessUtils {

    /**
     * @param isMainProcess true in the app's main process (named as the package), where events
     * are tracked.
     */
    data class ProcessInfo(val name: String?, val isMainProcess: Boolean)

    fun getProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }

    fun getProcessInfo(context: Context): ProcessInfo {
        val name = getProcessName(context)
        return ProcessInfo(name, name == null || name == context.packageName)
    }
}
