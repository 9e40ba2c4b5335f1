/*
 * Gson model of a relation's two directions, read from the JSON keys in and out.
 */
package ru.jaltanor.mobile._new.data.remote.model.responses.mobilemeeting

import com.google.gson.annotations.SerializedName

data class UserRelationsResponseRelation(
    @SerializedName("in")
    val incoming: String,

    @SerializedName("out")
    val outgoing: String
)
