/*
 * Holds the data tied to one MeetingEventType: eventType is always set, while the user, moderation
 * status, superlikes, piggy box data and VIP-for-swipes data may each be null.
 */
package ru.jaltanor.mobile.models.domain

import ru.jaltanor.mobile.api.response.pojo.MeetingUser
import ru.jaltanor.mobile.models.MeetingEventType
import ru.jaltanor.mobile.models.store.piggybox.PiggyBoxPoints
import ru.jaltanor.mobile.models.store.piggybox.VipForSwipes
import ru.jaltanor.mobile.models.superlike.Superlikes

data class PostEventDomain(val eventType: MeetingEventType,
                            val meetingUser: MeetingUser?,
                            val photoModerationStatus: Int?,
                            val superlikes: Superlikes?,
                            val piggyBoxProgress: PiggyBoxPoints?,
                            val vipForSwipes: VipForSwipes?,
                            val points: PiggyBoxPoints?)
