/*
 * Stand-ins for the operation requests of cloud.galvenor.mobile_sdk.models.operation.request
 * (see cloud.galvenor.mobile_sdk.Galvenor): what an operation says about the customer, their
 * subscriptions and the action.
 */
package cloud.galvenor.mobile_sdk.models.operation.request

import cloud.galvenor.mobile_sdk.models.operation.CustomFields
import cloud.galvenor.mobile_sdk.models.operation.Ids

class OperationBodyRequest(
    val customer: CustomerRequest? = null,
    val customerAction: CustomerActionRequest? = null
)

class CustomerRequest(
    val ids: Ids? = null,
    val subscriptions: List<SubscriptionRequest>? = null,
    val customFields: CustomFields? = null
)

class CustomerActionRequest(
    val customFields: CustomFields? = null
)

class SubscriptionRequest(
    val pointOfContact: PointOfContactRequest? = null
)

enum class PointOfContactRequest {
    MOBILEPUSH
}
