/*
 * Request for one runtime permission, marking whether it follows a rationale.
 */
package ru.jaltanor.mobile._new.core.permissions

data class FsPermissionContractInput(
  val permission: String,
  val fromRationale: Boolean
)
