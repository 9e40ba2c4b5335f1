package ru.jaltanor.mobile.ui.adapters.vipmorph

import ru.jaltanor.mobile._new.ui.core.adapter.Item

/**
 * One line of the VIP advantages list: the advantage's text.
 */
data class VipMorphAdvantageItem(val text: String) : Item
