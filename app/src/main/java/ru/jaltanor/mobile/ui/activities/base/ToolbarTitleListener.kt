/*
 * Lets a host's toolbar title be set from outside; null is accepted.
 */
package ru.jaltanor.mobile.ui.activities.base

interface ToolbarTitleListener {
    fun setToolbarTitle(title: String?)
}
