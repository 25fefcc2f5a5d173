package net.sydalor.android.closings

import com.hearst.android.hub.map
import com.torneren.android.feature_closings.domain.GetClosingsDetails
import kotlinx.coroutines.CoroutineScope

/** Loads the closings from the repository and maps them to closings details. */
class FetchClosingsDetails(private val details: GetClosingsDetails) : suspend (CoroutineScope) -> Any? {

    /**
     * The repository result goes through its own map, which applies details.mapper.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        details.repository.getClosings().map(details.mapper::map)
}
