/*
 * Callback receiving a selected tab, plus reselection and user-input flags.
 */
package ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs

interface FsBottomNavigationListener {

    fun onSelected(tab: FsBottomNavigationTab, isReselected: Boolean, isUserInput: Boolean)
}
