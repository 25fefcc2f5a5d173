package net.sydalor.android.filetree

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes
import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.copyTo
import kotlin.io.path.createDirectory
import kotlin.io.path.isDirectory
import net.sydalor.android.paths.FileWalkHelper

/** The copy action context of copyToRecursively: copies one path, leaving an existing directory as it is. */
@OptIn(ExperimentalPathApi::class)
private object DefaultCopyActionContext : CopyActionContext {
    override fun Path.copyToIgnoringExistingDirectory(target: Path, followLinks: Boolean): CopyActionResult {
        if (isDirectory() && target.isDirectory()) return CopyActionResult.CONTINUE
        if (isDirectory()) target.createDirectory() else copyTo(target)
        return CopyActionResult.CONTINUE
    }
}

/** Runs [copyAction] on [path] and its destination; a failure goes to [onError]. */
@OptIn(ExperimentalPathApi::class)
private fun copy(copyAction: Function3<*, *, *, *>, onError: Function3<*, *, *, *>, source: Path, target: Path, normalizedTarget: Path, path: Path): FileVisitResult =
    try {
        @Suppress("UNCHECKED_CAST")
        val action = copyAction as Function3<CopyActionContext, Path, Path, CopyActionResult>
        FileWalkHelper.toFileVisitResult(action(DefaultCopyActionContext, path, FileWalkHelper.destination(source, target, path)))
    } catch (e: Exception) {
        FileWalkHelper.handleVisitError(onError, source, target, normalizedTarget, path, e)
    }

/** Before a directory: copies it, and on going on keeps it in [stack] (the directories still open). */
class VisitPreDirectoryAction(
    private val stack: ArrayList<Path>,
    private val copyAction: Function3<*, *, *, *>,
    private val source: Path,
    private val target: Path,
    private val normalizedTarget: Path,
    private val onError: Function3<*, *, *, *>,
) : (Path, BasicFileAttributes) -> FileVisitResult {
    override fun invoke(directory: Path, attributes: BasicFileAttributes): FileVisitResult =
        copy(copyAction, onError, source, target, normalizedTarget, directory).also {
            if (it == FileVisitResult.CONTINUE) stack.add(directory)
        }
}

/** A file: copies it. */
class VisitFileAction(
    private val stack: ArrayList<Path>,
    private val copyAction: Function3<*, *, *, *>,
    private val source: Path,
    private val target: Path,
    private val normalizedTarget: Path,
    private val onError: Function3<*, *, *, *>,
) : (Path, BasicFileAttributes) -> FileVisitResult {
    override fun invoke(file: Path, attributes: BasicFileAttributes): FileVisitResult =
        copy(copyAction, onError, source, target, normalizedTarget, file)
}

/** A file that could not be visited: the failure goes to [onError]. */
class VisitFileFailedAction(
    private val onError: Function3<*, *, *, *>,
    private val source: Path,
    private val target: Path,
    private val normalizedTarget: Path,
) : (Path, IOException) -> FileVisitResult {
    override fun invoke(file: Path, exception: IOException): FileVisitResult =
        FileWalkHelper.handleVisitError(onError, source, target, normalizedTarget, file, exception)
}
