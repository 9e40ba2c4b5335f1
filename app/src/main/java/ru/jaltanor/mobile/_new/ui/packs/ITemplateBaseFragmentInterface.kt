/*
 * Callback contract with a single onClose hook for a fragment's host.
 */
package ru.jaltanor.mobile._new.ui.packs

interface ITemplateBaseFragmentInterface {
    fun onClose()
}
