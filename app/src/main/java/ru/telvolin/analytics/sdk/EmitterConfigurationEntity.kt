package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.emitter.model.IdleTimeout

/**
 * Emitter configuration parameters.
 * @param configId Configuration ID.
 * @param idleTimeout Interval of sending events.
 * @param sendRetryTimeout Interval between new requests after a failed one.
 * @param sendRetryTimeoutMax Maximum interval between new requests after a failed one.
 * @param eventStorageLimit Event storage limit.
 * @param errorsStorageLimit Errors storage limit.
 */
data class EmitterConfigurationEntity(
    val configId: Long = 0,
    val idleTimeout: IdleTimeout = IdleTimeout.HIGH,
    val sendRetryTimeout: Long = 30L,
    val sendRetryTimeoutMax: Long = 7200L,
    val eventStorageLimit: Int = 6000,
    val errorsStorageLimit: Int = 500,
){
    /**
     * Every constructor field is listed by hand, with configId shown as id, so a new field must be
     * added here as well.
     */
    override fun toString(): String =
        "EmitterConfigurationEntity(" +
            "id=$configId, " +
            "idleTimeout=$idleTimeout, " +
            "sendRetryTimeout=$sendRetryTimeout, " +
            "sendRetryTimeoutMax=$sendRetryTimeoutMax, " +
            "eventStorageLimit=$eventStorageLimit, " +
            "errorsStorageLimit=$errorsStorageLimit" +
        ")"
}
