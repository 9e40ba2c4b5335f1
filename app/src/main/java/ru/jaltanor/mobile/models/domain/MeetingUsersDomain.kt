/*
 * Pairs MeetingUser entries with their MeetingMeta and an optional excludeIds string.
 */
package ru.jaltanor.mobile.models.domain

import ru.jaltanor.mobile.api.response.pojo.MeetingMeta
import ru.jaltanor.mobile.api.response.pojo.MeetingUser

data class MeetingUsersDomain(
    val excludeIds: String?,
    val users: MutableList<MeetingUser>,
    val meta: MeetingMeta
)
