/*
 * Callback contract for asking a listener to switch to the tab identified by an int.
 */
package ru.jaltanor.mobile.ui.fragments.store

interface StoreChangeTabListener {
    fun changeTab(selectTab: Int)
}
