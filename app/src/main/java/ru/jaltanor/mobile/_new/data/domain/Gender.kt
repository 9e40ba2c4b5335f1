/*
 * Maps the server's gender letter or number to an enum value, returning MALE for null or unmatched
 * input.
 */
package ru.jaltanor.mobile._new.data.domain

enum class Gender(var serverString: String, var serverInt: Int) {
    MALE("m", 1),
    FEMALE("w", 2);

    companion object {
        fun from(value: String?) = Gender.values().firstOrNull { it.serverString == value } ?: Gender.MALE

        fun from(value: Int?) = Gender.values().firstOrNull { it.serverInt == value } ?: Gender.MALE

    }
}
