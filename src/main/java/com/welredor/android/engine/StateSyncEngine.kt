package com.welredor.android.engine

/** The state-sync engine that runs the SDK's queries. */
interface StateSyncEngine
