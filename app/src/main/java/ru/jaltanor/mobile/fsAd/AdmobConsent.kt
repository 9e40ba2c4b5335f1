/*
 * Thin wrappers around Google's User Messaging Platform consent API; every function does nothing
 * when the activity is null. showIfRequired and isRequired first request a consent info update,
 * because form availability and privacy-options status come from that update. Their failure
 * handlers are empty, so on an update error no form appears and requiredCallback is never called.
 */
package ru.jaltanor.mobile.fsAd

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

object AdmobConsent {

    /**
     * The form is loaded and shown only if the updated consent state requires it, and its
     * completion result is ignored.
     */
    fun showIfRequired(activity: Activity?) {
        activity?.let {
            val params = ConsentRequestParameters.Builder()
            val info = UserMessagingPlatform.getConsentInformation(activity)
            info.requestConsentInfoUpdate(
                activity,
                params.build(),
                {

                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity)
                    {
                    }
                },
                {

                })
        }
    }

    fun isRequired(activity: Activity?,requiredCallback:(Boolean)->Unit){
        activity?.let {
            val params = ConsentRequestParameters.Builder()
            val info = UserMessagingPlatform.getConsentInformation(activity)
            info.requestConsentInfoUpdate(activity, params.build(), {
                // True only when UMP reports that a privacy options entry point must be offered;
                // on any other status the callback gets false.
                val value = info.privacyOptionsRequirementStatus==ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                requiredCallback(value)
            }, {

            })

        }
    }


    /**
     * The error callback fires only when UMP passes back a non-null FormError after the form
     * closes.
     */
    fun showPrivacyOptionsForm(activity:Activity?,error: (FormError) -> Unit){
        activity?.let {
            UserMessagingPlatform.showPrivacyOptionsForm(activity){
                it?.let { error(it) }
            }
        }
    }

    fun resetConsent(activity:Activity?){
        activity?.let {
            // Clears the stored consent state, so the next update request starts from scratch.
            UserMessagingPlatform.getConsentInformation(activity).reset()
        }
    }
}
