/*
 * Adds a nullable color to PromoLanguageString that outside code can read but not assign.
 */
package ru.jaltanor.mobile.models.promos

open class PromoText: PromoLanguageString() {
    var color: String? = null
        private set
}
