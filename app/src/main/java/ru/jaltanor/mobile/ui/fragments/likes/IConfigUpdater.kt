package ru.jaltanor.mobile.ui.fragments.likes

/**
 * A likes tab that LikesFragment keeps up to date: the points balance from the loaded config, and
 * a VIP bought on the parent screen.
 */
interface IConfigUpdater {
    fun onBalanceUpdated(balance: Int)
    fun onVipSuccessBuyFromParent()
}
