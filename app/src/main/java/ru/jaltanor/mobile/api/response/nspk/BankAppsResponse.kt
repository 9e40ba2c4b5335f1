/*
 * Pairs a nullable list of relation strings with a nullable target entry.
 */
package ru.jaltanor.mobile.api.response.nspk

data class BankAppsResponse(val relation: List<String>?, val target: BankAppsTarget? )
