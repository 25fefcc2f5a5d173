package net.sydalor.android.dispatch6

import net.sydalor.android.identity.RxConsumerAdapter

/** RxConsumerAdapter under the name the SDK's Rx chains call it. */
typealias ConsumerAdapter = RxConsumerAdapter
