/*
 * Gson model for one user-relations entry: a user's numeric and encoded ids plus its relation.
 */
package ru.jaltanor.mobile._new.data.remote.model.responses.mobilemeeting

import com.google.gson.annotations.SerializedName

data class UserRelationsResponse(
    @SerializedName("user_id")
    val userId: Long,

    @SerializedName("enc_user_id")
    val encodedUserId: String,

    val relation: UserRelationsResponseRelation
)
