// Stand-in for Jake Wharton's Timber logging library (the AAR is not served here).
package timber.log

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Logging facade: calls on [Forest] go to every planted [Tree]. A tag set with [Forest.tag]
 * applies to the next log call on the same thread only.
 */
class Timber private constructor() {

    /** A logging destination; subclasses decide where [log] writes. */
    abstract class Tree {
        internal val explicitTag = ThreadLocal<String>()

        /** Takes the one-shot tag, so the call after next logs without it. */
        internal val tag: String?
            get() {
                val tag = explicitTag.get()
                if (tag != null) explicitTag.remove()
                return tag
            }

        open fun v(message: String) = prepareLog(Log.VERBOSE, null, message)

        open fun d(message: String) = prepareLog(Log.DEBUG, null, message)

        open fun i(message: String) = prepareLog(Log.INFO, null, message)

        open fun w(message: String) = prepareLog(Log.WARN, null, message)

        open fun w(t: Throwable?, message: String) = prepareLog(Log.WARN, t, message)

        open fun e(message: String) = prepareLog(Log.ERROR, null, message)

        open fun e(t: Throwable?, message: String) = prepareLog(Log.ERROR, t, message)

        private fun prepareLog(priority: Int, t: Throwable?, message: String) {
            val tag = tag
            val full = if (t != null) message + "\n" + stackTraceOf(t) else message
            log(priority, tag, full, t)
        }

        private fun stackTraceOf(t: Throwable): String {
            val writer = StringWriter()
            PrintWriter(writer, false).use { t.printStackTrace(it) }
            return writer.toString()
        }

        /** Writes one message; [tag] is null when none was set for this call. */
        protected abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    companion object Forest : Tree() {
        @Volatile
        private var trees = emptyArray<Tree>()

        override fun v(message: String) = trees.forEach { it.v(message) }

        override fun d(message: String) = trees.forEach { it.d(message) }

        override fun i(message: String) = trees.forEach { it.i(message) }

        override fun w(message: String) = trees.forEach { it.w(message) }

        override fun w(t: Throwable?, message: String) = trees.forEach { it.w(t, message) }

        override fun e(message: String) = trees.forEach { it.e(message) }

        override fun e(t: Throwable?, message: String) = trees.forEach { it.e(t, message) }

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            throw AssertionError("Forest only hands calls to the planted trees")
        }

        /** Sets the tag for the next log call on this thread, on every planted tree. */
        @JvmStatic
        fun tag(tag: String): Tree {
            trees.forEach { it.explicitTag.set(tag) }
            return this
        }

        @JvmStatic
        fun plant(tree: Tree) {
            require(tree !== this) { "Cannot plant Timber into itself." }
            synchronized(this) { trees = trees + tree }
        }
    }
}
