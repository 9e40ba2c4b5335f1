/*
 * Top-level helpers that build nested HashMap payloads and send them through the stat manager's
 * metricaEvent, under the event names view, sign_up or AnonChat. The onboarding helpers nest the
 * step name under an SBS Onboarding key. The dark chat and VIP helpers let a caller lambda fill
 * the params map.
 */
package ru.jaltanor.mobile.utils

import ru.jaltanor.mobile.Fotostrana

/**
 * Логировать показ определённого шага онбоардинга
 */
fun sendOnboardingStepEvent(stepName: String, paramsEvent: String = "Opened") {
    // For example, stepName Gender sends SBS Onboarding → Step: Gender → Opened.
    val event: HashMap<String, Any> = hashMapOf(
        "SBS Onboarding" to hashMapOf(
            "Step: $stepName" to paramsEvent
        )
    )
    Fotostrana.getStatManager().metricaEvent("view", event)
}

/**
 * Логировать события онбоардинга (выбор юзером определённого действия)
 */
fun sendOnboardingStepEventWithParams(
    stepName: String, params: HashMap<String, Any> = HashMap(),
    paramsEvent: String = "Selected"
) {
    // Adds one more level: params sits under paramsEvent inside the step key. An empty params map
    // is still sent.
    val event: HashMap<String, Any> = hashMapOf(
        "SBS Onboarding" to hashMapOf(
            "Step: $stepName" to hashMapOf(
                paramsEvent to params
            )
        )
    )
    Fotostrana.getStatManager().metricaEvent("view", event)
}

/**
 * Логировать событие первой авторизации юзера за день
 */
fun sendFirstAuthorizationEvent() {
    // Nothing is sent unless the stored preference reports that this is the first authorization
    // today.
    if (SharedPrefs.getInstance().isFirstAuthToday()) {
        val event: HashMap<String, Any> = hashMapOf(
            "Authorized" to "success"
        )
        Fotostrana.getStatManager().metricaEvent("sign_up", event)
    }
}

/**
 * Логировать события тёмного чата
 */
fun sendDarkChatEvent(getParams: MutableMap<String, Any>.() -> Unit) {
    val event = HashMap<String, Any>()
    val params = HashMap<String, Any>()
    // The lambda runs with the fresh map as its receiver, so its put calls become the DarkChat
    // parameters.
    getParams(params)
    event["DarkChat"] = params
    Fotostrana.getStatManager().metricaEvent("AnonChat", event)
}


/**
 * Логировать событие просмотра преимуществ VIP
 */
fun sendVipAdvantageEvent(getParams: MutableMap<String, Any>.() -> Unit) {
    val statManager = Fotostrana.getStatManager()
    val event = HashMap<String, Any>()
    val params = HashMap<String, Any>()
    getParams(params)
    event["Vip Advantage"] = params
    statManager
        .metricaEvent("view", event)
}
