package net.sydalor.android.callbacks5

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

/** Collects a flow into a produceState scope: each emitted value becomes the state's value. */
class ProduceStateEmitter(private val scope: ProduceStateScope<Any?>, private val id: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (id) {
            1 -> scope.value = value
            else -> error("Unknown ProduceStateEmitter id $id")
        }
    }
}
