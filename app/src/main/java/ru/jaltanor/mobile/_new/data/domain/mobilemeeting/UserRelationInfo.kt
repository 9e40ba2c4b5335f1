/*
 * Holds the incoming and outgoing relation for one user id, built from a relations response by
 * converting its two relation strings through UserRelation.from, so unknown strings become None.
 */
package ru.jaltanor.mobile._new.data.domain.mobilemeeting

import kotlin.jvm.JvmStatic
import ru.jaltanor.mobile._new.data.remote.model.responses.mobilemeeting.UserRelationsResponse

data class UserRelationInfo(
        val userId: Long,
        val encodedUserId: String,
        val incomingRelation: UserRelation,
        var outgoingRelation: UserRelation
) {
    companion object {
        @JvmStatic
        fun from(userRelationsResponse: UserRelationsResponse) = UserRelationInfo(
                userId = userRelationsResponse.userId,
                encodedUserId = userRelationsResponse.encodedUserId,
                incomingRelation = UserRelation.from(userRelationsResponse.relation.incoming),
                outgoingRelation = UserRelation.from(userRelationsResponse.relation.outgoing)
        )
    }
}
