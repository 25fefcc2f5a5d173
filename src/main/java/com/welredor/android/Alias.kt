package com.welredor.android

import java.util.Date

/**
 * An identity the app gives the SDK, stored under [tag]; a higher [priority] wins among aliases of
 * one tag, and the alias is dropped after [expiry] (never, when null).
 */
class Alias(
    internal val identity: String,
    internal val tag: String,
    internal val priority: Int?,
    internal val expiry: Date?,
)
