/*
 * Collects the given flow within a produceState scope, handing each emitted value to
 * ProduceStateEmitter.
 */
package net.sydalor.android.callbacks5

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

public suspend fun ProduceStateScope<Any?>.ProduceStateCollector(value: Flow<Any?>) = value.collect(ProduceStateEmitter(this, 1))
