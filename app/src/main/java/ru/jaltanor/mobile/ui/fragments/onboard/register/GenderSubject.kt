/*
 * Names which side of the gender choice a card click applies to.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register

enum class GenderSubject {
    USER,
    PREFERRED
}
