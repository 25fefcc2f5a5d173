package net.sydalor.android.lh

import net.sydalor.android.storage.StorageFunction

/** The event store's step on its database or a cursor, the same interface as [StorageFunction]. */
typealias g = StorageFunction<Any, Any>
