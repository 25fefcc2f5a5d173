package com.welredor.android.engine

/** Keeps the state-sync engine in step with the user, the session and the events ([StateSyncManager]). */
interface EngineManager
