/*
 * Callback contract telling a host that buying a pack succeeded, with its PackInfo.
 */
package ru.jaltanor.mobile._new.ui.packs

import ru.jaltanor.mobile._new.data.domain.pack.PackInfo

interface ITemplateBuyFragmentInterface {
    fun onSuccessBuy(packInfo: PackInfo)
}
