/*
 * An adapter item with one boolean property that defaults to false and no other behaviour.
 */
package ru.jaltanor.mobile.models.meetings

import ru.jaltanor.mobile._new.ui.core.adapter.Item

data class CardNoUsers(val a: Boolean = false) : Item {
}
