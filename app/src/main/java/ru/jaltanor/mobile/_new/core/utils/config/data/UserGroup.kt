package ru.jaltanor.mobile._new.core.utils.config.data

/**
 * An A/B test of the remote config (an "ab_test…" key holds it as JSON) and the group the user is
 * in.
 */
data class UserGroup(
    val id: Int? = null,
    val name: String? = null,
    val groupId: Int? = null,
    val groupName: String? = null
) {
    /** Every part is there. */
    fun isValid(): Boolean = id != null && !name.isNullOrBlank() && groupId != null && !groupName.isNullOrBlank()
}
