/*
 * A deprecated adapter item that holds a ttl in seconds and an optional price.
 */
package ru.jaltanor.mobile.models.meetings

import ru.jaltanor.mobile._new.ui.core.adapter.Item

@Deprecated("Not used. showLimitOverlay used")
data class CardLast(
  val ttlSeconds: Long,
  val price: Int?
): Item
