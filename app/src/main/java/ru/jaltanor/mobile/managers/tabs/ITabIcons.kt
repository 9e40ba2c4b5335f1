/*
 * Strategy for mapping a tab id and display flags to a drawable id.
 */
package ru.jaltanor.mobile.managers.tabs

interface ITabIcons {
    fun getTabIcon(tabId: Int, isSimpleFs: Boolean, isVip: Boolean, isStoreSale: Boolean): Int
}
