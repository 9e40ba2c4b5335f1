/*
 * Declares one callback for learning that an update finished downloading.
 */
package ru.jaltanor.mobile.managers.inappupdate

interface UpdateProcessListener {
    fun onUpdateDownloaded()
}
