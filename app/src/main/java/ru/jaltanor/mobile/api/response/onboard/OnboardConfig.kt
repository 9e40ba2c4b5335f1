/*
 * Holds onboarding settings for Gson: an enabled flag plus a list of steps, each with an id and a
 * skippable flag.
 */
package ru.jaltanor.mobile.api.response.onboard

import com.google.gson.annotations.SerializedName

data class OnboardConfig(
	val enabled: Boolean,
	val steps: List<OnboardConfigStep>
) {

	data class OnboardConfigStep(
		@SerializedName("step_id") val stepId: Long,
		@SerializedName("skippable") val skippable: Boolean
	)
}
