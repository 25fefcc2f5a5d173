package net.sydalor.android.paths

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.OnErrorResult

/** Helpers of a recursive copy's file walk. */
object FileWalkHelper {
    /**
     * Hands a failure at [path] to [onError] with the path and where it is copied to (its place
     * under the copy's [start] moved under [normalizedTarget], the normalized [target]), and tells
     * the walk to skip the subtree or stop as [onError] answers.
     */
    @OptIn(ExperimentalPathApi::class)
    @JvmStatic
    fun handleVisitError(
        onError: Function3<*, *, *, *>,
        start: Path,
        @Suppress("UNUSED_PARAMETER") target: Path,
        normalizedTarget: Path,
        path: Path,
        exception: IOException,
    ): FileVisitResult {
        @Suppress("UNCHECKED_CAST")
        val handler = onError as (Path, Path, Exception) -> OnErrorResult
        return when (handler(path, normalizedTarget.resolve(start.relativize(path).toString()), exception)) {
            OnErrorResult.TERMINATE -> FileVisitResult.TERMINATE
            OnErrorResult.SKIP_SUBTREE -> FileVisitResult.SKIP_SUBTREE
        }
    }
}
