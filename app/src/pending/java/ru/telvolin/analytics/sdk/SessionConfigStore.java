package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;

public interface SessionConfigStore {

     /**
      * observeConfig supplies SessionConfigEntity values as a Flow; saveConfig receives one entity
      * per call.
      */
     Flow<SessionConfigEntity> observeConfig();

     Object saveConfig(SessionConfigEntity sessionConfigEntity, ConfigContinuation configContinuation);
}
