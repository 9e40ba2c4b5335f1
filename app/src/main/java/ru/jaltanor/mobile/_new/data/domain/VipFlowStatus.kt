/*
 * Maps the server's VIP flow number to a status, using NONE for null or unmatched values;
 * allowShowAfterCancel is true only for FLOW_1_SALE, FLOW_4_18H and FLOW_5_24H.
 */
package ru.jaltanor.mobile._new.data.domain

enum class VipFlowStatus(val serverValue: Int, val allowShowAfterCancel: Boolean = false) {
    NONE(0, false),
    FLOW_1_SALE(1, true),
    FLOW_2_TASK_60(2, false),
    FLOW_2_TASK_100(3, false),
    FLOW_2_LIKE_VIP(4, false),
    FLOW_4_18H(5, true),
    FLOW_5_24H(6, true);

    companion object {
        fun from(value: Int?) = VipFlowStatus.values().firstOrNull { it.serverValue == value } ?: VipFlowStatus.NONE

    }
}
