/*
 * Onboarding phases, each carrying the int code getOnboardPhaseByType matches on.
 */
package ru.jaltanor.mobile.managers.onboard

enum class OnboardPhase(val type: Int) {
    NONE(0),
    START(1),
    PREFERENCES(2),
    FOUND_PROFILES(3);
}
