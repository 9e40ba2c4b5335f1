package ru.telvolin.analytics.sdk;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.telvolin.analytics.sdk.proto.ListMessageRequest;

public interface MessageRepository {

    Object saveConfig(NetworkConfiguration networkConfig, Continuation<? super Unit> continuation);

    Object sendMessage(String message, EmitterSendEventsContinuation emitterSendEventsContinuation);

    /**
     * Completes with an UploadResult. observeStates and observeConfig return Flows and need no
     * Continuation.
     */
    Object sendRequest(ListMessageRequest listMessageRequest, List<Long> events, String message, Continuation<? super UploadResult> continuation);

    Flow<SessionState> observeStates();

    Flow<NetworkConfiguration> observeConfig();
}
