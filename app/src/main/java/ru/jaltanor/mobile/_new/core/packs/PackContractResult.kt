/*
 * Result of PackContract: the echoed request code, purchase success and returned pack info.
 */
package ru.jaltanor.mobile._new.core.packs

import ru.jaltanor.mobile._new.data.domain.pack.PackInfo

data class PackContractResult(
    val requestCode: Int,
    val successBuy: Boolean,
    val packInfo: PackInfo?
)
