/*
 * Property names are snake_case, so they match identically named keys without annotations.
 */
package ru.jaltanor.mobile.api.response.nspk

data class BankAppsTarget (
    val namespace: String?,
    val package_name: String?,
    val sha256_cert_fingerprints: List<String>?
)
