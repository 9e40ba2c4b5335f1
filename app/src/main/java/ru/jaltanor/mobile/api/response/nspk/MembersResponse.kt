/*
 * Wraps a nullable dictionary list whose items are BankInfo bank entries.
 */
package ru.jaltanor.mobile.api.response.nspk

data class MembersResponse (val dictionary: List<BankInfo>?)
