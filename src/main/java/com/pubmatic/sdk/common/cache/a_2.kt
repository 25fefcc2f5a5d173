package com.pubmatic.sdk.common.cache

/**
 * The shared callback under the name the SDK's connectivity code builds it by: as an
 * ObservableOnSubscribe (kind 25) it emits the connection state now and on each change.
 */
typealias a_2 = DispatchingCallback
