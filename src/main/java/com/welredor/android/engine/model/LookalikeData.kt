package com.welredor.android.engine.model

/** The lookalike models the state-sync engine scores the user against. */
class LookalikeData
