/*
 * Describes one bank entry (name, logo URL, schema and package_name), with every field nullable.
 */
package ru.jaltanor.mobile.api.response.nspk

data class BankInfo (
    val bankName: String?,
    val logoURL: String?,
    val schema: String?,
    val package_name: String?
)
