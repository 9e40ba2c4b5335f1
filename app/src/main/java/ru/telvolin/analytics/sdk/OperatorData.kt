/*
 * Value type for a mobile operator's name, MCC and MNC, with hashing, equality and a readable
 * string over those three fields.
 */
package ru.telvolin.analytics.sdk

internal class OperatorData(
    val name: String,
    val mcc: String,
    val mnc: String
) {
    /**
     * Hashes the same three fields that equals compares, so equal instances always share a hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode() * 31
        result = HashHelper.combine(mcc, result, 31)
        return mnc.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperatorData) return false

        if (name != other.name) return false
        if (mcc != other.mcc) return false
        if (mnc != other.mnc) return false

        return true
    }

    override fun toString(): String {
        return "OperatorData(name=$name, mcc=$mcc, mnc=$mnc)"
    }
}
