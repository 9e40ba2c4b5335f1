/*
 * Drains two stored queues, common events and error events, to the network repository while
 * several conditions hold, and backs off after failures. Each queue has a replayed state flow that
 * is either Awaiting or Retrying. The state is combined with the stored count, an active flag, key
 * presence and connectivity into a send flag, and a collector of that flag runs the send. A failed
 * send emits Retrying; a state observer then waits the stored retry value and re-emits Awaiting,
 * which can raise the flag again. Config flows from the repositories are mirrored into mutable
 * fields that the send and retry code reads.
 */
package ru.telvolin.analytics.sdk

import android.os.Process
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import java.util.Collections
import ru.telvolin.analytics.sdk.emitter.model.EmitterState
import ru.telvolin.analytics.sdk.emitter.model.EventsOversizeState
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.network.model.BatchSize

/**
 * Implements TrackerStorage. All background work is started from init, so the observers run from
 * construction onward in fresh scopes that nothing in this class cancels.
 */
internal class EventEmitter(
    internal val commonEventsRepo: ErrorEventDao3,
    internal val errorEventsRepo: ErrorEventDao,
    private val configRepository: PendingEventDao,
    private val autoDataRepository: AutoDataRepository,
    private val networkRepository: MessageRepository,
    private val sessionRepository: SessionStore,
    private val dispatchers: AnalyticsDispatchers,
    private val elapsedTimeSource: ElapsedTimeSource,
    private val timeSource: TimeSource,
    private val buildConfig: BuildConfig2
) : TrackerStorage {

    private var extras: Map<String, Any>? = null

    /**
     * Handles to launched coroutines, kept so that the next retry or idle timer can cancel its
     * predecessor.
     */
    private var eventsJob: Job? = null
    private var errorsJob: Job? = null
    private var idleJob: Job? = null
    private var stateJob: Job? = null

    /**
     * Value last returned by nextRetryTimeout for each queue. It is null after a success and is
     * passed back as the previous value on the next failure.
     */
    private var eventsRetryTime: Long? = null
    private var errorsRetryTime: Long? = null

    /**
     * Mirrors of repository configs, overwritten by the observers started in init; they keep these
     * defaults until the first value arrives.
     */
    private var networkConfig: NetworkConfiguration = NetworkConfiguration()
    private var emitterConfig: EmitterConfig = EmitterConfig()

    /**
     * Never changed in this class, so it does not block either send flag by itself.
     */
    private val activeFlow = MutableStateFlow(true)
    /**
     * Escalation level after oversize (413) responses; sendEvents uses it to pick the chunk size.
     */
    private val oversizeStateFlow = MutableStateFlow<EventsOversizeState>(EventsOversizeState.Normal)
    /**
     * replay = 1 keeps the latest state for the combine below and for any later collector; with
     * SUSPEND, emit waits while a slow collector fills the buffer.
     */
    private val eventsStateFlow = MutableSharedFlow<EmitterState>(replay = 1, onBufferOverflow = BufferOverflow.SUSPEND)
    /** Состояние отправки событий. */
    val eventsState: SharedFlow<EmitterState> = eventsStateFlow.asSharedFlow()
    private val errorsStateFlow = MutableSharedFlow<EmitterState>(replay = 1, onBufferOverflow = BufferOverflow.SUSPEND)
    /** Состояние отправки ошибок. */
    val errorsState: SharedFlow<EmitterState> = errorsStateFlow.asSharedFlow()

    /**
     * No replay and no buffer: with no subscriber the event is dropped, otherwise emit waits until
     * the cookie observer takes it.
     */
    private val eventFlow = MutableSharedFlow<EmitterEvent>()

    /** Флаг для отправки событий только при выполнении всех условий */
    internal val eventsSendFlow: Flow<Boolean> = combine(
        listOf(
            commonEventsRepo.observeEventCount().distinctUntilChanged(),
            activeFlow,
            eventsState,
            networkRepository.hasKeyFlow(),
            networkRepository.hasConnectionFlow()
        )
    ) { (count, isActive, state, hasKey, hasConnection) ->
        (count as Int) > 0 && isActive == true && state == EmitterState.Awaiting &&
            hasKey == true && hasConnection == true
    }.distinctUntilChanged()

    /** Флаг для отправки ошибок только при выполнении всех условий */
    internal val errorsSendFlow: Flow<Boolean> = combine(
        listOf(
            errorEventsRepo.observePendingCount().distinctUntilChanged(),
            activeFlow,
            errorsState,
            networkRepository.hasKeyFlow(),
            networkRepository.hasConnectionFlow()
        )
    ) { (count, isActive, state, hasKey, hasConnection) ->
        (count as Int) > 0 && isActive == true && state == EmitterState.Awaiting &&
            hasKey == true && hasConnection == true
    }.distinctUntilChanged()

    /**
     * tryEmit succeeds here because, with replay 1 and no subscribers yet, the value only fills
     * the replay slot.
     */
    init {
        Logger.v(TAG, "Init")
        // Both queues start out waiting, which lets the send flags above become true.
        eventsStateFlow.tryEmit(EmitterState.Awaiting)
        errorsStateFlow.tryEmit(EmitterState.Awaiting)

        // The config mirrors start first. The send observers started last read emitterConfig and
        // networkConfig, which still hold defaults until the repositories emit.
        startConfigObserver()
        startNetworkConfigObserver()
        startErrorStateObserver()
        startCookieObserver()
        startStateObserver()
        startErrorsSendObserver()
        startEventsSendObserver()

        Logger.v(TAG, "Init complete")
    }

    private fun startEventsSendObserver() {
        CoroutineScope(SupervisorJob() + dispatchers.background()).launch {
            // collectLatest cancels a running send loop as soon as the flag changes, for example
            // when sendEvents emits Retrying and the flag drops to false.
            eventsSendFlow.collectLatest { canSend ->
                if (canSend) {
                    // Events tracked while a batch is out leave the flag true, so it does not
                    // change again: the rest is sent batch after batch while sends succeed.
                    while (sendEvents() && commonEventsRepo.getEventCount() > 0) Unit
                }
            }
        }
    }

    private fun startConfigObserver() {
        getScope().launch {
            configRepository.observeEmitterConfig().collect {
                emitterConfig = it
            }
        }
    }

    private fun startNetworkConfigObserver() {
        getScope().launch {
            networkRepository.observeConfig().collect {
                networkConfig = it
            }
        }
    }

    /**
     * On each Retrying state, this replaces any pending error retry timer with one that waits
     * errorsRetryTime ms (0 if unset) and then returns the queue to Awaiting.
     */
    private fun startErrorStateObserver() {
        CoroutineScope(SupervisorJob() + dispatchers.background()).launch {
            errorsState.collectLatest { state ->
                if (state is EmitterState.Retrying) {
                    errorsJob?.cancel()
                    errorsJob = scheduleSendErrors(errorsRetryTime ?: 0L)
                }
            }
        }
    }

    private fun startCookieObserver() {
        getScope().launch {
            // Every event passed to process triggers one cookie-matching request. The request runs
            // inside the collector, so later events wait behind a slow one.
            eventFlow.collect {
                matchCookies()
            }
        }
    }

    /**
     * Same retry cycle as the error observer, driven by eventsRetryTime for the common events
     * queue.
     */
    private fun startStateObserver() {
        CoroutineScope(SupervisorJob() + dispatchers.background()).launch {
            eventsState.collectLatest { state ->
                if (state is EmitterState.Retrying) {
                    eventsJob?.cancel()
                    eventsJob = scheduleSendEvents(eventsRetryTime ?: 0L)
                }
            }
        }
    }

    private fun startErrorsSendObserver() {
        getScope().launch {
            errorsSendFlow.collectLatest { canSend ->
                if (canSend) {
                    // Errors get one send per flag change, not a loop: another send starts only
                    // after the flag goes false and back to true.
                    sendErrors()
                }
            }
        }
    }

    /**
     * After the delay, Awaiting lets the events flag turn true again if the other conditions hold,
     * and the idle timer is rearmed.
     */
    private fun scheduleSendEvents(delayMillis: Long) = getScope().launch {
        delay(delayMillis)
        emitEventsState(EmitterState.Awaiting)
        restartIdleJob()
    }

    private fun scheduleSendErrors(delayMillis: Long) = getScope().launch {
        delay(delayMillis)
        emitErrorsState(EmitterState.Awaiting)
        restartIdleJob()
    }

    /**
     * Keeps a single idle timer: the old one is cancelled and awaited before a new one is
     * launched. After maxSendRetryTimeout the timer puts both queues back to Awaiting, which
     * releases a queue still in Retrying.
     */
    private suspend fun restartIdleJob() {
        Logger.v(TAG, "Restart idle job")
        idleJob?.cancelAndJoin()
        idleJob = getScope().launch {
            delay(emitterConfig.maxSendRetryTimeout)
            emitEventsState(EmitterState.Awaiting)
            emitErrorsState(EmitterState.Awaiting)
        }
        idleJob?.start()
    }

    /** true when every chunk of the batch was sent. */
    private suspend fun sendEvents(): Boolean {
        Logger.v(TAG, "[${Process.myPid()}] Send events start")

        val left = commonEventsRepo.getEventCount()
        // Chunk size per request: one event at High, the basic size at Medium, and otherwise the
        // forced size once the backlog exceeds forceBatchSizeEventsLimit.
        val count = when (oversizeStateFlow.value) {
            is EventsOversizeState.High -> BatchSize.SINGLE.count
            is EventsOversizeState.Medium -> BatchSize.BASIC.count
            is EventsOversizeState.Normal -> {
                if (left > networkConfig.forceBatchSizeEventsLimit) {
                    networkConfig.forcedBatchSize.count
                } else {
                    networkConfig.batchSize.count
                }
            }
        }
        // The page holds countRequest chunks. With countRequest 3 and a count of 50, up to 150
        // events are read and sent as three parallel requests of 50.
        val selectedLimit = networkConfig.countRequest * count
        Logger.v(TAG, "Events left:$left, selected:$selectedLimit, oversizeState:${oversizeStateFlow.value.javaClass.simpleName}")
        val events: List<StoredEvent> = commonEventsRepo.getEventsPage(selectedLimit)

        // An empty page returns false, which also ends the send loop in startEventsSendObserver;
        // no state is emitted in this case.
        if (events.isEmpty()) {
            Logger.d(TAG, "Send events is empty")
            return false
        }

        // id события, с которым были отправлены данные сессий
        var sessionEventId: Long? = null
        // The active sessions go with every chunk and are confirmed once, after the batch, if a
        // chunk carrying them was sent.
        val sessions = sessionRepository.getActiveSessions()

        val jobs = mutableListOf<Job>()
        // Chunk coroutines run in their own scopes on the background dispatcher, so the result
        // lists are synchronized.
        val sentEvents = Collections.synchronizedList(mutableListOf<StoredEvent>())
        val notSentEvents = Collections.synchronizedList(mutableListOf<StoredEvent>())
        val oversizeResults = Collections.synchronizedList(mutableListOf<Boolean>())
        val chunkResults = Collections.synchronizedList(mutableListOf<Boolean>())

        // withContext returns right after launching, because the jobs belong to separate scopes;
        // joinAll below is what waits for them.
        withContext(dispatchers.background()) {
            events.chunked(count).forEach { chunk ->
                jobs += getScope().launch {
                    val result = networkRepository.sendEvents(chunk, sessions)
                    chunkResults += result.sent
                    oversizeResults += result.code == 413
                    if (result.sent) {
                        sentEvents += chunk
                        if (sessions.isNotEmpty()) {
                            sessionEventId = chunk.first().id
                        }
                    } else {
                        notSentEvents += chunk
                    }
                }
            }
        }

        var isSuccess = false
        try {
            // If joinAll throws, for instance when this coroutine is cancelled, isSuccess stays
            // false and the finally block still stores what is known.
            jobs.joinAll()
            isSuccess = chunkResults.all { it }
        } catch (e: Throwable) {
            Logger.v(TAG, "Send events request error:$e")
        } finally {
            // all on an empty list is true, so the level rises when every reported chunk got 413
            // or when none reported. Example: Normal with 413 on both chunks becomes Medium, and
            // the next batch uses the basic size.
            updateOversizeState(oversizeResults.all { it })
            // Sent events are deleted and failed chunks are written back, so a later page picks
            // them up again.
            commonEventsRepo.deleteEvents(sentEvents.map { it.id })
            commonEventsRepo.insertEventList(notSentEvents)
            // Sessions are confirmed only if the chunk id recorded in sessionEventId is among the
            // sent events.
            sentEvents.firstOrNull { it.id == sessionEventId }?.let {
                sessionRepository.confirmSessions(sessions)
            }
            // События, не попавшие ни в отправленные, ни в неотправленные
            val lostEvents = events
                .filter { event ->
                    event.id !in notSentEvents.map { it.id }.toSet() &&
                        event.id !in sentEvents.map { it.id }.toSet()
                }
                .map { it.copy(sendTime = 0L, isSending = false) }
            // Events whose chunk never reported, such as after a cancellation, get sendTime 0 and
            // isSending false before being written back chunk by chunk.
            forEachChunk(lostEvents) { chunk ->
                commonEventsRepo.insertEventList(chunk)
            }
            Logger.v(TAG, "Send events sent/not/lost/total:${sentEvents.size}/${notSentEvents.size}/${lostEvents.size}/${events.size}")
            Logger.d(TAG, "Send events complete with res:$isSuccess")
            // Emitting from finally means the events state reflects every outcome, including an
            // exception from joinAll.
            updateEventsState(isSuccess)
        }
        return isSuccess
    }

    /**
     * Reads the pending errors and sends them in one request from a new coroutine. The state
     * update happens there, after this function has returned that Job.
     */
    private suspend fun sendErrors(): Job {
        Logger.d(TAG, "Send errors start")

        val errorCount = errorEventsRepo.getEventCount()

        Logger.v(TAG, "Errors left:$errorCount")
        val events = errorEventsRepo.getPendingEvents()

        return getScope().launch {
            updateErrorsState(networkRepository.sendErrors(events))
        }
    }

    internal suspend fun emitEventsState(state: EmitterState) {
        eventsStateFlow.emit(state)
    }

    internal suspend fun emitErrorsState(state: EmitterState) {
        errorsStateFlow.emit(state)
    }

    /**
     * The result is only logged. A CancellationException is caught and reported as false rather
     * than rethrown; other exceptions leave the function after the log line.
     */
    override suspend fun matchCookies() {
        var isMatched = false
        try {
            isMatched = networkRepository.sendMessage(autoDataRepository.getMatchingKey()).sent
        } catch (e: CancellationException) {
            isMatched = false
        } finally {
            Logger.d(TAG, "Cookie matching complete with res:$isMatched")
        }
    }

    override suspend fun process(event: EmitterEvent) {
        // Hands the event to the cookie observer; see eventFlow for when this suspends.
        eventFlow.emit(event)
    }

    /** Обновление конфигурации отправки. */
    override suspend fun updateConfig(config: EmitterConfig) {
        // An identical config is ignored. emitterConfig is not assigned here; it changes only
        // through the config observer.
        if (emitterConfig == config) return

        Logger.v(TAG, "Config update begin")

        validateConfig(config)

        // A retry timeout above the maximum is clamped to it: sendRetryTimeout 30000 with a
        // maximum of 10000 gives 10000.
        val wrongTimeouts = config.sendRetryTimeout > config.maxSendRetryTimeout
        val delay = if (wrongTimeouts) config.maxSendRetryTimeout else config.sendRetryTimeout
        // The storage limit is clamped into 3000..20000: 500 becomes 3000 and 50000 becomes 20000.
        val limit = config.eventStorageLimit.coerceIn(3_000, 20_000)

        val cleanConfig = config.copy(
            eventStorageLimit = limit,
            idleTimeout = config.idleTimeout,
            sendRetryTimeout = delay,
            maxSendRetryTimeout = config.maxSendRetryTimeout
        )

        Logger.v(TAG, "Config update:$cleanConfig")
        configRepository.saveEmitterConfig(cleanConfig)
    }

    override suspend fun updateNetworkConfig(config: NetworkConfiguration) {
        // An empty flowId is rejected before any comparison with the current config.
        if (config.flowId.isEmpty()) throw IllegalArgumentException(
            "FlowId is not initialized. Please pass a not empty value to the MtsAnalyticsConfig(flowId = ...)"
        )
        if (networkConfig == config) return

        var newConfig = config
        // Once a flowId is held, it wins over any new one: holding "a" and receiving "b" saves the
        // incoming config with flowId "a".
        if (networkConfig.flowId.isNotEmpty() && networkConfig.flowId != config.flowId) {
            Logger.w(TAG, "Can't change existed flowId:${networkConfig.flowId} in runtime")
            newConfig = config.copy(flowId = networkConfig.flowId)
        }
        Logger.v(TAG, "Network config update:$newConfig")
        networkRepository.saveConfig(newConfig)
    }

    override fun setExtras(map: HashMap<String, Any>) {
        extras = map
    }

    /** Обновление состояния отправки событий */
    private suspend fun updateEventsState(isSuccess: Boolean) {
        // Success clears the retry value and keeps Awaiting. Failure derives the next retry value
        // and emits Retrying with its delay from now, which drops the send flag until the retry
        // timer or idle timer restores Awaiting.
        when {
            isSuccess -> {
                eventsRetryTime = null
                Logger.v(TAG, "Update common state:Awaiting")
                eventsStateFlow.emit(EmitterState.Awaiting)
            }
            else -> {
                val retryTimeMillis = nextRetryTimeout(
                    eventsRetryTime,
                    emitterConfig.sendRetryTimeout,
                    emitterConfig.maxSendRetryTimeout
                )
                val delay = retryTimeFrom(retryTimeMillis, timeSource.now())
                eventsRetryTime = retryTimeMillis
                Logger.v(TAG, "Update common state:Retrying, time:$delay")
                eventsStateFlow.emit(EmitterState.Retrying(delay))
            }
        }
    }

    /** Обновление состояния отправки ошибок */
    private suspend fun updateErrorsState(isSuccess: Boolean) {
        when {
            isSuccess -> {
                errorsRetryTime = null
                Logger.v(TAG, "Update error state:Awaiting")
                errorsStateFlow.emit(EmitterState.Awaiting)
            }
            else -> {
                val retryTimeMillis = nextRetryTimeout(
                    errorsRetryTime,
                    emitterConfig.sendRetryTimeout,
                    emitterConfig.maxSendRetryTimeout
                )
                val delay = retryTimeFrom(retryTimeMillis, timeSource.now())
                // The stored value is the output of nextRetryTimeout. It feeds the next
                // nextRetryTimeout call and the delay scheduled by the error-state observer.
                errorsRetryTime = retryTimeMillis
                Logger.v(TAG, "Update error state:Retrying, time:$delay")
                errorsStateFlow.emit(EmitterState.Retrying(delay))
            }
        }
    }

    /**
     * Each all-413 batch raises the level one step, from Normal to Medium to High, where it stays.
     * Any batch with a non-413 result returns it to Normal.
     */
    private fun updateOversizeState(isOversize: Boolean) {
        val oldState = oversizeStateFlow.value
        when {
            isOversize && oldState is EventsOversizeState.High -> Unit
            isOversize && oldState is EventsOversizeState.Medium -> {
                oversizeStateFlow.value = EventsOversizeState.High
            }
            isOversize && oldState is EventsOversizeState.Normal -> {
                oversizeStateFlow.value = EventsOversizeState.Medium
            }
            !isOversize -> oversizeStateFlow.value = EventsOversizeState.Normal
        }
    }

    /**
     * Only logs out-of-range values; the clamping itself is done in updateConfig.
     */
    private fun validateConfig(config: EmitterConfig) {
        val wrongTimeouts = config.sendRetryTimeout > config.maxSendRetryTimeout
        val wrongLimit = config.eventStorageLimit !in 3_000..20_000
        when {
            wrongTimeouts -> Logger.w(TAG, "Fix send-retry timeout:${config.sendRetryTimeout}. Can't be greater than:${config.maxSendRetryTimeout}")
        }

        when {
            wrongLimit -> Logger.w(TAG, "Fix event storage limit:${config.eventStorageLimit}. Should be in:${3_000..20_000}")
        }
    }

    /**
     * A new scope per call with no parent job, so launched coroutines are cancelled only through
     * the Job references kept in the fields.
     */
    private fun getScope() = CoroutineScope(dispatchers.background())

    companion object {
        private const val TAG = "EMITTER"
    }
}
