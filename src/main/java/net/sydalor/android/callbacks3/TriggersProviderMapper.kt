package net.sydalor.android.callbacks3

import com.welredor.android.TriggersProviderImpl
import com.welredor.android.internal.Method
import com.welredor.android.internal.RunningDependencies

internal class TriggersProviderMapper(
    private val method: Int,
    private val failure: Method
) : (Any?) -> Any? {
    /**
     * Cases 0 and 1 require a RunningDependencies target. The List casts check only the List type,
     * not element types. Case 3 passes target uncast.
     */
    override fun invoke(target: Any?): Any? {
        return when (method) {
            0 -> (target as RunningDependencies).triggersProviderImpl.querySegments(failure)
            1 -> (target as RunningDependencies).triggersProviderImpl.cohorts(failure)
            2 -> TriggersProviderImpl.A(failure, target as List<String>)
            3 -> TriggersProviderImpl.a(failure, target)
            4 -> TriggersProviderImpl.n(failure, target as List<String>)
            5 -> TriggersProviderImpl.o(failure, target as List<Nothing>)
            else -> TriggersProviderImpl.e(failure, target as List<Nothing>)
        }
    }
}
