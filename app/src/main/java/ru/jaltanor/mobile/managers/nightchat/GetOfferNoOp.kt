/*
 * Supplies a shared callback with no arguments that does nothing when invoked.
 */
package ru.jaltanor.mobile.managers.nightchat

internal object GetOfferNoOp : () -> Unit {
  override fun invoke() {
    // no-op
  }
}
