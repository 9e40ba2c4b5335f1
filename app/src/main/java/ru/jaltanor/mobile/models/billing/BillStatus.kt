/*
 * Maps integer server bill statuses to enum values; from returns Unknown for any code outside
 * 0..5.
 */
package ru.jaltanor.mobile.models.billing

enum class BillStatus(val serverStatus: Int) {
    Unknown(-1),
    New(0),
    Processed(1),
    Authorized(2),
    Error(3),
    Refund(4),
    Chargeback(5);

    companion object {
        fun from(serverStatus: Int): BillStatus =
            BillStatus.values().firstOrNull { it.serverStatus == serverStatus } ?: Unknown
    }
}
