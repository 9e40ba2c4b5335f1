/*
 * Holds a version range where from is a non-null Int and to may be null.
 */
package ru.jaltanor.mobile.models.promos

data class PromoVersion(val from: Int, val to: Int?) {
}
