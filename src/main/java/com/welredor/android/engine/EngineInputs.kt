package com.welredor.android.engine

import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import io.reactivex.functions.Function3

/** What the engine runs with after an identity or session change. */
data class EngineInputs(
    val userIdAndSessionId: UserIdAndSessionId,
    val isNewSession: Boolean,
    val thirdPartyData: Map<String, List<String>>,
    val lookalikeData: LookalikeData,
    val connected: Boolean,
)

/** Zips the third-party data, lookalike data and connectivity with the changed identity and session. */
class `StateSyncManager$handleIdentityAndSessionChanges$lambda$89$$inlined$zip$1`(
    private val userIdAndSessionId: UserIdAndSessionId,
    private val isNewSession: Boolean,
) : Function3<Map<String, List<String>>, LookalikeData, Any, EngineInputs> {
    override fun apply(thirdPartyData: Map<String, List<String>>, lookalikeData: LookalikeData, connected: Any): EngineInputs =
        EngineInputs(userIdAndSessionId, isNewSession, thirdPartyData, lookalikeData, connected as Boolean)
}
