package ru.telvolin.analytics.sdk;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface CrashRecorder {

     void start();

     void stop();

     void configure(CrashConfiguration config);

     /**
      * getCrashFiles suspends in Kotlin callers; start, stop and configure return directly.
      */
     Object getCrashFiles(Continuation<? super List<CrashFile>> continuation);

}
