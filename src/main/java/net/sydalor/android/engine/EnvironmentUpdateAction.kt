/*
 * Runs one of two captured callbacks chosen by id. For id 0, it pushes an environment update: it
 * optionally records a tracker call built from the string map filtered by one name set, then sends
 * the query manager a partial environment filtered by a second name set, with the same lookalike
 * cohorts in both. For any other id, it acts as a directory-finished step in a file walk: it pops
 * a shared stack, then either continues or hands the failure to FileWalkHelper.
 */
package net.sydalor.android.engine

import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.rhinoengine.NativeStateSyncEngine
import com.welredor.queryengine.queries.PartialEnvironment
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.UserState
import net.sydalor.android.paths.FileWalkHelper
import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path

// Several lambdas share this class; id selects the body and what the captured values hold.
class EnvironmentUpdateAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Iterable<*>?,
    @JvmField val fifth: Iterable<*>?,
    @JvmField val id: Int
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.id) {
            0 -> {
                val nativeStateSyncEngine = first as NativeStateSyncEngine
                val map = second as Map<String, String>
                // May be null. It is passed unchanged to lookalikeCohorts for both the tracked and
                // the applied environment.
                val lookalikeData = third as LookalikeData?
                val trackedSet = fourth as Set<String>
                // Differs from trackedSet in role: the tracker sees entries picked by trackedSet,
                // while the query manager receives entries picked by this set. The two records can
                // therefore disagree.
                val appliedSet = fifth as Set<String>
                val queryManager = p1 as QueryManager
                val userState = p2 as UserState
                val tracker = nativeStateSyncEngine.callTracker
                if (tracker != null) {
                    tracker.trackCall(
                        "updateEnvironment",
                        mapOf(
                            "environment" to nativeStateSyncEngine.nullSerializingGson.toJson(
                                Environment(
                                    null,
                                    null,
                                    NativeStateSyncEngine.entriesNamed(map, trackedSet),
                                    NativeStateSyncEngine.lookalikeCohorts(lookalikeData)
                                )
                            )
                        )
                    )
                }
                // Happens whether or not a tracker exists. Its result is what invoke returns for
                // this branch.
                queryManager.updateEnvironment(
                    userState,
                    PartialEnvironment(
                        null,
                        null,
                        NativeStateSyncEngine.entriesNamed(map, appliedSet),
                        NativeStateSyncEngine.lookalikeCohorts(lookalikeData)
                    )
                )
            }

            else -> {
                // A per-directory stack shared with the rest of the walk. This callback only ever
                // shrinks it.
                val stack = first as ArrayList<*>
                val onError = second as Function3<*, *, *, *>
                val source = third as Path
                val target = fourth as Path
                val normalizedTarget = fifth as Path
                val directory = p1 as Path
                // A null exception means the directory finished without error, matching the shape
                // of FileVisitor.postVisitDirectory.
                val exception = p2 as IOException?
                stack.removeLast()
                // The pop above happens before this check, so every call removes exactly one entry
                // even when the directory failed. An empty stack throws at the pop.
                if (exception == null) {
                    FileVisitResult.CONTINUE
                } else {
                    // The walk's next step is whatever FileVisitResult the helper returns, so the
                    // helper decides whether to continue or stop.
                    FileWalkHelper.handleVisitError(onError, source, target, normalizedTarget, directory, exception)
                }
            }
        }
    }
}
