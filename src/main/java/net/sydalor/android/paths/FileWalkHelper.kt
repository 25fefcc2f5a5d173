package net.sydalor.android.paths

import java.nio.file.FileVisitResult
import java.nio.file.Path
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.OnErrorResult

/** Helpers of kotlin.io.path's copyToRecursively walk: the target of a source path, and what an error or a copy action's result means for the walk. */
@OptIn(ExperimentalPathApi::class)
object FileWalkHelper {
    /** The path under [target] that [path] (under [source]) is copied to. */
    @JvmStatic
    fun destination(source: Path, target: Path, path: Path): Path = target.resolve(source.relativize(path).toString())

    /** Hands the failure of [path] to [onError] (source, destination, exception) and turns its answer into the walk's next step. */
    @JvmStatic
    fun handleVisitError(onError: Function3<*, *, *, *>, source: Path, target: Path, normalizedTarget: Path, path: Path, exception: Exception): FileVisitResult {
        @Suppress("UNCHECKED_CAST")
        val result = (onError as Function3<Path, Path, Exception, OnErrorResult>)(path, destination(source, target, path), exception)
        return when (result) {
            OnErrorResult.SKIP_SUBTREE -> FileVisitResult.SKIP_SUBTREE
            OnErrorResult.TERMINATE -> FileVisitResult.TERMINATE
        }
    }

    /** The walk's next step for a copy action's [result]. */
    @JvmStatic
    fun toFileVisitResult(result: CopyActionResult): FileVisitResult = when (result) {
        CopyActionResult.CONTINUE -> FileVisitResult.CONTINUE
        CopyActionResult.SKIP_SUBTREE -> FileVisitResult.SKIP_SUBTREE
        CopyActionResult.TERMINATE -> FileVisitResult.TERMINATE
    }
}
