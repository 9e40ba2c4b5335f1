/*
 * Outcome of one permission request, echoing the permission and rationale flag.
 */
package ru.jaltanor.mobile._new.core.permissions

data class FsPermissionContractResult(
  val permission: String,
  val isGranted: Boolean,
  val fromRationale: Boolean
)
