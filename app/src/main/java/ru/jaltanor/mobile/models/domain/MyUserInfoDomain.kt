/*
 * Pairs the possibly null current user record with its required MeetingMeta.
 */
package ru.jaltanor.mobile.models.domain

import ru.jaltanor.mobile.api.response.pojo.CommonUser
import ru.jaltanor.mobile.api.response.pojo.MeetingMeta

data class MyUserInfoDomain(
    val myUserInfo: CommonUser?,
    val meta: MeetingMeta
)
