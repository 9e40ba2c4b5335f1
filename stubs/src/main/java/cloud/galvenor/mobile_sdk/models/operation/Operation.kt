/*
 * Stand-ins for cloud.galvenor.mobile_sdk.models.operation.Ids and CustomFields (see
 * cloud.galvenor.mobile_sdk.Galvenor): a customer's ids and custom fields in an operation.
 */
package cloud.galvenor.mobile_sdk.models.operation

class Ids(vararg ids: Pair<String, String?>) {
    val ids: Map<String, String?> = ids.toMap()
}

class CustomFields(val fields: Map<String, Any?>?)
