/*
 * Options for one VIP screen launch: advantage, source and colorScheme are required, and the four
 * flags default to false.
 */
package ru.jaltanor.mobile._new.core.vip

data class VipBuyContractInput(
    val advantage: VipMorphAdvantage,
    val source: String,
    val colorScheme: VipMorphColorScheme,
    val openAfterSwipes: Boolean = false,
    val advSkipMode: Boolean = false,
    val forceBuy: Boolean = false,
    val forceUpdateFlow: Boolean = false
)
