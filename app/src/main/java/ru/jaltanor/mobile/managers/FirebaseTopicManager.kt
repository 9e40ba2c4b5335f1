/*
 * Keeps the device's messaging topic subscriptions in step with a wanted set, and records each
 * confirmed topic in SharedPrefs in one of two lists chosen by isLocal. actualizeTopics compares
 * the stored list with the wanted set and hands the differences to subscribeTopics and
 * unsubscribeTopics, which call the single-topic methods once per topic. The stored lists change
 * only inside completion listeners after a successful task. Because of that, isSubscribed reports
 * confirmed topics, not merely requested ones, and results arrive later through listeners rather
 * than when the calls return.
 */
package ru.jaltanor.mobile.managers

import com.google.firebase.messaging.FirebaseMessaging

import ru.jaltanor.mobile.utils.SharedPrefs

import timber.log.Timber

object FirebaseTopicManager {

    @JvmOverloads
    fun actualizeTopics(
        topics: Set<String>,
        isLocal: Boolean = false
    ) {
        // An empty wanted set does nothing at all, so this call cannot be used to clear every
        // stored topic.
        if (topics.isNotEmpty()) {
            val sharedPrefsTopics = SharedPrefs.getInstance().run {
                if (isLocal) {
                    firebaseTopicsLocal
                } else {
                    firebaseTopics
                }
            }
            // The stored set is copied before retainAll, so the intersection does not alter the
            // prefs value. For example, stored {a,b} and wanted {b,c} give same {b}, unsubscribe
            // {a} and subscribe {c}.
            val sameTopics = sharedPrefsTopics.toMutableSet().also { it.retainAll(topics) }
            val diffTopicsToUnsubscribe = sharedPrefsTopics subtract sameTopics
            val diffTopicsToSubscribe = topics subtract sameTopics

            // These calls only start tasks. A topic whose task fails keeps its old stored state,
            // so the next actualizeTopics call tries it again.
            subscribeTopics(diffTopicsToSubscribe, isLocal)
            unsubscribeTopics(diffTopicsToUnsubscribe, isLocal)
        }
    }

    @JvmOverloads
    fun subscribeTopic(
        topic: String,
        isLocal: Boolean = false,
        onSubscribed: (subscribed: Boolean) -> Unit = {}
    ) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                val isSubscribed = task.isSuccessful
                // This only labels the log line and has no effect on which list is written.
                val local = if (isLocal) " local" else ""
                if (isSubscribed) {
                    Timber.d("Topic$local: $topic subscribed.")
                    // A success writes the topic to the list matching isLocal, while a failure
                    // leaves both lists untouched.
                    if (isLocal) {
                        SharedPrefs.getInstance().addFirebaseTopicLocal(topic)
                    } else {
                        SharedPrefs.getInstance().addFirebaseTopic(topic)
                    }
                } else {
                    Timber.d("Topic$local: $topic subscribe not successful.")
                }
                // The callback runs on success and on failure, after any prefs write.
                onSubscribed.invoke(isSubscribed)
            }
    }

    @JvmOverloads
    fun subscribeTopics(
        topics: Set<String>,
        isLocal: Boolean = false
    ) {
        if (topics.isNotEmpty()) {
            topics.forEach { subscribeTopic(it, isLocal) }
        }
    }

    @JvmOverloads
    fun unsubscribeTopic(
        topic: String,
        isLocal: Boolean = false,
        onUnsubscribed: (unsubscribed: Boolean) -> Unit = {}
    ) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            .addOnCompleteListener { task ->
                val isUnsubscribed = task.isSuccessful
                val local = if (isLocal) " local" else ""
                if (isUnsubscribed) {
                    Timber.d("Topic$local: $topic unsubscribed.")
                    // This mirrors subscribeTopic: the topic leaves the stored list only once
                    // removal is confirmed.
                    if (isLocal) {
                        SharedPrefs.getInstance().removeFirebaseTopicLocal(topic)
                    } else {
                        SharedPrefs.getInstance().removeFirebaseTopic(topic)
                    }
                } else {
                    Timber.d("Topic$local: $topic unsubscribe not successful.")
                }
                onUnsubscribed.invoke(isUnsubscribed)
            }
    }

    @JvmOverloads
    fun unsubscribeTopics(
        topics: Set<String>,
        isLocal: Boolean = false
    ) {
        if (topics.isNotEmpty()) {
            topics.forEach { unsubscribeTopic(it, isLocal) }
        }
    }

    /**
     * It reads only the stored list and makes no messaging call.
     */
    @JvmOverloads
    fun isSubscribed(
        topic: String,
        isLocal: Boolean = false
    ): Boolean {
        return if (isLocal) {
            SharedPrefs.getInstance().firebaseTopicsLocal.contains(topic)
        } else {
            SharedPrefs.getInstance().firebaseTopics.contains(topic)
        }
    }

    /**
     * This is true only if every listed topic is stored, and an empty list gives true.
     */
    @JvmOverloads
    fun isSubscribed(
        topics: List<String>,
        isLocal: Boolean = false
    ): Boolean {
        return if (isLocal) {
            SharedPrefs.getInstance().firebaseTopicsLocal.containsAll(topics)
        } else {
            SharedPrefs.getInstance().firebaseTopics.containsAll(topics)
        }
    }

    object Local {

        const val NIGHT_CHAT_ERO_PROMO = "night_chat_ero_promo"
        const val NIGHT_CHAT_DARK_PROMO = "night_chat_promo"
        const val NIGHT_CHAT_ERO_PROMO_UPDATE = "night_chat_ero_promo_update"
    }
}
