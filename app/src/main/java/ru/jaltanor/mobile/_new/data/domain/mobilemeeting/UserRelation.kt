/*
 * Maps server relation strings and meeting event types to a fixed set of user relations, with None
 * as the fallback for unknown server values.
 */
package ru.jaltanor.mobile._new.data.domain.mobilemeeting

import ru.jaltanor.mobile.models.MeetingEventType

enum class UserRelation(val serverType: String) {
    None("none"),
    Like("like"),
    Superlike("super_like"),
    SuperMutual("super_mutual"),
    Mutual("mutual"),
    Dislike("dislike");

    companion object {
        /**
         * Case-sensitive scan over all values; a null or unmatched string, e.g. "SUPER_LIKE",
         * gives None.
         */
        fun from(serverType: String?): UserRelation {
            for (relation in values()) {
                if (relation.serverType == serverType)
                    return relation
            }
            return None
        }

        fun from(type: MeetingEventType): UserRelation = when (type) {
            MeetingEventType.Like -> Like
            MeetingEventType.Dislike -> Dislike
            MeetingEventType.Superlike -> Superlike
        }
    }
}
